/*
 * Runs a portrait game activity that times how long a button is held and shows how far sound
 * travels in that time, at 330 metres per second. The engine calls onCreateEngineOptions, then
 * onCreateResources to load fonts, then onCreateScene, which builds a title, a text field, the
 * button and a polygon. The button's onStart starts a thread that keeps writing the running
 * milliseconds into the text. onStop and onCancel clear the shared measuring flag under the text's
 * lock and replace the text with distances or with the description. An ad view from the layout is
 * loaded in onCreate and follows the activity's pause, resume and destroy.
 */
package de.drabetia.lightning;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Polygon;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.HorizontalAlign;

public class Lightning extends LayoutGameActivity {
  /**
   * Set in onCreateEngineOptions and stays null before then.
   */
  public static Lightning instance = null;
  private int SCREEN_WIDTH = 0;
  private int SCREEN_HEIGHT = 0;
  /**
   * All scene positions below use this fixed 1080 by 1920 camera space, not screen pixels.
   */
  private int CAMERA_WIDTH = 1080;
  private int CAMERA_HEIGHT = 1920;

  protected Font titleFont;
  protected Font labelFontBlack;
  protected Font labelFontBlackSmall;
  protected Font labelFontWhiteSmall;
  protected Font labelFontWhite;

  protected Font textFontBlack;
  protected Font textFontYellow;
  protected Font textFontWhite;

  public final static String textInit =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcde"
          + "ghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdeghijklmnopqrstuvwxyz0123456789";
  public final static Random random = new Random();

  private Scene scene;
  private VertexBufferObjectManager vbom;

  private long start;
  /**
   * volatile so the counting thread's loop sees the clear made by onStop or onCancel.
   */
  private volatile boolean measuring;
  private Text content;
  private AdView adView;
  private Vibrator vibrator;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // super.onCreate must run first, because it installs the layout from getLayoutID that contains
    // this view.
    adView = this.findViewById(R.id.adViewId);

