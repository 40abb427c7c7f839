/*
 * Runs the music player screen: it fills the shared song lists, shows them in a list, and drives
 * playback through the static player that PlayerService holds. Buttons, list taps and the
 * completion callback all work the same way: they set AppConstant.play_title and play_url to a
 * pair from the parallel lists mediaTitle and mediaName, then call playNewFile, which starts the
 * player and refreshes the icon, notification, time bar and list highlight. Replay and
 * autoplay-next are stored as preferences and kept mutually exclusive by the checkbox listeners.
 * Audio focus is requested on create and any loss stops playback.
 */
package com.valteno.izone_music_songs;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

public class PlayerActivity extends Activity implements AudioManager.OnAudioFocusChangeListener{

	/**
	 * Shared by every instance and used only by the static progress updater, which reposts itself
	 * here once per second while playing.
	 */
	private static final Handler handler = new Handler();	
	
	ImageButton imageButtonStartPause, imageButtonNext, imageButtonPrevious;
	/**
	 * These are static because the static updateMP3TimeBar() and startPlayerProgressUpdater() write
	 * to them. They always point at the views of the most recently created activity.
	 */
	private static SeekBar seekBar_progress;
	/**
	 * Start shows the elapsed time and finish shows the total length; both are set as text by the
	 * static time-bar methods rather than run as timers.
	 */
	private static Chronometer startChronometer, finishChronometer;
	ListView listViewMain;
	MainAdapter adapter;
	/**
	 * Only one of the two may be checked; the listeners below uncheck the other and write both
	 * states to preferences.
	 */
	CheckBox checkBoxAutoplayNext, checkBoxReplay; 

	
	private AdView facebookBannerAd;
	private InterstitialAd facebookInterstitialAd;

	
	private AudioManager audioManager;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
	
		// Must run after setContentView, because the banner is added to a layout found in the
		// inflated view.
		initAdsConfig();

		
		// Fills the song lists and resets play_title and play_url to the last played song, so the
		// adapter and the restore code below see a full list.
		mainList();
		

		
		imageButtonStartPause = findViewById(R.id.imageButtonStartPause);
		imageButtonNext = findViewById(R.id.imageButtonNext);
		imageButtonPrevious = findViewById(R.id.imageButtonPrevious);
		
