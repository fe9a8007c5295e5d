package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for LoadingDialog (com.xiasuhuei321.loadingdialog): a plain cancelable dialog with one
 * line of text that shows the loading text, then the success or failed text; written from this
 * app's callers.
 */
public class LoadingDialog extends Dialog {

    /**
     * Kept for the callers; this dialog has no animation to speed up.
     */
    public enum Speed {
        SPEED_TWO
    }

    private final TextView textView;
    private String successText;
    private String failedText;

    public LoadingDialog(Context context) {
        super(context);
        textView = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        setContentView(textView);
    }

    public LoadingDialog setLoadingText(String text) {
        textView.setText(text);
        return this;
    }

    public LoadingDialog setSuccessText(String text) {
        successText = text;
        return this;
    }

    public LoadingDialog setFailedText(String text) {
        failedText = text;
        return this;
    }

    public LoadingDialog setLoadSpeed(Speed speed) {
        return this;
    }

    public void loadSuccess() {
        textView.setText(successText);
    }

    public void loadFailed() {
        textView.setText(failedText);
    }
}
