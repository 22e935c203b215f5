/*
 * Init stores the application context and the launch extras, then asks the push service to
 * register. That context is what AddEndpointRecordToDB and isTypeBlock use later.
 * generateNotification posts a notification whose tap and dismiss go to LaunchPushService and
 * DeletePushService. LaunchAppFromPN starts the game with LAUNCH_GAME set, which is the mark Init
 * looks for. The push database is one lazily opened PushDBHandler shared through getPushDBHandler.
 */
package com.solsatra.android.library.PushNotification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gcm.GCMRegistrar;
import com.solsatra.android.library.GCMIntentService;
import com.solsatra.android.library.R;

/**
 * The push side of the game: registration with the push service, the push notifications, the
 * launch of the game from one, and the push data given to the native side.
 */
public class SimplifiedAndroidUtils
{
	/** Put by LaunchAppFromPN into the data of a game launched from a push notification. */
	static final String LAUNCH_GAME = "pn_launch_game";
	/**
	 * FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_UPDATE_CURRENT
	 * puts the newest extras into an existing PendingIntent with the same request code.
	 */
	private static final int PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

	static Context mContext = null;
	static boolean mTokenReady = false;
	/** The data of the push notification that launched the game, else null. */
	public static Bundle mData = null;
	public static boolean shouldResetPNTracking = false;
	public static PushDBHandler mPushDBHandler = null;

	/**
	 * The icon and sound flags only take effect when the named resource exists in the package. An
	 * unknown name falls back silently to the default.
	 */
	public static boolean useCustomIcon = false;
	public static String CustomIconName = null;
	public static boolean useCustomImage = false;
	public static String CustomImageName = null;
	public static boolean useCustomSound = false;
	public static String CustomSoundName = null;

	public static native void nativeSendRegistrationData(String registrationId);
	public static native void nativeResetPNDataTracking();
	public static native void nativeSendPNDataToTracking(int launchedFromPush, String subject);

	public static void Init(Activity activity)
	{
		mContext = activity.getApplicationContext();
		Bundle extras = activity.getIntent().getExtras();
		// The whole extras bundle is kept only when it holds LAUNCH_GAME, as LaunchAppFromPN adds
		// it. A normal launch leaves mData null.
		mData = (extras != null && extras.containsKey(LAUNCH_GAME)) ? extras : null;
		shouldResetPNTracking = (mData != null);
		// Registration is requested at every Init, with the sender ids that GCMIntentService
		// returns.
		GCMRegistrar.register(mContext, new GCMIntentService().getSenderIds());
	}

	public static void setTokenReady()
	{
		mTokenReady = true;
	}

	static PushDBHandler getPushDBHandler(Context context)
	{
		// The handler is created once on the application context and opened at once, so callers
		// always get one that is ready for queries.
		if (mPushDBHandler == null)
		{
			mPushDBHandler = new PushDBHandler(context.getApplicationContext());
			mPushDBHandler.open();
		}
		return mPushDBHandler;
	}

	public static void AddEndpointRecordToDB(String token)
	{
		// With a null mContext, as before Init, the first call fails with NullPointerException,
		// unless the handler already exists.
		getPushDBHandler(mContext).addEndpoint(token);
	}

	public static void BackupDatabase()
	{
		// This reads the field directly, so getPushDBHandler must have created the handler first.
		// Otherwise the call throws NullPointerException.
		mPushDBHandler.backup();
	}

	/** A type is blocked once the player has turned it off in the push settings. */
	public static boolean isTypeBlock(String type)
	{
		// Before Init, mContext is null and no type counts as blocked.
		return mContext != null && Prefs.isTypeBlock(mContext, type);
	}

	/** The intent that opening the notification sends: LaunchPushService with the push data. */
	public static Intent getLaunchIntent(Context context, String message, String type, String url, Bundle extras)
	{
		// The type is added after the extras, so it overrides any "type" key the extras already
		// carry.
		return new Intent(context, LaunchPushService.class).putExtras(extras).putExtra("type", type);
	}

