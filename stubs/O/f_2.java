// Stand-in for AndroidX Core ContentInfoCompat (obfuscated O.f_2, AAR): holds its platform-level implementation.
package O;

public class f_2 {
    public final Object a;

    public f_2(Object compat) {
        this.a = compat;
    }
}
