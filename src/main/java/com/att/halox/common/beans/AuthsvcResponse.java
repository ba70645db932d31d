/*
 * Holds a token response that is both persisted through the MyDroidLib ORM annotations and mapped
 * from JSON through the IProtocol annotations. Besides plain getters and setters, the field
 * constructors turn the relative expires_in seconds into an absolute expiry time, and loadIdToken
 * decodes the id_token into an IdTokenBean. The no-argument loadIdToken supplies a LogUtils-backed
 * provider and delegates to the one-argument form, which does all the parsing.
 */
package com.att.halox.common.beans;

import com.att.halox.common.utils.LogUtils;
import com.dorrira.MyDroidLib.orm.core.annotation.MyColumn;
import com.dorrira.MyDroidLib.orm.core.annotation.MyId;
import com.dorrira.MyDroidLib.orm.core.annotation.MyTable;
import com.dorrira.MyDroidLib.util.DroidLogProvider;
import com.dorrira.MyDroidLib.util.json.DroidJsonHandler;
import com.dalvarel.IProtocol.json.JSONClass;
import com.dalvarel.IProtocol.json.JSONField;
import com.dalvarel.itool.SystemUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MyTable(tableName = "authsvcresponse")
@JSONClass
public class AuthsvcResponse {
    /**
     * Row key for the ORM table; only the eight-argument constructor and setMyid set it.
     */
    @MyId
    private long myid;
    /**
     * These six strings share one declaration, so each carries both the column and the JSON
     * annotation.
     */
    @MyColumn
    @JSONField
    private String code, id_token, access_token, token_type, state, refresh_token;
    /**
     * appName carries a JSON mapping but no column annotation, unlike the token fields above.
     */
    @JSONField
    private String appName;
    @MyColumn
    @JSONField
    private long expires_in;
    @MyColumn
    @JSONField
    private String scope;
    /**
     * Absolute expiry in epoch milliseconds, with no ORM or JSON annotation; it is 0 after the
     * no-argument constructor until setExpires_in_ms is called.
     */
    private long expires_in_ms;

    public AuthsvcResponse() {
    }

    public AuthsvcResponse(long myid, String code, String id_token, String state, String access_token, String token_type, long expires_in, String refresh_token) {
        this.myid = myid;
        this.state = state;
        this.code = code;
        this.id_token = id_token;
        this.access_token = access_token;
        this.token_type = token_type;
        this.expires_in = expires_in;
        // Converts seconds to an absolute time: with expires_in 3600 the value is now plus
        // 3,600,000 ms. setExpires_in does not update it.
        this.expires_in_ms = System.currentTimeMillis() + (expires_in * 1000);
        this.refresh_token = refresh_token;

    }

    /**
     * Same as the constructor above but leaves myid at 0.
     */
    public AuthsvcResponse(String code, String id_token, String state, String access_token, String token_type, long expires_in, String refresh_token) {
        this.state = state;
        this.code = code;
        this.id_token = id_token;
        this.access_token = access_token;
        this.token_type = token_type;
        this.expires_in = expires_in;
        this.expires_in_ms = System.currentTimeMillis() + (expires_in * 1000);
        this.refresh_token = refresh_token;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getExpires_in_ms() {
        return expires_in_ms;
    }

    public void setExpires_in_ms(long expires_in_ms) {
        this.expires_in_ms = expires_in_ms;
    }

    public long getMyid() {
        return myid;
    }

    public void setMyid(long myid) {
        this.myid = myid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId_token() {
        return id_token;
    }

    public void setId_token(String id_token) {
        this.id_token = id_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public IdTokenBean loadIdToken() {
        // Wraps LogUtils so each level keeps the caller's TAG, then delegates to the parsing
        // overload.
        return loadIdToken(new DroidLogProvider() {
            @Override
            public void w(String TAG, String msg) {
                LogUtils.w(TAG, msg);
            }

            @Override
            public void e(String TAG, String msg) {
                LogUtils.e(TAG, msg);
            }

            @Override
            public void d(String TAG, String msg) {
                LogUtils.d(TAG, msg);
            }

            @Override
            public void i(String TAG, String msg) {
                LogUtils.i(TAG, msg);
            }

            @Override
            public void v(String TAG, String msg) {
                LogUtils.v(TAG, msg);
            }
        });
    }

    /**
     * Returns null for an empty id_token; logprovider may be null, in which case nothing is
     * logged.
     */
    public IdTokenBean loadIdToken(DroidLogProvider logprovider) {
        if (SystemUtil.isTxtEmpty(id_token)) {
            return null;
        }
        try {
            // The token is split on literal dots, so a token a.b.c yields three parts; only the
            // first two are decoded and the third is never read.
            String[] idTokenArr = id_token.split("\\.");
            if (logprovider != null) {
                logprovider.d(getClass().getSimpleName(), "the length of idtoken:" + idTokenArr.length);
            }

            // Each part goes through SystemUtil.decodeFromBase64, and the resulting text must be a
            // JSON object or JSONException is raised.
            String header = getJson(idTokenArr[0]);
            String body = getJson(idTokenArr[1]);

            if (logprovider != null) {
                logprovider.d(getClass().getSimpleName(), "header:" + header + "\n body:" + body);
            }

            JSONObject headerObject = new JSONObject(header);
            JSONObject bodyObject = new JSONObject(body);

            IdTokenBean idTokenBean = new IdTokenBean();
            // Header and body are read into the same bean, header first, so the bean gathers
            // fields from both parts.
            DroidJsonHandler.ReadJson(idTokenBean, headerObject, null);
            DroidJsonHandler.ReadJson(idTokenBean, bodyObject, null);

            return idTokenBean;
        } catch (UnsupportedEncodingException e) {
            // This and the other catch branches log at debug level and return null rather than
            // rethrowing.
            if (logprovider != null) {
                logprovider.d(getClass().getSimpleName(), "UnsupportedEncodingException:" + e.getMessage());
            }
            return null;
        } catch (JSONException e) {
            if (logprovider != null) {
                logprovider.d(getClass().getSimpleName(), "JSONException:" + e.getMessage());
            }
            return null;
        } catch (IllegalArgumentException e) {
            if (logprovider != null) {
                logprovider.d(getClass().getSimpleName(), "IllegalArgumentException:" + e.getMessage());
            }
            return null;
        } catch (IllegalAccessException e) {
            if (logprovider != null) {
                logprovider.d(getClass().getSimpleName(), "IllegalAccessException:" + e.getMessage());
            }
            return null;
        }

    }

    /**
     * Its checked UnsupportedEncodingException is one of the failures loadIdToken maps to null.
     */
    private String getJson(String str) throws UnsupportedEncodingException {
        return SystemUtil.decodeFromBase64(str);

    }


    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    @Override
    public String toString() {
        // Lists every field, token values included, with appName placed after myid.
        return "AuthsvcResponse{" +
                "myid=" + myid +
                ", appName=" + appName +
                ", access_token=" + access_token +
                ", state=" + state +
                ", expires_in=" + expires_in +
                ", token_type=" + token_type +
                ", code=" + code +
                ", id_token=" + id_token +
                ", scope=" + scope +
                ", refresh_token=" + refresh_token +
                ", expires_in_ms=" + expires_in_ms +
                '}';
    }
}
