package webapp;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** Hears the device's rotation for a web app: {@link #values} is the last rotation vector. */
public class OrientationListener implements SensorEventListener {
    public final float[] values = new float[4];

    @Override
    public void onSensorChanged(SensorEvent event) {
        System.arraycopy(event.values, 0, values, 0, Math.min(values.length, event.values.length));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
