/*
 * Draws each frame of a vertically scrolling driving game with libGDX. render moves a camera that
 * follows the hero car upward, then makes two batch passes. The first pass draws road tiles, side
 * strips and stands. The second draws the hero car and its effects, missiles, coins, obstacles,
 * score popups and fuel. The renderer shares state with World and the object classes through
 * static fields such as fireCount, World.heroCarBlast, Missile.state and HeroCar.nos_State. Each
 * pass opens and closes the batch itself, so neither may be called while the batch is already
 * begun.
 */
package com.norvotia.gold.logic;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norvotia.gold.Assets;
import com.norvotia.gold.Objects.Background;
import com.norvotia.gold.Objects.Coins;
import com.norvotia.gold.Objects.Fuel;
import com.norvotia.gold.Objects.HeroCar;
import com.norvotia.gold.Objects.Missile;
import com.norvotia.gold.Objects.Obstacle;
import com.norvotia.gold.Objects.Stands;

import java.util.Random;

public class WorldRenderer {

    /**
     * The view is 12 by 20 world units. With the camera centred at (6, 10), it first shows x from
     * 0 to 12 and y from 0 to 20.
     */
    static final float FRUSTUM_WIDTH = 12;
    static final float FRUSTUM_HEIGHT = 20;

    /**
     * The field is static, so it is shared by every renderer. A value of 0 means the fired missile
     * has not yet been placed at the car; the constructor and setFireCount reset it.
     */
    static public int fireCount;
    TextureRegion keyFrameBackgrnd = null;
    Random rand = new Random();
    World world;
    OrthographicCamera cam;
    SpriteBatch batch;
    /**
     * These hold four indices into Assets.Background, one for each distance band that
     * renderBackground checks.
     */
    int randNumber1, randNumber2, randNumber3, randNumber4;
    public WorldRenderer(SpriteBatch batch, World world) {
        this.world = world;
        fireCount = 0;
        cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        cam.position.set(6, 10, 0);
        this.batch = batch;
        // renderHeroCar compares this start time with the clock to end the glow after five
        // seconds.
        gameStart = System.currentTimeMillis();

        randNumber1 = rand.nextInt(4);                 //  Randomly selects the starting background

        // Each index is the previous one plus one, wrapped modulo 4, so the four bands always use
        // four different backgrounds. For example, a start of 2 gives 3, then 0, then 1.
        if(randNumber1 == 0)
            randNumber2 = 1;
        else if(randNumber1 == 1)
            randNumber2 =2;
        else if(randNumber1 == 2)
            randNumber2 =3;
        else
            randNumber2 =0;

        if(randNumber2 == 0)
            randNumber3 = 1;
        else if(randNumber2 == 1)
            randNumber3 =2;
        else if(randNumber2 == 2)
            randNumber3 =3;
        else
            randNumber3 =0;

        if(randNumber3 == 0)
            randNumber4 = 1;
        else if(randNumber3 == 1)
            randNumber4 =2;
        else if(randNumber3 == 2)
            randNumber4 =3;
        else
            randNumber4 =0;

        // This region is used for the first band, below y 2000.
        keyFrameBackgrnd =  Assets.Background[randNumber1];
    }

    /**
     * Setting the count to 0 makes the next renderMissile call place the fired missile at the hero
     * car again.
     */
    public static void setFireCount(int fire){ fireCount = fire;}

    boolean afterTwoK, afterFourK, afterSevenK;
    boolean hit;
    Long difference;

    public void render(){
        // The camera only moves up, keeping its centre FRUSTUM_HEIGHT/3 - 0.5 (about 6.17) units
        // above the car. The car therefore sits about 3.83 units above the bottom edge. If the car
        // moves back down, the camera stays where it is.
        if(world.heroCar.position.y + FRUSTUM_HEIGHT/3 - 0.5 > cam.position.y ){
            cam.position.y = world.heroCar.position.y  + FRUSTUM_HEIGHT/3 - 0.5f;
        }
        // The camera must be updated before its combined matrix is handed to the batch, or this
        // frame would draw with the previous position.
        cam.update();
        batch.setProjectionMatrix(cam.combined);
        // The background pass comes first, so every object pass draws on top of the road.
        renderBackground();

        renderObjects();
    }

