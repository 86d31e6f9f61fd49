/*
 * Shows the logo until about 2.9 s have passed and then switches to MenuScreen; hiding the screen
 * creates the shared renderers through Graphics.init.
 */
package app.evravex;

import android.opengl.GLES20;

public class SplashScreen extends Screen {
	float elapsed = 0.0f;
	Camera camera;
	float sw;
	float sh;

	public SplashScreen(GameContext game) {
		super(game);
		camera = new Camera(game.getViewport(), game.getViewport().getWidth(), game.getViewport().getHeight());
		sw = game.getViewport().getWidth();
		sh = game.getViewport().getHeight();
	}

	@Override
	public void onShow() {

	}

	@Override
	public void update(float delta) {
		elapsed += delta;
		if (elapsed > 2.9f) gameContext.setScreen(new MenuScreen(gameContext));
	}

	@Override
	public void onHide() {
		Graphics.init(gameContext);
	}

	@Override
	public void render(float delta) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glClearColor(0, 0, 0, 1f);
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		camera.update();
		Graphics.textRenderer.begin();
		Graphics.textRenderer.setMatrix(camera.getMatrix());
		Graphics.shapeBatch.setTexture(Assets.splashTexture);
		// Draws a square logo at the viewport centre with sides of 99% of the viewport width; on a
		// 1080-wide screen each side is 1069.2.
		Graphics.shapeBatch.addTexturedRect(new Vector2(camera.viewportWidth / 2f, camera.viewportHeight / 2f), sw - sw / 100, sw - sw / 100, 0, Assets.splashLogo);
		Graphics.shapeBatch.drawIndexed();
	}

	@Override
	public void onDispose() {
	}

}
