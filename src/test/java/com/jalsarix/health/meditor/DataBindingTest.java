/*
 * Checks under Robolectric that the alarm-notification layout, inflated through DataBindingUtil,
 * yields its generated binding whose listMeds field is the very view the root finds by id. It also
 * checks that the generated mapper throws IllegalArgumentException when the root's tag names
 * another layout.
 */
package com.jalsarix.health.meditor;

import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalsarix.health.meditor.databinding.ActivityAlarmNotificationBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void layoutInflatesToItsBindingWithViewsBoundById() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.activity_alarm_notification, new FrameLayout(activity), false);
        assertTrue(binding instanceof ActivityAlarmNotificationBindingImpl);
        RecyclerView listMeds = ((ActivityAlarmNotificationBindingImpl) binding).listMeds;
        // Identity (==) rather than equals, so the field must be the exact view instance inside
        // this inflated tree.
        assertTrue(listMeds == binding.getRoot().findViewById(R.id.list_meds));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rootWithAnotherLayoutsTagIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_alarm_notification, null);
        // The root gets another layout's tag, so it no longer matches the layout id passed below,
        // and the test expects that mismatch to be refused.
        root.setTag("layout/activity_webview_0");
        new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_alarm_notification);
    }
}
