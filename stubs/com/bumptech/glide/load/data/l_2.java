// Stand-in for Glide HttpUrlFetcher (obfuscated name): type only.
package com.bumptech.glide.load.data;

public final class l_2 {
    public l_2(q1.f_2 url, int timeout) {
    }
}
