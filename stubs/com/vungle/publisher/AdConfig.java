// Stand-in for Vungle's per-play ad settings (every stand-in play is watched to the end, so none has an effect).
package com.vungle.publisher;

public class AdConfig {
	public void setIncentivized(boolean incentivized) {
	}

	public void setIncentivizedUserId(String userId) {
	}

	public void setIncentivizedCancelDialogTitle(String title) {
	}

	public void setIncentivizedCancelDialogBodyText(String text) {
	}

	public void setIncentivizedCancelDialogCloseButtonText(String text) {
	}

	public void setIncentivizedCancelDialogKeepWatchingButtonText(String text) {
	}
}
