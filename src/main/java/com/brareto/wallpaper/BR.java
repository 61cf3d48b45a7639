/*
 * Gives each listed name a fixed int id. The ids run from 0 to 26 in alphabetical order of the
 * names, with _all first at 0. As static final int constants, the values are copied into any code
 * that uses them, so changing a number needs that code rebuilt as well.
 */
package com.brareto.wallpaper;

public class BR {
  /**
   * _all holds 0, ahead of every named id, which start at 1.
   */
  public static final int _all = 0;
  public static final int bean = 1;
  public static final int channel = 2;
  public static final int config = 3;
  public static final int contentStr = 4;
  public static final int curMode = 5;
  public static final int dialog = 6;
  public static final int editMode = 7;
  public static final int effectId = 8;
  public static final int engineViewModel = 9;
  public static final int info = 10;
  public static final int initRadio = 11;
  public static final int isDefaultParamValue = 12;
  public static final int item = 13;
  public static final int layer = 14;
  public static final int leftBtnStr = 15;
  public static final int mainViewModel = 16;
  public static final int makeModel = 17;
  public static final int mode = 18;
  public static final int model = 19;
  public static final int param = 20;
  public static final int preViewModel = 21;
  public static final int rightBtnStr = 22;
  public static final int titleStr = 23;
  public static final int viewModel = 24;
  public static final int vm = 25;
  public static final int wallpaperViewModel = 26;
}
