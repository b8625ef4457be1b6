package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;

/** One page of a TabControl, with the button that names it in the tab strip. */
public class TabPane extends Container {
	private final TabButton tabButton = new TabButton();

	public TabButton getTabButton() {
		return tabButton;
	}
}
