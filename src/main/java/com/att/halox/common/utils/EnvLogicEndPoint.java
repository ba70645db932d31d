package com.att.halox.common.utils;

/*
* Interface: EnvLogicEndPoint
* Discription: this interface define the EndPoint URL in protocol level. they are different based on different EndPoint. they are same in all app
* */
public interface EnvLogicEndPoint {

    /**
     * Every method takes no arguments, so the implementing object must already be fixed to one
     * environment. Endpoint4UpdatelPin and Endpoint4UpdatePin are separate methods, and both must
     * be implemented.
     */
    String Endpoint4FirstNetRevoke();

    String Endpoint4FirstNetRevokeAccessToken();

    String Endpoint4CredentialVerifiIdentity();

    String Endpoint4XIDPinAuthentication();

    String EndPoint4SecretKey();

    String Endpoint4UpdatelPin();

    String Endpoint4CertPassWDAuthentication();

    String Endpoint4CertEapPassWDAuthentication();

    String Endpoint4LoadAccessTokenByCertCode();

    String Endpoint4AAIDPassWDAuthentication();

    String Endpoint4DeviceAuthentication();

    String Endpoint4loadAccessTokenByCode();

    String Endpoint4loadAccessTokenByRefreshToken();

    String Endpoint4RequestToken();

    String Endpoint4loadAccessTokenByIPW();

    String Endpoint4ChangePassword();

    String Endpoint4FNForgotPwdSendVerifyOTP();

    String Endpoint4UserRegistration();

    String Endpoint4UpdatePin();

    String Endpoint4loadUserInfor();

    String Endpoint4LogOut();

    String Endpoint4FNForgotPwdApplyChange();

    String Endpoint4ChangePasswordMKHaloE();

    String Endpoint4loadFirstNet_IDPs();

    String Endpoint4loadAuthorizationCodeByAccessToken();
}
