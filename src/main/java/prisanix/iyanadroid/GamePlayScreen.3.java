package prisanix.iyanadroid;

public class GamePlayScreen extends Scene {
	private CreateTexture homeBtn;
	private CreateTexture muteBtn;
	private CreateTexture pauseBtn;
	private CreateTexture pause_play_Btn;
	private CreateTexture Level_up;
	private CreateTexture StartAnim;
	private CreateTexture playButton;
	private CreateTexture yourScore;
	private CreateTexture highScore;
	private CreateTexture brake_Busted;
	private float brake_busted_counter = 0, brakeBustedAnimDelay = 0;
	private CreateTexture[] OverTakeAnim;
	private CreateTexture Crossed_Point;

	private GetTexture gameComponents_texture_0;
	private GetTexture gameComponents_texture_1;
	private GetTexture explosion_texture_1;
	private GetTexture car_texture_0;
	private GetTexture startAnim_texture_0;
	private Car playerCar;
	private Car playerCarShadow;
	private Car[] ShadowCars;
	private Car[] AICars;
	private int AICarMax = 15;

	private GetTexture Tile_texture_0;
	private GetTexture Tile1_texture_0;

	private FootPath[] footPath_left;
	private FootPath[] footPath_right;

	private Road[] Road_Center;
	private RoadLines[] roadLines;

	private float ROAD_GAP = 0.4f;

	private int waitingShed_right_num = 10, waitingShed_right_Counter = 0;
	private int streetLight_left_num = 10, streetLight_right_num = 10,
			streetLight_right_Counter = 0;
	private int pit_left_num = 6, pit_right_num = 6, pit_left_Counter = 0;
	private int tree_left_num = 6, tree_right_num = 6, tree_left_Counter = 0;
	private int roadMaxTiles = 15, footPathMaxArra = 15, footPathTilesMax = 15;
	private int junction_left_Counter = 0, junction_left_num = 8, junction_right_num = 8;

	private int RoadLinesMax = 12;

