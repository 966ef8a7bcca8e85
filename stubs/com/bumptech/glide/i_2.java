// Stand-in for datatransport EventInternal.Builder (obfuscated name).
package com.bumptech.glide;

import transport.EventRecord;

public class i_2 {
    public i_2 a(String name, String value) {
        return this;
    }

    public EventRecord f() {
        return new EventRecord();
    }
}
