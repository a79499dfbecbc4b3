/*
 * Ends the whole app by killing the current process from a static call.
 */
package org.briletix.c2djnihelper;

import android.os.Process;

public class JniTestHelper {
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
