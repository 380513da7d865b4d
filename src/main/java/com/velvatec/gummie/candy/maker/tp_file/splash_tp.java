/*
 * Holds one id, 0, for the splash entry; numbering starts at zero.
 */
package com.velvatec.gummie.candy.maker.tp_file;

public interface splash_tp {

 public static final int SPLASH_ID = 0;

}
