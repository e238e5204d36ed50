package com.sp.shuftipro_sdk.utilities;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** What the log socket does with the server's pushes, as the socket's listeners deliver them. */
public class SocketIOManagerTest {

    @Test
    public void aVerificationResponsePushReachesTheListener() throws Exception {
        List<Boolean> received = new ArrayList<>();
        SocketIOManager.Companion.setLifecycleCoroutineScope(null);
        SocketIOManager.Companion.setVerificationResponseListener(received::add);

        // "message" (kind 6) carries a JSON object; "verification_response" (kind 8) the bare flag.
        new SocketEventListener(6).call(new Object[]{new JSONObject("{\"verification_response\":true}")});
        new SocketEventListener(6).call(new Object[]{"{\"other\":1}"});
        new SocketEventListener(8).call(new Object[]{"false"});

        assertEquals(List.of(true, false), received);
    }
}
