package com.dalmelin.notepad.home.notelist.adapter;

import app.home.handlers.HomeClickListener;

import G0.r_2;

import common.Prefs;
import listitem.AdViewHolder;
import listitem.NoteLongClickListener;
import listitem.NoteViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.NoteFormatter;

import app.attachments.Attachment;
import app.notes.link.NoteLink;
import app.ads2.AdHolder;

import sorting.SortSettings;

import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.model.Note;
import com.google.android.gms.common.annotation.KeepName;

import routing.RouterInjector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import tasks.SyncTask;

import recycler.RecyclerViewHolder;
import recycler.RecyclerAdapter;

// Note list adapter supporting longClick operation;
@KeepName
public abstract class AbsNoteListAdapter extends RecyclerAdapter {
    public final Context context;

    public AdsInterruptService mAdsInterruptService;
    public boolean spread = false;
    public boolean searchActive = false;

    public SyncTask adLoader;
    public final ArrayList<NoteLink> items = new ArrayList<>();


    public AbsNoteListAdapter(Context context) {
        RouterInjector.getInstance().inject(this);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).kind;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int position) {
        if (recyclerViewHolder instanceof NoteViewHolder) { // note view bind.
            Note note = this.items.get(position).note;
            NoteViewHolder noteViewHolder = (NoteViewHolder) recyclerViewHolder;

            noteViewHolder.spreadView.setSpread(spread);

            String name = note.getTitle();
            if (searchActive) {
                if (TextUtils.isEmpty(name)) {
                    noteViewHolder.titleView.setText(R.string.app_name);
                    noteViewHolder.titleView.setAlpha(0.618f);
                } else {
                    noteViewHolder.titleView.setText(name);
                    noteViewHolder.titleView.setAlpha(1.0f);
                }
                noteViewHolder.titleView.setVisibility(View.VISIBLE);
                if (spread) {
                    noteViewHolder.subtitleView.setVisibility(View.GONE);
                } else {
                    noteViewHolder.subtitleView.setVisibility(View.INVISIBLE);
                }
            } else {
                noteViewHolder.titleView.setAlpha(1.0f);
                if (TextUtils.isEmpty(name)) {
                    noteViewHolder.titleView.setVisibility(View.GONE);
                } else {
                    noteViewHolder.titleView.setVisibility(View.VISIBLE);
                    noteViewHolder.titleView.setText(name);
                }
                String preview = NoteFormatter.contentText(note);
                if ((TextUtils.isEmpty(preview) ? '\b' : '\u0000') != 0) {
                    if (spread) {
                        noteViewHolder.subtitleView.setVisibility(View.GONE);
                    } else {
                        noteViewHolder.subtitleView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    noteViewHolder.subtitleView.setText(preview);
                    noteViewHolder.subtitleView.setVisibility(View.VISIBLE);
                }
            }

            if (TextUtils.isEmpty(note.getContent()) && TextUtils.isEmpty(note.getTitle()) && !note.attachments.isEmpty()) {
                noteViewHolder.mediaContainer.setVisibility(View.VISIBLE);
                noteViewHolder.subtitleView.setVisibility(View.GONE);
                noteViewHolder.titleView.setVisibility(View.GONE);

                // Audio covers when any attachment is audio, otherwise the attachment icon.
                Iterator<Attachment> it = note.attachments.iterator();
                do {
                    if (!it.hasNext()) {
                        noteViewHolder.imageFirst.setImageDrawable(r_2.a(context.getResources(), R.drawable.ic_attachment, null));
                        noteViewHolder.imageSecond.setImageDrawable(null);
                        noteViewHolder.imageThird.setImageDrawable(null);
                        break;
                    }
                    Attachment attachment = it.next();
                    String mimeType = attachment.mimeType;
                    if (!TextUtils.isEmpty(mimeType) && mimeType.contains("audio")) {
                        noteViewHolder.imageFirst.setImageDrawable(r_2.a(context.getResources(), R.drawable.ic_voice2, null));
                        noteViewHolder.imageSecond.setImageDrawable(r_2.a(context.getResources(), R.drawable.bg_splash_logo, null));
                        noteViewHolder.imageThird.setImageDrawable(r_2.a(context.getResources(), R.drawable.bg_splash_logo, null));
                        break;
                    }
                } while (true);
            } else {
                noteViewHolder.mediaContainer.setVisibility(View.GONE);
            }

            noteViewHolder.starIcon.setVisibility((note.starred || note.locked) ? View.VISIBLE : View.GONE);
            if (note.locked) {
                noteViewHolder.starIcon.setImageDrawable(context.getDrawable(R.drawable.ic_locked));
            } else if (note.starred) {
                noteViewHolder.starIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_yes));
            }

            noteViewHolder.reminderIcon.setVisibility((note.reminderTime != null) ? View.VISIBLE : View.GONE);
            noteViewHolder.attachmentIcon.setVisibility((note.attachments.size() > 0) ? View.VISIBLE : View.GONE);

            String dateFormat = Prefs.getString("note_settings_preferences", "settings_date_format", "dd/MM/yyyy");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
            long time = note.createdTime;
            if (SortSettings.getSortType(this.context) == 1 || SortSettings.getSortType(this.context) == 2) {
                time = note.lastModification;
            }
            String format = simpleDateFormat.format(time);

            noteViewHolder.dateView.setVisibility(View.VISIBLE);
            noteViewHolder.dateView.setText(format);

            if (note.getCategory() == null || note.getCategory().color == null) {
                noteViewHolder.iconView.setImageDrawable(null);
                noteViewHolder.iconView.setVisibility(View.GONE);
            } else {
                Drawable drawable = r_2.a(this.context.getResources(), R.drawable.ic_label, null);
                if (drawable != null) {
                    drawable.mutate();
                    drawable.setTint(Integer.parseInt(note.getCategory().color));
                }
                noteViewHolder.iconView.setImageDrawable(drawable);
                noteViewHolder.iconView.setVisibility(View.VISIBLE);
            }

            noteViewHolder.root.setOnClickListener(new HomeClickListener(this, note, position));
            noteViewHolder.root.setOnLongClickListener(new NoteLongClickListener(this, note, position));

            noteViewHolder.pinIcon.setVisibility(note.pinned ? View.VISIBLE : View.INVISIBLE);

        } else if (recyclerViewHolder instanceof AdViewHolder) { // ad view bind
            AdHolder adHolder = this.items.get(position).source;

            AdViewHolder adViewHolder = (AdViewHolder) recyclerViewHolder;

            if (adHolder != null) {
                adHolder.callback = new SyncTask(this);
                adViewHolder.adContainer.setVisibility(View.VISIBLE);
                adViewHolder.adContainer.mediaContainer = adViewHolder.mediaContainer;
                adViewHolder.adContainer.headlineView = adViewHolder.headlineView;
                adViewHolder.adContainer.bodyView = adViewHolder.bodyView;
                adViewHolder.adContainer.iconContainer = adViewHolder.iconContainer;
                adViewHolder.adContainer.callToActionView = adViewHolder.callToActionView;
                ViewGroup viewGroup = adViewHolder.adChoicesContainer;
                if (viewGroup != null) {
                    adViewHolder.adContainer.adChoicesContainer = viewGroup;
                }

                adViewHolder.adContainer.bindAd(adHolder);
            }
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View adView = LayoutInflater.from(viewGroup.getContext()).inflate(getAdItemLayout(), null);
            AdViewHolder adViewHolder = new AdViewHolder(adView);
            adViewHolder.adContainer = adView.findViewById(R.id.homeAdContainerView);
            adViewHolder.mediaContainer = adView.findViewById(R.id.adface);
            adViewHolder.headlineView = adView.findViewById(R.id.headlineView);
            adViewHolder.bodyView = adView.findViewById(R.id.bodyView);
            adViewHolder.callToActionView = adView.findViewById(R.id.adtoast);
            adViewHolder.iconContainer = adView.findViewById(R.id.iconView);
            adViewHolder.adChoicesContainer = adView.findViewById(R.id.mainAdContainerView);

            return adViewHolder;
        }

        View noteView = LayoutInflater.from(viewGroup.getContext()).inflate(getNoteItemLayout(), null);
        NoteViewHolder noteViewHolder = new NoteViewHolder(noteView);
        noteViewHolder.root = noteView.findViewById(R.id.listitem_root);
        noteViewHolder.spreadView = noteView.findViewById(R.id.spread_view);
        noteViewHolder.iconView = noteView.findViewById(R.id.note_item_thumbnail);
        noteViewHolder.titleView = noteView.findViewById(R.id.note_item_title);
        noteViewHolder.subtitleView = noteView.findViewById(R.id.note_item_subtitle);
        noteViewHolder.dateView = noteView.findViewById(R.id.note_item_date);
        noteViewHolder.pinIcon = noteView.findViewById(R.id.note_item_pinned);
        noteViewHolder.starIcon = noteView.findViewById(R.id.note_item_starred);
        noteViewHolder.reminderIcon = noteView.findViewById(R.id.note_item_reminder);
        noteViewHolder.attachmentIcon = noteView.findViewById(R.id.note_item_attachment);
        noteViewHolder.mediaContainer = noteView.findViewById(R.id.attrach_layout);
        noteViewHolder.imageFirst = noteView.findViewById(R.id.audioCover1);
        noteViewHolder.imageSecond = noteView.findViewById(R.id.audioCover2);
        noteViewHolder.imageThird = noteView.findViewById(R.id.audioCover3);
        return noteViewHolder;
    }

    public abstract int getNoteItemLayout();

    public abstract int getAdItemLayout();
}
