// Stand-in for a Mobile Ads internal network response (obfuscated name): type only.
package com.google.android.gms.internal.ads;

public class zzaqk {
}
