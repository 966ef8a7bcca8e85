// Stand-in for AndroidX ads-adservices measurement WebSourceRegistrationRequest (obfuscated name; the app does not register it).
package app.measurement;

/** A web source registration request (not supported here). */
public final class a_2 {
}
