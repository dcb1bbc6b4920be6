package com.example.nzkjcdz;

import android.app.Activity;
import android.content.Intent;

import com.example.nzkjcdz.ui.welcome.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host (Robolectric plays the phone), pointed at the stand-in server: the
 * launcher activity, then each screen it goes on to; prints the screen the app settles on.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() {
        Activity screen = AppRunner.follow(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        System.out.println("The app settled on: " + screen.getClass().getSimpleName());
    }
}
