/*
 * Turns purchase outcomes into a one-button message dialog. Both outcomes go through show, which
 * posts the dialog to Connect.activity's UI thread, so Connect.activity must be set before either
 * outcome is reported.
 */
package com.telteren.bubble.android;

import android.app.AlertDialog;

import com.sfox.game.bubble.PayInterface;

/**
 * Tells the player how a purchase ended, on Connect.activity's UI thread.
 */
public class NoticeDialog implements PayInterface {

    @Override
    public void sendSuccess() {
        show("购买成功");
    }

    @Override
    public void sendFail() {
        show("购买失败");
    }

    private void show(final String message) {
        // Posting lets callers report from any thread; the button has no listener, so pressing it
        // only dismisses the dialog.
        Connect.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(Connect.activity).setMessage(message).setPositiveButton("确定", null)
                        .create().show();
            }
        });
    }
}
