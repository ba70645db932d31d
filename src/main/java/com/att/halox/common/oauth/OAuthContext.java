/*
 * Declares the operations an authentication context offers to the rest of the SDK: plugin
 * invocation and logging hooks, accessors for helper providers, authorization-code and token
 * loading, several authentication flows, PIN and password maintenance, registration, sessions and
 * teardown. Most flow methods return void and report their outcome through the listener or
 * response object passed as the last argument, so a caller sees results only through that
 * callback. Many methods need an Android Context, while the certificate and HaloE flows require an
 * Activity.
 */
package com.att.halox.common.oauth;

import android.app.Activity;
import android.content.Context;

import com.att.halox.common.beans.AaidPwdAuthsvcRequestBean;
import com.att.halox.common.beans.CertEapPasswordAuthBean;
import com.att.halox.common.beans.CertOAuthATforRTBean;
import com.att.halox.common.beans.CertOAuthInfoBean;
import com.att.halox.common.beans.CertPasswordAuthBean;
import com.att.halox.common.beans.ChangePwdBean;
import com.att.halox.common.beans.ChangePwdMKHaloE;
import com.att.halox.common.beans.ClientAppInforBean;
import com.att.halox.common.beans.DeviceAuthsvcRequestBean;
import com.att.halox.common.beans.ForgotPasswordBean;
import com.att.halox.common.beans.IDPsResponse;
import com.att.halox.common.beans.SecretKeyBean;
import com.att.halox.common.beans.SendOTPBean;
import com.att.halox.common.beans.TotpBean;
import com.att.halox.common.beans.UpdatePinRequestBean;
import com.att.halox.common.beans.UserRegistrationBean;
import com.att.halox.common.beans.UserRegistrationMKBean;
import com.att.halox.common.beans.VerifiIdentityRequestBean;
import com.att.halox.common.beans.XID_PinAuthsvcRequestBean;
import com.att.halox.common.conf.API4HaloE;
import com.att.halox.common.conf.EapAkaSIM;
import com.att.halox.common.conf.GlobalSessionListener;
import com.att.halox.common.conf.RemoteTimeProvider;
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
import com.att.halox.common.pluginBoss.RemoteConfigurations.HaloXRemoteConfig;
import com.att.halox.common.rsa.HaloXRSA;
import com.att.halox.common.utils.inits.PinInitializer;

import java.util.Map;

public interface OAuthContext {
	/**
	 * Invokes a plugin chosen by a plug-point class name and a bridge method name, passing one
	 * untyped argument; with a void return, any result can only come back through that argument or
	 * through side effects.
	 */
	public void runPlugin(Context activityContext,String plugPointClazz,String bridgeMethodName,Object param);
	/**
	 * Records how long one API call took for a given app; the signature does not fix the unit of
	 * executeTime.
	 */
	public void HaloXResponseTimeLogging(Context activityContext,String apiName, String appName, long executeTime) ;
	/**
	 * Logs a named event with free-form string key/value details.
	 */
	public void HaloXUniversalEventLogging(Context activityContext,String eventName, Map<String, String> eventInfo) ;
	public FirstNetRevoker loadFN_Revoker();
	/**
	 * These accessors hand out helper providers and each one needs a Context to build or look up
	 * its helper.
	 */
	public RemoteTimeProvider getRemoteTimeProvider(Context activityContext);
	public HaloXRemoteConfig getHaloXRemoteConfig(Context activityContext);
	public HaloXRSA getSecurityProvider(Context activityContext);
	public PinInitializer getPINHelper(Context activityContext);
	
	/**
	 * Capability checks that take a brand or carrier name and answer with a plain boolean instead
	 * of a callback.
	 */
	public boolean isDeviceSupport(Context activityContext,String brandName);
	public boolean isCarrierSupport(Context activityContext,String carrName);

    /**
     * Exchanges an authorization code for an access token and delivers the result to
     * accessTokenResponse rather than returning it.
     */
    public void loadAccessTokenByCode(Context activity, String code,
                                      ClientAppInforBean clientAppInfo,
                                      AccessTokenResponse accessTokenResponse);

    /**
     * Obtains an authorization code from an identity/password token; unlike the token calls, it
     * takes no Context.
     */
    public void loadAuthorizationCode(String idPw_Token,
                                      ClientAppInforBean clientAppInfo,
                                      AuthorizeResponse authorResponse);

    /**
     * The refresh-token variant takes the client id and secret as separate strings instead of a
     * ClientAppInforBean.
     */
    public void loadAccessTokenByRefreshToken(Context activity, String refresh_token, String client_id,
                                              String client_secret,
                                              AccessTokenResponse accessTokenResponse);

