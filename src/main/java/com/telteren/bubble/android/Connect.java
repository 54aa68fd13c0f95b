/*
 * Passes the game's purchase requests to the GeUtl payment SDK and reports outcomes back through
 * NoticeDialog. sendMessage builds an order on the UI thread and hands it to GeUtl.gameProp. The
 * SDK calls m_propHandler, which posts the state string to m_handler as message 100. The handler
 * maps that state to toasts and to dialog.sendSuccess or sendFail, and reports successes to
 * UMGameAgent. activity, dialog and the order fields are static and shared by every instance, and
 * init must run before purchases so userData holds the IMSI.
 */
package com.telteren.bubble.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.umeng.analytics.game.UMGameAgent;

import java.util.UUID;

import nomel.moc.GeUtl;
import nomel.moc.GeUtl.OrderState;

public class Connect {
    private boolean debug = true;

    public Connect(NoticeDialog dialog) {
        // Writes the static field, so each new Connect replaces the dialog used by all instances
        // and by the handler.
        this.dialog = dialog;
    }

    public static Activity activity;
    private static NoticeDialog dialog;

    // 公司邮箱
    public final String email = "kefu@support.example";
    // 客服电话
    public final String phone = "400-000-0000";
    // 时间
    public final String time = "24小时";


    /* 购买 */
    public final String[] BUY_NAME = { "购买畅玩礼包", "购买彩虹", "购买钢球", "回复体力", "购买金币", "立即复活", "购买神秘宝箱", "特惠礼包", "通关礼包", "辅助线礼包",
            "获得炸弹", "幸运抽奖", "彩虹球出现几率的第三级强化", "横向闪电出现几率的第三级强化", "集气电球威力的第三级强化", "金币球面值的第三次强化", "彩虹球推动距离的第三次强化" };
    /**
     * Parsed as an int by sendMessage and divided by 100 on success. For example, "1000" becomes
     * 10.0, matching PAY_PRICE at the same index.
     */
    public final String[] BUY_PRICE = new String[] { "1000", "200", "400", "400", "400", "600", "1000", "800",
            "1000", "600", "400", "200", "800", "800", "800", "0", "0" };

    
    String PAY_STR = "点击确定需要信息费%1$s元，信息费由运营商\n代为收取，客服电话：400-000-0000";
    String PAY_STR3 = "点击领取需要信息费%1$s元，信息费由运营商\n代为收取，客服电话：400-000-0000";
    String PAY_STR1 = "全部领取需要信息费%1$s元，信息费由运营商\n代为收取，客服电话：400-000-0000";
    String PAY_STR2 = "点击继续需要信息费%1$s元，信息费由运营商\n代为收取，客服电话：400-000-0000";
    /**
     * Each of the 17 entries, one per buy index, puts a color tag before a template whose %1$s
     * takes the price.
     */
    public final String[] PAY_PRICE_MSG = new String[] { "[#785A46]" + PAY_STR3,

    "[#785A46]" + PAY_STR, "[#785A46]" + PAY_STR, "[#785A46]" + PAY_STR, "[#785A46]" + PAY_STR,
            "[#785A46]" + PAY_STR2, "[#785A46]" + PAY_STR3, "[#785A46]" + PAY_STR3, "[#785A46]" + PAY_STR1,
            "[#785A46]" + PAY_STR3, "[#785A46]" + PAY_STR, "[#785A46]" + PAY_STR, "[#785A46]" + PAY_STR,
            "[#785A46]" + PAY_STR, "[#785A46]" + PAY_STR, "[#785A46]" + PAY_STR, "[#785A46]" + PAY_STR, };
    public final String[] PAY_PRICE = new String[] { "10.0", "2.0", "4.0", "4.0", "4.0", "6.0", "10.0", "8.0", "10.0",
            "6.0", "4.0", "2.0", "8.0", "8.0", "8.0", "8.0", "8.0" };


    /**
     * May be called on any thread. It only forwards the state string, so the toasts and dialog
     * calls happen on m_handler's thread.
     */
    private static GeUtl.IPropHandler m_propHandler = new GeUtl.IPropHandler() {
        @Override
        public void onPropFinished(OrderState order) {
            Log.e("dynamic", "PropHandler onFinished :" + order.state());
            m_handler.sendMessage(m_handler.obtainMessage(100, order.state()));
        }
    };

