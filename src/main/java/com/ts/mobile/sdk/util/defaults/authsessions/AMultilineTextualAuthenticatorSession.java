/*
 * Builds input dialogs for textual authenticators that collect several answers at once, supporting
 * only the Questions type; any other type throws UnsupportedOperationException. The dialog holds a
 * vertical layout with an optional subtitle and, for each input, a title line and an EditText. OK
 * passes every entered string, in input order, to the listener, and Cancel calls its cancel
 * method. Subclasses adjust titles, hints, tags, the subtitle and per-edit handling through the
 * protected hooks, while getInputForTextualAuthenticator shows the built dialog at once.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.sdk.R;

abstract public class AMultilineTextualAuthenticatorSession<T extends InputResponseType>
        extends AAuthenticatorSessionBase<T> {

    public AMultilineTextualAuthenticatorSession(final ViewGroup view) {
        super(view);
    }

    protected interface OnMultilineInputTextListener {
        void onSecretSubmitted(final String[] secrets);

        void onCancelSelected();
    }

    protected void getInputForTextualAuthenticator(final AuthenticatorType authenticatorType,
                                                   final int numberOfInputs,
                                                   final OnMultilineInputTextListener listener) {
        getInputForTextualAuthenticatorBuilder(authenticatorType, numberOfInputs, listener).show();
    }

    /**
     * Returns the builder without showing it, so callers must call show or create themselves.
     */
    protected AlertDialog.Builder getInputForTextualAuthenticatorBuilder(
            final AuthenticatorType authenticatorType,
            final int numberOfInputs,
            final OnMultilineInputTextListener listener) {
        AlertDialog.Builder builder;

        switch (authenticatorType) {
            case Questions:
                final LinearLayout container = getContainerLayout();
                // The subtitle row is added only when getSubtitle returns a non-empty string.
                if (!"".equals(getSubtitle())) {
                    container.addView(getNewTextView(getSubtitle(),
                            R.dimen._ts_dimen_padding_5, R.dimen._ts_dimen_text_4));
                }
                // numberOfInputs sets both the array size and how many title and field pairs are
                // added; with 0 the dialog has no fields and OK submits an empty array, while a
                // negative count throws NegativeArraySizeException.
                final EditText[] inputs = new EditText[numberOfInputs];
                for (int i = 0; i < numberOfInputs; ++i) {
                    container.addView(getNewTextView(getInputTitle(authenticatorType, i),
                            R.dimen._ts_dimen_padding_5, R.dimen._ts_dimen_text_3));

                    inputs[i] = getInputEditText(getInputHint(authenticatorType, i), getInputTag(i));
                    container.addView(inputs[i]);
                }

                // The title is the session mode name, so startSession must have set the mode
                // before this builder is made.
                builder = new AlertDialog.Builder(getView().getContext())
                        .setTitle(getMode().name())
                        .setView(container)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // The texts are read only when OK is pressed, not while the fields
                                // change.
                                listener.onSecretSubmitted(getSubmittedTexts(inputs));
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                listener.onCancelSelected();
                            }
                        })
                        .setCancelable(false);

                break;
            default:
                throw new UnsupportedOperationException("unhandled authenticator: " + authenticatorType);
        }

        return builder;

    }

    /**
     * The default tag is the Integer 0 for every position; because it is non-null,
     * getInputEditText always sets it on the field.
     */
    protected Object getInputTag(int position) {
        return 0;
    }

    /**
     * The default ignores position, so every field gets the authenticator type name as its hint.
     */
    protected String getInputHint(final AuthenticatorType authenticatorType,
                                  final int position) {
        return authenticatorType.name();
    }

    /**
     * The default ignores position, so every input is titled with the authenticator type name.
     */
    protected String getInputTitle(final AuthenticatorType authenticatorType,
                                   final int position) {
        return authenticatorType.name();
    }

    /**
     * Padding is applied on the left and right only; getDimension already yields pixels, so the
     * size is set with COMPLEX_UNIT_PX to avoid scaling it a second time.
     */
    private TextView getNewTextView(final String text, final int paddingResId, final int textSizeResId) {
        final int padding = getView().getResources().getDimensionPixelOffset(paddingResId);
        final TextView textView = new TextView(getView().getContext());
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getView().getResources().getDimension(textSizeResId));
        return textView;
    }


    private LinearLayout getContainerLayout() {
        final int padding = getView().getResources().getDimensionPixelOffset(R.dimen._ts_dimen_padding_5);
        final LinearLayout container = new LinearLayout(getView().getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(padding, padding, padding, padding);
        return container;
    }

    private EditText getInputEditText(final String hint, final Object tag) {
        final EditText input = new EditText(getView().getContext());
        input.setHint(hint);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Only this callback forwards, passing the edited field so an override can tell
                // inputs apart, for example by their tag.
                handleTextChanges(s, input);
            }
        });
        if (tag != null) {
            input.setTag(tag);
        }
        return input;
    }

    /**
     * Hook run after each edit of any input field; it does nothing by default.
     */
    protected void handleTextChanges(final Editable s, final EditText input) {

    }

    protected String getSubtitle() {
        return "";
    }

    /**
     * Returns one string per field, in the order of the inputs array, which is also the order in
     * which the fields were added.
     */
    private String[] getSubmittedTexts(final EditText[] inputs) {
        final String[] result = new String[inputs.length];
        for (int i = 0; i < result.length; ++i) {
            result[i] = inputs[i].getText().toString();
        }
        return result;
    }
}
