package com.pelvinex.game.state.connecting;

public class StateRanking3Connecting  extends StateConnecting{

	public void RefreshState() {

	}	// end StateRanking3Connecting::RefreshState
	
	/**
	 * Sends request 203 once, then polls until idle; success changes state to (12,43), and
	 * failures other than network error show nothing.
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
						main.ChangeState(12,43);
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
				main.getHttpSender().sendRequest(203);			
				main.ChangePhase(2);		
			}
		}
	
	}	// end StateRanking3Connecting::ProcessGUIEvent
	
}
