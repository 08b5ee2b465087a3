/*
 * The card-reveal screen. It shows a latch the player drags down to uncover main.tempCard1 beneath
 * the frame of main.tempCard2, with a progress bar that runs for 10 seconds and a looping effect
 * GIF. Events 998, 999 and 1000 move the phase through LATCHMOVE, ARROWPROMPT and LATCHEND.
 * CreateAnimation turns each of these phases into effects: LATCHMOVE starts vibration and a
 * looping heartbeat sound, ARROWPROMPT stops them and bounces the down arrow, and LATCHEND stops
 * everything. The progress event forces the latch to time out. Event 1000 also removes the window
 * and tells main the reveal is over.
 */
package com.pelvinex.game.state;

import com.pelvinex.game.state.animation.Anims;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GUtils;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimation;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.PlaySoundAnim;
import ss.pchj.glib.action.SetTextureAnim;
import ss.pchj.glib.action.StartAnim;
import ss.pchj.glib.action.StartVibratingAnim;
import ss.pchj.glib.action.StopAnim;
import ss.pchj.glib.action.StopSoundAnim;
import ss.pchj.glib.action.StopVibratingAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.ctrl.GGifImage;
import ss.pchj.glib.ctrl.GLatch;
import ss.pchj.glib.ctrl.GProgress;
import ss.pchj.utils.LogUtil;

public class StateCardOpen extends State {

  private GLatch latch;
  private GProgress progress;

  public StateCardOpen() {
  }
  
  @Override
  public void ProcessGUIEvent(int eventId) {
    LogUtil.debug( " StateSplash eventId:" + eventId );
        
    if( eventId == 998 ) {
      main.ChangePhaseOnlyAnimation( PhaseIf.LATCHMOVE );
    }
    else if( eventId == 999 ) {
      main.ChangePhaseOnlyAnimation( PhaseIf.ARROWPROMPT );
    }
    else if( eventId == 1000 ) {
      // The LATCHEND animation is requested first, which stops the sound, the vibration and the
      // arrow. Only then is the window torn down and main.cardOpenEnd called.
      main.ChangePhaseOnlyAnimation( PhaseIf.LATCHEND );
      
      main.windowRemove();
      main.cardOpenEnd();
    }
    else if (eventId == ControlIds.IDCARDOPEN_PROGRESS) {
      latch.timeOut();
    }
  }
  @Override
  public GWindow CreateWindow(int ph) {
    GWindow win = new GWindow();

    // The 70% black mask fills the window behind the text and the cards.
    win.AddImage( ControlIds.IDNONE, GUtils.LoadImage2("jimages/blackmask70") );

    int yy = 45;
    win.AddImage( 60, 660, yy, 195, ControlIds.IDNONE, "jimages/cardopen/text_back" );
    int yy1 = yy + 15;
    int hh1 = 140;
    win.AddLabel( 0, 720, yy1, hh1, ControlIds.IDNONE, "화투패를 천천히 내려서 '쪽' 을 노려보세요!!\n쪽효과 on/off는 환경설정에 있습니다.", false, CRes.styleLatchText );
    
    // 맨위카드 frame
    win.AddImageArr( 105, 609, 240, 1023, ControlIds.IDCARDOPEN1, CRes.texExtraCards, main.tempCard2 );
    
    // 뒤의 카드   
    latch = win.AddLatch(105, 609, 258, 1041, ControlIds.IDCARDOPEN_LATCH, CRes.texExtraCards.get(main.tempCard1), GBase.GDirection.Top2Bottom, 0.22f, false, false, true);

    // down arrow 
    win.AddAnimImage(610, 716, 680, 819, ControlIds.IDCARDOPEN_DOWNARROW, "jimages/cardopen/arrow2");
    
    progress = win.AddProgress(125, 588, 187, 235, ControlIds.IDCARDOPEN_PROGRESS, "jimages/cardopen/latch_progress3");
    // The bar runs over 10 seconds. When it reports IDCARDOPEN_PROGRESS, the latch is timed out.
    progress.StartAnim(10.f);

    GGifImage gif = win.AddGifImage(0, 194, 240, 408, ControlIds.IDCARDOPEN_ANI, CRes.jjockEffect, 2.0F, true);
    gif.Start();
    
    return win;
  }

  @Override
  public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
    LogUtil.debug( " StateSplash CreateAnimation ph:" + ph );
    GAnimationList alist = new GAnimationList();


    // Phases with no case here return an empty list.
    switch( ph ) {
    case PhaseIf.LATCHMOVE: 
      {
        GAnimation anims = new GAnimation();
        anims.Add(new StopAnim(ControlIds.IDCARDOPEN_DOWNARROW));
        anims.Add( new StartVibratingAnim(G.v_Pattern, 0) );
        // Any sound already playing is stopped first, so the looping heartbeat is the only sound.
        anims.Add( new StopSoundAnim() );
        anims.Add( new PlaySoundAnim("sounds/heart2.ogg", true, 1.0f) );
        alist.Add(anims);    
      }
      break;
      
    case PhaseIf.ARROWPROMPT:
      {
        GAnimation anims = new GAnimation();
        anims.Add( new StopSoundAnim() );
        anims.Add( new StopVibratingAnim() );
        // The arrow texture is reset, then made visible, then started with DownArrow2 at 0.2.
        anims.Add(new SetTextureAnim(ControlIds.IDCARDOPEN_DOWNARROW, GUtils.LoadImage("jimages/cardopen/arrow2")));
        anims.Add(new VisibleAnim(ControlIds.IDCARDOPEN_DOWNARROW, true));
        anims.Add(new StartAnim(ControlIds.IDCARDOPEN_DOWNARROW, Anims.DownArrow2(0.2f)));
        
        alist.Add(anims);
      }
      break;
      
    case PhaseIf.LATCHEND:
      {
        GAnimation anims = new GAnimation();
        
        // Stops the arrow, the sound and the vibration started in the earlier phases.
        anims.Add(new StopAnim(ControlIds.IDCARDOPEN_DOWNARROW));
        anims.Add( new StopSoundAnim() );
        anims.Add( new StopVibratingAnim() );
        
        
        alist.Add(anims);
      }
      break;
    }
    
    
    return alist;
  }

  @Override
  public void RefreshState() {
    
  }

}
