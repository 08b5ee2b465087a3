/*
 * Maps integer service ids to State class names and builds each class by reflection. Each class is
 * instantiated at most once and cached by name, with main injected by setContext on creation.
 * addService must register an id before getState(int) can resolve it.
 */
package com.pelvinex.game.state;

import com.pelvinex.game.matgo31.matgontouch31;

import java.util.HashMap;

public class StateManager {
  
  private HashMap<String, State> states = new HashMap<String, State>();
  private HashMap<Integer, String> services = new HashMap<Integer, String>();
  
  private matgontouch31 main;

  public StateManager(matgontouch31 main) {
    super();
    this.main = main;
  }
  /**
   * Goes from id to class name to Class to cached instance. It returns null when no name is
   * registered, when the class is missing, or when the class is neither State nor IState.
   */
  public State getState(int state) {
    
    State stateClass = null;
    try {
      String clazz = services.get( state );
      Class c = null;
      if ( clazz != null) {
        c = getClassByName(clazz);
      }
      if ( isState(c) ) {
        stateClass = addState(clazz, c);
      }
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    
    return stateClass;
  }
  private Class getClassByName(final String clazz)
      throws ClassNotFoundException {
    return Class.forName(clazz);
  }
  private boolean isState(Class c) {
    if ( c != null && ( State.class.isAssignableFrom(c) || IState.class.isAssignableFrom(c) ) ) {
      return true;
    }
    return false;
  }
  
  public State addState(final String className) {

    State state;
    
    try {
      Class clazz = getClassByName( className );
      state = addState( className, clazz );
    } catch (final ClassNotFoundException e) {
      e.printStackTrace();
      System.out.println( "Error adding plugin " + className + ".");
      state = null;
    }

    return state;
  }
  /**
   * A cached instance is returned as is, and setContext runs only when the instance is first
   * created. If creation fails, null is returned and nothing is cached, so a later call tries
   * again.
   */
  private State addState(String className, Class clazz) {
    State state;
    if (states.containsKey(className)) {
      state = getState(className);
    } else {
      try {
        // newInstance needs a public no-argument constructor, which every state shown here
        // declares.
        state = (State) clazz.newInstance();
        states.put(className, state);
        state.setContext(main);
      } catch (final Exception e) {
        e.printStackTrace();
        System.out.println( "Error adding plugin " + className + ".");
        state = null;
      }
    }
    return state;
  }

  private State getState(final String className) {
    return states.get(className);
  }

  /**
   * Registering the same id again replaces the earlier class name.
   */
  public void addService(int serviceType, String className) {
    services.put(serviceType, className);
  }
}
