/*
 * Splits a vertical band of the screen into timing zones and tests a ball's shadow Y against them
 * to decide the result of a shot. The constructor reads the pattern codes from last to first (0
 * miss, 1 six, 2 four, 3 three, 4 two, 5 one, 6 edge). Each code's zones share equally the height
 * given by that code's percentage of totalHeight, and the zones are stacked downward from
 * perfectShotHeight. The isX queries check the Blocks of one code. A match writes that block's
 * index and centre into static fields of TimmingBarDummy. update reports whether the ball is
 * inside or heading into the band.
 */
package com.braranix.sachinsagalite;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.game.ball.CricketBall;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpPainter;

import java.util.Vector;

public class BatCollider{

	
	long strikeTime;
	
    /**
     * Every block spans the full screen width, so only the Y range decides a hit.
     */
    private int PITCH_MIN_X = 0;
    private int PITCH_MAX_X = Constants.SCREEN_WIDTH;
    
    Vector3 simulatedPositions = new Vector3();
    
    int timeToHitTarget = 90;
    
    int missBarHeight = 0;
    int oneRunBarHeight = 0;
    int twoRunBarHeight = 0;
    int threeRunBarHeight = 0;
    int fourRun_BarHeight = 0;
    int sixRunBarHeight = 0;
    int edgeBarHeight = 0;

    
    /**
     * These lists hold pattern indexes in descending order, because they are filled by a loop that
     * runs from the last element to the first.
     */
    Vector<Integer> missIndexs = new Vector<Integer>();
    Vector<Integer> oneRunIndexs = new Vector<Integer>();
    Vector<Integer> twoRunIndexs = new Vector<Integer>();
    Vector<Integer> threeRunIndexs = new Vector<Integer>();
    Vector<Integer> fourRun_Indexs = new Vector<Integer>();
    Vector<Integer> sixRunIndexs = new Vector<Integer>();
    Vector<Integer> edgeIndexs = new Vector<Integer>();

    private int scoreStartY = 0;
    private int scoreHeight = 0;

    Vector<Block> blocks = new Vector<Block>();
    
