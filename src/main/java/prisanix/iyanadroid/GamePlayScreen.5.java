package prisanix.iyanadroid;

/**
 * Code for the Gameplay screen.
 * Moves and draws the road, the roadside objects and the collectables of the gameplay.
 */
public class GamePlayScreen extends Scene {

    /**
     * Only the bus collision code below sets this to true. While it is true, nothing moves, but
     * the draw methods still draw.
     */
    private boolean GamePauseFlag;        //True while the gameplay movement is stopped

    private Road[] Road_Center;           //Array of Road tiles to draw the repeating road

    private BusBay[] BusBay_Bus_right, BusBay_Bus_left;         //Array of Bus Textures
    private BusBay[] BusBay_Bus_right_shadow, BusBay_Bus_left_shadow;         //Array of Bus shadow Textures
    private BusBay[] BusBay_Bay_right, BusBay_Bay_left;         //Array of Bus Bay Textures
    private int tileTypeNum = 1; //Frame used for the footpath tiles

    //Tiles
    private FootPath[] footPath_left, footPath_right;   //Holds the footpath tiles texture
    private Pit[] pit_left, pit_right;                    //Holds the pit tiles texture
    private Tree[] tree_left, tree_right;                  //Holds the tree tiles texture
    private StreetLight[] streetLight_left, streetLight_right;     //Holds the streetlight Textures
    private StreetLight[] streetPost_left, streetPost_right;       //Holds the streetLight post Textures

    private WaitingShed[] waitingShed_left, waitingShed_right;     //Holds the waiting shed Textures

    private Junction[] junction_left, junction_right;       //Textures for junction roads
    private Junction[] zebraCross_junction;                           //Graphic for zebra cross
    private CreateTexture explosion;                                  //Explosion arts

    //Collectables
    private LoadCollectable[] loadWrenchesCollectable;              //For Wrench Collectible
    private LoadCollectable[] loadCoinCollectable;                  //For Coin Collectible
    private LoadCollectable[] loadNitroCollectable;                 //For Nitro Collectible

    private Car playerCar;                                            //player car
    private ParticleEffects objParticleEffects;                       //Particle Effects object

    //sounds
    public SoundPlayer sound5;              //sound for collecting items
    public SoundPlayer sound8;              //sound for car bursts


    /**
     * Fraction of a road tile's scaled height used as the step between stacked road tiles. For
     * example, height 256, yScale 1, DipY 1 gives a step of 102.4.
     */
    private float ROAD_GAP = 0.4f;                                    //ROAD Gap for placing next adjacent tile
    private int waitingShed_right_num = 10;                           //Number of waitingShed on each side
    private int streetLight_left_num = 10;                            //Number of streetlight on left and right sides
    private int pit_left_num = 6;                                     //Number of pits on each side
    private int tree_left_num = 6;                                    //Number of trees on each side
    /**
     * The loop counts below index the arrays directly, so each must not exceed its array's length.
     * The _left counts also bound the matching _right arrays.
     */
    private int roadMaxTiles = 15;                                    //Number of roads tiles
    private int footPathTilesMax = 15;                                //Number of footpath tiles
    /**
     * Also bounds zebraCross_junction, which shares the junction index.
     */
    private int junction_left_num = 8;                                //Number of junction tiles on each side
    private int BusBay_Bus_left_num = 3;                              //Number of bus on left and right sides
    private int MAX_NITRO = 4;                                        //Number of nitro collectables
    private int MAX_WRENCHES = 2;                                     //Number of wrench collectables
    private int MAX_COINS = 10;                                       //Number of coin collectibles


