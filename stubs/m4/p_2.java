// Stand-in for Play services Identity authorization-client options (obfuscated name); none are set.
package m4;

public final class p_2 {
}