    adView.loadAd(new AdRequest.Builder().build());
    adView.setBackgroundColor(Color.BLACK);

    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
  }

  @Override
  public void onPause() {
    super.onPause();
    adView.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    adView.resume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    adView.destroy();
  }

  @Override
  public EngineOptions onCreateEngineOptions() {
    instance = this;

    // The screen size only feeds the resolution policy, so the surface takes the screen's ratio
    // and the 1080 by 1920 camera is scaled onto it.
    SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
    SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;

    final Camera camera =
        new Camera(0, 0,
            CAMERA_WIDTH, CAMERA_HEIGHT);
    EngineOptions options =
        new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR,
            new RatioResolutionPolicy(SCREEN_WIDTH,
                SCREEN_HEIGHT), camera);
    options.getRenderOptions().setMultiSampling(true);
    return options;
  }

  @Override
  public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
    // Fonts must be loaded before the callback, because onCreateScene builds Text objects from
    // them.
    loadFonts();
    pOnCreateResourcesCallback.onCreateResourcesFinished();
  }

  @Override
  public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
    mEngine.registerUpdateHandler(new FPSLogger());

    scene = new Scene();
    scene.setBackground(new Background(1, 1, 1));

    vbom = getVertexBufferObjectManager();

    Text title =
        new Text(0, 128, titleFont, getString(R.string.app_name),
            vbom);
    // Centres the text by its own width: x = 540 - width / 2.
    title.setX(CAMERA_WIDTH / 2 - title.getWidth() / 2);

    // The description wraps by words at 864 units, which is 80% of the camera width.
    content =
        new Text(0, 512, this.textFontWhite,
            getString(R.string.description), new TextOptions(
                AutoWrap.WORDS, CAMERA_WIDTH * 0.8f,
                HorizontalAlign.CENTER, 0), this.vbom);
    content.setX(CAMERA_WIDTH / 2 - content.getWidth() / 2);

    // A 400-unit button at height 1080; its x is centred afterwards, giving 540 - 200 = 340.
    Launcher launcher = new Launcher(0, 1080, 400, vbom) {
      @Override
      public void onStart() {
        // start is set before the thread exists, so its first reading measures from this press.
        start = System.currentTimeMillis();
        measuring = true;
        vibrator.vibrate(50);
        // Each onStart starts one new thread, which ends once measuring is false.
        new Thread(new Runnable() {
          @Override
          public void run() {
            // Writes only under the lock that onStop and onCancel take to clear measuring, so no
            // count lands over their text. Drops the wrap width for the one-line counter.
            synchronized (content) {
              if (measuring) {
                content.setTextOptions(new TextOptions());
              }
            }
            while (measuring) {
              synchronized (content) {
                if (measuring) {
                  content.setText(String.valueOf(System
                      .currentTimeMillis() - start)
                      + " ms");
                  content.setX(CAMERA_WIDTH / 2 - content.getWidth() / 2);
                }
              }
              try {
                // About 50 updates a second; an interrupt is swallowed and only measuring ends the
                // loop.
                Thread.sleep(20);
              } catch (InterruptedException e) {
              }
            }
          }
        }).start();
      }

      @Override
      public void onStop() {
        synchronized (content) {
          // Taking the lock waits for any count write in progress, so the result text set below is
          // not overwritten.
          measuring = false;
        }
        long time = System.currentTimeMillis() - start;
        // At 1500 ms: 330 × 1.5 = 495 m, rounded to two decimals.
        double m =
            Math.round(330 * (time / 1000d) * 100) / 100d;
        // Dividing by 30.48 and multiplying by 100 gives whole feet: 495 m becomes 1624.0.
        double ft =
            Math.round(330 * (time / 1000d) / 30.48d * 100);
        // Miles to two decimals: 495 / 1609.344 rounds to 0.31.
        double mi =
            Math.round(330 * (time / 1000d) / 1609.344d * 100) / 100d;

        // No wrap width, so the three results break only at the newlines.
        content.setTextOptions(new TextOptions(
            HorizontalAlign.CENTER));
        content.setText(m + " " + getString(R.string.meters)
            + "\n"
            + ft + " " + getString(R.string.foot)
            + "\n"
            + mi + " " + getString(R.string.miles));
        content.setX(CAMERA_WIDTH / 2 - content.getWidth() / 2);
        vibrator.vibrate(50);
      }

      @Override
      public void onCancel() {
        synchronized (content) {
          measuring = false;
        }
        vibrator.vibrate(50);
        // Restores the same wrapping options that onCreateScene used for the description.
        content.setTextOptions(new TextOptions(
            AutoWrap.WORDS, CAMERA_WIDTH * 0.8f,
            HorizontalAlign.CENTER, 0));
        content.setText(getString(R.string.description));
        content.setX(CAMERA_WIDTH / 2 - content.getWidth() / 2);
      }
    };
    launcher.setX(CAMERA_WIDTH / 2 - launcher.getWidth() / 2);

    // The X and Y arrays pair by index into 11 vertices.
    float vertexX[] = new float[] { 20, 30, 20, 30, 15, 35, 50, 40, 27.5f, 40, 22.5f };

    float vertexY[] = new float[] { 20, 40, 65, 80, 80, 100, 80, 80, 65, 40, 20 };

    Polygon polygon = new Polygon(400, 1000, vertexX, vertexY, vbom);
    polygon.setColor(2, 2, 2);
    // After scaling by 4, half the scaled size is taken from the button's centre, then the polygon
    // is shifted 20 units left and 40 up.
    polygon.setScale(4);
    polygon.setX(launcher.getX() + launcher.getWidth() / 2 - polygon.getWidth()
        * polygon.getScaleX() / 2
        - 20);
    polygon.setY(launcher.getY() + launcher.getHeight() / 2 - polygon.getHeight()
        * polygon.getScaleY() / 2 - 40);

    // Black replaces the white background set earlier, so only black is shown.
    scene.setBackground(new Background(0, 0, 0));
    scene.attachChild(title);
    scene.attachChild(launcher);
    scene.attachChild(content);
    // The polygon is attached last, so it draws over the button; only the button is registered for
    // touch.
    scene.attachChild(polygon);

    // Without this registration the scene never tests Launcher.contains or calls onAreaTouched.
    scene.registerTouchArea(launcher);

    pOnCreateSceneCallback.onCreateSceneFinished(scene);
  }

  private void loadFonts() {
    // The base path is prefixed to each font file name passed below.
    FontFactory.setAssetBasePath("ttf/");
    // Each of the eight fonts gets its own 1024 by 1024 bilinear atlas, and each is loaded right
    // after it is created.
    ITexture fontTexture = new BitmapTextureAtlas(
        getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    titleFont =
        FontFactory.createFromAsset(this.getFontManager(), fontTexture,
            this.getAssets(), "fontl.ttf", 140f, true,
            Color.rgb(255, 255, 0));
    titleFont.load();

    ITexture fontTexture1 = new BitmapTextureAtlas(
        getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    this.labelFontBlack =
        FontFactory.createFromAsset(this.getFontManager(), fontTexture1,
            this.getAssets(), "fontl.ttf", 78f, true,
            Color.rgb(0, 0, 0));
    this.labelFontBlack.load();

    ITexture fontTexture2 =
        new BitmapTextureAtlas(
            getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    this.labelFontWhite =
        FontFactory.createFromAsset(this.getFontManager(), fontTexture2,
            this.getAssets(), "fontl.ttf", 78f, true,
            Color.rgb(255, 255, 255));
    this.labelFontWhite.load();

    ITexture fontTexture3 =
        new BitmapTextureAtlas(
            getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    this.labelFontWhiteSmall =
        FontFactory.createFromAsset(this.getFontManager(), fontTexture3,
            this.getAssets(), "fontl.ttf", 68, true,
            Color.rgb(255, 255, 255));
    this.labelFontWhiteSmall.load();

    ITexture fontTexture4 =
        new BitmapTextureAtlas(
            getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    this.labelFontBlackSmall =
        FontFactory.createFromAsset(this.getFontManager(), fontTexture4,
            this.getAssets(), "fontl.ttf", 72, true,
            Color.rgb(0, 0, 0));
    this.labelFontBlackSmall.load();

    ITexture fontTexture5 =
        new BitmapTextureAtlas(
            getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    this.textFontBlack =
        FontFactory.createFromAsset(this.getFontManager(), fontTexture5,
            this.getAssets(), "font.ttf", 52f, true,
            Color.rgb(0, 0, 0));
    this.textFontBlack.load();

    ITexture fontTexture6 =
        new BitmapTextureAtlas(
            getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    this.textFontYellow =
        FontFactory.createFromAsset(this.getFontManager(), fontTexture6,
            this.getAssets(), "font.ttf", 52f, true,
            Color.rgb(255, 255, 0));
    this.textFontYellow.load();

    ITexture fontTexture7 =
        new BitmapTextureAtlas(
            getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    this.textFontWhite =
        FontFactory.createFromAsset(this.getFontManager(), fontTexture7,
            this.getAssets(), "font.ttf", 58f, true,
            Color.rgb(255, 255, 255));
    this.textFontWhite.load();

  }

  public void showToast(final String msg) {
    // Posting to the main looper lets code on other threads, such as the engine's, show a toast,
    // which needs a looper thread.
    new Handler(this.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(Lightning.this, msg, Toast.LENGTH_SHORT).show();
      }
    });
  }

  public void playSound(Sound s) {
    s.play();
  }

  @Override
  public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
      throws Exception {
    pOnPopulateSceneCallback.onPopulateSceneFinished();
  }

  @Override
  protected int getLayoutID() {
    return R.layout.game_layout;
  }

  @Override
  protected int getRenderSurfaceViewID() {
    return R.id.SurfaceViewId;
  }

  /**
   * Runs the given work on the main thread, the same way showToast does.
   */
  public void post(Runnable runnable) {
    new Handler(this.getMainLooper()).post(runnable);
  }

}
