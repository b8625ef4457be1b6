package com.garlevel.gamehelper;

/**
 * The game loop: every WAIT_TIME ms it runs one frame of the canvas (update, then paint onto the
 * screen). A frame that throws is logged and the loop goes on with the next one.
 */
public class GameThread extends Thread {

	/** Milliseconds per frame (25 frames a second); the engine times its animations in frames of this. */
	public static final int WAIT_TIME = 40;

	private final GameCanvas canvas;
	private final Object frameLock = new Object();
	private volatile boolean running = true;
	private volatile boolean paused;

	public GameThread(GameCanvas canvas) {
		super("GameThread");
		this.canvas = canvas;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			if (!paused) {
				synchronized (frameLock) {
					try {
						canvas.update();
						canvas.drawFrame();
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
			long sleep = WAIT_TIME - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(Math.max(1, sleep));
			} catch (InterruptedException e) {
				// woken by stopGame
			}
		}
	}

	/**
	 * Pausing waits for a frame in progress to end, so no frame runs once this returns.
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
		if (paused && Thread.currentThread() != this) {
			synchronized (frameLock) {
				// the frame in progress has ended
			}
		}
	}

	/**
	 * Ends the loop; from another thread it also waits for the loop to finish.
	 */
	public void stopGame() {
		running = false;
		interrupt();
		if (Thread.currentThread() != this) {
			try {
				join(1000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
