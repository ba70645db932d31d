/*
 * Builds requests for the backend's token, authentication, registration, PIN, password,
 * identity-provider and secret-key calls, sends them, and turns each reply into calls on a
 * listener the caller supplies. Most methods hand their work to HeavyTaskRunner.runTask. There
 * they create an anonymous StringRequest (form parameters) or JsonRequest (JSON body) whose
 * overridden getParams, getHeaders, JsonBodyBuilder and getCodeHandler fill in the parameters,
 * headers, body and status handler, and pass it to the shared YesHttpEngine. Endpoints come from
 * EnvSelector.endPoint and all logging goes through HaloXCommonCore.yeslog. A reply can arrive by
 * three routes: the body listener (a TextBaseResponseListener or ObjectResponse), the
 * Response.ErrorListener, and a ResponseCodeHandler that sees the raw status code and the
 * connection, which is where the redirect flows read the Location header. The certificate methods
 * instead pass their bean's data to HandleCertIDPwdOauth.
 */
package com.att.halox.common.utils;

import android.app.Activity;
import android.content.Context;

import com.att.halox.common.base.BaseResponseCodeHandler;
import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.beans.AuthsvcError;
import com.att.halox.common.beans.AuthsvcResponse;
import com.att.halox.common.beans.BaseRequest;
import com.att.halox.common.beans.CertEapPasswordAuthBean;
import com.att.halox.common.beans.CertOAuthATforRTBean;
import com.att.halox.common.beans.CertOAuthInfoBean;
import com.att.halox.common.beans.CertPasswordAuthBean;
import com.att.halox.common.beans.ChangePwdBean;
import com.att.halox.common.beans.ChangePwdMKHaloE;
import com.att.halox.common.beans.ClientAppInforBean;
import com.att.halox.common.beans.DefaultFailObject;
import com.att.halox.common.beans.FNChangePasswordErrorResponseBean;
import com.att.halox.common.beans.FNForgotPwdErrorResponseBean;
import com.att.halox.common.beans.FN_IDPsItem;
import com.att.halox.common.beans.ForgotPasswordBean;
import com.att.halox.common.beans.IDPsResponse;
import com.att.halox.common.beans.NotificationMethod;
import com.att.halox.common.beans.RegisterationPolicyException;
import com.att.halox.common.beans.RegistrationUserDetails;
import com.att.halox.common.beans.SecretKeyBean;
import com.att.halox.common.beans.SecretKeyResponseBean;
import com.att.halox.common.beans.SendOTPBean;
import com.att.halox.common.beans.TotpBean;
import com.att.halox.common.beans.UpdatePinRequestBean;
import com.att.halox.common.beans.UserInfor;
import com.att.halox.common.beans.UserRegistrationBean;
import com.att.halox.common.beans.UserRegistrationMKBean;
import com.att.halox.common.beans.VerifiIdentityError;
import com.att.halox.common.beans.VerifiIdentityRequestBean;
import com.att.halox.common.beans.VerifiIdentityResponse;
import com.att.halox.common.core.AuthsvcRequestListener;
import com.att.halox.common.core.FNChangePasswordListener;
import com.att.halox.common.core.FNOTPListener;
import com.att.halox.common.core.FNUpdatePinListener;
import com.att.halox.common.core.ForgotPasswordListener;
import com.att.halox.common.core.ObjectResponse;
import com.att.halox.common.core.RequestTokenListener;
import com.att.halox.common.core.SecretKeyListener;
import com.att.halox.common.core.TotpListener;
import com.att.halox.common.core.UniversalCallBack;
import com.att.halox.common.core.UserRegistrationListener;
import com.att.halox.common.core.VerifiIdentityListener;
import com.att.halox.common.core.WebViewResponseListener;
import com.att.halox.common.oauth.AccessTokenResponse;
import com.att.halox.common.oauth.AuthorizeResponse;
import com.att.halox.common.oauth.OAuthContext;
import com.att.halox.common.oauth.UserInforResponse;
import com.att.halox.common.pluginBoss.AuthsvcResponseHandlerHolder;
import com.dorrira.MyDroidLib.util.json.DroidJsonHandler;
import com.dalvarel.MyConveyor.core.Tasker;
import com.dalvarel.MyConveyor.util.HeavyTaskRunner;
import com.dalvarel.YesHttp.core.HttpMethod;
import com.dalvarel.YesHttp.core.JsonRequest;
import com.dalvarel.YesHttp.core.Response;
import com.dalvarel.YesHttp.core.ResponseCodeHandler;
import com.dalvarel.YesHttp.core.StringRequest;
import com.dalvarel.YesHttp.core.TextBaseResponseListener;
import com.dalvarel.YesHttp.core.YesHttpEngine;
import com.dalvarel.YesHttp.core.YesHttpError;
import com.dalvarel.itool.SystemUtil;

import java.net.URLConnection;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HALO_X: calls the backend APIs.
 * It focuses on creating the target requests, including path, headers and body,
 *  then sends the http or https request.
 */

class HttpProvider {
    /**
     * Passed as the final constructor argument to most StringRequest and JsonRequest instances
     * here. The two PIN-update requests and the change-password request that takes a ChangePwdBean
     * are built without it. It is declared short, so any replacement value must fit that type.
     */
    private static final short HTTP_HTTPS_PROTOCOL=2;

