/*
 * Stand-in for the billing SDK. It logs the game's start, entry and exit (tag GeUtl) and checks
 * each order as the SDK would before paying; no payment is ever made, so a valid order ends FAIL
 * (unpaid) unless a test's own call to setAnswer says otherwise.
 */
package nomel.moc;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

public class GeUtl {

    private static final String TAG = "GeUtl";

    private static OrderState answer = OrderState.FAIL;

    public static void startCocoGame(Application application) {
        Log.i(TAG, "startCocoGame " + application.getPackageName());
    }

    public static void onEnterGame(Activity activity) {
        Log.i(TAG, "onEnterGame " + activity.getClass().getSimpleName());
    }

    public static void onExitGame(Activity activity) {
        Log.i(TAG, "onExitGame " + activity.getClass().getSimpleName());
    }

    public static void gameProp(Activity activity, String code, int price, String name, String orderNo,
            String userData, IPropHandler handler) {
        OrderState state;
        if (price <= 0 || TextUtils.isEmpty(name) || TextUtils.isEmpty(orderNo)) {
            state = OrderState.PARAM_ERR;
        } else if (TextUtils.isEmpty(userData)) {
            state = OrderState.NO_SIMCARD_ERR;
        } else {
            state = answer;
        }
        Log.i(TAG, "gameProp " + price + " " + name + " " + orderNo + " " + userData + " " + state);
        handler.onPropFinished(state);
    }

    /** For tests only: the answer that a valid order gets. */
    public static void setAnswer(OrderState state) {
        answer = state;
    }

    public interface IPropHandler {
        void onPropFinished(OrderState order);
    }

    public enum OrderState {
        PARAM_ERR, USER_CANEL, NO_SIMCARD_ERR, BAD_SIMCARD_ERR, NOT_CHINA_ERR, NO_NETWORK_ERR, BAD_NETWORK_ERR,
        SUCCESS, FAIL, UNKNOWN;

        public String state() {
            return name();
        }

        public static OrderState obtain(String state) {
            for (OrderState orderState : values()) {
                if (orderState.name().equals(state)) {
                    return orderState;
                }
            }
            return UNKNOWN;
        }
    }
}