    public void renderBackground() {

        batch.enableBlending();
        batch.begin();
        int max;
        // Only the first ten entries of backgrounds are ever drawn, whatever the list size.
        if(world.backgrounds.size() > 10)
            max = 10;
        else
            max = world.backgrounds.size();

        // Each drawn tile is culled to within 30 units of the car, above or below.
        for (int i = 0; i < max; i++) {
            Background b = world.backgrounds.get(i);

            // The tile is chosen by the car's height. Below 2000 the start tile is used, below
            // 4000 randNumber2, below 7500 randNumber3, and beyond that randNumber4; at y 4500
            // randNumber3 is drawn. Each tile is centred on its position by subtracting half of 12
            // by 20.
            if (b.position.y < (world.heroCar.position.y + 30) && b.position.y > (world.heroCar.position.y - 30)) {
                 if (world.heroCar.position.y < 2000)
                    batch.draw(keyFrameBackgrnd, b.position.x-6, b.position.y-10, 12, 20);
                else if (world.heroCar.position.y >= 2000 && world.heroCar.position.y < 4000)
                    batch.draw(Assets.Background[randNumber2], b.position.x - 6, b.position.y - 10, 12, 20);
                 else if (world.heroCar.position.y >= 4000 && world.heroCar.position.y < 7500)
                    batch.draw(Assets.Background[randNumber3], b.position.x - 6, b.position.y - 10, 12, 20);
                else
                    batch.draw(Assets.Background[randNumber4], b.position.x - 6, b.position.y - 10, 12, 20);

                // The side strips only appear when the start background is index 0. The right
                // strip covers x 9.125 to 12. The left strip's negative width mirrors the texture
                // over x 0 to 2.875.
                if(randNumber1 == 0) {
                    batch.draw(Assets.sideWays[0],  9.125f, b.position.y - 10, 2.875f, 20);
                    batch.draw(Assets.sideWays[1],  2.875f, b.position.y - 10, -2.875f, 20);
                }
            }
        }
        // Stands lie over the road and under the cars.
        renderStands();
        batch.end();

    }

    public void renderObjects() {
        batch.enableBlending();
        batch.begin();
        // The hero car is drawn first, so missiles, coins, obstacles and fuel drawn later in this
        // batch appear over it.
        renderHeroCar();

        renderMissile();
        renderCoins();

        renderItems();

        batch.end();
    }




    private void renderCoins(){
        int len = world.coins.size();

        for (int i = 0; i < len; i++) {

            Coins coin = world.coins.get(i);
            if (coin.position.y < (world.heroCar.position.y + 30) && coin.position.y > (world.heroCar.position.y - 30)) {
                // Every coin takes its frame from the hero car's stateTime, so all coins animate
                // in step.
                TextureRegion keyFrame = Assets.coins.getKeyFrame(world.heroCar.stateTime, 0);
                batch.draw(keyFrame, coin.position.x-0.8f, coin.position.y-0.6f, 1.6f, 1.2f);

            }
        }
    }

    private void renderStands(){
        int len = world.stands.size();
        TextureRegion keyFrame;
        for (int i = 0; i < len; i++) {

            Stands s = world.stands.get(i);
            if (s.position.y < (world.heroCar.position.y + 30) && s.position.y > (world.heroCar.position.y - 30)) {

                // Type 0 draws a white stand and type 1 a yellow one. Each is drawn at a fixed x
                // and centred vertically on its position, for example 1.4875 is half of 2.975. Any
                // other type draws nothing.
                switch (s.assetType){

                    case 0:
                        keyFrame = Assets.whiteStand;
                        batch.draw(keyFrame, 0.125f, s.position.y - 1.4875f, 12.75f, 2.975f);
                        break;

                    case 1:
                        keyFrame = Assets.yellowStand;
                        batch.draw(keyFrame, 0.6374998f, s.position.y - 0.825f, 10.725f, 1.65f);
                        break;


                }
            }
        }
    }

    private void renderMissile() {
        TextureRegion keyFrame = Assets.missile_Power;

        int missileCount = world.missiles.size();

        for (int i = 0; i < missileCount; i++) {

            Missile missile = world.missiles.get(i);

            // Missile pickups use a narrower window than coins: 20 units ahead of the car and 10
            // behind.
            if (missile.position.y < (world.heroCar.position.y + 20) && missile.position.y > (world.heroCar.position.y - 10)) {

                batch.draw(keyFrame, missile.position.x-1.25f,missile.position.y-0.625f, 2.5f, 1.25f);

            }
        }

        // While Missile.state is 1, the fired missile is drawn. On the first such frame (fireCount
        // 0) it is drawn at the car's position, uncentred, and world.missile is moved there. After
        // that it is drawn centred on world.missile, offset by half of 0.55 by 1.15.
        if (Missile.state == 1) {
            keyFrame = Assets.missile;
            if (fireCount == 0) {
                batch.draw(keyFrame, world.heroCar.position.x, world.heroCar.position.y, 0.55f, 1.15f);
                world.missile.position.x = world.heroCar.position.x;
                world.missile.position.y = world.heroCar.position.y;
                fireCount++;
            }else
                batch.draw(keyFrame, world.missile.position.x-0.275f, world.missile.position.y-0.575f, 0.55f, 1.15f);

        }
    }

