/*
 * Ad popup that is not full screen. It is a centered 480-by-339 panel holding a web view that
 * loads the ad image URL from GameApplication, with a close button at the top right. The back key,
 * the close button and the web view event all call main.RestoreState(true).
 */
package com.pelvinex.game.state;

import com.pelvinex.game.matgo31.GameApplication;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GWebView;
import ss.pchj.utils.LogUtil;

public class StatePopupAd extends State {

	public StatePopupAd() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		LogUtil.debug( " StateItemShop eventId:" + eventId );

		// Any web view event also closes the popup.
		if( eventId == ControlIds.IDESC || eventId == ControlIds.IDPOPUP_CLOSE ) {
		   main.RestoreState(true);
		}
		else if( eventId == ControlIds.IDWEBVIEW ) {
		  main.RestoreState(true);
		}
		
	}
  @Override
  public GWindow CreateWindow(int ph) {
    GWindow win = new GWindow();

    // Keeps the popup from being treated as a full-screen window.
    win.setFull(false);
    
    int popupW = 480;
    int popupH = 339;
    
    // The 0.5 values place the 480-by-339 group in the center.
    win.AddStart(0.5f, 0.5f, popupW, popupH, ControlIds.ID_POPUP_GROUP, "jimages/ad/background" );

    // The web view covers the whole popup, from 0 to popupW and 0 to popupH.
    GWebView webView = win.AddWebView(0, popupW, 0, popupH, ControlIds.IDWEBVIEW, 0xFFFFFF, false);
    webView.LoadUrl( GameApplication.getInstance().getAdImageUrl() );
    
    // The close button is a 47-by-47 square in the top-right corner, from x 433 to 480 and y 0 to
    // 47.
    win.AddClickButton(433, 480, 0, 47, ControlIds.IDPOPUP_CLOSE, "jimages/ad/close", GClickButton.ButtonAction.DownScale);
    
    win.AddEnd();
    
    return win;
  }

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		GAnimationList alist = new GAnimationList();
		return alist;
	}

	@Override
	public void RefreshState() {
		
	}

}
