/*
 * Turns a plain string with marked parts into styled text on a TextView. Sections are collected
 * with add; format then finds every match of every section, drops matches that overlap earlier
 * ones, orders the rest by position and rebuilds the text. Unmarked text is copied as it is, and
 * each matched part is copied without its first and last character and gets its section's spans.
 * Clicks work only through LinkMovementMethod, which format installs only when some section has a
 * callback.
 */
package com.calvetro.androidutils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats parts of a text that are wrapped in marker characters. Each section's pattern matches a
 * part including its markers, for example "\\*.*\\*" for "*phone*"; the markers are dropped from
 * the shown text and the rest is styled and, with a callback, made clickable.
 */
public class TextLink
{
    private final TextView view;
    private final String text;
    /**
     * Kept in insertion order, which decides which section wins when matches overlap.
     */
    private final List<TextSection> sections = new ArrayList<>();

    public TextLink(TextView view, String text)
    {
        this.view = view;
        this.text = text;
    }

    public void add(TextSection section)
    {
        sections.add(section);
    }

    /**
     * Sets the formatted text on the view. Sections are matched in the order they were added; a
     * part that overlaps one matched by an earlier section is left as it is.
     */
    public void format()
    {
        // Each entry is {start, end, section}: start inclusive and end exclusive, indices into the
        // original text.
        List<Object[]> parts = new ArrayList<>();
        boolean clickable = false;

        for (TextSection section : sections)
        {
            Matcher matcher = section.pattern.matcher(text);

            while (matcher.find())
            {
                // find never returns overlapping matches of one pattern, so this check only drops
                // clashes with parts of earlier sections.
                if (!overlaps(parts, matcher.start(), matcher.end()))
                {
                    parts.add(new Object[] {matcher.start(), matcher.end(), section});
                }
            }

            clickable |= (section.callback != null);
        }

        // Parts were gathered section by section, so they are sorted by start before the text is
        // rebuilt left to right; since none overlap, start order is also end order.
        Collections.sort(parts, (a, b) -> Integer.compare((int) a[0], (int) b[0]));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        int position = 0;

        for (Object[] part : parts)
        {
            int start = (int) part[0];
            int end = (int) part[1];
            // The first and last characters are the markers. A match of fewer than two characters
            // has nothing inside them and is shown unchanged.
            String inner = ((end - start) >= 2) ? text.substring(start + 1, end - 1) : text.substring(start, end);

            // Copies the unmarked text between the end of the previous part and the start of this
            // one.
            builder.append(text, position, start);
            // Span positions are in the builder, shifted left by two for each earlier part whose
            // markers were dropped. Example: in "call *me* now" the part [5,9) shows "me" at
            // [5,7).
            int shownStart = builder.length();
            builder.append(inner);
            ((TextSection) part[2]).apply(builder, shownStart, builder.length(), inner);

            // Continues after the closing marker, so it is never copied.
            position = end;
        }

        // The tail after the last part, or the whole text when nothing matched.
        builder.append(text, position, text.length());
        view.setText(builder);

        if (clickable)
        {
            // Without a movement method ClickableSpans get no touch events, so callbacks would
            // never run.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static boolean overlaps(List<Object[]> parts, int start, int end)
    {
        for (Object[] part : parts)
        {
            // Ranges are half-open: [2,5) and [5,8) touch without overlapping, since 5 < 5 is
            // false, while [2,5) and [4,8) overlap.
            if ((start < (int) part[1]) && ((int) part[0] < end))
            {
                return true;
            }
        }

        return false;
    }

    public interface Callback
    {
        /**
         * @param text the clicked part, without its markers
         */
        void onClick(String text);
    }

    public static class TextSection
    {
        private final Pattern pattern;
        /**
         * Each style is optional; a section with no callback, no colour and not bold only strips
         * its markers.
         */
        private Callback callback = null;
        private Integer color = null;
        private boolean bold = false;

        /**
         * @param regex pattern of a part including its markers
         */
        public TextSection(String regex)
        {
            // Compiled once here; an invalid regex throws PatternSyntaxException from the
            // constructor.
            this.pattern = Pattern.compile(regex);
        }

        public TextSection callback(Callback callback)
        {
            this.callback = callback;
            return this;
        }

        public TextSection color(int color)
        {
            // A colour int as ForegroundColorSpan takes it, not a resource id.
            this.color = color;
            return this;
        }

        public TextSection bold(boolean bold)
        {
            this.bold = bold;
            return this;
        }

        /**
         * The spans stack, so a part can be clickable, coloured and bold at once; all are
         * exclusive at both ends, so text later inserted at either edge is not styled.
         */
        private void apply(SpannableStringBuilder builder, int start, int end, final String part)
        {
            if (callback != null)
            {
                builder.setSpan(new ClickableSpan()
                {
                    @Override
                    public void onClick(View widget)
                    {
                        // Receives the shown text without markers, fixed when format ran.
                        callback.onClick(part);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint)
                    {
                        // Keeps the section's own colour and no underline instead of the link style.
                        paint.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (color != null)
            {
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (bold)
            {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
