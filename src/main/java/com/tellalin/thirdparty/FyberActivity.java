/*
 * Activity that hosts a Fyber ad for FyberNetwork. onCreate reads the AdConfig and Network from
 * the intent extras, finds the registered FyberNetwork by name through PokktState, and starts that
 * network's stored intent for a result. onActivityResult turns the engagement status into a
 * completed or skipped reward callback. On every path it then clears the network's intent, reports
 * the close and finishes. onDestroy clears the intent too.
 */
package com.tellalin.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.PokktState;
import com.app.pokktsdk.delegates.PokktCustomNetworkAdDelegate;
import com.app.pokktsdk.model.Network;

public class FyberActivity extends Activity {

    private static final String TAG = FyberActivity.class.getName();
    private AdConfig adConfig = null;
    private FyberNetwork fyberNetwork = null;
    private Network network = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            adConfig = (AdConfig) getIntent().getSerializableExtra("adRequestInfo");
            // The result is ignored. The call throws NullPointerException when the extra is
            // missing, which sends control to the catch block.
            adConfig.isRewarded();
            network = (Network) getIntent().getSerializableExtra("network");
            // The cast throws ClassCastException if the network registered under this name is not
            // a FyberNetwork; the catch block below handles it.
            fyberNetwork = (FyberNetwork) PokktState.getNetworkFromMap(network.getName());
            // savedInstanceState is null only on first creation, so a recreated activity does not
            // launch the ad again.
            if (savedInstanceState == null) {
                startActivityForResult(fyberNetwork.getIntent(), 8796);
            }
        } catch (Exception e) {
            Log.e(TAG,e.getMessage(),e);
            // fyberNetwork, network or adConfig may still be null here, depending on which step
            // failed.
            if (fyberNetwork != null) {
                fyberNetwork.setIntent(null);
            }
            PokktCustomNetworkAdDelegate.onAdClosed(this, false ,this.network,this.adConfig);
            this.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a result other than RESULT_OK, goes to the else branch and
        // closes without a reward callback.
        if (resultCode == Activity.RESULT_OK && requestCode == 8796) {
            try {
                String engagementStatus = data.getStringExtra("ENGAGEMENT_STATUS");

                if ("CLOSE_FINISHED".equals(engagementStatus)) {
                    Log.i("TELLALIN_FYBER", "The video has finished after completing. The user will be rewarded.");
                    PokktCustomNetworkAdDelegate.onRewardedAdCompleted(this,this.network,this.adConfig);
                } else if ("CLOSE_ABORTED".equals(engagementStatus)) {
                    Log.i("TELLALIN_FYBER", "Video has been skipped");
                    PokktCustomNetworkAdDelegate.onRewardedAdSkipped(this,this.network,this.adConfig);
                } else if ("ERROR".equals(engagementStatus)) {
                    // An error status only logs: no reward callback is sent, but the finally block
                    // still reports the close.
                    Log.i("TELLALIN_FYBER", "The video was interrupted or failed to play due to an error.");
                }
            } catch (Exception e) {
                Log.e(TAG,e.getMessage(),e);
            } finally {
                // Runs after every status, including a null data intent that throws inside the try
                // block.
                if (fyberNetwork != null) {
                    fyberNetwork.setIntent(null);
                }
                PokktCustomNetworkAdDelegate.onAdClosed(this, false ,this.network,this.adConfig);
                this.finish();
            }
        } else {
            if (fyberNetwork != null) {
                fyberNetwork.setIntent(null);
            }
            PokktCustomNetworkAdDelegate.onAdClosed(this, false ,this.network,this.adConfig);
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the intent again in case the activity is destroyed before a result arrives.
        if (fyberNetwork != null) {
            fyberNetwork.setIntent(null);
        }
    }
}