    /**
     * Method for creating a repetitive road background
     * An array of tiled image is used to simulate a road
     * and is placed adjacent to each other.
     */
    public void MoveRoadCenter() {
        // Ascending order matters: tile i is restacked on tile i-1, which has already been moved
        // this frame.
        for (int i = 0; i < roadMaxTiles; i++) {
            //Play game if false
            if (!GamePauseFlag) {
                // -(space gap Height) i.e. -(1.5f * (height*scale / touchscale))
                if (Road_Center[i].point.y <= -1.5f * (Road_Center[i].rect.height * Road_Center[i].yScale / Global.getInstance().DipY)) {
                    //if its the first tile then take the last tile an place this tile
                    //next tile are placed one above another to create a stacking of tiled textures
                    if (i == 0) {
                        // Tile 0 wraps onto the last tile, so the array forms a ring. The last
                        // tile has not moved yet this frame, but it and tile 0 both move by the
                        // same step afterwards.
                        Road_Center[0].point.y = Road_Center[roadMaxTiles - 1].point.y + (Road_Center[roadMaxTiles - 1].rect.height * Road_Center[roadMaxTiles - 1].yScale * ROAD_GAP) / Global.getInstance().DipY;
                    } else {
                        Road_Center[i].point.y = Road_Center[i - 1].point.y + (Road_Center[i - 1].rect.height * Road_Center[i - 1].yScale * ROAD_GAP) / Global.getInstance().DipY;
                    }
                }
                // Scenery moves by 3 plus the car speed each frame, so it still scrolls when speed
                // is 0.
                Road_Center[i].point.y = Road_Center[i].point.y - (3.f + playerCar.speed);    // add the moved distance for game play
            }
        }
    }

    /* This method will Move the footpath tiles and set their frame when they are placed again */
    public void MoveFootPathTiles() {
        // Left and right tiles share an index and are recycled together, driven by the left tile's
        // position.
        for (int i = 0; i < footPathTilesMax; i++) {
            if (!GamePauseFlag) {
                footPath_left[i].point.y = footPath_left[i].point.y - (3.f + playerCar.speed);
                footPath_right[i].point.y = footPath_right[i].point.y - (3.f + playerCar.speed);
                // The tile moves before this test, unlike the road, where the test comes first.
                if (footPath_left[i].point.y <= -1.5 * (footPath_left[i].rect.height * footPath_left[i].yScale / Global.getInstance().DipY)) {
                    if (Global.getInstance().DEVICE_TYPE >= 3) {
                        // The frame is applied only when a tile is recycled, so a new tileTypeNum
                        // appears tile by tile as tiles re-enter at the top.
                        footPath_left[i].SetFrame(tileTypeNum);
                    } else {
                        footPath_left[i].SetFrame(tileTypeNum);
                    }

                    if (Global.getInstance().DEVICE_TYPE >= 3) {
                        footPath_right[i].SetFrame(tileTypeNum);
                    } else {
                        footPath_right[i].SetFrame(tileTypeNum);
                    }
                    if (i == 0) {
                        // The last tile still moves later in this frame, so tile 0 is placed (4 +
                        // speed) * yScale lower to allow for that. For example, last y 500, height
                        // 128, yScale 1, DipY 1 and speed 2 give 500 + 128 - 6 = 622.
                        footPath_left[0].point.y = footPath_left[footPathTilesMax - 1].point.y + (footPath_left[footPathTilesMax - 1].rect.height * footPath_left[footPathTilesMax - 1].yScale / Global.getInstance().DipY) - (4.f + playerCar.speed) * footPath_right[footPathTilesMax - 1].yScale;
                        footPath_right[0].point.y = footPath_right[footPathTilesMax - 1].point.y + (footPath_right[footPathTilesMax - 1].rect.height * footPath_right[footPathTilesMax - 1].yScale / Global.getInstance().DipY) - (4.f + playerCar.speed) * footPath_right[footPathTilesMax - 1].yScale;
                    } else {
                        // The predecessor has already moved this frame. Tiles are laid edge to
                        // edge with no ROAD_GAP factor.
                        footPath_left[i].point.y = footPath_left[i - 1].point.y + (footPath_left[i - 1].rect.height * footPath_left[i - 1].yScale / Global.getInstance().DipY);
                        footPath_right[i].point.y = footPath_right[i - 1].point.y + (footPath_right[i - 1].rect.height * footPath_right[i - 1].yScale / Global.getInstance().DipY);
                    }
                }
            }
        }
    }

