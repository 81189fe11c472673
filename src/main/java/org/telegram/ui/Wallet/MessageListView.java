package org.telegram.ui.Wallet;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The device tilt that all wallet action cards share, from the accelerometer: {@link #tiltX}
 * sideways and {@link #tiltY} forward from how the device was held when listening began, each
 * in -1..1. The cards register it while one of them is on screen; {@link #postRunnable} stops
 * listening once no card has drawn for a while.
 */
public final class MessageListView implements SensorEventListener {
    private static final long IDLE = 250L;

    public static MessageListView instance;

    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The last frame time of each card's view. */
    public final Map<View, Long> lastSeen = new WeakHashMap<>();
    public final Runnable postRunnable = this::checkSeen;
    public boolean registered;
    /** False until the first reading after registering has set the resting position. */
    public boolean sensorReady;
    public float tiltX;
    public float tiltY;

    private float restY;

    public MessageListView(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        if (!sensorReady) {
            sensorReady = true;
            restY = y;
        }
        // Readings are smoothed, so that hand tremor does not shake the cards.
        tiltX += (clamp(-x) - tiltX) * 0.2f;
        tiltY += (clamp(y - restY) - tiltY) * 0.2f;
        for (View view : new ArrayList<>(lastSeen.keySet())) {
            view.invalidate();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }

    // Stops listening when no card has drawn in the last IDLE ms; otherwise checks again later.
    private void checkSeen() {
        long now = SystemClock.uptimeMillis();
        lastSeen.values().removeIf(time -> now - time > IDLE);
        if (lastSeen.isEmpty()) {
            sensorManager.unregisterListener(this);
            registered = false;
        } else {
            handler.postDelayed(postRunnable, IDLE);
        }
    }
}
