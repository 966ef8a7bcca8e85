// Stand-in for AndroidX OnBackPressedDispatcher (obfuscated D_2, AAR; no job reaches it).
package androidx.activity;

public class D_2 {
}
