package com.melvalia.withtenor.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.business.MainActivity;

/**
 * splash页面
 */

public class SplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";

    // Made on the main thread, so it posts to the main looper.
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_splash);

        // jump runs on the UI thread after 1000 ms, unless the splash is left before.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jump();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void jump() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so Back does not return to it.
        finish();
    }
}
