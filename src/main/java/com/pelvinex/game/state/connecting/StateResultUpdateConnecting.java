/*
 * Sends the game result update and polls its reply once the window manager is done. It sends and
 * enters CONNECTING first, then acts when the HTTP sender is idle. On success it either rebuilds
 * the user info and shows the game scene when isUpdateAfterRestart is set, or shows the main menu.
 * isFourceFinishUpdate, which the login step sets after moving money, is consumed here to jump to
 * the game room scene; otherwise the give-up rate rises.
 */
package com.pelvinex.game.state.connecting;

import com.pelvinex.game.server.MatgoTranTypeIf;
import com.pelvinex.game.server.Server;
import com.pelvinex.game.state.PhaseIf;
import com.pelvinex.game.state.StateIf;

public class StateResultUpdateConnecting  extends StateConnecting{

	
	public void RefreshState() {

	}	// end StateResultUpdateConnecting::RefreshState
	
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
						
						if(main.isUpdateAfterRestart)
						{
							main.RestoreState(true);
							main.windowRemove();
							
							int aiplus = main.myInfo.getAiPlusRate(main.myInfo.level);
							// The AI rates come from the current level; the give-up rate is read
							// only after checkChangeGiveupInfo has run.
							int aiminus = main.myInfo.getAiMinusRate(main.myInfo.level,main.settingInfo);
							main.settingInfo.checkChangeGiveupInfo();
							main.initUserInfo(main.myInfo.nickname,""+main.myInfo.money,""+main.myInfo.enemymoney,""+main.myInfo.boardmoney,
									main.myInfo.level,main.myInfo.tournamentstate,aiplus,aiminus,main.settingInfo.getGiveuprate(),
									main.myInfo.isAiOption1());
							main.showGameScene2();
						}
						else
						{
							main.showMainMenu();//main menu 보여주기
							
							if(main.isFourceFinishUpdate)
							{
								main.isFourceFinishUpdate = false;
								main.changeGameRoomScene();
							}
							else
							{
								int giveuprate = main.settingInfo.getGiveuprate();
								giveuprate += 10;
								// The rate is capped at 100 rather than reset: 95 becomes 100, and
								// 100 stays 100.
								if(giveuprate > 100)
									giveuprate = 100;
								main.settingInfo.setGiveuprate(giveuprate);
							}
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
				// 승패결과 업데이트
				main.getHttpSender().sendRequest(MatgoTranTypeIf.REQUEST_TYPE_UPDATE);	
				main.ChangePhase(PhaseIf.CONNECTING);		
			}
		}
		
	}	// end StateResultUpdateConnecting::ProcessGUIEvent
	
}
