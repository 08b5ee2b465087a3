/*
 * Asks for a first nickname in a text field that starts empty with a hint, and offers only a
 * confirm button. Confirm copies the text to main.edit_nickname and hides the keyboard. It then
 * opens the message sub-state for an empty name or one rejected by Util.isValidNickname, or the
 * NICKING_REGISTER_CONNECTING sub-state otherwise. CreateAnimation plays the shared open animation
 * in DEFAULT and the close animation in POPUP_CLOSE.
 */
package com.pelvinex.game.state;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.pelvinex.game.matgo31.GameApplication;
import com.pelvinex.game.util.Util;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GEdit;

public class StatePopupNicknameRegister extends State {

	@Override
	public void ProcessGUIEvent(int eventId) {

		if (main.getWinManager().isDone()) {

			boolean isClose = PopupUtil.CloseProcess(main, callback);
			if(isClose)
				return;

			// Only confirm is handled. There is no close button and back is ignored, so the
			// popup stays until a valid name moves on.
			if (eventId == ControlIds.IDPOPUP_OK) 
			{
				// The text is read from the field before the keyboard is hidden. A failure to
				// hide it is only printed.
				main.edit_nickname = ((GEdit) main.window.GetControl(ControlIds.IDEDIT_NICKNAME).GetView()).GetText();
				try {
					InputMethodManager imm = (InputMethodManager) GameApplication
							.getInstance().getApplicationContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							((GEdit) main.window.GetControl(ControlIds.IDEDIT_NICKNAME).GetView()).getWindowToken(), 0);
				} catch (Exception e) {
					// 예외처리
					e.printStackTrace();
				}
				// The message sub-state shows popupTitle and popupMessage, which is why both are
				// set before it opens. Only the exact empty string counts as empty here.
				if(main.edit_nickname.equals(""))
				{
					main.popupTitle = "닉네임 입력오류";
					main.popupMessage = "닉네임 입력은 필수사항입니다.\n닉네임을 입력해주세요.";
					main.ChangeSubState(StateIf.POPUP_MESSAGE, PhaseIf.DEFAULT);
				}else 
				{
					boolean isValidNickname = Util.isValidNickname(main.edit_nickname);
					
					// The format rule is decided by Util.isValidNickname. The message describes it
					// as 2 to 6 Korean characters or 2 to 12 letters and digits, with no special
					// characters.
					if(!isValidNickname)
					{
						main.popupTitle = "닉네임 양식 오류";
						main.popupMessage = "닉네임이 잘못되었습니다.\n한글2~6자, 영문/숫자2~12자\n이내로 작성해주세요.(특수문자제외)";
						main.ChangeSubState(StateIf.POPUP_MESSAGE, PhaseIf.DEFAULT);
					}else 
					{	
						// A valid name moves to the registration connecting sub-state, with the
						// name kept in main.edit_nickname.
						main.ChangeSubState(StateIf.NICKING_REGISTER_CONNECTING, PhaseIf.DEFAULT);
					}
				}
				
			}
		}
	}

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);

		win.AddImage(ControlIds.IDNONE,	"jimages/blackmask70");

		win.AddStart(0.5f, 0.5f, 720, 519, ControlIds.ID_POPUP_GROUP,"jimages/popup/nickname/background");

		win.AddImage(248, 467, 46, 110, ControlIds.IDNONE,	"jimages/popup/nickname/title_name");
		
		win.AddImage(119, 593, 141, 255, ControlIds.IDNONE,	"jimages/popup/nickname/name_sub_1");

		// The field starts empty with a hint, unlike the change popup, which starts with the
		// current nickname.
		win.AddTextField(196, 517, 285, 347, ControlIds.IDEDIT_NICKNAME, "",
				"닉네임을 입력", CRes.styleNicknameEdit, true,
				"jimages/popup/nickname/name_touch", false, true);
		
		win.AddClickButton(252, 469, 369, 445, ControlIds.IDPOPUP_OK,	"jimages/popup/nickname/name_button2", GClickButton.ButtonAction.DownScale);
		
		win.AddEnd();

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		GAnimationList alist = new GAnimationList();

		switch (ph) {
			case PhaseIf.DEFAULT:
				alist = PopupUtil.popupOpenAnimation();
				break;
			case PhaseIf.POPUP_CLOSE:
				alist = PopupUtil.popupCloseAnimation();
				break;
		}
		return alist;
	}

	@Override
	public void RefreshState() {

	}

}
