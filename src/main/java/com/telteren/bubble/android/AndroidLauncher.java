/*
 * Starts the game on Android and connects it to the payment and analytics SDKs. onCreate first
 * sets which pay points are shown, then starts the libGDX game. One NoticeDialog serves as both
 * the game's pay interface and the sink for Connect's results. Analytics, the payment connector
 * and the resource helper are initialized after that. The lifecycle overrides pass pause, resume
 * and destroy on to those SDKs.
 */
package com.telteren.bubble.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sfox.game.bubble.BubbleGameMain;
import com.umeng.analytics.game.UMGameAgent;

import nomel.moc.GeUtl;

public class AndroidLauncher extends AndroidApplication {

    /**
     * Compared with the current time in whole seconds (currentTimeMillis / 1000). preHandle also
     * copies it into ConfigParameter.desTime.
     */
    private long detTime = 2524582861L;
    /**
     * While false, preHandle ignores the clock and picks pos0 every time.
     */
    private boolean isHuoXing = false;
    private boolean isAddTimeLimit = true;
    private int[] pos0 = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    private int[] pos1 = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Keeps the screen awake while the game runs.
        config.useWakelock = true;

        /* 活性处理 */
        preHandle();

        initialize(new BubbleGameMain(), config);

        /**
         * 支付回调接口
         */
        NoticeDialog dialog = new NoticeDialog();
        // Connect reports results through sendSuccess and sendFail on this same dialog, so they
        // reach the object the game registered.
        BubbleGameMain.setPayInterface(dialog);

        UMGameAgent.init(this);

        Connect connect = new Connect(dialog);
        // Connect.activity is static and must be set before connect.init, which passes it to
        // GeUtl.onEnterGame and PhoneUtil.getImsi.
        Connect.activity = this;
        connect.init(0);

        SFoxRes.init(this);
    }

    /**
     * Trace: with isHuoXing false, SHOW_POS gets pos0. With it true, pos1 is chosen only once the
     * current second count is past detTime, and pos0 otherwise. It runs before initialize, so both
     * static values are already set when the game object is created.
     */
    private void preHandle() {
        /* 活性处理 */
        if (!isHuoXing) {
            ConfigParameter.getInstance().SHOW_POS = pos0;
        } else {

            // 已过活性时间
            if (System.currentTimeMillis() / 1000 > detTime) {
                ConfigParameter.getInstance().SHOW_POS = pos1;
            } else {
                ConfigParameter.getInstance().SHOW_POS = pos0;
            }
        }
        ConfigParameter.getInstance().desTime = detTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with GeUtl.onEnterGame, which Connect.init calls at startup.
        GeUtl.onExitGame(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        UMGameAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        UMGameAgent.init(this);
    }

}