	/**
	 * Every texture field bound here must already be assigned before this runs.
	 */
	public void LoadButtons() {

		StartAnim = new CreateTexture();
		StartAnim.BindTexture(startAnim_texture_0);

		// DEVICE_TYPE 3 and above takes larger source rectangles. Most are 1.25 times the smaller
		// set, such as 200 against 160.
		if (Global.getInstance().DEVICE_TYPE >= 3)
			StartAnim.SetSprite(200, 200, 0, 0, 0, 0);
		else
			StartAnim.SetSprite(160, 160, 0, 0, 0, 0);

		// The registration point is centred before positioning, so (160, 240) is the sprite's
		// centre and not its corner.
		StartAnim.SetRegistrationPointCenter();
		StartAnim.SetPosition(160, 240);
		// The speed is a quarter of the sprite width: 50 for the 200 sprite and 40 for the 160
		// sprite.
		float startAnimSpeed = StartAnim.rect.width / 4.0f;
		// The last argument, 12, equals 4 * 3. Level_up, brake_Busted, AICars and OverTakeAnim
		// follow the same pattern.
		StartAnim.SetAnimSprite(4, 3, startAnimSpeed, 12);
		StartAnim._visible = true;

		Level_up = new CreateTexture();
		Level_up.BindTexture(Tile_texture_0);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			Level_up.SetSprite(289, 145, 0, 495, 0, 0);
		else
			Level_up.SetSprite(231, 116, 0, 533, 0, 0);
		Level_up.SetRegistrationPointCenter();
		Level_up.SetPosition(160, 240);
		float Level_upSpeed = Level_up.actual_rect.width;
		Level_up.SetAnimSprite(3, 3, Level_upSpeed, 9);
		Level_up._visible = false;

		pauseBtn = new CreateTexture();
		pauseBtn.BindTexture(gameComponents_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			pauseBtn.SetSprite(100, 100, 400, 700, 0, 0);
		else
			pauseBtn.SetSprite(80, 80, 320, 540, 0, 0);
		pauseBtn.SetRegistrationPointCenter();
		pauseBtn.SetPosition(20, 460);
		pauseBtn.ButtonModeEnable();
		pauseBtn._visible = true;

		pauseBtn.xScale = 0.8f;
		pauseBtn.yScale = 0.8f;

		muteBtn = new CreateTexture();
		muteBtn.BindTexture(gameComponents_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			muteBtn.SetSprite(92, 92, 312, 920, 0, 0);
		else
			muteBtn.SetSprite(74, 74, 248, 712, 0, 0);
		muteBtn.SetAnimSprite(2, 1, 10, 2);
		muteBtn.SetRegistrationPointCenter();
		muteBtn.SetPosition(240, 240);
		muteBtn.ButtonModeEnable();
		muteBtn._visible = true;
		// This shows the second of the two frames set up just above.
		muteBtn.SetFrame(2);

		homeBtn = new CreateTexture();
		homeBtn.BindTexture(gameComponents_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			homeBtn.SetSprite(92, 92, 404, 814, 0, 0);
		else
			homeBtn.SetSprite(74, 74, 322, 626, 0, 0);
		homeBtn.SetRegistrationPointCenter();
		homeBtn.SetPosition(80, 240);
		homeBtn.ButtonModeEnable();
		homeBtn._visible = true;

		brake_Busted = new CreateTexture();
		brake_Busted.BindTexture(startAnim_texture_0);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			brake_Busted.SetSprite(300, 200, 0, 720, 0, 0);
		else
			brake_Busted.SetSprite(280, 180, 0, 600, 0, 0);
		brake_Busted.SetRegistrationPointCenter();
		brake_Busted.SetPosition(160, 240);
		brake_Busted.ButtonModeEnable();
		brake_Busted._visible = false;
		// The speed is half the sprite width: 150 on the larger device type and 140 otherwise.
		brake_Busted.SetAnimSprite(3, 1, brake_Busted.rect.width * 0.5f, 3);
		brake_busted_counter = 0;
		brakeBustedAnimDelay = 0;

		Crossed_Point = new CreateTexture();
		Crossed_Point.BindTexture(Tile_texture_0);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			Crossed_Point.SetSprite(280, 60, 0, 750, 0, 0);
		else
			Crossed_Point.SetSprite(224, 48, 0, 644, 0, 0);
		Crossed_Point.SetRegistrationPointCenter();
		Crossed_Point.SetPosition(160, 240);
		Crossed_Point._visible = false;

		pause_play_Btn = new CreateTexture();
		pause_play_Btn.BindTexture(gameComponents_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			pause_play_Btn.SetSprite(200, 200, 0, 700, 0, 0);
		else
			pause_play_Btn.SetSprite(160, 160, 0, 540, 0, 0);
		pause_play_Btn.SetRegistrationPointCenter();
		pause_play_Btn.SetPosition(160, 240);
		pause_play_Btn.ButtonModeEnable();
		pause_play_Btn._visible = false;

		playButton = new CreateTexture();
		playButton.BindTexture(explosion_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			playButton.SetSprite(450, 120, 250, 600, 0, 0);
		else
			playButton.SetSprite(280, 72, 200, 500, 0, 0);
		playButton.SetRegistrationPointCenter();
		playButton.SetPosition(160, 180);
		playButton.ButtonModeEnable();
		playButton._visible = false;

		yourScore = new CreateTexture();
		yourScore.BindTexture(explosion_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			yourScore.SetSprite(400, 100, 250, 720, 0, 0);
		else
			yourScore.SetSprite(250, 60, 200, 572, 0, 0);
		yourScore.SetRegistrationPointCenter();
		yourScore.SetPosition(160, 360);
		yourScore._visible = false;

		highScore = new CreateTexture();
		highScore.BindTexture(explosion_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			highScore.SetSprite(400, 100, 250, 820, 0, 0);
		else
			highScore.SetSprite(250, 60, 200, 632, 0, 0);
		highScore.SetRegistrationPointCenter();
		highScore.SetPosition(160, 280);
		highScore._visible = false;

	}

	public void LoadPlayerCar() {
		playerCar = new Car();
		playerCarShadow = new Car();
		playerCar.BindTexture(car_texture_0);
		playerCarShadow.BindTexture(car_texture_0);

		if (Global.getInstance().DEVICE_TYPE >= 3) {
			playerCar.SetSprite(100, 180, 0, 720, 0, 0);
			// The player's shadow uses the same source rectangle as every AI shadow car.
			playerCarShadow.SetSprite(100, 180, 600, 0, 0, 0);
		}

		else {
			playerCar.SetSprite(80, 140, 0, 560, 0, 0);
			playerCarShadow.SetSprite(80, 140, 480, 0, 0, 0);

		}
		playerCar.SetAnimSprite(3, 1, 10, 3);
		playerCar.SetFrame(1);
		playerCar.SetPosition(160, 110);
		playerCar.initialPosX = 160;
		playerCar.initialPosY = 110;
		playerCar.health = 100;
		playerCar.isAlive = true;
		playerCar.SetRegistrationPointCenter();
		playerCarShadow.SetRegistrationPointCenter();
		playerCar.ButtonModeEnable();
		playerCar.ScaleFactor(0.8f, 0.8f);
		playerCar.SetScaleOffset(0, 0);
		playerCar.SetScaleProX(0.67f);
		playerCar.SetScaleProY(0.88f);

		playerCar.LapDistance = 5000;
		playerCar.TileChangeDistance = 2000;
		playerCar.currentDistanceTravelled = 0;
		playerCar.distanceTravelledForAICarCall = 0;

		// Speed is set after RestoreVariables, so the car starts at speedBrakeMin as it stands
		// after that call.
		playerCar.RestoreVariables();
		playerCar.speed = playerCar.speedBrakeMin;

	}

	public void LoadAICars() {

		// The three arrays run in parallel. Index i in AICars, ShadowCars and OverTakeAnim belongs
		// to the same car.
		AICars = new Car[AICarMax];
		ShadowCars = new Car[AICarMax];
		OverTakeAnim = new CreateTexture[AICarMax];
		for (int i = 0; i < AICarMax; i++) {
			AICars[i] = new Car();
			AICars[i].BindTexture(car_texture_0);
			OverTakeAnim[i] = new CreateTexture();
			OverTakeAnim[i].BindTexture(car_texture_0);
			ShadowCars[i] = new Car();
			ShadowCars[i].BindTexture(car_texture_0);

			if (Global.getInstance().DEVICE_TYPE >= 3)
				OverTakeAnim[i].SetSprite(83, 112, 342, 910, 0, 0);
			else
				OverTakeAnim[i].SetSprite(64, 86, 328, 738, 0, 0);

			// pick one of the car models at random
			double pos = Math.round(Math.random() * 5);

			// Math.round over 0..5 gives six values, but 0 and 5 each come up half as often as 1
			// to 4. Value 5 falls to the final else, which uses the same sprite and scaling as 2.
			// Values 1 and 3 share a sprite source but differ in scale offset and ScaleProX.
			if (pos == 0) {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 180, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 140, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}
				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(1, 0);
				AICars[i].SetScaleProX(0.67f);
				AICars[i].SetScaleProY(0.88f);
			} else if (pos == 1) {

				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 360, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 280, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}

				AICars[i].ScaleFactor(0.8f, 0.8f);

				AICars[i].SetScaleOffset(1, 0);
				AICars[i].SetScaleProX(0.6f);
				AICars[i].SetScaleProY(0.88f);
			} else if (pos == 2) {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 540, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 420, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}

				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(0, 2);
				AICars[i].SetScaleProX(0.7f);
				AICars[i].SetScaleProY(0.82f);
			} else if (pos == 3) {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 360, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 280, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}

				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(0, 0);
				AICars[i].SetScaleProX(0.67f);
				AICars[i].SetScaleProY(0.88f);
			} else if (pos == 4) {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 0, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 0, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}
				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(1, 0);
				AICars[i].SetScaleProX(0.66f);
				AICars[i].SetScaleProY(0.9f);
			} else {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 540, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 420, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}
				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(0, 2);
				AICars[i].SetScaleProX(0.7f);
				AICars[i].SetScaleProY(0.82f);
			}

			AICars[i].SetAnimSprite(6, 1, 50, 6);
			// x 430 lies beyond the right footpath at 300. Every AI car starts outside the road
			// with isLoaded false.
			AICars[i].SetPosition(430, 130);
			OverTakeAnim[i].SetAnimSprite(4, 1,
					OverTakeAnim[i].rect.width * 0.5f, 4);
			OverTakeAnim[i].SetRegistrationPointCenter();
			OverTakeAnim[i]._visible = false;

			AICars[i].SetRegistrationPointCenter();
			ShadowCars[i].SetRegistrationPointCenter();
			AICars[i].ButtonModeEnable();

			AICars[i].isLoaded = false;

		}
	}

	/**
	 * These reset values differ from the field initialisers. For example, waitingShed_right_num is
	 * 5 here against 10, and pit, tree and junction counts are 3.
	 */
	public void InitialPathCounters() {
		waitingShed_right_num = 5;
		waitingShed_right_Counter = 0;
		streetLight_left_num = 10;
		streetLight_right_num = 10;
		streetLight_right_Counter = 0;
		pit_left_num = 3;
		pit_right_num = 3;
		pit_left_Counter = 0;
		tree_left_num = 3;
		tree_right_num = 3;
		tree_left_Counter = 0;
		junction_left_Counter = 0;
		junction_left_num = 3;
		junction_right_num = 3;
	}

	public void TilesAndLines() {
		roadLines = new RoadLines[RoadLinesMax];
		int i;
		for (i = 0; i < RoadLinesMax; i++) {
			roadLines[i] = new RoadLines();
			roadLines[i].BindTexture(gameComponents_texture_0);
			if (Global.getInstance().DEVICE_TYPE >= 3)
				roadLines[i].SetSprite(5, 30, 950, 0, 0, 0);
			else
				roadLines[i].SetSprite(3, 20, 750, 0, 0, 0);
			roadLines[i].SetRegistrationPointCenter();
			roadLines[i].SetPosition(
					160,
					i
							* (roadLines[i].rect.height * roadLines[i].yScale / Global
									.getInstance().DipY) + roadLines[i].roadLineGap
							/ Global.getInstance().DipY * i + 0);

		}

		Road_Center = new Road[roadMaxTiles];

		for (i = 0; i < roadMaxTiles; i++) {
			Road_Center[i] = new Road();
			Road_Center[i].BindTexture(Tile1_texture_0);
			if (Global.getInstance().DEVICE_TYPE >= 3)
				Road_Center[i].SetSprite(640, 426, 0, 0, 0, 0);
			else
				Road_Center[i].SetSprite(480, 350, 0, 0, 0, 0);
			Road_Center[i].SetRegistrationPointCenter();
			Road_Center[i].SetAnimSprite(1, 2, 100, 2);

			// Each road tile is placed from the previous one's point, so tiles must be built in
			// index order. The step is height * yScale * ROAD_GAP / DipY. With ROAD_GAP 0.4, the
			// tiles overlap. Example: height 350, yScale 1, DipY 1 gives steps of 140, so tile 3
			// sits at y 420.
			if (i == 0)
				Road_Center[i].SetPosition(160, 0);
			else
				Road_Center[i].SetPosition(
						160,
						Road_Center[i - 1].point.y
								+ Road_Center[i - 1].rect.height
								* Road_Center[i - 1].yScale * ROAD_GAP
								/ Global.getInstance().DipY);
		}

		footPath_left = new FootPath[footPathMaxArra];
		// The loop runs to footPathTilesMax but fills an array sized footPathMaxArra. The loop
		// bound must not exceed the array size. Both are 15.
		for (i = 0; i < footPathTilesMax; i++) {
			footPath_left[i] = new FootPath();
			footPath_left[i].BindTexture(Tile_texture_0);
			if (Global.getInstance().DEVICE_TYPE >= 3)
				footPath_left[i].SetSprite(150, 100, 0, 0, 0, 0);
			else
				footPath_left[i].SetSprite(112, 86, 0, 0, 0, 0);
			footPath_left[i].SetRegistrationPointCenter();

			if (i == 0)
				footPath_left[i].SetPosition(20, 0);
			else
				footPath_left[i].SetPosition(
						20,
						footPath_left[i - 1].point.y
								+ (footPath_left[i - 1].rect.height / Global
										.getInstance().DipY));
			footPath_left[i].SetAnimSprite(6, 2, 1, 10);

		}
		footPath_right = new FootPath[footPathMaxArra];
		for (i = 0; i < footPathTilesMax; i++) {
			footPath_right[i] = new FootPath();
			footPath_right[i].BindTexture(Tile_texture_0);
			if (Global.getInstance().DEVICE_TYPE >= 3)
				footPath_right[i].SetSprite(150, 100, 0, 0, 0, 0);
			else
				footPath_right[i].SetSprite(112, 86, 0, 0, 0, 0);

			footPath_right[i].SetRegistrationPointCenter();
			// The right footpath uses the same sprite as the left, mirrored.
			footPath_right[i].FlipSprite();
			// This uses the current tile's height, while the left side uses the previous tile's.
			// Both are the same because every tile gets the same sprite before this point.
			if (i == 0)
				footPath_right[i].SetPosition(300, 0);
			else
				footPath_right[i]
						.SetPosition(
								300,
								footPath_right[i - 1].point.y
										+ (footPath_right[i].rect.height / Global
												.getInstance().DipY));
			footPath_right[i].SetAnimSprite(6, 2, 1, 10);

		}
	}

}
