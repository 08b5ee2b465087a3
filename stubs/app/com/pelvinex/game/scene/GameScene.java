/*
 * Stand-in for the card-play scene, which is not in this code: no dealing, matching or scoring.
 * It keeps the last of what the activity hands it, and makes the scene's calls into the activity
 * when it is asked to.
 */
package com.pelvinex.game.scene;

import com.pelvinex.game.matgo31.matgontouch31;

public class GameScene {
	private final matgontouch31 main;
	private String shown = "";
	private String userInfo = "";
	private int menuClick;
	private int cardOpenEnds;

	public GameScene(matgontouch31 main) {
		this.main = main;
	}

	public void showRoom() {
		shown = "room";
	}

	public void showGame() {
		shown = "game";
	}

	public void initUserInfo(String nickname, String money, String enemymoney, String boardmoney, int level,
			int tournamentstate, int aiplus, int aiminus, int giveuprate, int aioption1) {
		userInfo = "nickname=" + nickname + " money=" + money + " enemymoney=" + enemymoney + " boardmoney="
				+ boardmoney + " level=" + level + " tournamentstate=" + tournamentstate + " aiplus=" + aiplus
				+ " aiminus=" + aiminus + " giveuprate=" + giveuprate + " aioption1=" + aioption1;
	}

	public void setMenuClick(int menu) {
		menuClick = menu;
	}

	public void cardOpenEnd() {
		cardOpenEnds++;
	}

	/** The scene's own calls into the activity. */
	public void openMenu() {
		main.showMenu();
	}

	public void openCardOpen(int card1, int card2) {
		main.showCardOpen(card1, card2);
	}

	public void storeEnemyScore(int score) {
		main.settingInfo.setEnemyscore(score);
	}

	public void endGame(int result, String score, String money, String enemymoney, int giveup, boolean restart) {
		main.isUpdateAfterRestart = restart;
		main.saveGameResult(result, score, money, enemymoney, giveup);
	}

	@Override
	public String toString() {
		return "scene shows " + shown + "; " + userInfo + "; menuClick=" + menuClick + "; cardOpenEnd="
				+ cardOpenEnds;
	}
}
