package com.pelvinex.game.state.connecting;

public class StateRanking1Connecting  extends  StateConnecting{

	
	public void RefreshState() {

	}	// end StateRanking1Connecting::RefreshState
	
	/**
	 * Sends request 201 once, then polls until idle; success opens sub-state (12,41) rather than a
	 * full state change, and only network errors get a popup.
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
						//ranking 보기 subview 
						main.ChangeSubState(12,41);
					}
					else if(main.getHttpSender().m_cResult == 1)
					{
						main.RestoreState(false);
						if("network error".equals(main.myInfo.errorMessage)) {
							main.popupSystemfinish = true; 
							main.popupTitle = "네트워크오류" ;
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요."; 					
							main.ChangeSubState(8,1);
						}
						
					}
				}
			}
			else
			{
				main.getHttpSender().sendRequest(201);			
				main.ChangePhase(2);		   	
			}
		}
	}	// end StateRanking1Connecting::ProcessGUIEvent
}
