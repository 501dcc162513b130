package com.jalsarix.health.meditor.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.io.IOException;

import com.anupcowkur.reservoir.Reservoir;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.SharedData;

public class SplashActivity extends AppCompatActivity {
    private Thread logoTimer;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // The window is given a 32-bit RGBA format so the splash artwork is drawn at full color
        // depth.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        setContentView(R.layout.activity_splash);

        // The app's disk cache (10 MB), set up once here where the app starts, before any screen uses it.
        try {
            Reservoir.init(this, 10 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        StartAnimations();

        // The delay runs on its own thread so that sleeping does not block the UI thread while the
        // animations play. onStop interrupts it, so a splash left with Back or Home opens nothing;
        // onRestart runs the delay again on a new thread.
        logoTimer = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2500);
                    SharedPreferences sharedPref = getSharedPreferences(SharedData.userFile, MODE_PRIVATE);

                    // On first launch the "first" flag is stored as true. Both branches then open
                    // LoginActivity.
                    if (!sharedPref.getBoolean("first", false)) {
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putBoolean("first", true);
                        editor.apply();

                        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(loginIntent);


                    } else {
                        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(loginIntent);
                    }
                    // The splash screen is finished so that Back from the login screen does not
                    // return to it.
                    finish();
                } catch (InterruptedException e) {
                    // Interrupted during the sleep (the splash was left): no navigation happens.
                    e.printStackTrace();
                }
            }
        };
        logoTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        logoTimer.interrupt();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        logoTimer = new Thread(logoTimer);
        logoTimer.start();
    }

    /**
     * The logo and the footer each get their own animation, loaded from translatex and translatey.
     */
    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.translatex);
        anim.reset();
        LinearLayout logo = findViewById(R.id.logo);
        logo.clearAnimation();
        logo.startAnimation(anim);

        Animation footerAnim = AnimationUtils.loadAnimation(this, R.anim.translatey);
        anim.reset();
        LinearLayout footer = findViewById(R.id.lin_lay_footer);
        footer.clearAnimation();
        footer.startAnimation(footerAnim);

    }


}
