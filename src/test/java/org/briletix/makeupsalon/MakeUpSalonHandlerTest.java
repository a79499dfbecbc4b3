/*
 * Robolectric tests that post handler messages carrying a DialogMessage and check the visible
 * result through shadows: alert dialogs, toasts, started intents, banner visibility and process
 * kills.
 */
package org.briletix.makeupsalon;

import static org.briletix.makeupsalon.MakeUpSalonHandler.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MakeUpSalonHandlerTest {
    /**
     * JUnit makes a fresh instance for each test, so every test gets its own activity. setup()
     * runs the lifecycle, so onCreate has already created mHandler and mBanner.
     */
    MakeUpSalon activity = Robolectric.buildActivity(MakeUpSalon.class).setup().get();

    /**
     * The body doubles as an image path for the share test. Idling the main looper makes the
     * handler run before any assertion.
     */
    void send(int what) {
        DialogMessage msg = new DialogMessage();
        msg.title = "Exit";
        msg.body = "/a.jpg";
        activity.mHandler.obtainMessage(what, msg).sendToTarget();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idling after the click lets the button's listener finish, such as the kill or the store
     * intent.
     */
    AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void dialogCancelsOrExits() {
        send(SHOW_DIALOG);
        ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Exit", shown.getTitle());
        assertEquals("/a.jpg", shown.getMessage());
        // Cancel must close the dialog without killing the process. The second SHOW_DIALOG gives a
        // fresh dialog for the confirm path.
        assertFalse(click(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        send(SHOW_DIALOG);
        click(AlertDialog.BUTTON_POSITIVE);
        // ShadowProcess records killProcess instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void toastShowsBody() {
        send(SHOW_TOAST);
        assertEquals("/a.jpg", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsImage() {
        send(SHOW_SHARE_UI);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Joining the action and type lets one assertion check both.
        assertEquals(Intent.ACTION_SEND + " image/jpeg", share.getAction() + " " + share.getType());
        assertEquals("file:///a.jpg", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void buyOpensStorePage() {
        send(SHOW_BUY_UI);
        click(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void adsShowAndHide() {
        send(SHOW_ADMOB);
        assertEquals(View.VISIBLE, activity.mBanner.getVisibility());
        send(HIDE_ADMOB);
        assertEquals(View.GONE, activity.mBanner.getVisibility());
        // This message is queued without idling, so it runs on the same idle as the next send. The
        // test fails if a handler with no activity throws on SHOW_FS_AD.
        new MakeUpSalonHandler(null).sendEmptyMessage(SHOW_FS_AD);
        send(SHOW_FS_AD);
        // The full-screen placeholder is a plain Dialog, so ShadowDialog sees it rather than
        // ShadowAlertDialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
