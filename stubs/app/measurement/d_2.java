// Stand-in for AndroidX ads-adservices measurement DeletionRequest (obfuscated name; the app does not register it).
package app.measurement;

/** A registration deletion request (not supported here). */
public final class d_2 {
}
