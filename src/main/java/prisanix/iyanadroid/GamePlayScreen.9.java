package prisanix.iyanadroid;

import android.content.Intent;
import android.net.Uri;

/**
 * Race scene: tilt steering, nitro and brake buttons, AI traffic with shadows and collisions, and
 * pause, resume, mute and restart controls.
 */
public class GamePlayScreen extends Scene {

    public SoundPlayer sound2;
    public SoundPlayer sound3;
    public SoundPlayer sound6;
    public SoundPlayer sound7;


    private Car playerCar;
    private Car AICars[];
    private Car ShadowCars[];

    private CreateTexture[] OverTakeAnim;

    private CreateTexture carStearing;

    private CreateTexture explosion;

    private float runNitroCount;

    private CreateTexture NitroMeter_loader;


    private CreateTexture MoreGames;
    private CreateTexture Rate_APP;
    private CreateTexture speedo_nitro;
    private CreateTexture speedBrake;
    private CreateTexture pauseBtn;
    private CreateTexture homeBtn;
    private CreateTexture playButton;
    private CreateTexture muteBtn;
    private boolean GamePauseFlag;
    private CreateTexture pause_play_Btn;
    private boolean isTouchedPlayAgain = false;

    private boolean isTouchingCarStearing;
    private boolean transitionUp, transitionDown;


    private float brake_busted_counter = 0;
    private int AICarMax = 15;
    private boolean sceneIsChanging = false;