    Long gameStart;
    boolean once = false;

    private void renderHeroCar() {


        TextureRegion keyFrame ;
        keyFrame = Assets.hero_car;
        // The glow animation is driven by the hero car's stateTime.
        TextureRegion carGlowFrame=  Assets.car_GLow.getKeyFrame(world.heroCar.stateTime, 0);


        // The glow is only shown during the first five seconds of the game
        if(!once) {
            // The glow is drawn before the five-second check, so the frame that passes the
            // deadline still shows it. Once set, once is never cleared by this renderer.
            batch.draw(carGlowFrame, world.heroCar.position.x - 1.1f, world.heroCar.position.y - 1.7625f, 2.325f, 3.525f);
        }

        if(gameStart + 5000 < System.currentTimeMillis())
            once = true;

        TextureRegion overlayFrame;
        // While the static World.heroCarBlast is set, the normal sprite is replaced by the crashed
        // car with the game-over animation over it.
        if(!World.heroCarBlast) {
            batch.draw(keyFrame, world.heroCar.position.x - 0.7f, world.heroCar.position.y - 1.2875f, 1.4f, 2.575f);
        }
        else {
            batch.draw(Assets.crashCar, world.heroCar.position.x - 1.075f, world.heroCar.position.y - 1.75f, 2.15f, 3.5f);
            overlayFrame = Assets.gameOverAnimation.getKeyFrame(world.heroCar.stateTime, 1);
            batch.draw(overlayFrame, world.heroCar.position.x - 1.5625f, world.heroCar.position.y - 1.0f, 3.125f, 2.125f);
        }

        TextureRegion effectFrame;

        // The nitro flame is drawn behind the car only in nitro state 4, and not after a blast.
        if (HeroCar.nos_State == 4 && !World.heroCarBlast) {
            effectFrame = Assets.Nos_Flame.getKeyFrame(world.heroCar.stateTime, 0);
            batch.draw(effectFrame, world.heroCar.position.x - 0.58f, world.heroCar.position.y - 2.6f, 0.925f, 1.775f);
        }

        // Only one hit effect is drawn per frame: world.hit takes precedence over RightSideHit,
        // which takes precedence over LeftSideHit. All three show the same minus-ten popup beside
        // the car.
        if (world.hit) {
            effectFrame = Assets.tail_Light;
            batch.draw(effectFrame, world.heroCar.position.x - 0.58f, world.heroCar.position.y - 1.1f, 0.975f, 0.525f);
            effectFrame = Assets.spark.getKeyFrame(world.heroCar.stateTime, 0);
            batch.draw(effectFrame, world.heroCar.position.x - 1.3f, world.heroCar.position.y, 3.525f, 2.825f);
            effectFrame = Assets.Minusten;
            batch.draw(effectFrame, world.heroCar.position.x + 0.7f, world.heroCar.position.y, 1, 0.7f);

        }
        else if(world.RightSideHit){
            overlayFrame = Assets.sideSpark.getKeyFrame(world.heroCar.stateTime, 1);
            // This spark covers x from the car's centre minus 0.65 up to the centre. The left-side
            // spark below covers centre plus 0.325 to plus 0.975.
            batch.draw(overlayFrame, world.heroCar.position.x - 0.65f, world.heroCar.position.y-2.3375f, 0.65f, 4.675f);
            overlayFrame = Assets.Minusten;
            batch.draw(overlayFrame, world.heroCar.position.x + 0.7f, world.heroCar.position.y, 1, 0.7f);
        }
        else if(world.LeftSideHit){

            overlayFrame = Assets.sideSpark.getKeyFrame(world.heroCar.stateTime, 1);
            batch.draw(overlayFrame, 0.325f + world.heroCar.position.x, world.heroCar.position.y-2.3375f, 0.65f, 4.675f);
            overlayFrame = Assets.Minusten;
            batch.draw(overlayFrame, world.heroCar.position.x + 0.7f, world.heroCar.position.y, 1, 0.7f);
        }

    }