    public BatCollider(int perfectShotHeight,  int totalHeight, int[] patternArray, int[] percentArray) {
    	super();
    	int currentHeight = 0;
    
    
    	
    	// Every pattern value must be between 0 and 6. Any other value adds no block, and the
    	// position of a block in blocks would then no longer equal its pattern index.
    	for(int index = patternArray.length-1;index>=0;index--)
    	{
    		switch(patternArray[index])
    		{
	    	case 0:
	    		missIndexs.add(index);
	    		break;
	    	
	    	case 1:
	    	    sixRunIndexs.add(index);
	    		break;
	    		
	    	case 2:
	    		fourRun_Indexs.add(index);
	    		break;
	    	
	    	case 3:
	    		threeRunIndexs.add(index);
	    		break;
	    	
	    	case 4:
	    	 	twoRunIndexs.add(index);
	    		break;
	    	
	    	case 5:
	    		oneRunIndexs.add(index);
	    		break;
	    		
	    	case 6:
	    		edgeIndexs.add(index);
	    		break;
    		}
    	}
    	
    	

    	
    	
    	
    	// The int cast applies to getHeight's result before the integer division. For example,
    	// totalHeight 400 with 20 percent and three zones gives 80 / 3 = 26 each, and the
    	// remainder is lost, so the band can be shorter than the sum of the percentages.
    	if(missIndexs.size()!=0)
    		missBarHeight = (int) getHeight(totalHeight, percentArray[0])/missIndexs.size();
    	
    	
    	
    	if(sixRunIndexs.size()!=0)
    		sixRunBarHeight = (int) getHeight(totalHeight, percentArray[1])/sixRunIndexs.size();
    	
    	if(fourRun_Indexs.size()!=0)
    		fourRun_BarHeight = (int) getHeight(totalHeight, percentArray[2])/fourRun_Indexs.size();
    	
    	if(threeRunIndexs.size()!=0)
    		threeRunBarHeight = (int) getHeight(totalHeight, percentArray[3])/threeRunIndexs.size();
    	
    	if(twoRunIndexs.size()!=0)
    		twoRunBarHeight = (int) getHeight(totalHeight, percentArray[4])/twoRunIndexs.size();
    	
    	if(oneRunIndexs.size()!=0)
    		oneRunBarHeight = (int) getHeight(totalHeight, percentArray[5])/oneRunIndexs.size();
    	
    	if(edgeIndexs.size()!=0)
    		edgeBarHeight = (int) getHeight(totalHeight, percentArray[6])/edgeIndexs.size();
    	
    	
    	
    	// The first entry handled is the last pattern element, so it becomes the topmost zone at
    	// perfectShotHeight. Each later zone sits directly below the previous one.
    	minMissY = perfectShotHeight;
    	currentHeight = minMissY;
    	
    	// -1 marks that no scoring zone has been seen yet. It stays -1, with scoreHeight 0, when
    	// the pattern has no codes 1 to 5.
    	scoreStartY = -1;

    	
    	for(int index = patternArray.length-1;index>=0;index--)
    	{
    		switch(patternArray[index])
    		{
	    	case 0:
	    		currentHeight += missBarHeight;
	    		// Inserting at the front while walking indexes downward leaves blocks.elementAt(i)
	    		// as the block for patternArray[i].
	    		blocks.add(0, new Block(PITCH_MIN_X, PITCH_MAX_X, currentHeight - missBarHeight, currentHeight, 0xff910000,index, 0));

	    		
	    	    break;
	    	case 1:
	    		currentHeight += sixRunBarHeight;
	    		blocks.add(0, new Block(PITCH_MIN_X, PITCH_MAX_X, currentHeight - sixRunBarHeight, currentHeight, 0xff007a0e,index, 6));
	    		
	    		
	    		
	    		// The first scoring zone placed is the highest one, so scoreStartY is its top.
	    		// scoreHeight adds up the scoring zones only, so a miss or edge zone between them
	    		// is not counted.
	    		if(scoreStartY == -1)
	    			scoreStartY = blocks.firstElement().getstartY();
	    		scoreHeight += blocks.firstElement().getHeight();
	    	    break;
	    	case 2:
	    		currentHeight += fourRun_BarHeight;
	    		blocks.add(0, new Block(PITCH_MIN_X, PITCH_MAX_X, currentHeight - fourRun_BarHeight, currentHeight, 0xff34c800,index, 4));
	    		
	    		if(scoreStartY == -1)
	    			scoreStartY = blocks.firstElement().getstartY();
	    		scoreHeight += blocks.firstElement().getHeight();
	    	    break;
	    	case 3:
	    		currentHeight += threeRunBarHeight;
	    		blocks.add(0, new Block(PITCH_MIN_X, PITCH_MAX_X, currentHeight - threeRunBarHeight, currentHeight, 0xfffff400,index, 3));
	    		
	    		if(scoreStartY == -1)
	    			scoreStartY = blocks.firstElement().getstartY();
	    		scoreHeight += blocks.firstElement().getHeight();    		
	    	    break;
	    	case 4:
	    		currentHeight += twoRunBarHeight;
	    		blocks.add(0, new Block(PITCH_MIN_X, PITCH_MAX_X, currentHeight - twoRunBarHeight, currentHeight, 0xffffa800,index, 2));
	    	    
	    		if(scoreStartY == -1)
	    			scoreStartY = blocks.firstElement().getstartY();
	    		scoreHeight += blocks.firstElement().getHeight();
	    		break;
	    	case 5:
	    		currentHeight += oneRunBarHeight;
	    		blocks.add(0, new Block(PITCH_MIN_X, PITCH_MAX_X, currentHeight - oneRunBarHeight, currentHeight, 0xffd83300, index,  1));
	    		
	    		if(scoreStartY == -1)
	    			scoreStartY = blocks.firstElement().getstartY();
	    		scoreHeight += blocks.firstElement().getHeight();
	    	    break;
	    	case 6:
	    		currentHeight += edgeBarHeight;
	    		blocks.add(0, new Block(PITCH_MIN_X, PITCH_MAX_X, currentHeight - edgeBarHeight, currentHeight, 0xff910000,index, 0));
	    		
	    	    break;

    		}
    	}
    	
    	
    	// The last currentHeight is the bottom of the lowest zone, which is pattern index 0.
    	maxEdgeY = currentHeight;
    	
    }
    