    /**
     * Draws all shadows first and all cars second, so no shadow is painted over any car.
     */
    public void DrawAICar() {
        for (int i = 0; i < AICarMax; i++) {

            if (AICars[i].isActive && AICars[i]._visible) {
                ShadowCars[i].xScale = AICars[i].xScale;
                ShadowCars[i].yScale = AICars[i].yScale;
                ShadowCars[i].point.x = AICars[i].point.x + 7;
                ShadowCars[i].point.y = AICars[i].point.y + 0;
                ShadowCars[i].rotation = AICars[i].rotation;
                ShadowCars[i]._visible = AICars[i]._visible;
                ShadowCars[i].draw();
            }
        }

        for (int i = 0; i < AICarMax; i++) {

            if (AICars[i].isActive && AICars[i]._visible) {
                ShadowCars[i].xScale = AICars[i].xScale;
                ShadowCars[i].yScale = AICars[i].yScale;
                ShadowCars[i].point.x = AICars[i].point.x + 7;
                ShadowCars[i].point.y = AICars[i].point.y + 0;
                ShadowCars[i].rotation = AICars[i].rotation;
                ShadowCars[i]._visible = AICars[i]._visible;


                AICars[i].draw();

                AICars[i].isLoaded = true;

                // cheap distance check first, then the exact collision test
                if (DistanceBetween(AICars[i].universalPoint.x, AICars[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y) < ((playerCar.rect.height + AICars[i].rect.height) * 1.6f)
                        && AICars[i].objCollision.collide(playerCar.objCollision)) {
                    sound3.Play();
                    sound6.Play();

                    playerCar.isHit = true;
                    AICars[i].isHit = true;
                    OverTakeAnim[i]._visible = false;

                    // Knock-back grows with the gap between the cars and with player speed.
                    // Example: gap x=20, y=10 at speed 100 gives hitSpeedX = 20*15*0.01 = 3 and
                    // hitSpeedY = 10*15*0.02 = 3.
                    AICars[i].hitSpeedX = (playerCar.point.x - AICars[i].point.x) * (float) (playerCar.speed * 0.15) * 0.01f;
                    AICars[i].hitSpeedY = (playerCar.point.y - AICars[i].point.y) * (float) (playerCar.speed * 0.15) * 0.02f;

                    playerCar.hitSpeedX = AICars[i].hitSpeedX;
                    playerCar.hitSpeedY = AICars[i].hitSpeedY;

                    // Only the vertical knock-back costs health, so the example above removes 3*12
                    // = 36.
                    playerCar.health -= Math.abs(playerCar.hitSpeedY) * 12;
                    DisplayHealthMeter();

                    explosion.SetPosition(playerCar.point.x, playerCar.point.y);

                    // A crash drops the player back to cruising speed, cancelling any nitro gain.
                    playerCar.speed = playerCar.averageSpeed;
                }

                // Cars beyond -50*DipY are recycled. A hit car first loses its knock-back and is
                // pulled back inside the 70..250 lane.
                if (AICars[i].universalPoint.y < (-50 * Global.getInstance().DipY)) {
                    if (AICars[i].isHit) {
                        AICars[i].hitSpeedX = 0;
                        AICars[i].hitSpeedY = 0;
                        LimitAICar(AICars[i]);
                    }

                    AICars[i].isActive = false;
                    AICars[i]._visible = false;

                }
            }
        }
    }


    /**
     * Runs once per frame while not paused. Only one branch of the speed chain applies per frame,
     * and the result is always capped at speedMax.
     */
    public void MovePlayerCar() {
        if (!this.GamePauseFlag) {
            // Tilt below 0.01 is a dead zone and is zeroed, so a resting device does not steer.
            if (Math.abs(Global.getInstance().acclX) > 0.01f) {
                isTouchingCarStearing = true;
                carStearing.rotation = Global.getInstance().acclX * 10;
            } else {
                Global.getInstance().acclX = 0.0f;
                isTouchingCarStearing = false;
            }
            playerCar.rotation += (carStearing.rotation * 0.012);
            // While hit, the car keeps turning but does not slide sideways, and prevAcclX stays at
            // its pre-crash value.
            if (!playerCar.isHit) {
                playerCar.point.x -= (carStearing.rotation * 0.169);
                Global.getInstance().prevAcclX = Global.getInstance().acclX;
            }

            if (playerCar.NitroMode) {
                sound2.Play();
                DisplayNitroMeter();
                // Nitro drains 3 per frame when DEVICE_TYPE is 3 or more, and 2 otherwise. At 1 or
                // less it clamps to 0 and nitro switches off.
                if (Global.getInstance().DEVICE_TYPE >= 3) {
                    runNitroCount -= 3;
                    if (runNitroCount <= 1) {
                        runNitroCount = 0;
                        DisableNitro();
                    }
                    NitroMeter_loader.SetCamera(runNitroCount, 100, 680, 900);
                } else {
                    runNitroCount -= 2;
                    if (runNitroCount <= 1) {
                        runNitroCount = 0;
                        DisableNitro();
                    }
                    NitroMeter_loader.SetCamera(runNitroCount, 80, 500, 740);
                }
            }


            if (playerCar.NitroMode && playerCar.speed < playerCar.speedMax) {
                // Nitro adds 30% of speedMax per frame, so full speed comes in at most four
                // frames.
                playerCar.speed += (playerCar.speedMax) * 0.3;
                if (playerCar.speed > playerCar.speedMax)
                    playerCar.speed = playerCar.speedMax;
            } else if (playerCar.speed > playerCar.averageSpeed && playerCar.NitroMode == false) {
                // Without nitro, speed decays 2% per frame down to averageSpeed.
                playerCar.speed *= 0.98;
                if (playerCar.speed < playerCar.averageSpeed)
                    playerCar.speed = playerCar.averageSpeed;
            } else if (playerCar.speed > playerCar.speedBrakeMin && playerCar.BrakeMode) {
                // A brake cuts speed to 10% per frame but never below speedBrakeMin.
                playerCar.speed *= 0.1;
                if (playerCar.speed < playerCar.speedBrakeMin)
                    playerCar.speed = playerCar.speedBrakeMin;
            } else if (playerCar.speed < playerCar.averageSpeed && playerCar.BrakeMode == false) {
                playerCar.speed += (playerCar.averageSpeed) * 0.3;
                if (playerCar.speed > playerCar.averageSpeed)
                    playerCar.speed = playerCar.averageSpeed;
            }
            if (playerCar.speed > playerCar.speedMax)
                playerCar.speed = playerCar.speedMax;

            // Object and AI spawn counters advance at 0.1 per unit of speed. The lap counter
            // advances at 0.5.
            playerCar.distanceTravelled += (playerCar.speed * 0.1);
            playerCar.distanceTravelledForAICarCall += (playerCar.speed * 0.1);

            playerCar.currentDistanceTravelled += (playerCar.speed * 0.5);
            if (playerCar.currentDistanceTravelled > playerCar.LapDistance) {
                // The threshold doubles on each level, e.g. 1000, 2000, 4000, so later levels need
                // ever longer stretches.
                playerCar.LapDistance += playerCar.LapDistance;
                LevelUp();
            }


            //track ahead
            if (playerCar.currentDistanceTravelled > playerCar.TileChangeDistance) {
                // This threshold doubles the same way as LapDistance.
                playerCar.TileChangeDistance += playerCar.TileChangeDistance;
                NextFinishLine();
            }

            if (playerCar.distanceTravelled >= playerCar.frequencyObjectCall) {
                playerCar.distanceTravelled = 0;
                CallOneObject();
            }

            if (playerCar.distanceTravelledForAICarCall >= playerCar.frequencyAIcarCall) {
                playerCar.distanceTravelledForAICarCall = 0;
                // Each AI spawn shortens the next gap by 0.75 down to Min_frequencyAICall. After
                // NextCarMaxFrequency spawns at that minimum, the gap resets to the standard
                // value.
                playerCar.frequencyAIcarCall -= 0.75f;
                if (playerCar.frequencyAIcarCall < (playerCar.Min_frequencyAICall)) {
                    playerCar.frequencyAIcarCall = playerCar.Min_frequencyAICall;
                    playerCar.NextCarFrequency += 1;
                    if (playerCar.NextCarFrequency >= playerCar.NextCarMaxFrequency) {
                        playerCar.NextCarFrequency = 0;
                        playerCar.frequencyAIcarCall = playerCar.StandardfrequencyAIcarCall;
                    }
                }

                NextAICar();
            }
        }
    }

    /**
     * Keeps the player between x 70 and 250. Heading is straightened only when not hit, so a crash
     * spin is not cut short.
     */
    public void LimitPlayerCar() {
        if (playerCar.point.x < 70) {
            playerCar.point.x = 70;
            if (!playerCar.isHit) {
                playerCar.rotation = 0;
            }

        }
        if (playerCar.point.x > 250) {
            playerCar.point.x = 250;
            if (!playerCar.isHit) {
                playerCar.rotation = 0;
            }

        }
    }

    public void LimitAICar(Car obj) {
        if (obj.point.x < 70) {
            obj.point.x = 70;
        }
        if (obj.point.x > 250) {
            obj.point.x = 250;
        }
    }


    @Override
    public void TouchDown(float xp, float yp) {
        // Touches are ignored during scene transitions.
        if (transitionDown == false && transitionUp == false) {
            this.isTouchedPlayAgain = false;
            speedBrake.SetFrame(1);
            speedo_nitro.SetFrame(1);
            brake_busted_counter = 0;
            // Overlay buttons are checked first. A paused game then swallows every other touch, so
            // nitro, brake and pause cannot fire.
            if (MoreGames._visible && MoreGames.pointInPolygon(xp, yp)) {
                MoreGames.xScale = 0.8f;
                MoreGames.yScale = 0.8f;
                Uri myUri = Uri.parse("http://list.games.example/android?language=en&tag=games");
                Global.getInstance().context.startActivity(new Intent("android.intent.action.VIEW", myUri));
            } else if (Rate_APP._visible && Rate_APP.pointInPolygon(xp, yp)) {
                Rate_APP.xScale = 0.8f;
                Rate_APP.yScale = 0.8f;
                Uri myUri = Uri.parse("http://list.games.example/android?language=en&tag=games");
                Global.getInstance().context.startActivity(new Intent("android.intent.action.VIEW", myUri));
            } else if (pause_play_Btn._visible && pause_play_Btn.pointInPolygon(xp, yp)) {
                // Resume needs both the press and the release on this button; TouchUp checks this
                // flag.
                this.isTouchedPlayAgain = true;
            } else if (playButton._visible && playButton.pointInPolygon(xp, yp)) {

            } else if (this.GamePauseFlag) {

            } else if (pauseBtn._visible && pauseBtn.pointInPolygon(xp, yp)) {
                sound7.Play();
                this.GamePauseFlag = true;
                pause_play_Btn._visible = true;
            } else {
                // Nitro and brake are disabled while the car is hit. Their early return keeps the
                // press from reaching the base scene.
                if (playerCar.isHit == false) {
                    if (speedo_nitro.pointInPolygon(xp, yp)) {
                        speedo_nitro.SetFrame(2);
                        playerCar.NitroMode = true;
                        playerCar.BrakeMode = false;

                        EnableNitro(); //To enable Nitro
                        return;
                    } else if (speedBrake.pointInPolygon(xp, yp)) {
                        brake_busted_counter = 0;
                        speedBrake.SetFrame(2);
                        playerCar.speed = playerCar.averageSpeed;
                        playerCar.NitroMode = false;
                        playerCar.BrakeMode = true;
                        sound6.StopPlaying();
                        sound6.Play();
                        return;
                    }
                }
                super.TouchDown(xp, yp);
            }
        }
    }

    @Override
    public void TouchUp(float xp, float yp) {
        // Lifting any finger ends nitro and brake and restores the button scales and frames.
        if (transitionDown == false && transitionUp == false) {
            MoreGames.xScale = 1;
            MoreGames.yScale = 1;
            Rate_APP.xScale = 1;
            Rate_APP.yScale = 1;

            speedo_nitro.SetFrame(1);
            speedBrake.SetFrame(1);
            brake_busted_counter = 0;
            playerCar.BrakeMode = false;
            playerCar.NitroMode = false;

            if (pause_play_Btn._visible && this.isTouchedPlayAgain && pause_play_Btn.pointInPolygon(xp, yp)) {
                this.isTouchedPlayAgain = false;
                sound7.Play();
                this.GamePauseFlag = false;
                pause_play_Btn._visible = false;
            } else {
                this.isTouchedPlayAgain = false;
                if (playButton._visible && playButton.pointInPolygon(xp, yp)) {

                    sound7.Play();
                    ReStart();
                } else if (homeBtn._visible && homeBtn.pointInPolygon(xp, yp)) {
                    sound7.Play();
                    this.sceneIsChanging = true;
                } else if (muteBtn._visible && muteBtn.pointInPolygon(xp, yp)) {
                    sound7.Play();
                    // Frame 1 switches to frame 2 and unmutes. Frame 2 switches back to frame 1
                    // and mutes.
                    if (muteBtn.GetFrame() == 1) {
                        muteBtn.SetFrame(2);
                        UnMute();
                    } else if (muteBtn.GetFrame() == 2) {
                        muteBtn.SetFrame(1);
                        Mute();
                    }
                } else if (this.GamePauseFlag) {

                } else if (pauseBtn._visible && pauseBtn.pointInPolygon(xp, yp)) {
                    sound7.Play();
                    pause_play_Btn._visible = true;
                } else {


                    speedo_nitro.SetFrame(1);
                    speedBrake.SetFrame(1);
                    brake_busted_counter = 0;
                    playerCar.BrakeMode = false;
                    playerCar.NitroMode = false;
                    DisableNitro();


                    super.TouchUp(xp, yp);
                }
            }
        }
    }

    @Override
    public void TouchMove(float xp, float yp) {
        if (transitionDown == false && transitionUp == false) {
            if (this.GamePauseFlag) {

            } else {
                super.TouchMove(xp, yp);
            }
        }
    }

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    public float DistanceBtw(float x1, float y1, float x2, float y2) {
        float distance = (float) (Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1))));
        return distance;
    }

}
