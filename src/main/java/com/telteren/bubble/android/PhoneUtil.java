package com.telteren.bubble.android;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the SIM: its subscriber id and its operator.
 */
public class PhoneUtil {

    /**
     * The SIM's IMSI, or null without a SIM.
     */
    public static String getImsi(Context context) {
        return telephony(context).getSubscriberId();
    }

    /**
     * "1" China Unicom, "2" China Mobile, "3" China Telecom, "0" otherwise.
     */
    public static String getOperator(Context context) {
        String code = telephony(context).getSimOperator();
        if (code == null) {
            return "0";
        }
        switch (code) {
        case "46001":
        case "46006":
        case "46009":
            return "1";
        case "46000":
        case "46002":
        case "46004":
        case "46007":
        case "46008":
            return "2";
        case "46003":
        case "46005":
        case "46011":
            return "3";
        default:
            return "0";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
