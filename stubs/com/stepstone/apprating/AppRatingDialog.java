// Stand-in for the AppRatingDialog library, which no registry here serves.
package com.stepstone.apprating;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

/**
 * A dialog over the activity given to create(), with five stars, the note of the chosen star and a
 * comment field. Its buttons report to that activity, which is the RatingDialogListener.
 */
public class AppRatingDialog {

    private final FragmentActivity activity;

    private final Builder builder;

    private AppRatingDialog(FragmentActivity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    public void show() {
        final RatingDialogListener listener = (RatingDialogListener) activity;
        final TextView note = new TextView(activity);
        final RatingBar stars = new RatingBar(activity);
        // Fixed at five stars here, whereas the library takes the count from its builder's
        // setNumberOfStars.
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Stars 1 to 5 take the note descriptions in order.
                note.setText(rating < 1 ? "" : builder.noteDescriptions.get((int) rating - 1));
            }
        });
        stars.setRating(builder.defaultRating);
        final EditText comment = new EditText(activity);
        comment.setHint(builder.hint);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(stars, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        layout.addView(comment);

        // Only positive and negative buttons are built, so onNeutralButtonClicked is never called
        // here; the library also offers a neutral button through setNeutralButtonText.
        new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setMessage(builder.description)
                .setView(layout)
                .setPositiveButton(builder.positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString());
                    }
                })
                .setNegativeButton(builder.negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeButtonClicked();
                    }
                })
                .show();
    }

    public static class Builder {

        private int positiveButtonText;

        private int negativeButtonText;

        private List<String> noteDescriptions;

        private int defaultRating;

        private int title;

        private int description;

        private int hint;

        public Builder setPositiveButtonText(int positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(int negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNoteDescriptions(List<String> noteDescriptions) {
            this.noteDescriptions = noteDescriptions;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(int description) {
            this.description = description;
            return this;
        }

        public Builder setHint(int hint) {
            this.hint = hint;
            return this;
        }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