    private float getHeight(float totalHeight, int missBarPer) {
		return ((totalHeight/100.0f) * missBarPer);
	}

    int minMissY;
    int maxEdgeY;
	public void paint(Canvas g, Paint p)
	{
	}

	/**
	 * Each isX check stops at the first matching zone, and Block.isShot records that zone in
	 * TimmingBarDummy as a side effect.
	 */
	public boolean isSix(CricketBall ball)
	{
	for(int i=0;i<sixRunIndexs.size();i++)
		{
		if(blocks.elementAt(sixRunIndexs.elementAt(i)).isShot(ball))
			return true;
		}
	return false;
	}
	
	/**
	 * Picks the best scoring zone that exists, in the order six, four, three, two, one. Within a
	 * code, elementAt(0) is the zone with the highest pattern index. When the pattern has only
	 * miss and edge codes, nothing is set.
	 */
	public void setSix()
	{
		if(!sixRunIndexs.isEmpty())
		{
			TimmingBarDummy.PLAYED_SHOT = blocks.elementAt(sixRunIndexs.elementAt(0)).getIndex();
			TimmingBarDummy.PLAYED_SHOT_CENTER = blocks.elementAt(sixRunIndexs.elementAt(0)).getCenterY();
		}
		else if(!fourRun_Indexs.isEmpty())
		{
			TimmingBarDummy.PLAYED_SHOT = blocks.elementAt(fourRun_Indexs.elementAt(0)).getIndex();
			TimmingBarDummy.PLAYED_SHOT_CENTER = blocks.elementAt(fourRun_Indexs.elementAt(0)).getCenterY();
		}
		else if(!threeRunIndexs.isEmpty())
		{
			TimmingBarDummy.PLAYED_SHOT = blocks.elementAt(threeRunIndexs.elementAt(0)).getIndex();
			TimmingBarDummy.PLAYED_SHOT_CENTER = blocks.elementAt(threeRunIndexs.elementAt(0)).getCenterY();
		}
		else if(!twoRunIndexs.isEmpty())
		{
			TimmingBarDummy.PLAYED_SHOT = blocks.elementAt(twoRunIndexs.elementAt(0)).getIndex();
			TimmingBarDummy.PLAYED_SHOT_CENTER = blocks.elementAt(twoRunIndexs.elementAt(0)).getCenterY();
		}
		else if(!oneRunIndexs.isEmpty())
		{
			TimmingBarDummy.PLAYED_SHOT = blocks.elementAt(oneRunIndexs.elementAt(0)).getIndex();
			TimmingBarDummy.PLAYED_SHOT_CENTER = blocks.elementAt(oneRunIndexs.elementAt(0)).getCenterY();
		}
		
		
	}
	
	public boolean isFour(CricketBall ball)
	{
		for(int i=0;i<fourRun_Indexs.size();i++)
			{
			if(blocks.elementAt(fourRun_Indexs.elementAt(i)).isShot(ball))
				return true;
			}
		return false;
	}
	
	public boolean isThree(CricketBall ball)
	{
		for(int i=0;i<threeRunIndexs.size();i++)
			{
			if(blocks.elementAt(threeRunIndexs.elementAt(i)).isShot(ball))
				return true;
			}
		return false;
	}
	
	public boolean isTwo(CricketBall ball)
	{
		for(int i=0;i<twoRunIndexs.size();i++)
			{
			if(blocks.elementAt(twoRunIndexs.elementAt(i)).isShot(ball))
				return true;
			}
		return false;
	}
	
	public boolean isOne(CricketBall ball)
	{
		for(int i=0;i<oneRunIndexs.size();i++)
			{
			if(blocks.elementAt(oneRunIndexs.elementAt(i)).isShot(ball))
				return true;
			}
		return false;
		
	}
	
