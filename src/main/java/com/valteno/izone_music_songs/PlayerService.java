package com.valteno.izone_music_songs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.util.Locale;

/**
 * Plays the app's tracks from its assets. The player lives here so that every PlayerActivity
 * instance sees the same one.
 */
public class PlayerService {

	private static final String CHANNEL_ID = "player";

	/** The player playing now; null when nothing has been started or after a stop. */
	public static MediaPlayer mediaPlayer;

	/** Returns false, with mediaPlayer left null, when the file can't be opened. */
	public static boolean startPlayer(Context context, String fileName) {
		stopPlayer(context);
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor afd = context.getAssets().openFd(fileName)) {
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.prepare();
		} catch (Exception e) {
			player.release();
			return false;
		}
		player.start();
		mediaPlayer = player;
		return true;
	}

	public static void stopPlayer(Context context) {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/** Tapping the notification brings the running player back, as the launcher does. */
	public static void playerNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));

		Intent intent = new Intent(context, PlayerActivity.class).setAction(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.mipmap.play)
				.setContentTitle(AppConstant.play_title)
				.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
				.build();
		notificationManager.notify(AppConstant.not_id, notification);
	}

	/** Minutes and seconds, e.g. 185000 gives "03:05". */
	public static String getTimeString(int millis) {
		int seconds = millis / 1000;
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
