/*
 * Wraps an Android Dialog built from a Builder. Builder.build takes the context and content view,
 * and setOutsideTouchDismiss optionally changes the outside-touch rule. createPopupWindow creates
 * the dialog, which show and dismiss then drive.
 */
package com.ixreno.andabattery.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A dialog that shows one view. Touches outside it dismiss it unless the builder says otherwise.
 */
public class CustomDialog {

    private final Dialog mDialog;

    private CustomDialog(Builder builder) {
        mDialog = new Dialog(builder.context);
        // Android requires window features to be set before content, so this must stay ahead of
        // setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(builder.view);
        mDialog.setCanceledOnTouchOutside(builder.outsideTouchDismiss);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final View view;
        private boolean outsideTouchDismiss = true;

        private Builder(Context context, View view) {
            this.context = context;
            this.view = view;
        }

        public static Builder build(Context context, View view) {
            return new Builder(context, view);
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        /**
         * Each call creates a new Dialog from the builder's current settings.
         */
        public CustomDialog createPopupWindow() {
            return new CustomDialog(this);
        }
    }
}
