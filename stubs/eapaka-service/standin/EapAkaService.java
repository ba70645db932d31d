package standin;

import com.att.csoiam.mobilekey.util.JNIAgent;
import com.dalvarel.YesHttp.comm.SystemUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * STAND-IN for the EAP-AKA service behind the EAP-AKA module's EndPointUrl, which can't be had.
 * It speaks the module's protocol (a gzipped JSON array over HTTPS, POST /WFC): the first call
 * gets an EAP-Request/AKA-Challenge (RFC 4187) built from the subscriber's authentication vector,
 * the second call's EAP-Response/AKA-Challenge is checked (AT_RES against XRES, AT_MAC with K_aut
 * from the vector's CK and IK) and answered with a fresh token, or with an error code.
 * Subscribers come from subscribers.properties beside this file.
 */
public class EapAkaService {
    private static final String HOME = "stubs/eapaka-service/";
    private final Map<String, byte[][]> subscribers = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpsServer server;
    /** The Host header of each call, in order. */
    public final List<String> hosts = new ArrayList<>();
    /** The tokens issued, in order. */
    public final List<String> tokens = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        EapAkaService service = start(443);
        System.out.println("EAP-AKA stand-in listening on https://127.0.0.1:443/WFC");
        Thread.currentThread().join();
        service.stop();
    }

    /** Starts the service on the port, with the certificate the build makes in target/stand-in. */
    public static EapAkaService start(int port) throws IOException, GeneralSecurityException {
        EapAkaService service = new EapAkaService();
        Properties profiles = new Properties();
        try (InputStream in = new FileInputStream(HOME + "subscribers.properties")) {
            profiles.load(in);
        }
        for (String imsi : profiles.stringPropertyNames()) {
            String[] fields = profiles.getProperty(imsi).split(",");
            byte[][] vector = new byte[fields.length][];
            for (int i = 0; i < fields.length; i++) {
                vector[i] = SystemUtil.hexStringToByteArray(fields[i].trim());
            }
            service.subscribers.put(imsi, vector);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/stand-in/eapaka-service.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        service.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        service.server.setHttpsConfigurator(new HttpsConfigurator(tls));
        service.server.createContext("/WFC", service::handle);
        service.server.start();
        return service;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        synchronized (this) {
            hosts.add(exchange.getRequestHeaders().getFirst("Host"));
        }
        JSONObject answer = new JSONObject();
        try {
            JSONObject call = new JSONArray(new String(readAll(new GZIPInputStream(exchange.getRequestBody())), "UTF-8")).getJSONObject(0);
            String identity = call.getString("imsi-eap");
            answer.put("message-id", Long.toHexString(random.nextLong()));
            byte[][] vector = subscribers.get(identity.substring(1, identity.indexOf('@')));
            if (vector == null) {
                answer.put("response-code", "4004");
            } else if (!call.has("aka-challenge-resp")) {
                answer.put("response-code", "1000");
                answer.put("aka-challenge", Base64.getEncoder().encodeToString(challenge(identity, vector)));
            } else if (verify(identity, vector, Base64.getDecoder().decode(call.getString("aka-challenge-resp")))) {
                byte[] token = new byte[24];
                random.nextBytes(token);
                String akaToken = Base64.getUrlEncoder().withoutPadding().encodeToString(token);
                synchronized (this) {
                    tokens.add(akaToken);
                }
                answer.put("response-code", "1000");
                answer.put("aka-token", akaToken);
            } else {
                answer.put("response-code", "4003");
            }
        } catch (JSONException | RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(body)) {
            gzip.write(new JSONArray().put(answer).toString().getBytes("UTF-8"));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        exchange.sendResponseHeaders(200, body.size());
        try (OutputStream out = exchange.getResponseBody()) {
            body.writeTo(out);
        }
    }

    /** EAP-Request/AKA-Challenge with AT_RAND, AT_AUTN and AT_MAC: 68 bytes. */
    private byte[] challenge(String identity, byte[][] vector) {
        byte[] packet = new byte[68];
        byte[] head = {1, 1, 0, 68, 23, 1, 0, 0, 1, 5, 0, 0};
        System.arraycopy(head, 0, packet, 0, head.length);
        System.arraycopy(vector[0], 0, packet, 12, 16);
        packet[28] = 2;
        packet[29] = 5;
        System.arraycopy(vector[1], 0, packet, 32, 16);
        packet[48] = 11;
        packet[49] = 5;
        System.arraycopy(mac(identity, vector, packet), 0, packet, 52, 16);
        return packet;
    }

    /**
     * Checks an EAP-Response/AKA-Challenge: AT_RES (at 8) against XRES, then AT_MAC (at 20) over
     * the packet with its MAC zeroed.
     */
    private boolean verify(String identity, byte[][] vector, byte[] response) {
        byte[] xres = vector[2];
        if (response.length != 40 || response[0] != 2 || response[4] != 23 || response[5] != 1
                || response[8] != 3 || response[20] != 11
                || !Arrays.equals(Arrays.copyOfRange(response, 12, 12 + xres.length), xres)) {
            return false;
        }
        byte[] zeroed = response.clone();
        Arrays.fill(zeroed, 24, 40, (byte) 0);
        return java.security.MessageDigest.isEqual(mac(identity, vector, zeroed), Arrays.copyOfRange(response, 24, 40));
    }

    private static byte[] mac(String identity, byte[][] vector, byte[] zeroedPacket) {
        return JNIAgent.getAkaChallengeRsp(identity, "0x" + SystemUtil.byteArraytoHex(vector[3]), "0x" + SystemUtil.byteArraytoHex(vector[4]), "0x" + SystemUtil.byteArraytoHex(zeroedPacket));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
