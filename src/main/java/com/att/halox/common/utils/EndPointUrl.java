/*
 * Maps named endpoint constants to URL strings and back. Each constant name combines a service
 * prefix, an operation and an environment suffix. Only some PROD constants carry a URL; every
 * other constant holds null. Callers read the URL through getValue or toString, and fromValue
 * scans all constants in declaration order to find the first one whose URL equals the given text.
 */
package com.att.halox.common.utils;

/**
 * Package-private, so only code in this package can resolve these constants.
 */
enum EndPointUrl {
    /**
     * A null value means getValue and toString return null for this constant, and fromValue can
     * never return it.
     */
    CCID_authorize_POC(null),
    CCID_token_POC(null),
    CCID_userinfo_POC(null),
    CCID_userinfo_IT(null),
    CCID_logout_POC(null),
    CCID_logout_IT(null),
    CCID_logout_ST(null),
    CCID_logout_CT(null),
    CCID_logout_PROD(null),
    CCID_authsvc_Dev(null),
    CCID_authsvc_IT(null),
    CCID_authsvc_CT(null),
    CCID_authsvc_PROD("https://oidc.idp.xlogin.example/mga/sps/authsvc"),
    CCID_FQDN_credential_Pin_CT(null),
    CCID_FQDN_credential_Pin_IT(null),
    CCID_FQDN_credential_VerifiIdentity_IT(null),
    CCID_FQDN_credential_VerifiIdentity_CT(null),
    CCID_FQDN_registration_CT(null),
    CCID_FQDN_registration_IT(null),

    HALOE_changepwd_PROD(null),
    HALOE_changepwd_CT(null),
    HALOE_changepwd_ST(null),
    HALOE_changepwd_DEV3(null),

    HALOE_authorize_PROD("https://oa-app.e-access.example/mga/sps/authsvc"),
    HALOE_authorize_CT(null),
    HALOE_authorize_ST(null),
    HALOE_authorize_DEV3(null),

    HALOE_token_PROD("https://oa-app.e-access.example/mga/sps/oauth/oauth20/token"),
    HALOE_token_CT(null),
    HALOE_token_ST(null),
    HALOE_token_DEV3(null),

    HALOE_userinfo_PROD("https://oa-app.e-access.example/mga/sps/oauth/oauth20/userinfo"),
    HALOE_userinfo_CT(null),
    HALOE_userinfo_ST(null),
    HALOE_userinfo_DEV3(null),

    HALOE_authsvc_PROD(null),
    HALOE_authsvc_CT(null),
    HALOE_authsvc_ST(null),
    HALOE_authsvc_DEV3(null),

    HALOE_certauthsvc_DEV3(null),
    HALOE_certauthsvc_ST(null),
    HALOE_certauthsvc_CT(null),
    /**
     * Shares its URL with HALOE_certEapAuth_PROD. Because fromValue stops at the first match in
     * declaration order, looking up that URL always yields this constant and never the later one.
     */
    HALOE_certauthsvc_PROD("https://certoauth.idp.elogin.example/mga2/sps/authsvc"),

    HALOE_certAuthAccessToken_CT(null),
    HALOE_certAuthAccessToken_ST(null),
    HALOE_certAuthAccessToken_DEV3(null),
    HALOE_certAuthAccessToken_PROD("https://certoauth.idp.elogin.example/mga/sps/oauth/oauth20/token"),

    HALOE_registration_CT(null),
    HALOE_registration_ST(null),
    HALOE_registration_DEV3(null),
    HALOE_registration_PROD(null),

    HALOE_certEapAuth_DEV3(null),
    HALOE_certEapAuth_ST(null),
    HALOE_certEapAuth_CT(null),
    /**
     * Not reachable through fromValue, since the identical URL is matched first by
     * HALOE_certauthsvc_PROD.
     */
    HALOE_certEapAuth_PROD("https://certoauth.idp.elogin.example/mga2/sps/authsvc"),

    HALOE_updatePin_ST(null),
    HALOE_updatePin_CT(null),
    HALOE_updatePin_DEV3(null),

    HALOE_secretKey_ST(null),
    HALOE_secretKey_DEV3(null),
    HALOE_secretKey_CT(null),
    HALOE_secretKey_PROD(null),


    HALOC_authorize_DEV(null),
    HALOC_authorize_ST(null),
    HALOC_authorize_CT(null),
    HALOC_authorize_IT(null),

    HALOC_token_DEV(null),
    HALOC_token_ST(null),
    HALOC_token_CT(null),
    HALOC_token_IT(null),

