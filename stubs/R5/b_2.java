// Stand-in for the OAuth bearer access method (obfuscated R5.b_2) that AccessTokenInterceptor keeps but never calls.
package R5;

public final class b_2 {
}
