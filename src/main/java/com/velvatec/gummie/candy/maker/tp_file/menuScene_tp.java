/*
 * Sequential int ids 0 to 4 naming the menu scene's logo, two play buttons and sound states.
 */
package com.velvatec.gummie.candy.maker.tp_file;

public interface menuScene_tp {

 public static final int LOGO_ID = 0;
 public static final int PLAY_BTN_ID = 1;
 public static final int PLAY_BTN2_ID = 2;
 public static final int SOUND_OFF_ID = 3;
 public static final int SOUND_ON_ID = 4;

}