    /* This method will Move the pits and hide those that left the screen */
    public void MovePit() {
        for (int i = 0; i < pit_left_num; i++) {
            // Pits move only while visible. Once hidden, a pit is neither moved nor drawn here.
            if (pit_right[i]._visible && !GamePauseFlag) {
                pit_right[i].point.y = pit_right[i].point.y - (3.f + playerCar.speed);
                // Hidden once fully past the bottom, with a threshold of minus one unscaled
                // height.
                if (pit_right[i].point.y <= -pit_right[i].rect.height)
                    pit_right[i]._visible = false;
            }

            if (pit_left[i]._visible && !GamePauseFlag) {
                pit_left[i].point.y = pit_left[i].point.y - (3.f + playerCar.speed);
                if (pit_left[i].point.y <= -pit_left[i].rect.height)
                    pit_left[i]._visible = false;
            }
        }
    }


    /**
     * Draws the visible pits
     */
    public void DrawPit() {
        for (int i = 0; i < pit_left_num; i++) {
            if (pit_right[i]._visible) {
                pit_right[i].draw();
            }
            if (pit_left[i]._visible) {
                pit_left[i].draw();
            }
        }
    }


    /* This method will Move the trees and hide those that left the screen */
    public void MoveTree() {
        for (int i = 0; i < tree_left_num; i++) {
            if (tree_right[i]._visible && !GamePauseFlag) {
                tree_right[i].point.y = tree_right[i].point.y - (3.f + playerCar.speed);
                if (tree_right[i].point.y <= -tree_right[i].rect.height)
                    tree_right[i]._visible = false;
            }

            if (tree_left[i]._visible && !GamePauseFlag) {
                tree_left[i].point.y = tree_left[i].point.y - (3.f + playerCar.speed);
                if (tree_left[i].point.y <= -tree_left[i].rect.height)
                    tree_left[i]._visible = false;
            }
        }
    }

    /**
     * Moves the trees by the same step as MoveTree, then draws the ones still visible.
     */
    public void DrawTree() {
        for (int i = 0; i < tree_left_num; i++) {
            if (tree_right[i]._visible && !GamePauseFlag) {
                tree_right[i].point.y = tree_right[i].point.y - (3.f + playerCar.speed);
                if (tree_right[i].point.y <= -tree_right[i].rect.height)
                    tree_right[i]._visible = false;
            }

            if (tree_left[i]._visible && !GamePauseFlag) {
                tree_left[i].point.y = tree_left[i].point.y - (3.f + playerCar.speed);
                if (tree_left[i].point.y <= -tree_left[i].rect.height)
                    tree_left[i]._visible = false;
            }
            if (tree_right[i]._visible) {
                tree_right[i].draw();
            }
            if (tree_left[i]._visible) {
                tree_left[i].draw();
            }
        }
    }


    /* This method will Move the street lights and posts and hide those that left the screen */
    public void MoveStreetLight() {
        for (int i = 0; i < streetLight_left_num; i++) {
            if (streetLight_right[i]._visible && !GamePauseFlag) {
                streetLight_right[i].point.y = streetLight_right[i].point.y - (3.f + playerCar.speed);
                if (streetLight_right[i].point.y <= -streetLight_right[i].rect.height)
                    streetLight_right[i]._visible = false;
                // The right post takes its visibility from the right light whenever that light
                // moves.
                streetPost_right[i]._visible = streetLight_right[i]._visible;
            }

            if (streetLight_left[i]._visible && !GamePauseFlag) {
                streetLight_left[i].point.y = streetLight_left[i].point.y - (3.f + playerCar.speed);
                if (streetLight_left[i].point.y <= -streetLight_left[i].rect.height)
                    streetLight_left[i]._visible = false;
                streetLight_left[i]._visible = streetLight_left[i]._visible;

            }
            // Posts are tested against their own height, so a post can be hidden at a different
            // frame from its light.
            if (streetPost_right[i]._visible && !GamePauseFlag) {
                streetPost_right[i].point.y = streetPost_right[i].point.y - (3.f + playerCar.speed);
                if (streetPost_right[i].point.y <= -streetPost_right[i].rect.height)
                    streetPost_right[i]._visible = false;
            }

            if (streetPost_left[i]._visible && !GamePauseFlag) {
                streetPost_left[i].point.y = streetPost_left[i].point.y - (3.f + playerCar.speed);
                if (streetPost_left[i].point.y <= -streetPost_left[i].rect.height)
                    streetPost_left[i]._visible = false;
            }
        }
    }