    private void renderItems() {
        int len = world.obstacles.size();
        for (int i = 0; i < len; i++) {

            Obstacle obs = world.obstacles.get(i);

            // When a running obstacle car bursts, its stateTime is reset to 0 and carState is
            // cleared, so the blast animation starts from its first frame. This happens only once
            // while carState stays false.
            if(obs.carState) {
                if(obs.burst){
                    obs.stateTime = 0;
                    obs.carState = false;
                }
            }
            TextureRegion keyFrame;

            // Popups for passed obstacles are drawn at the hero car, not the obstacle, and ignore
            // the culling window. Several passed obstacles therefore overlap in one spot. Types 4
            // to 7 show plus-twenty and every other type shows plus-ten; the non-short-circuit |
            // gives the same result as ||.
            if(obs.passed){
                if((obs.assetType == 4) | (obs.assetType == 5)|(obs.assetType == 6)|(obs.assetType == 7)){
                    keyFrame = Assets.Plustwenty;
                    batch.draw(keyFrame, world.heroCar.position.x + 0.7f, world.heroCar.position.y + 0.5f, 1.275f, 0.7f);
                }else {
                    keyFrame = Assets.Plusten;
                    batch.draw(keyFrame, world.heroCar.position.x + 0.7f, world.heroCar.position.y + 0.8f, 1, 0.7f);
                }

                // An extra plus-five is added while nitro state is 4.
                if(HeroCar.nos_State == 4) {
                    keyFrame = Assets.plusFive;
                    batch.draw(keyFrame, world.heroCar.position.x + 0.5f, world.heroCar.position.y-0.05f, 0.75f, 0.7f);
                }

                keyFrame = Assets.Frontlight;
                batch.draw(keyFrame, world.heroCar.position.x - 1.08f, world.heroCar.position.y + 0.75f, 1.98f, 1.4f);
            }

            // Obstacles are culled to 20 units ahead of the car and 10 behind, like missiles.
            if (obs.position.y < (world.heroCar.position.y + 20) && obs.position.y > (world.heroCar.position.y - 10)) {

                switch (obs.assetType) {

                    case 0:
                        if(!obs.burst) {
                            keyFrame = Assets.black_car;
                            // This overload rotates by theta degrees about an origin at half the
                            // sprite size, which is the sprite's centre. The black car is drawn
                            // 0.1 lower than its centred place. An indicator light appears when
                            // theta is -3.
                            batch.draw(keyFrame, obs.position.x - 0.725f, obs.position.y - 1.2625f - 0.1f, 0.725f, 1.2625f, 1.45f, 2.525f, 1, 1, obs.theta);
                            if (obs.theta == -3) {
                                batch.draw(Assets.car_Indicator_Light, obs.position.x, obs.position.y - 1.1f, 0, 0, 0.35f, 0.3f, 1, 1, obs.theta);
                            }
                        }else {
                            // Every vehicle type uses the same 6.575 by 5.6 blast, timed by the
                            // obstacle's own stateTime reset above.
                            keyFrame = Assets.CarBlastAnimation.getKeyFrame(obs.stateTime, 1);
                            batch.draw(keyFrame, obs.position.x - 3.2875f, obs.position.y - 2.8f, 6.575f, 5.6f);
                        }
                        break;

                    case 1:
                        if(!obs.burst) {
                            keyFrame = Assets.purple_car;
                            batch.draw(keyFrame, obs.position.x - 0.7375f, obs.position.y - 1.275f, 0.7375f, 1.275f, 1.475f, 2.55f, 1, 1, obs.theta);
                        }else {
                            keyFrame = Assets.CarBlastAnimation.getKeyFrame(obs.stateTime, 1);
                            batch.draw(keyFrame, obs.position.x - 3.2875f, obs.position.y - 2.8f, 6.575f, 5.6f);
                        }
                        break;

                    case 2:
                        if(!obs.burst) {
                            keyFrame = Assets.white_car;
                            batch.draw(keyFrame, obs.position.x - 0.7625f, obs.position.y - 1.3375f, 0.7625f, 1.3375f, 1.525f, 2.675f, 1, 1, obs.theta);
                        }else {
                            keyFrame = Assets.CarBlastAnimation.getKeyFrame(obs.stateTime, 1);
                            batch.draw(keyFrame, obs.position.x - 3.2875f, obs.position.y - 2.8f, 6.575f, 5.6f);
                        }
                        break;

                    case 3:
                        if(!obs.burst) {
                            keyFrame = Assets.green_car;
                            batch.draw(keyFrame, obs.position.x - 0.7f, obs.position.y - 1.25f, 0.7f, 1.25f, 1.4f, 2.5f, 1, 1, obs.theta);
                            if (obs.theta == 3) {
                                // The green car shows its indicator only when theta is 3, the
                                // opposite tilt to the black car's.
                                batch.draw(Assets.car_Indicator_Light, obs.position.x - 0.5f, obs.position.y - 1f, 0, 0, 0.35f, 0.3f, 1, 1, obs.theta);
                            }
                        }else {
                            keyFrame = Assets.CarBlastAnimation.getKeyFrame(obs.stateTime, 1);
                            batch.draw(keyFrame, obs.position.x - 3.2875f, obs.position.y - 2.8f, 6.575f, 5.6f);
                        }
                        break;

                    case 4:
                        if(!obs.burst) {
                            keyFrame = Assets.black_truck;
                            batch.draw(keyFrame, obs.position.x - 0.8875f, obs.position.y - 1.95f, 0.8875f, 1.95f, 1.775f, 3.9f, 1, 1, obs.theta);
                        }else {
                            keyFrame = Assets.CarBlastAnimation.getKeyFrame(obs.stateTime, 1);
                            batch.draw(keyFrame, obs.position.x - 3.2875f, obs.position.y - 2.8f, 6.575f, 5.6f);
                        }
                        break;

                    case 5:
                        if(!obs.burst) {
                            keyFrame = Assets.white_truck;
                            // Types 5 to 7 use the unrotated draw, so their theta has no effect.
                            batch.draw(keyFrame, obs.position.x - 0.9875f, obs.position.y - 2.0625f, 1.975f, 4.125f);
                        }else {
                            keyFrame = Assets.CarBlastAnimation.getKeyFrame(obs.stateTime, 1);
                            batch.draw(keyFrame, obs.position.x - 3.2875f, obs.position.y - 2.8f, 6.575f, 5.6f);
                        }
                        break;

                    case 6:
                        if(!obs.burst) {
                            keyFrame = Assets.yellow_truck;
                            batch.draw(keyFrame, obs.position.x - 1, obs.position.y - 4.775f, 2, 9.55f);
                        }else {
                            keyFrame = Assets.CarBlastAnimation.getKeyFrame(obs.stateTime, 1);
                            batch.draw(keyFrame, obs.position.x - 3.2875f, obs.position.y - 2.8f, 6.575f, 5.6f);
                        }
                        break;

                    case 7:
                        if(!obs.burst) {
                            keyFrame = Assets.red_truck;
                            batch.draw(keyFrame, obs.position.x - 1.075f, obs.position.y - 4.7375f, 2.15f, 9.475f);
                        }else {
                            keyFrame = Assets.CarBlastAnimation.getKeyFrame(obs.stateTime, 1);
                            batch.draw(keyFrame, obs.position.x - 3.2875f, obs.position.y - 2.8f, 6.575f, 5.6f);
                        }
                        break;

                    case 8:
                        // Type 8 has no burst branch; it is drawn the same whether burst is set or
                        // not.
                        keyFrame = Assets.obstical3;
                        batch.draw(keyFrame, obs.position.x-1.1125f, obs.position.y-1.45f, 2.225f, 2.9f);

                        break;


                }

            }
        }
        // Fuel is drawn inside the object batch after the obstacles, so cans appear over vehicles.
        renderFuel();
    }

    /**
     * The batch is not begun here, so a caller must already have called batch.begin, as
     * renderItems does.
     */
    public void renderFuel() {
        int len = world.fuel.size();
        for (int i = 0; i < len; i++) {

            Fuel f = world.fuel.get(i);
            if (f.position.y < (world.heroCar.position.y + 20) && f.position.y > (world.heroCar.position.y - 10)) {

                // Each can is centred on its position by subtracting half of 1.55 by 1.85.
                batch.draw(Assets.fuel, f.position.x-0.775f, f.position.y - 0.925f, 1.55f, 1.85f);

            }
        }

    }

    Long time;
    private void timeS(){
        time = System.currentTimeMillis();
    }
    private void timeE(String s){
        // Prints the milliseconds since the last timeS call. time must be set by timeS first, or
        // unboxing the null Long throws a NullPointerException.
        difference = System.currentTimeMillis()-time;
        System.out.println("time out in "+s+":"+difference);
    }
}
