/*
 * Presents a pattern-drawing grid as the pattern authenticator's UI. The constructor inflates the
 * layout and wires the cancel button; startSession attaches it to the session's parent view and
 * builds the grid with the given dot counts, and endSession detaches it. promiseInput stores a
 * fresh future, which complete() fills once, from either a finished drawing or the cancel button.
 * Invalid-input errors mark the drawing wrong and take the default recovery at once.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PatternInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.control.PatternInputView;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.sdk.R;

import java.util.List;
import java.util.Map;

public class PatternAuthenticatorSession extends AAuthenticatorSessionBase<PatternInput> implements PatternInputView.Listener {
    private static final String TAG = PatternAuthenticatorSession.class.getName();

    private PatternInputView mPatternView;

    /**
     * Dot counts kept until startSession builds the grid: height is the vertical count, width the
     * horizontal.
     */
    private Integer gridHeight;
    private Integer gridWidth;

    private View mRootView;

    public PatternAuthenticatorSession(ViewGroup parent, Integer width, Integer height) {
        super(parent);
        gridHeight = height;
        gridWidth = width;
        // Inflated without a parent so startSession can add it to the session view and endSession
        // can remove it.
        mRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uihandler_pattern_auth, null);
        mPatternView = mRootView.findViewById(R.id.pattern_input_view);

        mRootView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes through complete(), so it has no effect when no future is pending or
                // a drawing already completed it.
                complete(InputOrControlResponse.<PatternInput>createControlResponse(ControlRequest.create(ControlRequestType.CancelAuthenticator)));
            }
        });

        LinearLayout patternContainerView = mRootView.findViewById(R.id.pattern_container_view);
        if (patternContainerView != null) {
            // The accessibility text receives height first, then width, as its format arguments.
            patternContainerView.setContentDescription(parent.getContext().getString(R.string.ts_authenticator_pattern_accessibility_description, height, width));
        }
    }

    @Override
    public void startSession(AuthenticatorDescription descr, AuthenticatorSessionMode mode, PolicyAction action, Map<String, Object> policySpecificProperties) {
        // Base setup runs first; then the root is attached and the dot counts are set before
        // build() creates the grid.
        super.startSession(descr, mode, action, policySpecificProperties);
        getView().addView(mRootView);
        mPatternView.setDotsVertical(gridHeight);
        mPatternView.setDotsHorizontal(gridWidth);
        mPatternView.setListener(this);
        mPatternView.build();
    }

    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError error, List<AuthenticationErrorRecovery> recoveryOptions, AuthenticationErrorRecovery defaultRecoveryOption) {
        // A rejected pattern is shown as wrong and answered with the default recovery straight
        // away, with no dialog; other errors use the base class handling.
        if (error.getErrorCode() == AuthenticationErrorCode.InvalidInput) {
            PromiseFuture<AuthenticationErrorRecovery, Void> promise = new PromiseFuture<>();
            mPatternView.setDisplayMode(PatternInputView.DisplayMode.Wrong);
            promise.complete(defaultRecoveryOption);
            return promise;
        } else {
            return super.promiseRecoveryForError(error, recoveryOptions, defaultRecoveryOption);
        }
    }

    @Override
    public void endSession() {
        super.endSession();
        // Removal is skipped when the root is not attached, such as when startSession never added
        // it.
        if (mRootView.getParent() != null) {
            getView().removeView(mRootView);
        }
    }

    /**
     * Future of the current input request; null when none is pending or it has already been
     * completed.
     */
    private PromiseFuture<InputOrControlResponse<PatternInput>, Void> mPromiseResult;

    @Override
    public PromiseFuture<InputOrControlResponse<PatternInput>, Void> promiseInput() {
        // Each call replaces the pending future; nothing is redrawn because the grid is already on
        // screen.
        mPromiseResult = new PromiseFuture<>();

        return mPromiseResult;
    }

    @Override
    public void onStartedPattern(PatternInputView patternView) {

    }

    @Override
    public void onDrawingComplete(PatternInputView patternView, PatternInputView.Result result) {
        // Correct is shown only when this drawing completed a pending future; a drawing after
        // completion leaves the display as it was.
        if (complete(InputOrControlResponse.createInputResponse(PatternInput.create(result.getPattern())))) {
            mPatternView.setDisplayMode(PatternInputView.DisplayMode.Correct);
        }
    }

    /**
     * Try to complete the session with the specified response. The first call to this method succeeds and returns true.
     * All subsequent calls (i.e. after the first call has been made) are failing with false result.
     */
    private boolean complete(final InputOrControlResponse<PatternInput> response) {
        // The field is cleared before posting, so a second call already sees null even though the
        // posted completion has not run; the future itself is completed from the root view's
        // message queue rather than inline.
        final PromiseFuture<InputOrControlResponse<PatternInput>, Void> promise = mPromiseResult;
        if (promise != null) {
            mPromiseResult = null;
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    promise.complete(response);
                }
            });
            return true;
        }
        Log.d(TAG, "complete() stopped due to promise being null.");
        return false;
    }
}