    /**
     * Repeats the MoveStreetLight step, then draws. Only the posts are drawn here.
     */
    public void DrawStreetLight() {
        for (int i = 0; i < streetLight_left_num; i++) {
            if (streetLight_right[i]._visible && !GamePauseFlag) {
                streetLight_right[i].point.y = streetLight_right[i].point.y - (3.f + playerCar.speed);
                if (streetLight_right[i].point.y <= -streetLight_right[i].rect.height)
                    streetLight_right[i]._visible = false;
                streetPost_right[i]._visible = streetLight_right[i]._visible;
            }

            if (streetLight_left[i]._visible && !GamePauseFlag) {
                streetLight_left[i].point.y = streetLight_left[i].point.y - (3.f + playerCar.speed);
                if (streetLight_left[i].point.y <= -streetLight_left[i].rect.height)
                    streetLight_left[i]._visible = false;
                streetLight_left[i]._visible = streetLight_left[i]._visible;

            }
            if (streetPost_right[i]._visible && !GamePauseFlag) {
                streetPost_right[i].point.y = streetPost_right[i].point.y - (3.f + playerCar.speed);
                if (streetPost_right[i].point.y <= -streetPost_right[i].rect.height)
                    streetPost_right[i]._visible = false;
            }

            if (streetPost_left[i]._visible && !GamePauseFlag) {
                streetPost_left[i].point.y = streetPost_left[i].point.y - (3.f + playerCar.speed);
                if (streetPost_left[i].point.y <= -streetPost_left[i].rect.height)
                    streetPost_left[i]._visible = false;
            }
            boolean streetLightRightVisible = streetLight_right[i]._visible;
            boolean streetLightLeftVisible = streetLight_left[i]._visible;

            if (streetPost_right[i]._visible) {
                streetPost_right[i].draw();
            }
            if (streetPost_left[i]._visible) {
                streetPost_left[i].draw();
            }
        }
    }

    /* This method will Move the waiting sheds and hide those that left the screen */
    public void MoveWaitingShed() {
        for (int i = 0; i < waitingShed_right_num; i++) {
            if (waitingShed_right[i]._visible && !GamePauseFlag) {
                waitingShed_right[i].point.y = waitingShed_right[i].point.y - (3.f + playerCar.speed);
                if (waitingShed_right[i].point.y <= -waitingShed_right[i].rect.height)
                    waitingShed_right[i]._visible = false;
            }

            if (waitingShed_left[i]._visible && !GamePauseFlag) {
                waitingShed_left[i].point.y = waitingShed_left[i].point.y - (3.f + playerCar.speed);
                if (waitingShed_left[i].point.y <= -waitingShed_left[i].rect.height)
                    waitingShed_left[i]._visible = false;
            }
        }
    }

    /**
     * Moves the sheds by the same step as MoveWaitingShed, then draws the visible ones.
     */
    public void DrawWaitingShed() {
        for (int i = 0; i < waitingShed_right_num; i++) {
            if (waitingShed_right[i]._visible && !GamePauseFlag) {
                waitingShed_right[i].point.y = waitingShed_right[i].point.y - (3.f + playerCar.speed);
                if (waitingShed_right[i].point.y <= -waitingShed_right[i].rect.height)
                    waitingShed_right[i]._visible = false;
            }
            if (waitingShed_left[i]._visible && !GamePauseFlag) {
                waitingShed_left[i].point.y = waitingShed_left[i].point.y - (3.f + playerCar.speed);
                if (waitingShed_left[i].point.y <= -waitingShed_left[i].rect.height)
                    waitingShed_left[i]._visible = false;
            }

            if (waitingShed_right[i]._visible) {
                waitingShed_right[i].draw();
            }
            if (waitingShed_left[i]._visible) {
                waitingShed_left[i].draw();
            }
        }
    }

    /**
     * Compute the distance between 2 points
     *
     * @return the distance value
     */
    public float DistanceBetween(float x1, float y1, float x2, float y2) {
        // Squares are computed in float; the sum is widened to double for Math.sqrt. For example,
        // (0,0) to (3,4) gives 5.
        float value1 = (x2 - x1) * (x2 - x1);
        float value2 = (y2 - y1) * (y2 - y1);
        double sum = value1 + value2;
        return (float) Math.sqrt(sum);
    }

