/*
 * Custom control that draws nothing itself: paint hands its id, identifier and preferred size to
 * CardUpgradePopUpMenu.paintItem. Its size is picked by identifier, 401 to 405 each mapping to a
 * sprite frame, image or padding, and any other value yields 1 by 1. Pointer callbacks do nothing.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;

public class CardUpgradePopUpMenuCustomcontrol extends CustomControl {

	public int id;
	public int identifier;

	public boolean isControlSelected;

	public CardUpgradePopUpMenuCustomcontrol(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;

	}

	@Override
	public void paint(Canvas g, Paint paint) {
		CardUpgradePopUpMenu.getInstance().paintItem(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);

	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {
	}

	@Override
	public int getPreferredHeight() {
		int height = 1;
		if(identifier == 401){
			// Card frame 6 sized by the menu's current static cardPercentage, so this size follows
			// that shared value.
			height = Constants.HUD_GTANTRA.getFrameHeight(6, true, CardUpgradePopUpMenu.cardPercentage);
		} else if(identifier == 402){
			// Three quarters of the collision height, e.g. 80 - 20 = 60.
			height = (Constants.UPGRADE_CARD_MENU_COIN_SIZE_COLLISIONS[3] - (Constants.UPGRADE_CARD_MENU_COIN_SIZE_COLLISIONS[3] >> 2));
		} else if(identifier == 403){
			height = Constants.CROSS_BUTTON_IMG.getHeight();
		} else if(identifier == 404){
			// Card type 0 uses frame 66, any other type frame 67; the width below picks the same
			// way.
			if(CardUpgradePopUpMenu.getInstance().getCardType() == 0){
				height = Constants.HUD_GTANTRA.getFrameHeight(66);
			} else {
				height = Constants.HUD_GTANTRA.getFrameHeight(67);	
			}
		} else if(identifier == 405){
			height = Constants.PADDING;
		}
		return height;
	}

	@Override
	public int getPreferredWidth() {
		int width = 1;
		if(identifier == 401){
			width = Constants.HUD_GTANTRA.getFrameWidth(6, true, CardUpgradePopUpMenu.cardPercentage);
		} else if(identifier == 402){
			width = Constants.UPGRADE_CARD_MENU_COIN_SIZE_COLLISIONS[2];
		} else if(identifier == 403){
			width = Constants.CROSS_BUTTON_IMG.getWidth();
		} else if(identifier == 404){
			
			if(CardUpgradePopUpMenu.getInstance().getCardType() == 0){
				width = Constants.HUD_GTANTRA.getFrameWidth(66);
			} else {
				width = Constants.HUD_GTANTRA.getFrameWidth(67);	
			}
			
		} else if(identifier == 405){
			width = Constants.PADDING;
		}
		return width;
	}
	
	@Override
	public int getClassCode() {
		return 0;
	}
}
