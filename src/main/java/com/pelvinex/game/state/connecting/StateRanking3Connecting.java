/*
 * Requests the third ranking list and polls its reply while the window manager is done. Outside
 * CONNECTING the request is sent and the phase switched. Once the HTTP sender is idle, the result
 * picks the next screen.
 */
package com.pelvinex.game.state.connecting;

import com.pelvinex.game.server.MatgoTranTypeIf;
import com.pelvinex.game.server.Server;
import com.pelvinex.game.state.PhaseIf;
import com.pelvinex.game.state.StateIf;

public class StateRanking3Connecting  extends StateConnecting{

	public void RefreshState() {

	}	// end StateRanking3Connecting::RefreshState
	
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
						// After restoring state, success switches the main state to the ranking
						// popup with phase RANKING_3.
						main.ChangeState(StateIf.POPUP_RANKING,PhaseIf.RANKING_3);
					}
					else if(main.getHttpSender().m_cResult == Server.RESULT_ERROR)
					{
						// Only a network error raises a popup; any other error just restores
						// state.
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
				main.getHttpSender().sendRequest(MatgoTranTypeIf.REQUEST_TYPE_RANKING3);			
				main.ChangePhase(PhaseIf.CONNECTING);		
			}
		}
	
	}	// end StateRanking3Connecting::ProcessGUIEvent
	
}
