package host;

import com.shephertz.app42.paas.sdk.android.App42CallBack;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Leaves in the App42 stand-in's store file what an earlier run of another player would have left, through the
 * stand-in's own services; the test's game then shares that file.
 */
public final class App42Seed {
	private App42Seed() {
	}

	/** A new, empty store file for this test class's game (set before the game starts). */
	public static void newStore() throws IOException {
		File f = File.createTempFile("app42", ".json");
		f.deleteOnExit();
		System.setProperty("app42.store", f.getPath());
	}

	/** Runs one request and waits for its answer; an App42 error fails the test. */
	public static Object call(Consumer<App42CallBack> request) throws Exception {
		CompletableFuture<Object> answer = new CompletableFuture<>();
		request.accept(new App42CallBack() {
			@Override
			public void onSuccess(Object response) {
				answer.complete(response);
			}

			@Override
			public void onException(Exception ex) {
				answer.completeExceptionally(ex);
			}
		});
		return answer.get(10, TimeUnit.SECONDS);
	}
}
