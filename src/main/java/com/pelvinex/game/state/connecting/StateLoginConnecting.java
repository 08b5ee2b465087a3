/*
 * Sends the login request and polls for its reply, but only while the window manager is done. A
 * call outside the CONNECTING phase sends the request and switches to CONNECTING. Later calls wait
 * until the HTTP sender is idle, then branch on its result. Success with a positive enemy score
 * moves part of the player's money to the enemy and saves it; otherwise the game room scene opens.
 */
package com.pelvinex.game.state.connecting;

import com.pelvinex.game.server.MatgoTranTypeIf;
import com.pelvinex.game.server.Server;
import com.pelvinex.game.state.PhaseIf;
import com.pelvinex.game.state.StateIf;

public class StateLoginConnecting  extends StateConnecting{

	public void RefreshState() {

	}	// end StateLoginConnecting::RefreshState

	
	public void ProcessGUIEvent(int command)
	{
		if(main.getWinManager().isDone())
		{
			if(main.getPhase() == PhaseIf.CONNECTING)
			{
				if(!main.getHttpSender().isBusy())
				{
					if(main.getHttpSender().m_cResult == Server.RESULT_OK)
					{
						main.RestoreState(true);
						int score = main.settingInfo.getEnemyscore();
						if(score > 0)
						{
							int giveuprate = main.settingInfo.getGiveuprate();
							float giveuprate_float = giveuprate;
							if(giveuprate_float>100)
									giveuprate_float = 100;
							// The amount is a truncated percentage of the balance: money 1000 at
							// rate 30 moves 300.
							long money = (long)(main.myInfo.money*(double)giveuprate_float/100);
							main.myInfo.money = main.myInfo.money - money;
							if(main.myInfo.money<0)
								main.myInfo.money = 0;
							main.myInfo.enemymoney = main.myInfo.enemymoney + money;
							main.isFourceFinishUpdate = true;
							giveuprate += 10;
							// Rate 100 moves everything, so money hits 0 and the rate resets to
							// 10; rate 30 becomes 40.
							if(giveuprate > 100 || main.myInfo.money <= 0)
								giveuprate = 10;
							main.settingInfo.setGiveuprate(giveuprate);
							main.saveGameResult(1,"0",""+main.myInfo.money,""+main.myInfo.enemymoney,1);
						}
						else
						{
							main.ChangeState(StateIf.MAIN_MENU,PhaseIf.DEFAULT);							
							main.changeGameRoomScene();
						}
					}
					else if(main.getHttpSender().m_cResult == Server.RESULT_ERROR)
					{
						main.RestoreState(false);
						if("network error".equals(main.myInfo.errorMessage)) {
							main.popupSystemfinish = true; 
							main.popupTitle = "네트워크오류" ;
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요."; 					
							main.ChangeSubState(StateIf.POPUP_MESSAGE,PhaseIf.DEFAULT);
						}
						
					}
				}
			}
			else
			{
				// 로그인
				// 로그인 전송
				main.getHttpSender().sendRequest(MatgoTranTypeIf.REQUEST_TYPE_LOGIN);			

				main.ChangePhase(PhaseIf.CONNECTING);		
			}
		}
			
	}	// end StateLoginConnecting::ProcessGUIEvent
	
}
