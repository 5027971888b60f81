/*
 * Full-screen activity that plays the splash video and closes itself when playback completes or
 * fails, or when it comes back after being paused. onCreate turns off the transition, hides the
 * system bars, inflates the layout and shows the age tips text when enabled. It then gets an
 * already started player from SplashEffectManager.attachPlayer and gives it a SplashMediaListener.
 * The back key is swallowed so back cannot close it. finish posts an ActivityFinisher, which leads
 * to the game's end-of-splash listener.
 */
package com.ss.union.sdk.splash_effect;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ActivityUtils;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.age_tips.AgeTipsImageView;
import com.ss.union.sdk.age_tips.AgeTipsType;

public class SplashEffectBaseActivity extends FragmentActivity {
   private  FrameLayout videoContainer;
   private  VideoPlayer player;
   private TextView tipsView;
   /**
    * Set on the first onPause and never reset; once true, completion and error no longer call
    * finish, and the next onResume does.
    */
   boolean paused = false;

    private void initViews(){
        setContentView(ResourceHelper.getInstance().getLayoutId("lg_splash_effect"));
        videoContainer = findViewById(ResourceHelper.getInstance().getId("id","lg_splash_effect_video_container"));
        tipsView = findViewById(ResourceHelper.getInstance().getId("id","lg_splash_effect_game_tips"));

        AgeTipsImageView ageTipsImageView = findViewById(ResourceHelper.getInstance().getId("id","lg_splash_effect_age_tips_image"));
        ageTipsImageView.refreshAgeTip(this, 1);
        // The text view is made visible and filled only when age tips are enabled, with portrait
        // or landscape wording chosen by the current orientation.
        if(AgeTipsType.getInstance(this).isAgeTipsVisible()){
            tipsView.setVisibility(View.VISIBLE);
            if(ActivityUtils.isPortrait(this)){
                tipsView.setText(ResourceHelper.getInstance().getString("lg_age_tips_portrait_text"));
            }else{
                tipsView.setText(ResourceHelper.getInstance().getString("lg_age_tips_landscape_text"));
            }
        }

        player = SplashEffectManager.attachPlayer(videoContainer);
        // The listener is attached only after attachPlayer has already called start.
        player.setMediaPlayerListener(new SplashMediaListener(this));
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN is consumed here; onKeyDown and the empty onBackPressed also stop
            // back from closing the activity.
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
        // Each finish call posts its own ActivityFinisher, which runs on the main looper 20 ms
        // after super.finish has been requested.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityFinisher(this),20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0,0);
        setFullscreen();
        initViews();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        if(player!=null){
            try {
                player.pause();
            }catch (Exception e){
               SplashLogger.logError("视频暂停失败" + Log.getStackTraceString(e));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back after a pause ends the splash rather than resuming the video.
        if(paused){
            finish();
        }
    }

    private void setFullscreen(){
        Window window = getWindow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |

                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |

                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        window.getDecorView().setSystemUiVisibility(uiOptions);
        // On API 28 and later the window also lays out into the display cutout along the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }
}
