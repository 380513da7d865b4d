/*
 * Builds and runs the candy-decorating step on an AndEngine Scene, with sliding icon panels placed
 * on the activity's HUD. createDecorating loads three sprite sheets and shows the candy picked in
 * SelectCandyScene; tapping it fades in a flavoured version chosen by MixingScene.val, then builds
 * four category buttons, their icon panels and, 3 s later, a next arrow. Icons either change the
 * full-screen background or reveal a draggable sticker, and regBtns and UnregBtns switch touch
 * handling while a panel is open. The arrow parks the tools off-screen and brings in buttons that
 * save a screenshot, share it, capture an image for eating or open a store page. A quit dialog
 * kept at scale 0 on the HUD is shown through appearDialog.
 */
package com.velvatec.gummie.candy.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.velvatec.gummie.candy.maker.manager.ResourceManager;
import com.velvatec.gummie.candy.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Every sprite and list field stays null until createDecorating runs, so the builders, the capture
 * methods and appearDialog depend on it having been called first.
 */
public class DecoratingScene extends Scene {

	//First Scene Object
	TiledTextureRegion decorateRegion,candysRegion;
	/**
	 * all_ItemHolder gathers the four sliding icon panels so a handler can send them all back
	 * off-screen in one loop; Main_btn_ArrayList holds the four category buttons for the same use
	 * when the next arrow is tapped.
	 */
	ArrayList<Sprite> all_ItemHolder,Main_btn_ArrayList;
	/**
	 * CandySelectedFromLastScene is the base candy and the first tap target; CandyFlavored sits on
	 * it at alpha 0 until the tap fades it in; plate stays hidden until the next arrow is tapped.
	 */
	AnimatedSprite CandySelectedFromLastScene,selectedCandy,CandyFlavored,nextArrow,pushText,plate;

	/**
	 * Set to 1 when the eat button is pressed.
	 */
	int eatCount;

	//First Scene all Buttons and objects
	AnimatedSprite bg_btn,candy_btn,greeting_btn,heart_btn ;
	//BG Items
	AnimatedSprite bg_itemHolder,selectedBg,icon_1_bg,icon_2_bg,icon_3_bg,icon_4_bg;
	//Candy Items
	AnimatedSprite candy_itemHolder,icon_1_candy,icon_2_candy,icon_3_candy,icon_4_candy;
	//Greeting Items
	AnimatedSprite greeting_itemHolder,selectedGreeting,icon_1_greeting,icon_2_greeting,icon_3_greeting,icon_4_greeting;
	//Heart Items
	AnimatedSprite heart_itemHolder,selectedHeart,icon_1_heart,icon_2_heart,icon_3_heart,icon_4_heart;
	//eating buttons
	AnimatedSprite save_btn,save_btn2,mail_btn,mail_btn2,eating_btn,more_btn;
	// Class object
	SelectCandyScene selectCandy;
	/**
	 * Singletons read for frame choices: SelectCandyScene.count picks the candy and
	 * MixingScene.val picks the flavour offset.
	 */
	MixingScene mixingScene;
	TiledTextureRegion dialogueRegion;
	/**
	 * transImg is a full-screen backdrop on the HUD, dialog is its child and the two buttons are
	 * children of dialog, so scaling transImg to 0 hides the whole group at once.
	 */
	AnimatedSprite transImg,noButton,yesButton,dialog;

	/**
	 * Loads the regions, creates the lists, fetches the two singletons and builds the first stage
	 * only; the category buttons, panels and arrow wait for loadDecorate2, which runs after the
	 * candy is tapped.
	 */
	public void createDecorating()
	{

		// Binding on action down keeps sending move events to the area that got the down event
		// even after the finger leaves it, which the sticker drag handlers rely on; front-to-back
		// traversal lets the top-most area take a touch first.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		this.setOnAreaTouchTraversalFrontToBack();
		// The activity's admobInterstial hook is called each time this scene is built.
		ResourceManager.getInstance().activity.admobInterstial();

		// Every sprite in this scene shows a fixed frame index from one of these three sheets, so
		// changing a descriptor's frame order changes which picture each sprite shows.
		decorateRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decoration/", "Decorating_tp.xml",new int[1],49);
		candysRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decoration/", "Candys_tp.xml",new int[1],20);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml",new int[1],5);

		// The lists must exist before Bg_icons runs, because it adds the background panel to
		// all_ItemHolder.
		all_ItemHolder = new ArrayList<Sprite>();
		Main_btn_ArrayList = new ArrayList<Sprite>();

