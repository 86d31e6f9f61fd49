/*
 * Runs the game as one activity that also renders its full-screen GL view. onCreate builds the
 * asset loader, the viewport, the touch input and the GL view, loads the saved data and starts an
 * interstitial ad loading. On the GL thread, onSurfaceCreated loads assets and graphics, and
 * onSurfaceChanged sizes the viewport and shows the splash screen the first time. Each onDrawFrame
 * then advances the current screen by the seconds since the previous frame.
 */
package app.evravex;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's activity and the GL view's renderer. The renderer's calls come on the GL thread:
 * there the assets load, and each frame the current screen updates, then renders.
 */
public class GameContext extends Activity implements GLSurfaceView.Renderer {
    GLSurfaceView glView;
    TouchInput input;
    AssetLoader assetLoader;
    Viewport viewport;
    Screen screen;
    InterstitialAd interstitial;
    long lastFrameTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assetLoader = new AssetLoader(getAssets());
        // Starts at the display's size; onSurfaceChanged sets it to the surface's own size before
        // any frame is drawn.
        viewport = new Viewport(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        input = new TouchInput();
        glView = new GLSurfaceView(this);
        // Version 2 asks for an OpenGL ES 2.0 context, which the GLES20 calls need.
        glView.setEGLContextClientVersion(2);
        glView.setRenderer(this);
        glView.setOnTouchListener(input);
        setContentView(glView);
        SaveData.load(this);

        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad loads once one has been shown.
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    protected void onPause() {
        // The GL view pauses its render thread before the activity itself pauses.
        glView.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the sign-in screen that LeaderboardSignIn starts.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            LeaderboardSignIn.showLeaderboard(this);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new surface has a new GL context, so textures and programs are made again.
        Assets.load(this);
        Graphics.init(this);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        viewport.set(width, height);
        // Resets the frame clock so that the first frame on a new or resized surface does not
        // count the time the surface was away.
        lastFrameTime = SystemClock.uptimeMillis();
        // Only the first surface gets a splash screen; a later one keeps the screen already shown.
        if (screen == null) {
            setScreen(new SplashScreen(this));
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = SystemClock.uptimeMillis();
        // Milliseconds to seconds: frames 20 ms apart give 0.02.
        float deltaTime = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        screen.update(deltaTime);
        screen.render(deltaTime);
    }

    /**
     * The old screen is hidden and disposed before the next one is shown, so two screens are never
     * live at once.
     */
    public void setScreen(Screen next) {
        if (screen != null) {
            screen.onHide();
            screen.onDispose();
        }
        screen = next;
        screen.onShow();
    }

    public Viewport getViewport() {
        return viewport;
    }

    public TouchInput getInput() {
        return input;
    }

    public AssetLoader getAssetLoader() {
        return assetLoader;
    }

    public InterstitialAd getInterstitial() {
        return interstitial;
    }
}
