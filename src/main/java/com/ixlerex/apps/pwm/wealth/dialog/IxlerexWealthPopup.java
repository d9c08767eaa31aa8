/*
 * Builds and shows a tooltip dialog near the top-left of the screen, with text from a string
 * resource that holds simple markup. show creates the dialog and passes the raw string through
 * buildFormattedMessage. That method runs applyTag once for bold tags and once for link tags; each
 * pass strips the tags and hands the inner range to a SpanApplier. Link spans open a store page
 * through openPlayStore. Window placement uses dp conversions, and the card height is fixed after
 * layout.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Static helper for a tooltip dialog. Its message may contain [b]…[/b] and [link]…[/link] markup,
 * and links open the store page of IXLEREX_WEALTH_PACKAGE.
 */
public final class IxlerexWealthPopup {

    private IxlerexWealthPopup() {}

    private static final String IXLEREX_WEALTH_PACKAGE = "com.ixlerex.apps.dcp.wealth.prod";

    private static final String TAG_BOLD_OPEN = "[b]";
    private static final String TAG_BOLD_CLOSE = "[/b]";
    private static final String TAG_LINK_OPEN = "[link]";
    private static final String TAG_LINK_CLOSE = "[/link]";

    // =====================================================
    // PUBLIC API
    // =====================================================

    public static void show(Activity activity) {

        // Returns without showing when there is no activity or it is finishing, because the dialog
        // needs a live activity window.
        if (activity == null || activity.isFinishing()) return;

        Dialog dialog = new Dialog(activity, R.style.TooltipDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ixlerex_wealth_tooltip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        TextView btnGotIt = dialog.findViewById(R.id.btnGotIt);

        tvMessage.setText(
                buildFormattedMessage(
                        activity,
                        activity.getString(R.string.ixlerex_wealth_popup_message)
                )
        );

        // LinkMovementMethod routes taps to the ClickableSpan; without it the link text would not
        // react. The transparent highlight colour hides the tap highlight behind the link.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setHighlightColor(Color.TRANSPARENT);

        btnGotIt.setText(R.string.ixlerex_wealth_popup_button_got_it);
        btnGotIt.setOnClickListener(v -> dialog.dismiss());

        // =====================================================
        // dialog window
        // =====================================================

        Window window = dialog.getWindow();

        if (window != null) {

            // A fully transparent background lets the layout's own card shape show instead of the
            // default window frame.
            window.setBackgroundDrawable(new ColorDrawable(0));

            WindowManager.LayoutParams params = window.getAttributes();

            // With top-start gravity, x and y become offsets from the top-left corner: 4 dp in and
            // 20 dp down.
            params.gravity = Gravity.TOP | Gravity.START;

            params.y = dp(activity, 20);
            params.x = dp(activity, 4);

            params.dimAmount = 0.35f;

            // FLAG_DIM_BEHIND is needed for dimAmount to take effect, so the content behind the
            // dialog is dimmed by 0.35.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            window.setAttributes(params);
        }

        // =====================================================
        // 70% screen height
        // =====================================================

        View popupCard = dialog.findViewById(R.id.popupCard);

        // Posted so it runs after the card has been laid out and has layout params. The card
        // height is then set to exactly 70% of the display height whatever the content needs; for
        // example, 2000 px gives 1400 px, with the cast truncating any fraction.
        popupCard.post(() -> {

            int maxHeight = (int) (

                    activity.getResources().getDisplayMetrics().heightPixels * 0.7
            );

            popupCard.getLayoutParams().height = maxHeight;

            popupCard.requestLayout();
        });

        dialog.show();
    }

    // =====================================================
    // FORMAT MESSAGE
    // =====================================================

    private static CharSequence buildFormattedMessage(
            Activity activity,
            String rawMessage) {

        SpannableStringBuilder builder =
                new SpannableStringBuilder(rawMessage);

        // Bold tags are processed first. Their spans shift with the text when the link pass later
        // deletes its own tags.
        applyTag(
                builder,
                TAG_BOLD_OPEN,
                TAG_BOLD_CLOSE,
                (spannable, start, end) -> spannable.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        );

        applyTag(
                builder,
                TAG_LINK_OPEN,
                TAG_LINK_CLOSE,
                (spannable, start, end) -> {

                    // Link text gets both the clickable span and bold style over the same range.
                    spannable.setSpan(
                            playStoreLink(activity),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    spannable.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
        );

        return builder;
    }

    /**
     * Finds each open and close pair in turn, deletes both tags and applies the span to the text
     * between them. Each search runs on a fresh string copy of the builder, because deletions
     * change the indices.
     */
    private static void applyTag(
            SpannableStringBuilder builder,
            String open,
            String close,
            SpanApplier applier) {

        int currentPosition = 0;

        while (true) {

            int startTag =
                    builder.toString().indexOf(open, currentPosition);

            if (startTag == -1) break;

            int endTag =
                    builder.toString().indexOf(
                            close,
                            startTag + open.length()
                    );

            // A missing close tag ends the pass, so that open tag and any later pairs of the same
            // kind stay as literal text.
            if (endTag == -1) break;

            // The close tag is deleted first because it lies after the open tag, so deleting it
            // leaves startTag valid.
            builder.delete(
                    endTag,
                    endTag + close.length()
            );

            builder.delete(
                    startTag,
                    startTag + open.length()
            );

            int start = startTag;

            // The inner text now runs from startTag to endTag minus the open tag's length. For "a
            // [b]x[/b] c", startTag is 2 and endTag is 6; after both deletions the text is "a x c"
            // and the span covers 2 to 3, the letter x.
            int end =
                    endTag - open.length();

            applier.apply(builder, start, end);

            // The next search starts after the styled text.
            currentPosition = end;
        }
    }

    private static ClickableSpan playStoreLink(Activity activity) {

        return new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {

                openPlayStore(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

                // A fixed link colour with no underline replaces the default link style.
                ds.setColor(Color.parseColor("#1A73E8"));

                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Tries the market scheme first; if no activity can handle it, opens the same package's page
     * on the web.
     */
    private static void openPlayStore(Activity activity) {

        try {

            Intent intent =
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "market://details?id=" +
                                            IXLEREX_WEALTH_PACKAGE
                            )
                    );

            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
            );

            activity.startActivity(intent);

        } catch (ActivityNotFoundException e) {

            Intent intent =
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" +
                                            IXLEREX_WEALTH_PACKAGE
                            )
                    );

            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
            );

            activity.startActivity(intent);
        }
    }

    /**
     * Converts dp to pixels and truncates: 20 dp at density 2.0 gives 40, and 4 dp at 1.5 gives 6.
     */
    private static int dp(Activity activity, int value) {

        return (int)
                TypedValue.applyDimension(

                        TypedValue.COMPLEX_UNIT_DIP,
                        value,
                        activity.getResources()
                                .getDisplayMetrics()
                );
    }

    // =====================================================
    // INTERNAL
    // =====================================================

    private interface SpanApplier {

        /**
         * Receives the builder and the tag-free start and end of one marked range.
         */
        void apply(
                SpannableStringBuilder spannable,
                int start,
                int end
        );
    }
}
