/*
 * Sends the nickname registration request and polls its reply once the window manager is done.
 * Outside CONNECTING it sends and switches phase; inside it waits for the HTTP sender to go idle.
 * Success restores state twice and stores the edited nickname. An error clears the nickname,
 * restores state and shows a popup for a network error or a taken nickname.
 */
package com.pelvinex.game.state.connecting;

import com.pelvinex.game.server.MatgoTranTypeIf;
import com.pelvinex.game.server.Server;
import com.pelvinex.game.state.PhaseIf;
import com.pelvinex.game.state.StateIf;

public class StateNicknameRegisterConnecting extends StateConnecting {

	public void RefreshState() {

	}	// end StateNicknameRegisterConnecting::RefreshState

	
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
						main.RestoreState(true);
						main.myInfo.nickname = main.edit_nickname;
						main.toastMessage("닉네임이 등록되었습니다.!!!");
					}
					else if(main.getHttpSender().m_cResult == Server.RESULT_ERROR)
					{
						// This is cleared before the error message is checked, so it is emptied
						// whichever error came back, including ones that show no popup.
						main.myInfo.nickname = "";
						main.RestoreState(false);
						if("network error".equals(main.myInfo.errorMessage)) {
							main.popupSystemfinish = true; 
							main.popupTitle = "네트워크오류" ;
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요."; 					
							main.ChangeSubState(StateIf.POPUP_MESSAGE,PhaseIf.DEFAULT);
						} else if("nickname exist".equals(main.myInfo.errorMessage)) {
							main.popupTitle = "닉네임 중복";
							main.popupMessage = "이미 존재하는 닉네임 입니다."; 
							main.ChangeSubState(StateIf.POPUP_MESSAGE,PhaseIf.DEFAULT);
						}
						
					}
				}
			}
			else
			{
				main.getHttpSender().sendRequest(MatgoTranTypeIf.REQUEST_TYPE_NICKNAME_REGISTER);			
				main.ChangePhase(PhaseIf.CONNECTING);		
			}
		}
	
	}	// end StateNicknameRegisterConnecting::ProcessGUIEvent
	
}
