package org.briletix.c2djnihelper;

import android.os.Process;

public class JniTestHelper {
    /** Ends the app once the player confirms the exit dialog. */
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