    HALOFN_authorize_CT(null),
    HALOFN_authorize_IT(null),
    HALOFN_authorize_PERF(null),
    HALOFN_authorize_PROD("https://oidc.idp.flogin.example/mga/sps/oauth/oauth20/authorize"),

    HALOFN_token_CT(null),
    HALOFN_token_IT(null),
    HALOFN_token_PERF(null),
    HALOFN_token_PROD("https://oidc.idp.flogin.example/mga/sps/oauth/oauth20/token"),

    HALOFN_userinfo_CT(null),
    HALOFN_userinfo_IT(null),
    HALOFN_userinfo_PERF(null),
    HALOFN_userinfo_PROD("https://oidc.idp.flogin.example/mga/sps/oauth/oauth20/userinfo"),

    HALOFN_LogOut_CT(null),
    HALOFN_LogOut_IT(null),
    HALOFN_LogOut_PROD("https://oidc.idp.flogin.example/mga/sps/oauth/oauth20/logout"),

    HALOFN_revoke_AT_CT(null),
    HALOFN_revoke_AT_PROD("https://oidc.idp.flogin.example/fnAMAPI/htrs/V1/AMLogoutUser"),

    HALOFN_revoke_CT(null),
    HALOFN_revoke_IT(null),
    HALOFN_revoke_PROD("https://oidc.idp.flogin.example/mga/sps/oauth/oauth20/revoke"),

    HALOFN_requestToken_CT(null),

    HALOC_revoke_CT(null),
    HALOC_revoke_IT(null),
    HALOC_revoke_PROD("https://cloidc.idp.clogin.example/mga/sps/oauth/oauth20/revoke"),
    HALOC_revoke_DEV(null),

    HALOFN_IDPs_GetConfig_PROD("https://fhclm.example/hclm/v1/GetClientConfig"),
    HALOFN_IDPs_GetConfig_CT(null),
    HALOFN_IDPs_GetConfig_IT(null),
    HALOFN_IDPs_GetConfig_DEV(null),
    HALOFN_UpdatePin_IT_ICAM(null),
    HALOFN_UpdatePin_IT(null),
    HALOFN_UpdatePin_CT(null),
    HALOFN_UpdatePin_PROD("https://fnmk.example/fnmk_ilm/credentialv7/v7/pin"),

    HALOFN_ChangePassword_IT(null),
    HALOFN_ChangePassword_CT(null),
    HALOFN_ChangePassword_PROD("https://fnmk.example/fnmk_ilm/updatePasswordMKv1/v1/"),

    HALOFN_ForgetPasswordOTP_IT(null),
    HALOFN_ForgetPasswordOTP_CT(null),
    HALOFN_ForgetPasswordOTP_PROD("https://fnmk.example/fnmk_ilm/forgotPasswordMKv1/v1/sendVerificationEmail/"),

    HALOFN_ForgetPasswordApplyChange_IT(null),
    HALOFN_ForgetPasswordApplyChange_CT(null),
    HALOFN_ForgetPasswordApplyChange_PROD("https://fnmk.example/fnmk_ilm/forgotPasswordMKv1/v1/"),

    HALOFN_registration_CT(null),
    HALOFN_registration_IT(null),
    HALOFN_registration_PROD("https://fnmk.example/fnmk_ilm/userRegistrationv4/v4"),

    HALOFN_authsvc_CT(null),
    HALOFN_authsvc_IT(null),
    HALOFN_authsvc_PROD("https://oidc.idp.flogin.example/mga/sps/authsvc"),


    HaloX_UniversalLogging_FN_CT(null),
    HaloX_UniversalLogging_FN_PROD("https://fhclm.example/hclm/v1/CommonSaveClientLog");

    /**
     * Fixed at construction; null for most constants.
     */
    private final String value;

    private EndPointUrl(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reverse lookup. For example, passing the URL of HALOFN_token_PROD walks values() until that
     * constant's value equals it and returns HALOFN_token_PROD. Text that matches no constant
     * throws IllegalArgumentException.
     */
    public static EndPointUrl fromValue(String v) {
        // Null and empty input are rejected before the loop, so v.equals below cannot throw.
        if ("".equals(v) || v == null) throw new IllegalArgumentException(v);
        for (EndPointUrl c : EndPointUrl.values()) {
            // Calling equals on v rather than on c.value keeps constants with a null value from
            // throwing; they simply never match.
            if (v.equals(c.value)) {
                return c;
            }
        }
        // The exception message is the unmatched input itself.
        throw new IllegalArgumentException(v);
    }

    @Override
    public String toString() {
        return value;
    }
}
