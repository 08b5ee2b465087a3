package com.pelvinex.game.state.connecting;

public class StateNicknameChangeConnecting  extends  StateConnecting{

	
	public void RefreshState() {

	}	// end StateNicknameChangeConnecting::RefreshState


	/**
	 * Sends request 104 once, then polls until idle; the edited nickname is copied only on
	 * success.
	 */
	public void ProcessGUIEvent(int command)
	{
		if(main.getWinManager().isDone())
		{
			if(main.getPhase() == 2)
			{
				if(!main.getHttpSender().isBusy())
				{
					if(main.getHttpSender().m_cResult == 0)
					{
						main.RestoreState(true);
						main.RestoreState(true);
						main.myInfo.nickname = main.edit_nickname;
						main.toastMessage("닉네임이 변경되었습니다.!!!");
					}
					else if(main.getHttpSender().m_cResult == 1)
					{
						main.RestoreState(false);
						if("network error".equals(main.myInfo.errorMessage)) {
							main.popupSystemfinish = true; 
							main.popupTitle = "네트워크오류" ;
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요."; 					
							main.ChangeSubState(8,1);
						} else if("nickname exist".equals(main.myInfo.errorMessage)) {
							main.popupTitle = "닉네임 중복";
							main.popupMessage = "이미 존재하는 닉네임 입니다."; 
							main.ChangeSubState(8,1);
						}
						
					}
				}
			}
			else
			{
				// 닉네임 변경
				main.getHttpSender().sendRequest(104);	
				main.ChangePhase(2);		
			}
		}
	
	}	// end StateNicknameChangeConnecting::ProcessGUIEvent

	
}
