/*
 * Dispatches the note screen's buttons to activity actions by caseId. Most cases call one activity
 * method, and some log an analytics event first. Three cases build an ActionDialog from a layout
 * and wire its views to other listeners. Those are the font dialog, the attach menu and the
 * checklist warning. The font dialog's controls all share the activity's fontStyle and redraw the
 * same two sample texts and spacer.
 */
package app.notedetail.listeners;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.handlers.DialogDismissListener;

import analytics.Analytics;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import ui.style.ColorListAdapter;
import ui.style.EditorSettings;

import dialog.ActionDialog;

/**
 * Handles one of several NoteDetailActivity click actions, selected by caseId.
 */
public final class NoteDetailClickListener implements View.OnClickListener {
    private final int caseId;
    private final NoteDetailActivity activity;

    public NoteDetailClickListener(NoteDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NoteDetailActivity act = this.activity;
        switch (caseId) {
            case 0: {
                act.getClass();
                ActionDialog fontDialog = new ActionDialog(act);
                LayoutInflater inflater = LayoutInflater.from(act);
                View fontContent = inflater.inflate(R.layout.dialog_font, null);
                TextView sampleBody = (TextView) fontContent.findViewById(R.id.sampleBody);
                TextView sampleTitle = (TextView) fontContent.findViewById(R.id.sampleTitle);
                View spacer = fontContent.findViewById(R.id.spacer);

                View boldBtn = fontContent.findViewById(R.id.bold);
                boldBtn.setSelected(act.fontStyle.bold);
                // Format toggle codes 0, 1 and 2 select bold, italic and underline.
                boldBtn.setOnClickListener(new FormatToggleListener(act, boldBtn, sampleBody, sampleTitle, spacer, 0));

                View italicBtn = fontContent.findViewById(R.id.italic);
                italicBtn.setSelected(act.fontStyle.italic);
                italicBtn.setOnClickListener(new FormatToggleListener(act, italicBtn, sampleBody, sampleTitle, spacer, 1));

                View underlineBtn = fontContent.findViewById(R.id.underline);
                underlineBtn.setSelected(act.fontStyle.underline);
                underlineBtn.setOnClickListener(new FormatToggleListener(act, underlineBtn, sampleBody, sampleTitle, spacer, 2));

                TextView fontSizeText = (TextView) fontContent.findViewById(R.id.fontSize);
                fontSizeText.setText(String.valueOf(act.fontStyle.fontSize));

                View sizeIncrement = fontContent.findViewById(R.id.increment);
                // FontSizeListener code 0 increments and code 1 decrements.
                sizeIncrement.setOnClickListener(new FontSizeListener(act, fontSizeText, sampleBody, sampleTitle, spacer, 0));

                View sizeDecrement = fontContent.findViewById(R.id.decrement);
                sizeDecrement.setOnClickListener(new FontSizeListener(act, fontSizeText, sampleBody, sampleTitle, spacer, 1));

                RecyclerView titleFonts = (RecyclerView) fontContent.findViewById(R.id.titleFonts);
                // Orientation 0 is horizontal, so the colors scroll sideways.
                titleFonts.setLayoutManager(new LinearLayoutManager(act, 0, false));
                // The title list shows every entry of COLORS and preselects the current text
                // color.
                ColorListAdapter titleAdapter = new ColorListAdapter(EditorSettings.COLORS);
                titleAdapter.setSelectedColor(act.fontStyle.textColor);
                // TextPickListener code 0 writes the text color.
                titleAdapter.listener = new TextPickListener(act, sampleBody, sampleTitle, spacer, 0);
                titleFonts.setAdapter(titleAdapter);

                RecyclerView bodyFonts = (RecyclerView) fontContent.findViewById(R.id.bodyFonts);
                bodyFonts.setLayoutManager(new LinearLayoutManager(act, 0, false));
                String[] names = EditorSettings.COLORS;
                // Assumes EditorSettings.COLORS has at least 15 entries; the body list shows
                // the first 15 in reverse, with names[14] first and names[0] last.
                int count = 15;
                String[] reversed = new String[15];
                for (int i = 0; i < count; i++) {
                    reversed[i] = names[14 - i];
                }
                ColorListAdapter bodyAdapter = new ColorListAdapter(reversed);
                // The body list preselects the current background color, and its picker code 1
                // writes that field.
                bodyAdapter.setSelectedColor(act.fontStyle.backgroundColor);
                bodyAdapter.listener = new TextPickListener(act, sampleBody, sampleTitle, spacer, 1);
                bodyFonts.setAdapter(bodyAdapter);

                View doneBtn = fontContent.findViewById(R.id.doneButton);
                // The Done button dismisses the dialog through the home handler listener, using
                // code 5.
                doneBtn.setOnClickListener(new DialogDismissListener(fontDialog, 5));

                // The samples are drawn once with false before the dialog opens. Later changes
                // pass true.
                act.applyFontStyle(sampleBody, sampleTitle, spacer, false);
                fontDialog.setContentView(fontContent);
                // The dismiss listener from this package, with code 2, runs whenever the font
                // dialog closes, whether through Done or otherwise.
                fontDialog.setOnDismissListener(new app.notedetail.listeners.DialogDismissListener(act, 2));
                fontDialog.show();
                break;
            }
            case 1: {
                act.getClass();
                // Scrolls to the full height of the attachments root. smoothScrollTo clamps past
                // the end, so this reaches the bottom.
                Analytics.logEvent("ScrollToBottom");
                act.scrollView.smoothScrollTo(0, act.attachmentsRoot.getHeight());
                break;
            }
            case 2: {
                // Cases 2 and 7 both leave through handleExit.
                act.handleExit();
                break;
            }
            case 3: {
                // Closing search hides the panel and shows the toolbar again.
                act.searchPanel.setVisibility(View.GONE);
                act.toolbar.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                act.findNext();
                break;
            }
            case 5: {
                act.hideKeyboardAndRefocus();
                break;
            }
            case 6: {
                act.stopRecording();
                break;
            }
            case 7: {
                act.handleExit();
                break;
            }
            case 8: {
                act.getClass();
                ActionDialog dialog = new ActionDialog(act);
                LayoutInflater inflater = LayoutInflater.from(act);
                View menuContent = inflater.inflate(R.layout.action_menu_first, null);

                // Attach actions map to DialogClickListener codes 7 to 12: image, files, video,
                // voice, location and drawing.
                menuContent.findViewById(R.id.take_image).setOnClickListener(
                        new DialogClickListener(act, dialog, 7));
                menuContent.findViewById(R.id.take_files).setOnClickListener(
                        new DialogClickListener(act, dialog, 8));
                menuContent.findViewById(R.id.take_video).setOnClickListener(
                        new DialogClickListener(act, dialog, 9));
                menuContent.findViewById(R.id.take_voice).setOnClickListener(
                        new DialogClickListener(act, dialog, 10));
                menuContent.findViewById(R.id.take_location).setOnClickListener(
                        new DialogClickListener(act, dialog, 11));
                // The location entry keeps its listener but is hidden, so it cannot be tapped.
                menuContent.findViewById(R.id.take_location).setVisibility(View.GONE);
                menuContent.findViewById(R.id.take_draw).setOnClickListener(
                        new DialogClickListener(act, dialog, 12));

                dialog.setContentView(menuContent);
                dialog.show();
                break;
            }
            case 9: {
                act.getClass();
                Analytics.logEvent("TakeVoiceClicked");
                act.checkRecordPermissionAndStart();
                break;
            }
            case 10: {
                act.getClass();
                Analytics.logEvent("TakeReminderClicked");
                act.showReminderOptions();
                break;
            }
            case 11: {
                act.getClass();
                Analytics.logEvent("TakeCategoryClicked");
                act.hideKeyboardAndRefocus();
                break;
            }
            case 12: {
                act.getClass();
                Analytics.logEvent("TakeCheckListClicked");
                // Switching happens at once when the note is already a checklist or its text is
                // empty. Otherwise the user must confirm first.
                if (act.currentNote.isChecklist() || TextUtils.isEmpty(act.getContentText())) {
                    act.toggleCheckList();
                } else {
                    ActionDialog dialog = new ActionDialog(act);
                    LayoutInflater inflater = LayoutInflater.from(act);
                    View warningContent = inflater.inflate(R.layout.alert_action_text, null);

                    TextView msgView = (TextView) warningContent.findViewById(R.id.message);
                    msgView.setText(R.string.checklist_warning);

                    TextView confirmBtn = (TextView) warningContent.findViewById(R.id.confirm);
                    TextView cancelBtn = (TextView) warningContent.findViewById(R.id.dismiss);
                    // Confirm runs DialogClickListener code 13, and cancel dismisses with code 9.
                    confirmBtn.setOnClickListener(new DialogClickListener(act, dialog, 13));
                    cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 9));

                    dialog.setContentView(warningContent);
                    dialog.show();
                }
                break;
            }
            // Any caseId outside 0 to 12 opens the reminder options.
            default: {
                act.showReminderOptions();
                break;
            }
        }
    }
}
