// Stand-in for Firebase datatransport's Priority (AAR, obfuscated name).
package priority;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
