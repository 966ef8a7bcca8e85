// Stand-in for Glide ModelLoader (obfuscated name).
package q1;

public interface p_2 {
    o_2 a(Object model, int width, int height, k1.g_2 options);

    boolean b(Object model);
}
