/*
 * Lets the user pick a volume level on a seek bar in a full-screen, dialog-style window, stored as
 * the float preference "volume" at one tenth of the bar's value. onCreate reads the stored float,
 * multiplies it by 10 and truncates it to set the bar and label; moving the bar changes only
 * volumeLevel and the label. OK saves and closes, Cancel closes without saving, and reset saves 5
 * at once. Every key press is consumed, so the buttons are the way out.
 */
package com.melvetia.abena.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetia.abena.R;

public class Volume extends Activity implements View.OnClickListener {
	 
	SeekBar volumeBar;
	int volumeLevel;
	TextView valueView;
	Button okButton, cancelButton;
	ImageButton resetButton;
	FrameLayout adContainer;
	
	 @Override
	    public void onClick(View v) {
	        if(v == okButton) {
	        	
	        	 // get preferences
		            SharedPreferences prefs = PreferenceManager
		                    .getDefaultSharedPreferences(getApplicationContext());

		            // store preference
		        SharedPreferences.Editor prefsEditor = prefs
		        	.edit();
		                // Level 7 is stored as about 0.7f; commit writes synchronously before the
		                // toast and finish.
		                prefsEditor.putFloat("volume", volumeLevel * 0.1f);
		                prefsEditor.commit();
		                
		        Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_SHORT).show();
	         
	        	this.finish();
	        } else if(v == cancelButton) {
	            this.finish();
	        } else if(v == resetButton) {
	        	   SharedPreferences prefs = PreferenceManager
			                    .getDefaultSharedPreferences(getApplicationContext());

			         SharedPreferences.Editor prefsEditor = prefs
			        	        	.edit();
			                // Reset saves at once, without OK. The stored value matches the
			                // bar and label, which are set to 5
			                // directly.
			                prefsEditor.putFloat("volume", 5 * 0.1f);
			                
			                prefsEditor.commit();
			                volumeBar.setProgress(5);
			                valueView.setText("5");
			                
			 Toast.makeText(getApplicationContext(), "Default Saved", Toast.LENGTH_SHORT).show();
	        }
	    }
	
	 @Override
	public void onCreate(Bundle savedInstanceState)
	 {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		
		 this.setContentView(R.layout.volume);
		 
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	            // Touches outside the window do not close it; below HONEYCOMB the call is skipped
	            // because that method is not available there.
	            this.setFinishOnTouchOutside(false);
	        }
	 
        TextView infoView = (TextView) findViewById(R.id.info);
        
        valueView = (TextView) findViewById(R.id.value);
        
       okButton = (Button) findViewById(R.id.ok);
       cancelButton = (Button) findViewById(R.id.cancel);
       resetButton = (ImageButton) findViewById(R.id.reset);
        
       okButton.setOnClickListener(this);
       cancelButton.setOnClickListener(this);
       
       resetButton.setOnClickListener(this);
       
       DisplayMetrics dm = this.getResources().getDisplayMetrics();
       int width = dm.widthPixels;

       // The window is 95% of the screen width and as tall as its content; e.g. 1080 px gives 1026
       // px.
       this.getWindow().setLayout((int) (width*.95), WindowManager.LayoutParams.WRAP_CONTENT);
       
       SharedPreferences prefs = PreferenceManager
               .getDefaultSharedPreferences(this);
        
        adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        
        volumeBar = (SeekBar)findViewById(R.id.seek_bar);
    	// The default 0.4f gives level 4, and the cast drops any fraction.
    	this.volumeLevel = (int) (prefs.getFloat("volume", 0.4f)*10);
    	
    	valueView.setText(""+this.volumeLevel);
    	
		// The listener is attached after this call, so the initial value does not go through
		// onProgressChanged.
		volumeBar.setProgress(this.volumeLevel);
		

    	volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
    	    
        	 @Override         
        	 public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {    
        	     
        		 // User drags land here, and so does reset's setProgress(5) when the bar was
        		 // elsewhere, which keeps volumeLevel in step with the bar.
        		 volumeLevel = progress;
      	    	
        		 valueView.setText(""+volumeLevel);

        	 }

        	 public void onStartTrackingTouch(SeekBar seekBar) {    

        	 }
        	 
 	        public void onStopTrackingTouch(SeekBar seekBar) {  
 	            

 	        }
    	    
    	});
    	
      	 // prefKeepScreenOn defaults to true, so the screen stays on unless that preference was
      	 // turned off.
      	 if(prefs.getBoolean("prefKeepScreenOn", true)) {
    		    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    		}
    	
    	
	 }
	 
	 	@Override
		public void onPause(){
		super.onPause();
		
	}
	
	
	@Override
    protected void onResume() {
        super.onResume();		
	}
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // Returning true marks every key-down as handled, so none reaches the default Activity
		  // handling.
		  return true;
	        }

	}
