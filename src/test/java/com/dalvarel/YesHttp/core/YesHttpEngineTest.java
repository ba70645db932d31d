/*
 * A local HttpServer records the method and raw query of each call to /api. Each send builds a
 * StringRequest aimed at it whose getParams returns the given map. One map is then sent with three
 * verbs, and each recorded line is compared.
 */
package com.dalvarel.YesHttp.core;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The engine sends the request's verb, with its parameters in the query for all but POST.
 */
public class YesHttpEngineTest {
    private HttpServer server;
    private String heard;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which send reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            heard = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery();
            // Length -1 means the response has no body, so the exchange ends after the headers.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void send(short method, final Map<String, String> params) {
        YesHttpEngine.getYesHttpEngine().send(new StringRequest(method, "http://127.0.0.1:" + server.getAddress().getPort() + "/api",
                (response, length, request) -> { }, null, null, Request.Protocol.HTTP) {
            @Override
            public Map<String, String> getParams() {
                return params;
            }
        });
    }

    @Test
    public void theVerbAndTheParametersReachTheServer() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1 2");
        // b holds null and must be left out of the query, while the space in a's value must arrive
        // encoded as a plus sign.
        params.put("b", null);
        send(Request.Method.GET, params);
        assertEquals("GET a=1+2", heard);

        send(Request.Method.PUT, params);
        assertEquals("PUT a=1+2", heard);

        send(Request.Method.DELETE, params);
        assertEquals("DELETE a=1+2", heard);
    }
}
