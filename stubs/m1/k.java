// Stand-in for Glide's DiskCacheStrategy (obfuscated): the constants the code names.
package m1;

public class k {
    public static final k b = new k();
}
