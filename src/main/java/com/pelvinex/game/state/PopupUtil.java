/*
 * Static helpers for popups. The open and close animation lists are returned empty. CloseProcess
 * runs a close callback only when main is in the POPUP_CLOSE phase.
 */
package com.pelvinex.game.state;

import com.pelvinex.game.matgo31.matgontouch31;

import ss.pchj.glib.action.GAnimationList;

public class PopupUtil {

  public static GAnimationList popupOpenAnimation() {
    GAnimationList alist = new GAnimationList();
    return alist;
  }
  
  
  public static GAnimationList popupCloseAnimation() {
    GAnimationList alist = new GAnimationList();
    return alist;
  }
  
  public static void RunCallBack(CloseCallBack callback) {
    if (callback != null) {
      callback.execute();
    }
  }
  /**
   * Returns true only in the POPUP_CLOSE phase, after running the callback. Every other phase
   * returns false and the callback does not run.
   */
  public static boolean CloseProcess(final matgontouch31 main, CloseCallBack callback) {
    boolean find = true;
    
    switch(main.getPhase()) {
      case PhaseIf.POPUP_CLOSE:
        RunCallBack(callback);
        break;
        
    default:
      find = false;
    }
    
    return find;
  }
  /**
   * The returned callback calls main.RestoreState(true) when it executes.
   */
  public static CloseCallBack getBasicCallBack(final matgontouch31 main) {
    CloseCallBack callback = new CloseCallBack() {

      @Override
      public void execute() {
        main.RestoreState(true);
      }
    };
    return callback;
  }
}
