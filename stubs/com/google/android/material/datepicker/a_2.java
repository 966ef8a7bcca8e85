// Stand-in for Material CalendarConstraints.Builder (obfuscated a_2, AAR).
package com.google.android.material.datepicker;

public class a_2 {
    /** DEFAULT_START: January 1900, UTC. */
    public static final long f = -2208988800000L;
    /** DEFAULT_END: December 2100, UTC. */
    public static final long g = 4133894400000L;

    public long a = f;
    public long b = g;
    public e e = new e(Long.MIN_VALUE);

    /** build */
    public b_2 a() {
        return new b_2(p_2.c(a), p_2.c(b), e);
    }
}
