// Stand-in for the in-app billing helper's IabResult: a billing response code (0 = success) and its message.
package comman.services.billing;

public class IabResult {
	private final int response;
	private final String message;

	IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public int getResponse() {
		return response;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
