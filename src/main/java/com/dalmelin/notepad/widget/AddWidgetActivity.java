/*
 * Shows a gallery of five widget previews and asks the launcher to pin the chosen widget. onCreate
 * tints the preview artwork with the theme colour, or with a dark colour in dark mode. It also
 * fills the two list previews with sample rows and gives each preview a WidgetClickListener with
 * an index from 0 to 4. requestWidgetPin counts repeated requests per SlotState and restarts a
 * two-second CallbackTask on every call. It then either shows a tip dialog or registers a
 * WidgetPlacedReceiver and hands a callback broadcast to WidgetPinner. onDestroy unregisters the
 * receiver that is left.
 */
package com.dalmelin.notepad.widget;

import app.home.handlers.DialogDismissListener;
import app.home.handlers.NoteEditorController;

import app.messaging.CallbackTask;
import app.messaging.UndoControl;
import app.messaging.WidgetPinner;

import common.AppState;
import compat.ActivityStarter;

import resources.DrawableLoader;

import vector.VectorIcon;

import app.view.SlotState;
import app.view.ViewHelper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalmelin.notepad.NotepadApplication;

import base.BaseActivity;

import repository.NoteRepository;
import app.widget.WidgetClickListener;
import app.widget.WidgetOption;
import app.widget.WidgetOptionsAdapter;

import analytics.Analytics;
import com.dalmelin.notepad.R;

import dialog.ActionDialog;

import theme.ThemeHelper;

import java.util.ArrayList;

