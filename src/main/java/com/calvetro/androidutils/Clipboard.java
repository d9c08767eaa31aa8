/*
 * Wraps the system clipboard service of a context so that text can be placed on it in one call.
 */
package com.calvetro.androidutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Clipboard
{
    private final Context context;

    public Clipboard(Context context)
    {
        this.context = context;
    }

    /**
     * Copies a text to the system clipboard, replacing what it held
     *
     * @param text the text to copy
     */
    public void copy(String text)
    {
        // The service is looked up on every copy rather than kept, so only the context is held.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The text is also the clip's label, which the system may show when pasting.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
