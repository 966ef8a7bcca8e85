// Stand-in for Firebase datatransport's Clock (AAR, obfuscated name).
package clock;

public interface Clock {
    long getTime();
}
