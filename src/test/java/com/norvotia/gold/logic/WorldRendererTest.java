/*
 * Uses a Mockito spy on a real SpriteBatch to check that WorldRenderer draws a road tile, then a
 * stand, then the hero car. InOrder checks only the relative order of these three calls, so other
 * draws may fall between them.
 */
package com.norvotia.gold.logic;

import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norvotia.gold.Assets;
import com.norvotia.gold.Headless;
import com.norvotia.gold.Objects.Stands;
import com.norvotia.gold.logic.World.WorldListener;

class WorldRendererTest extends Headless {

	@Test
	void standsAreDrawnOverTheRoadAndUnderTheCar() {
		World world = new World(mock(WorldListener.class));
		// Clearing the stands the World created leaves the one stand added here as the only source
		// of a whiteStand draw.
		world.stands.clear();
		world.stands.add(new Stands(6, 5, 0));
		SpriteBatch batch = spy(new SpriteBatch());
		new WorldRenderer(batch, world).render();

		InOrder order = inOrder(batch);
		// The road may be any region in Assets.Background, so the matcher checks membership rather
		// than one region.
		order.verify(batch).draw(argThat((TextureRegion road) -> Arrays.asList(Assets.Background).contains(road)),
				anyFloat(), anyFloat(), anyFloat(), anyFloat());
		order.verify(batch).draw(same(Assets.whiteStand), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		order.verify(batch).draw(same(Assets.hero_car), anyFloat(), anyFloat(), anyFloat(), anyFloat());
	}
}
