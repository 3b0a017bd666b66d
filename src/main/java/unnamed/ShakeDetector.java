package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client2543412.view.CShakeView;

/**
 * Listens to the accelerometer while started: an acceleration well beyond gravity is a shake,
 * and a shake (at most one a second) goes to the view.
 */
public final class ShakeDetector implements SensorEventListener
{
	private CShakeView view;
	private SensorManager sensorManager;
	private long lastShake;

	public ShakeDetector(CShakeView view)
	{
		this.view = view;
		sensorManager = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	public void start()
	{
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop()
	{
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		float x = event.values[0], y = event.values[1], z = event.values[2];
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		if (g > 2 && now - lastShake > 1000)
		{
			lastShake = now;
			view.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
