package rating;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.home.handlers.HomeClickListener;

import com.dalmelin.notepad.R;

import dialog.ActionDialog;

import vector.VectorIcon;

/**
 * The five-star rating dialog. Tapping a star fills the stars up to it and, shortly after, the
 * result is handled by HeaderAnimRunnable: five stars lead to the store page, fewer only record
 * that the user rated. A toast given to the constructor is shown with the dialog.
 */
public final class HeaderAnimTarget extends ActionDialog {
    public final Activity activity;
    public final int toastResId;
    public int score;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public View view;

    public HeaderAnimTarget(Activity activity) {
        this(activity, 0);
    }

    public HeaderAnimTarget(Activity activity, int toastResId) {
        super(activity);
        this.activity = activity;
        this.toastResId = toastResId;
        View content = activity.getLayoutInflater().inflate(R.layout.dialog_rate, null);
        view = content.findViewById(R.id.rate_stars);
        star1 = content.findViewById(R.id.rate_star1);
        star2 = content.findViewById(R.id.rate_star2);
        star3 = content.findViewById(R.id.rate_star3);
        star4 = content.findViewById(R.id.rate_star4);
        star5 = content.findViewById(R.id.rate_star5);
        // Stars 1 to 4 rate directly. Star 5 goes through HomeClickListener kind 8 with the
        // filled-star icon.
        ImageView[] stars = {star1, star2, star3, star4};
        for (int i = 0; i < stars.length; i++) {
            // Copied into a final local on each pass, so each lambda captures its own score.
            final int starScore = i + 1;
            stars[i].setOnClickListener(v -> rate(starScore));
        }
        star5.setOnClickListener(new HomeClickListener(8, this, VectorIcon.create(activity.getResources(), R.drawable.ic_star_filled, null)));
        // Closing here records nothing; only a star tap posts HeaderAnimRunnable.
        content.findViewById(R.id.rate_later).setOnClickListener(v -> dismiss());
        setContentView(content);
    }

    private void rate(int starScore) {
        score = starScore;
        ImageView[] stars = {star1, star2, star3, star4, star5};
        for (int i = 0; i < stars.length; i++) {
            // Stars below the score's index are filled: score 3 fills stars 1 to 3 and empties 4
            // and 5.
            stars[i].setImageResource(i < starScore ? R.drawable.ic_star_filled : R.drawable.ic_star_empty);
        }
        // The 375 ms delay lets the filled stars show before the dialog closes. Each tap posts its
        // own runnable.
        view.postDelayed(new HeaderAnimRunnable(this, 0), 375L);
    }

    @Override
    public void show() {
        super.show();
        // 0 means no toast, since 0 is never a valid resource id.
        if (toastResId != 0) {
            Toast.makeText(activity, toastResId, Toast.LENGTH_SHORT).show();
        }
    }
}
