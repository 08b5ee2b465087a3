/*
 * Base for the concrete states. It holds the main game object, which is set through setContext
 * before any other state method uses main, plus an optional close callback.
 */
package com.pelvinex.game.state;

import com.pelvinex.game.matgo31.matgontouch31;

public abstract class State implements IState {
  
  public matgontouch31 main;
  public CloseCallBack callback;

  
  @Override
  public void setContext(matgontouch31 main) {
    this.main = main;
  }
  
  public void stateFinalize() {}
  
}
