/*
 * Presents one main-menu item as a control whose size is frame 4 of HUD_GTANTRA and whose drawing
 * is handed entirely to MainMenu.paintItem, passing the item's id and identifier. Its pointer
 * callbacks do nothing, so input for these items has to be handled elsewhere.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;

public class MainMenuCustomcontrol extends CustomControl{

    public int id;
    public int identifier;
    public boolean isControlSelected;

    public MainMenuCustomcontrol(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;
    }
    
    @Override
    public void paint(Canvas g, Paint paintObject) {
        // Draws from the local origin at the control's own preferred size, so MainMenu picks the
        // look from id and identifier alone.
        MainMenu.getInstance().paintItem(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
    }

    @Override
    public int getPreferredHeight() {
        return Constants.HUD_GTANTRA.getFrameHeight(4);
    }

    @Override
    public int getPreferredWidth() {
        return Constants.HUD_GTANTRA.getFrameWidth(4);
    }   

    @Override
    public void callpointerPressed(int x, int y) {
        
    }

    @Override
    public void callpointerRealease(int x, int y) {
        
    }

    @Override
    public int getClassCode() {
        return 0;
    }



   
}
