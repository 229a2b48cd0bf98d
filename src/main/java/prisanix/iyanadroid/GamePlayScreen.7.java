package prisanix.iyanadroid;

// Spawns the AI cars: takes the next cars of the pool in turn, places them in one or more
// lanes and sets their frame, speed and position.
public class GamePlayScreen extends Scene {

    /**
     * This is the pool of AI cars, reused in turn. It must hold at least AICarMax entries, because
     * both the check loop and the slot index run up to AICarMax - 1.
     */
    private Car AICars[];
    /**
     * This is the pool size. Slot indexes wrap back to 0 when they reach it.
     */
    private int AICarMax = 15;

    /**
     * This is the random part of a spawn's distance from the base line, 0 to 50.
     */
    private float DIST_DIFFERENCE = 50;
    /**
     * This is the smallest distance from the base line, so no car starts exactly on it.
     */
    private float DIST_DIFFERENCE_MIN = 10;
    /**
     * This is the spawn base line. It also sets the y threshold (StartingPosY - 50) that blocks
     * new spawns.
     */
    private int StartingPosY = 620;
    /**
     * This is the last slot used. It is raised, and wrapped at AICarMax, before each car is set
     * up.
     */
    private int nextCarCount = 0;

    /**
     * While this is true, NextAICar does nothing, and nextAiCarRandom does not advance.
     */
    private boolean GamePauseFlag = false;

    /**
     * Each call spawns one to four cars, or none if paused or if the road near the start is still
     * busy. Every car is drawn from the next pool slot.
     */
    public void NextAICar() {
        if (!GamePauseFlag) {
            int carsAvailable;
            carsAvailable = 0;
            int activeCarsOnScreen = 0;

            // This runs on every unpaused call, including calls that return early below. The lane
            // count therefore grows with the number of calls, not with the number of spawns.
            // Starting from 2, twenty calls raise it to 7.
            Global.getInstance().nextAiCarRandom = (float) (Global.getInstance().nextAiCarRandom + 0.25);

            // No new cars while an active car is still near the starting line or enough cars are on screen.
            for (int i = 0; i < AICarMax; i++) {
                if (AICars[i].isActive) {
                    // The threshold is (620 - 50) = 570, scaled by DipY and compared with
                    // universalPoint.y. With DipY = 1.5 any active car at y 855 or more stops this
                    // call from spawning.
                    if (AICars[i].universalPoint.y >= (StartingPosY - 50) * Global.getInstance().DipY)
                        return;
                    activeCarsOnScreen++;
                    // The fourth active car found ends the call. Spawning therefore only happens
                    // with at most three active cars, and a single call can bring that to seven.
                    if (activeCarsOnScreen < 4)
                        carsAvailable++;
                    else {
                        return;
                    }
                }
            }

            if (carsAvailable < AICarMax + 1) {
                if (Math.round(Global.getInstance().nextAiCarRandom) >= 11) {
                    // Once the value rounds to 11 or more it is set back to 11, so 10.5 already
                    // becomes 11. From then on the roll spans 0 to 11, and 11 goes to the
                    // four-lane branch.
                    Global.getInstance().nextAiCarRandom = 11;
                }

                // The roll picks which lanes get a new car; higher rolls fill more lanes.
                double rr1 = Math.round(Math.random() * Math.round(Global.getInstance().nextAiCarRandom));
                // The roll rr1 runs from 0 to N, where N is nextAiCarRandom rounded. Rounding
                // gives the two end values half the weight of the others. With N = 4, rolls 0 and
                // 4 each come about 1 time in 8, and 1, 2 and 3 each about 1 time in 4. With N = 0
                // only this single lane 3 car can spawn. Rolls 0 to 10 each have their own branch,
                // and anything above 10 falls to the last else.
                if (rr1 == 0) {
                    int cFrame;

                    // Slots are taken strictly in turn. Because the index is raised before use,
                    // the first spawn goes to slot 1 and slot 0 is reached only after the index
                    // wraps. The slot's isActive is not checked, so a car still running there is
                    // reset and moved.
                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    // The frame runs from 1 to totalTile. Math.round of random times totalTile
                    // gives 0 to totalTile, the +1 shifts that to 1 to totalTile + 1, and the
                    // clamp below folds the top value back. With totalTile = 4, frames 1, 2, 3 and
                    // 4 come about 1/8, 1/4, 1/4 and 3/8 of the time. If totalTile is 0 the frame
                    // ends at 0.
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    // The slot may hold a car from an earlier spawn, so its rotation and
                    // visibility are reset here.
                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    // From the next call on, the check loop at the top counts this car, and its y
                    // position can hold back further spawns.
                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    // Each spawned car adds 0.25 to carSpeedInc just before its own Speed() call.
                    // A one-car roll adds 0.25 and a four-car roll adds 1.0 in a single call.
                    AICars[nextCarCount].Speed();

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        // The offset from the base line is 10 plus a rounded share of 50, so 10 to
                        // 60. With StartingPosY = 620 the car starts at y 630 to 680.
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    // This must come after SetPosition. Read earlier, point would still hold where
                    // the slot's previous car was.
                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    // Lane x positions used throughout are lane 1 at 226, lane 2 at 186, lane 3 at
                    // 136 and lane 4 at 100.
                    AICars[nextCarCount].TrackLane = 3;
                    Global.getInstance().currentLane3Speed = AICars[nextCarCount].speed;

                    // CarID is the car's index in AICars.
                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                } else if (rr1 == 1) {
                    // Roll 1 spawns one car in lane 1. It is the only branch whose car can start
                    // before the base line.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    {
                        // Math.round of random times 2 gives 0, 1 or 2, and 0 comes about a
                        // quarter of the time. Only 0 flips the offset negative, so this lane 1
                        // car starts at y 560 to 610 about one time in four, and at y 630 to 680
                        // otherwise.
                        double rn = Math.round(Math.random() * 2);
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                } else if (rr1 == 2) {
                    // Roll 2 spawns one car in lane 2.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                } else if (rr1 == 3) {
                    // Roll 3 spawns a lane 3 car and then a lane 4 car, taking two slots.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    AICars[nextCarCount].TrackLane = 3;
                    Global.getInstance().currentLane3Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    // / Lane 4
                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        // Lane 4 starts at x 100, and this car still gets the same 10 to 60 offset
                        // below the base line.
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    cSpeed = AICars[nextCarCount].speed;

                } else if (rr1 == 4) {
                    // Roll 4 spawns a lane 4 car and then a lane 2 car.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    float cSpeed = AICars[nextCarCount].speed;

                    // The second car takes the next slot and rolls its own frame.
                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                }

                else if (rr1 == 5) {
                    // Roll 5 spawns a lane 4 car and then a car at x 186 with TrackLane 2.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    float cSpeed = AICars[nextCarCount].speed;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane3Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 6) {
                    // Roll 6 spawns a lane 2 car and then a lane 1 car.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 7) {
                    // Roll 7 spawns cars in lanes 2, 1 and 4, taking three slots in one call.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 8) {
                    // Roll 8 spawns a car at x 186 in lane 2 and then one at x 136 with TrackLane
                    // 3.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 3;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 9) {
                    // Roll 9 spawns cars in lanes 2, 1 and 4, the same as roll 7.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 10) {
                    // Roll 10 spawns cars in lanes 2, 3 and 4.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 3;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else {
                    // Every roll above 10 lands here and fills all four lanes, so four slots are
                    // taken in one call.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 3;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;
                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    // / Lane 4
                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;
                }

            }
        }
    }
}
