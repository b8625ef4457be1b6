/*
 * Singleton global clock: a background run records a reference pair, sets a loading, ready or
 * error status, and tells one listener the outcome. getCurrentGlobalTime adds the local time
 * elapsed since that reference. prepareTimer starts the run, and tryToRevive restarts it after a
 * failure. The pair is static and is written and read under the class lock so both values match.
 */
package com.garlevel.timerrewards;

public class GlobalTimer implements Runnable {
	public static final String TIME_SERVER = "time-a.nist.gov";
	private static GlobalTimer inst = null;
	private static volatile long serverTime;
	private static volatile long localTime;
	public static final int STATUS_LOADING = 1;
	public static final int STATUS_NETWORK_ERROR = 0;
	public static final int STATUS_READY = 2;
	private static volatile boolean isInit=false;
	private static volatile int loadStatus = STATUS_LOADING;
	private volatile long reviveTime;
	public static boolean isInit() {
		return isInit;
	}
	GlobalTimerListener timerListener;
	public void setTimerListener(GlobalTimerListener timerListener){
		this.timerListener = timerListener;
	}
	public synchronized static GlobalTimer getGlobalTimerInst() {
		if (inst == null) inst = new GlobalTimer();
		return inst;
	}
	
	public synchronized void prepareTimer(){
		isInit= false;
		Thread	t = new Thread(this);
		t.start();
	}
	public void tryToRevive(){
		// Restarts only after a finished attempt ended in error and more than 5000 ms passed since
		// it began.
		if (isInit && loadStatus == STATUS_NETWORK_ERROR && System.currentTimeMillis() - reviveTime > 5000) {
			prepareTimer();
		}
	}
	boolean isInternetConectionAvilable = false; 
	@Override
	public void run() {
			try {				
				reviveTime = System.currentTimeMillis();
				loadStatus = STATUS_LOADING;
				// Both values are set together under the lock that getCurrentGlobalTime takes, so
				// a reader never sees one half updated.
				synchronized (GlobalTimer.class) {
					localTime = System.currentTimeMillis();
					serverTime = System.currentTimeMillis();
				}
				loadStatus = STATUS_READY;						
			} catch (Throwable e) {
				loadStatus = STATUS_NETWORK_ERROR;	
				if (timerListener != null) {
					timerListener.timerError();
				}
			}finally{
				// Set on success and failure alike, which tryToRevive needs in order to act after
				// an error.
				isInit = true;
				if (timerListener != null && loadStatus == STATUS_READY) {
					timerListener.timerAvailable();
				}
			}	
	
	}
	
	public long getCurrentGlobalTime() {
			synchronized (GlobalTimer.class) {
				return (serverTime) + (System.currentTimeMillis() - localTime);
			}
	}
	
	public  int getCurrentGlobalTimeStatus() {
		return loadStatus;
		
		
	}

}
