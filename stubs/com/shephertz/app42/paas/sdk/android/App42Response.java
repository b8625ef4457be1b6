// Stand-in for App42's App42Response: the answer to a request that returns no data (deletes).
package com.shephertz.app42.paas.sdk.android;

public class App42Response {
}
