// Stand-in for Glide (an AAR): loads a resource or a content/file Uri straight into an ImageView.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }
}
