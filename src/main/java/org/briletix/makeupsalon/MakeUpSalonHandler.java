/*
 * Turns messages posted to this handler into UI actions on a MakeUpSalon activity: dialogs,
 * toasts, a share chooser, a poster, and showing or hiding ads. The activity is held weakly, so
 * each message is dropped once the activity has been collected. The message code in what picks the
 * action. For dialog, toast and share codes, obj must be a DialogMessage whose title and body fill
 * the UI.
 */
package org.briletix.makeupsalon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;

import org.briletix.c2djnihelper.JniTestHelper;

public class MakeUpSalonHandler extends Handler {
    public static final int SHOW_DIALOG = 1;
    public static final int SHOW_TOAST = 2;
	public static final int SHOW_BUY_UI = 3;
    public static final int SHOW_SHARE_UI = 4;
    public static final int SHOW_ADMOB = 5;
    public static final int HIDE_ADMOB = 6;
    public static final int SHOW_FS_AD = 7;
    
    /**
     * A weak reference lets the activity be garbage-collected while messages are still queued;
     * get() then returns null.
     */
    WeakReference<MakeUpSalon> mActivity;

    protected MakeUpSalonHandler(MakeUpSalon activity) {
        mActivity = new WeakReference<MakeUpSalon>(activity);
    }
    
    /**
     * Returns null once the activity has been collected, so callers must check.
     */
    public Activity getmActivity() {
        return mActivity.get();
    }

    @Override
    public void handleMessage(Message msg) {
    	MakeUpSalon activity = mActivity.get();
    	if (activity == null) return;
    	// For SHOW_DIALOG, SHOW_TOAST and SHOW_SHARE_UI, msg.obj must be a DialogMessage or the
    	// cast throws ClassCastException.
    	switch (msg.what) {
        case SHOW_DIALOG:
            showDialogMsg(activity, (DialogMessage) msg.obj);
            break;
        case SHOW_TOAST:
            showToast(activity, (DialogMessage) msg.obj);
            break;
        case SHOW_BUY_UI:
            activity.showPoster();
            break;
        case SHOW_SHARE_UI:
            showShareUI(activity, (DialogMessage) msg.obj);
            break;
        case SHOW_ADMOB:
        	activity.showAd();
            break;
        case HIDE_ADMOB:
        	activity.hideAd();
            break;
        case SHOW_FS_AD:
        	activity.showFsAd();
            break;
        }

    	// Runs for every message while the activity lives, so unknown what values reach only this call.
    	super.handleMessage(msg);
    }

    private static void showShareUI(final Context context, final DialogMessage msg)
    {
    	// Create intent to show the chooser dialog
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/jpeg");
		// msg.body is read as a local file path, and the image is passed as a file Uri.
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(msg.body)));
        // The chooser lets the user pick among the apps that accept image/jpeg sends.
        context.startActivity(Intent.createChooser(shareIntent, "Share using"));
    }
    private static void showToast(final Context context, final DialogMessage msg)
    {
    	int duration = Toast.LENGTH_LONG;
    	Toast toast = Toast.makeText(context, msg.body, duration);
    	toast.show();
    }
    
    private static void showDialogMsg(final Context context, final DialogMessage msg)
    {
    	AlertDialog ad = new AlertDialog.Builder(context)
    	.setTitle(msg.title)
    	.setMessage(msg.body)
    	.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
        }
        })
        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                	dialog.dismiss();
                	// The dialog works as an exit confirmation: YES dismisses and then exits
                	// through the native helper, while CANCEL only dismisses.
                	JniTestHelper.exitApp();
                }
        })
        .create();

    	ad.show();
    }
}
