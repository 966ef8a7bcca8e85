// Stand-in for kotlinx.coroutines.internal.Symbol (renamed): a named marker object.
package internal;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol, int unused) {
        this.symbol = symbol;
    }

    public String toString() {
        return "<" + symbol + ">";
    }
}
