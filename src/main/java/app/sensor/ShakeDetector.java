/*
 * Detects shaking from accelerometer events. Each event becomes a sample in a half-second sliding
 * window kept as a linked list, and samples leaving the window are recycled through a node pool.
 * When enough of the window shakes, the window is emptied and the listener is notified. unregister
 * does nothing unless accelerometer is set, and then it also needs sensorManager.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {
  public SensorManager sensorManager;
  public Sensor accelerometer;
  public final ShakeDetector.SampleWindow history = new ShakeDetector.SampleWindow();
  public final ShakeListener listener;

  public ShakeDetector(ShakeListener listener) {
    this.listener = listener;
  }

  public final void unregister() {
    Sensor sensor = this.accelerometer;
    if (sensor != null) {
      this.sensorManager.unregisterListener(this, sensor);
      this.sensorManager = null;
      this.accelerometer = null;
    }

  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    // The three axis values feed a squared magnitude, and comparing it with 169 (13 squared) tests
    // a magnitude above 13 without a square root.
    float[] values = event.values;
    float x = values[0];
    float y = values[1];
    float z = values[2];
    // A squared acceleration above 169 counts as a shaking sample.
    boolean isShake = (double)(x * x + y * y + z * z) > 169.0D;
    long ts = event.timestamp;
    ShakeDetector.SampleWindow window = this.history;
    ShakeDetector.NodePool nodePool = window.pool;
    // Event timestamps are in nanoseconds, so this is half a second before the new sample.
    long windowStart = ts - 500000000L;
    int size;

    // Drop samples older than half a second while at least four are kept.
    while(true) {
      size = window.size;
      // Eviction stops once size drops below 4, so at least three samples remain before the new
      // one is added, even if all of them are old.
      if (size < 4) {
        break;
      }

      ShakeDetector.Sample oldest = window.head;

      // The difference form compares timestamps relative to each other; a sample exactly at the
      // window start is kept.
      if (oldest == null || windowStart - oldest.timestampNs <= 0L) {
        break;
      }

      if (oldest.isShake) {
        --window.shakeCount;
      }

      --size;
      window.size = size;
      window.head = oldest.next;
      if (window.head == null) {
        window.tail = null;
      }

      oldest.next = nodePool.head;
      nodePool.head = oldest;
    }

    // Takes a pooled node when one is available, so steady sensor updates allocate nothing new.
    ShakeDetector.Sample node = nodePool.head;
    if (node == null) {
      node = new ShakeDetector.Sample();
    } else {
      nodePool.head = node.next;
    }

    node.timestampNs = ts;
    node.isShake = isShake;
    node.next = null;
    if (window.tail != null) {
      (window.tail).next = node;
    }

    window.tail = node;
    if (window.head == null) {
      window.head = node;
    }

    int newSize = size + 1;
    window.size = newSize;
    if (isShake) {
      ++window.shakeCount;
    }

    // Shaking once the window spans a quarter second and three quarters of its samples shake.
    ShakeDetector.Sample first = window.head;
    // The threshold reaches about three quarters using shifts: 8 samples need 4 + 2 = 6 shaking,
    // and 5 samples need 2 + 1 = 3.
    if (first != null && ts - first.timestampNs >= 250000000L
        && window.shakeCount >= (newSize >> 1) + (newSize >> 2)) {
      ShakeDetector.Sample sample;
      // Returns every node to the pool and resets the counts, so the next shake needs a fresh
      // window.
      while((sample = window.head) != null) {
        window.head = sample.next;
        NodePool pool = window.pool;

        sample.next = pool.head;
        pool.head = sample;
      }

      window.tail = null;
      window.size = 0;
      window.shakeCount = 0;
      this.listener.onShake();
    }
  }

  public static final class NodePool {
    public ShakeDetector.Sample head;
  }

  public static final class Sample {
    public long timestampNs;
    public boolean isShake;
    public ShakeDetector.Sample next;
  }

  public static final class SampleWindow {
    public ShakeDetector.Sample head;
    public ShakeDetector.Sample tail;
    public int size;
    public int shakeCount;
    public final ShakeDetector.NodePool pool = new ShakeDetector.NodePool();
  }

   public interface ShakeListener {
      void onShake();
   }
}
