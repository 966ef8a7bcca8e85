// Stand-in for Mobile Ads ResponseInfo under its obfuscated name.
package K3;

public final class t_2 {
    public S3.J0_2 a;
}
