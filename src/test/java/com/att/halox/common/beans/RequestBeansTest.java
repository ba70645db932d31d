/*
 * Checks two request builders under Robolectric, which supplies android.net.Uri and org.json.
 * CertPasswordAuthBean.getPostData must give valid JSON in which a password holding a quote and a
 * backslash stays one value. BaseRequest.BuildUrlByHost must encode a redirect URI that carries
 * its own query, so that Uri.parse returns it whole.
 */
package com.att.halox.common.beans;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.att.halox.common.conf.CCLanguage;
import com.att.halox.common.conf.ResponseType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The authorization requests' body and URL carry the caller's values whole.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestBeansTest {

    @Test
    public void aPasswordWithQuotesStaysOneJsonValue() throws Exception {
        CertPasswordAuthBean bean = new CertPasswordAuthBean("alias", "user1", "pa\"ss\\word", "310410123456789",
                "Android", "maker", "model", "phone", "id1", "15", null, "uuid", "1.0", "2.0", "EN",
                "policy", "code", "client1", "https://app.example/done", "openid", "s1", "query", "n1", "c1", "S256");
        JSONObject body = new JSONObject(bean.getPostData());
        assertEquals("pa\"ss\\word", body.getString("password"));
        // The null push token, the eleventh constructor argument, comes out as the string "null".
        // The body has exactly 14 keys, so adding or dropping a field changes this count.
        assertEquals("null", body.getString("pushToken"));
        assertEquals(14, body.length());
    }

    @Test
    public void aRedirectWithItsOwnQueryArrivesWhole() {
        BaseRequest request = new BaseRequest(new ResponseType[]{ResponseType.ResponseType_CODE}, "client1",
                "https://app.example/done?app=1&tab=2", null, "s1", "query", "n1", null, null,
                null, null, null, null, null, null, null, null, null, null, CCLanguage.EN);
        // If the redirect's own "&" were not escaped, redirect_uri would be cut at it and tab=2
        // would read as a separate top-level parameter.
        Uri url = Uri.parse(request.BuildUrlByHost("https://login.example/authorize"));
        assertEquals("https://app.example/done?app=1&tab=2", url.getQueryParameter("redirect_uri"));
        assertEquals("code", url.getQueryParameter("response_type"));
        assertEquals("s1", url.getQueryParameter("state"));
    }
}
