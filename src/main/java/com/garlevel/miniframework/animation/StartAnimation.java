package com.garlevel.miniframework.animation;

/** Runs when a control appears; event 5 when over. */
public abstract class StartAnimation extends Animation {
}
