// Stand-in for Glide ModelLoader.LoadData (obfuscated name).
package q1;

public final class o_2 {
    public o_2(Object sourceKey, Object fetcher) {
    }
}
