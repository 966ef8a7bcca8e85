package com.dalmelin.notepad.gallery;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows a note's images one at a time, starting at the tapped one ("gallery_click_image" in
 * "gallery_images"); a tap on the image shows the next one. The overlay carries the note title and
 * the position.
 */
public class GalleryActivity extends Activity {
    public View overlayView;
    public ImageView imageView;
    public TextView titleView;
    public ArrayList<Uri> images = new ArrayList<>();
    public int position;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Uri> list = getIntent().getParcelableArrayListExtra("gallery_images");
        if (list != null) {
            images = list;
        }
        title = getIntent().getStringExtra("gallery_title");
        // Clamped to 0..size-1; with no images size-1 is -1, and the max keeps position at 0.
        position = Math.max(0, Math.min(getIntent().getIntExtra("gallery_click_image", 0), images.size() - 1));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x88000000);
        titleView.setPadding(32, 32, 32, 32);
        overlayView = titleView;
        root.addView(titleView, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        setContentView(root);
        // Wraps from the last image to the first: with 3 images, positions go 0, 1, 2, 0.
        imageView.setOnClickListener(v -> {
            if (!images.isEmpty()) {
                position = (position + 1) % images.size();
                show();
            }
        });
        show();
    }

    public final void show() {
        // With no images only the title shows and nothing is loaded.
        if (images.isEmpty()) {
            titleView.setText(title);
            return;
        }
        // The position shows 1-based, e.g. "Trip  2/5"; a null title leaves only "2/5".
        titleView.setText((title == null ? "" : title + "  ") + (position + 1) + "/" + images.size());
        Glide.with(this).load(images.get(position)).into(imageView);
    }
}
