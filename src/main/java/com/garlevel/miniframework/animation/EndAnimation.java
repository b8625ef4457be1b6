package com.garlevel.miniframework.animation;

/** Runs when a control leaves (after any start animation); event 6 when over. */
public abstract class EndAnimation extends Animation {
}
