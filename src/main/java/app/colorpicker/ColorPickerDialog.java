/*
 * Shows a titled grid of color swatches that fills the dialog width. The grid is backed by a
 * ColorAdapter seeded with the given colors and initial selection. onCreate builds the grid and
 * stores the adapter in a field, then attaches ColorOptionClickListener with codes 0, 1 and 2 to
 * the submit, cancel and reset buttons. Those listeners read and change adapter.selectedColor, so
 * they depend on onCreate having run first.
 */
package app.colorpicker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.setting.listener.ThemeInsetsListener;
import app.ui.ColorAdapter;
import com.dalmelin.notepad.R;
import dialog.AlertDialogBuilder;
import util.DimenUtil;

public final class ColorPickerDialog extends AlertDialogBuilder {
    /**
     * Null until onCreate runs; it then holds the live selection that the apply and reset actions
     * read and change.
     */
    public ColorAdapter adapter;
    public final int[] colors;
    public final int selectedColor;
    public final String title;
    /**
     * May be null, in which case applying a color only closes the dialog.
     */
    public final ThemeInsetsListener theme;

    public ColorPickerDialog(Context context, int i, String str, ThemeInsetsListener themeInsetsListener, int[] iArr, int i2) {
        super(context, i);
        this.title = str;
        this.theme = themeInsetsListener;
        this.colors = iArr;
        this.selectedColor = i2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_color_picker);
        TextView textView = (TextView) findViewById(R.id.title);
        String str = this.title;
        // The title row is made visible only for a non-empty title; for null or "" it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(str)) {
            textView.setText(str);
            findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
        }
        // Converts a percent resource into a fraction, e.g. 90 becomes 0.9.
        float integer = getContext().getResources().getInteger(R.integer.dialog_width_percent) / 100.0f;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.color_list);
        // Column count: usable dialog width divided by the width of one color cell
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), (int) (((DimenUtil.getScreenWidth(getContext()) * integer) - (getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin) * 2)) / DimenUtil.dpToPx(getContext(), 62))));
        ColorAdapter colorAdapter = new ColorAdapter();
        // The adapter receives the same array reference and the initial selection; later changes
        // to selectedColor live only in the adapter.
        colorAdapter.colors = this.colors;
        colorAdapter.selectedColor = this.selectedColor;
        this.adapter = colorAdapter;
        recyclerView.setAdapter(colorAdapter);
        // Action codes must match ColorOptionClickListener: 0 applies, 1 cancels, and 2 (any other
        // value) resets.
        findViewById(R.id.dialog_submit_secure).setOnClickListener(new ColorOptionClickListener(this, 0));
        findViewById(R.id.dialog_clip_cancel).setOnClickListener(new ColorOptionClickListener(this, 1));
        findViewById(R.id.reset).setOnClickListener(new ColorOptionClickListener(this, 2));
    }
}
