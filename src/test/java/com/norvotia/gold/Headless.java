package com.norvotia.gold;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.nio.IntBuffer;

import org.junit.jupiter.api.BeforeAll;
import org.mockito.Answers;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.norvotia.gold.Screen.Screen;

/**
 * Base of the tests that need libGDX: it runs without a display. GL20 is a mock that compiles and
 * links every shader, graphics is a 480x800 window and input is a mock each test scripts. Each test
 * gets a game with a mocked host.
 */
public abstract class Headless {

	public static Input input;
	protected ActionResolver resolver = mock(ActionResolver.class);
	protected HotWheels game = new HotWheels(resolver);

	protected Headless() {
		when(resolver.getPlayerName()).thenReturn("Ann");
	}

	@BeforeAll
	public static void start() {
		if (input != null)
			return;
		new HeadlessApplication(new ApplicationAdapter() {
		});
		Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(call -> {
			String name = call.getMethod().getName();
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				int pname = call.getArgument(1);
				if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS)
					((IntBuffer) call.getArgument(2)).put(0, 1);
			}
			return name.startsWith("glCreate") ? 1 : Answers.RETURNS_DEFAULTS.answer(call);
		}));
		Gdx.graphics = mock(Graphics.class, withSettings().stubOnly());
		when(Gdx.graphics.getWidth()).thenReturn(480);
		when(Gdx.graphics.getHeight()).thenReturn(800);
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.input = input = mock(Input.class, withSettings().stubOnly());
		Assets.load();
		Assets.loadSound();
	}

	/** Touches the 480x800 screen at x, y (origin bottom-left) for one update of the screen. */
	public static void tap(Screen screen, float x, float y) {
		when(input.getX()).thenReturn((int) x);
		when(input.getY()).thenReturn(800 - (int) y);
		when(input.justTouched()).thenReturn(true);
		screen.update(1 / 60f);
		when(input.justTouched()).thenReturn(false);
	}
}