		// count is read right away for the base candy's frame and again, together with val, when
		// the candy is tapped, so both must already be set by the earlier scenes.
		selectCandy = SelectCandyScene.getInstance();
		mixingScene = MixingScene.getInstance();

		// Attachment order sets draw order: the full-screen background goes on first, then the
		// plate, then the candy, so each draws over the one before.
		Bg_icons();
		plate();
		SelectedCandy();
		dialog();
	}

	/**
	 * Second stage, called only from the candy's tap handler; it creates new sprites and panels on
	 * every call, which is why that handler drops its own touch area first.
	 */
	private void loadDecorate2()
	{
		MainBtns();
		candy_icons();
		greeting_icons();
		hearts_icons();
		nextArrow();
	}

	/**
	 * Builds the pulsing hint, the tappable base candy on frame count of the candy sheet, and the
	 * hidden flavoured overlay at the same spot.
	 */
	private void SelectedCandy()
	{
		pushText = new AnimatedSprite(68, 100, 345, 66, decorateRegion, ResMgr().vbom);
		this.attachChild(pushText);
		pushText.animate(new long[]{10l},new int[]{48});
		// Endless pulse used by several sprites here: scale 1 to 0.9 in 0.5 s, then back to 1 in
		// 0.5 s, a 1 s cycle.
		pushText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));

		CandySelectedFromLastScene = new AnimatedSprite(38, 310, 396, 395, candysRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					// Dropping its own touch area on the first press makes later taps do nothing,
					// so the decorating tools are built only once.
					DecoratingScene.this.unregisterTouchArea(this);
					
					// Fades the overlay from alpha 0 to 1 over one second.
					CandyFlavored.registerEntityModifier(new AlphaModifier(1, 0, 1));
					pushText.setVisible(false);
					
					// Position and size follow count: 0 and 3 keep the 396x395 size at (40, 300),
					// 1 and 2 shrink to 360x340, 4 grows to 380x380, and any other count leaves
					// the overlay as created at (40, 300).
					if(selectCandy.count == 0){
						CandyFlavored.setPosition(40, 300);
					}else if(selectCandy.count == 1){
						CandyFlavored.setPosition(56, 325);
						CandyFlavored.setSize(360, 340);
					}else if(selectCandy.count == 2){
						CandyFlavored.setPosition(56, 334);
						CandyFlavored.setSize(360, 340);
					}else if(selectCandy.count == 3){
						CandyFlavored.setPosition(40, 300);
					}else if(selectCandy.count == 4){
						CandyFlavored.setPosition(55, 340);
						CandyFlavored.setSize(380, 380);
					}
					// The overlay frame is count plus an offset chosen by val: 5, 10 or 15 for val
					// 1, 2 or 3. For example count 2 with val 2 shows frame 12; any other val
					// leaves the overlay on its initial frame.
					if (mixingScene.val==1) {
						CandyFlavored.animate(new long[]{10l},new int[]{selectCandy.count+5});
					}else if (mixingScene.val==2) {
						CandyFlavored.animate(new long[]{10l},new int[]{selectCandy.count+10});
					}else if (mixingScene.val==3) {
						CandyFlavored.animate(new long[]{10l},new int[]{selectCandy.count+15});
						CandyFlavored.setAlpha(1);
					}
					loadDecorate2();
				}
				return true;
			}
		};
		this.attachChild(CandySelectedFromLastScene);
		// The base candy's frame index equals count, so count 3 shows frame 3 of the candy sheet.
		CandySelectedFromLastScene.animate(new long[]{10l},new int[]{selectCandy.count});
		this.registerTouchArea(CandySelectedFromLastScene);

		// Created after the base candy so it draws on top of it; alpha 0 keeps it unseen until the
		// tap.
		CandyFlavored = new AnimatedSprite(40, 300, 396, 395, candysRegion, ResMgr().vbom);
		this.attachChild(CandyFlavored);
		CandyFlavored.setAlpha(0);
	}

	/**
	 * Built before the candy so it draws beneath it, and kept invisible until the next arrow
	 * switches to the eating stage.
	 */
	private void plate()
	{
		plate = new AnimatedSprite(50, 300, 401, 369, decorateRegion, ResMgr().vbom);
		this.attachChild(plate);
		plate.animate(new long[]{10l},new int[]{47});
		plate.setVisible(false);
	}

	/**
	 * The arrow is built here but attached and made touchable only by a one-shot 3 s timer that
	 * starts when loadDecorate2 runs.
	 */
	private void nextArrow()
	{
		nextArrow = new AnimatedSprite(350, 700, 112, 110, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					// Moving to (1000, 1000) puts the arrow outside the 480x800 scene instead of
					// detaching it.
					nextArrow.setPosition(1000, 1000);
					plate.setVisible(true);
					CandySelectedFromLastScene.setVisible(false);

					// Builds the save, share, eat and more buttons of the last stage.
					DecoratingScene.this.eating_sprites();

					// y 810 is just below the 800-pixel-high scene, so these two loops park every
					// icon panel and category button out of view.
					for(int i=0;i<all_ItemHolder.size();i++)
						all_ItemHolder.get(i).setPosition(30,810);

					for(int i=0;i<Main_btn_ArrayList.size();i++)
						Main_btn_ArrayList.get(i).setPosition(30,810);

					// The stickers stay where the user left them but no longer respond to drags.
					unregisterTouchArea(selectedHeart);
					unregisterTouchArea(selectedCandy);
					unregisterTouchArea(selectedGreeting);

					// Sound plays unless the stored soundInfo value is 1; when the key is missing
					// it reads as 0, so sound plays. Every sound call in this file uses the same
					// gate.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					SoundClass.getInstance().next.play();
				}
				return true;
			}
		};
		this.registerUpdateHandler(new TimerHandler(3,new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				// The handler unregisters itself, so the arrow is attached exactly once.
				DecoratingScene.this.unregisterUpdateHandler(pTimerHandler);
				DecoratingScene.this.attachChild(nextArrow);
				nextArrow.animate(new long[]{10l},new int[]{42});
				registerTouchArea(nextArrow);
				// Nudge loop: 0.1 s to the right from x 350 to 380, then 0.5 s back to 350.
				nextArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.1f, 350f, 380f),new MoveXModifier(0.5f, 380f, 350f))));

			}
		}));
	}

	/**
	 * Each category button starts at x -200, left of the screen, and bounces in; its tap slides
	 * its HUD panel up from y 810 to 200 in 0.6 s.
	 */
	private void MainBtns()
	{
		// Item Holder "Item Holder == BG Icon Holder"
		bg_btn = new AnimatedSprite(-200,65, 106, 106, decorateRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// UnregBtns makes the category buttons and stickers unresponsive while a panel
					// is open; choosing an icon calls regBtns to restore them.
					UnregBtns();
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.6f,810, 200));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		this.attachChild(bg_btn);
		bg_btn.animate(new long[]{10l},new int[]{5});
		this.registerTouchArea(bg_btn);
		this.Main_btn_ArrayList.add(bg_btn);
		// Delays of 1, 1.3, 1.6 and 1.9 s across the four buttons stagger their arrival at x 26,
		// 135, 245 and 356.
		bg_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),new MoveXModifier(0.5f, bg_btn.getX(), 26, EaseBounceOut.getInstance())));

		// Item Holder "Item Holder == Candy Icon Holder"
		candy_btn = new AnimatedSprite(-200, 65, 106, 106, decorateRegion,ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					UnregBtns();
					candy_itemHolder.registerEntityModifier(new MoveYModifier(0.6f,810, 200));
					// This loop also resets the panel being opened, but the MoveYModifier just
					// registered overwrites that panel's y on the next update, so only the other
					// panels stay parked at y 810.
					for(int i=0;i<all_ItemHolder.size();i++)
					{
						all_ItemHolder.get(i).setPosition(15,810);
					}
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
					return true;
				}
				return true;
			};
		};
		this.attachChild(candy_btn);
		candy_btn.animate(new long[]{10l},new int[]{6});
		this.registerTouchArea(candy_btn);
		this.Main_btn_ArrayList.add(candy_btn);
		candy_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f), new MoveXModifier(0.5f, candy_btn.getX(), 135, EaseBounceOut.getInstance())));

		// Item Holder "Item Holder == Greeting Icon Holder"
		greeting_btn = new AnimatedSprite(-200, 65, 106, 106, decorateRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					UnregBtns();
					greeting_itemHolder.registerEntityModifier(new MoveYModifier(0.6f,810, 200));
					for(int i=0;i<all_ItemHolder.size();i++)
					{
						all_ItemHolder.get(i).setPosition(15,810);
					}
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
					return true;
				}
				return true;
			};
		};
		this.attachChild(greeting_btn);
		greeting_btn.animate(new long[]{10l},new int[]{7});
		this.registerTouchArea(greeting_btn);
		this.Main_btn_ArrayList.add(greeting_btn);
		greeting_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.6f), new MoveXModifier(0.5f, greeting_btn.getX(), 245, EaseBounceOut.getInstance())));

		// Item Holder "Item Holder == Heart Icon Holder"
		heart_btn = new AnimatedSprite(-200, 65, 106, 106, decorateRegion,ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					UnregBtns();
					heart_itemHolder.registerEntityModifier(new MoveYModifier(0.6f,810, 200));
					for(int i=0;i<all_ItemHolder.size();i++)
					{
						all_ItemHolder.get(i).setPosition(15,810);
					}
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
					return true;
				}
				return true;
			};
		};
		this.attachChild(heart_btn);
		heart_btn.animate(new long[]{10l},new int[]{8});
		this.registerTouchArea(heart_btn);
		this.Main_btn_ArrayList.add(heart_btn);
		heart_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.9f), new MoveXModifier(0.5f, heart_btn.getX(), 356, EaseBounceOut.getInstance())));
	}

	/**
	 * Reverses UnregBtns: the seven areas are registered again and front-to-back traversal
	 * returns, so a sticker on top takes a touch before anything beneath it.
	 */
	private void regBtns()
	{
		// Reg. Icon Main buttons
		this.registerTouchArea(bg_btn);
		this.registerTouchArea(candy_btn);
		this.registerTouchArea(greeting_btn);
		this.registerTouchArea(heart_btn);
		this.registerTouchArea(selectedCandy);
		this.registerTouchArea(selectedGreeting);
		this.registerTouchArea(selectedHeart);

		this.setOnAreaTouchTraversalFrontToBack();
	}

	/**
	 * Removes the category buttons and all three stickers from touch handling and switches
	 * traversal to back-to-front, which holds until an icon tap calls regBtns.
	 */
	private void UnregBtns()
	{
		// UnReg. Icon Main buttons
		this.unregisterTouchArea(bg_btn);
		this.unregisterTouchArea(candy_btn);
		this.unregisterTouchArea(greeting_btn);
		this.unregisterTouchArea(heart_btn);
		this.unregisterTouchArea(selectedCandy);
		this.unregisterTouchArea(selectedGreeting);
		this.unregisterTouchArea(selectedHeart);

		this.setOnAreaTouchTraversalBackToFront();
	}

	/**
	 * The background panel lives on the HUD at y 810, out of view until its button slides it in.
	 * Each of its four icons sets selectedBg to frame 1 to 4 and drops the panel back; selectedBg
	 * starts on frame 1, so the first icon also matches the starting background.
	 */
	private void Bg_icons()
	{
		bg_itemHolder = new AnimatedSprite(15, 810, 430, 344, decorateRegion, ResMgr().vbom);
		ResMgr().activity.hud.attachChild(bg_itemHolder);
		bg_itemHolder.animate(new long[]{100l},new int[]{39});
		all_ItemHolder.add(bg_itemHolder);

        selectedBg = new AnimatedSprite(0, 0, 480, 800, decorateRegion, ResMgr().vbom);
		this.attachChild(selectedBg);
		selectedBg.animate(new long[]{100l},new int[]{1});

		icon_1_bg = new AnimatedSprite(75, 35, 100, 130, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				// Touch handling for the main buttons is restored before the panel closes; the
				// panel jumps straight back to y 810 with no animation.
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedBg.animate(new long[]{100l},new int[]{1});
					bg_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(icon_1_bg);
		// The icon moves with its panel, so while the panel sits at y 810 it lies below the
		// 800-pixel screen and can't be tapped.
		this.registerTouchArea(icon_1_bg);
		icon_1_bg.animate(new long[]{100l},new int[]{23});

		icon_2_bg = new AnimatedSprite(245, 35, 100, 130, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedBg.animate(new long[]{100l},new int[]{2});
					bg_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(icon_2_bg);
		this.registerTouchArea(icon_2_bg);
		icon_2_bg.animate(new long[]{100l},new int[]{24});

		icon_3_bg = new AnimatedSprite(75, 175, 100, 130, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedBg.animate(new long[]{100l},new int[]{3});
					bg_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(icon_3_bg);
		this.registerTouchArea(icon_3_bg);
		icon_3_bg.animate(new long[]{100l},new int[]{25});

		icon_4_bg = new AnimatedSprite(245, 170, 100, 130, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedBg.animate(new long[]{100l},new int[]{4});
					bg_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(icon_4_bg);
		this.registerTouchArea(icon_4_bg);
		icon_4_bg.animate(new long[]{100l},new int[]{26});
	}

	/**
	 * Same pattern as the background panel, but every icon shows the one draggable selectedCandy
	 * sticker with frame 9 to 12, so a new choice replaces the picture instead of adding a second
	 * sticker.
	 */
	private void candy_icons()
	{
		candy_itemHolder = new AnimatedSprite(15, 810, 430, 344, decorateRegion, ResMgr().vbom);
		ResMgr().activity.hud.attachChild(candy_itemHolder);
		candy_itemHolder.animate(new long[]{100l},new int[]{39});
		all_ItemHolder.add(candy_itemHolder);

        // On each move event the sticker is centred on the finger: for this 90x90 sprite a finger
        // at (200, 400) places it at (155, 355). Down and up events are consumed without effect.
        selectedCandy = new AnimatedSprite(155, 560, 90, 90, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionMove())
					this.setPosition(pSceneTouchEvent.getX()-(this.getWidth()/2), pSceneTouchEvent.getY()-(this.getHeight()/2));
					return true;}
		};
		this.attachChild(selectedCandy);
		this.registerTouchArea(selectedCandy);
		// The sticker is registered for touches while still invisible; an icon tap makes it
		// visible.
		selectedCandy.setVisible(false);

		icon_1_candy = new AnimatedSprite(95, 80, 60, 58, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedCandy.setVisible(true);
					selectedCandy.animate(new long[]{10l},new int[]{9});
					candy_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		candy_itemHolder.attachChild(icon_1_candy);
		this.registerTouchArea(icon_1_candy);
		icon_1_candy.animate(new long[]{100l},new int[]{27});

		icon_2_candy = new AnimatedSprite(260, 80, 60, 58, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedCandy.setVisible(true);
					selectedCandy.animate(new long[]{10l},new int[]{10});
					candy_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		candy_itemHolder.attachChild(icon_2_candy);
		this.registerTouchArea(icon_2_candy);
		icon_2_candy.animate(new long[]{100l},new int[]{28});

		icon_3_candy = new AnimatedSprite(95, 200, 60, 58, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedCandy.setVisible(true);
					selectedCandy.animate(new long[]{10l},new int[]{11});
					candy_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		candy_itemHolder.attachChild(icon_3_candy);
		this.registerTouchArea(icon_3_candy);
		icon_3_candy.animate(new long[]{100l},new int[]{29});

		icon_4_candy = new AnimatedSprite(260, 200, 60, 58, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedCandy.setVisible(true);
					selectedCandy.animate(new long[]{10l},new int[]{12});
					candy_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		candy_itemHolder.attachChild(icon_4_candy);
		this.registerTouchArea(icon_4_candy);
		icon_4_candy.animate(new long[]{100l},new int[]{30});
	}

	/**
	 * Greeting panel: its icons reveal selectedGreeting and set it to frames 15 to 18; the 199x65
	 * sticker starts at (70, 324).
	 */
	private void greeting_icons()
	{
		greeting_itemHolder = new AnimatedSprite(15, 810, 430, 344, decorateRegion, ResMgr().vbom);
		ResMgr().activity.hud.attachChild(greeting_itemHolder);
		greeting_itemHolder.animate(new long[]{100l},new int[]{39});
		all_ItemHolder.add(greeting_itemHolder);

        selectedGreeting = new AnimatedSprite(70, 324, 199, 65, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				// Centres the 199x65 sticker on the finger: a finger at (240, 400) gives (140.5,
				// 367.5).
				if (pSceneTouchEvent.isActionMove())
					this.setPosition(pSceneTouchEvent.getX()-(this.getWidth()/2), pSceneTouchEvent.getY()-(this.getHeight()/2));
				   return true;}
		};
		this.attachChild(selectedGreeting);
		selectedGreeting.setVisible(false);
		this.registerTouchArea(selectedGreeting);

		icon_1_greeting = new AnimatedSprite(85, 90, 120, 50, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedGreeting.setVisible(true);
					selectedGreeting.animate(new long[]{10l},new int[]{15});
					greeting_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		greeting_itemHolder.attachChild(icon_1_greeting);
		this.registerTouchArea(icon_1_greeting);
		icon_1_greeting.animate(new long[]{100l},new int[]{31});

		icon_2_greeting = new AnimatedSprite(225, 90, 120, 50, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedGreeting.setVisible(true);
					selectedGreeting.animate(new long[]{10l},new int[]{16});
					greeting_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		greeting_itemHolder.attachChild(icon_2_greeting);
		this.registerTouchArea(icon_2_greeting);
		icon_2_greeting.animate(new long[]{10l},new int[]{32});

		icon_3_greeting = new AnimatedSprite(85, 200, 120, 50, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedGreeting.setVisible(true);
					selectedGreeting.animate(new long[]{10l},new int[]{17});
					greeting_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		greeting_itemHolder.attachChild(icon_3_greeting);
		this.registerTouchArea(icon_3_greeting);
		icon_3_greeting.animate(new long[]{100l},new int[]{33});

		icon_4_greeting = new AnimatedSprite(225, 200, 120, 50, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedGreeting.setVisible(true);
					selectedGreeting.animate(new long[]{10l},new int[]{18});
					greeting_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		greeting_itemHolder.attachChild(icon_4_greeting);
		this.registerTouchArea(icon_4_greeting);
		icon_4_greeting.animate(new long[]{100l},new int[]{34});
	}

	/**
	 * Heart panel: its icons reveal selectedHeart and set it to frames 19 to 22; the 128x127
	 * sticker starts at (165, 370).
	 */
	private void hearts_icons()
	{
		heart_itemHolder = new AnimatedSprite(15, 810, 430, 344, decorateRegion, ResMgr().vbom);
		ResMgr().activity.hud.attachChild(heart_itemHolder);
		heart_itemHolder.animate(new long[]{100l},new int[]{39});
		all_ItemHolder.add(heart_itemHolder);

		selectedHeart = new AnimatedSprite(165, 370, 128, 127, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				// Centres the 128x127 sticker on the finger: a finger at (240, 400) gives (176,
				// 336.5).
				if (pSceneTouchEvent.isActionMove())
					this.setPosition(pSceneTouchEvent.getX()-(this.getWidth()/2), pSceneTouchEvent.getY()-(this.getHeight()/2));
				return true;
                    }
		};
		this.attachChild(selectedHeart);
		selectedHeart.setVisible(false);
		this.registerTouchArea(selectedHeart);

		icon_1_heart = new AnimatedSprite(90, 75, 71, 70, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedHeart.setVisible(true);
					selectedHeart.animate(new long[]{10l},new int[]{19});
					heart_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		heart_itemHolder.attachChild(icon_1_heart);
		this.registerTouchArea(icon_1_heart);
		icon_1_heart.animate(new long[]{100l},new int[]{35});

		icon_2_heart = new AnimatedSprite(255, 75, 71, 70, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedHeart.setVisible(true);
					selectedHeart.animate(new long[]{10l},new int[]{20});
					heart_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		heart_itemHolder.attachChild(icon_2_heart);
		this.registerTouchArea(icon_2_heart);
		icon_2_heart.animate(new long[]{100l},new int[]{36});

		icon_3_heart = new AnimatedSprite(90, 200, 71, 70, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedHeart.setVisible(true);
					selectedHeart.animate(new long[]{10l},new int[]{21});
					heart_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		heart_itemHolder.attachChild(icon_3_heart);
		this.registerTouchArea(icon_3_heart);
		icon_3_heart.animate(new long[]{100l},new int[]{37});

		icon_4_heart = new AnimatedSprite(255, 200, 71, 70, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					regBtns();
					selectedHeart.setVisible(true);
					selectedHeart.animate(new long[]{10l},new int[]{22});
					heart_itemHolder.setPosition(15, 810);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		heart_itemHolder.attachChild(icon_4_heart);
		this.registerTouchArea(icon_4_heart);
		icon_4_heart.animate(new long[]{100l},new int[]{38});
	}

	/**
	 * Each of the four buttons starts at x -200 and eases in over 1, 1.3, 1.6 and 1.9 s to x 30,
	 * 140, 250 and 360, then pulses; save and share each get a second hidden sprite at their final
	 * spot that shows while pressed.
	 */
	private void eating_sprites()
	{    // Save Button to Save the Image
		save_btn = new AnimatedSprite(-200, 65, 95, 85, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					// The pressed sprite shows on the down event, when the capture also runs, and
					// hides again on the up event.
					save_btn2.setVisible(true);
					capture_image();
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					}
				}
				if (pSceneTouchEvent.isActionUp())
				{
					save_btn2.setVisible(false);
				}
				return true;
			};
		};
		this.attachChild(save_btn);
		this.registerTouchArea(save_btn);
		save_btn.animate(new long[]{10l},new int[]{43});
		// The slide and the endless pulse are two separate modifiers that run at the same time.
		save_btn.registerEntityModifier(new MoveXModifier(1, -200, 30,EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		// Placed at the save button's final x of 30 and attached after it, so it covers the button
		// while pressed.
		save_btn2 = new AnimatedSprite(30,65, 95, 85, decorateRegion, ResMgr().vbom);
		this.attachChild(save_btn2);
		save_btn2.animate(new long[]{10l},new int[]{44});
		save_btn2.setVisible(false);

		mail_btn = new AnimatedSprite(-200, 65, 95, 85, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown()) 
				{
					// Reads the file that capture_image writes, so sharing sends the most recently
					// saved picture.
					File  savedImage = new File(Environment.getExternalStorageDirectory()+"/CandyWorks/CandyWorks.png");
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(savedImage));
					sendIntent.setType("image/png");
					// A chooser lets the user pick which app receives the image/png stream.
					ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent,"Picture Share"));      
					mail_btn2.setVisible(true);
				}
				if (pSceneTouchEvent.isActionUp())
				{
					mail_btn2.setVisible(false);
				}
				return true;
			}
		};
		this.attachChild(mail_btn);
		mail_btn.animate(new long[]{10l},new int[]{40});
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 140,EaseBounceInOut.getInstance()));
		this.registerTouchArea(mail_btn);		
		mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		

		mail_btn2 = new AnimatedSprite(140,65, 95, 85, decorateRegion, ResMgr().vbom);
		this.attachChild(mail_btn2);
		mail_btn2.animate(new long[]{10l},new int[]{41});
		mail_btn2.setVisible(false);

		// Eating Button to Eat Candy
		eating_btn = new AnimatedSprite(-200, 65, 95, 85, decorateRegion,ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) 
				{
					// The handler removes its own touch area, so the capture and switch to eating
					// start only once.
					eatCount=1;
					unregisterTouchArea(eating_btn);
					capture_image_Eating();
					ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
					
					// Every eating-stage button and both pressed sprites move to (1000, 1000),
					// outside the screen; these moves take effect before the next frame draws,
					// which is when the screen capture runs.
					save_btn.setPosition(1000,1000);
					save_btn2.setPosition(1000,1000);
					mail_btn.setPosition(1000,1000);
					mail_btn2.setPosition(1000,1000);
					eating_btn.setPosition(1000,1000);
					more_btn.setPosition(1000,1000);
				}
				return true;
			}
		};
		this.attachChild(eating_btn);

		this.registerTouchArea(eating_btn);
		eating_btn.animate(new long[]{10l},new int[]{13});
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 250,EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));

		more_btn = new AnimatedSprite(-200, 65, 95, 85, decorateRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown()) 
				{
					// Frame 46 shows while pressed; a one-shot 0.2 s timer restores frame 45 and
					// then opens the store listing.
					more_btn.animate(new long[]{10l},new int[]{46});
					                                      
					registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback()
					{                      
						@Override
						public void onTimePassed(TimerHandler pTimerHandler)
						{
							unregisterUpdateHandler(pTimerHandler);
							more_btn.animate(new long[]{10l},new int[]{45});

							// The market scheme is tried first; if no app handles it,
							// startActivity throws ActivityNotFoundException and the same listing
							// opens as a web page instead.
							try{
								ResMgr().activity.startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://apps/developer?id=Candy+Works")));
							} catch (ActivityNotFoundException anfe) {
								ResMgr().activity.startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/developer?id=Candy+Works")));
							}


						}
					}));

					
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
			    	   {
					SoundClass.getInstance().camera_sound.seekTo(0);
	        		SoundClass.getInstance().camera_sound.play();
			    	   }
				}
				
				
				return true;
			}
		};
		this.attachChild(more_btn);
		this.registerTouchArea(more_btn);
		more_btn.animate(new long[]{10l},new int[]{45});
		more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 360,EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));

	}
	/**
	 * Captures the top part of the screen to a file, then hides the stickers and the flavoured
	 * candy and asks the activity to show its eating view.
	 */
	public void capture_image_Eating()
	{
		DisplayMetrics dm = new DisplayMetrics();   
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    // The height is divided by 1.3 and truncated, so 1280 pixels gives 984 and the bottom
	    // strip is left out; the width is the full display width.
	    int screenHeight = (int) (dm.heightPixels / 1.3f);	
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
        
		final ScreenCapture snapShot = new ScreenCapture();
		// The folder is created only when missing, and mkdir makes only the last level of the
		// path.
		final File eatingFolder = new File(Environment.getExternalStorageDirectory()+ "/EatingFolder");
		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}
		// The ScreenCapture entity has to be attached so it gets drawn; AndEngine takes the
		// capture during that draw and then calls back.
		this.attachChild(snapShot);
		snapShot.capture(0, 0,screenWidth, screenHeight ,eatingFolder.getAbsolutePath() + "/image_to_eat.png",new ScreenCapture.IScreenCaptureCallback() {
							@Override
							public void onScreenCaptured(String filePath) {

								// The callback runs after the file is written, so the stickers
								// hidden here still appear in the saved image.
								selectedGreeting.setVisible(false);
								selectedCandy.setVisible(false);
								selectedHeart.setVisible(false);
								selectedGreeting.setVisible(false);
								CandyFlavored.setVisible(false);
								ResourceManager.getInstance().activity.show_eating_xml();

							}

							@Override
							public void onScreenCaptureFailed(String filePath,Exception pException) {
								
								// On failure only a toast is shown; the stickers stay and the
								// eating view doesn't open.
								ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");

							}
						}
						);
	
	}
	/**
	 * Saves the full display to CandyWorks.png in a folder on external storage, replacing the
	 * previous save; the share button reads this same file.
	 */
	public void capture_image() {


	     DisplayMetrics dm = new DisplayMetrics();   
    	 ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
    	int screenWidth = dm.widthPixels;
    	Debug.e("screenHeight" + screenHeight);
    	Debug.e("screenWidth" + screenWidth);

    	final ScreenCapture snapShot = new ScreenCapture();
    	File saveFolder = new File(Environment.getExternalStorageDirectory()+ "/CandyWorks");
    	        if (!saveFolder.exists()) {
    	        saveFolder.mkdir();
    	        }
    this.attachChild(snapShot);
    snapShot.capture(0, 0,screenWidth, screenHeight ,saveFolder.getAbsolutePath() + "/CandyWorks.png",
    new ScreenCapture.IScreenCaptureCallback() {
    @Override
    public void onScreenCaptured(String filePath) {
    	ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in CandyWorks Folder");
    }
    @Override
    public void onScreenCaptureFailed(String filePath,Exception pException) {

    	ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");

    }
    }
    );
}
	/**
	 * Shows the quit dialog; it relies on dialog() having built the backdrop and buttons during
	 * createDecorating.
	 */
	public void appearDialog()
	{
		// These touch areas are dropped and registered again each time the dialog is shown. The
		// backdrop's scale is set to 1 before the dialog plays its 0.4 s animation, which scales
		// from 0 to 1 while spinning through 720°. Front-to-back traversal lets the dialog buttons
		// take touches before the backdrop does.
		this.unregisterTouchArea(transImg);
		this.unregisterTouchArea(noButton);
		this.unregisterTouchArea(yesButton);
		this.registerTouchArea(transImg);
		this.registerTouchArea(noButton);
		this.registerTouchArea(yesButton);
		transImg.setScale(1);
		// Clearing first keeps a second call from stacking a new animation on one still running.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0f,1f ),new RotationModifier(0.4f, 0f, 720f)));
		this.setOnAreaTouchTraversalFrontToBack();
		// The activity's image view is hidden while the dialog is up.
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);

	}
	/**
	 * Builds the dialog already hidden, with the backdrop on the HUD at scale 0 and the dialog and
	 * buttons as descendants, so appearDialog only has to restore scales and touch registration.
	 */
	private void dialog()
	{
		transImg = new AnimatedSprite(0, 0, 480, 800,dialogueRegion,ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				// The empty branch and the true return make the backdrop consume every touch that
				// reaches it, so taps stop here while the dialog is open.
				if (pSceneTouchEvent.isActionDown()) {}
				return true;
			};
		};
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1l }, new int[] { 4 });
		transImg.setScale(0f);

		dialog = new AnimatedSprite(10, 300, 460, 317,dialogueRegion,	ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1l }, new int[] { 1 });
		// The dialog starts at scale 0; appearDialog animates it back up to 1.
		dialog.setScale(0f);


		yesButton = new AnimatedSprite(55, 155, 174, 81,dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,	final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown()) 
				{
					// Hides the whole dialog group, hides the activity's image view when one
					// exists, and asks SceneManager to build the menu scene.
					transImg.setScale(0f);
					if(ResMgr().activity.img!=null)
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					SceneManager.getInstance().createMenuScene();
					

				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1l }, new int[] { 3 });


		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,	final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// Ends the whole process at once through System.exit.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1l }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton used throughout the builders.
	 */
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}

}
