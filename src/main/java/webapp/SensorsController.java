package webapp;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The device's sensors a web app listens to (accelerometer, gyroscope, rotation, motion), each at
 * its rate in milliseconds; {@link #paused} while the app's sheet is put away.
 */
public class SensorsController {
    /** Keeps the last values of one sensor. */
    public static class ValuesListener implements SensorEventListener {
        public final float[] values = new float[3];

        @Override
        public void onSensorChanged(SensorEvent event) {
            System.arraycopy(event.values, 0, values, 0, Math.min(values.length, event.values.length));
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public SensorManager sensorManager;
    public boolean paused;
    public Sensor accelerometer;
    public Sensor gyroscope;
    public Sensor rotationSensor;
    public Sensor gameRotationSensor;
    public Sensor motionSensor;
    public final ValuesListener accelerometerListener = new ValuesListener();
    public final ValuesListener gyroscopeListener = new ValuesListener();
    public final ValuesListener motionListener = new ValuesListener();
    public final OrientationListener orientationListener = new OrientationListener();
    public int accelerometerRate;
    public int gyroscopeRate;
    public int orientationRate;
    public int motionRate;

    /** A rate in milliseconds as the sensor manager takes it: microseconds between events. */
    public static int toSensorDelay(int rateMs) {
        return rateMs * 1000;
    }
}