    /**HALO_X: to get an AccessToken, on which level intent is loading an access_token by user_id and pwd.
     *
     * @param userid //user id
     * @param passwd //password
     * @param client_id
     * @param client_secret
     */
    @Deprecated
    public static void loadAccessTokenByIPW(final String userid, final String passwd, final String client_id, final String client_secret, final AccessTokenResponse accessTokenResponse) {
        // The request is built and sent inside the task, so this method returns at once and the
        // caller learns the result only through accessTokenResponse. It sends the password grant
        // directly, unlike the two-step path of loadAuthorizationCode followed by loadAccessToken.
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                //request for get access token//
                StringRequest atRequest = new StringRequest(HttpMethod.POST,
                        EnvSelector.endPoint.Endpoint4loadAccessTokenByIPW(),
                        new ObjectResponse(
                                new UniversalCallBack<AuthsvcResponse, Object>() {
                                    // The getOnSuccessInstance and getOnFailedInstance overrides
                                    // below tell ObjectResponse which classes to use. A parsed
                                    // AuthsvcResponse lands here and is passed on to the caller
                                    // unchanged.
                                    @Override
                                    public void onSuccess(AuthsvcResponse authsvcResponse) {
                                        // A null accessTokenResponse is allowed on this path: the
                                        // result is simply dropped.
                                        if (accessTokenResponse != null) accessTokenResponse.onTokenSuccess(authsvcResponse);
                                    }

                                    @Override
                                    public void OnFailed(Object extra) {
                                        // The failure object is cast to MyError, so whatever
                                        // ObjectResponse hands to OnFailed must be a MyError or
                                        // this line throws ClassCastException.
                                        if (accessTokenResponse != null)
                                            accessTokenResponse.onTokenFailed((MyError) extra);
                                    }
                                }
                        ) {
                            // Declares the success type that ObjectResponse should build from the
                            // reply body.
                            @Override
                            public Class getOnSuccessInstance() {
                                return AuthsvcResponse.class;
                            }

                            // Declares DefaultFailObject as the failure type for ObjectResponse.
                            @Override
                            public Class getOnFailedInstance() {
                                return DefaultFailObject.class;
                            }
                        }, new Response.ErrorListener() {

                    // Transport-level failures arrive here rather than in OnFailed.
                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.d("the requestGet ErrorListener.onErrorResponse:" + yesHttpError.getMessage());
                        // The error is wrapped as a MyError with code loginError, the engine's
                        // message, and a null third argument, so callers see the same type as on
                        // the OnFailed path.
                        if (accessTokenResponse != null)
                            accessTokenResponse.onTokenFailed(new MyError("loginError", yesHttpError.getMessage(), null));
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    // Form parameters for the password grant.
                    @Override
                    public void getParams(Map<String, String> params) {
                        // grant_type is always sent. The other four fields are added only when
                        // SystemUtil.isTxtEmpty reports them non-empty, so an empty value leaves
                        // its key out instead of sending it blank. For example, userid "u1" with
                        // an empty passwd gives grant_type=password and username=u1, with no
                        // password key.
                        params.put("grant_type", "password");
                        if (!SystemUtil.isTxtEmpty(client_id)) params.put("client_id", client_id);
                        if (!SystemUtil.isTxtEmpty(client_secret))
                            params.put("client_secret", client_secret);
                        if (!SystemUtil.isTxtEmpty(userid))
                            params.put("username", userid);
                        if (!SystemUtil.isTxtEmpty(passwd))
                            params.put("password", passwd);

                    }
                };
                // The request goes to the single engine returned by getYesHttpEngine, still inside
                // the task.
                YesHttpEngine.getYesHttpEngine().send(atRequest);
            }
        });
    }

    /**
     * step 1, load an authorization code
     *
     * @param authorizeResponse
     */
    public static void loadAuthorizationCode(final String token, final AuthorizeResponse authorizeResponse, final ClientAppInforBean clientAppInfor) {

        // Created before the request so that the anonymous StringRequest can return it from
        // getCodeHandler. The authorization code is read from the Location header of a 302
        // response, not from the body. The switch has only a 302 case, so any other status does
        // nothing here and the outcome is left to the body and error listeners.
        final ResponseCodeHandler codeHandler = new BaseResponseCodeHandler() {
            @Override
            public void onResponseCode(URLConnection conn, int responseCode) {
                // Every status code reaching this handler is logged, including those the switch
                // ignores.
                HaloXCommonCore.yeslog.d("responseCode is " + responseCode);
                switch (responseCode) {
                    case 302: {
                        // 302 redirect
                        String newUrlLocation = conn.getHeaderField("Location");
                        HaloXCommonCore.yeslog.d("newUrlLocation is :" + newUrlLocation);
                        // SystemUtil.urlStringToMap turns the Location value into a parameter map,
                        // and the code parameter is looked up in it.
                        Map<String, String> params = SystemUtil.urlStringToMap(newUrlLocation);
                        final String code = params.get("code");
                        // When the map has no code, or an empty one, onAuthorizeFailed is called
                        // with loginErrorD. Otherwise the code goes straight to
                        // onAuthorizeSuccess, ready for loadAccessToken.
                        if (SystemUtil.isTxtEmpty(code)) {
                            authorizeResponse.onAuthorizeFailed(new MyError("loginErrorD", "code is null in Authorization!", null));
                        } else {
                            authorizeResponse.onAuthorizeSuccess(code);
                        }
                        break;
                    }
                }
            }
        };
        // Unlike the other token calls, this request is built and sent on the calling thread; it
        // does not go through HeavyTaskRunner.runTask.
        StringRequest authorizeRequest = new StringRequest(HttpMethod.GET,
                EnvSelector.endPoint.Endpoint4loadAuthorizationCodeByAccessToken(),
                new TextBaseResponseListener() {
                    // The body is only logged, because the outcome for this call is decided by
                    // codeHandler or the error listener.
                    @Override
                    public void responseMe(String s) {
                        HaloXCommonCore.yeslog.d("the requestGet TextBaseResponseListener.responseMe:" + s);
                    }
                }, new Response.ErrorListener() {
            // authorizeResponse is called here without a null check, so this method requires a
            // non-null listener.
            @Override
            public void onErrorResponse(YesHttpError yesHttpError) {
                HaloXCommonCore.yeslog.d("the requestGet ErrorListener.onErrorResponse:" + yesHttpError.getMessage());
                // Transport failures are reported as gainCodeErrorResponse with the engine's
                // message.
                authorizeResponse.onAuthorizeFailed(new MyError("gainCodeErrorResponse", yesHttpError.getMessage(), null));
            }
        }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
        ) {
            // The bearer token from the caller authenticates the authorize call. It is set whether
            // or not token is empty.
            @Override
            public void getHeaders(Map<String, String> headers) {
                headers.put("Authorization", "Bearer " + token);
            }

            // clientAppInfor is dereferenced for every field, so it must be non-null. Each value
            // is added only when non-empty.
            @Override
            public void getParams(Map<String, String> params) {
                if (!SystemUtil.isTxtEmpty(clientAppInfor.getClientId_AuthorizeCode()))
                    params.put("client_id", clientAppInfor.getClientId_AuthorizeCode());
                if (!SystemUtil.isTxtEmpty(clientAppInfor.getResponse_typeByString()))
                    params.put("response_type", clientAppInfor.getResponse_typeByString());
                if (!SystemUtil.isTxtEmpty(clientAppInfor.getState()))
                    params.put("state", clientAppInfor.getState());
                // The code_challenge and code_challenge_method pair is the PKCE half sent at
                // authorization time. loadAccessToken later sends the matching code_verifier from
                // the bean passed to it.
                if (!SystemUtil.isTxtEmpty(clientAppInfor.getCode_challenge()))
                    params.put("code_challenge", clientAppInfor.getCode_challenge());
                if (!SystemUtil.isTxtEmpty(clientAppInfor.getCode_challenge_method()))
                    params.put("code_challenge_method", clientAppInfor.getCode_challenge_method());
                if (!SystemUtil.isTxtEmpty(clientAppInfor.getScopesByString()))
                    params.put("scope", clientAppInfor.getScopesByString());
                if (!SystemUtil.isTxtEmpty(clientAppInfor.getRedirect_uri()))
                    params.put("redirect_uri", clientAppInfor.getRedirect_uri());

            }

            // Wires in the 302 handler defined above; without this override the code would never
            // be read.
            @Override
            public ResponseCodeHandler getCodeHandler() {
                return codeHandler;
            }
        };

        // Sent straight away, on the caller's thread.
        YesHttpEngine.getYesHttpEngine().send(authorizeRequest);
    }

    /**
     * this function lead you access_token by code, the 2nd step
     *
     * @param code
     */
    public static void loadAccessToken(final Context context, final String code, final ClientAppInforBean appInforBean, final AccessTokenResponse tokenResponse) {
        // Second step of the authorization-code flow: exchanges the code from
        // loadAuthorizationCode for tokens in a form POST.
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                //request for get access token//
                StringRequest atRequest = new StringRequest(HttpMethod.POST,
                        EnvSelector.endPoint.Endpoint4loadAccessTokenByCode(),
                        new ObjectResponse(
                                new UniversalCallBack<AuthsvcResponse, Object>() {
                                    // The success path is taken only when tokenResponse is
                                    // non-null.
                                    @Override
                                    public void onSuccess(AuthsvcResponse authsvcResponse) {
                                        if (tokenResponse != null) {
                                            // The registered AuthsvcResponse handlers run first,
                                            // tagged ActionFrom.ByAuthZCode, and only then does
                                            // the caller's onTokenSuccess run. When tokenResponse
                                            // is null, neither the handlers nor the callback run.
                                            AuthsvcResponseHandlerHolder.runAuthsvcResponseHandlers(context, authsvcResponse, AuthsvcResponseHandlerHolder.ActionFrom.ByAuthZCode);
                                            tokenResponse.onTokenSuccess(authsvcResponse);
                                        }

                                    }

                                    @Override
                                    public void OnFailed(Object extra) {
                                        // Same MyError cast rule as in loadAccessTokenByIPW.
                                        if (tokenResponse != null)
                                            tokenResponse.onTokenFailed((MyError) extra);
                                    }
                                }
                        ) {
                            @Override
                            public Class getOnSuccessInstance() {
                                return AuthsvcResponse.class;
                            }

                            @Override
                            public Class getOnFailedInstance() {
                                return DefaultFailObject.class;
                            }
                        }, new Response.ErrorListener() {

                    // tokenResponse is called here without a null check, so a null listener is
                    // only tolerated on the ObjectResponse path.
                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {

                        HaloXCommonCore.yeslog.e("the onErrorResponse:" + yesHttpError.getMessage());
                        // Transport failures become a MyError with code AccessTokenError.
                        tokenResponse.onTokenFailed(new MyError("AccessTokenError", yesHttpError.getMessage(), null));
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    @Override
                    public void getParams(Map<String, String> params) {
                        // grant_type is fixed to authorization_code. code, client_id,
                        // client_secret, redirect_uri and code_verifier are each sent only when
                        // non-empty. Under OAuth with PKCE, redirect_uri and code_verifier have to
                        // correspond to what was sent when the code was issued.
                        params.put("grant_type", "authorization_code");
                        if (!SystemUtil.isTxtEmpty(code)) params.put("code", code);
                        if (!SystemUtil.isTxtEmpty(appInforBean.getClientId_AuthorizeCode()))
                            params.put("client_id", appInforBean.getClientId_AuthorizeCode());
                        if (!SystemUtil.isTxtEmpty(appInforBean.getClientSecret_AuthorizeCode()))
                            params.put("client_secret", appInforBean.getClientSecret_AuthorizeCode());
                        if (!SystemUtil.isTxtEmpty(appInforBean.getRedirect_uri()))
                            params.put("redirect_uri", appInforBean.getRedirect_uri());
                        if (!SystemUtil.isTxtEmpty(appInforBean.getCode_verifier()))
                            params.put("code_verifier", appInforBean.getCode_verifier());

                    }

                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        // Declares the form encoding that matches the parameters supplied in
                        // getParams.
                        headers.put("Content-Type", "application/x-www-form-urlencoded");
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(atRequest);
            }
        });
    }

    /**
     * This provides certificate based AAI_ID and Password based authentication
     */
    public static void CertOAuthIDPwd(Activity activity, CertPasswordAuthBean certPasswordAuthBean, WebViewResponseListener certOAuthListener) {

        // The bean's post URL is appended directly to the endpoint with no separator added, so
        // getPostUrl must carry any leading slash or query marker it needs.
        String urlCert = EnvSelector.endPoint.Endpoint4CertPassWDAuthentication() + certPasswordAuthBean.getPostUrl();
        HaloXCommonCore.yeslog.d("===== URL : " + urlCert);

        if (urlCert != null) {
            // Alias, activity, post data, the combined URL and the redirect URI go to
            // HandleCertIDPwdOauth. readCertificate receives the listener, so all results come
            // back through certOAuthListener.
            HandleCertIDPwdOauth handleCert = new HandleCertIDPwdOauth(certPasswordAuthBean.getAlias(), activity, certPasswordAuthBean.getPostData(),
                    urlCert, certPasswordAuthBean.getRedirect_uri());
            handleCert.readCertificate(certOAuthListener);
        } else {
            HaloXCommonCore.yeslog.d("=========== Invalid URL");
        }

    }

    /**
     * This provides certificate based EAP AKA eAA_ID and Password based authentication
     */
    public static void CertOAuthEapIDPwd(final Activity activity, CertEapPasswordAuthBean certEapPasswordAuthBean, WebViewResponseListener certOAuthListener) {

        // Same flow as CertOAuthIDPwd, built from the EAP variant of the endpoint and from a
        // CertEapPasswordAuthBean.
        String urlCert = EnvSelector.endPoint.Endpoint4CertEapPassWDAuthentication() + certEapPasswordAuthBean.getPostUrl();
        HaloXCommonCore.yeslog.d("===== URL : " + urlCert);

        if (urlCert != null) {
            // The handler gets the same argument order as in CertOAuthIDPwd: alias, activity, post
            // data, URL, redirect URI.
            HandleCertIDPwdOauth handleCertIDPwdOauth = new HandleCertIDPwdOauth(certEapPasswordAuthBean.getAlias(), activity, certEapPasswordAuthBean.getPostData(),
                    urlCert, certEapPasswordAuthBean.getRedirect_uri());
            handleCertIDPwdOauth.readCertificate(certOAuthListener);
        } else {
            HaloXCommonCore.yeslog.d("=========== Invalid URL");
        }

    }

    /**
     * This cert based access to AccessLoad token interface
     */
    public static void CertOAuthLoadAccessToken(final Activity activity, final CertOAuthInfoBean certOAuthInfoBean, WebViewResponseListener certOAuthListener) {

        // This endpoint is used as is; nothing from the bean is appended to it.
        String url = EnvSelector.endPoint.Endpoint4LoadAccessTokenByCertCode();
        HaloXCommonCore.yeslog.d("===== URL : " + url);

        if (url != null) {
            // The token request is carried out by HandleCertIDPwdOauth with the bean's alias and
            // post data. Results go to certOAuthListener.
            HandleCertIDPwdOauth handleCert = new HandleCertIDPwdOauth(certOAuthInfoBean.getAlias(), activity, certOAuthInfoBean.getPostData(),
                    url, certOAuthInfoBean.getRedirect_uri());
            handleCert.readCertificate(certOAuthListener);
        } else {
            HaloXCommonCore.yeslog.d("========= Invalid URL");
        }

    }

    /**
     * This creates AccessToken from RefreshToken
     */
    public static void CertOAuthLoadAccessTokenByRT(final Activity activity, final CertOAuthATforRTBean certOAuthATforRTBean, WebViewResponseListener certOAuthListener) {

        // Uses the same endpoint as CertOAuthLoadAccessToken. The refresh-token variant differs
        // only in which bean supplies the alias, post data and redirect URI.
        String url = EnvSelector.endPoint.Endpoint4LoadAccessTokenByCertCode();
        HaloXCommonCore.yeslog.d("===== URL : " + url);

        if (url != null) {
            // The refresh-token specifics travel in getPostData of the CertOAuthATforRTBean.
            HandleCertIDPwdOauth handleCert = new HandleCertIDPwdOauth(certOAuthATforRTBean.getAlias(), activity, certOAuthATforRTBean.getPostData(),
                    url, certOAuthATforRTBean.getRedirect_uri());
            handleCert.readCertificate(certOAuthListener);
        } else {
            HaloXCommonCore.yeslog.d("========= Invalid URL");
        }
    }

    /**
     * use access_token to load the user information
     *
     * @param userInforResponse
     */
    public static void loadUserInfor(final String accessToken, final UserInforResponse userInforResponse) {
        // A GET whose only credential is the bearer header. The parsed body is delivered as a
        // UserInfor.
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                //request for get user information//
                StringRequest atRequest = new StringRequest(HttpMethod.GET,
                        EnvSelector.endPoint.Endpoint4loadUserInfor(),
                        new ObjectResponse(
                                new UniversalCallBack<UserInfor, Object>() {
                                    // ObjectResponse builds a UserInfor here because
                                    // getOnSuccessInstance returns UserInfor.class.
                                    @Override
                                    public void onSuccess(UserInfor userInfor) {
                                        if (userInforResponse != null)
                                            userInforResponse.onUserInforSuccess(userInfor);
                                    }

                                    @Override
                                    public void OnFailed(Object extra) {
                                        // The failure object is cast to MyError, as in the token
                                        // methods.
                                        if (userInforResponse != null)
                                            userInforResponse.onUserInforFailed((MyError) extra);
                                    }
                                }
                        ) {
                            @Override
                            public Class getOnSuccessInstance() {
                                return UserInfor.class;
                            }

                            @Override
                            public Class getOnFailedInstance() {
                                return DefaultFailObject.class;
                            }
                        }, new Response.ErrorListener() {

                    // userInforResponse is called without a null check on this path, so a null
                    // listener only works while no transport error occurs.
                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        userInforResponse.onUserInforFailed(new MyError("onErrorResponse", yesHttpError.getMessage(), null));
                        HaloXCommonCore.yeslog.e("the onErrorResponsex>>>:" + yesHttpError.getMessage());
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        // The access token is sent as a bearer header and no parameters are set.
                        headers.put("Authorization", "Bearer " + accessToken);
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(atRequest);
            }
        });
    }

    /**
     * HALO_X: this startAuthNSvc is the AuthNSvc details
     *
     * @param logic_part     means the interface type.
     * @param jSONObject     the request body
     * @param baseRequest
     * @param requestListener
     */
    public static void startAuthNSvc(final Context context, final OAuthContext.LOGIC_PART logic_part, final JSONObject jSONObject, final BaseRequest baseRequest, final AuthsvcRequestListener requestListener) {

        // theEndpoint is a field of this Tasker instance and is assigned in onTask before the
        // request is built.
        HeavyTaskRunner.runTask(new Tasker() {
            String theEndpoint = null;
            @Override
            public void onTask() {
                //get the endpoint
                switch (logic_part) {
                    // Maps the caller's LOGIC_PART to one of three endpoints.
                    case DeviceAuthentication:
                        theEndpoint = EnvSelector.endPoint.Endpoint4DeviceAuthentication();
                        break;
                    case AAIDPassWDAuthentication:
                        theEndpoint = EnvSelector.endPoint.Endpoint4AAIDPassWDAuthentication();
                        break;
                    case XID_PinAuthentication:
                        theEndpoint = EnvSelector.endPoint.Endpoint4XIDPinAuthentication();
                        break;
                    default:
                        // Any other LOGIC_PART throws inside onTask, so no request is sent and
                        // requestListener is not called from here.
                        throw new IllegalArgumentException("invalid logic in AuthNSvc!");

                }

                // BaseRequest.BuildUrlByHost produces the full URL from the chosen endpoint. The
                // body is the caller's JSONObject.
                JsonRequest request = new JsonRequest(baseRequest.BuildUrlByHost(theEndpoint)
                        , new TextBaseResponseListener() {
                    // A readable body is treated as a failure, with code -1 and the body as the
                    // message, because success is recognised only through the redirect seen by
                    // codeHandlerSvc.
                    @Override
                    public void responseMe(String response) {
                        HaloXCommonCore.yeslog.d("the response>>>:" + response);
                        if (requestListener != null) {
                            // AuthsvcError here takes client_id and state from baseRequest, the
                            // error name onErrorResponsex, the body as description, and -1 as the
                            // code.
                            AuthsvcError authsvcError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "onErrorResponsex", response, "-1");
                            requestListener.onFailed(authsvcError);
                        }

                    }
                }, new Response.ErrorListener() {

                    // Transport errors map to the same AuthsvcError shape as the body path, with
                    // the engine's message as description.
                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.e("the onErrorResponsex>>>:" + yesHttpError.getMessage());
                        if (requestListener != null) {
                            AuthsvcError authsvcError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "onErrorResponsex", yesHttpError.getMessage(), "-1");
                            requestListener.onFailed(authsvcError);
                        } else {
                            HaloXCommonCore.yeslog.e("the onErrorResponsex done:");
                        }

                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {

                    // Decides the result of the call. allowedCode is given the status code as a
                    // string, for example 302 becomes "302". A rejected code fails at once. An
                    // accepted one must come with a Location that starts with the request's
                    // redirect URI, and the parameters after it are read as either an error or a
                    // token response.
                    final ResponseCodeHandler codeHandlerSvc = new BaseResponseCodeHandler() {
                        @Override
                        public void onResponseCode(URLConnection conn, int responseCode) {
                            HaloXCommonCore.yeslog.d("responseCode in startAuthNSvc is " + responseCode);
                            // A status code that allowedCode rejects is reported as backend error,
                            // with the status code as the error code.
                            if (!allowedCode(responseCode + "")) {
                                if (requestListener != null) {
                                    AuthsvcError authsvcError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "backend error", "backend is responding with responseCode:" + responseCode, responseCode + "");
                                    requestListener.onFailed(authsvcError);
                                }
                            } else {
                                //allowed responseCode
                                // 302 redirect，which must be with a Redirect_uri parameters inside
                                String newUrlLocation = conn.getHeaderField("Location");
                                // the location carries the tokens, so its value is not logged
                                HaloXCommonCore.yeslog.d("the location on http 302 is :" + (newUrlLocation == null ? null : "<redacted>"));

                                // The Location must be non-null and begin with baseRequest's
                                // redirect URI; otherwise the branch at the end of this handler
                                // reports a failure.
                                if (null != newUrlLocation && newUrlLocation.startsWith(baseRequest.getRedirect_uri())) {
                                    String theJson = newUrlLocation.startsWith(baseRequest.getRedirect_uri()+"#")?newUrlLocation.replace(baseRequest.getRedirect_uri() + "#", ""):newUrlLocation;
                                    Map<String, String> params = SystemUtil.urlStringToMap(theJson);
                                    // A null map is reported as a failure and the handler returns
                                    // without reading any fields.
                                    if(params==null){
                                        HaloXCommonCore.yeslog.d("empty parameters in Redirect_uri..");
                                        if (requestListener != null) {
                                            AuthsvcError authsvcError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "backend error", "empty parameters in Redirect_uri..", responseCode + "");
                                            requestListener.onFailed(authsvcError);
                                        }
                                        return;
                                    }
                                    // Only the parameter count and key names are logged; each
                                    // value is shown as ***.
                                    HaloXCommonCore.yeslog.d("the size of parameters in Redirect_uri:" + params.size());
                                    for (String key : params.keySet()) {
                                        HaloXCommonCore.yeslog.d(key + "--->***");
                                    }
                                    // The map is read into an AuthsvcError first, so that an error
                                    // redirect can be told apart from a token redirect before an
                                    // AuthsvcResponse is built.
                                    AuthsvcError authsvcError = new AuthsvcError();
                                    try {
                                        // DroidJsonHandler.ReadMap fills the object's fields from
                                        // the map. Each of its three checked failures below is
                                        // reported as backend error with the exception message,
                                        // and the handler returns.
                                        DroidJsonHandler.ReadMap(authsvcError, params, HaloXCommonCore.logProvider);
                                        HaloXCommonCore.yeslog.d("authsvcError:" + authsvcError);
                                    } catch (JSONException e) {
                                        HaloXCommonCore.yeslog.d("HttpProvider.class.getName().JSONException:" + e.getMessage());
                                        if (requestListener != null) {
                                            AuthsvcError backendError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "backend error",  e.getMessage(), responseCode + "");
                                            requestListener.onFailed(backendError);
                                        }
                                        return;
                                    } catch (IllegalArgumentException e) {
                                        HaloXCommonCore.yeslog.d("HttpProvider.class.getName().IllegalArgumentException:" + e.getMessage());
                                        if (requestListener != null) {
                                            AuthsvcError backendError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "backend error",  e.getMessage(), responseCode + "");
                                            requestListener.onFailed(backendError);
                                        }
                                        return;
                                    } catch (IllegalAccessException e) {
                                        HaloXCommonCore.yeslog.d("HttpProvider.class.getName().IllegalAccessException:" + e.getMessage());
                                        if (requestListener != null) {
                                            AuthsvcError backendError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "backend error",  e.getMessage(), responseCode + "");
                                            requestListener.onFailed(backendError);
                                        }
                                        return;
                                    }
                                    // Only when the map yields neither error nor error_description
                                    // is the redirect taken as a success, and the same map is read
                                    // again into an AuthsvcResponse.
                                    if (authsvcError.getError() == null && authsvcError.getError_description() == null) {
                                        AuthsvcResponse authsvcResponse = new AuthsvcResponse();
                                        try {
                                            // A failure while reading the token fields is reported
                                            // just like one in the error read above: backend
                                            // error, then return, so the response handlers never
                                            // run.
                                            DroidJsonHandler.ReadMap(authsvcResponse, params, HaloXCommonCore.logProvider);
                                            HaloXCommonCore.yeslog.d("authsvcResponse:" + authsvcResponse);
                                        } catch (JSONException e) {
                                            HaloXCommonCore.yeslog.d(HttpProvider.class.getName()+".JSONException:" + e.getMessage());
                                            if (requestListener != null) {
                                                AuthsvcError backendError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "backend error",  e.getMessage(), responseCode + "");
                                                requestListener.onFailed(backendError);
                                            }
                                            return;
                                        } catch (IllegalArgumentException e) {
                                            HaloXCommonCore.yeslog.d(HttpProvider.class.getName()+".IllegalArgumentException:" + e.getMessage());
                                            if (requestListener != null) {
                                                AuthsvcError backendError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "backend error",  e.getMessage(), responseCode + "");
                                                requestListener.onFailed(backendError);
                                            }
                                            return;
                                        } catch (IllegalAccessException e) {
                                            HaloXCommonCore.yeslog.d(HttpProvider.class.getName()+".IllegalAccessException:" + e.getMessage());
                                            if (requestListener != null) {
                                                AuthsvcError backendError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "backend error",  e.getMessage(), responseCode + "");
                                                requestListener.onFailed(backendError);
                                            }
                                            return;
                                        }
                                        //get successful values done
                                        AuthsvcResponseHandlerHolder.runAuthsvcResponseHandlers(context, authsvcResponse, AuthsvcResponseHandlerHolder.ActionFrom.ByAuthSvc);
                                        // By this point the response handlers have already run
                                        // with ActionFrom.ByAuthSvc, even when requestListener is
                                        // null.
                                        if (requestListener != null) {
                                            requestListener.onSuccess(authsvcResponse);
                                        }
                                    } else {
                                        // Error redirects go through the registered error handlers
                                        // with the error description. The caller's onFailed runs
                                        // only from inside the Runnable, so it fires when and if
                                        // the holder runs that Runnable.
                                        AuthsvcResponseHandlerHolder.runAuthsvcErrorResponseHandlers(context, authsvcError.getError_description(),new Runnable(){
                                            @Override
                                            public void run() {
                                                //get errorResponse done
                                                if (requestListener != null) {
                                                    // authsvcError is assigned only once, which lets the
                                                    // Runnable capture it.
                                                    requestListener.onFailed(authsvcError);
                                                }
                                            }
                                        });

                                    }

                                } else {
                                    // Covers a missing Location and one that points somewhere
                                    // other than the redirect URI. Both are reported as backend
                                    // error with the status code.
                                    HaloXCommonCore.yeslog.d("the " + responseCode + " location is null or not start with Redirect_uri ");
                                    if (requestListener != null) {
                                        AuthsvcError authsvcError = new AuthsvcError(baseRequest.getClient_id(), baseRequest.getState(), "backend error", " location is null or not start with Redirect_uri ", responseCode + "");
                                        requestListener.onFailed(authsvcError);
                                    }

                                }

                            }
                        }//end of onResponseCode(URLConnection conn, int responseCode)
                    };

                    // Installs codeHandlerSvc; every success in this method comes through it.
                    @Override
                    public ResponseCodeHandler getCodeHandler() {
                        return codeHandlerSvc;
                    }

                    @Override
                    public String  JsonBodyBuilder(){
                        // The body is serialised fresh from the caller's JSONObject each time it
                        // is asked for.
                        return jSONObject.toString();
                    }
                };

                YesHttpEngine.getYesHttpEngine().send(request);

            }
        });
    }

    /**
     * Registration request. The JSON body is built from UserRegistrationBean and the token
     * headers. Success is read from the body's status and data fields, and failures from an errors
     * array carried in the error message.
     */
    public static void userRegistration(final UserRegistrationBean user, final UserRegistrationListener userRegistrationListener) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                // The JsonRequest is created inside the task and sent at the end of it.
                JsonRequest verifyUserRequest = new JsonRequest(EnvSelector.endPoint.Endpoint4UserRegistration(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        // The raw reply is logged at error level even when registration succeeds.
                        HaloXCommonCore.yeslog.e("the response on userRegistration.responseMe=====>:" + s);

                        /**
                         * Success:
                         *     {"status":"SUCCESS","data":{"accessID":"...","mkid_GUID":"..."}}
                         */
                        JSONObject jSONResp = null;
                        // A body that is not a JSON object ends the call with onFailed, and only
                        // the message field of RegisterationPolicyException is filled.
                        try {
                            jSONResp = new JSONObject(s);
                        } catch (JSONException e) {
                            HaloXCommonCore.yeslog.e("invalid json format response in userRegistration.responseMe=====>:" + e.getMessage());
                            if (userRegistrationListener != null) {
                                userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid json format response in userRegistration.responseMe=====>:" + e.getMessage(), null, null));
                            }
                            return;
                        }
                        // A JSON body without status is reported as a failure before any other
                        // field is read.
                        if (!jSONResp.has("status")) {
                            HaloXCommonCore.yeslog.e("invalid status in response ! status is null!");
                            if (userRegistrationListener != null) {
                                userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid status in response ! status is not exist!", null, null));
                            }
                            return;
                        }
                        try{
                            String status = jSONResp.getString("status");
                            // The status must equal "SUCCESS" exactly, case included; any other
                            // value is passed back in the failure message.
                            if (!"SUCCESS".equals(status)) {
                                HaloXCommonCore.yeslog.e("invalid status in response ! status is :!" + status);
                                if (userRegistrationListener != null) {
                                    userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid status in response ! status is :!" + status, null, null));
                                }
                                return;
                            }
                            // The data object is required, while accessID and mkid_GUID inside it
                            // are each optional and stay null when absent. RegistrationUserDetails
                            // is built from both, possibly nulls.
                            if (!jSONResp.has("data")) {
                                HaloXCommonCore.yeslog.e("invalid data in response ! data is null!");
                                if (userRegistrationListener != null) {
                                    userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid data in response ! data is null!", null, null));
                                }
                                return;
                            }
                            JSONObject jObject = jSONResp.getJSONObject("data");
                            String accessID = null;
                            String mkid_guid = null;
                            if (jObject.has("accessID")) accessID = jObject.getString("accessID");
                            if (jObject.has("mkid_GUID")) mkid_guid = jObject.getString("mkid_GUID");
                            if (userRegistrationListener != null) {
                                userRegistrationListener.onSuccess(new RegistrationUserDetails(accessID, mkid_guid));
                            }

                        } catch (JSONException e) {
                            // A JSONException while reading status or data, for example data that
                            // is not an object, is logged here and no listener method is called.
                            HaloXCommonCore.yeslog.e("exception in getting json property:" + e.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
                    // Failure details are expected as JSON in the error message, not in a separate
                    // body.
                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.e("the onErrorResponse in userRegistration======>>>:" + yesHttpError.getMessage());
                        String errorResp = yesHttpError.getMessage();
                        // A null message returns without calling the listener.
                        if (errorResp == null) {
                            HaloXCommonCore.yeslog.e("error_response is null in userRegistration.onErrorResponse!");
                            return;
                        }
                        JSONObject jSONResp = null;
                        try {
                            // A message that is not JSON is passed to onFailed as text.
                            jSONResp = new JSONObject(errorResp);
                        } catch (JSONException e) {
                            HaloXCommonCore.yeslog.e("invalid json format response in userRegistration.onErrorResponse=====>:" + errorResp);
                            if (userRegistrationListener != null) {
                                userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid json format response in userRegistration.onErrorResponse=====>:" + errorResp, null, null));
                            }
                            return;
                        }
                        // code and message2 stay null unless a UserRegistration entry supplies
                        // them.
                        String code = null;
                        String message2 = null;
                        try {
                            // getJSONArray throws JSONException when errors is missing. The catch
                            // below then leaves code and message2 null, and the listener still
                            // gets a RegisterationPolicyException holding two nulls.
                            JSONArray jSONArray = jSONResp.getJSONArray("errors");
                            if (jSONArray == null) {
                                HaloXCommonCore.yeslog.d("the jSONArray is null!");
                                return;
                            }
                            HaloXCommonCore.yeslog.d("the error array length is:" + jSONArray.length());
                            JSONArray jArray_UserRegistrationis = null;
                            // Every element of errors is checked; if several hold
                            // UserRegistration, the last one wins.
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject theErrorOBJ = jSONArray.getJSONObject(i);
                                if (theErrorOBJ.has("UserRegistration")) {
                                    jArray_UserRegistrationis = theErrorOBJ.getJSONArray("UserRegistration");
                                }
                            }
                            // No UserRegistration array means a return with no listener call.
                            if (jArray_UserRegistrationis == null) return;
                            HaloXCommonCore.yeslog.d("the length of jArray_UserRegistrationis:" + jArray_UserRegistrationis.length());
                            HaloXCommonCore.yeslog.d("the jArray_UserRegistration:" + jArray_UserRegistrationis);

                            // Later entries overwrite earlier values key by key. For example,
                            // [{code:"E1",message:"m1"},{message:"m2"}] gives code E1 and message
                            // m2.
                            for (int j = 0; j < jArray_UserRegistrationis.length(); j++) {
                                JSONObject jobject_theError = jArray_UserRegistrationis.getJSONObject(j);
                                if (jobject_theError.has("code")) {
                                    code = jobject_theError.getString("code");
                                }
                                if (jobject_theError.has("message")) {
                                    message2 = jobject_theError.getString("message");
                                }
                            }
                            HaloXCommonCore.yeslog.d("the code:" + code);
                            HaloXCommonCore.yeslog.d("the message:" + message2);
                        } catch (JSONException e) {
                            HaloXCommonCore.yeslog.e("=====>:" + e.getMessage());
                        }
                        // Reached after a successful scan or after any JSONException in it, so the
                        // listener always gets whatever code and message were found.
                        if (userRegistrationListener != null) {
                            RegisterationPolicyException registerationPolicyException = new RegisterationPolicyException(code, message2, null, null);
                            userRegistrationListener.onFailed(registerationPolicyException);
                        }


                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    // The body is built on the first JsonBodyBuilder call and cached in this
                    // object, so later calls return the same text.
                    JSONObject jSONrequest = new JSONObject();

                    @Override
                    public String JsonBodyBuilder() {
                        if (jSONrequest.length() == 0) {
                            // address holds only postal_code, and putOpt skips it when the zipcode
                            // is null. The zipcode is also sent at top level.
                            JSONObject address1 = new JSONObject();
                            try {
                                address1.putOpt("postal_code", user.getZipcode());
                                // org.json's put with a null value removes the key, so null bean
                                // fields are simply absent from the body.
                                jSONrequest.put("firstName", user.getFirstName());
                                jSONrequest.put("lastName", user.getLastName());
                                jSONrequest.put("address", address1);
                                jSONrequest.put("zipcode", user.getZipcode());
                                // The boolean flags are sent as the strings "true" or "false"
                                // through the + "" concatenation; userRegistrationMKE sends them
                                // as JSON booleans.
                                jSONrequest.put("password_verified", user.isPassword_verified() + "");
                                jSONrequest.put("pin", user.getPin());
                                jSONrequest.put("contactNumber", user.getContactNumber());
                                jSONrequest.put("email_verified", user.isEmail_verified() + "");
                                jSONrequest.put("contactEmail", user.getContactEmail());
                                jSONrequest.put("accessId_value", user.getAccessId_value());
                                jSONrequest.put("mkid_create", user.isMkid_create() + "");
                                jSONrequest.put("accessId_create", user.isAccessId_create() + "");
                            } catch (JSONException e) {
                                // A JSONException is only logged. Whatever was put before it stays
                                // in the body, and since the object is then non-empty it is not
                                // rebuilt.
                                HaloXCommonCore.yeslog.e("error in userRegistration:" + e.getMessage());
                            }
                        }

                        return jSONrequest.toString();
                    }

                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        // deviceIMSI is filled from getEapAkaToken. The bearer token, mobile
                        // number and user GUID travel as headers next to the JSON body.
                        headers.put("deviceIMSI", user.getEapAkaToken());
                        headers.put("Content-Type", "application/json");
                        headers.put("Authorization", "Bearer " + user.getAccess_token());
                        headers.put("mobile", user.getContactNumber());
                        headers.put("userGUID", user.getUserGUID());
                    }
                };
                // Sent from inside the task.
                YesHttpEngine.getYesHttpEngine().send(verifyUserRequest);
            }
        });
    }

    /**
     * Same endpoint, reply parsing and error-array handling as userRegistration. It differs in the
     * body, which takes a full address and real booleans, and in the headers, which add
     * subscriberID.
     */
    public static void userRegistrationMKE(final UserRegistrationMKBean user, final UserRegistrationListener userRegistrationListener) {

        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                // The reply handling below mirrors userRegistration step for step.
                JsonRequest verifyUserRequest = new JsonRequest(EnvSelector.endPoint.Endpoint4UserRegistration(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        HaloXCommonCore.yeslog.e("the response on userRegistration.responseMe=====>:" + s);

                        /**
                         * Success:
                         *     {"status":"SUCCESS","data":{"accessID":"...","mkid_GUID":"..."}}
                         */
                        JSONObject jSONResp = null;
                        try {
                            jSONResp = new JSONObject(s);
                        } catch (JSONException e) {
                            HaloXCommonCore.yeslog.e("invalid json format response in userRegistration.responseMe=====>:" + e.getMessage());
                            if (userRegistrationListener != null) {
                                userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid json format response in userRegistration.responseMe=====>:" + e.getMessage(), null, null));
                            }
                            return;
                        }
                        // As in userRegistration, a missing status is reported before the value is
                        // checked.
                        if (!jSONResp.has("status")) {
                            HaloXCommonCore.yeslog.e("invalid status in response ! status is null!");
                            if (userRegistrationListener != null) {
                                userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid status in response ! status is not exist!", null, null));
                            }
                            return;
                        }
                        try{
                            String status = jSONResp.getString("status");
                            // Only the exact string SUCCESS counts as success.
                            if (!"SUCCESS".equals(status)) {
                                HaloXCommonCore.yeslog.e("invalid status in response ! status is :!" + status);
                                if (userRegistrationListener != null) {
                                    userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid status in response ! status is :!" + status, null, null));
                                }
                                return;
                            }
                            if (!jSONResp.has("data")) {
                                HaloXCommonCore.yeslog.e("invalid data in response ! data is null!");
                                if (userRegistrationListener != null) {
                                    userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid data in response ! data is null!", null, null));
                                }
                                return;
                            }
                            JSONObject jObject = jSONResp.getJSONObject("data");
                            String accessID = null;
                            String mkid_guid = null;
                            // accessID and mkid_GUID are optional and stay null when absent.
                            if (jObject.has("accessID")) accessID = jObject.getString("accessID");
                            if (jObject.has("mkid_GUID")) mkid_guid = jObject.getString("mkid_GUID");
                            if (userRegistrationListener != null) {
                                userRegistrationListener.onSuccess(new RegistrationUserDetails(accessID, mkid_guid));
                            }

                        } catch (JSONException e) {
                            HaloXCommonCore.yeslog.e("exception in getting json property:" + e.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.e("the onErrorResponse in userRegistration======>>>:" + yesHttpError.getMessage());
                        String errorResp = yesHttpError.getMessage();
                        // A null error message ends the call without notifying the listener.
                        if (errorResp == null) {
                            HaloXCommonCore.yeslog.e("error_response is null in userRegistration.onErrorResponse!");
                            return;
                        }
                        JSONObject jSONResp = null;
                        try {
                            jSONResp = new JSONObject(errorResp);
                        } catch (JSONException e) {
                            HaloXCommonCore.yeslog.e("invalid json format response in userRegistration.onErrorResponse=====>:" + errorResp);
                            if (userRegistrationListener != null) {
                                userRegistrationListener.onFailed(new RegisterationPolicyException(null, "invalid json format response in userRegistration.onErrorResponse=====>:" + errorResp, null, null));
                            }
                            return;
                        }
                        String code = null;
                        String message2 = null;
                        try {
                            // A missing errors array throws and leads to a failure with null code
                            // and message.
                            JSONArray jSONArray = jSONResp.getJSONArray("errors");
                            if (jSONArray == null) {
                                HaloXCommonCore.yeslog.d("the jSONArray is null!");
                                return;
                            }
                            HaloXCommonCore.yeslog.d("the error array length is:" + jSONArray.length());
                            JSONArray jArray_UserRegistrationis = null;
                            // If several elements hold UserRegistration, the last one is used.
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject theErrorOBJ = jSONArray.getJSONObject(i);
                                if (theErrorOBJ.has("UserRegistration")) {
                                    jArray_UserRegistrationis = theErrorOBJ.getJSONArray("UserRegistration");
                                }
                            }
                            if (jArray_UserRegistrationis == null) return;
                            HaloXCommonCore.yeslog.d("the length of jArray_UserRegistrationis:" + jArray_UserRegistrationis.length());
                            HaloXCommonCore.yeslog.d("the jArray_UserRegistration:" + jArray_UserRegistrationis);

                            // The last code and the last message seen are reported, each
                            // independently.
                            for (int j = 0; j < jArray_UserRegistrationis.length(); j++) {
                                JSONObject jobject_theError = jArray_UserRegistrationis.getJSONObject(j);
                                if (jobject_theError.has("code")) {
                                    code = jobject_theError.getString("code");
                                }
                                if (jobject_theError.has("message")) {
                                    message2 = jobject_theError.getString("message");
                                }
                            }
                            HaloXCommonCore.yeslog.d("the code:" + code);
                            HaloXCommonCore.yeslog.d("the message:" + message2);
                        } catch (JSONException e) {
                            HaloXCommonCore.yeslog.e("=====>:" + e.getMessage());
                        }
                        if (userRegistrationListener != null) {
                            RegisterationPolicyException registerationPolicyException = new RegisterationPolicyException(code, message2, null, null);
                            userRegistrationListener.onFailed(registerationPolicyException);
                        }


                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    // Built once and cached, as in userRegistration.
                    JSONObject jSONrequest = new JSONObject();

                    @Override
                    public String JsonBodyBuilder() {
                        if (jSONrequest.length() == 0) {

                            try {
                                jSONrequest.put("firstName", user.getFirstName());
                                jSONrequest.put("lastName", user.getLastName());
                                // The JSONObject constructor turns getAddress into a nested
                                // object. If that throws JSONException, the catch below leaves
                                // only firstName and lastName in the body, and because the body is
                                // then non-empty it is not rebuilt.
                                JSONObject address = new JSONObject(user.getAddress());
                                jSONrequest.put("address", address);
                                jSONrequest.put("zipcode", user.getZipcode());
                                // Here the flags go into the body as JSON booleans rather than
                                // strings.
                                jSONrequest.put("password_verified", user.isPassword_verified());
                                jSONrequest.put("pin", user.getPin());
                                jSONrequest.put("contactNumber", user.getContactNumber());
                                jSONrequest.put("email_verified", user.isEmail_verified());
                                jSONrequest.put("contactEmail", user.getContactEmail());
                                jSONrequest.put("accessId_value", user.getAccessId_value());
                                jSONrequest.put("mkid_create", user.isMkid_create());
                                // The password key carries the value of isPassword.
                                jSONrequest.put("password", user.isPassword());
                                jSONrequest.put("accessId_create", user.isAccessId_create());
                            } catch (JSONException e) {
                                HaloXCommonCore.yeslog.e("error in userRegistration:" + e.getMessage());
                            }
                        }

                        return jSONrequest.toString();
                    }

                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        headers.put("Content-Type", "application/json");
                        // deviceIMSI comes from getdeviceIMSI, and subscriberID is added as an
                        // extra header.
                        headers.put("deviceIMSI", user.getdeviceIMSI());
                        headers.put("subscriberID", user.getsubscriberID());
                        headers.put("Authorization", "Bearer " + user.getAccess_token());
                        headers.put("mobile", user.getContactNumber());
                        headers.put("userGUID", user.getUserGUID());
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(verifyUserRequest);
            }
        });
    }


    /**
     * PIN update where the status code alone decides the outcome: 201 calls onSuccess, and any
     * other code calls onFailed with that code. The body and error listeners only log.
     */
    public static void UpdatePinFNMK(final UpdatePinRequestBean updatePinRequestBean, final FNUpdatePinListener updatePinListener) {

        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                // This JsonRequest is built without HTTP_HTTPS_PROTOCOL.
                JsonRequest verifyUserRequest = new JsonRequest(EnvSelector.endPoint.Endpoint4UpdatelPin(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        // Logging only; the listener is driven by codeHandler.
                        HaloXCommonCore.yeslog.d("the response in UpdatePin>>>:" + s);

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        // Transport errors are logged and not forwarded to updatePinListener.
                        HaloXCommonCore.yeslog.e("the onErrorResponseA in UpdatePin>>>:" + yesHttpError.getMessage());

                    }
                }, HaloXCommonCore.yeslog) {
                    // The body is built once on the first JsonBodyBuilder call and cached.
                    JSONObject jsonObjectupdatePin = new JSONObject();
                    // A plain ResponseCodeHandler, not BaseResponseCodeHandler, so no allowedCode
                    // filtering applies.
                    private final ResponseCodeHandler codeHandler = new ResponseCodeHandler() {
                        @Override
                        public void onResponseCode(URLConnection conn, int responseCode) {
                            // Only 201 counts as success. For example, a 200 reply is passed to
                            // onFailed(200).
                            if (responseCode == 201) {
                                if (updatePinListener != null){
                                    HaloXCommonCore.yeslog.e("OnSuccess Called in Update Pin FNMK");
                                    updatePinListener.onSuccess();
                                }
                            } else{
                                if (updatePinListener != null) {
                                    HaloXCommonCore.yeslog.e("OnFailed Called in Update Pin FNMK");
                                    HaloXCommonCore.yeslog.e("The Response Code for Update Pin is : "+responseCode);
                                    updatePinListener.onFailed(responseCode);
                                }
                            }
                        }
                    };

                    @Override
                    public void getHeaders(Map<String, String> headers) {

                        headers.put("Authorization", "Bearer " + updatePinRequestBean.getAccess_token());
                    }

                    @Override
                    public String JsonBodyBuilder() {
                        if (jsonObjectupdatePin.length() == 0) {
                            try {
                                if (updatePinRequestBean.getPin() != null) {
                                    // Integer.valueOf turns the PIN into an Integer, so it goes
                                    // into the body as a JSON number; "4821" becomes 4821.
                                    jsonObjectupdatePin.put("pin", Integer.valueOf(updatePinRequestBean.getPin()));
                                }
                                // sub goes into the body here. UpdatePin sends it as a userGUID
                                // header instead.
                                if (updatePinRequestBean.getSub() != null) {
                                    jsonObjectupdatePin.put("sub", updatePinRequestBean.getSub());
                                }

                            } catch (JSONException e) {
                                HaloXCommonCore.yeslog.e(e.getMessage());
                            }
                        }
                        return jsonObjectupdatePin.toString();
                    }

                    @Override
                    public ResponseCodeHandler getCodeHandler() {
                        return codeHandler;
                    }
                };
                // Sent from inside the task.
                YesHttpEngine.getYesHttpEngine().send(verifyUserRequest);
            }
        });
    }

    /**
     * PIN update against Endpoint4UpdatePin. Success can come from a 200 status or from a body
     * whose status is SUCCESS, and transport errors or a missing endpoint give onFailed(300).
     */
    public static void UpdatePin(final UpdatePinRequestBean updatePinRequestBean, final FNUpdatePinListener updatePinListener) {

        HeavyTaskRunner.runTask(new Tasker(){
            @Override
            public void onTask() {
                // A null endpoint skips the request and reports onFailed(300) in the else branch.
                if(EnvSelector.endPoint.Endpoint4UpdatePin()!=null) {
                    JsonRequest verifyUserRequest = new JsonRequest(EnvSelector.endPoint.Endpoint4UpdatePin(), new TextBaseResponseListener() {

                        @Override
                        public void responseMe(String s) {
                            try {
                                JSONObject jobj = new JSONObject(s);
                                // A body without status, or that is not JSON, only logs; the
                                // outcome then rests on codeHandler.
                                if (jobj.has("status")) {
                                    HaloXCommonCore.yeslog.e("The response status is:"+ jobj.getString("status"));
                                    // The comparison is case-sensitive. updatePinListener is
                                    // called without a null check here.
                                    if (jobj.getString("status").equals("SUCCESS")) {
                                        updatePinListener.onSuccess();
                                    }
                                }
                            }catch (JSONException e){
                                HaloXCommonCore.yeslog.e("Response has JSON Exception"+ e);
                            }
                            HaloXCommonCore.yeslog.d("the response in UpdatePin>>>:" + s);

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(YesHttpError yesHttpError) {
                            HaloXCommonCore.yeslog.e("the onErrorResponseA in UpdatePin>>>:" + yesHttpError.getMessage());
                            // Every transport error is reported with the same value, 300, as a
                            // missing endpoint.
                            updatePinListener.onFailed(300);

                        }
                    }, HaloXCommonCore.yeslog) {
                        JSONObject jsonObjectupdatePin = new JSONObject();
                        private final ResponseCodeHandler codeHandler = new ResponseCodeHandler() {
                            @Override
                            public void onResponseCode(URLConnection conn, int responseCode) {
                                // Status 200 calls onSuccess on its own, separately from the body
                                // check in responseMe; any other code goes to onFailed with that
                                // code.
                                if (responseCode == 200) {
                                    if (updatePinListener != null){
                                        HaloXCommonCore.yeslog.e("OnSuccess Called in Update Pin FNMK");
                                        updatePinListener.onSuccess();
                                    }
                                } else{
                                    if (updatePinListener != null) {
                                        HaloXCommonCore.yeslog.e("OnFailed Called in Update Pin FNMK");
                                        HaloXCommonCore.yeslog.e("The Response Code for Update Pin is : "+responseCode);
                                        updatePinListener.onFailed(responseCode);
                                    }
                                }
                            }
                        };

                        @Override
                        public void getHeaders(Map<String, String> headers) {
                            // The user is identified by the userGUID header, taken from getSub,
                            // and the body carries only the PIN.
                            headers.put("Authorization", "Bearer " + updatePinRequestBean.getAccess_token());
                            headers.put("userGUID",updatePinRequestBean.getSub());
                            headers.put("Content-Type", "application/json");
                        }

                        @Override
                        public String JsonBodyBuilder() {
                            if (jsonObjectupdatePin.length() == 0) {
                                try {
                                    if (updatePinRequestBean.getPin() != null) {
                                        // Integer.valueOf turns the PIN into an Integer, so it is
                                        // sent as a JSON number, as in UpdatePinFNMK.
                                        jsonObjectupdatePin.put("pin", Integer.valueOf(updatePinRequestBean.getPin()));

                                    }

                                } catch (JSONException e) {
                                    HaloXCommonCore.yeslog.e(e.getMessage());
                                }
                            }
                            return jsonObjectupdatePin.toString();
                        }

                        @Override
                        public ResponseCodeHandler getCodeHandler() {
                            return codeHandler;
                        }
                    };
                    // Sent only when the endpoint check passed.
                    YesHttpEngine.getYesHttpEngine().send(verifyUserRequest);
                }else {
                    // updatePinListener is called without a null check on this path.
                    updatePinListener.onFailed(300);

                }
            }
        });
    }



    /**
     * Form POST to the identity-verification endpoint. A body that parses as JSON leads to
     * onResponse, and any parse or transport failure leads to onError.
     */
    public static void CredentialVerifiIdentity(final VerifiIdentityRequestBean verifiIdentityRequestBean, final VerifiIdentityListener verifiIdentityListener) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                //request for get identify//
                StringRequest atRequest = new StringRequest(HttpMethod.POST,
                        EnvSelector.endPoint.Endpoint4CredentialVerifiIdentity(),
                        new TextBaseResponseListener() {

                            @Override
                            public void responseMe(String s) {
                                HaloXCommonCore.yeslog.d("the response in CredentialVerifiIdentity>>>:" + s);
                                JSONObject jObject = null;
                                try {
                                    // A body that is not JSON is reported through onError with the
                                    // "error is:" prefix.
                                    jObject = new JSONObject(s);
                                } catch (JSONException e) {
                                    HaloXCommonCore.yeslog.e("the JSONException in CredentialVerifiIdentity>>>:" + e.getMessage());
                                    if (verifiIdentityListener != null) {
                                        verifiIdentityListener.onError(new VerifiIdentityError("error is:" + e.getMessage()));
                                    }

                                    return;
                                }
                                // A JSONException while reading code or message is reported with
                                // the "errorA is:" prefix.
                                try {
                                    if (jObject.has("code")) jObject.getString("code");
                                    if (jObject.has("message")) jObject.getString("message");

                                } catch (JSONException e) {
                                    HaloXCommonCore.yeslog.e("the JSONExceptionx in CredentialVerifiIdentity>>>:" + e.getMessage());
                                    if (verifiIdentityListener != null) {
                                        verifiIdentityListener.onError(new VerifiIdentityError("errorA is:" + e.getMessage()));
                                    }
                                    return;
                                }
                                // onResponse receives a VerifiIdentityResponse built with its
                                // no-argument constructor.
                                VerifiIdentityResponse verifiIdentityResponse = new VerifiIdentityResponse();
                                if (verifiIdentityListener != null) {
                                    verifiIdentityListener.onResponse(verifiIdentityResponse);
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.e("the onErrorResponseA in CredentialVerifiIdentity>>>:" + yesHttpError.getMessage());
                        if (verifiIdentityListener != null) {
                            // Transport errors use the "errorC is:" prefix, so the three failure
                            // sources can be told apart by text.
                            verifiIdentityListener.onError(new VerifiIdentityError("errorC is:" + yesHttpError.getMessage()));
                        }
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    @Override
                    public void getParams(Map<String, String> params) {
                        // The userid parameter comes from getUserid_ccid_GUID. Each of the four
                        // parameters is sent only when non-empty.
                        if (!SystemUtil.isTxtEmpty(verifiIdentityRequestBean.getUserid_ccid_GUID()))
                            params.put("userid", verifiIdentityRequestBean.getUserid_ccid_GUID());
                        if (!SystemUtil.isTxtEmpty(verifiIdentityRequestBean.getNotification_flow()))
                            params.put("notification_flow", verifiIdentityRequestBean.getNotification_flow());
                        if (!SystemUtil.isTxtEmpty(verifiIdentityRequestBean.getNotification_method()))
                            params.put("notification_method", verifiIdentityRequestBean.getNotification_method());
                        if (!SystemUtil.isTxtEmpty(verifiIdentityRequestBean.getNotification_value()))
                            params.put("notification_value", verifiIdentityRequestBean.getNotification_value());

                    }
                };
                YesHttpEngine.getYesHttpEngine().send(atRequest);
            }
        });

    }

    /**
     * POSTs {"clientID": ...} and expects either an errorMessageConfig array, reported through
     * onIDPsError, or an fnIDPConfig array that becomes a list of FN_IDPsItem.
     */
    public static void loadIDPs(final String clientID, final IDPsResponse iDPsResponse) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                JsonRequest request = new JsonRequest(EnvSelector.endPoint.Endpoint4loadFirstNet_IDPs(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        // The outer try catches any JSONException from the array reads below and
                        // reports it as a one-element error list.
                        try {

                            HaloXCommonCore.yeslog.d("the response in loadIDPs>>>:" + s);
                            JSONObject jSONResp = null;
                            try {
                                // An unparseable body is reported as a single MyError with a null
                                // code.
                                jSONResp = new JSONObject(s);
                            } catch (JSONException e) {
                                if (iDPsResponse != null) {
                                    MyError myError = new MyError(null, e.getMessage(), null);
                                    List<MyError> theErrors = new ArrayList<>();
                                    theErrors.add(myError);
                                    iDPsResponse.onIDPsError(theErrors);
                                }
                                return;

                            }


                            // If errorMessageConfig is present it wins, and fnIDPConfig is not
                            // read at all.
                            if (jSONResp.has("errorMessageConfig")) {
                                JSONArray jSONArray = jSONResp.getJSONArray("errorMessageConfig");
                                if (jSONArray != null) {
                                    List<MyError> myErrors = new ArrayList<>();
                                    HaloXCommonCore.yeslog.e("the IDPerrors is not null!");
                                    // An entry is kept only when it has both errorCode and
                                    // errorMessage. For example,
                                    // [{errorCode:"E1",errorMessage:"m"},{errorCode:"E2"}] yields
                                    // one MyError. onIDPsError is called even when the list ends
                                    // up empty.
                                    for (int i = 0, len = jSONArray.length(); i < len; i++) {
                                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                                        HaloXCommonCore.yeslog.e(" the errorItem-->" + jSONObject);
                                        if (jSONObject != null) {
                                            String code = null;
                                            String message = null;
                                            if (jSONObject.has("errorCode")) {
                                                code = jSONObject.getString("errorCode");
                                            }
                                            if (jSONObject.has("errorMessage")) {
                                                message = jSONObject.getString("errorMessage");
                                            }

                                            if (code != null && message != null) {
                                                MyError myError = new MyError(code, message, null);
                                                myErrors.add(myError);
                                            }
                                        }//end of if(jSONObject!=null)
                                    }//end of for loop

                                    if (iDPsResponse != null) {
                                        iDPsResponse.onIDPsError(myErrors);
                                    }
                                    return;
                                }
                            }

                            // getJSONArray throws when fnIDPConfig is missing, and the outer catch
                            // then reports the failure.
                            JSONArray theIDPconfigs = jSONResp.getJSONArray("fnIDPConfig");
                            if (theIDPconfigs == null) {
                                HaloXCommonCore.yeslog.e("the IDPconfigs is null,return!");
                                if (iDPsResponse != null) {
                                    iDPsResponse.onIDPsResponse(null);
                                }
                                return;
                            }
                            int len = theIDPconfigs.length();
                            List<FN_IDPsItem> IDPs = new ArrayList<>();
                            JSONObject idpConf = null;
                            // A non-object element makes getJSONObject throw, which also ends in
                            // the outer catch.
                            for (int i = 0; i < len; i++) {
                                idpConf = theIDPconfigs.getJSONObject(i);

                                HaloXCommonCore.yeslog.e(" the idpConf-->" + idpConf);

                                if (idpConf != null) {
                                    String idpDisplayName = null;
                                    String idpLoginURL = null;
                                    // Both fields are optional, so an FN_IDPsItem can hold a null
                                    // display name or a null login URL.
                                    try {
                                        if (idpConf.has("idpDisplayName"))
                                            idpDisplayName = idpConf.getString("idpDisplayName");
                                        if (idpConf.has("idpLoginUrl"))
                                            idpLoginURL = idpConf.getString("idpLoginUrl");
                                        HaloXCommonCore.yeslog.d("idpDisplayName>>:" + idpDisplayName + ",idpLoginURL:" + idpLoginURL + "<<<");
                                    } catch (JSONException e) {
                                        HaloXCommonCore.yeslog.e("the JSONExceptionx in loadIDPs>>>:" + e.getMessage());
                                        if (iDPsResponse != null) {
                                            // This path uses the two-argument MyError constructor,
                                            // while the parse-failure path above passes an
                                            // explicit null third argument.
                                            MyError myError = new MyError(null, e.getMessage());
                                            List<MyError> theErrors = new ArrayList<>();
                                            theErrors.add(myError);
                                            iDPsResponse.onIDPsError(theErrors);
                                        }
                                        return;
                                    }
                                    FN_IDPsItem fn_idPsItem = new FN_IDPsItem(idpDisplayName, idpLoginURL);
                                    IDPs.add(fn_idPsItem);
                                }
                            }
                            // The list keeps the order of fnIDPConfig and is empty when that array
                            // is empty.
                            if (iDPsResponse != null)
                                iDPsResponse.onIDPsResponse(IDPs);
                        } catch (JSONException e) {
                            if (iDPsResponse != null) {
                                MyError myError = new MyError(null, e.getMessage());
                                List<MyError> theErrors = new ArrayList<>();
                                theErrors.add(myError);
                                iDPsResponse.onIDPsError(theErrors);
                            }
                        }


                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.e("the onErrorResponseA in loadIDPs>>>:" + yesHttpError.getMessage());
                        if (iDPsResponse != null) {
                            // Transport errors become a one-element list with a null code.
                            MyError myError = new MyError(null, yesHttpError.getMessage());
                            List<MyError> theErrors = new ArrayList<>();
                            theErrors.add(myError);
                            iDPsResponse.onIDPsError(theErrors);
                        }

                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    JSONObject obj_tmp = new JSONObject();

                    @Override
                    public String JsonBodyBuilder() {
                        // The body is built once and cached. A JSONException during the build is
                        // sent to onIDPsError, but the request still goes out with whatever the
                        // body then holds.
                        if (obj_tmp.length() == 0) {
                            try {
                                obj_tmp.put("clientID", clientID);

                            } catch (JSONException e) {
                                if (iDPsResponse != null) {
                                    MyError myError = new MyError(null, e.getMessage());
                                    List<MyError> theErrors = new ArrayList<>();
                                    theErrors.add(myError);
                                    iDPsResponse.onIDPsError(theErrors);
                                }
                            }
                        }
                        return obj_tmp.toString();
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(request);

            }
        });
    }

    /**
     * Fire-and-forget logout: a POST with only the bearer header. The reply and any error are only
     * logged.
     */
    public static void Logout(final String access_token) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                StringRequest logoutReq = new StringRequest(HttpMethod.POST,
                        EnvSelector.endPoint.Endpoint4LogOut(),
                        new TextBaseResponseListener() {

                            @Override
                            public void responseMe(String s) {
                                HaloXCommonCore.yeslog.d("the response in Logout>>>:" + s);
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.e("the onErrorResponseA in Logout>>>:" + yesHttpError.getMessage());
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        // The token is sent as a bearer header and no form parameters are set.
                        headers.put("Authorization", "Bearer " + access_token);
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(logoutReq);
            }
        });
    }

    /**
     * @param refreshToken
     * @param client_id
     * @param client_secret
     * @param accessTokenResponse
     */
    public static void AccessTokenByRefreshToken(final Context context, final String refreshToken, final String client_id, final String client_secret, final AccessTokenResponse accessTokenResponse) {
        // Form POST with the refresh_token grant. It follows the same ObjectResponse pattern as
        // loadAccessToken, and its handlers are tagged as refresh-token actions.
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                //request for get access token//
                StringRequest atRequest = new StringRequest(HttpMethod.POST,
                        EnvSelector.endPoint.Endpoint4loadAccessTokenByRefreshToken(),
                        new ObjectResponse(
                                new UniversalCallBack<AuthsvcResponse, Object>() {
                                    @Override
                                    public void onSuccess(AuthsvcResponse authsvcResponse) {
                                        if (accessTokenResponse != null) {
                                            // The handlers run before onTokenSuccess and are
                                            // tagged ActionFrom.ByRefreshToken. Both are skipped
                                            // when accessTokenResponse is null.
                                            AuthsvcResponseHandlerHolder.runAuthsvcResponseHandlers(context, authsvcResponse, AuthsvcResponseHandlerHolder.ActionFrom.ByRefreshToken);
                                            accessTokenResponse.onTokenSuccess(authsvcResponse);
                                        }

                                    }

                                    @Override
                                    public void OnFailed(Object extra) {
                                        // Failure objects are cast to MyError, as in the other
                                        // token calls.
                                        if (accessTokenResponse != null)
                                            accessTokenResponse.onTokenFailed((MyError) extra);
                                    }
                                }
                        ) {
                            @Override
                            public Class getOnSuccessInstance() {
                                return AuthsvcResponse.class;
                            }

                            @Override
                            public Class getOnFailedInstance() {
                                return DefaultFailObject.class;
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {

                        HaloXCommonCore.yeslog.d("AccessTokenByRefreshToken:" + yesHttpError.getMessage());
                        // Transport errors use the code AccessTokenByRefreshTokenError.
                        if (accessTokenResponse != null)
                            accessTokenResponse.onTokenFailed(new MyError("AccessTokenByRefreshTokenError", yesHttpError.getMessage(), null));
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    @Override
                    public void getParams(Map<String, String> params) {
                        // grant_type is fixed. refresh_token, client_id and client_secret are each
                        // sent only when non-empty.
                        params.put("grant_type", "refresh_token");
                        if (!SystemUtil.isTxtEmpty(refreshToken))
                            params.put("refresh_token", refreshToken);
                        if (!SystemUtil.isTxtEmpty(client_id)) params.put("client_id", client_id);
                        if (!SystemUtil.isTxtEmpty(client_secret))
                            params.put("client_secret", client_secret);


                    }
                };
                YesHttpEngine.getYesHttpEngine().send(atRequest);
            }
        });
    }

    /**
     * Password change with no listener: the reply and errors are only logged, so the caller gets
     * no result.
     */
    public static void ChangePasswordMKHaloE(final ChangePwdMKHaloE changePwdMKHaloE) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                JsonRequest ChangePasswordMKHaloEReq = new JsonRequest(EnvSelector.endPoint.Endpoint4ChangePasswordMKHaloE(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        HaloXCommonCore.yeslog.d("ChangePasswordMKHaloE.responseMe:" + s);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.d("ChangePasswordMKHaloE.onErrorResponse:" + yesHttpError.getMessage());
                    }

                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    final JSONObject jObject = new JSONObject();

                    @Override
                    public String JsonBodyBuilder() {
                        if (jObject.length() == 0) {
                            try {
                                // The new password goes in password, and the current one is sent
                                // as authCredential together with its credentialType.
                                jObject.put("uid", changePwdMKHaloE.getUid());
                                jObject.put("password", changePwdMKHaloE.getNewPassword());
                                jObject.put("authCredential", changePwdMKHaloE.getCurrentPassword());
                                jObject.put("credentialType", changePwdMKHaloE.getCredentialType());
                            } catch (JSONException e) {
                                HaloXCommonCore.yeslog.e("ChangePasswordMKHaloE error1:" + e.getMessage());
                            }
                        }
                        return jObject.toString();
                    }

                };
                YesHttpEngine.getYesHttpEngine().send(ChangePasswordMKHaloEReq);
            }
        });

    }

    /**
     * Sends the OTP request for a forgotten password. onSuccess can be reached from any body
     * delivered to responseMe and from a 201 status in codeHandler.
     */
    public static void sendFNOTP(final SendOTPBean sendOTP_fnMK, final FNOTPListener fnotpListener) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                JsonRequest sendFNOTPRequest = new JsonRequest(EnvSelector.endPoint.Endpoint4FNForgotPwdSendVerifyOTP(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        HaloXCommonCore.yeslog.d("responseMe in sendFNOTP :" + s);
                        // Any body reaching responseMe counts as success; its content is not
                        // checked.
                        if (fnotpListener != null) {
                            fnotpListener.onSuccess();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.d("sendFNOTP:" + yesHttpError.getMessage());
                        JSONObject theerr = null;
                        try {
                            // The error message is parsed as JSON and wrapped in
                            // FNForgotPwdErrorResponseBean. Text that is not JSON gives a bean
                            // with status FAILED and the parse message.
                            theerr = new JSONObject(yesHttpError.getMessage());
                        } catch (JSONException e) {
                            HaloXCommonCore.logProvider.e(getClass().getSimpleName(), "JSONException:" + e.getMessage());
                            if (fnotpListener != null) {
                                fnotpListener.onFailed(new FNForgotPwdErrorResponseBean("FAILED", null, e.getMessage(), null));
                            }
                            return;
                        }
                        if (fnotpListener != null) {
                            fnotpListener.onFailed(new FNForgotPwdErrorResponseBean(theerr));
                        }

                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    private final ResponseCodeHandler codeHandler = new ResponseCodeHandler() {
                        @Override
                        public void onResponseCode(URLConnection conn, int responseCode) {
                            HaloXCommonCore.yeslog.d("the http status code of FNsendFNOTP :" + responseCode);
                            // Only 201 triggers a callback here; every other code is left to the
                            // body and error listeners.
                            switch (responseCode) {
                                case 201:
                                    if (fnotpListener != null) {
                                        fnotpListener.onSuccess();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    };
                    JSONObject data = new JSONObject();

                    @Override
                    public ResponseCodeHandler getCodeHandler() {
                        return codeHandler;
                    }

                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        headers.put("Content-Type", "application/json");
                    }

                    @Override
                    public String  JsonBodyBuilder(){
                        if (data.length() == 0) {
                            try {
                                // The body is {"userid": ...}, built once and cached.
                                data.put("userid", sendOTP_fnMK.getUserid());
                            } catch (JSONException e) {
                                HaloXCommonCore.yeslog.d("sendFNOTP error:" + e.getMessage());
                            }
                        }
                        return data.toString();
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(sendFNOTPRequest);
            }
        });


    }

    /**
     * Second step of the forgotten-password flow: sends userid, the token and the new password.
     * Success and failure are routed the same way as in sendFNOTP.
     */
    public static void ForgetPwdFNApplyChange(final ForgotPasswordBean forgotPassword_fnMK, final ForgotPasswordListener forgotPasswordListener) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                JsonRequest ForgetPwdFNApplyChangeRequest = new JsonRequest(EnvSelector.endPoint.Endpoint4FNForgotPwdApplyChange(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        HaloXCommonCore.yeslog.d("responseMe in ForgetPwdFNApplyChange :" + s);
                        // Any delivered body calls onSuccess.
                        if (forgotPasswordListener != null) forgotPasswordListener.onSuccess();

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.d("onErrorResponse in ForgetPwdFNApplyChange:" + yesHttpError.getMessage());

                        JSONObject theerr = null;
                        try {
                            // Error text that is JSON goes into FNForgotPwdErrorResponseBean;
                            // anything else gives a FAILED bean.
                            theerr = new JSONObject(yesHttpError.getMessage());
                        } catch (JSONException e) {
                            HaloXCommonCore.logProvider.e(getClass().getSimpleName(), "JSONException:" + e.getMessage());
                            if (forgotPasswordListener != null) {
                                forgotPasswordListener.onFailed(new FNForgotPwdErrorResponseBean("FAILED", null, e.getMessage(), null));
                            }
                            return;
                        }
                        if (forgotPasswordListener != null) {
                            forgotPasswordListener.onFailed(new FNForgotPwdErrorResponseBean(theerr));
                        }

                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    private final ResponseCodeHandler codeHandler = new ResponseCodeHandler() {
                        @Override
                        public void onResponseCode(URLConnection conn, int responseCode) {
                            HaloXCommonCore.yeslog.d("the http status code of ForgetPwdFNApplyChange :" + responseCode);
                            switch (responseCode) {
                                // Status 201 also calls onSuccess; other codes do nothing here.
                                case 201:
                                    if (forgotPasswordListener != null) {
                                        forgotPasswordListener.onSuccess();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    };
                    JSONObject data = new JSONObject();

                    @Override
                    public ResponseCodeHandler getCodeHandler() {
                        return codeHandler;
                    }

                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        headers.put("Content-Type", "application/json");
                    }

                    @Override
                    public String JsonBodyBuilder()  {
                        if (data.length() == 0) {
                            try {
                                // userid, token and password are read from the bean once, when the
                                // cached body is first built.
                                data.put("userid", forgotPassword_fnMK.getUserid());
                                data.put("token", forgotPassword_fnMK.getToken());
                                data.put("password", forgotPassword_fnMK.getPassword());
                            } catch (JSONException e) {
                                HaloXCommonCore.yeslog.d("ForgetPwdFNApplyChange error:" + e.getMessage());
                            }
                        }
                        return data.toString();
                    }

                };

                YesHttpEngine.getYesHttpEngine().send(ForgetPwdFNApplyChangeRequest);
            }
        });

    }

    /**
     * Authenticated password change. It uses the bearer token and user headers, sends old and new
     * passwords in the body, and reports failures as FNChangePasswordErrorResponseBean.
     */
    public static void ChangePasswordFirstNet(final ChangePwdBean changePassword_fnMK, final FNChangePasswordListener fNChangePasswordListener) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                JsonRequest ChangePasswordFirstNetReq = new JsonRequest(EnvSelector.endPoint.Endpoint4ChangePassword(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        HaloXCommonCore.yeslog.d("responseMe in ChangePasswordFirstNet :" + s);
                        if (fNChangePasswordListener != null) {
                            // Any body delivered here counts as success.
                            fNChangePasswordListener.onSuccess();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.d("ChangePasswordFirstNet error:" + yesHttpError.getMessage());

                        JSONObject theerr = null;
                        try {
                            // JSON error text is wrapped in the error bean; non-JSON text gives a
                            // FAILED bean with the parse message.
                            theerr = new JSONObject(yesHttpError.getMessage());
                        } catch (JSONException e) {
                            HaloXCommonCore.logProvider.e(getClass().getSimpleName(), "JSONException:" + e.getMessage());
                            if (fNChangePasswordListener != null) {
                                fNChangePasswordListener.onFailed(new FNChangePasswordErrorResponseBean("FAILED", null, e.getMessage(), null));
                            }
                            return;
                        }
                        if (fNChangePasswordListener != null) {
                            fNChangePasswordListener.onFailed(new FNChangePasswordErrorResponseBean(theerr));
                        }

                    }
                }, HaloXCommonCore.yeslog
                ) {
                    private final ResponseCodeHandler codeHandler = new ResponseCodeHandler() {
                        @Override
                        public void onResponseCode(URLConnection conn, int responseCode) {
                            HaloXCommonCore.yeslog.d("the http status code of ChangePasswordFirstNet :" + responseCode);
                            switch (responseCode) {
                                // A 201 status also calls onSuccess.
                                case 201:
                                    if (fNChangePasswordListener != null) {
                                        fNChangePasswordListener.onSuccess();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    };
                    JSONObject data = new JSONObject();

                    @Override
                    public ResponseCodeHandler getCodeHandler() {
                        return codeHandler;
                    }

                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        // Both userGroup and userGroups carry the same value from getUserGroup.
                        headers.put("Authorization", "Bearer " + changePassword_fnMK.getAccessToken());
                        headers.put("userGuid", changePassword_fnMK.getUserGuid());
                        headers.put("userGroup", changePassword_fnMK.getUserGroup());
                        headers.put("userGroups", changePassword_fnMK.getUserGroup());
                    }

                    @Override
                    public String JsonBodyBuilder()  {
                        if (data.length() == 0) {
                            try {
                                // The body holds newPassword and oldPassword and is built only
                                // once.
                                data.put("newPassword", changePassword_fnMK.getNewPassword());
                                data.put("oldPassword", changePassword_fnMK.getOldPassword());
                            } catch (JSONException e) {
                                HaloXCommonCore.yeslog.d("ForgetPwdFNApplyChange error:" + e.getMessage());
                            }
                        }
                        return data.toString();
                    }
                };

                YesHttpEngine.getYesHttpEngine().send(ChangePasswordFirstNetReq);
            }
        });
    }

    /**
     * Token revocation with no listener; the reply is ignored and errors are only logged. The
     * token goes both into a bearer header and into the token parameter when non-empty.
     */
    public static void revokeAccessToken(final String theToken, final String client_id, final String client_secret) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                StringRequest atRequest = new StringRequest(HttpMethod.POST,
                        EnvSelector.endPoint.Endpoint4FirstNetRevokeAccessToken(),
                        new TextBaseResponseListener() {
                            @Override
                            public void responseMe(String s) {
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.d("error in revokeAccessToken:" + yesHttpError.getMessage());
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {

                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        headers.put("Content-Type", "application/x-www-form-urlencoded");
                        if (!SystemUtil.isTxtEmpty(theToken))
                            headers.put("Authorization", "Bearer " + theToken);
                    }

                    @Override
                    public void getParams(Map<String, String> params) {
                        // token_type_hint is always access_token. token, client_id and
                        // client_secret are each sent only when non-empty.
                        if (!SystemUtil.isTxtEmpty(theToken)) params.put("token", theToken);
                        if (!SystemUtil.isTxtEmpty(client_id)) params.put("client_id", client_id);
                        params.put("token_type_hint", "access_token");
                        if (!SystemUtil.isTxtEmpty(client_secret))
                            params.put("client_secret", client_secret);
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(atRequest);
            }
        });
    }

    /**
     * Revokes a refresh token at a different revoke endpoint from revokeAccessToken, with no
     * Authorization header, and ignores the reply.
     */
    public static void revokeRefreshToken(final String theToken, final String client_id, final String client_secret) {
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                StringRequest atRequest = new StringRequest(HttpMethod.POST,
                        EnvSelector.endPoint.Endpoint4FirstNetRevoke(),
                        new TextBaseResponseListener() {
                            @Override
                            public void responseMe(String s) {
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.d("error in revokeRefreshToken:" + yesHttpError.getMessage());
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {

                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        headers.put("Content-Type", "application/x-www-form-urlencoded");
                    }

                    @Override
                    public void getParams(Map<String, String> params) {
                        if (!SystemUtil.isTxtEmpty(theToken)) params.put("token", theToken);
                        if (!SystemUtil.isTxtEmpty(client_id)) params.put("client_id", client_id);
                        // token_type_hint is fixed to refresh_token; the other fields are sent
                        // only when non-empty.
                        params.put("token_type_hint", "refresh_token");
                        if (!SystemUtil.isTxtEmpty(client_secret))
                            params.put("client_secret", client_secret);
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(atRequest);
            }
        });
    }

    /**
     * @param context
     * @param userid
     * @param company_id
     */
    public static void loadRequestToken(final Context context, final String userid, final String company_id, final String verification_attributes, final RequestTokenListener listener) {
        // JSON POST to the request-token endpoint. The reply and errors are only logged here.
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                JsonRequest atRequest = new JsonRequest(EnvSelector.endPoint.Endpoint4RequestToken(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        HaloXCommonCore.yeslog.d("msg in loadRequestToken:" + s);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.d("error in loadRequestToken:" + yesHttpError.getMessage());
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    private final JSONObject obj_tmp = new JSONObject();

                    @Override
                    public String JsonBodyBuilder() {
                        if (obj_tmp.length() == 0) {
                            try {
                                obj_tmp.put("userid", userid);
                                obj_tmp.put("company_id", company_id);
                                // The attribute is wrapped into a string that looks like a
                                // one-element array, not a JSONArray. For example,
                                // verification_attributes "email" is stored as the string
                                // ["email"] and serialised as "[\"email\"]".
                                obj_tmp.put("verification_attributes", "[\"" + verification_attributes + "\"]");
                                obj_tmp.put("notification_method", NotificationMethod.list);
                                // notification_flow is a fixed value and does not depend on the
                                // arguments.
                                obj_tmp.put("notification_flow", "mkfpwd");

                            } catch (JSONException e) {
                                HaloXCommonCore.yeslog.e("loadRequestToken===<:" + e.getMessage());
                            }
                        }
                        return obj_tmp.toString();
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(atRequest);
            }
        });
    }

    /**
     * doing generate the TOTP
     *
     * @param context
     * @param requestListener
     */
    public static void generateTotp(final Context context, final TotpBean otpbean, final TotpListener requestListener) {

        // No network call: TOTPHelper.generateOTP computes the code from otpbean inside the task.
        // requestListener is called without a null check, so it must be non-null.
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                try {
                    // Only NoSuchAlgorithmException and InvalidKeyException are caught; each is
                    // passed to onFailure as the exception itself.
                    String generateOTP = TOTPHelper.generateOTP(otpbean);
                    requestListener.onSuccess(generateOTP);
                } catch (NoSuchAlgorithmException e) {
                    HaloXCommonCore.yeslog.e("NoSuchAlgorithmException:===<" + e.getMessage());
                    requestListener.onFailure(e);

                } catch (InvalidKeyException e) {
                    HaloXCommonCore.yeslog.e("InvalidKeyException:===<" + e.getMessage());
                    requestListener.onFailure(e);
                }
            }
        });
    }

    /**
     * Requests creation of a secret key for a user and device, and returns the key and its URL as
     * a SecretKeyResponseBean.
     */
    public static void getClientSecret(final Context context, final SecretKeyBean secretKeyBean, final SecretKeyListener responseListener) {

        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                JsonRequest request = new JsonRequest(EnvSelector.endPoint.EndPoint4SecretKey(), new TextBaseResponseListener() {

                    @Override
                    public void responseMe(String s) {
                        // the response carries the secret key, so its body is not logged
                        HaloXCommonCore.yeslog.d(">>> response of getClientSecret received");
                        try {

                            JSONObject jsonResponse = new JSONObject(s);
                            // When secretKey is present, secretKeyUrl is also required; if it is
                            // missing, getString throws and the catch sends error.toString() to
                            // onFailure.
                            if(jsonResponse.has("secretKey")){
                                String secretKey = jsonResponse.getString("secretKey");
                                String secretKeyUrl = jsonResponse.getString("secretKeyUrl");
                                SecretKeyResponseBean secretKeyResponseBean = new SecretKeyResponseBean(secretKeyUrl, secretKey);
                                responseListener.onSuccess(secretKeyResponseBean);
                            }
                            else if (jsonResponse.has("requestError")){
                                responseListener.onFailure(s);
                            }
                        }catch (JSONException error){
                            responseListener.onFailure(error.toString());
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(YesHttpError yesHttpError) {
                        HaloXCommonCore.yeslog.d(">>> error in getClientSecret: " + yesHttpError.getMessage());
                        // Transport failures pass yesHttpError.toString() to onFailure, while the
                        // log shows getMessage().
                        responseListener.onFailure(yesHttpError.toString());
                    }
                }, HaloXCommonCore.yeslog, HTTP_HTTPS_PROTOCOL
                ) {
                    private final JSONObject obj_tmp = new JSONObject();

                    @Override
                    public void getHeaders(Map<String, String> headers) {
                        headers.put("Content-Type", "application/json");
                        // The token is sent with a lowercase bearer prefix, along with the
                        // userGUID header.
                        headers.put("Authorization","bearer " + secretKeyBean.getAccess_token());
                        headers.put("userGUID", secretKeyBean.getUserID());
                    }

                    @Override
                    public String JsonBodyBuilder() {
                        if (obj_tmp.length() == 0) {
                            try {
                                // username and otpDevice are sent only when non-empty; actionType
                                // is always create.
                                if (!SystemUtil.isTxtEmpty(secretKeyBean.getUserID()))
                                    obj_tmp.put("username", secretKeyBean.getUserID());
                                if (!SystemUtil.isTxtEmpty(secretKeyBean.getDevice_id()))
                                    obj_tmp.put("otpDevice", secretKeyBean.getDevice_id());
                                obj_tmp.put("actionType", "create");
                            } catch (JSONException e) {
                                HaloXCommonCore.yeslog.e("loadRequestToken===<:" + e.getMessage());
                            }
                        }
                        return obj_tmp.toString();
                    }
                };
                YesHttpEngine.getYesHttpEngine().send(request);
            }
        });
    }

    public static void doUniversalEventLogging(final Context context, final String loggingEvent, final Map<String, String> moreLogInfor){
    }

}
