// Stand-in for Glide ModelCache (obfuscated name): holds its LRU.
package n;

public class V_2 {
    public Object n;
}
