package server;

import com.mirotra.customer.core.auth.network.dto.AuthToken;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Screen tests' frame: the server stand-in, the app pointed at it, the seed customer signed in. */
public abstract class SignedInServerTest {

    protected ShopServer server;

    @Before
    public void startServer() throws IOException {
        server = new ShopServer(0);
        Application.getInstance().getEnvironment().setApiBaseUrl(server.url());
        ApiClient.getInstance().setAuthToken(new AuthToken(null, "refresh-ann"));
        ApiClient.getInstance().refreshToken().toBlocking().first();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds, while rx's I/O threads get the server's answers. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
