/*
 * Collects answers to one step's security questions in a multiline dialog with one field per
 * question. The per-position hooks supply each field's title, hint and tag, plus a subtitle
 * listing the answer rules. On submit, prepareQuestionAndAnswerList validates the answers. A
 * non-empty result resolves the promise with the answers, while an empty one rebuilds the dialog
 * for the same step. promiseInput must run before the user submits or cancels, because both
 * callbacks complete mPromise.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.SecurityQuestion;
import com.ts.mobile.sdk.SecurityQuestionAndAnswer;
import com.ts.mobile.sdk.SecurityQuestionAnswer;
import com.ts.mobile.sdk.SecurityQuestionAnswersInputResponse;
import com.ts.mobile.sdk.SecurityQuestionInputResponse;
import com.ts.mobile.sdk.SecurityQuestionStepDescription;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.sdk.R;

import java.util.ArrayList;

public class SecurityQuestionsAuthenticatorSession
        extends AMultilineTextualMultiInputAuthenticationSessionBase
        <SecurityQuestionInputResponse, SecurityQuestionStepDescription> {

    private SecurityQuestionStepDescription mStepDescription;

    private PromiseFuture<InputOrControlResponse<SecurityQuestionInputResponse>, Void> mPromise;

    private AlertDialog mDialog;

    public SecurityQuestionsAuthenticatorSession(ViewGroup rootView) {
        super(rootView);
    }

    @Override
    public void setInputStep(
            final Integer stepNumber,
            final Integer stepsCount,
            final SecurityQuestionStepDescription stepDescription) {

        mStepDescription = stepDescription;


        // Not cancelable, so back or outside touches cannot close it; only the submit or cancel
        // callbacks end it.
        mDialog = getInputForTextualAuthenticatorBuilder(AuthenticatorType.Questions,
                mStepDescription.getSecurityQuestions().size(),
                new AMultilineTextualAuthenticatorSession.OnMultilineInputTextListener() {
                    @Override
                    public void onSecretSubmitted(String answers[]) {

                        ArrayList<SecurityQuestionAndAnswer> questions = prepareQuestionAndAnswerList(answers);

                        if (questions.size() > 0) {

                            mPromise.complete(InputOrControlResponse.createInputResponse(
                                    SecurityQuestionAnswersInputResponse.createSecurityQuestionAnswersInputResponse(questions)));

                        } else {

                            // An empty list means too few valid answers. A fresh dialog for the
                            // same step is shown, and mPromise stays pending for the next
                            // submission.
                            setInputStep(stepNumber, stepsCount, stepDescription);
                        }

                    }

                    @Override
                    public void onCancelSelected() {
                        // Cancel resolves the promise with a CancelAuthenticator control request
                        // instead of answers.
                        mPromise.complete(InputOrControlResponse.createControlResponse(
                                ControlRequest.create(ControlRequestType.CancelAuthenticator)));
                    }
                }).setCancelable(false).show();
    }

    @Override
    public PromiseFuture<InputOrControlResponse<SecurityQuestionInputResponse>, Void> promiseInput() {
        mPromise = new PromiseFuture<>();

        return mPromise;
    }

    @Override
    protected Object getInputTag(int pos) {
        return mStepDescription.getSecurityQuestions().get(pos);
    }

    @Override
    protected String getInputTitle(AuthenticatorType title, int pos) {
        SecurityQuestion question = mStepDescription.getSecurityQuestions().get(pos);

        boolean answered = question.getAnswered();

        // Questions that already have a stored answer are prefixed so the user knows they are
        // re-answering.
        String answeredMark = answered ? "*Answer again:* " : "";

        return answeredMark + question.getSecurityQuestionText();
    }

    @Override
    protected String getInputHint(AuthenticatorType title, int pos) {
        return getView().getResources().getString(R.string.ts_authenticator_security_questions_answer_here);
    }

    @Override
    protected String getSubtitle() {
        // A single question gets no subtitle. Otherwise the rule text is filled with min answers,
        // question count, min length and max length, in that order.
        if (mStepDescription.getSecurityQuestions().size() > 1) {
            return getView().getResources().
                    getString(R.string.ts_authenticator_security_questions_answer,
                            mStepDescription.getMinAnswersNeeded(),
                            mStepDescription.getSecurityQuestions().size(),
                            mStepDescription.getMinAnswerLength(),
                            mStepDescription.getMaxAnswerLength());

        }

        return "";
    }

    /**
     * answers[pos] pairs with question pos, so the array must not be longer than the question
     * list.
     */
    private ArrayList<SecurityQuestionAndAnswer> prepareQuestionAndAnswerList(String answers[]) {

        ArrayList<SecurityQuestionAndAnswer> result = new ArrayList<>();

        int validAnwsers = 0;
        for (int pos = 0; pos < answers.length; pos++) {

            // Lengths are measured after trimming. Stored answers are lowercased, so "  Blue " is
            // sent as "blue" with length 4.
            String originString = answers[pos].trim().toLowerCase();
            int l = originString.length();

            SecurityQuestion question = mStepDescription.getSecurityQuestions().get(pos);

            // Removal applies only to answered questions; "remove" on an unanswered one falls
            // through as an ordinary 6-character answer. Removals do not count toward
            // validAnwsers.
            if (originString.equals("remove") && question.getAnswered()) { //handling answer removal

                result.add(SecurityQuestionAndAnswer.createAnswerRemovalRequest(question));
            } else if (l == 0) { //skipping unanswered question

                continue;
            } else if (l < mStepDescription.getMinAnswerLength() || l > mStepDescription.getMaxAnswerLength()) {

                // An out-of-range answer is dropped with a toast, but the remaining answers are
                // still processed.
                Toast.makeText(getView().getContext(), String.format("Question '%s' is too short/long",
                        question.getSecurityQuestionText()), Toast.LENGTH_SHORT).show();
                continue;
            } else { //adding regular text answer
                result.add(SecurityQuestionAndAnswer.createAnswerToQuestion(question,
                        SecurityQuestionAnswer.createWithText(originString)));

                validAnwsers++;
            }
        }


        // Example with min 2: answers "blue", "" and "remove" (on an answered question) give
        // validAnwsers 1, so the whole list, removal included, is discarded.
        if (validAnwsers < mStepDescription.getMinAnswersNeeded()) {

            Toast.makeText(getView().getContext(), String.format("Not enough answers provided"), Toast.LENGTH_SHORT).show();
            result = new ArrayList<>();
        }

        return result;
    }
}
