/*
 * Drives an anonymous Launcher whose onStart, onStop and onCancel only bump counters, sending each
 * touch through a Scene where the launcher is the only registered area. A touch therefore reaches
 * the launcher only when its contains test passes, and the scene's boolean says whether the
 * launcher took it. The private ellipse is read by reflection so colour checks see what the button
 * shows. JUnit makes a new test instance per method, so the scene, launcher and counters start
 * fresh each time.
 */
package de.drabetia.lightning;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.andengine.entity.primitive.Ellipse;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The button as a part, touched through a scene; its centre is at (200, 200). */
public class LauncherTest {
  /**
   * Slots 0, 1 and 2 count onStart, onStop and onCancel; assertCalls reads the same indices.
   */
  private final int[] calls = new int[3];
  private final Scene scene = new Scene();
  private Launcher launcher;
  private Ellipse ellipse;

  @Before
  public void create() {
    launcher = new Launcher(0, 0, 400, new VertexBufferObjectManager()) {
      @Override
      public void onStart() {
        calls[0]++;
      }

      @Override
      public void onStop() {
        calls[1]++;
      }

      @Override
      public void onCancel() {
        calls[2]++;
      }
    };
    scene.registerTouchArea(launcher);
    // Reflection reads the field by the name "ellipse", so renaming that field in Launcher breaks
    // these tests.
    ellipse = ReflectionHelpers.getField(launcher, "ellipse");
  }

  private boolean touch(int action, float x, float y) {
    return scene.onSceneTouchEvent(new TouchEvent(x, y, action));
  }

  private void assertCalls(int starts, int stops, int cancels) {
    assertEquals("starts", starts, calls[0]);
    assertEquals("stops", stops, calls[1]);
    assertEquals("cancels", cancels, calls[2]);
  }

  @Test
  public void aSecondPressDoesNotStartAgainAndAReleaseInsideStops() {
    touch(MotionEvent.ACTION_DOWN, 200, 200);
    // A second press 10 units right of centre is still on the button, yet the expected count stays
    // at one start.
    touch(MotionEvent.ACTION_DOWN, 210, 200);
    touch(MotionEvent.ACTION_UP, 210, 200);
    assertCalls(1, 1, 0);
  }

  @Test
  public void leavingCancelsOnceAndAReleaseOutsideDoesNotStop() {
    touch(MotionEvent.ACTION_DOWN, 200, 200);
    // x = 900 is well outside the 400-wide button centred at x = 200; the next move outside must
    // not cancel a second time.
    touch(MotionEvent.ACTION_MOVE, 900, 200);
    touch(MotionEvent.ACTION_MOVE, 950, 200);
    // The scene reports true only when an area both contains the point and takes it, so the
    // launcher must still claim this far-off release after its press, but not the move that
    // follows it.
    assertTrue(touch(MotionEvent.ACTION_UP, 950, 200));
    assertCalls(1, 0, 1);
    assertFalse(touch(MotionEvent.ACTION_MOVE, 950, 200));
  }

  @Test
  public void setColorDerivesThePressedColour() {
    // Each expected pressed channel is the normal one times 1.25: 0.8 → 1, 0.4 → 0.5, 0 → 0.
    Color normal = new Color(0.8f, 0.4f, 0);
    launcher.setColor(normal);
    // assertSame: the ellipse must hold the given object itself, not an equal copy.
    assertSame(normal, ellipse.getColor());
    touch(MotionEvent.ACTION_DOWN, 200, 200);
    Color pressed = ellipse.getColor();
    assertEquals(1, pressed.getRed(), 1e-6);
    assertEquals(0.5f, pressed.getGreen(), 1e-6);
    assertEquals(0, pressed.getBlue(), 1e-6);
    touch(MotionEvent.ACTION_MOVE, 900, 200);
    assertSame(normal, ellipse.getColor());
  }

  @Test
  public void aDisabledButtonIsGreyAndLetsTouchesPass() {
    Color normal = ellipse.getColor();
    launcher.setEnabled(false);
    Color grey = ellipse.getColor();
    assertEquals(0.5f, grey.getRed(), 1e-6);
    // While disabled, the press is declined, so the scene returns false, the grey stays and no
    // callback runs.
    assertFalse(touch(MotionEvent.ACTION_DOWN, 200, 200));
    assertSame(grey, ellipse.getColor());
    assertCalls(0, 0, 0);
    launcher.setEnabled(true);
    assertSame(normal, ellipse.getColor());
    assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 200));
    assertCalls(1, 0, 0);
  }

  @Test
  public void movingKeepsTheEllipseCentredOnTheBody() {
    // With size 400, moving to (500, 600) puts the centre at (700, 800), so the old centre must
    // miss and the new one hit.
    launcher.setX(500);
    launcher.setY(600);
    assertEquals(500, launcher.getX(), 0);
    assertEquals(600, launcher.getY(), 0);
    assertEquals(400, launcher.getWidth(), 0);
    assertEquals(400, launcher.getHeight(), 0);
    assertFalse(touch(MotionEvent.ACTION_DOWN, 200, 200));
    assertTrue(touch(MotionEvent.ACTION_DOWN, 700, 800));
    assertCalls(1, 0, 0);
  }
}
