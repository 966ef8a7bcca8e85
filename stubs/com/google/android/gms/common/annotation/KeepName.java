// Stand-in for Play services' @KeepName (AAR): tells the shrinker to keep a class name; no run-time effect.
package com.google.android.gms.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepName {
}