	/**
	 * Shows the push: one notification per push id (or local id), quiet during the do-not-disturb
	 * hours; opening it sends launchIntent, dismissing it starts DeletePushService.
	 */
	public static void generateNotification(Context context, String message, String title, String type, Intent launchIntent, Bundle extras)
	{
		// The notification id is the push's "id", else its local "lID", else the message text,
		// hashed as a string. Example: id 42 and id "42" both give "42".hashCode(), so a new push
		// with that id replaces the one shown.
		Object key = extras.containsKey("id") ? extras.get("id") : extras.containsKey("lID") ? extras.get("lID") : message;
		int id = String.valueOf(key).hashCode();
		// Quiet time means no sound and, on Android 8 and later, a low-importance channel.
		boolean quiet = DontDisturbPolicy.isDontDisturbeTime(context);
		Resources res = context.getResources();
		String pkg = context.getPackageName();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Uri sound = null;
		// The custom sound is used only outside quiet time, and only when the raw resource exists,
		// since getIdentifier returns 0 when it does not.
		if (useCustomSound && !quiet && res.getIdentifier(CustomSoundName, "raw", pkg) != 0)
			sound = Uri.parse("android.resource://" + pkg + "/" + res.getIdentifier(CustomSoundName, "raw", pkg));
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// A channel's sound and importance cannot change once created, so each combination
			// gets its own id. Quiet pushes use pn_quiet, a custom sound uses pn_ plus its name,
			// and all others use pn.
			String channelId = quiet ? "pn_quiet" : sound != null ? "pn_" + CustomSoundName : "pn";
			NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.atlas_app_name),
				quiet ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT);
			if (sound != null)
				channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
			// Creating a channel that already exists is allowed, and its sound and importance stay
			// as first created.
			manager.createNotificationChannel(channel);
			builder = new Notification.Builder(context, channelId);
		}
		else
		{
			// Before Android 8, sound is set per notification: the custom sound, else the default
			// sound, and none in quiet time.
			builder = new Notification.Builder(context);
			if (sound != null)
				builder.setSound(sound);
			else if (!quiet)
				builder.setDefaults(Notification.DEFAULT_SOUND);
		}
		// Both PendingIntents use the notification id as their request code but target different
		// services, so they never replace each other. A later push with the same id refreshes both
		// with its extras.
		builder.setSmallIcon(R.drawable.pn_status_icon)
			.setContentTitle(title)
			.setContentText(message)
			.setAutoCancel(true)
			.setContentIntent(PendingIntent.getService(context, id, launchIntent, PENDING_FLAGS))
			.setDeleteIntent(PendingIntent.getService(context, id, new Intent(context, DeletePushService.class).putExtras(extras), PENDING_FLAGS));
		// getIdentifier is called twice, once to check that the drawable exists and once to decode
		// it.
		if (useCustomIcon && res.getIdentifier(CustomIconName, "drawable", pkg) != 0)
			builder.setLargeIcon(BitmapFactory.decodeResource(res, res.getIdentifier(CustomIconName, "drawable", pkg)));
		// The big picture is shown only when RemoteImageManager reports its asset present locally.
		// GetAsset then supplies the bitmap.
		if (useCustomImage && RemoteImageManager.GetLocalAsset(context))
			builder.setStyle(new Notification.BigPictureStyle().bigPicture(RemoteImageManager.GetAsset()));
		// Posting with an id already shown replaces that notification.
		manager.notify(id, builder.build());
	}

	/** Starts the named activity of the named package with the push data, marked as launched from a push. */
	public static void LaunchAppFromPN(Context context, Intent intent, String packageName, String activityName)
	{
		// The activity name is relative to the package. Example: package com.x with activity Main
		// gives the class com.x.Main.
		Intent launch = new Intent().setClassName(packageName, packageName + "." + activityName);
		if (intent.getExtras() != null)
			launch.putExtras(intent.getExtras());
		// Init looks for this marker to keep the extras as push data.
		launch.putExtra(LAUNCH_GAME, "1");
		// Starting an activity from a context that is not an activity, such as a service's,
		// requires NEW_TASK.
		launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(launch);
	}

	/** Clears the stack of shown pushes: every push notification still shown goes. */
	public static void LaunchPNClearStack(Context context, Intent intent)
	{
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
}
