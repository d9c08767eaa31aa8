/*
 * Opens and closes the soft keyboard through the input method service, looked up once from the
 * context.
 */
package com.calvetro.androidutils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Keyboard
{
    private final InputMethodManager manager;

    public Keyboard(Context context)
    {
        this.manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Gives the view the focus and opens the soft keyboard for it
     *
     * @param view the view that receives the input
     */
    public void show(View view)
    {
        // Focus comes first because the input method only shows the keyboard for the focused view.
        view.requestFocus();
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Closes the soft keyboard of the window the view belongs to
     *
     * @param view any view attached to that window
     */
    public void hide(View view)
    {
        // Flags of 0 hide the keyboard however it was opened, not only when it was opened
        // implicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
