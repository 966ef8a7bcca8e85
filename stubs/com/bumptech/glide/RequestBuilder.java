// Stand-in for Glide's RequestBuilder: options are accepted and ignored; into() decodes on the calling thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

public class RequestBuilder {
    public final Context context;
    public Object model;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder p(Object transformation) {
        return this;
    }

    public RequestBuilder y(Object transition) {
        return this;
    }

    public RequestBuilder d(Object diskCacheStrategy) {
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof Uri) {
            try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Always a quarter per side, whatever the view's size.
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                view.setImageDrawable(null);
            }
        }
    }
}
