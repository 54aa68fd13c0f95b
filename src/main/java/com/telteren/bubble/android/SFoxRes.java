/*
 * Resolves resources through a static Context that init must set before either lookup, or the
 * lookup throws a NullPointerException; names are searched in this app's own package.
 */
package com.telteren.bubble.android;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class SFoxRes {

    private static Context context;

    public static void init(Context context) {
        SFoxRes.context = context;
    }

    /**
     * Android gives 0 when no resource has that name and type.
     */
    public static int getIdentifier(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(int id) {
        return context.getString(id);
    }
}
