/*
 * Provides one process-wide OAuthContext. A static factory validates an XConfig, builds the
 * instance under double-checked locking and returns that same object until destroyOAuthContext
 * clears it. Most operations first switch on the inherited mProjectId, reject unsupported projects
 * with IllegalArgumentException, fill in request defaults, and then forward to static HttpProvider
 * calls, EapAkaTokenManager or BaseAuthsvcLogic subclasses whose LoadParameters adds request
 * fields. Results arrive through the listener or response object passed in, except for the support
 * checks and the accessors. The context, the app information and the push listener are held in
 * static fields.
 */
package com.att.halox.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.beans.APIVersion;
import com.att.halox.common.beans.AaidPwdAuthsvcRequestBean;
import com.att.halox.common.beans.CertEapPasswordAuthBean;
import com.att.halox.common.beans.CertOAuthATforRTBean;
import com.att.halox.common.beans.CertOAuthInfoBean;
import com.att.halox.common.beans.CertPasswordAuthBean;
import com.att.halox.common.beans.ChangePwdBean;
import com.att.halox.common.beans.ChangePwdMKHaloE;
import com.att.halox.common.beans.ClientAppInforBean;
import com.att.halox.common.beans.DeviceAuthsvcRequestBean;
import com.att.halox.common.beans.DeviceType;
import com.att.halox.common.beans.ForgotPasswordBean;
import com.att.halox.common.beans.IDPsResponse;
import com.att.halox.common.beans.ProjectId;
import com.att.halox.common.beans.SecretKeyBean;
import com.att.halox.common.beans.SendOTPBean;
import com.att.halox.common.beans.TotpBean;
import com.att.halox.common.beans.UpdatePinRequestBean;
import com.att.halox.common.beans.UserRegistrationBean;
import com.att.halox.common.beans.UserRegistrationMKBean;
import com.att.halox.common.beans.VerifiIdentityRequestBean;
import com.att.halox.common.beans.XEnv;
import com.att.halox.common.beans.XID_PinAuthsvcRequestBean;
import com.att.halox.common.brv.MKFirebaseInstanceIDService;
import com.att.halox.common.brv.MKFirebaseMessagingService;
import com.att.halox.common.conf.API4HaloE;
import com.att.halox.common.conf.CCLanguage;
import com.att.halox.common.conf.EapAkaSIM;
import com.att.halox.common.conf.GlobalSessionListener;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.conf.RemoteTimeProvider;
import com.att.halox.common.conf.ResponseType;
import com.att.halox.common.conf.XConfig;
import com.att.halox.common.core.AuthsvcRequestListener;
import com.att.halox.common.core.EapAkaTokenListener;
import com.att.halox.common.core.FNChangePasswordListener;
import com.att.halox.common.core.FNOTPListener;
import com.att.halox.common.core.FNUpdatePinListener;
import com.att.halox.common.core.FireBaseNotificationListener;
import com.att.halox.common.core.FirstNetRevoker;
import com.att.halox.common.core.ForgotPasswordListener;
import com.att.halox.common.core.SecretKeyListener;
import com.att.halox.common.core.TotpListener;
import com.att.halox.common.core.UserRegistrationListener;
import com.att.halox.common.core.VerifiIdentityListener;
import com.att.halox.common.core.WebViewResponseListener;
import com.att.halox.common.core.XLogger;
import com.att.halox.common.oauth.AccessTokenResponse;
import com.att.halox.common.oauth.AuthorizeResponse;
import com.att.halox.common.oauth.OAuthContext;
import com.att.halox.common.oauth.UserInforResponse;
import com.att.halox.common.pluginBoss.RemoteConfigurations.HaloXRemoteConfig;
import com.att.halox.common.pluginBoss.brv.BrvAction;
import com.att.halox.common.pluginBoss.brv.ReceiveDeviceSessions;
import com.att.halox.common.rsa.HaloXRSA;
import com.att.halox.common.rsa.HaloXSecurityAgent;
import com.dorrira.OpenCarrierDetector.CarrierIDDetecter;
import com.dorrira.OpenCarrierDetector.MobileCarrierID;
import com.dalvarel.MyConveyor.core.Tasker;
import com.dalvarel.MyConveyor.util.HeavyTaskRunner;
import com.dalvarel.itool.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HaloXCommonPlatform extends HaloXCommonCore implements OAuthContext {

    /**
     * The one shared context. It is volatile so that the unsynchronized first null check in
     * getOAuthContextInstance sees a fully published instance from another thread, and sees null
     * again after destroyOAuthContext.
     */
    private static volatile OAuthContext authContext = null;
    /**
     * Created once in the constructor and returned by getRemoteTimeProvider, whatever Context is
     * passed there.
     */
    private RemoteTimeProvider remoteTimeProvider;

    /**
     * The same revoker object serves for the life of this instance and is returned by
     * loadFN_Revoker. Both methods only forward their three arguments to the matching static
     * HttpProvider call, with no project or argument check.
     */
    private final FirstNetRevoker firstNetRevoker = new FirstNetRevoker() {

        @Override
        public void revokeAccessToken(String access_Token, String client_id, String client_secret) {
            HttpProvider.revokeAccessToken(access_Token, client_id, client_secret);
        }

        @Override
        public void revokeRefreshToken(String refresh_Token, String client_id, String client_secret) {
            HttpProvider.revokeRefreshToken(refresh_Token, client_id, client_secret);
        }
    };

    /**
     * Private, so instances come only from getOAuthContextInstance. The base class receives the
     * project, environment, logger and language, all taken from the same XConfig.
     */
    private HaloXCommonPlatform(Context context, ProjectId projectID, XEnv env,
                                XLogger ilogger, CCLanguage iCCLanguage, XConfig iConfig) {
        super(context, projectID, env, ilogger, iCCLanguage, iConfig);
        remoteTimeProvider = new HaloXTimeProvider();
    }

    /**
     * The XConfig checks run on every call, even when an instance already exists, so a null
     * config, project id or app information throws before the cached context is returned. Only the
     * first successful call builds the instance, stores the app information in the shared static
     * field and passes an APIVersion back through the config. Later calls with a different XConfig
     * get the first instance unchanged until destroyOAuthContext resets it.
     */
    public static OAuthContext getOAuthContextInstance(XConfig xConfig) {
        if (xConfig == null) {
            throw new IllegalArgumentException("xConfig is null!");
        }
        xConfig.ConfigContext();
        if (xConfig.ConfigProjectId() == null) {
            throw new IllegalArgumentException("xConfig.ConfigProjectId() is null!");
        }
        if (xConfig.appInformation() == null) {
            throw new IllegalArgumentException("xConfig.appInformation() is null!");
        }

        // Double-checked locking: the outer check skips the lock once the instance is built, and
        // the inner one stops two threads that both saw null from each creating an instance.
        if (authContext == null) {
            synchronized (HaloXCommonPlatform.class) {
                if (authContext == null) {
                    // The static app information is replaced only here, inside the lock, and only
                    // when a new instance is being built.
                    haloAppInfor = xConfig.appInformation();

                    authContext = new HaloXCommonPlatform(xConfig.ConfigContext(),
                            xConfig.ConfigProjectId(), xConfig.ConfigXEnv(),
                            xConfig.ConfigXLogger(),
                            xConfig.appInformation().getCurrentLanguage(), xConfig);

                    xConfig.RcvHaloXCommonAPIVersion(new APIVersion());
                }
            }
        }
        return authContext;
    }

    /**
     * Bad input is only logged. With an empty username or password or a null response object, no
     * request is made and no callback fires, so a caller waiting on accessTokenResponse hears
     * nothing. client_id and client_secret are not checked here and go straight to HttpProvider.
     * There is no project check, so any project can use this method.
     */
    @Override
    public void loadAccessTokenByIPW(String username, String password, String client_id,
                                     String client_secret, AccessTokenResponse accessTokenResponse) {
        if (SystemUtil.isTxtEmpty(username) || SystemUtil.isTxtEmpty(password) || accessTokenResponse == null) {
            LogUtils.e(HaloXCommonPlatform.this.getClass()
                            .getSimpleName(),
                    "userid or passwd or accessTokenResponse or accessTokenConfiguration is null " +
                            "in loadAccessTokenByIPW!");
        } else {
            HttpProvider.loadAccessTokenByIPW(username, password, client_id, client_secret,
                    accessTokenResponse);
        }
    }

    @Override
    public void loadAccessTokenByRefreshToken(Context context, String refresh_token,
                                              String client_id, String client_secret,
                                              AccessTokenResponse accessTokenResponse) {
        // Unlike the code and user-info paths, invalid arguments throw here. Every project needs a
        // non-empty refresh token, a non-empty client id and a response object; the secret is
        // checked per project below.
        if (SystemUtil.isTxtEmpty(refresh_token) || SystemUtil.isTxtEmpty(client_id)
                || accessTokenResponse == null) {
            throw new IllegalArgumentException("refreshToken, client_id, " +
                    "client_secret,or accessTokenResponse may null!");
        }

        // Switching on an enum field that is null throws NullPointerException before any case
        // runs, so an unset project id fails differently from an unsupported one. For example,
        // CCID with an empty secret throws, while MK_HALOFN or MK_HALOE with the same empty secret
        // proceed. Any other project throws.
        switch (mProjectId) {
            case CCID:
                if(SystemUtil.isTxtEmpty(client_secret)) {
                    throw new IllegalArgumentException("refreshToken, client_id, " +
                            "client_secret,or accessTokenResponse may null !");
                }
                break;
            case MK_HALOFN:
            case MK_HALOE:
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadAccessToken by refreshToken");
        }

        HttpProvider.AccessTokenByRefreshToken( context, refresh_token, client_id, client_secret, accessTokenResponse);
    }

    @Override
    public void loadAccessTokenByCode(Context context, String iAuthorizeCode, ClientAppInforBean appInforBean,
                                      AccessTokenResponse accessTokenResponse) {

        // The project is checked before the arguments, so an unsupported project throws even when
        // every argument is valid. Within a supported project, a null appInforBean or response
        // only logs and returns silently, while a null authorization code throws. An empty code is
        // not rejected here.
        switch (mProjectId) {
            case CCID:
            case MK_HALOFN:
            case MK_HALOE:
            case MK_HALOC:

                if (appInforBean == null) {
                    LogUtils.e(HaloXCommonPlatform.this.getClass()
                                    .getSimpleName(),
                            "appInforBean is null in loadAccessToken!");
                    return;
                }

                if (accessTokenResponse == null) {
                    LogUtils.e(HaloXCommonPlatform.this.getClass()
                                    .getSimpleName(),
                            "tokenResponse is null in loadAccessToken!");
                    return;
                }

                if (iAuthorizeCode == null){
                    throw new IllegalArgumentException("appInforBean.getCode() is null.");
                } else {
                    HttpProvider.loadAccessToken(context, iAuthorizeCode, appInforBean,  accessTokenResponse);
                }

                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadAccessTokenByCode");
        }
    }

    @Override
    public void loadAuthorizationCode(String access_token, ClientAppInforBean clientConfiguration,
                                      AuthorizeResponse authorizeResponse) {

        // Only CCID is accepted. A missing token, response or configuration is logged and ignored,
        // with no callback.
        switch (mProjectId) {
            case CCID:
                if (SystemUtil.isTxtEmpty(access_token) || authorizeResponse == null
                        || clientConfiguration == null) {

                    LogUtils.e(HaloXCommonPlatform.this.getClass()
                                    .getSimpleName(),
                            "access_token or authorizeResponse or clientConfiguration is null " +
                                    "in loadAuthorizationCodeByAccessToken!");
                    return;
                }
                // Overwrites whatever response types the caller set on its own bean, so after this
                // call the passed ClientAppInforBean asks for the code response type only.
                clientConfiguration.setResponse_type(new ResponseType[]{ResponseType.ResponseType_CODE});
                HttpProvider.loadAuthorizationCode(access_token, authorizeResponse,clientConfiguration);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadAuthorizationCodeByAccessToken");
        }
    }

    @Override
    public void loadUserInfor(String access_token, UserInforResponse userInforResponse) {
        // CCID and MK_HALOFN only. The token is tested for null, not for emptiness, so an empty
        // string still reaches HttpProvider.
        switch (mProjectId) {
            case CCID:
            case MK_HALOFN:
                if (access_token == null) {
                    LogUtils.e(HaloXCommonPlatform.this.getClass()
                                    .getSimpleName(),
                            "accessToken is null in loadUserInfor!");
                    return;
                }
                if (userInforResponse == null) {
                    LogUtils.e(HaloXCommonPlatform.this.getClass()
                                    .getSimpleName(),
                            "userInforResponse is null in loadUserInfor!");
                    return;
                }

                HttpProvider.loadUserInfor(access_token, userInforResponse);

                break;

            default:
                throw new IllegalArgumentException("invalid ProjectId in loadUserInfor");
        }
    }

    @Override
    public boolean isCarrierSupport(Context context, String subscriberId) {

        // The first six characters of subscriberId are the lookup key, so a shorter or empty id
        // returns false before any lookup. For example, "1234567890" is looked up as "123456".
        if (SystemUtil.isTxtEmpty(subscriberId) || subscriberId.length() < 6) {
            return false;
        }

        // The context must be non-null but is otherwise unused in this method.
        if (context == null) {
            return false;
        }

        // For CCID, any carrier the detector recognizes counts as supported. Every other project
        // accepts only MobileCarrierID.US_ATT, so a recognized but different carrier returns false
        // there.
        if (ProjectId.CCID.equals(mProjectId)) {
            MobileCarrierID carrierID = new CarrierIDDetecter().DetectMyCarrierID(subscriberId.substring(0, 6));
            return carrierID != null;
        } else {
            MobileCarrierID carrierID = new CarrierIDDetecter().DetectMyCarrierID(subscriberId.substring(0, 6));
            return MobileCarrierID.US_ATT.equals(carrierID);
        }
    }

    @Override
    public boolean isDeviceSupport(Context context, String phoneModel) {
        DeviceType deviceType;
        // A null context throws here, unlike isCarrierSupport, which returns false for it.
        if (context == null) {
            throw new IllegalArgumentException("context is null in isDeviceSupport!");
        }
        deviceType = DeviceType.getDeviceType(context);
        // CCID accepts mobile phones only and never looks at phoneModel. MK_HALOFN accepts phones
        // and tablets but leaves the final answer to HaloXUtils.isFNDevice with the given model.
        // Every other project and device type falls out of the switch to false.
        switch (mProjectId) {
            case CCID:

                if (DeviceType.MOBILE.equals(deviceType)) {
                    return true;
                }
                break;
            case MK_HALOFN:
                if (DeviceType.MOBILE.equals(deviceType)
                        || DeviceType.TABLET.equals(deviceType)) {
                    return HaloXUtils.isFNDevice(context, phoneModel);
                }

                break;
            default:
        }

        return false;
    }

    @Override
    public void EapAkaDeviceAuthentication(Context context,
                                           final DeviceAuthsvcRequestBean DeviceAuthsvcRequestBean,
                                           AuthsvcRequestListener authsvcRequestListener) {

        // A policy id already on the bean is kept; only a null one gets a project default. The
        // bean is dereferenced without a null check, so a null bean throws NullPointerException.
        switch (mProjectId) {
            // No break: MK_HALOFN falls through into the CCID case, whose check then finds the
            // policy already set, so both projects end with the same default.
            case MK_HALOFN:
                if (DeviceAuthsvcRequestBean.getPolicyId() == null) {
                    DeviceAuthsvcRequestBean
                            .setPolicyId("urn:ibm:security:authentication:asf:EAPAuth");
                }
            case CCID:
                if (DeviceAuthsvcRequestBean.getPolicyId() == null) {
                    DeviceAuthsvcRequestBean
                            .setPolicyId("urn:ibm:security:authentication:asf:EAPAuth");
                }
                break;

            // MK_HALOE gets a different default policy from the two cases above.
            case MK_HALOE:
                if (DeviceAuthsvcRequestBean.getPolicyId() == null) {
                    DeviceAuthsvcRequestBean
                            .setPolicyId("urn:ibm:security:authentication:asf:eapPassAuth");
                }
                break;

            default:
                throw new IllegalArgumentException("invalid ProjectId in DeviceAuthentication");
        }

        // The request bean and listener go to runSvcLogic under LOGIC_PART.DeviceAuthentication;
        // this subclass adds only one fixed extra parameter. A JSONException from put is logged
        // and does not propagate out of LoadParameters.
        BaseAuthsvcLogic deviceAuth = new BaseAuthsvcLogic() {
            @Override
            public void LoadParameters(JSONObject params) {

                try {
                    params.put("testParameter", "testParameter");
                } catch (JSONException e) {
                    LogUtils.e("HaloXcommonPlatform",
                            "JSONException in DeviceAuthentication :" + e.getMessage());
                }
            }
        };

        deviceAuth.runSvcLogic(context, LOGIC_PART.DeviceAuthentication,
                DeviceAuthsvcRequestBean, authsvcRequestListener);
    }

    @Override
    public void XID_PassWordAuthentication(Context context,
                                           final AaidPwdAuthsvcRequestBean aaidPwAuthNAuthsvcRequestBean,
                                           final AuthsvcRequestListener authsvcRequestListener) {

        // When the bean has no policy, the default depends on the project: CCID and MK_HALOC get
        // the password policy, and MK_HALOFN and MK_HALOE get the EAP password policy.
        switch (mProjectId) {
            case CCID:
                if (aaidPwAuthNAuthsvcRequestBean.getPolicyId() == null) {
                    aaidPwAuthNAuthsvcRequestBean.setPolicyId("urn:ibm:security:authentication:asf:passAuth");
                }
                break;
            case MK_HALOFN:
                if (aaidPwAuthNAuthsvcRequestBean.getPolicyId() == null) {
                    aaidPwAuthNAuthsvcRequestBean.setPolicyId("urn:ibm:security:authentication:asf:eapPassAuth");
                }
                break;
            // No break: MK_HALOE falls through to the MK_HALOC check, which is skipped because the
            // policy was just set, so MK_HALOE keeps its own default.
            case MK_HALOE:
                if (aaidPwAuthNAuthsvcRequestBean.getPolicyId() == null) {
                    aaidPwAuthNAuthsvcRequestBean.setPolicyId("urn:ibm:security:authentication:asf:eapPassAuth");
                }
            case MK_HALOC:
                if (aaidPwAuthNAuthsvcRequestBean.getPolicyId() == null) {
                    aaidPwAuthNAuthsvcRequestBean.setPolicyId("urn:ibm:security:authentication:asf:passAuth");
                }
                break;

            default:
                throw new IllegalArgumentException("invalid ProjectId in AAIDPassWDAuthentication");
        }

        // Set unconditionally after the switch, replacing any response mode the caller chose. It
        // is not reached for an unsupported project, because the default case throws first.
        aaidPwAuthNAuthsvcRequestBean.setResponse_mode("fragment");

        BaseAuthsvcLogic baseAuthsvcLogic = new BaseAuthsvcLogic() {

            // Adds the user id and password from the bean to the request JSON; these are the only
            // fields this logic adds to the base request. A JSONException is logged and not
            // rethrown.
            @Override
            public void LoadParameters(JSONObject params) {
                try {
                    params.put("userID",
                            aaidPwAuthNAuthsvcRequestBean.getUserID());
                    params.put("password",
                            aaidPwAuthNAuthsvcRequestBean.getPassword());
                } catch (JSONException e) {
                    LogUtils.e("JSONException", e.getMessage());
                }
            }
        };

        baseAuthsvcLogic.runSvcLogic(context, LOGIC_PART.AAIDPassWDAuthentication,
                aaidPwAuthNAuthsvcRequestBean, authsvcRequestListener);
    }

    @Override
    public void XID_PinAuthentication(Context context,
                                      final XID_PinAuthsvcRequestBean xidPinAuthsvcRequestBean,
                                      AuthsvcRequestListener authsvcRequestListener) {

        // Follows the same default-policy pattern as the password flow, but MK_HALOC is not
        // accepted here and throws. Each case ends with a break.
        switch (mProjectId) {
            case CCID:
                if (xidPinAuthsvcRequestBean.getPolicyId() == null) {
                    xidPinAuthsvcRequestBean.setPolicyId("urn:ibm:security:authentication:asf:passAuth");
                }
                break;
            case MK_HALOFN:
                if (xidPinAuthsvcRequestBean.getPolicyId() == null) {
                    xidPinAuthsvcRequestBean.setPolicyId("urn:ibm:security:authentication:asf:eapPassAuth");
                }
                break;
            case MK_HALOE:
                if (xidPinAuthsvcRequestBean.getPolicyId() == null) {
                    xidPinAuthsvcRequestBean.setPolicyId("urn:ibm:security:authentication:asf:eapPassAuth");
                }
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in xIDPinAuthentication");
        }

        // Forced to "fragment" for every accepted project, as in the password flow.
        xidPinAuthsvcRequestBean.setResponse_mode("fragment");
        BaseAuthsvcLogic AAIDPinAuthentication = new BaseAuthsvcLogic() {

            // Sends the user id, and the PIN under the key "mkPIN". A JSONException is only
            // logged.
            @Override
            public void LoadParameters(JSONObject params) {
                try {

                    params.put("userID",
                            xidPinAuthsvcRequestBean.getUserID());

                    params.put("mkPIN",
                            xidPinAuthsvcRequestBean.getMkPIN());
                } catch (JSONException e) {
                    LogUtils.e("JSONException in XIDPinAuthentication", e.getMessage());
                }
            }
        };

        AAIDPinAuthentication.runSvcLogic(context, LOGIC_PART.XID_PinAuthentication,
                xidPinAuthsvcRequestBean, authsvcRequestListener);
    }

    @Override
    public void UserRegistration(UserRegistrationBean userRegistrationBean,
                                 UserRegistrationListener userRegistrationListener) {

        // Checking for null first turns an unset project into the same IllegalArgumentException as
        // an unsupported one, instead of the NullPointerException the switch would throw. Only
        // MK_HALOFN and MK_HALOE register; the bean and listener are passed on unchecked.
        if (mProjectId == null){
            throw new IllegalArgumentException("invalid ProjectId in UserRegistration");
        }

        switch (mProjectId) {
            case MK_HALOFN:
            case MK_HALOE:

                HttpProvider.userRegistration(userRegistrationBean,
                        userRegistrationListener);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in UserRegistration");
        }
    }

    @Override
    public void UserRegistrationMKE(UserRegistrationMKBean userRegistrationMK,
                                    UserRegistrationListener userRegistrationListener) {

        // Same null guard and project rule as UserRegistration, but the MK bean goes to a separate
        // HttpProvider call.
        if (mProjectId == null){
            throw new IllegalArgumentException("invalid ProjectId in UserRegistrationMKE");
        }

        switch (mProjectId) {
            case MK_HALOFN:
            case MK_HALOE:

                HttpProvider.userRegistrationMKE(userRegistrationMK,
                        userRegistrationListener);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in UserRegistrationMKE");
        }
    }


    @Override
    public void UpdatePinFirstNetMK(UpdatePinRequestBean updatePinRequestBean,
                                    FNUpdatePinListener fnupdatePinListener) {
        // Calling equals on the constant tolerates a null mProjectId, which fails the check and
        // throws IllegalArgumentException. The project is checked before the bean, so on a wrong
        // project that exception wins even when the bean is null. The listener is not checked.
        if (!ProjectId.MK_HALOFN.equals(mProjectId)) {
            throw new IllegalArgumentException("invalid ProjectId in UpdatePinFirstNetMK");
        }
        if (updatePinRequestBean == null){
            throw new IllegalArgumentException("UpdatePinRequestBean is null in UpdatePinFirstNetMK");
        }

        HttpProvider.UpdatePinFNMK(updatePinRequestBean, fnupdatePinListener);
    }

    @Override
    public void loadEapAkaToken(Context context, EapAkaTokenListener eapAkaTokenListener,
                                EapAkaSIM eapAkaSIM, String imsi, String ki) {
        // Delegated as is, with no project or argument checks; the SIM choice, IMSI and key pass
        // unchanged to EapAkaTokenManager.
        EapAkaTokenManager.LauchEapAkaTokenLogic(context, eapAkaTokenListener, eapAkaSIM, imsi, ki);

    }

    @Override
    public void CredentialVerifiIdentity(
            VerifiIdentityRequestBean verifiIdentityRequestBean,
            VerifiIdentityListener verifiIdentityListener) {

        // CCID only; both arguments go to HttpProvider unchecked.
        switch (mProjectId) {
            case CCID:

                HttpProvider.CredentialVerifiIdentity(verifiIdentityRequestBean,
                        verifiIdentityListener);

                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in CredentialVerifiIdentity");
        }
    }

    @Override
    public void loadFirstNet_IDPs(String access_token, IDPsResponse iDPsResponse) {

        // MK_HALOFN only, and the response object is required; the access token is passed on
        // without any check.
        if (!ProjectId.MK_HALOFN.equals(mProjectId)) {
            throw new IllegalArgumentException("invalid ProjectId in loadFirstNet_IDPs");
        }

        if (iDPsResponse == null) {
            throw new IllegalArgumentException("iDPsResponse is null in loadFN_IDPs");
        }

        HttpProvider.loadIDPs(access_token, iDPsResponse);
    }

    @Override
    public void LogOut(String access_token) {

        // Accepted for MK_HALOFN and MK_HALOC, and an empty or null token throws. No listener is
        // taken, so the caller gets no result from the logout request.
        switch (mProjectId) {
            case MK_HALOFN:
            case MK_HALOC:
                if (SystemUtil.isTxtEmpty(access_token)) {
                    throw new IllegalArgumentException("access_token is null in LogOut");
                }

                HttpProvider.Logout(access_token);

                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in LogOut");
        }
    }

    @Override
    public void ChangePasswordFN(
            ChangePwdBean changePwdBean,
            FNChangePasswordListener fnChangePasswordListener) {

        // Here the bean is checked before the project, the reverse of UpdatePinFirstNetMK, so a
        // null bean on a wrong project reports the bean error.
        if (changePwdBean == null) {
            throw new IllegalArgumentException("changePwdBean is null in ChangePassword flow");
        }

        if (!ProjectId.MK_HALOFN.equals(mProjectId)) {
            throw new IllegalArgumentException("invalid ProjectId in ChangePasswordFN");
        }

        HttpProvider.ChangePasswordFirstNet(changePwdBean,
                fnChangePasswordListener);
    }

    @Override
    public void ChangePasswordMKHaloE(ChangePwdMKHaloE changePwdMKHaloE) {

        if (changePwdMKHaloE == null) {
            throw new IllegalArgumentException("changePwdMKHaloE is null in ChangePasswordMKHaloE flow");
        }

        // There is no listener parameter, so any outcome is handled inside HttpProvider. The null
        // bean check comes first, and only MK_HALOE proceeds.
        switch (mProjectId) {
            case MK_HALOE:

                HttpProvider.ChangePasswordMKHaloE(changePwdMKHaloE);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in ChangePasswordMKHaloE");
        }
    }

    @Override
    public void ForgetPwdFNSendOTP(SendOTPBean sendOTPBean, FNOTPListener fnotpListener) {
        // Neither forgot-password step checks the project, so both run for any project. Only the
        // bean is required; the listener is passed on unchecked.
        if (sendOTPBean == null) {
            throw new IllegalArgumentException("sendOTPBean is null in ForgetPwdFNOTP flow");
        }

        HttpProvider.sendFNOTP(sendOTPBean, fnotpListener);
    }

    @Override
    public void ForgetPwdFNApplyChange(ForgotPasswordBean forgotPasswordBean,
                                       ForgotPasswordListener forgotPasswordListener) {
        if (forgotPasswordBean == null) {
            throw new IllegalArgumentException(
                    "forgotPasswordBean is null in ForgetPwdFNApplyChange flow");
        }

        HttpProvider.ForgetPwdFNApplyChange(forgotPasswordBean, forgotPasswordListener);
    }

    @Override
    public void loadHaloELogic(Activity mkActivity, API4HaloE api4halo) {

        // MK_HALOE only, and both the activity and the API4HaloE object must be present before
        // HaloXUtils takes over.
        switch (mProjectId) {
            case MK_HALOE:
                if (mkActivity == null || api4halo == null) {
                    throw new IllegalArgumentException("activity or API4HaloE instance is null!");
                }
                HaloXUtils.processHaloELogic(mkActivity, api4halo);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadHaloELogic");
        }
    }

    @Override
    public FirstNetRevoker loadFN_Revoker() {
        return firstNetRevoker;
    }

    @Override
    public void runPlugin(final Context context, final String pluginID, final String flag,
                          final Object data) {
        // Both the plugin manager lookup and the invocation run inside the Tasker, wherever
        // HeavyTaskRunner executes it. The parameters are final so that the anonymous Tasker can
        // capture them.
        HeavyTaskRunner.runTask(new Tasker() {

            @Override
            public void onTask() {
                DefaultPluginManager.getHaloXPluginManager(context).
                        invokePlugin(context, pluginID, flag, data);
            }
        });
    }

    @Override
    public void destroyOAuthContext() {
        // Cleared first, so the next getOAuthContextInstance call builds a fresh instance. Plugins
        // are torn down only for the DROID_SMART_DEVICE release, and then the base class cleanup
        // runs.
        authContext = null;
        if (ReleaseID.DROID_SMART_DEVICE.equals(SdkConfiguration.make_Release)) {
            DefaultPluginManager.getHaloXPluginManager(mContext).destroyPlugin(mContext);
        }
        onCleanApp();
    }

    @Override
    public void registerPushNotificationListener(final Context context,
                                                 FireBaseNotificationListener fireBaseNotificationListener) {
        // A null listener is ignored and leaves any earlier listener in place. The listener is
        // stored in a static field shared across instances, and only after that are the token
        // refresh and received-data steps run.
        if (fireBaseNotificationListener == null){
            return;
        }
        HaloXCommonPlatform.fireBaseNotificationListener = fireBaseNotificationListener;
        MKFirebaseInstanceIDService.processRefreshedToken();
        MKFirebaseMessagingService.processReceivedData();
    }

    @Override
    public void certIDPwdAuthenticationHaloE(Activity activity, CertPasswordAuthBean certPwdAuthBean,
                                             WebViewResponseListener cWebViewResponseListener) {

        // Accepted for MK_HALOE and MK_HALOC; the arguments are not checked here.
        switch (mProjectId) {
            case MK_HALOE:
            case MK_HALOC:
                HttpProvider.CertOAuthIDPwd(activity, certPwdAuthBean,
                        cWebViewResponseListener);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in certIDPwdAuthenticationHaloE");
        }
    }

    @Override
    public HaloXRemoteConfig getHaloXRemoteConfig(Context context) {
        return HaloXRemoteConfigImpl.getInstance(context);
    }

    @Override
    public void loadAccessTokenByCodeCertOAuth(Activity activity, CertOAuthInfoBean certOAuthInfoBean,
                                               WebViewResponseListener cWebViewResponseListener) {
        // The certificate access-token flows, by code here and by refresh token below, are
        // MK_HALOE only and forward their arguments unchecked.
        switch (mProjectId) {
            case MK_HALOE:
                HttpProvider.CertOAuthLoadAccessToken(activity, certOAuthInfoBean,
                        cWebViewResponseListener);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadAccessTokenByCodeCertOAuth");
        }
    }

    @Override
    public void loadAccessTokenByRTCertOAuth(Activity activity, CertOAuthATforRTBean certOAuthATforRTBean,
                                             WebViewResponseListener cWebViewResponseListener) {
        switch (mProjectId) {
            case MK_HALOE:
                HttpProvider.CertOAuthLoadAccessTokenByRT(activity,
                        certOAuthATforRTBean, cWebViewResponseListener);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadAccessTokenByRTCertOAuth");
        }
    }

    @Override
    public CorePINHelper getPINHelper(Context context) {
        return CorePINHelper.getInstance(context);
    }

    @Override
    public void certEapIdPwdAuthHaloE(Activity activity, CertEapPasswordAuthBean certEapPasswordAuthBean,
                                      WebViewResponseListener cWebViewResponseListener) {
        switch (mProjectId) {
            case MK_HALOE:
                HttpProvider.CertOAuthEapIDPwd(activity, certEapPasswordAuthBean,
                        cWebViewResponseListener);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in certEapIdPwdAuthHaloE");
        }
    }

    @Override
    public void UpdatePin(UpdatePinRequestBean updatePinRequestBean, FNUpdatePinListener fnupdatePinListener) {
        // The MK_HALOE counterpart of UpdatePinFirstNetMK, except that no null-bean check is made
        // before HttpProvider is called.
        switch (mProjectId) {
            case MK_HALOE:
                HttpProvider.UpdatePin(updatePinRequestBean, fnupdatePinListener);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in UpdatePin");
        }
    }

    @Override
    public HaloXRSA getSecurityProvider(Context context) {
        return HaloXSecurityAgent.getHaloXRSAInstance(context);
    }

    @Override
    public RemoteTimeProvider getRemoteTimeProvider(Context context) {
        // The Context argument is ignored; every call returns the provider made in the
        // constructor.
        return remoteTimeProvider;
    }

    @Override
    public void HaloXUniversalEventLogging(Context ctx, String eventName, Map<String, String> customEventMap) {
        HttpProvider.doUniversalEventLogging(ctx, eventName, customEventMap);
    }

    @Override
    public void HaloXResponseTimeLogging(Context ctx, String evtName, String usrName, long respTime) {
        // Wraps the response time and user name into the universal event map. respTime becomes
        // text by string concatenation, so 250 becomes "250". A null usrName is stored as a null
        // value, which HashMap allows.
        Map<String, String> resMap = new HashMap<>();
        resMap.put("respTime", "" + respTime);
        resMap.put("usrName", usrName);
        this.HaloXUniversalEventLogging(ctx, evtName, resMap);
    }

    @Override
    public void loadGlobalHaloXSessions(Context context, String myCredential, GlobalSessionListener globalSessionListener) {
        // The listener is registered before the broadcast is sent.
        ReceiveDeviceSessions.setGlobalSessionListener(globalSessionListener);
        Intent intent = new Intent("com.att.halox.common.DefaultBroadCastReceiver");
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach apps in the stopped state, and
        // the permission argument to sendBroadcast limits delivery to receivers that hold it. The
        // extras carry the credential, the LOAD_SESSIONS action value and this app's package name.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("MY_CREDENTIAL", myCredential);
        intent.putExtra("LOGIC_ACTION", BrvAction.LOAD_SESSIONS.getValue());
        intent.putExtra("REQUESTER_PKGNAME", context.getPackageName());
        context.sendBroadcast(intent, "com.att.csoiam.mobilekey.permission.ICCA");
    }

    @Override
    public void getTOTP(Context context, TotpBean totpBean, TotpListener listener) {
    	// MK_HALOE only, like getSecret below; the TOTP bean and listener pass to HttpProvider
    	// unchecked.
    	switch (mProjectId) {
	        case MK_HALOE:
	            HttpProvider.generateTotp(context, totpBean, listener);
	            break;
	        default:
	            throw new IllegalArgumentException("invalid ProjectId in getTOTP");
	    }

    }

    @Override
    public void getSecret(Context context, SecretKeyBean secretKeyBean, SecretKeyListener listener) {
        // Same single-project rule as getTOTP; the secret-key bean and listener go to HttpProvider
        // unchecked.
        switch (mProjectId) {
            case MK_HALOE:
                HttpProvider.getClientSecret(context, secretKeyBean, listener);
                break;
            default:
                throw new IllegalArgumentException("invalid ProjectId in getTOTP");
        }
    }



}