    /**
     * Moves the nitro collectables along the road and collects them when the player car reaches them
     */
    public void MoveNitroCollectables() {
        // Collectables move by speed alone, without the constant 3 used by the scenery. At speed 0
        // they stay fixed while the road scrolls.
        for (int i = 0; i < MAX_NITRO; i++) {
            if (loadNitroCollectable[i]._visible && !GamePauseFlag) {
                loadNitroCollectable[i].point.y = loadNitroCollectable[i].point.y - playerCar.speed;
                // The pickup radius is 0.8 of the car width, measured between universalPoint
                // positions. For example, width 100 picks up within 80 units.
                if ((DistanceBetween(loadNitroCollectable[i].universalPoint.x, loadNitroCollectable[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y)) < playerCar.rect.width * 0.8) {
                    sound5.Play();
                    RefillFuelBar();
                    loadNitroCollectable[i]._visible = false;
                    // The particle ID picks the effect per collectable type: 0 for nitro, 1 for
                    // wrench, 2 for coin.
                    objParticleEffects.SetParticleID(0);
                    objParticleEffects.createParticle(playerCar.point.x, playerCar.point.y);
                }

                // Leaves the screen at 1.5 unscaled heights below zero, later than the 1.0 used
                // for the scenery.
                if (loadNitroCollectable[i].point.y <= -(loadNitroCollectable[i].rect.height * 1.5f)) {
                    loadNitroCollectable[i]._visible = false;
                }
            }
        }
    }

    /**
     * Moves, collects and draws wrenches in one pass. Wrenches move and can be collected only
     * while the car is visible.
     */
    public void DrawWrenchesCollectables() {

        for (int i = 0; i < MAX_WRENCHES; i++) {
            if (loadWrenchesCollectable[i]._visible && playerCar._visible && !GamePauseFlag) {

                loadWrenchesCollectable[i].point.y = loadWrenchesCollectable[i].point.y - playerCar.speed;

                if ((DistanceBetween(loadWrenchesCollectable[i].universalPoint.x, loadWrenchesCollectable[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y)) < playerCar.rect.width * 0.8) {
                    sound5.Play();
                    loadWrenchesCollectable[i]._visible = false;
                    objParticleEffects.SetParticleID(1);
                    objParticleEffects.createParticle(playerCar.point.x, playerCar.point.y);
                    // Already at full health, a pickup still hides the wrench but skips the meter.
                    // DisplayHealthMeter runs before health is set to 100.
                    if (playerCar.health != 100.0f) {
                        DisplayHealthMeter();
                        playerCar.health = 100.0f;
                    }
                }

                if (loadWrenchesCollectable[i].point.y <= -(loadWrenchesCollectable[i].rect.height * 1.5f)) {
                    loadWrenchesCollectable[i]._visible = false;
                }
            }
            if (loadWrenchesCollectable[i]._visible) {
                loadWrenchesCollectable[i].draw();
            }
        }
    }

    /**
     * Moves, collects and draws coins in one pass. A collected coin is hidden before the draw
     * test, so it is not drawn in that frame.
     */
    public void DrawCoinsCollectables() {

        for (int i = 0; i < MAX_COINS; i++) {
            if (loadCoinCollectable[i]._visible && !GamePauseFlag) {
                loadCoinCollectable[i].point.y = loadCoinCollectable[i].point.y - playerCar.speed;

                if ((DistanceBetween(loadCoinCollectable[i].universalPoint.x, loadCoinCollectable[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y)) < playerCar.rect.width * 0.8) {
                    sound5.Play();
                    loadCoinCollectable[i]._visible = false;
                    objParticleEffects.SetParticleID(2);
                    objParticleEffects.createParticle(playerCar.point.x, playerCar.point.y);
                }

                if (loadCoinCollectable[i].point.y <= -(loadCoinCollectable[i].rect.height * 1.5f)) {
                    loadCoinCollectable[i]._visible = false;
                }

            }
            if (loadCoinCollectable[i]._visible) {
                loadCoinCollectable[i].draw();
            }
        }
    }

    /**
     * Moves, collects and draws nitro in one pass. This path plays no sound and, unlike
     * MoveNitroCollectables, also calls DisplayNitroMeter.
     */
    public void DrawNitroCollectables() {
        for (int i = 0; i < MAX_NITRO; i++) {
            if (loadNitroCollectable[i]._visible && !GamePauseFlag) {
                loadNitroCollectable[i].point.y = loadNitroCollectable[i].point.y - playerCar.speed;

                if ((DistanceBetween(loadNitroCollectable[i].universalPoint.x, loadNitroCollectable[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y)) < playerCar.rect.width * 0.8) {
                    RefillFuelBar();
                    loadNitroCollectable[i]._visible = false;
                    objParticleEffects.SetParticleID(0);
                    objParticleEffects.createParticle(playerCar.point.x, playerCar.point.y);
                    DisplayNitroMeter();
                }

                if (loadNitroCollectable[i].point.y <= -(loadNitroCollectable[i].rect.height * 1.5f)) {
                    loadNitroCollectable[i]._visible = false;
                }

            }
            if (loadNitroCollectable[i]._visible) {
                loadNitroCollectable[i].draw();
            }
        }
    }

    /**
     * Junctions
     * include: junction roads and Zebra cross
     */
    public void MoveJunctions() {
        // The zebra cross shares the junction index and moves only with the right junction.
        for (int i = 0; i < junction_left_num; i++) {
            if (junction_right[i]._visible && !GamePauseFlag) {
                junction_right[i].point.y = junction_right[i].point.y - (3.f + playerCar.speed);
                zebraCross_junction[i].point.y = zebraCross_junction[i].point.y - (3.f + playerCar.speed);
                // Either side passing the -1.5 height mark hides the zebra cross at the same
                // index.
                if (junction_right[i].point.y <= -(junction_right[i].rect.height * 1.5f)) {
                    zebraCross_junction[i]._visible = false;
                    junction_right[i]._visible = false;
                }
            }
            if (junction_left[i]._visible && !GamePauseFlag) {
                junction_left[i].point.y = junction_left[i].point.y - (3.f + playerCar.speed);
                if (junction_left[i].point.y <= -(junction_left[i].rect.height * 1.5f)) {
                    zebraCross_junction[i]._visible = false;
                    junction_left[i]._visible = false;
                }
            }
        }
    }

    /**
     * Repeats the MoveJunctions step, then draws the visible junctions.
     */
    public void DrawJunctions() {
        for (int i = 0; i < junction_left_num; i++) {
            if (junction_right[i]._visible && !GamePauseFlag) {
                junction_right[i].point.y = junction_right[i].point.y - (3.f + playerCar.speed);
                zebraCross_junction[i].point.y = zebraCross_junction[i].point.y - (3.f + playerCar.speed);
                if (junction_right[i].point.y <= -(junction_right[i].rect.height * 1.5f)) {
                    zebraCross_junction[i]._visible = false;
                    junction_right[i]._visible = false;
                }
            }
            if (junction_left[i]._visible && !GamePauseFlag) {
                junction_left[i].point.y = junction_left[i].point.y - (3.f + playerCar.speed);
                if (junction_left[i].point.y <= -(junction_left[i].rect.height * 1.5f)) {
                    zebraCross_junction[i]._visible = false;
                    junction_left[i]._visible = false;
                }
            }

            if (junction_right[i]._visible) {
                // The zebra cross is drawn only with a visible right junction, and after it, so it
                // lies on top.
                junction_right[i].draw();
                zebraCross_junction[i].draw();
            }

            if (junction_left[i]._visible) {
                junction_left[i].draw();
            }
        }
    }

    /* Moves and draws the bus bays with their buses and checks the buses against the player car */
    public void MoveAndDrawBusBay() {
        for (int i = 0; i < BusBay_Bus_left_num; i++) {
            // Each bay's visibility is copied from its bus every frame, so a bay cannot outlive
            // its bus.
            BusBay_Bay_right[i]._visible = BusBay_Bus_right[i]._visible;
            BusBay_Bay_left[i]._visible = BusBay_Bus_left[i]._visible;

            if (BusBay_Bus_right[i]._visible) {
                // The order bay, shadow, bus sets the layering, with the bus on top.
                BusBay_Bay_right[i].draw();  //Bus Bay is drawn first, under the bus
                BusBay_Bus_right_shadow[i]._visible = BusBay_Bus_right[i]._visible;
                // The shadow sits 7 units right of and 7 below the bus, and copies its scale each
                // frame.
                BusBay_Bus_right_shadow[i].point.x = BusBay_Bus_right[i].point.x + 7.0f;
                BusBay_Bus_right_shadow[i].point.y = BusBay_Bus_right[i].point.y - 7.0f;
                BusBay_Bus_right_shadow[i].xScale = BusBay_Bus_right[i].xScale;
                BusBay_Bus_right_shadow[i].yScale = BusBay_Bus_right[i].yScale;
                BusBay_Bus_right_shadow[i].draw();
                BusBay_Bus_right[i].draw();
                // The bay is placed 20 below the bus after drawing. It is drawn at this position
                // in the next frame, before that frame's move.
                BusBay_Bay_right[i].point.y = BusBay_Bus_right[i].point.y - 20.0f;

                //If GamePause False then move objects
                if (!GamePauseFlag) {
                    // The bus moves after drawing, so each frame shows the position from the
                    // previous move.
                    BusBay_Bus_right[i].point.y = BusBay_Bus_right[i].point.y - (3.f + playerCar.speed);
                    if (BusBay_Bus_right[i].point.y <= -BusBay_Bus_right[i].rect.height)
                        BusBay_Bus_right[i]._visible = false;
                }

                // Collision is tested even while paused. The isHit check makes a crash trigger
                // only once.
                if (!playerCar.isHit && BusBay_Bus_right[i].objCollision.collide(playerCar.objCollision)) {
                    playerCar.health = 0.0f;
                    playerCar.isHit = true;
                    // Pausing stops the movement in every Move and Draw method on this screen.
                    GamePauseFlag = true;
                    // The explosion is centred between the car and bus positions. For example, car
                    // x 100 and bus x 300 give x 200.
                    explosion.SetPosition((playerCar.point.x + BusBay_Bus_right[i].point.x) / 2f, (playerCar.point.y + BusBay_Bus_right[i].point.y) / 2f);
                    explosion.SetFrame(1);
                    explosion.StartAnim();
                    sound8.Play();
                    explosion._visible = true;
                }

            }//end if


            if (BusBay_Bus_left[i]._visible) {
                BusBay_Bay_left[i].draw();
                // Same layering and shadow offset as the right side.
                BusBay_Bus_left_shadow[i]._visible = BusBay_Bus_left[i]._visible;
                BusBay_Bus_left_shadow[i].point.x = BusBay_Bus_left[i].point.x + 7.0f;
                BusBay_Bus_left_shadow[i].point.y = BusBay_Bus_left[i].point.y - 7.0f;
                BusBay_Bus_left_shadow[i].xScale = BusBay_Bus_left[i].xScale;
                BusBay_Bus_left_shadow[i].yScale = BusBay_Bus_left[i].yScale;
                BusBay_Bus_left_shadow[i].draw();
                BusBay_Bus_left[i].draw();
                // Same 20 unit bay offset as the right side, applied after drawing.
                BusBay_Bay_left[i].point.y = BusBay_Bus_left[i].point.y - 20.0f;

                //If GamePause False then move objects
                if (!GamePauseFlag) {
                    BusBay_Bus_left[i].point.y = BusBay_Bus_left[i].point.y - (3.f + playerCar.speed);
                    if (BusBay_Bus_left[i].point.y <= -BusBay_Bus_left[i].rect.height)
                        BusBay_Bus_left[i]._visible = false;
                }

                // A left side crash has the same effect as a right side crash: health 0, isHit
                // set, pause on, explosion started.
                if (!playerCar.isHit && BusBay_Bus_left[i].objCollision.collide(playerCar.objCollision)) {
                    sound8.Play();
                    playerCar.health = 0.0f;
                    playerCar.isHit = true;
                    GamePauseFlag = true;
                    explosion.SetPosition((playerCar.point.x + BusBay_Bus_left[i].point.x) / 2f, (playerCar.point.y + BusBay_Bus_left[i].point.y) / 2f);
                    explosion.SetFrame(1);
                    explosion.StartAnim();
                    explosion._visible = true;
                }

            }//end if

        }
    }


}