    private static String orderNo;
    private static String orderPrice;
    private static String ordername;
    private static String userData;
    /**
     * Handler() binds to the Looper of the thread that creates it, which happens during class
     * initialization.
     */
    private static Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // 100 is the only code m_propHandler sends.
            if (100 == msg.what) {

                OrderState orderstate = OrderState.obtain((String) msg.obj);

                switch (orderstate) {
                case PARAM_ERR:
                    Toast.makeText(activity, "订单参数错误！！！", 20).show();
                    dialog.sendFail();
                    break;
                case USER_CANEL:
                    dialog.sendFail();
                    break;
                case NO_SIMCARD_ERR:
                    Toast.makeText(activity, "没插手机卡！！", 20).show();
                    dialog.sendFail();
                    break;
                case BAD_SIMCARD_ERR:
                    Toast.makeText(activity, "不能识别的手机卡!!", 20).show();
                    dialog.sendFail();
                    break;
                case NOT_CHINA_ERR:
                    dialog.sendFail();
                    break;
                case NO_NETWORK_ERR:
                    Toast.makeText(activity, "无网络连接", 20).show();
                    dialog.sendFail();
                    break;
                case BAD_NETWORK_ERR:
                    dialog.sendFail();
                    Toast.makeText(activity, "网络不给力", 20).show();
                    break;
                // Example: orderPrice "400" gives 4.0 for both amounts. Operator code "2" passes
                // 6, "3" passes 7, and "1" or any other code passes 5.
                case SUCCESS:
                    dialog.sendSuccess();
                    if ("1".equals(PhoneUtil.getOperator(activity))) { // 联通
                        UMGameAgent.pay(Double.parseDouble(orderPrice)/100, ordername, 1, Double.parseDouble(orderPrice)/100, 5);
                    } else if ("2".equals(PhoneUtil.getOperator(activity))) {
                        UMGameAgent.pay(Double.parseDouble(orderPrice)/100, ordername, 1, Double.parseDouble(orderPrice)/100, 6);
                    } else if ("3".equals(PhoneUtil.getOperator(activity))) { // 电信
                        UMGameAgent.pay(Double.parseDouble(orderPrice)/100, ordername, 1, Double.parseDouble(orderPrice)/100, 7);
                    }else{
                        UMGameAgent.pay(Double.parseDouble(orderPrice)/100, ordername, 1, Double.parseDouble(orderPrice)/100, 5);
                    }
                    break;
                case FAIL:
                    Toast.makeText(activity, "支付失败！！！", 20).show();
                    dialog.sendFail();
                    break;
                case UNKNOWN:
                    Toast.makeText(activity, "未知错误！！！", 20).show();
                    dialog.sendFail();
                    break;
                // States not listed reach neither sendSuccess nor sendFail.
                default:
                    break;
                }

            }

        }
    };

    /**
     * The time argument is not read. Each later order sends the IMSI stored in userData.
     */
    public void init(long time) {
        GeUtl.onEnterGame(activity);
         userData = PhoneUtil.getImsi(activity);
    }

    /**
     * buyIndex indexes BUY_PRICE and BUY_NAME and must be 0 to 16. Each call gets a new
     * 32-character order number, made from a UUID with its dashes removed.
     */
    public void sendMessage(final int buyIndex) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // These static fields are read later by the success branch in m_handler, so they
                // must still describe the order whose result arrives.
                orderNo = UUID.randomUUID().toString().replace("-", "");
                orderPrice = BUY_PRICE[buyIndex];
                ordername = BUY_NAME[buyIndex];
                // orderPrice is passed as an int, so "400" arrives as 400.
                GeUtl.gameProp(activity, null, Integer.parseInt(orderPrice), ordername, orderNo, userData, m_propHandler);
            }
        });
    }

    public void exit() {

    }

    /**
     * Builds a confirm dialog on the UI thread. Only the confirm button exits the game, and cancel
     * just closes the dialog.
     */
    public void exitGame() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("确定要退出游戏吗?");
                builder.setTitle(SFoxRes.getString(SFoxRes.getIdentifier("app_name", "string")));
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Runs the exit on the libGDX application thread instead of the Android UI
                        // thread.
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                Gdx.app.debug("Connect", "exit");
                                Gdx.app.exit();
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
    }


    /**
     * Another reporting path: it maps a boolean result to sendSuccess or sendFail, and its onInit
     * does nothing.
     */
    public final AllCallBack allCallBack = new AllCallBack() {
        
        @Override
        public void onPay(boolean status) {
            if (debug)
                Gdx.app.log("Connect", "AllBackBall  status " + status);
            if (status) {
                dialog.sendSuccess();
            } else {
                dialog.sendFail();
            }
        }

        @Override
        public void onInit(boolean status) {
        }
    };

}
