/*
 * Reports whether a purchase or an initialisation succeeded, as a boolean.
 */
package com.telteren.bubble.android;

public interface AllCallBack {

    void onPay(boolean status);

    void onInit(boolean status);
}
