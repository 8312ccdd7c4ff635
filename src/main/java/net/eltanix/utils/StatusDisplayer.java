/*
 * Draws status banners from the statuses atlas. Game-over and you-win slide in from the right.
 * You-got-hit and too-early drop in from above, then rest in place for about a second. All
 * movement is advanced by the frame delta inside the show and render calls, so showGameOver or
 * showYouWin must be called every frame to keep an end banner moving. actualStatus holds the
 * region being animated and decides which render method draws it.
 */
package net.eltanix.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;

import net.eltanix.EltaNixGame;

public class StatusDisplayer implements Disposable{

	private final static int STARTING_END_STATUS_X = 1000;
	private final static int STARTING_IN_GAME_STATUS_Y = 500;
	/**
	 * Speeds are in pixels per second, multiplied by the frame delta.
	 */
	private final static int GAME_OVER_SPEED = 900;
	private final static int YOU_WIN_SPEED = 600;
	private final static int YOU_GOT_HIT_Y = 284;
	private final static int YOU_GOT_HIT_X = 470;
	private final static int YOU_GOT_HIT_SPEED = 1800;
	
	private boolean endStatusShown = false;
	private boolean inGameStatusIsShowing = false;
	private int endStatusX = STARTING_END_STATUS_X;
	private int inGameStatusY = STARTING_IN_GAME_STATUS_Y;

	private boolean renderOldGetHitStatusFlag = false;
	private boolean renderOldTooEarlyStatusFlag = false;
	
	private AtlasRegion regionGameOver;
	private AtlasRegion regionYouWin;
	
	private TextureAtlas statusesAtlas;
	private AtlasRegion actualStatus;
	private AtlasRegion regionTooEarly;
	private AtlasRegion regionYouGotHit;
	
	public StatusDisplayer(EltaNixGame game) {
	    statusesAtlas = game.assets.manager.get("playscreen/statuses.pack", TextureAtlas.class);
	    
		regionGameOver = statusesAtlas.findRegion("game-over");
		regionGameOver.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		regionTooEarly = statusesAtlas.findRegion("too-early");
		regionTooEarly.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		regionYouGotHit = statusesAtlas.findRegion("you-got-hit");
		regionYouGotHit.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		regionYouWin = statusesAtlas.findRegion("you-win");
		regionYouWin.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
	
	/**
	 * Moves left until x is 300 or less. endStatusX is an int, so each step is truncated: 1000
	 * minus 900 times 0.016 is 985.6, stored as 985. The last step can end a little past 300.
	 */
	public void showGameOver(){
		endStatusShown = true;
		if(endStatusX>300){
			endStatusX -= GAME_OVER_SPEED * Gdx.graphics.getDeltaTime();
		} 
		actualStatus = regionGameOver;
	}
	
	public void showYouWin(){
		endStatusShown = true;
		if(endStatusX>300){
			endStatusX -= YOU_WIN_SPEED * Gdx.graphics.getDeltaTime();
		} 
		actualStatus = regionYouWin;
	}
	
	/**
	 * Ignored once an end banner shows or while another in-game banner is still falling. Clearing
	 * its own rest flag stops drawing an earlier resting copy of this banner.
	 */
	public void showGetHit(){
		if(endStatusShown || inGameStatusIsShowing) return;
		inGameStatusIsShowing = true;
		
		renderOldGetHitStatusFlag = false;
		actualStatus = regionYouGotHit;
	}
	
	public void showTooEarly(){
		if(endStatusShown || inGameStatusIsShowing) return;
		inGameStatusIsShowing = true;
		
		renderOldTooEarlyStatusFlag = false;
		actualStatus = regionTooEarly;
	}
	
	public void renderEndStatus(SpriteBatch batch) {
		if(actualStatus != null && ( actualStatus.equals(regionGameOver) || actualStatus.equals(regionYouWin) ) ){
			batch.draw(actualStatus, endStatusX, 270);
		}
	}
	
	/**
	 * The banner is drawn before y is lowered. Falling 1800 pixels per second from 500 to 284, it
	 * lands in about an eighth of a second. The state then resets and the matching rest flag is
	 * set.
	 */
	public void renderInGameStatus(SpriteBatch batch) {
		if(actualStatus != null && ! actualStatus.equals(regionGameOver) && ! actualStatus.equals(regionYouWin)){
			
			batch.draw(actualStatus, YOU_GOT_HIT_X, inGameStatusY);
			
			if(inGameStatusY > YOU_GOT_HIT_Y){
				inGameStatusY -= YOU_GOT_HIT_SPEED * Gdx.graphics.getDeltaTime();
			} else {
				/* end rendering */
				inGameStatusIsShowing = false;
				inGameStatusY = STARTING_IN_GAME_STATUS_Y;
				
				if(actualStatus.equals(regionYouGotHit)){
					renderOldGetHitStatusFlag = true;
				} else if( actualStatus.equals(regionTooEarly)  ) {
					renderOldTooEarlyStatusFlag = true;
				}
				
				actualStatus = null;				
			}
		}
		
		// A new one-second Timer task is scheduled on every frame the flag is set. The earliest
		// one to run clears the flag, so the resting banner shows for about a second.
		if(renderOldGetHitStatusFlag){
			batch.draw(regionYouGotHit, YOU_GOT_HIT_X, YOU_GOT_HIT_Y);
			float delay = 1; 
			Timer.schedule(new Task(){
			    @Override
			    public void run() {
			    	renderOldGetHitStatusFlag = false;
			    }
			}, delay);

		}
		
		if(renderOldTooEarlyStatusFlag){
			batch.draw(regionTooEarly, YOU_GOT_HIT_X, YOU_GOT_HIT_Y);
			float delay = 1; 
			Timer.schedule(new Task(){
			    @Override
			    public void run() {
			    	renderOldTooEarlyStatusFlag = false;
			    }
			}, delay);

		}
	}

	@Override
	public void dispose() {
		// The atlas belongs to the asset manager.
	}
}
