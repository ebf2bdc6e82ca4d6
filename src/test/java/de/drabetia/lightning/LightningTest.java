/*
 * Starts the Lightning activity under Robolectric through setup, then touches it the way a device
 * would: touches go to the render surface view, scaled from 1080x1920 camera coordinates into view
 * pixels, and the engine hands them back to the scene in camera units. Results are read through
 * private fields by reflection (the content text, the engine's scene, the font list, the ad view's
 * state) and through Robolectric shadows for the vibrator, toasts, the main looper and the sound
 * pool. Timing mixes real sleeps, for the thread without a looper that writes the running count,
 * with idling the main looper's clock, which ends vibrations.
 */
package de.drabetia.lightning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.LockSupport;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** The app as its host starts it, touched through the render surface view. */
@RunWith(RobolectricTestRunner.class)
public class LightningTest {
  private ActivityController<Lightning> controller;
  private Lightning activity;

  @Before
  public void start() {
    controller = Robolectric.buildActivity(Lightning.class).setup();
    activity = controller.get();
  }

  private String content() {
    Text content = ReflectionHelpers.getField(activity, "content");
    return content.getText().toString();
  }

  /** Sends a touch at a camera position (1080x1920) to the render surface view. */
  private void touch(int action, float x, float y) {
    View view = activity.findViewById(R.id.SurfaceViewId);
    // Camera units become view pixels by the view's size; with a 540-pixel-wide view, x = 540 is
    // sent as 270, and Engine.onTouch scales it back to 540.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 1080,
        y * view.getHeight() / 1920, 0));
  }

  /** Whether a 50 ms vibration runs. */
  private boolean vibrating() {
    ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
    // Both must hold, so a vibration of any other length counts as not vibrating here.
    return vibrator.isVibrating() && vibrator.getMilliseconds() == 50;
  }

  private void idle(long ms) {
    // Moves the main looper's clock forward and runs what falls due in that span; it does not wait
    // for other threads.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test
  public void startBuildsTheSceneFromTheLayoutFontsAndStrings() {
    assertSame(activity, Lightning.instance);
    // The engine gets its scene only when the populate callback finishes, so a scene here shows
    // the whole start chain ran.
    Scene scene = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mEngine"),
        "scene");
    List<Entity> children = ReflectionHelpers.getField(scene, "children");
    assertEquals("Lightning", ((Text) children.get(0)).getText());
    assertTrue(children.get(1) instanceof Launcher);
    assertEquals(activity.getString(R.string.description), content());
    List<?> areas = ReflectionHelpers.getField(scene, "touchAreas");
    // The launcher must be the only touch area; a title or text registered as one would fail this.
    assertEquals(List.of(children.get(1)), areas);
    List<?> fonts = ReflectionHelpers.getField(activity.getFontManager(), "fonts");
    // Fonts land in this list only through Font.load, so eight loads must have happened.
    assertEquals(8, fonts.size());
    // A non-null request shows loadAd was called on the banner found in the layout.
    assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.adViewId), "request"));
  }

  @Test
  public void holdingTheButtonMeasuresTheDistance() throws Exception {
    // Waits for two setText calls from the counting thread, so at least one count was written
    // before the text is checked.
    CountDownLatch counts = new CountDownLatch(2);
    // Holds each count 300 ms, so the release lands while the counter writes one.
    ReflectionHelpers.setField(activity, "content", new Text(0, 512,
        ReflectionHelpers.getField(activity, "textFontWhite"), "", null) {
      @Override
      public void setText(CharSequence text) {
        // Only calls from a thread without a looper are counted and held; setText on the main
        // thread passes straight through.
        if (Looper.myLooper() == null) {
          counts.countDown();
          LockSupport.parkNanos(300_000_000);
        }
        super.setText(text);
      }
    });
    // 540 is the horizontal centre of the 1080-wide camera; the button is expected under (540,
    // 1280).
    touch(MotionEvent.ACTION_DOWN, 540, 1280);
    assertTrue(vibrating());
    counts.await();
    // The message shows the actual text when it does not read as whole milliseconds.
    assertTrue(content(), content().matches("\\d+ ms"));
    // Advances the main looper's clock by 100 ms, so the 50 ms press vibration has ended and the
    // vibration checked on release must be a new one.
    idle(100);
    assertFalse(vibrating());
    touch(MotionEvent.ACTION_UP, 540, 1280);
    assertTrue(vibrating());
    // Real time, longer than the 300 ms hold in setText, so a write held there finishes before the
    // text is read.
    Thread.sleep(400);
    String[] lines = content().split("\n");
    assertEquals(3, lines.length);
    // Feet and miles are checked against the meters value: 100 m gives round(328.08) = 328, shown
    // as "328.0 feet", and round(6.21) / 100 = 0.06, shown as "0.06 miles".
    double m = Double.parseDouble(lines[0].replace(" meters", ""));
    assertTrue(m >= 99);
    assertEquals(Math.round(m / 0.3048) + ".0 feet", lines[1]);
    assertEquals(Math.round(m / 1609.344 * 100) / 100d + " miles", lines[2]);
  }

  @Test
  public void slidingOffOrACancelledTouchCallsTheMeasurementOff() throws Exception {
    String description = activity.getString(R.string.description);
    // Two ways to end a press: a move to y = 200, off the button, and a cancel; both must leave
    // the description in place.
    int[] ends = {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL};
    for (int end : ends) {
      touch(MotionEvent.ACTION_DOWN, 540, 1280);
      // The sleep gives the counting thread real time; idling then ends the press vibration, so
      // the vibration checked next comes from the ending.
      Thread.sleep(100);
      idle(100);
      touch(end, 540, 200);
      assertTrue(vibrating());
      Thread.sleep(100);
      assertEquals(description, content());
      // A release after the press was called off must not bring a measurement back.
      touch(MotionEvent.ACTION_UP, 540, 200);
      assertEquals(description, content());
    }
  }

  @Test
  public void pauseResumeAndDestroyReachTheAdBanner() {
    View adView = activity.findViewById(R.id.adViewId);
    controller.pause();
    // The ad view's private flags show which of pause, resume and destroy the activity passed on
    // to it.
    assertTrue(ReflectionHelpers.<Boolean>getField(adView, "paused"));
    controller.resume();
    assertFalse(ReflectionHelpers.<Boolean>getField(adView, "paused"));
    controller.pause().stop().destroy();
    assertTrue(ReflectionHelpers.<Boolean>getField(adView, "destroyed"));
  }

  @Test
  public void helpersToastPostAndPlaySound() throws Exception {
    // The toast is checked only after the main looper idles, so showToast may hand its work to the
    // main thread.
    Thread worker = new Thread(() -> activity.showToast("hello"));
    worker.start();
    worker.join();
    Thread[] ran = new Thread[1];
    // The runnable records the thread it ran on, which must be the main looper's.
    activity.post(() -> ran[0] = Thread.currentThread());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("hello", ShadowToast.getTextOfLatestToast());
    assertSame(Looper.getMainLooper().getThread(), ran[0]);

    SoundPool pool = new SoundPool.Builder().build();
    // Robolectric's shadow ties the id from load to the path, so wasPathPlayed shows playSound
    // reached SoundPool.play.
    activity.playSound(new Sound(pool, pool.load("thunder.ogg", 1)));
    assertTrue(shadowOf(pool).wasPathPlayed("thunder.ogg"));
  }
}
