/*
 * Stand-in for the device's OpenGL ES binding (android-all's GLImpl is native). EGL10's constants
 * create one; it draws nothing.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {

    public GLImpl() {
    }
}
