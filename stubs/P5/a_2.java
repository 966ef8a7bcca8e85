// Stand-in for Firebase Analytics ConsentStatus under its obfuscated name.
package P5;

public enum a_2 {
    GRANTED, DENIED
}
