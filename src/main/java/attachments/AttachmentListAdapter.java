/*
 * Binds a list of Attachment objects to list rows for a NoteDetailActivity. getView reuses a row's
 * AttachmentViewHolder and fills an info line for recorded audio and for generic files. It shows
 * either a preview loaded through Glide or a fixed icon, then installs fresh click and long-click
 * listeners. Those listeners forward to itemClickCallback and itemLongClickCallback, which are
 * assigned from outside, as is the content of items.
 */
package attachments;

import app.notedetail.listeners.AttachmentClickListener;
import app.notedetail.listeners.AttachmentLongClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.a_2;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.attachments.Attachment;

import m1.k;

import sync.SyncTask;

import t1.g_2;

public final class AttachmentListAdapter extends BaseAdapter {
    /**
     * Raw list; getItem and getView cast every element to Attachment, so anything else put here
     * fails with ClassCastException when its row is bound.
     */
    public final ArrayList items = new ArrayList();
    public final NoteDetailActivity activity;
    public final LayoutInflater inflater;
    public AttachmentClickListener itemClickCallback;
    public AttachmentLongClickListener itemLongClickCallback;

    public AttachmentListAdapter(NoteDetailActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Positions at or past the end give null instead of throwing; a negative position still
     * reaches ArrayList.get and throws.
     */
    public Attachment getItem(int position) {
        return position >= this.items.size() ? null : (Attachment) this.items.get(position);
    }

    /**
     * Every row reports id 0, and both click listeners pass 0L too, so callers must tell items
     * apart by position.
     */
    public long getItemId(int position) {
        return 0L;
    }

    public int getCount() {
        return this.items.size();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final Attachment attachment = (Attachment) this.items.get(position);
        View view = convertView;
        AttachmentViewHolder holder;
        // Inflate and look up child views only for a new row; a recycled row already carries its
        // holder in its tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.list_item_attachment, parent, false);
            holder = new AttachmentViewHolder();
            holder.preview = (ImageView) view.findViewById(R.id.preview);
            holder.thumbIcon = (ImageView) view.findViewById(R.id.image);
            holder.infoText = (TextView) view.findViewById(R.id.info_text);
            holder.rootView = view.findViewById(R.id.item_root);
            view.setTag(holder);
        } else {
            holder = (AttachmentViewHolder) view.getTag();
        }
        // Only the exact type audio/amr gets an info line; CopyAttachmentTask gives every copied
        // audio file that type. Other types hide the line so a recycled row does not keep old
        // text.
        if (attachment.mimeType != null && attachment.mimeType.equals("audio/amr")) {
            String output = null;
            if (attachment.length > 0L) {
                // Treats length as milliseconds and prints minutes:seconds with zero-padded
                // seconds; 125000 gives 125 seconds, so 2:05.
                output = String.valueOf((attachment.length / 1000) / 60) + ":" + String.format("%02d", (attachment.length / 1000) % 60);
            } else {
                // Recordings are named after their timestamp
                String fileName = attachment.uri.getLastPathSegment().split("\\.")[0];
                // The text before the first dot of the last path segment is parsed with
                // milliseconds first, then without underscores and milliseconds; if both fail,
                // date stays null.
                String DATE_FORMAT = "yyyyMMdd_HHmmss_SSS";
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                Date date=null;
                try {
                    date = dateFormat.parse(fileName);
                } catch (ParseException e) {
                    DATE_FORMAT = "yyyyMMddHHmmss";
                    dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    try {
                        date = dateFormat.parse(fileName);
                    } catch (ParseException f) {

                    }
                }

                if (date != null) {
                    // Two formatDateTime renderings of the same instant, with different flags,
                    // joined by a space.
                    output = DateUtils.formatDateTime(this.activity, date.getTime(), 65536) + " " + DateUtils.formatDateTime(this.activity, date.getTime(), 1);
                }
            }
            // Falls back to the audio_recorded string when there is no length and the name holds
            // no parseable timestamp.
            if (output == null) {
                output = this.activity.getString(R.string.audio_recorded);
            }
            holder.infoText.setText(output);
            holder.infoText.setVisibility(View.VISIBLE);
        } else {
            holder.infoText.setVisibility(View.GONE);
        }
        if(attachment.mimeType!=null&&attachment.mimeType.equals("file/*")){
            holder.infoText.setText(attachment.name);
            holder.infoText.setVisibility(View.VISIBLE);
        }
        // A new listener is made on every bind so a recycled row reports its current position and
        // view.
        holder.rootView.setOnClickListener(
                new ItemClickListener(this, view, position));
        holder.rootView.setOnLongClickListener(
                new ItemLongClickListener(this, view, position));
        // Null or empty types, which CopyAttachmentTask returns when it cannot resolve a type, get
        // the generic attachment icon.
        if (TextUtils.isEmpty(attachment.mimeType)) {
            holder.thumbIcon.setVisibility(View.VISIBLE);
            holder.preview.setVisibility(View.GONE);
            SyncTask stateList = new SyncTask();
            ((RequestBuilder) Glide.with(NotepadApplication.instance).load(R.drawable.ic_attachment).p(new g_2())).y(a_2.b(stateList)).into(holder.thumbIcon);

        } else {
            String mimeType = attachment.mimeType.split("/")[0];
            SyncTask stateList = new SyncTask();
            Objects.toString(attachment.uri);
            switch (mimeType) {
                case "image":
                case "video":
                    // Images and videos load their own uri into preview. Every branch shows
                    // exactly one of preview and thumbIcon because a recycled row may still have
                    // the other one visible.
                    holder.preview.setVisibility(View.VISIBLE);
                    holder.thumbIcon.setVisibility(View.GONE);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(NotepadApplication.instance).load(attachment.uri).p(new g_2())).y(a_2.b(stateList)).d(k.b)).into(holder.preview);
                    break;
                case "audio":
                    holder.thumbIcon.setVisibility(View.VISIBLE);
                    holder.preview.setVisibility(View.GONE);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(NotepadApplication.instance).load(R.drawable.ic_audio).p(new g_2())).y(a_2.b(stateList)).d(k.b)).into(holder.thumbIcon);
                    break;
                default:
                    holder.thumbIcon.setVisibility(View.VISIBLE);
                    holder.preview.setVisibility(View.GONE);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(NotepadApplication.instance).load(R.drawable.ic_attachment).p(new g_2())).y(a_2.b(stateList)).d(k.b)).into(holder.thumbIcon);
                    break;
            }
        }

        return view;
    }



}