public class AddWidgetActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Runs the delayed CallbackTask that requestWidgetPin posts; that method clears every pending
     * callback on this handler before posting a new one.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receiver for the pin success broadcast. requestWidgetPin unregisters the previous one before
     * registering a new one, so at most one is registered at a time, and onDestroy unregisters
     * whichever is left.
     */
    public WidgetPlacedReceiver successReceiver;
    /**
     * One SlotState per preview, with ids 0 to 4; each carries the count of consecutive pin
     * requests that requestWidgetPin keeps.
     */
    public final SlotState slotState0 = new SlotState(0);
    
    public final SlotState slotState1 = new SlotState(1);
    
    public final SlotState slotState2 = new SlotState(2);
    
    /**
     * Slot of the latest pin request; when a request arrives for a different slot id, the old
     * slot's count is reset to 0 before this field is replaced.
     */
    public SlotState pendingRequest;
    public final SlotState slotState3 = new SlotState(3);
    
    public final SlotState slotState4 = new SlotState(4);
    
    /**
     * Theme tint from ThemeHelper, applied to the toolbar preview icons and, outside dark mode, to
     * the widget preview headers and sticker icons.
     */
    public int tintColor;
    /**
     * True when the launching intent carried from_home_promote; its only effect is an extra
     * analytics event.
     */
    public boolean fromHomePromote;
    
    @Override
    public final void onCreate(Bundle data) {
        super.onCreate(data);
        setContentView(R.layout.activity_add_widget);
        findViewById(R.id.add_widget_root).setBackgroundColor(getColor(R.color.add_widget_background));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        
        toolbar.setTitle(getString(R.string.add_widget_title));
        UndoControl toolbarInsets = new UndoControl(17,this, toolbar);
        NoteEditorController listener = new NoteEditorController(toolbarInsets, 24);
        ViewHelper.setOnApplyInsets(toolbar, listener);
        // Read before any icon is loaded, since every tint below starts from it.
        this.tintColor = ThemeHelper.getTintColor(this);
        
        setSupportActionBar(toolbar);
        // Enabling the Up arrow makes the toolbar send android.R.id.home, which
        // onOptionsItemSelected turns into finish().
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable =  DrawableLoader.getDrawable(getResources(), R.mipmap.ic_launcher, null);
        if (drawable != null) {
            // mutate() gives this drawable its own state, so setTint does not recolour other
            // drawables loaded from the same resource; when the loader returns null, tinting is
            // skipped.
            drawable = drawable.mutate();
            drawable.setTint(tintColor);
        }
        ImageView imageView =  (ImageView)findViewById(R.id.preview_toolbar_home);
        // Each preview icon becomes a bitmap through Analytics.toBitmap, which is called even when
        // the loader returned null.
        imageView.setImageBitmap(Analytics.toBitmap(drawable));
        // The vector icons for edit, camera, checklist and voice follow the same load, mutate and
        // tint pattern.
        VectorIcon load2 = VectorIcon.create(getResources(), R.drawable.ic_widget_edit, null);
        if (load2 != null) {
            load2.mutate();
            load2.setTint(tintColor);
        }
        imageView = (ImageView) findViewById(R.id.preview_toolbar_edit);
        imageView.setImageBitmap(Analytics.toBitmap(load2));

        VectorIcon load3 = VectorIcon.create(getResources(), R.drawable.ic_widget_camera_toolbar, null);
        if (load3 != null) {
            load3.mutate();
            load3.setTint(tintColor);
        }

        imageView = (ImageView) findViewById(R.id.preview_toolbar_camera);
        imageView.setImageBitmap(Analytics.toBitmap(load3));
        VectorIcon load4 = VectorIcon.create(getResources(), R.drawable.ic_widget_checklist, null);
        if (load4 != null) {
            load4.mutate();
            load4.setTint(tintColor);
        }

        imageView = (ImageView) findViewById(R.id.preview_toolbar_checklist);
        imageView.setImageBitmap(Analytics.toBitmap(load4));
        VectorIcon vectorIcon3 = VectorIcon.create(getResources(), R.drawable.ic_widget_voice, null);
        if (vectorIcon3 != null) {
            vectorIcon3.mutate();
            vectorIcon3.setTint(tintColor);
        }
        imageView = (ImageView) findViewById(R.id.preview_toolbar_voice);
        imageView.setImageBitmap(Analytics.toBitmap(vectorIcon3));
        View view = findViewById(R.id.preview_toolbar);
        // Click index 0 belongs to the toolbar preview; the previews built below use 1 to 4, in
        // the order they are built.
        view.setOnClickListener(new WidgetClickListener(this,0));
        int WidgetSpreadNumberColor = tintColor;
        // The same branch repeats for each preview below, so every widget preview picks the same
        // colour from AppState.isDarkMode(this).
        if(AppState.isDarkMode(this)) WidgetSpreadNumberColor = getColor(R.color.widget_dark_tint);
        // Both header corners and the top_middle strip take the same colour, so the three pieces
        // of the header match.
        Drawable PlusLine =  DrawableLoader.getDrawable(getResources(), R.drawable.widget_corner_left, null);
        if (PlusLine != null) {
            PlusLine = PlusLine.mutate();
            PlusLine.setTint(WidgetSpreadNumberColor);
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.top_left_corner);
        imageView2.setImageDrawable(PlusLine);
        Drawable PlusCircle = DrawableLoader.getDrawable(getResources(), R.drawable.widget_corner_right, null);
        if (PlusCircle != null) {
            PlusCircle = PlusCircle.mutate();
            PlusCircle.setTint(WidgetSpreadNumberColor);
        }
        imageView2 = (ImageView) findViewById(R.id.top_right_corner);
        imageView2.setImageDrawable(PlusCircle);
        imageView2 = (ImageView) findViewById(R.id.top_middle);
        imageView2.setBackgroundColor(WidgetSpreadNumberColor);
        
        // The settings, camera and add icons are loaded without mutate or tint, so they keep the
        // colours of their own resources.
        imageView2 = (ImageView) findViewById(R.id.widget_setting);
        VectorIcon icon = VectorIcon.create(getResources(), R.drawable.ic_widget_setting, null);
        imageView2.setImageBitmap(Analytics.toBitmap(icon));
        imageView2 = (ImageView) findViewById(R.id.widget_camera);
        icon = VectorIcon.create(getResources(), R.drawable.ic_widget_camera, null);
        imageView2.setImageBitmap(Analytics.toBitmap(icon));
        imageView2 = (ImageView) findViewById(R.id.widget_add);
        icon = VectorIcon.create(getResources(), R.drawable.ic_widget_add, null);
        imageView2.setImageBitmap(Analytics.toBitmap(icon));
        ListView listView = (ListView) findViewById(R.id.widget_list);
        // Adapter type DEFAULT_TYPE (0) serves the large list preview; the small list below uses
        // type 1.
        WidgetOptionsAdapter listview_Adapter_FourGrid = new WidgetOptionsAdapter(DEFAULT_TYPE);
        ArrayList listArray = new ArrayList();
        // The adapter holds this same list object, so the two sample rows added next appear even
        // though they are added after the assignment.
        listview_Adapter_FourGrid.items = listArray;
        listArray.add(new WidgetOption(getString(R.string.widget_sample_title), getString(R.string.widget_sample_text)));
        listArray.add(new WidgetOption(getString(R.string.app_name), getString(R.string.widget_sample_text_2)));
        listView.setAdapter(listview_Adapter_FourGrid);
        View view2 = findViewById(R.id.preview_list);
        view2.setOnClickListener(new WidgetClickListener(this, 1));
        WidgetSpreadNumberColor = tintColor;
        if(AppState.isDarkMode(this)) WidgetSpreadNumberColor = getColor(R.color.widget_dark_tint);
        Drawable PlusLineTwoGird = DrawableLoader.getDrawable(getResources(), R.drawable.widget_small_corner_left, null);
        if (PlusLineTwoGird != null) {
            PlusLineTwoGird = PlusLineTwoGird.mutate();
            PlusLineTwoGird.setTint(WidgetSpreadNumberColor);
        }
        ImageView imageViewTwoGird = (ImageView) findViewById(R.id.small_top_left_corner);
        // Unlike the large header, whose corners are set as drawables, the small header corners
        // are set as bitmaps.
        imageViewTwoGird.setImageBitmap(Analytics.toBitmap(PlusLineTwoGird));
        Drawable PlusCircleTwoGird = DrawableLoader.getDrawable(getResources(), R.drawable.widget_small_corner_right, null);
        if (PlusCircleTwoGird != null) {
            PlusCircleTwoGird = PlusCircleTwoGird.mutate();
            PlusCircleTwoGird.setTint(WidgetSpreadNumberColor);
        }
        ImageView twoImage = (ImageView) findViewById(R.id.small_top_right_corner);
        twoImage.setImageBitmap(Analytics.toBitmap(PlusCircleTwoGird));
        twoImage = (ImageView) findViewById(R.id.small_top_middle);
        twoImage.setBackgroundColor(WidgetSpreadNumberColor);
       

        twoImage = (ImageView) findViewById(R.id.small_widget_setting);
        VectorIcon twoIcon = VectorIcon.create(getResources(), R.drawable.ic_widget_setting, null);
        twoImage.setImageBitmap(Analytics.toBitmap(twoIcon));
        twoImage = (ImageView) findViewById(R.id.small_widget_camera);
        twoIcon = VectorIcon.create(getResources(), R.drawable.ic_widget_camera, null);
        twoImage.setImageBitmap(Analytics.toBitmap(twoIcon));
        twoImage = (ImageView) findViewById(R.id.small_widget_add);
        twoIcon = VectorIcon.create(getResources(), R.drawable.ic_widget_add, null);
        twoImage.setImageBitmap(Analytics.toBitmap(twoIcon));

        ListView listView2 =  (ListView) findViewById(R.id.preview_small_list_view);
        WidgetOptionsAdapter adapterTwoGird = new WidgetOptionsAdapter(1);
        ArrayList tListArray = new ArrayList();
        adapterTwoGird.items = tListArray;
        tListArray.add(new WidgetOption(getString(R.string.widget_sample_title), getString(R.string.widget_sample_text)));
        tListArray.add(new WidgetOption(getString(R.string.app_name), getString(R.string.widget_sample_text_2)));
        listView2.setAdapter(adapterTwoGird);
       
        view2 = findViewById(R.id.preview_small_list);
        view2.setOnClickListener(new WidgetClickListener(this, 2));
        // These two text views get the app name and the second sample text directly, not through
        // an adapter.
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(R.string.app_name);
        textView = (TextView) findViewById(R.id.dialog_secure_reset_question_title1);
        textView.setText(R.string.widget_sample_text_2);
        WidgetSpreadNumberColor = tintColor;
        if(AppState.isDarkMode(this)) WidgetSpreadNumberColor = getColor(R.color.widget_dark_tint);
        // The sticker and small sticker previews each load ic_widget_sticker separately and mutate
        // it, so their tints stay independent.
        Drawable addNoteImg =  DrawableLoader.getDrawable(getResources(), R.drawable.ic_widget_sticker, null);
        if (addNoteImg != null) {
            addNoteImg = addNoteImg.mutate();
            addNoteImg.setTint(WidgetSpreadNumberColor);
        }
        
        imageView = (ImageView) findViewById(R.id.preview_sticker_icon);
        imageView.setImageBitmap(Analytics.toBitmap(addNoteImg));
        View viewAddNote = findViewById(R.id.preview_sticker);
        // Index 3 is the sticker preview; index 4, below, is the small sticker preview.
        viewAddNote.setOnClickListener(new WidgetClickListener(this, 3));
        textView = (TextView) findViewById(R.id.preview_sticker_text);
        textView.setText(R.string.app_name);
        textView = (TextView) findViewById(R.id.preview_small_sticker_text);
        textView.setText(R.string.widget_sample_text_2);
        WidgetSpreadNumberColor = tintColor;
        if(AppState.isDarkMode(this))  WidgetSpreadNumberColor = getColor(R.color.widget_dark_tint);
        Drawable addNoteImg2 =  DrawableLoader.getDrawable(getResources(), R.drawable.ic_widget_sticker, null);
        if (addNoteImg2 != null) {
            addNoteImg2 = addNoteImg2.mutate();
            addNoteImg2.setTint(WidgetSpreadNumberColor);
        }
        
        imageView = (ImageView) findViewById(R.id.preview_small_sticker_icon);
        imageView.setImageBitmap(Analytics.toBitmap(addNoteImg2));
        View viewWidgetCreateNote = findViewById(R.id.preview_small_sticker);
        viewWidgetCreateNote.setOnClickListener(new WidgetClickListener(this, 4));
        // The extra defaults to false when absent, so only a launch that sets from_home_promote
        // logs the extra event.
        if (getIntent() != null) {
            this.fromHomePromote = getIntent().getBooleanExtra("from_home_promote", false);
        }
        if (this.fromHomePromote) {
            Analytics.logEvent("AddWidgetViewedFromHome");
        }
        // Logged on every onCreate, so it fires again each time the activity is recreated, for
        // example after a configuration change.
        Analytics.logEvent("AddWidgetViewed");
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If no pin was ever requested, successReceiver is null and nothing is unregistered.
        WidgetPlacedReceiver receiver = this.successReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate; it closes the screen, and any
        // other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    

    public final void requestWidgetPin(final Class cls, SlotState slot) {
        // Below API 26, or when NoteRepository.isPinSupported() is false, only the tip dialog is
        // shown and no slot, handler or receiver state changes.
        if (Build.VERSION.SDK_INT < 26 || !NoteRepository.isPinSupported()) {
            showPinDialog();
            return;
        }
        // Dropping every pending message first leaves only the CallbackTask posted by the latest
        // call; repeated calls within two seconds keep pushing it back.
        this.mainHandler.removeCallbacksAndMessages(null);
        SlotState slot3 = this.pendingRequest;
        // Switching slots restarts the old slot's count. Example: two requests for slot 1 leave it
        // at 2; a request for slot 2 then resets slot 1 to 0 and sets slot 2 to 1.
        if (!(slot3 == null || slot.slotId == slot3.slotId)) {
            this.pendingRequest.count = 0;
        }
        this.pendingRequest = slot;
        // The count rises on every call that passes the API check, even if pinning later stops
        // early.
        slot.count++;
        this.mainHandler.postDelayed(new CallbackTask(this, 23), 2000);
        // On the third consecutive request for one slot the count is 3, and if canPinWidget() is
        // false the tip dialog replaces the pin request; the count is left as it is.
        if (this.pendingRequest.count >= 3 && !NoteRepository.canPinWidget()) {
            showPinDialog();
            return;
        }
        final SlotState slot2 = this.pendingRequest;
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        // Without an AppWidgetManager, nothing is pinned and no receiver is registered, although
        // the count and the delayed task were already updated.
        if (appWidgetManager == null) {
            return;
        }
        String ACTION_WIDGET_SUCCESS = "action_widget_success";
        // The previous receiver is removed first, so repeated requests never leave two receivers
        // registered for the same action.
        WidgetPlacedReceiver receiver = this.successReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // The new receiver is bound to this request's slot.
        this.successReceiver = new WidgetPlacedReceiver(this,slot2);
        IntentFilter intentFilter = new IntentFilter(ACTION_WIDGET_SUCCESS);
        int flags = 2;
        ActivityStarter.registerReceiver(this, this.successReceiver, intentFilter, flags);
        Intent intent = new Intent(ACTION_WIDGET_SUCCESS);
        // Restricting the intent to this package keeps the success broadcast inside the app.
        intent.setPackage(getPackageName());
        PendingIntent callback = PendingIntent.getBroadcast(NotepadApplication.instance, 10086, intent, 167772160);
        // cls selects which widget provider class is offered for pinning.
        ComponentName componentName = new ComponentName(getApplicationContext(), (Class<?>) cls);
        // The callback broadcast carries action_widget_success, the action the receiver registered
        // above listens for.
        WidgetPinner.requestPin(appWidgetManager, componentName, callback);
    }
    
    /**
     * Builds a one-button tip dialog from dialog_alert, with the pin_widget_tip text formatted
     * with the app name; the button gets a DialogDismissListener for this dialog.
     */
    public final void showPinDialog() {
        ActionDialog dialog = new ActionDialog(this);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        TextView textView = (TextView) inflate.findViewById(R.id.dialog_secure_reset_question_title1);
        TextView actionView = (TextView) inflate.findViewById(R.id.dialog_submit_secure);
        View viewUserDivider = inflate.findViewById(R.id.dialog_clip_cancel);
        String textStr = getString(R.string.pin_widget_tip, new Object[]{getString(R.string.app_name)});
        textView.setText(textStr);
        // The divider is hidden because the dialog has a single action.
        viewUserDivider.setVisibility(View.GONE);
        actionView.setOnClickListener(new DialogDismissListener(dialog,15));
        dialog.setContentView(inflate);
        dialog.show();
    }
}
