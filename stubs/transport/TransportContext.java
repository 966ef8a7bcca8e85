// Stand-in for Firebase datatransport's TransportContext (AAR, obfuscated name).
package transport;

public class TransportContext {
}
