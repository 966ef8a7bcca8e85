// Stand-in for the R8 outlines of the API 31 RemoteViews.RemoteCollectionItems.Builder calls.
package com.google.android.gms.internal.ads;

import android.widget.RemoteViews;

public final class f_2 {
    public static RemoteViews.RemoteCollectionItems.Builder q(RemoteViews.RemoteCollectionItems.Builder builder) {
        return builder.setHasStableIds(true);
    }

    public static void x(RemoteViews.RemoteCollectionItems.Builder builder) {
        builder.setViewTypeCount(1);
    }

    public static void y(RemoteViews.RemoteCollectionItems.Builder builder, long id, RemoteViews row) {
        builder.addItem(id, row);
    }
}
