/*
 * Drives purchases through Connect against the billing and analytics stubs, reading the outcome
 * from their logs, the latest toast and the latest dialog. launchWithSim sets up the simulated SIM
 * and starts the game before building each Connect. The billing stub's answer is static, so a test
 * that wants a paid order sets it and the @After method puts it back.
 */
package com.telteren.bubble.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import nomel.moc.GeUtl;
import nomel.moc.GeUtl.OrderState;

@RunWith(RobolectricTestRunner.class)
public class ConnectPurchaseTest {

    /**
     * The paid test expects this value in gameProp's log as the order's user data.
     */
    private static final String IMSI = "460031234567890";

    @After
    public void unpaid() {
        // GeUtl's answer outlives a test, so it goes back to the unpaid default; otherwise one
        // SUCCESS would make later valid orders succeed.
        GeUtl.setAnswer(OrderState.FAIL);
    }

    @Test
    public void paidPurchaseShowsSuccessAndRecordsThePayment() {
        Connect connect = launchWithSim(IMSI, "46003");
        GeUtl.setAnswer(OrderState.SUCCESS);

        connect.sendMessage(5);
        // Runs whatever the purchase left queued on the main looper before the assertions read the
        // toast, dialog and logs.
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> billing = ShadowLog.getLogsForTag("GeUtl");
        // gameProp logs after startCocoGame and onEnterGame, so the last GeUtl line is the order.
        String order = billing.get(billing.size() - 1).msg;
        // The order number must be 32 lowercase hex digits. Passing the line as the message shows
        // the actual order when the match fails.
        assertTrue(order, order.matches("gameProp 600 立即复活 [0-9a-f]{32} " + IMSI + " SUCCESS"));
        assertEquals("购买成功", notice());
        // The order's price of 600 is expected to reach analytics as 6.0, both as money and as
        // unit price, for a quantity of 1.
        assertTrue(AndroidLauncherTest.logged("UMGameAgent", "pay 6.0 立即复活 1 6.0 7"));
    }

    @Test
    public void failedPurchasesShowTheirToastAndTheFailureNotice() {
        Connect withoutSim = launchWithSim(null, "");
        withoutSim.sendMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没插手机卡！！", ShadowToast.getTextOfLatestToast());
        assertEquals("购买失败", notice());

        // Item 15 costs "0", which the billing SDK refuses.
        Connect connect = launchWithSim(IMSI, "46000");
        connect.sendMessage(15);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单参数错误！！！", ShadowToast.getTextOfLatestToast());
        assertEquals("购买失败", notice());
        // ShadowLog is reset between tests, so this covers every analytics line of both failed
        // purchases: neither may report a payment.
        assertTrue(ShadowLog.getLogsForTag("UMGameAgent").stream().noneMatch(item -> item.msg.startsWith("pay")));
    }

    @Test
    public void allCallBackReportsBothOutcomes() {
        Connect connect = launchWithSim(IMSI, "46000");

        // No looper idling is needed here, since runOnUiThread runs at once on the main thread,
        // which is where the test runs.
        connect.allCallBack.onPay(true);
        assertEquals("购买成功", notice());
        connect.allCallBack.onPay(false);
        assertEquals("购买失败", notice());
    }

    @Test
    public void operatorComesFromTheSimOperatorCode() {
        Context context = RuntimeEnvironment.getApplication();
        // For example, 46011 maps to "3". 31026 is not listed and "" is not null, so both fall to
        // the default "0".
        String[][] cases = { { "46009", "1" }, { "46007", "2" }, { "46011", "3" }, { "31026", "0" }, { "", "0" } };
        for (String[] operatorAndExpected : cases) {
            shadowOf(telephony()).setSimOperator(operatorAndExpected[0]);
            // The operator code is the failure message, so a failing case names itself.
            assertEquals(operatorAndExpected[0], operatorAndExpected[1], PhoneUtil.getOperator(context));
        }
    }

    /** Launches the game with the given SIM, then builds a Connect to it as the game would. */
    private static Connect launchWithSim(String imsi, String operator) {
        // A null subscriber id stands for a phone without a SIM, as PhoneUtil.getImsi's comment
        // has it.
        shadowOf(telephony()).setSubscriberId(imsi);
        shadowOf(telephony()).setSimOperator(operator);
        AndroidLauncherTest.launch();
        return new Connect(new NoticeDialog());
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String notice() {
        // This reads the newest dialog of the whole test, so each check must follow the purchase
        // it is about.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
