// Stand-in for Glide's DrawableTransitionOptions (obfuscated): wraps a transition factory.
package com.bumptech.glide;

public class a_2 {
    public final Object factory;

    public a_2(Object factory) {
        this.factory = factory;
    }

    public static a_2 b(Object factory) {
        return new a_2(factory);
    }
}
