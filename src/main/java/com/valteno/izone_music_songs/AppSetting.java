package com.valteno.izone_music_songs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * The settings screen: the two stored playback settings, which exclude each other as on the
 * player.
 */
public class AppSetting extends Activity {

	CheckBox checkBoxReplay, checkBoxAutoplayNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		checkBoxReplay = findViewById(R.id.checkBoxReplay);
		checkBoxAutoplayNext = findViewById(R.id.checkBoxAutoplayNext);
		checkBoxReplay.setChecked(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext()));
		checkBoxAutoplayNext.setChecked(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext()));
		checkBoxReplay.setOnCheckedChangeListener(listenerCheckBox);
		checkBoxAutoplayNext.setOnCheckedChangeListener(listenerCheckBox);
	}

	/**
	 * Checking one box unchecks the other, and that box's own call here then stores false.
	 */
	CompoundButton.OnCheckedChangeListener listenerCheckBox = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			boolean replay = buttonView == checkBoxReplay;
			AppConstant.putPref(replay ? AppConstant.REPLAY_CHECKBOX : AppConstant.AUTOPLAYNEXT_CHECKBOX, isChecked, getApplicationContext());
			if (isChecked)
				(replay ? checkBoxAutoplayNext : checkBoxReplay).setChecked(false);
		}
	};
}
