/*
 * Builds a track 30000 units long when constructed, laying out obstacles, stands, fuel, coins,
 * missile pickups and background tiles in one pass from low to high y. Each update frame checks
 * for the end-of-game blast, then prunes backgrounds, moves the hero car, moves the fired missile,
 * moves and prunes obstacles, tests collisions and steps the gauge angles, in that order. Much of
 * its state is shared through statics: GameScreen's fCount damage count, sCount, mCount and state,
 * HeroCar.nos_State and Missile.state. Sound callbacks on the listener fire only when
 * Settings.soundEnabled[1] is true. When fCount reaches 6 the car stops, and GAME_OVER is set 1.5
 * seconds later.
 */
package com.norvotia.gold.logic;

import com.badlogic.gdx.math.Rectangle;
import com.norvotia.gold.Objects.Background;
import com.norvotia.gold.Objects.Coins;
import com.norvotia.gold.Objects.Fuel;
import com.norvotia.gold.Objects.HeroCar;
import com.norvotia.gold.Objects.Missile;
import com.norvotia.gold.Objects.Obstacle;
import com.norvotia.gold.Objects.Stands;
import com.norvotia.gold.OverlapTester;
import com.norvotia.gold.Screen.GameScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {

    public interface WorldListener {
        public void collision();

        public void nitroBoost();

        public void normalSound();

        public void missileCrash();

        public void coinSound();
    }

    public static final float WORLD_WIDTH = 10;
    public static final float WORLD_HEIGHT = 30000f;

    public final WorldListener listener;
    public Random rand;
    public final HeroCar heroCar;
    public final Missile missile;
    public final List<Stands> stands = new ArrayList<Stands>();
    public final List<Obstacle> obstacles = new ArrayList<Obstacle>();
    public final List<Background> backgrounds = new ArrayList<Background>();
    public final List<Missile> missiles = new ArrayList<Missile>();
    public final List<Fuel> fuel = new ArrayList<Fuel>();
    public final List<Coins> coins = new ArrayList<Coins>();

    /**
     * Static gauge angles that a renderer can read without a World reference; the needle starts at
     * 90 and calculateTheta moves it one step per frame.
     */
    public static float thetaNeedle;
    public static float thetaMask;
    /**
     * Raised by passing obstacles and collecting coins, and lowered by 10 for each counted
     * collision.
     */
    public int passScore;
    public static float thetaFuel;
    /**
     * Grows by 30 at each speed-up point and is the floor that a collision resets sCount to, plus
     * 30.
     */
    public int speedUp;
    float addFuel;
    int coinDist;
    boolean once = true;
    /**
     * Debounce flags for back, right and left hits; while one is set, repeat contacts from that
     * side add no damage. Their matching times mark when the window opened.
     */
    boolean hit = false;
    boolean RightSideHit = false;
    boolean LeftSideHit = false;

    float missiledist;
    float speedingUpDist;
    float standDistance;
    public boolean showSpeedingText = false;
    long hitTime;
    long RightSideHitTime;
    long LeftSideHitTime;
    long speedUpTime;

    public static boolean heroCarBlast;
    public static boolean blastonce;
    long heroCarBlastTime;

    public World(WorldListener listener)

    {
        this.listener = listener;
        missile = new Missile(3, 1);
        heroCar = new HeroCar(6, 1);
        // rand must exist before generateLevel, which draws every lane and asset choice from it.
        rand = new Random();

        generateLevel();
        thetaNeedle = 90;
        hitTime = 0;
        RightSideHitTime = 0;
        LeftSideHitTime = 0;
        thetaMask = 0;
        thetaFuel = 75;
        speedingUpDist = 500;
        speedUp = 0;
        heroCarBlast = false;
        blastonce = false;
    }

    private void generateLevel() {
        // Each pass advances y by 23 to 26 units and moves the background x by 19.9, so tiles and
        // obstacles are laid out in ascending order. The four distance fields are the next y at
        // which a missile pickup, fuel, coin run or stand is placed.
        int y = 20;
        float x = 10;
        missiledist = 500;
        addFuel = 1500;
        coinDist = 400;
        standDistance = 300;

        while (y < 29995) {
            // Below 2000 there is one obstacle per step, in lane 3.8, 6.15 or 8.5, with asset type
            // 0 to 3. A y of exactly 2000, 4000 or 7000 matches no band, and that step adds no
            // obstacle, stand or fuel.
            if (y < 2000) {
                obstacles.add(new Obstacle(3.8f + 2.35f * rand.nextInt(3), y, rand.nextInt(4)));
                if (y > standDistance) {
                    stands.add(new Stands(6.0f, y, rand.nextInt(2)));
                    standDistance += 300;
                }

                if (y > addFuel) {
                    fuel.add(new Fuel(3.8f + 2.35f * rand.nextInt(3), y, 1.55f, 1.85f));
                    addFuel += 1500;
                }
            } else if (y > 2000 && y < 4000) {

                // Half the time this places a pair: one obstacle in lane 3.8 and, 10 units further
                // on, one in lane 6.8 or 9.15 with the next asset type. Otherwise it places a
                // single obstacle with asset type 3 to 6, drawn from Math.random rather than rand.
                if (rand.nextInt(4) < 2) {
                    int assetType = rand.nextInt(3);
                    obstacles.add(new Obstacle(3.8f, y, assetType));
                    obstacles.add(new Obstacle(6.8f + 2.35f * rand.nextInt(2), y + 10, assetType + 1));
                } else {
                    obstacles.add(new Obstacle(3.8f + 2.5f * rand.nextInt(3), y, getRandomNumberInBetween(3, 6)));
                }

                if (y > standDistance) {
                    stands.add(new Stands(6.0f, y, rand.nextInt(3)));
                    standDistance += 300;
                }

                if (y > addFuel) {
                    fuel.add(new Fuel(3.8f + 2.35f * rand.nextInt(3), y, 1.55f, 1.85f));
                    addFuel += 1500;
                }
            } else if (y > 4000 && y < 7000) {

                // bar picks the pattern. 0 or 1 gives a pair, 2 gives a single obstacle of type 3
                // to 6, and 3 gives a single obstacle of type 5 to 8.
                int bar = rand.nextInt(4);
                if (bar < 2) {
                    int assetType = rand.nextInt(3);
                    obstacles.add(new Obstacle(3.8f, y, assetType));
                    obstacles.add(new Obstacle(6.8f + 2.35f * rand.nextInt(2), y + 10, assetType + 1));
                }
                if (bar == 2) {
                    obstacles.add(new Obstacle(3.8f + 2.5f * rand.nextInt(3), y, getRandomNumberInBetween(3, 6)));
                }

                if (bar == 3) {
                    obstacles.add(new Obstacle(3.8f + 2.35f * rand.nextInt(3), y, getRandomNumberInBetween(5, 8)));
                }

                if (y > addFuel) {
                    fuel.add(new Fuel(3.8f + 2.35f * rand.nextInt(3), y, 1.55f, 1.85f));
                    addFuel += 1500;
                }

                if (y > standDistance) {
                    stands.add(new Stands(6.0f, y, rand.nextInt(3)));
                    standDistance += 300;
                }
            } else if (y > 7000) {
                if (rand.nextInt(4) < 2) {
                    int assetType = rand.nextInt(3);
                    obstacles.add(new Obstacle(3.8f, y, assetType));
                    obstacles.add(new Obstacle(6.8f + 2.35f * rand.nextInt(2), y + 10, assetType + 1));
                } else {
                    obstacles.add(new Obstacle(3.8f + 2.5f * rand.nextInt(3), y, getRandomNumberInBetween(3, 8)));
                }

                if (y > addFuel) {
                    fuel.add(new Fuel(3.8f + 2.35f * rand.nextInt(3), y, 1.55f, 1.85f));
                    addFuel += 1500;
                }

                if (y > standDistance) {
                    stands.add(new Stands(6.0f, y, rand.nextInt(3)));
                    standDistance += 300;
                }
            }
            backgrounds.add(new Background(6f, x));

            // A coin run has ten rows 3 units apart, placed at coinDist rather than y. One time in
            // five it has three columns, otherwise two. The next run starts 600 units past the
            // last row. With coinDist 400, rows sit at 400.4 up to 427.4 and coinDist ends at
            // 1030.
            if (y > coinDist) {
                int ch = rand.nextInt(5);
                if (ch < 1) {
                    for (int i = 0; i < 10; i++) {
                        coins.add(new Coins(4.6f, coinDist + 0.4f));
                        coins.add(new Coins(6.3f, coinDist + 0.4f));
                        coins.add(new Coins(8.0f, coinDist + 0.4f));
                        coinDist += 3;
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        coins.add(new Coins(4.5f, coinDist + 0.4f));
                        coins.add(new Coins(7.2f, coinDist + 0.4f));

                        coinDist += 3;
                    }
                }
                coinDist += 600;

            }
            if (y > missiledist) {
                missiles.add(new Missile(3.8f + 2.3f * rand.nextInt(3), y));
                missiledist += 500;
            }

            // The step of 23 to 26 keeps consecutive obstacles apart while varying the spacing.
            y += 20 + rand.nextInt(4) + 3;
            x = (float) (x + 19.9);
        }
    }

    public void update(float deltatime, float accelX) {
        // fCount reaching 6 starts the blast. blastonce keeps this from restarting each frame, and
        // zeroing y velocity stops the car.
        if (GameScreen.fCount == 6 && !blastonce) {
            heroCarBlastTime = System.currentTimeMillis();
            heroCarBlast = true;
            heroCar.velocity.y = 0f;
            blastonce = true;
        }
        // 1.5 s after the blast starts the screen state is set to GAME_OVER. Clearing heroCarBlast
        // makes this fire only once.
        if (heroCarBlastTime + 1500 < System.currentTimeMillis() && heroCarBlast) {

            heroCarBlast = false;
            GameScreen.state = GameScreen.GAME_OVER;

        }
        updateBackground(deltatime);
        updateMainCar(deltatime, accelX);
        updateMissile(deltatime);
        updateObsticales(deltatime);
        checkCollisions(deltatime);
        calculateTheta();
    }

    private void calculateTheta() {
        // While the needle is above 0 it drops one degree per frame, with the mask following and
        // sCount rising. Starting from 90, it reaches 0 after 90 frames.
        if (thetaNeedle > 0) {
            thetaNeedle -= 1;
            thetaMask -= 1;
            GameScreen.sCount += 1;
        }
        // nos_State 4 pushes the needle another degree per frame, down to -90; nos_State 5 brings
        // it back up while it is below 0.
        if (HeroCar.nos_State == 4.0f && thetaNeedle > -90) {
            thetaNeedle -= 1;
            thetaMask -= 1;
            GameScreen.sCount += 1;
        } else if (HeroCar.nos_State == 5.0f && thetaNeedle < 0) {
            thetaNeedle += 1;
            thetaMask += 1;
            GameScreen.sCount -= 1;
        }
    }

    private void updateObsticales(float deltatime) {
        int len = obstacles.size();
        for (int i = 0; i < len; i++) {
            Obstacle obstical = obstacles.get(i);
            // Type 8 obstacles are never moved here.
            if (obstical.assetType != 8)
                obstical.update(deltatime);
            if (obstical.position.y < heroCar.position.y - 10) {
                obstacles.remove(i--);
                // The bound is refreshed and the index stepped back after a removal, so get(i) stays
                // within the shrunken list and the obstacle moved into slot i is not skipped.
                len = obstacles.size();
            }
            // Past y 1000, once an obstacle is within 11 units ahead, type 0 drifts right and type
            // 3 drifts left with a tilt. Outside x 3.8 to 9.0 the drift and tilt are zeroed for
            // that frame.
            if (obstical.position.y < heroCar.position.y + 11 && obstical.burst == false && heroCar.position.y > 1000) {
                if (obstical.assetType == 0) {
                    obstical.velocity.x = 2;
                    obstical.theta = -3;
                } else if (obstical.assetType == 3) {
                    obstical.velocity.x = -2;
                    obstical.theta = 3;
                }
                if (obstical.position.x > 9.0f || obstical.position.x < 3.8f) {
                    obstical.velocity.x = 0;
                    obstical.theta = 0;
                }

            }

        }

    }

    private void updateBackground(float deltatime) {
        int len = backgrounds.size();
        // Walks from the head of the list, removing tiles more than 20 units behind the car, and
        // stops at the first tile still in range. This relies on tiles being stored in ascending
        // y.
        for (int i = 0; i < len; len--, i++) {
            Background background = backgrounds.get(i);
            if (background.position.y < heroCar.position.y - 20)
                backgrounds.remove(i);
            else
                break;
        }
    }

    private void updateMissile(float deltatime) {
        // State 1 is a fired missile. It is reset to 0, along with the fire count, once it is 20
        // units ahead of the car.
        if (Missile.state == 1) {
            missile.update(deltatime);
            if (missile.position.y > heroCar.position.y + 20) {
                Missile.state = 0;
                WorldRenderer.setFireCount(0);
            }
        }
    }

    private void updateMainCar(float deltatime, float accelX) {
        // Tilt maps to sideways speed at four times its value with the sign flipped, before the
        // car's own update runs.
        heroCar.velocity.x = -accelX * 4;
        heroCar.update(deltatime, accelX);

        // Every 1500 units, starting at 500, the car, nitro and missile speeds all rise by 4 and
        // the speed text shows for 2 seconds. The hits at 2000, 3500 and so on add 30 each to
        // speedUp and sCount.
        if (heroCar.position.y > speedingUpDist) {
            heroCar.HERO_CAR_RUN_VELOCITY += 4;
            heroCar.HERO_CAR_NOS_VELOCITY += 4;
            missile.MISSILE__VELOCITY += 4;
            speedingUpDist += 1500;
            showSpeedingText = true;
            speedUp += 30;
            GameScreen.sCount += 30;
            speedUpTime = System.currentTimeMillis();
        }

        if (showSpeedingText && speedUpTime + 2000 < System.currentTimeMillis()) {
            showSpeedingText = false;
        }
        // Back hits are debounced for 300 ms and side hits for 1000 ms. The else-if chain clears
        // at most one flag per frame.
        if (hit && hitTime + 300 < System.currentTimeMillis())
            hit = false;
        else if (RightSideHit && RightSideHitTime + 1000 < System.currentTimeMillis())
            RightSideHit = false;
        else if (LeftSideHit && LeftSideHitTime + 1000 < System.currentTimeMillis())
            LeftSideHit = false;
    }

    private void checkCollisions(float delta) {
        checkCARCollisions(delta);
        checkItemCollisions();
    }

    private void checkCARCollisions(float delta) {
        Obstacle obstacle;
        for (int i = 0; i < obstacles.size(); i++) {

            obstacle = obstacles.get(i);
            // The passed flag lasts 500 ms. A burst obstacle is marked state 5 after 800 ms and
            // then removed, and the obstacle moved into slot i is checked next.
            if (obstacle.lastTime + 500 < System.currentTimeMillis() && obstacle.passed)
                obstacle.passed = false;
            if (obstacle.burstTime + 800 < System.currentTimeMillis() && obstacle.burst)
                obstacle.state = 5;
            if (obstacle.state == 5) {
                obstacles.remove(i--);
                continue;
            }
            // once ensures each obstacle scores a single time when the car passes it. Types 4 to 7
            // give 20 and the others 10, plus 5 under nitro state 4. A passed type 5 under nitro
            // gives 25.
            if (heroCar.position.y > obstacle.position.y && obstacle.once) {
                obstacle.passed = true;
                obstacle.lastTime = System.currentTimeMillis();
                obstacle.once = false;
                if (obstacle.assetType != 4 && obstacle.assetType != 5 && obstacle.assetType != 6 && obstacle.assetType != 7)
                    passScore += 10;
                else
                    passScore += 20;
                if (HeroCar.nos_State == 4.0f)
                    passScore += 5;
            }
            // Only obstacles from 10 units behind to 20 ahead are tested.
            if (obstacle.position.y < heroCar.position.y + 20 && obstacle.position.y > heroCar.position.y - 10) {
                // thin strips along the obstacle's sides and back, used to tell the hit direction
                Rectangle rectLeft = new Rectangle(obstacle.bounds.x, obstacle.bounds.y + 1, 0.1f,
                        obstacle.bounds.height - 1);
                // The back strip is the bottom unit of the obstacle. The side strips start above
                // it and are 0.1 wide.
                Rectangle rectBack = new Rectangle(obstacle.bounds.x, obstacle.bounds.y, obstacle.bounds.width, 1);
                Rectangle rectRight = new Rectangle(obstacle.bounds.x + obstacle.bounds.width - 0.1f,
                        obstacle.bounds.y + 1, 0.1f, obstacle.bounds.height - 1);
                // Left is tested before right and back, so a car touching several strips counts as
                // a left hit. Every hit sets the needle to 60, the mask to -30 and sCount to
                // speedUp + 30. Damage and the 10-point loss apply only outside that side's
                // debounce window and while fCount is below 6.
                if (OverlapTester.overlapRectangles(heroCar.bounds, rectLeft) && obstacle.burst == false
                        && obstacle.burstOnce) {
                    if (Settings.soundEnabled[1])
                        listener.collision();
                    heroCar.hitCarFromLeft();

                    thetaNeedle = 60;
                    thetaMask = -30;
                    GameScreen.sCount = speedUp + 30;
                    if (!LeftSideHit && GameScreen.fCount < 6) {
                        GameScreen.fCount++;
                        passScore -= 10;
                        LeftSideHit = true;
                        LeftSideHitTime = System.currentTimeMillis();
                    }
                }

                else if (OverlapTester.overlapRectangles(heroCar.bounds, rectRight) && obstacle.burst == false
                        && obstacle.burstOnce) {
                    heroCar.hitCarFromRight();

                    if (Settings.soundEnabled[1])
                        listener.collision();
                    thetaNeedle = 60;
                    thetaMask = -30;
                    GameScreen.sCount = speedUp + 30;
                    if (!RightSideHit && GameScreen.fCount < 6) {
                        GameScreen.fCount++;
                        RightSideHit = true;
                        passScore -= 10;
                        RightSideHitTime = System.currentTimeMillis();
                    }

                }

                else if (OverlapTester.overlapRectangles(heroCar.bounds, rectBack) && obstacle.burst == false
                        && obstacle.burstOnce) {

                    if (Settings.soundEnabled[1])
                        listener.collision();
                    heroCar.hitCarFromBack();

                    thetaNeedle = 60;
                    thetaMask = -30;
                    GameScreen.sCount = speedUp + 30;

                    if (!hit && GameScreen.fCount < 6) {
                        GameScreen.fCount++;
                        passScore -= 10;
                        hit = true;
                        hitTime = System.currentTimeMillis();
                    }
                }
                // A fired missile touching any obstacle except type 8 bursts it. The obstacle
                // stops moving, and the missile is returned to state 0 so it can be fired again.
                if (OverlapTester.overlapRectangles(missile.bounds, obstacle.bounds) && obstacle.burst == false
                        && obstacle.burstOnce && obstacle.assetType != 8) {
                    obstacle.burstTime = System.currentTimeMillis();
                    obstacle.burst = true;
                    obstacle.velocity.x = 0;
                    Missile.state = 0;
                    WorldRenderer.setFireCount(0);
                    if (Settings.soundEnabled[1])
                        listener.missileCrash();
                }
            }
        }
    }

    private void checkItemCollisions() {

        checkFuelCollision();
        checkMissileCollision();
        checkCoinCollision();
    }

    private void checkCoinCollision() {
        int len = coins.size();
        for (int i = 0; i < len; i++) {
            Coins item = coins.get(i);
            if (item.position.y < heroCar.position.y + 20 && item.position.y > heroCar.position.y - 10) {
                // Each coin picked up adds 50 to passScore. The coin is removed by reference and
                // the loop bound is refreshed.
                if (OverlapTester.overlapRectangles(heroCar.bounds, item.bounds)) {
                    coins.remove(item);
                    if (Settings.soundEnabled[1])
                        listener.coinSound();
                    passScore += 50;
                    len = coins.size();
                }
            }

        }
    }

    private void checkMissileCollision() {
        int len = missiles.size();
        for (int i = 0; i < len; i++) {
            Missile item = missiles.get(i);
            if (item.position.y < heroCar.position.y + 20 && item.position.y > heroCar.position.y - 10) {
                // Picking up a missile pickup adds 5 to mCount. The loop stops at the first
                // in-range pickup the car is not touching, relying on pickups being stored in
                // ascending y.
                if (OverlapTester.overlapRectangles(heroCar.bounds, item.bounds)) {
                    missiles.remove(item);
                    len = missiles.size();
                    GameScreen.mCount = GameScreen.mCount + 5;
                } else
                    break;
            }

        }
    }

    private void checkFuelCollision() {
        int len = fuel.size();
        for (int i = 0; i < len; i++) {
            Fuel item = fuel.get(i);
            if (item.position.y < heroCar.position.y + 20 && item.position.y > heroCar.position.y - 10) {
                if (OverlapTester.overlapRectangles(heroCar.bounds, item.bounds)) {
                    fuel.remove(i);
                    len = fuel.size();
                    // Fuel repairs one point of damage only while fCount is between 1 and 5. At 6
                    // the blast has already begun, so the count is left alone.
                    if (GameScreen.fCount > 0 && GameScreen.fCount < 6)
                        GameScreen.fCount--;
                } else
                    break;
            }

        }
    }

    /**
     * Returns min + r * (max - min + 1) truncated, for r in [0,1): a whole number from min to max,
     * both included. Called with (3, 6), it gives 3, 4, 5 or 6.
     */
    public int getRandomNumberInBetween(int min, int max) {
        return (int) (min + Math.random() * (max - min + 1));
    }

}