		seekBar_progress = findViewById(R.id.seekBar1_music);
		startChronometer = findViewById(R.id.chronometer1_start);
		finishChronometer = findViewById(R.id.chronometer2_finish);
		// The listener seeks on touch only; the SeekBar itself has no change listener.
		seekBar_progress.setOnTouchListener(listenerTouchSeekBarProgress);
	
			
		checkBoxReplay = findViewById(R.id.checkBoxReplay);
		checkBoxReplay.setOnCheckedChangeListener(listenerCheckBoxReplay);
		checkBoxAutoplayNext = findViewById(R.id.checkBoxAutoplayNext);
		// Both listeners are attached before the stored states are applied, so each setChecked
		// below also runs its listener and rewrites preferences.
		checkBoxAutoplayNext.setOnCheckedChangeListener(listenerCheckBoxAutoplayNext);				
		// When both preferences are true, autoplay wins: replay is checked first, then the second
		// block unchecks it and checks autoplay.
		try {
			if (AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext()))
				checkBoxReplay.setChecked(true);
			if (AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())){
				checkBoxReplay.setChecked(false);
				AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
				checkBoxAutoplayNext.setChecked(true);
				AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
			}
		} catch (Exception e) {e.printStackTrace();}
				
		imageButtonStartPause.setOnClickListener(listenerStartPause);
		imageButtonPrevious.setOnClickListener(listenerPrevious);
		imageButtonNext.setOnClickListener(listenerNext);
	
		listViewMain = findViewById(R.id.listViewMain);
		adapter = new MainAdapter(PlayerActivity.this, AppConstant.mediaTitle);
		listViewMain.setAdapter(adapter);
		listViewMain.setOnItemClickListener(listenerListView);
		
		if (AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())){
			AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
			AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
		}
	
		initAudioManager();
		
		// The last played title is stored under the package name as key by playNewFile.
		String last = AppConstant.getPrefText(getPackageName(), getApplicationContext());
		
		if (last != null && !last.equalsIgnoreCase("yeni")){
			// A title not in the list gives indexOf -1, so idx becomes 0; a found title at index 3
			// scrolls to position 4.
			int idx = AppConstant.mediaTitle.indexOf(last)+1;
			// Posted so the scroll runs after the list has been laid out with its adapter.
			listViewMain.post(new Runnable() {@Override public void run() {listViewMain.smoothScrollToPosition(idx);}});
			Toast.makeText(getApplicationContext(), getString(R.string.last_listened)+" "+last, Toast.LENGTH_LONG).show();
		}
		
		
		
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Re-reads the player's duration into the static views, which may belong to a newer
		// activity than the one that last set them.
		updateMP3TimeBar();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The play/pause icon follows the actual player state, since playback may have been paused
		// or stopped while this screen was hidden.
		if (PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying()){
			imageButtonStartPause.setImageResource(R.mipmap.pause);
		}else{			
			imageButtonStartPause.setImageResource(R.mipmap.play);
			
			// When nothing plays, the notification is removed so it does not offer a stale track.
			close_notification();
		}
		
		setTitle(AppConstant.play_title);
		
		// Settings may have changed the stored playback settings.
		checkBoxReplay.setChecked(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext()));
		checkBoxAutoplayNext.setChecked(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext()));
	}
	
	
    /**
     * Toggles the current player; with no player at all it starts the song in play_url, which
     * mediaPosition set on create.
     */
    View.OnClickListener listenerStartPause = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			
			if (PlayerService.mediaPlayer != null){
				if (PlayerService.mediaPlayer.isPlaying()){
					PlayerService.mediaPlayer.pause();
					imageButtonStartPause.setImageResource(R.mipmap.play);
					
					close_notification();
				}else{
					PlayerService.mediaPlayer.start();
					imageButtonStartPause.setImageResource(R.mipmap.pause);
					
					PlayerService.playerNotification(getApplicationContext());
					// Set again on resume so that the end of this track still runs the replay,
					// next or random logic.
					PlayerService.mediaPlayer.setOnCompletionListener(listenerMP3Complete);
					
				}
				
				updateMP3TimeBar();
				setHighlight();
				
			}else{
				playNewFile();
			}
			
			
			
		}
	};
    
    
    AdapterView.OnItemClickListener listenerListView = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			
			// Tapping the song that is playing stops it instead of restarting it; the match
			// compares the stored file name case-insensitively.
			if (PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying()  && AppConstant.play_url != null && AppConstant.play_url.equalsIgnoreCase(AppConstant.mediaName.get(position))){
				stopMediaPlayer();
				return;
			}
			
			
        	final String selectionTitle = parent.getItemAtPosition(position).toString();        	

        	// Stops any current track before the new one is chosen so only one plays at a time.
        	PlayerService.stopPlayer(getApplicationContext());
		
  	
        	AppConstant.play_title = selectionTitle;	
			AppConstant.play_url = AppConstant.mediaName.get(position);
        	
		    playNewFile();

 		    // The interstitial is tried only on list taps, not on next, previous or automatic
 		    // track changes.
 		    showFullPageAds();
			
		}
	};

	
	/**
	 * Picks what plays after a track ends: replay repeats play_url, autoplay takes the next title
	 * with wrap-around, and with neither a random index is chosen, which may repeat the same song.
	 */
	MediaPlayer.OnCompletionListener listenerMP3Complete = new MediaPlayer.OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer mp) {
			
			stopMediaPlayer();
			
			
			if (AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext())){ // replay
				playNewFile();
			}else{

				if (AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())){	// autoPlayNext				
					
					int selectedIndex = 0;
					// Finds the current title case-insensitively; if it is not found selectedIndex
					// stays 0 and the first song plays.
					for (int i =0; i < AppConstant.mediaTitle.size(); i++){
						if (AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)){
							
							selectedIndex = i+1;
							
							break;
						}
					}
					
					// With the 18 songs of mainList, a title at index 17 gives 18, which fails
					// this test, so play wraps to index 0.
					if (selectedIndex < AppConstant.mediaTitle.size()){
						AppConstant.play_title = AppConstant.mediaTitle.get(selectedIndex);		
						AppConstant.play_url = AppConstant.mediaName.get(selectedIndex);
							
						playNewFile();
					}else{
						if (AppConstant.mediaTitle.size() > 0){
							AppConstant.play_title = AppConstant.mediaTitle.get(0);		
							AppConstant.play_url = AppConstant.mediaName.get(0);
							
							playNewFile();
						}	
					}
				}else{	// don't replay and don't autoplay		
					
					Random random = new Random();					
					int selectedIndex = random.nextInt(AppConstant.mediaName.size());
					
					AppConstant.play_title = AppConstant.mediaTitle.get(selectedIndex);		
					AppConstant.play_url = AppConstant.mediaName.get(selectedIndex);
					

					playNewFile();
					
				}
			}
			
		}
	};
	
    
	
    /**
     * Moves to the previous song by title, wrapping from the first entry to the last.
     */
    View.OnClickListener listenerPrevious = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			int selectedIndex = 0;
			for (int i =0; i < AppConstant.mediaTitle.size(); i++){
				if (AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)){
					// A title not found leaves 0, so the first song plays; a title at index 0
					// gives -1, which selects the last entry in the else branch.
					selectedIndex = i-1;
					break;
				}
			}
			
			if (selectedIndex >= 0 && AppConstant.mediaTitle.size() > selectedIndex){
				AppConstant.play_title = AppConstant.mediaTitle.get(selectedIndex);
				AppConstant.play_url = AppConstant.mediaName.get(selectedIndex);				
			}else{
				int i = AppConstant.mediaTitle.size()-1;
				AppConstant.play_title = AppConstant.mediaTitle.get(i);
				AppConstant.play_url = AppConstant.mediaName.get(i);	
			}
			
				
			
			playNewFile();
			
		}
	};
	
	
	
	 /**
	  * Same next-song search as autoplay: a title at the last index or a missing title both end up
	  * on index 0.
	  */
	 View.OnClickListener listenerNext = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				int selectedIndex = 0;
				for (int i =0; i < AppConstant.mediaTitle.size(); i++){
					if (AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)){
						
						selectedIndex = i+1;
						break;
					}
				}
				
				if (selectedIndex < AppConstant.mediaTitle.size()){
					AppConstant.play_title = AppConstant.mediaTitle.get(selectedIndex);		
					AppConstant.play_url = AppConstant.mediaName.get(selectedIndex);
				
				}else{	
					
					AppConstant.play_title = AppConstant.mediaTitle.get(0);
					AppConstant.play_url = AppConstant.mediaName.get(0);
				}
				
			
				playNewFile();
				
			}
		};
		
		
		
	/**
	 * Seeks only while playing, so dragging a paused bar does not move playback.
	 */
	View.OnTouchListener listenerTouchSeekBarProgress = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if (PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying()){
				SeekBar sb = (SeekBar) v;
				PlayerService.mediaPlayer.seekTo(sb.getProgress());
			}
			
			// Returning false lets the SeekBar handle the same event after this listener, so the
			// thumb still moves; the seek uses the progress read when the listener runs.
			return false;
		}
	};
	
	
	CompoundButton.OnCheckedChangeListener listenerCheckBoxReplay = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){			
				// Unchecking autoplay fires its listener, which stores false for it, so both
				// preferences never stay true from here.
				checkBoxAutoplayNext.setChecked(false);
				AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, true, getApplicationContext());					
			}else{
				AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
			}			
			
		}
	};
	
	
	CompoundButton.OnCheckedChangeListener listenerCheckBoxAutoplayNext = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
			
				// Fires the replay listener with false, which stores false for replay.
				checkBoxReplay.setChecked(false);
			}else{
				AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, false, getApplicationContext());
			}			
		}
	};
	
			
	
	
	/**
	 * Starts play_url through the service; a false result leaves the play icon and shows the
	 * file-not-found toast.
	 */
	private void playNewFile(){
    	
	   if (PlayerService.startPlayer(getApplicationContext(), AppConstant.play_url)) {
				    
		    imageButtonStartPause.setImageResource(R.mipmap.pause);
		    
		    PlayerService.playerNotification(getApplicationContext());
			
		    PlayerService.mediaPlayer.setOnCompletionListener(listenerMP3Complete);   		
		    
		    updateMP3TimeBar();	
	    	
		} else {
            imageButtonStartPause.setImageResource(R.mipmap.play);
			
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
		}
	   
	   
	   // Title and both preferences are written even when starting failed, so the failed song
	   // still counts as last played.
	   setTitle(AppConstant.play_title);
	   
	   AppConstant.putPrefText(getPackageName(), AppConstant.play_title, getApplicationContext());
	   // This key feeds getPosition, which drives the list highlight and the song chosen on the
	   // next create.
	   AppConstant.putPrefText("lastListenedMediaName", AppConstant.play_url, getApplicationContext());
	   
	   setHighlight();	
		
    }
    
	
	/**
	 * Highlights the row of the last stored file name, falling back to row 0.
	 */
	private void setHighlight(){
        int position = getPosition();
		// Taking focus from touch is needed for the selection to show, as a list in touch mode
		// does not draw its selected row otherwise.
		listViewMain.requestFocusFromTouch();
		listViewMain.setSelection(position);
		listViewMain.setSelector(R.drawable.selector_list);
		listViewMain.requestFocus();
	}

	
    
	private void stopMediaPlayer(){
		    PlayerService.stopPlayer(getApplicationContext());
		    imageButtonStartPause.setImageResource(R.mipmap.play);
		    
		    close_notification();
		   
		    // Refreshes the bar; when the service's player is null it resets progress and both
		    // times to zero.
		    updateMP3TimeBar();	
	}

	
	private void close_notification(){
		
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(AppConstant.not_id);
	}
	
	
	
	/**
	 * Static so that code without a reference to this activity can refresh the bar; it writes to
	 * whatever views the last onCreate stored.
	 */
	public static void updateMP3TimeBar(){
		if (PlayerService.mediaPlayer != null){
			
			int mediaFileLengthInMilliseconds = PlayerService.mediaPlayer.getDuration(); 		
		    // Max is in milliseconds, matching the positions the updater writes and the value
		    // passed to seekTo.
		    seekBar_progress.setMax(mediaFileLengthInMilliseconds);
		   
		    finishChronometer.setText(PlayerService.getTimeString(mediaFileLengthInMilliseconds));

		    startPlayerProgressUpdater();
		    
		}else{
			seekBar_progress.setProgress(0);
			finishChronometer.setText(PlayerService.getTimeString(0));
			startChronometer.setText(PlayerService.getTimeString(0));
		}
	 } 
	
	/**
	 * Polls the player position once per second and stops rescheduling as soon as the player is
	 * not playing.
	 */
	private static void startPlayerProgressUpdater() {
		
		if (PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying()){
			
		    int mediaPos_new = PlayerService.mediaPlayer.getCurrentPosition();
		   
		    seekBar_progress.setProgress(mediaPos_new);
		    startChronometer.setText(PlayerService.getTimeString(mediaPos_new));
		    
			 // The else branch is reached only if playback stopped between the outer check and
			 // this one; it pauses the player and zeros the display.
			 if (PlayerService.mediaPlayer.isPlaying()) {
			        Runnable progressUpdater = new Runnable() {
			            public void run() {
			            	startPlayerProgressUpdater();
			            }
			        };
			        handler.postDelayed(progressUpdater,1000);
			 }else{
			 
				 PlayerService.mediaPlayer.pause();
				 seekBar_progress.setProgress(0);
				 startChronometer.setText(PlayerService.getTimeString(0));
				 finishChronometer.setText(PlayerService.getTimeString(0));
			 }
		}
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.settings) {
			// On return from settings, onResume reloads both checkbox states from the preferences
			// it may have changed.
			setting();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	private void setting() {
		Intent intent = new Intent(this, AppSetting.class);
		startActivity(intent);
	}
	
    private void initAdsConfig(){
    	
    	// When ads are removed both ad fields stay null, which showFullPageAds and onDestroy check
    	// for.
    	AppConstant.areAdsRemoved = AppConstant.getBooleanValue("areAdsRemoved", getApplicationContext());
    	
    	if (!AppConstant.areAdsRemoved){
	    			    	
	    	AdSettings.addTestDevice("6de74d3e04da3a397ccb2b9802c28c21");
	    	
	    	// FACEBOOK Banner
	    	facebookBannerAd = new AdView(this, getString(R.string.facebookBanner), AdSize.BANNER_HEIGHT_50);
	    	LinearLayout linearLayoutPlayerAdView = findViewById(R.id.linearLayoutPlayerAdView);
	    	linearLayoutPlayerAdView.addView(facebookBannerAd);
	    	facebookBannerAd.loadAd();
	    	
	    	
	    	
	    	
	    	// FACEBOOK Interstitial
	    	facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebookFullPage));
	    	facebookInterstitialAd.setAdListener(facebookListenerInterstitial);
		    facebookInterstitialAd.loadAd();
	    }
    	
    }

	/**
	 * Shows the interstitial only once it has loaded and is still valid; otherwise nothing happens
	 * and no new load is started here.
	 */
	private void showFullPageAds(){		
		
		if (AppConstant.areAdsRemoved)
			return;

	    if (this.facebookInterstitialAd != null && this.facebookInterstitialAd.isAdLoaded() ){
	    	if (this.facebookInterstitialAd.isAdInvalidated())
	    		return;
			
	    	this.facebookInterstitialAd.show();
	    }
	}
    
    
	/**
	 * All callbacks are empty, so no reload or retry follows a display, dismissal or error.
	 */
	private InterstitialAdListener facebookListenerInterstitial = new InterstitialAdListener() {
		
		@Override
		public void onInterstitialDismissed(Ad ad) {}
		
		@Override
		public void onInterstitialDisplayed(Ad ad) {}
		
		@Override
		public void onError(Ad ad, AdError error) {}
		
		@Override
		public void onAdLoaded(Ad ad) {}
		
		@Override
		public void onAdClicked(Ad ad) {
		}

		@Override
		public void onLoggingImpression(Ad ad) {

		}
	};
    
    
	
	
	private void initAudioManager() {
    	  
  		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
  		 
  		// Requested once per creation for music playback; focus changes then arrive at
  		// onAudioFocusChange.
  		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

  	 }
    
    
	@Override
	public void onAudioFocusChange(int focusChange) {
	
		// Loss codes are negative in the platform, so permanent, transient and duck losses all
		// stop playback; a regain is positive and does not restart it.
		if (focusChange <= 0) {
		      // focus lost -> stop playback
			  
			  stopMediaPlayer();
			  
			  
		   }
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Gives focus back so this screen no longer receives focus changes after it is gone.
		audioManager.abandonAudioFocus(this);
		
		
		if (facebookBannerAd != null)
			facebookBannerAd.destroy();
		
		if (facebookInterstitialAd != null)
			facebookInterstitialAd.destroy();

	}
	
	
	/**
	 * Stops the service's player and points play_title and play_url at the last stored file name,
	 * or at the first song when none matches.
	 */
	private void mediaPosition(){

		PlayerService.stopPlayer(getApplicationContext());
    	
        final int position = getPosition();
    	         	
        AppConstant.play_title = AppConstant.mediaTitle.get(position);
    	AppConstant.play_url = AppConstant.mediaName.get(position);
        	    		
	}
	
	private int getPosition(){
		// indexOf returns -1 for a missing or unknown stored name, which becomes row 0.
		int position = AppConstant.mediaName.indexOf(AppConstant.getPrefText("lastListenedMediaName", getApplicationContext()));
    	if (position < 0)
    		position = 0;
    	
    	return position;
	}
	
	
	/**
	 * Rebuilds the two parallel lists from scratch: mediaName[i] is the file and mediaTitle[i] the
	 * shown title, and every other method relies on the same index meaning the same song. The
	 * order here is the order next, previous and autoplay follow.
	 */
	private void mainList() {
		
		AppConstant.mediaName.clear();
		AppConstant.mediaTitle.clear();



		AppConstant.mediaName.add("buenos_aires.mp3");
		AppConstant.mediaTitle.add(getString(R.string.buenos_aires));
		AppConstant.mediaName.add("vampire.mp3");
		AppConstant.mediaTitle.add(getString(R.string.vampire));

		AppConstant.mediaName.add("suki_to_iwasetai.mp3");
		AppConstant.mediaTitle.add(getString(R.string.suki_to_iwasetai));
		AppConstant.mediaName.add("pikc_me.mp3");
		AppConstant.mediaTitle.add(getString(R.string.pikc_me));
		AppConstant.mediaName.add("la_vie_en_rose.mp3");
		AppConstant.mediaTitle.add(getString(R.string.la_vie_en_rose));
		AppConstant.mediaName.add("violeta.mp3");
		AppConstant.mediaTitle.add(getString(R.string.violeta));
		AppConstant.mediaName.add("up_above_the_sky.mp3");
		AppConstant.mediaTitle.add(getString(R.string.up_above_the_sky));

		AppConstant.mediaName.add("o_my.mp3");
		AppConstant.mediaTitle.add(getString(R.string.o_my));
		AppConstant.mediaName.add("highlight.mp3");
		AppConstant.mediaTitle.add(getString(R.string.highlight));
		AppConstant.mediaName.add("airplane.mp3");
		AppConstant.mediaTitle.add(getString(R.string.airplane));
		AppConstant.mediaName.add("really_like_you.mp3");
		AppConstant.mediaTitle.add(getString(R.string.really_like_you));
		AppConstant.mediaName.add("memory_secret_time.mp3");
		AppConstant.mediaTitle.add(getString(R.string.memory_secret_time));
		AppConstant.mediaName.add("sunflower.mp3");
		AppConstant.mediaTitle.add(getString(R.string.sunflower));
		AppConstant.mediaName.add("beautiful_color.mp3");
		AppConstant.mediaTitle.add(getString(R.string.beautiful_color));

		AppConstant.mediaName.add("suki_ni_nacchaudarou.mp3");
		AppConstant.mediaTitle.add(getString(R.string.suki_ni_nacchaudarou));
		AppConstant.mediaName.add("we_together.mp3");
		AppConstant.mediaTitle.add(getString(R.string.we_together));
		AppConstant.mediaName.add("as_we_dream.mp3");
		AppConstant.mediaTitle.add(getString(R.string.as_we_dream));
		AppConstant.mediaName.add("neko_ni_naritai.mp3");
		AppConstant.mediaTitle.add(getString(R.string.neko_ni_naritai));


		// Runs after the lists are full, since it looks the stored file name up in mediaName.
		mediaPosition();

		AppConstant.verifyStoragePermissions(this);



		
	}
	


}
