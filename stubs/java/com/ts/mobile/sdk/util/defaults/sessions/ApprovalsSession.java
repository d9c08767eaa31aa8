// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.util.defaults.sessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the approvals in a dialog. Tapping one offers Approve and Deny; Done finishes the session.
 */
public class ApprovalsSession implements UIApprovalsSession {

    private final List<ManagedMobileApproval> mApprovals = new ArrayList<>();
    private ApprovalManagementSessionServices mServices;
    private ViewGroup mRootView;
    private AlertDialog mDialog;

    @Override
    public void setSessionApprovalsList(List<ManagedMobileApproval> approvals) {
        mApprovals.clear();
        mApprovals.addAll(approvals);
        if (mServices != null) {
            showApprovals();
        }
    }

    @Override
    public void startSession(ApprovalManagementSessionServices services, PolicyAction policyAction, Map<String, Object> clientContext) {
        mServices = services;
        mRootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(clientContext);
        showApprovals();
    }

    @Override
    public void endSession() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void showApprovals() {
        endSession();
        CharSequence[] titles = new CharSequence[mApprovals.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mApprovals.get(i).getApproval().getTitle();
        }
        mDialog = new AlertDialog.Builder(mRootView.getContext())
                .setTitle("Approvals")
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showApproval(mApprovals.get(which));
                    }
                })
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mServices.finishSession();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void showApproval(final ManagedMobileApproval approval) {
        mDialog = new AlertDialog.Builder(mRootView.getContext())
                .setTitle(approval.getApproval().getTitle())
                .setMessage(approval.getApproval().getDetails())
                .setPositiveButton("Approve", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mServices.approve(approval, null).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
                            @Override
                            public void onComplete(AuthenticationResult result) {
                                handled(approval);
                            }

                            @Override
                            public void onReject(AuthenticationError error) {
                                showApprovals();
                            }
                        });
                    }
                })
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mServices.deny(approval).addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                            @Override
                            public void onComplete(Boolean result) {
                                handled(approval);
                            }

                            @Override
                            public void onReject(AuthenticationError error) {
                                showApprovals();
                            }
                        });
                    }
                })
                .setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showApprovals();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void handled(ManagedMobileApproval approval) {
        mApprovals.remove(approval);
        showApprovals();
    }
}
