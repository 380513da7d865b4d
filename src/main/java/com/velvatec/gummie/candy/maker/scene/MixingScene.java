/*
 * Runs one candy-making step: the player picks a flavour, taps the arrow, drags sugar and then
 * water onto the pan, presses the stove button to play the mixture animation, and taps the arrow
 * again to move on to the candy selection scene. Each step registers the touch area for the next,
 * so the order is enforced by what can be touched. The handlers share val (last flavour picked),
 * counterValue (that flavour's base frame) and count (arrow taps). A quit dialog is built on the
 * HUD and shown by appearDialog. createMixingScene must run before getInstance or appearDialog.
 */
package com.velvatec.gummie.candy.maker.scene;

import com.velvatec.gummie.candy.maker.manager.ResourceManager;
import com.velvatec.gummie.candy.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class MixingScene extends Scene{
	/**
	 * Set by createMixingScene; null until the first call, and afterwards the most recently built
	 * scene.
	 */
	static MixingScene instance;
	/**
	 * The touch handlers reach each other's sprites through these fields, so all of them must be
	 * built before the first touch.
	 */
	AnimatedSprite on_off_btn,stove,fryPan,pushText,kiwi_btn,cherry_btn,orange_btn,suger_packet,water_jug,sugerInplate,waterInplate,selectedFlavor,nextArrow,fireAnim;
	AnimatedSprite mixture1,mixture2,mixture3;
	TiledTextureRegion mixingRegion;
	/**
	 * val is 1, 2 or 3 for the last flavour tapped, 0 before any; count is the number of accepted
	 * arrow taps.
	 */
	int val,count;
	Sprite Bg;
	private TextureRegion bgRegion;
	/**
	 * Base frame of the chosen flavour; the cooking animation plays the four frames after it.
	 */
	private int counterValue;
	
	/**
	 * Dialog sprites hang from the HUD, not from this scene.
	 */
	AnimatedSprite transImg,dialog,yesButton,noButton;
	
	TiledTextureRegion dialogueRegion;
	public void createMixingScene() {
		// Touch handling starts with the front-most area, so an overlay on top gets the touch
		// before what is beneath it.
		setOnAreaTouchTraversalFrontToBack();
		
		// Both regions are loaded first because every builder below cuts its sprites from them.
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		mixingRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Mixing/", "mixingScene_tp.xml", new int[1], 31);
		instance=this;

		
		ResourceManager.getInstance().activity.admobInterstial();
		
		// A rebuilt scene starts again at the first arrow tap with no flavour chosen.
		count=0;
		val=0;
		// Children are drawn in the order attached, so this order sets the layering: pan above
		// stove, flavour and ingredients above the pan.
		Bg();
		StoveItem();
		MainBtns();
		flavorInFryPan();
		SugerAndWater();
		nextArrow();
		pushText();
		dialog();
	}
	
	static MixingScene getInstance() {
		return instance;
	}
	
	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(484, 801,
				"gfx/scene_Mixing/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion,
				ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}
	
	private void StoveItem() {
		// Each sprite shows a single frame of the shared region by animating a one-frame sequence.
		stove=new AnimatedSprite(100, 300, 305, 397, mixingRegion, ResMgr().vbom);
		attachChild(stove);
		stove.animate(new long[]{10},new int[]{26});
		
		fireAnim=new AnimatedSprite(77, 280, 344, 308, mixingRegion, ResMgr().vbom);
		attachChild(fireAnim);
		// Kept hidden until the stove button is pressed.
		fireAnim.setVisible(false);
		
		fryPan=new AnimatedSprite(95,290, 385, 287, mixingRegion, ResMgr().vbom);
		attachChild(fryPan);
		fryPan.animate(new long[]{10},new int[]{13});
		
		// Not registered here; the water handler registers it once the water reaches the pan.
		on_off_btn=new AnimatedSprite(210, 580, 81, 81, mixingRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Dropping its own area first makes the button work once, so a second press
					// cannot restart the cooking.
					unregisterTouchArea(on_off_btn);
					on_off_btn.animate(new long[]{10},new int[]{2});
					// The sugar and water fade from opaque to clear over one second while the
					// flavour fades over two.
					waterInplate.registerEntityModifier(new AlphaModifier(1, 1, 0));
					sugerInplate.registerEntityModifier(new AlphaModifier(1, 1, 0));

					fireAnim.setVisible(true);
					fireAnim.animate(new long[]{100,100,100},new int[]{10,11,12});
					
					
					selectedFlavor.registerEntityModifier(new AlphaModifier(2, 1, 0));
					
					// Only the mixture matching the last flavour tapped is animated.
					if (val == 1) {
						// With counterValue 14 this plays frames 15, 16, 17, 18 for 900 ms each,
						// stopping on the last frame since looping is off.
						mixture1.animate(new long[]{900,900,900,900},
								new int[]{counterValue+1,counterValue+2,counterValue+3,counterValue+4},false);
						mixture1.registerEntityModifier(new AlphaModifier(2, 0, 1));
						// Fades in over two seconds while spinning a full turn per second, three
						// times.
						mixture1.registerEntityModifier(new SequenceEntityModifier(new LoopEntityModifier(new RotationModifier(1, 0, 360),3)));
					}
					
					if (val == 2) {
						mixture2.animate(new long[]{900,900,900,900},
								new int[]{counterValue+1,counterValue+2,counterValue+3,counterValue+4},false);
						mixture2.registerEntityModifier(new AlphaModifier(2, 0, 1));
						mixture2.registerEntityModifier(new SequenceEntityModifier(new LoopEntityModifier(new RotationModifier(1, 0, 360),3)));
					}
					
					if (val == 3) {
						mixture3.registerEntityModifier(new AlphaModifier(2, 0, 1));
						mixture3.registerEntityModifier(new SequenceEntityModifier(new LoopEntityModifier(new RotationModifier(1, 0, 360),3)));
						mixture3.animate(new long[]{900,900,900,900},
								new int[]{counterValue+1,counterValue+2,counterValue+3,counterValue+4},false);
					}
					
					// show the next arrow again once the mixture has cooked
					registerEntityModifier(new DelayModifier(2, new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							nextArrow.setVisible(true);
							registerTouchArea(nextArrow);
						}
					}));
					
					
				}
				return true;
			}
		};
		attachChild(on_off_btn);
		on_off_btn.animate(new long[]{10},new int[]{3});
	}
	
	private void MainBtns() {
		kiwi_btn=new AnimatedSprite(60, 65, 97, 97, mixingRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selectedFlavor.animate(new long[]{10},new int[]{14});
					selectedFlavor.setVisible(true);
					nextArrow.setVisible(true);
					registerTouchArea(nextArrow);
					// Creates the mixture sprite hidden at alpha 0 and records 14 as the base
					// frame; val follows so the stove knows which mixture to cook.
					Mixture1(14);
					val=1;
				}
				return true;
			}
		};
		attachChild(kiwi_btn);
		// Registered at build time, so a flavour can be picked at once; picking another replaces
		// val and counterValue.
		registerTouchArea(kiwi_btn);
		kiwi_btn.animate(new long[]{10},new int[]{1});

		
		cherry_btn=new AnimatedSprite(190, 65, 101, 101, mixingRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selectedFlavor.setVisible(true);
					selectedFlavor.animate(new long[]{10},new int[]{5});
					nextArrow.setVisible(true);
					registerTouchArea(nextArrow);
					Mixture2(5);
					val=2;
				}
				return true;
			}
		};
		attachChild(cherry_btn);
		registerTouchArea(cherry_btn);
		cherry_btn.animate(new long[]{10},new int[]{0});
		
		
		orange_btn=new AnimatedSprite(320, 65, 97, 97, mixingRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selectedFlavor.setVisible(true);
					selectedFlavor.animate(new long[]{10},new int[]{20});
					nextArrow.setVisible(true);
					registerTouchArea(nextArrow);
					Mixture3(20);
					val=3;
				}
				return true;
			}
		};
		attachChild(orange_btn);
		registerTouchArea(orange_btn);
		orange_btn.animate(new long[]{10},new int[]{4});
		
	}
	
	private void flavorInFryPan() {
		selectedFlavor=new AnimatedSprite(160, 335, 185, 191, mixingRegion, ResMgr().vbom);
		attachChild(selectedFlavor);
		selectedFlavor.setVisible(false);
	}
	
	private void nextArrow() {
		nextArrow=new AnimatedSprite(350, 700, 112, 110, mixingRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					// The first arrow tap swaps the flavour buttons for the sugar and water. Every
					// later tap leaves for the candy selection scene. The hidden arrow takes no
					// taps and reappears after cooking, so the second tap is the exit.
					count++;
					if (count == 1) {
						// Staggered durations slide the three buttons off the left edge one after
						// another.
						kiwi_btn.registerEntityModifier(new MoveXModifier(.5f, kiwi_btn.getX(), -200));
						cherry_btn.registerEntityModifier(new MoveXModifier(.7f, cherry_btn.getX(), -200));
						orange_btn.registerEntityModifier(new MoveXModifier(.9f, orange_btn.getX(), -200));

						// The sugar and water slide in from off-screen x positions 1000 and 1100.
						suger_packet.registerEntityModifier(new MoveXModifier(.5f, 1000, 120));
						water_jug.registerEntityModifier(new MoveXModifier(.7f, 1100, 220));
						nextArrow.setVisible(false);
					}
					else {
						SceneManager.getInstance().createSelectCandyScene();
					}
				}
				return true;
			}
		};
		attachChild(nextArrow);
		nextArrow.animate(new long[]{10},new int[]{19});
		nextArrow.setVisible(false);
		// Wobbles right 30 pixels in 0.1 s and back in 0.5 s, repeating forever.
		nextArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(.1f,350,380), new MoveXModifier(.5f, 380, 350))));
	}
	
	private void SugerAndWater(){
		suger_packet=new AnimatedSprite(1000, 65, 95, 153, mixingRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only move events drag the packet, so a tap alone does nothing.
				if(pSceneTouchEvent.isActionMove()){
					// Centres the sprite under the finger; with width 95 a touch at x 200 puts its
					// left edge at 152.5.
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, 
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					// On first contact it drops its area and hides, so the swap happens once.
					if(collidesWith(fryPan)){
						unregisterTouchArea(suger_packet);
						suger_packet.setVisible(false);
						sugerInplate.setVisible(true);
						// Water is draggable only after the sugar is in the pan.
						registerTouchArea(water_jug);
					}
				}
				return true;
			}
		};
		attachChild(suger_packet);
		registerTouchArea(suger_packet);
		suger_packet.animate(new long[]{10},new int[]{28});
		
		// Not registered here; the sugar handler registers it.
		water_jug=new AnimatedSprite(1100, 65, 155, 160, mixingRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, 
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					if(collidesWith(fryPan)){
						unregisterTouchArea(water_jug);
						water_jug.setVisible(false);
						waterInplate.setVisible(true);
						// Slides the prompt in from x 1200 to 40 as the stove button becomes
						// active.
						pushText.registerEntityModifier(new MoveXModifier(.7f, 1200, 40));
						registerTouchArea(on_off_btn);
						
					}
				}
				return true;
			}
		};
		attachChild(water_jug);
		water_jug.animate(new long[]{10},new int[]{30});
		
		sugerInplate=new AnimatedSprite(120, 385, 185, 191, mixingRegion, ResMgr().vbom);
		attachChild(sugerInplate);
		sugerInplate.animate(new long[]{10},new int[]{27});
		sugerInplate.setVisible(false);
		
		waterInplate=new AnimatedSprite(160, 332, 185, 191, mixingRegion, ResMgr().vbom);
		attachChild(waterInplate);
		waterInplate.animate(new long[]{10},new int[]{29});
		waterInplate.setVisible(false);
	}
		
	private void pushText() {
		pushText=new AnimatedSprite(1200, 65, 357, 131, mixingRegion, ResMgr().vbom);
		attachChild(pushText);
		pushText.animate(new long[]{10},new int[]{25});
	}
	
	/**
	 * Every call builds and attaches a new sprite, so it lands above all sprites attached at build
	 * time.
	 */
	private void Mixture1(int counter) {
		counterValue = counter;
		mixture1=new AnimatedSprite(160, 335, 185, 191, mixingRegion, ResMgr().vbom);
		attachChild(mixture1);
		mixture1.setAlpha(0);
	}
	
	private void Mixture2(int counter) {
		counterValue = counter;
		mixture2=new AnimatedSprite(160, 335, 185, 191, mixingRegion, ResMgr().vbom);
		attachChild(mixture2);
		mixture2.setAlpha(0);
	}
	
	private void Mixture3(int counter) {
		counterValue = counter;
		mixture3=new AnimatedSprite(160, 335, 185, 191, mixingRegion, ResMgr().vbom);
		attachChild(mixture3);
		mixture3.setAlpha(0);
	}
	
	private void dialog(){
		// full-screen overlay that swallows touches while the dialog is shown
		transImg=new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Any touch is consumed by returning true.
				return true;
			}
		};
		// The overlay spans the 480 by 800 screen; scale 0 keeps it hidden until appearDialog.
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1}, new int[]{4});
		transImg.setScale(0);
		
		dialog=new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		// Dialog and buttons are children, so scaling the overlay scales them too.
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0);
		
		yesButton=new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Ends the whole process on the first press.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});
		
		noButton=new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Plays the open animation in reverse: shrink to 0 while unwinding two turns
					// over 0.4 s.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(.4f, 1, 0), new RotationModifier(
							.4f, 720, 0)));
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1}, new int[]{0});
	}
	
	public void appearDialog(){
		transImg.setScale(1);
		// Clearing first stops a half-finished open or close animation from fighting the new one.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier
				(new ScaleModifier(0.4f, 0, 1),
						new RotationModifier(0.4f, 0, 720)));
		// The three areas are registered on this scene, not the HUD. Each call drops them first,
		// so repeated calls keep a single registration.
		unregisterTouchArea(transImg);
		unregisterTouchArea(noButton);
		unregisterTouchArea(yesButton);
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
		
	
	/**
	 * Shortcut for the resource manager singleton used by every sprite builder.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
