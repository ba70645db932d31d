package com.att.halox.plugin.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.att.csoiam.mobilekey.util.Env;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import standin.EapAkaService;

/**
 * The module's HttpsURLConnection engine runs both calls of the exchange against the stand-in
 * service, and tells its caller when the service can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyHttpUrlConnectionEngineTest {
    private final String[] heard = new String[2];

    private void exchange() {
        MyHttpUrlConnectionEngine.sendRequest(text -> {
            heard[0] = text;
            return "AAAA";
        }, text -> heard[1] = text,
                new EapAkaFirstRequest(Env.STAGE, "310410123456789", "356938035643809"),
                new EapAkaSecondRequest(Env.STAGE, "310410123456789", "356938035643809"));
    }

    @Test
    public void theSecondCallIsAnswered() throws Exception {
        EapAkaService service = EapAkaService.start(443);
        try {
            exchange();
        } finally {
            service.stop();
        }
        assertTrue(heard[0], heard[0].contains("\"aka-challenge\""));
        // the stand-in refuses the made-up answer, on a call of its own
        assertTrue(heard[1], heard[1].contains("\"response-code\":\"4003\""));
    }

    @Test
    public void anUnreachableServiceIsReported() {
        exchange();
        assertTrue(heard[0], heard[0].startsWith("aka_error_start:the IOException in the request:"));
        assertNull(heard[1]);
    }
}