	public boolean isMissed(CricketBall ball)
	{
		for(int i=0;i<missIndexs.size();i++)
		{
		if(blocks.elementAt(missIndexs.elementAt(i)).isShot(ball))
			return true;
		}
	return false;
	}

	public boolean isEdged(CricketBall ball)
	{
		for(int i=0;i<edgeIndexs.size();i++)
			{
			if(blocks.elementAt(edgeIndexs.elementAt(i)).isShot(ball))
				return true;
			}
		return false;
	}

	public boolean update(CricketBall ball)
	{

		// At help step 6 the ball always counts as playable.
		if((HelpPainter.IsshowHelp()) && (HelpPainter.getCurrentIndex() == 6)) {
			return true;
		}
		
		// outside the hit zone: check where the ball is heading instead
		if(!((ball.getShadowY() >= minMissY - Constants.YPADDING)  && (ball.getShadowY() <= maxEdgeY)))
		{
			ball.simulate(0, simulatedPositions);
			// The projected check uses strict bounds, while the check on the current shadow
			// includes both ends and extends YPADDING above minMissY.
			if(!((simulatedPositions.y > minMissY)&&(simulatedPositions.y < maxEdgeY)))
			return false;
		}
		
		
		return true;
	}
	
	public int getMiddleY() {
		// Midpoint of the whole band. For example, minMissY 300 and maxEdgeY 500 give 400.
		return minMissY + ((maxEdgeY - minMissY)>>1);
	}
	
	/**
	 * Finds the block with the highest score. Because the comparison is strict, a tie keeps the
	 * block with the lower pattern index. With no blocks, temp stays -1 and elementAt throws.
	 */
	public int getTopScoreMiddleY() {
		
		int score = -1;
		int temp = -1;
		for(int i=0;i<blocks.size();i++)
		{
			if(score < blocks.elementAt(i).getScore()) {
				score = blocks.elementAt(i).getScore();
				temp = i;
			}
		}
		return blocks.elementAt(temp).getCenterY();
	}
	
	public int getScoreStartY() {
		return scoreStartY;
	}
	
	public int getScoreHeight() {
		return scoreHeight;
	}
	
	public int getMinMissY()
	{
		return minMissY;
	}
	
	public int getMaxEdgeY()
	{
		return maxEdgeY;
	}
	
	/**
	 * One zone of the band: full-width X bounds, a half-open Y range [y1, y2), a colour, its
	 * pattern index and the runs it awards.
	 */
	class Block
	{
		
		int x1, x2, y1, y2;
		int color;
		int index = 0;
		
		int score = 0;
		public Block(int x1, int x2, int y1, int y2, int color, int index,int score) {
			super();
			this.x1 = x1;
			this.x2 = x2;
			this.y1 = y1;
			this.y2 = y2;
			this.color = color;
			
			this.index = index;
			this.score = score;
		}
		
		public boolean isShot(CricketBall ball)
		{
			// y2 is excluded, so a shadow on the line between two zones belongs to the lower zone
			// only.
			if(ball.getShadowY()>=y1 && ball.getShadowY()< y2){
				TimmingBarDummy.PLAYED_SHOT = index;
				TimmingBarDummy.PLAYED_SHOT_CENTER = getCenterY();
				return true;	
			}
		
			return false;
		}
		
		public int getIndex()
		{
			return	index;
		}
		
		public void paintC(Canvas g, Paint p)
		{
			GraphicsUtil.fillRect(x1, y1, x2-x1, y2-y1, color, 90, g, p);
			
		}
		
		public int getCenterY()
		{
			// For example, y1 300 and y2 341 give a centre of 320.
			return y1+((y2-y1)>> 1);
		}
		
		public int getScore() {
			return score;
		}
		
		public int getHeight() {
			return y2-y1;
		}
		public int getstartY() {
			return y1;
		}
	}
	
	/**
	 * True when the shadow is above the top of the band, that is, a smaller Y than the first zone.
	 */
	public boolean isBallMoveBackSide(CricketBall ball)
	{
		return (ball.getShadowY() < minMissY);
	}

}
