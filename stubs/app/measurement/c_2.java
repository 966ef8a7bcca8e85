// Stand-in for AndroidX ads-adservices measurement WebTriggerRegistrationRequest (obfuscated name; the app does not register it).
package app.measurement;

/** A web trigger registration request (not supported here). */
public final class c_2 {
}
