/*
 * In-game pause menu on a 70% black mask, with six buttons stacked in one column. Continue, end,
 * setting and share each remove the window and pass a code (1, 2, 3 or 6) to main.setMenuClick.
 * Ranking and level info keep the window open and call main's show methods. Back only removes the
 * window.
 */
package com.pelvinex.game.state;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.utils.LogUtil;

public class StateMenu extends State {

	public StateMenu() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		LogUtil.debug( " StateSplash eventId:" + eventId );
        
     // Back closes the menu without any setMenuClick code.
     if( eventId == ControlIds.IDESC ) {
    	 main.windowRemove();
     }
     else if( eventId == ControlIds.IDMENU_CONTINUE ) {
       main.windowRemove();
       main.setMenuClick( 1 );
       
     }
     else if( eventId == ControlIds.IDMENU_END ) {
       main.windowRemove();
	   main.setMenuClick( 2 );
     }
     else if( eventId == ControlIds.IDMENU_SETTING ) {
       main.windowRemove();
       main.setMenuClick( 3 );
     }
     else if( eventId == ControlIds.IDMENU_RANKING ) {
       // The window stays open, unlike the branches that set a menu-click code.
       main.showRanking();
     }
     else if( eventId == ControlIds.IDMENU_LEVELINFO ) {
       main.showUserLevelInfo();
     }
     
     else if( eventId == ControlIds.IDMENU_SHARE ) {
       main.windowRemove();
       main.setMenuClick( 6 );
     }
	}
  @Override
  public GWindow CreateWindow(int ph) {
    GWindow win = new GWindow();
   
    win.AddImage( ControlIds.IDNONE, "jimages/blackmask70" );
    
    // The buttons are 90 px tall with 2 px gaps: 416–506, 508–598, and so on down to 876–966. A
    // new button would start at 968.
    win.AddClickButton( 223, 497, 416, 506, ControlIds.IDMENU_CONTINUE, "images/popup/btn_continue", GClickButton.ButtonAction.DownScale );
    win.AddClickButton( 223, 497, 508, 598, ControlIds.IDMENU_END, "images/popup/btn_cease", GClickButton.ButtonAction.DownScale );
    win.AddClickButton( 223, 497, 600, 690, ControlIds.IDMENU_SETTING, "images/popup/btn_setting", GClickButton.ButtonAction.DownScale );
    
    // 설정 버튼뒤에 추가버튼들이 있을경우.
    win.AddClickButton( 223, 497, 692, 782, ControlIds.IDMENU_RANKING, "images/popup/btn_ranking", GClickButton.ButtonAction.DownScale );
    win.AddClickButton( 223, 497, 784, 874, ControlIds.IDMENU_LEVELINFO, "jimages/btn_level", GClickButton.ButtonAction.DownScale );
    win.AddClickButton( 223, 497, 876, 966, ControlIds.IDMENU_SHARE, "jimages/btn_message", GClickButton.ButtonAction.DownScale );
    
    return win;
  }

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		// No transition animation is used for any phase.
		GAnimationList alist = new GAnimationList();
		return alist;
	}

	@Override
	public void RefreshState() {
		
	}

}
