// Stand-in for the ad SDK's request token under a short name (its kind only).
package token;

public final class Token {
    public final int kind;

    public Token(int kind) {
        this.kind = kind;
    }
}
