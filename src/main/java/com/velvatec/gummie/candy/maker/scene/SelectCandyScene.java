/*
 * Builds a candy-picking screen with a background, a holder of five tappable candy tiles, and a
 * hidden exit-confirmation dialog. createSelectCandyScene must run first: it loads the two tiled
 * regions that Bg, allCandys and dialog build their sprites from, and it stores the scene in the
 * static instance. Tapping a candy records its index 0 to 4 in count and swaps the tile to its
 * pressed frame. After a 0.1-second timer the tap asks SceneManager for the decorating scene. The
 * dialog stays at scale zero until appearDialog grows it and registers its touch areas; yes ends
 * the process and no shrinks the dialog back.
 */
package com.velvatec.gummie.candy.maker.scene;

import com.velvatec.gummie.candy.maker.manager.ResourceManager;
import com.velvatec.gummie.candy.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SelectCandyScene extends Scene {

	/**
	 * Assigned only inside createSelectCandyScene, so getInstance returns null until that method
	 * has run.
	 */
	static SelectCandyScene instance;
	private TextureRegion bgRegion;
	Sprite Bg;
	AnimatedSprite itemHolder;
	/**
	 * Index of the last tapped candy, 0 for candy_1 through 4 for candy_5; only the candy touch
	 * handlers write it.
	 */
	int count;

	AnimatedSprite candy_1;
	AnimatedSprite candy_2;
	AnimatedSprite candy_3;
	AnimatedSprite candy_4;
	AnimatedSprite candy_5;
	AnimatedSprite transImg, dialog,nextArrow;
	AnimatedSprite yesButton;
	AnimatedSprite noButton;
	TiledTextureRegion dialogueRegion, selectCandyRegion;

	public void createSelectCandyScene() {
		ResourceManager.getInstance().activity.admobInterstial();
		// Areas registered last are checked first, and every handler here returns true, so the
		// first area hit takes the touch. The dialog's areas are registered in appearDialog after
		// the candies, so they win over the candies beneath them.
		setOnAreaTouchTraversalFrontToBack();

		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);

		selectCandyRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_SelectCandy/", "SelectCandy_tps.xml",
				new int[] { 0 }, 12);

		// Set before the sprites are built, so the static reference already points at this scene
		// while they are created.
		instance = this;
		Bg();
		allCandys();
		dialog();
	}

	static SelectCandyScene getInstance() {
		return instance;
	}

	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(484, 801,
				"gfx/scene_SelectCandy/" + "bg.png");
		// Drawn from the origin at 480 by 800, the same size as the splash background.
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}

	private void allCandys() {

		// The holder shows frame 10. The candies are its children, so their positions are relative
		// to (30, 100); for example, candy_5 at (210, 390) lands at (240, 490) on screen.
		itemHolder = new AnimatedSprite(30, 100, 422, 600, selectCandyRegion,
				ResMgr().vbom);
		attachChild(itemHolder);
		// A single-frame animation simply pins the sprite to that frame.
		itemHolder.animate(new long[] { 10 }, new int[] { 10 });
		// Each candy uses a pair of frames: the even one at rest and the next odd one when pressed
		// (candy_1 uses 0 and 1, up to candy_5 with 8 and 9).
		candy_1 = new AnimatedSprite(20, 20, 185, 184, selectCandyRegion,ResMgr().vbom) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
			{
					if(e.isActionDown()){
						count=0;
						candy_1.animate(new long[] { 10 }, new int[] { 1 });
						// The 0.1 s delay lets the pressed frame show before the scene change. The
						// timer unregisters itself, so it fires once per press.
						registerUpdateHandler(new TimerHandler(0.1f,new ITimerCallback() {
									@Override
									public void onTimePassed(TimerHandler pTimerHandler) 
									{
										unregisterUpdateHandler(pTimerHandler);
										SceneManager.getInstance().createDecoratingScene();
									}
				}));
			}	return true;		}};
							itemHolder.attachChild(candy_1);
							// Attaching only draws the sprite; onAreaTouched is called only after
							// the sprite is registered as a touch area.
							registerTouchArea(candy_1);
							candy_1.animate(new long[] { 10 }, new int[] { 0 });
			
		
		

		candy_2 = new AnimatedSprite(210, 20, 185, 184, selectCandyRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					count=1;
					candy_2.animate(new long[] { 10 }, new int[] { 3 });
					registerUpdateHandler(new TimerHandler(0.1f,new ITimerCallback() {
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									SceneManager.getInstance().createDecoratingScene();
								}
					}));
				}
				return true;
			}
		};
		itemHolder.attachChild(candy_2);
		registerTouchArea(candy_2);
		candy_2.animate(new long[] { 10 }, new int[] { 2 });

		// The middle row holds only candy_3, at x 110, between the columns at x 20 and x 210 used
		// by the other four.
		candy_3 = new AnimatedSprite(110, 205, 185, 184, selectCandyRegion,ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
			{
					if(e.isActionDown()){
						count=2;
						candy_3.animate(new long[] { 10 }, new int[] { 5 });
						registerUpdateHandler(new TimerHandler(0.1f,new ITimerCallback() {
									@Override
									public void onTimePassed(TimerHandler pTimerHandler) 
									{
										unregisterUpdateHandler(pTimerHandler);
										SceneManager.getInstance().createDecoratingScene();
									}
				}));
			}	return true;		}};
							itemHolder.attachChild(candy_3);
							registerTouchArea(candy_3);
							candy_3.animate(new long[] { 10 }, new int[] { 4 });
		candy_4 = new AnimatedSprite(20, 390, 185, 184, selectCandyRegion,ResMgr().vbom) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
			{
					if(e.isActionDown()){
					count=3;	
						candy_4.animate(new long[] { 10 }, new int[] { 7 });
						registerUpdateHandler(new TimerHandler(0.1f,new ITimerCallback() {
									@Override
									public void onTimePassed(TimerHandler pTimerHandler) 
									{
										unregisterUpdateHandler(pTimerHandler);
										SceneManager.getInstance().createDecoratingScene();
									}
				}));
			}	return true;		}};
							itemHolder.attachChild(candy_4);
							registerTouchArea(candy_4);
							candy_4.animate(new long[] { 10 }, new int[] { 6 });
		candy_5 = new AnimatedSprite(210, 390, 185, 184, selectCandyRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					count=4;
					candy_5.animate(new long[] { 10 }, new int[] { 9 });
					registerUpdateHandler(new TimerHandler(0.1f,new ITimerCallback() {
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									SceneManager.getInstance().createDecoratingScene();
								}
					}));
				}
				return true;
			}
		};
		itemHolder.attachChild(candy_5);
		registerTouchArea(candy_5);
		candy_5.animate(new long[] { 10 }, new int[] { 8 });

	}

	/**
	 * Needs dialog() to have run, since it uses transImg, dialog and both buttons. The overlay
	 * jumps to full size at once, while the dialog grows from 0 to 1 and turns two full rotations
	 * over 0.4 s. Clearing modifiers first stops a close animation that is still running.
	 */
	public void appearDialog() {

		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
		// Touch areas are registered every time the dialog opens. They are dropped first, so
		// repeated opens keep a single registration.
		unregisterTouchArea(transImg);
		unregisterTouchArea(noButton);
		unregisterTouchArea(yesButton);
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);

	}

	private void dialog() {
	
		// full-screen overlay that swallows touches while the dialog is shown
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
			{

				// The empty branch still falls through to return true, so the touch stops here.
				if (e.isActionDown()) 
				{
				}
				return true;
			}
		};
		attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Scale zero hides the overlay, and with it every child attached below.
		transImg.setScale(0);
		
		
		
		// As a child of transImg, the dialog is positioned relative to the overlay and hidden
		// whenever the overlay is.
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		// The dialog also starts at zero so appearDialog's scale animation begins from nothing.
		dialog.setScale(0);
		
		/*
		 * yesButton
		 */
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) 
				{
					// Ends the whole process as soon as the finger goes down.
					System.exit(0);	
					
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		/*
		 * noButton
		 */
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) 
				{
					// Mirrors the opening animation: scale 1 to 0 and rotation 720 to 0 over 0.4
					// s.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1f, 0),
							new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);

					
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton used by the sprite constructors.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	

}