	/**
	 * The certificate-based token calls need an Activity and report back through a
	 * WebViewResponseListener.
	 */
	public void loadAccessTokenByRTCertOAuth(Activity activity, CertOAuthATforRTBean certOAuthATforRTBean, WebViewResponseListener certOAuthInfoListener);
	
    public void loadAccessTokenByCodeCertOAuth(Activity activity, CertOAuthInfoBean certOAuthInfoBean, WebViewResponseListener certOAuthInfoListener);

    /**
     * Marked deprecated, so new callers should use the other token and user-info paths.
     */
    @Deprecated
    public void loadUserInfor(String access_Token,
                              UserInforResponse inforResponse);
    
    @Deprecated
    public void loadAccessTokenByIPW(String idpToken, String clientId,
			String clientSecret, String scope,
			AccessTokenResponse accessTokenResponse);

	/**
	 * The three authsvc flows share one AuthsvcRequestListener type and differ only in the request
	 * bean they send.
	 */
	public void EapAkaDeviceAuthentication(Context activity,
			DeviceAuthsvcRequestBean requestBean,
			AuthsvcRequestListener requestListener);

	public void XID_PinAuthentication(Context activity,
			XID_PinAuthsvcRequestBean requestBean,
			AuthsvcRequestListener requestListener);

	public void XID_PassWordAuthentication(Context activity,
			AaidPwdAuthsvcRequestBean requestBean,
			AuthsvcRequestListener requestListener);
	
	/**
	 * Two PIN-update variants take the same bean and listener types, so a caller chooses between
	 * them by method name alone.
	 */
	public void UpdatePin(UpdatePinRequestBean bean,
			FNUpdatePinListener chnagePWDListner);
	
	public void UpdatePinFirstNetMK(UpdatePinRequestBean bean,
			FNUpdatePinListener chnagePWDListner);

	public void ChangePasswordFN(ChangePwdBean changePwdBean,
			FNChangePasswordListener changePwdListener);
	
	/**
	 * Takes no listener, so this signature gives the caller no callback for the outcome.
	 */
	public void ChangePasswordMKHaloE(ChangePwdMKHaloE changePwdBean);

	public void ForgetPwdFNSendOTP(SendOTPBean sendOTPBean,
			FNOTPListener changePwdListener);

	public void ForgetPwdFNApplyChange(ForgotPasswordBean forgotPasswordBean,
			ForgotPasswordListener forgotPasswordListener);

	/**
	 * The EAP-AKA token load needs a SIM access object, a base URL and client credentials in
	 * addition to the result listener.
	 */
	public void loadEapAkaToken(Context context,
			EapAkaTokenListener eapAkaTokenListener,
			EapAkaSIM eapAkaSIMListener, String basePwTokenURL,
			String client_Credentials);

	/**
	 * Names four kinds of authentication logic; three of them match the device, password and XID
	 * PIN flows declared above.
	 */
	public enum LOGIC_PART{
		DeviceAuthentication,AAIDPassWDAuthentication,XID_PinAuthentication,CERT_PassWDAuthentication
	}
	
	public void certIDPwdAuthenticationHaloE(Activity activity, CertPasswordAuthBean certPasswordAuthBean, WebViewResponseListener webViewResponseListener);
	
	public void certEapIdPwdAuthHaloE(Activity activity, CertEapPasswordAuthBean certEapPasswordAuthBean, WebViewResponseListener webViewResponseListener);
	
	public void UserRegistrationMKE(UserRegistrationMKBean userRegistrationMKBean, 
			UserRegistrationListener userRegistrationListener);

	/**
	 * Runs the HaloE logic on the given Activity with the supplied API4HaloE object and has no
	 * separate result listener.
	 */
	public void loadHaloELogic(Activity activity, API4HaloE h4e);
	
    public void getSecret(Context context, SecretKeyBean secretKeyBean, 
    		SecretKeyListener secretKeyListener);
	
	public void loadFirstNet_IDPs(String access_token, IDPsResponse idpsResponse);

	public void UserRegistration(UserRegistrationBean userRegistrationBean, 
			UserRegistrationListener userRegistrationListener);
	
	public void CredentialVerifiIdentity(VerifiIdentityRequestBean verifiIdentityRequestBean, 
			VerifiIdentityListener verifiIdentityListener);
	
    public void registerPushNotificationListener(Context activity, FireBaseNotificationListener pushNotificationListener);
	
	/**
	 * Logs out using only the access token, with no callback for the result.
	 */
	public void LogOut(String access_token);
	public void loadGlobalHaloXSessions(Context activity, String accessToken, GlobalSessionListener globalSessionListener);

	public void getTOTP(Context activity, TotpBean sendOTPBean, 
			TotpListener totpListener);
	
	/**
	 * Tears the context down; the signature takes no arguments and returns nothing.
	 */
	public void destroyOAuthContext();

}
