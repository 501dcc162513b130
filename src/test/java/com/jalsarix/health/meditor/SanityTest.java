package com.jalsarix.health.meditor;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SanityTest {
    @Test
    public void runs() {
        assertTrue(new DBReminder(RuntimeEnvironment.getApplication()).createReminder("1") > 0);
        Robolectric.buildActivity(AppCompatActivity.class).setup();
    }
}
