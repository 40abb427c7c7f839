/*
 * Robolectric tests that drive PlayerActivity only through its views, menu and audio-focus
 * listener, then check the results in the static state it shares with PlayerService and
 * AppConstant, in the stored preferences, in the posted notification and in toasts. setUp gives
 * every track DURATION, so times, seek-bar ranges and end-of-track events are known in advance.
 * The tests call start() more than once to build fresh activity instances. Each new instance
 * shares the same preferences and static fields, which is how the tests check that last-listened
 * tracks and playback settings come back.
 */
package com.valteno.izone_music_songs;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	/**
	 * 185000 ms is 185 s, so PlayerService.getTimeString gives 185 / 60 = 3 and 185 % 60 = 5,
	 * which is "03:05", the finish label checked in the seek-bar test.
	 */
	private static final int DURATION = 185000;

	/**
	 * AppConstant keys its preferences by package name, so reading them through this context sees
	 * what the activity stored.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// The device's part: every track can be opened and lasts DURATION.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
	}

	/**
	 * setup() takes the activity through create, start, resume and visible, so its views are laid
	 * out and its listeners are set before any click.
	 */
	private static PlayerActivity start() {
		return Robolectric.buildActivity(PlayerActivity.class).setup().get();
	}

	/**
	 * The play/pause state is read from the drawable's source resource id, compared with
	 * R.mipmap.play or R.mipmap.pause.
	 */
	private static int startPauseIcon(PlayerActivity activity) {
		ImageButton button = activity.findViewById(R.id.imageButtonStartPause);
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static void tapSong(PlayerActivity activity, int position) {
		ListView list = activity.findViewById(R.id.listViewMain);
		// getChildAt needs the row to be laid out; a position past the visible rows would pass a
		// null view.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	private static boolean playing() {
		// The null check comes first because a stop, a failed open or a focus loss leaves
		// mediaPlayer null.
		return PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying();
	}

	private Notification notification() {
		// Null when nothing is posted under not_id or the notification was cancelled; pausing and
		// focus loss are expected to cancel it.
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(AppConstant.not_id);
	}

	/** Checking Autoplay next after Replay clears Replay, on screen and stored. */
	private void checkReplayThenAutoplayNext(Activity activity) {
		CheckBox replay = activity.findViewById(R.id.checkBoxReplay);
		// A click toggles the box, so this checks Replay and stores true.
		replay.performClick();
		assertTrue(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, app));
		// Checking Autoplay next makes the listener uncheck Replay, and Replay's own listener call
		// then stores false.
		click(activity, R.id.checkBoxAutoplayNext);
		assertFalse(replay.isChecked());
		assertFalse(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, app));
		assertTrue(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, app));
	}

	private static void assertAutoplayNextShown(PlayerActivity activity) {
		assertTrue(((CheckBox) activity.findViewById(R.id.checkBoxAutoplayNext)).isChecked());
		assertFalse(((CheckBox) activity.findViewById(R.id.checkBoxReplay)).isChecked());
	}

	@Test
	public void startShowsTheSongsAndReselectsTheLastListenedTrack() {
		PlayerActivity activity = start();

		ListView list = activity.findViewById(R.id.listViewMain);
		// Eighteen tracks, indices 0 to 17; index 0 is what play/pause starts with when nothing is
		// chosen.
		assertEquals(18, list.getAdapter().getCount());
		assertEquals("Buenos Aires", list.getAdapter().getItem(0));
		assertEquals("Neko ni Naritai", list.getAdapter().getItem(17));
		assertEquals("00:00", ((TextView) activity.findViewById(R.id.chronometer1_start)).getText().toString());
		assertEquals("00:00", ((TextView) activity.findViewById(R.id.chronometer2_finish)).getText().toString());
		assertEquals(R.mipmap.play, startPauseIcon(activity));
		assertEquals("Buenos Aires", activity.getTitle().toString());
		assertNull(ShadowToast.getLatestToast());

		tapSong(activity, 3);
		// The new instance reads the file name stored by the tap at index 3, shows its title and a
		// toast, but does not start it.
		PlayerActivity again = start();

		assertFalse(playing());
		assertEquals("Pick Me", again.getTitle().toString());
		assertEquals("Last listened: Pick Me", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playPauseButtonPlaysPausesAndResumesWithItsNotification() {
		PlayerActivity activity = start();

		click(activity, R.id.imageButtonStartPause);
		assertTrue(playing());
		assertEquals("buenos_aires.mp3", AppConstant.play_url);
		assertEquals(R.mipmap.pause, startPauseIcon(activity));
		assertEquals("Buenos Aires", shadowOf(notification()).getContentTitle().toString());
		Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
		assertEquals(PlayerActivity.class.getName(), tap.getComponent().getClassName());

		click(activity, R.id.imageButtonStartPause);
		// A pause keeps the same player object, so isPlaying is read directly; only a stop clears
		// it.
		assertFalse(PlayerService.mediaPlayer.isPlaying());
		assertEquals(R.mipmap.play, startPauseIcon(activity));
		assertNull(notification());

		click(activity, R.id.imageButtonStartPause);
		assertTrue(playing());
		assertEquals(R.mipmap.pause, startPauseIcon(activity));
	}

	@Test
	public void tappingASongPlaysItShowsTheFullPageAdOnceAndTappingItAgainStopsIt() {
		PlayerActivity activity = start();
		InterstitialAd fullPageAd = ReflectionHelpers.getField(activity, "facebookInterstitialAd");
		// show() clears the loaded flag, so false after the first tap proves the full-page ad was
		// shown.
		assertTrue(fullPageAd.isAdLoaded());

		tapSong(activity, 3);
		MediaPlayer first = PlayerService.mediaPlayer;
		assertTrue(playing());
		assertEquals("pikc_me.mp3", AppConstant.play_url);
		assertEquals("Pick Me", activity.getTitle().toString());
		assertEquals(3, ((ListView) activity.findViewById(R.id.listViewMain)).getSelectedItemPosition());
		assertEquals("pikc_me.mp3", AppConstant.getPrefText("lastListenedMediaName", app));
		assertFalse(fullPageAd.isAdLoaded());

		tapSong(activity, 5);
		assertNotSame(first, PlayerService.mediaPlayer);
		assertEquals("violeta.mp3", AppConstant.play_url);

		// Tapping the row already playing stops it instead of restarting it.
		tapSong(activity, 5);
		assertNull(PlayerService.mediaPlayer);
		assertEquals(R.mipmap.play, startPauseIcon(activity));
	}

	@Test
	public void nextAndPreviousWrapAtBothEnds() {
		PlayerActivity activity = start();

		// From index 0, Previous wraps to 17; Next from 17 wraps to 0, and a second Next gives
		// index 1.
		click(activity, R.id.imageButtonPrevious);
		assertEquals("neko_ni_naritai.mp3", AppConstant.play_url);
		assertTrue(playing());

		click(activity, R.id.imageButtonNext);
		assertEquals("buenos_aires.mp3", AppConstant.play_url);
		click(activity, R.id.imageButtonNext);
		assertEquals("vampire.mp3", AppConstant.play_url);
		assertEquals("Vampire", activity.getTitle().toString());
	}

	@Test
	public void endOfATrackReplaysPlaysTheNextOrARandomOne() {
		PlayerActivity activity = start();
		click(activity, R.id.checkBoxReplay);
		click(activity, R.id.imageButtonStartPause);
		MediaPlayer first = PlayerService.mediaPlayer;

		// Advancing the clock by one full DURATION ends the track and fires its completion
		// handling; with Replay on, a new player plays the same file.
		ShadowLooper.idleMainLooper(DURATION, MILLISECONDS);
		assertNotSame(first, PlayerService.mediaPlayer);
		assertEquals("buenos_aires.mp3", AppConstant.play_url);
		assertTrue(playing());

		// Checking Autoplay next also clears Replay; Previous moves from 0 to 17, so the next
		// track after completion wraps to index 0.
		click(activity, R.id.checkBoxAutoplayNext);
		click(activity, R.id.imageButtonPrevious);
		ShadowLooper.idleMainLooper(DURATION, MILLISECONDS);
		assertEquals("buenos_aires.mp3", AppConstant.play_url);
		assertTrue(playing());

		// This click unchecks Autoplay next, leaving neither setting on, so the next track is
		// random and is only checked to be one of the list's files.
		click(activity, R.id.checkBoxAutoplayNext);
		first = PlayerService.mediaPlayer;
		ShadowLooper.idleMainLooper(DURATION, MILLISECONDS);
		assertNotSame(first, PlayerService.mediaPlayer);
		assertTrue(AppConstant.mediaName.contains(AppConstant.play_url));
		assertTrue(playing());
	}

	@Test
	public void replayAndAutoplayNextExcludeEachOtherAndComeBackAtTheNextStart() {
		checkReplayThenAutoplayNext(start());

		assertAutoplayNextShown(start());
	}

	@Test
	public void seekBarAndTimeLabelsFollowThePlayerAndTouchingTheBarSeeks() {
		PlayerActivity activity = start();
		SeekBar seekBar = activity.findViewById(R.id.seekBar1_music);
		click(activity, R.id.imageButtonStartPause);
		assertEquals(DURATION, seekBar.getMax());
		assertEquals("03:05", ((TextView) activity.findViewById(R.id.chronometer2_finish)).getText().toString());

		ShadowLooper.idleMainLooper(2000, MILLISECONDS);
		// After 2000 ms the bar's progress equals the player's position, and the start label shows
		// 2 s as "00:02".
		assertEquals(PlayerService.mediaPlayer.getCurrentPosition(), seekBar.getProgress());
		assertEquals("00:02", ((TextView) activity.findViewById(R.id.chronometer1_start)).getText().toString());

		seekBar.setProgress(60000);
		long now = SystemClock.uptimeMillis();
		// Only the touch release makes the player seek to the bar's progress; idling runs any work
		// this posts before the position is read.
		seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		ShadowLooper.idleMainLooper();
		assertEquals(60000, PlayerService.mediaPlayer.getCurrentPosition());
	}

	@Test
	public void losingAudioFocusStopsPlayback() {
		PlayerActivity activity = start();
		click(activity, R.id.imageButtonStartPause);

		AudioManager audioManager = app.getSystemService(AudioManager.class);
		// A transient focus loss stops and releases the player rather than pausing it.
		shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);

		assertNull(PlayerService.mediaPlayer);
		assertEquals(R.mipmap.play, startPauseIcon(activity));
		assertNull(notification());
	}

	@Test
	public void settingsOpensFromTheMenuAndItsChangesReachThePlayer() {
		// The controller is kept so the same instance can be stopped while settings are open, then
		// resumed.
		ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class).setup();
		shadowOf(player.get()).clickMenuItem(R.id.settings);
		Intent intent = shadowOf(player.get()).getNextStartedActivity();
		assertEquals(AppSetting.class.getName(), intent.getComponent().getClassName());

		player.pause().stop();
		checkReplayThenAutoplayNext(Robolectric.buildActivity(AppSetting.class, intent).setup().get());

		// Resuming re-reads the stored settings, so the boxes changed on the settings screen show
		// on the player.
		player.restart().resume();
		assertAutoplayNextShown(player.get());
	}

	@Test
	public void storagePermissionIsAskedOnlyWhenNotGranted() {
		PlayerActivity activity = start();
		// Neither storage permission is granted at first, so both are requested together.
		assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// With both permissions granted, verifyStoragePermissions finds nothing missing and
		// requests nothing.
		assertNull(shadowOf(start()).getLastRequestedPermission());
	}

	@Test
	public void bannerShowsAndNoAdIsMadeOnceAdsAreRemoved() {
		LinearLayout container = start().findViewById(R.id.linearLayoutPlayerAdView);
		assertEquals(1, container.getChildCount());
		// The loaded banner sets its text to "Ad", which shows it was loaded and not only added.
		assertEquals("Ad", ((AdView) container.getChildAt(0)).getText().toString());

		// The flag is stored under the key "areAdsRemoved" directly; after that, no banner is
		// added, no full-page ad field is set, and tapping a song still plays.
		AppConstant.putPref("areAdsRemoved", true, app);
		PlayerActivity activity = start();
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.linearLayoutPlayerAdView)).getChildCount());
		assertNull(ReflectionHelpers.getField(activity, "facebookInterstitialAd"));
		tapSong(activity, 2);
		assertTrue(playing());
	}

	@Test
	public void aTrackThatCannotBeOpenedShowsFileNotFoundAndPlaysNothing() {
		// A provider that returns null makes opening fail, so startPlayer releases the player,
		// returns false and leaves mediaPlayer null.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
		PlayerActivity activity = start();

		click(activity, R.id.imageButtonStartPause);

		assertNull(PlayerService.mediaPlayer);
		assertEquals("The file could not be opened.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.mipmap.play, startPauseIcon(activity));
	}
}
