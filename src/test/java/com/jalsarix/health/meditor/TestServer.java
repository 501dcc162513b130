package com.jalsarix.health.meditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.daimajia.slider.library.SliderLayout;

import com.jalsarix.health.meditor.Utils.SharedData;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The server replacement, started once for each Robolectric sandbox on a free port of this machine, and the
 * settings that point ApiClient at it. Retrofit hands its callbacks to the main looper, so a test
 * waits for a condition while idling that looper.
 */
public final class TestServer {
    private static StubServer server;
    private static final AtomicInteger phones = new AtomicInteger(1711000000);

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Each Robolectric sandbox has its own server: point the app at this one.
        System.setProperty("meditor.api.root", server.apiBase());
        System.setProperty("meditor.api.docsearch", server.docSearchBase());
        return server;
    }

    /**
     * Registers a new patient on the server and keeps the login in the app's prefs the way
     * LoginActivity does after a successful login; returns the patient's row.
     */
    public static Map<String, String> loginNewPatient(Context context) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("patient_name", "Rahim Uddin");
        fields.put("patient_phone", "+880" + phones.incrementAndGet());
        fields.put("password", "secret1");
        fields.put("email", "rahim@example.com");
        fields.put("sex", "Male");
        fields.put("birth_date", "15.1.1990");
        fields.put("height", "5'8");
        fields.put("weight", "70");
        fields.put("work_level", "1.375");
        fields.put("blood_group", "B+");
        Map<String, String> row = get().store().registerPatient(fields);
        context.getSharedPreferences(SharedData.userFile, Context.MODE_PRIVATE).edit()
                .putString(SharedData.userPhone, row.get("patient_phone"))
                .putString(SharedData.userPass, "secret1")
                .putString(SharedData.patientId, row.get("patient_id"))
                .putString(SharedData.patientName, row.get("patient_name"))
                .putString(SharedData.patientGender, row.get("sex"))
                .putString(SharedData.patientDOB, row.get("birth_date"))
                .putBoolean(SharedData.loginStatus, true)
                .commit();
        return row;
    }

    /** Points the app at a path the server does not serve, so every call gets 404; get() points it back. */
    public static void unserved() {
        System.setProperty("meditor.api.root", get().baseUrl() + "meditor_app/mobile_api/none/");
    }

    /** Points the app at a closed local port, so every call fails to connect; get() points it back. */
    public static void unreachable() {
        System.setProperty("meditor.api.root", "http://127.0.0.1:9/");
    }

    /** A local port that takes calls and never answers until it is closed; get() points the app back. */
    public static ServerSocket silent() throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("meditor.api.root", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        return socket;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Stops the slide timers on this test's screens. A slider turns its slides from a timer thread that outlives
     * the test, so without this the home screens of earlier tests go on making slides while later tests idle.
     */
    public static void stopSliders() {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            stopSliders(window);
        }
    }

    private static void stopSliders(View view) {
        if (view instanceof SliderLayout) {
            ((SliderLayout) view).stopAutoCycle();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopSliders(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
