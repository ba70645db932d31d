/*
 * Gathers endpoint strings into one shared object. Each private field copies the result of
 * getValue() on an EndPointUrl constant, and a plain getter hands that field back. The
 * initializers run when the single instance is built, so every value is read during the first
 * successful getEndpointHolder() call and then kept. The constructor is private, so callers must
 * go through getEndpointHolder() and then pick the getter whose prefix (CCID, HALOE, HALOFN,
 * HALOC, HaloX) and suffix (such as CT, IT or PROD) match what they need. No method writes a field
 * after construction.
 */
package com.att.halox.common.utils;

/**
 * Holds data only: one static reference to itself and many String fields, all private, each with a
 * getter and a few with two. There is no setter, so a value can only differ if a new instance is
 * built, and only getEndpointHolder() builds one.
 */
public class GlobalUniqueEndpointsHolder {

	/**
	 * Shared instance, null until getEndpointHolder() first finishes constructing it. This class
	 * never sets it back to null, so every later caller gets the same object.
	 */
	private static GlobalUniqueEndpointsHolder holder;
	/**
	 * Initializers run in declaration order as part of construction, before the empty constructor
	 * body. That puts every getValue() call in this block inside the first getEndpointHolder()
	 * call. If any of them throws, construction fails, holder stays null, and the next
	 * getEndpointHolder() call starts over from the top.
	 */
	private String CCID_authorize_POC = EndPointUrl.CCID_authorize_POC.getValue();
	private String CCID_authorize_IT = EndPointUrl.CCID_authorize_POC.getValue();
	private String CCID_authorize_CT = EndPointUrl.CCID_authorize_POC.getValue();
	private String CCID_authorize_ST = EndPointUrl.CCID_authorize_POC.getValue();
	private String CCID_authorize_PROD = EndPointUrl.CCID_authorize_POC.getValue();
	private String CCID_token_POC = EndPointUrl.CCID_token_POC.getValue();
	private String CCID_token_IT = EndPointUrl.CCID_token_POC.getValue();
	private String CCID_token_CT = EndPointUrl.CCID_token_POC.getValue();
	private String CCID_token_ST = EndPointUrl.CCID_token_POC.getValue();
	private String CCID_token_PROD = EndPointUrl.CCID_token_POC.getValue();
	private String CCID_userinfo_POC = EndPointUrl.CCID_userinfo_POC.getValue();
	private String CCID_userinfo_IT = EndPointUrl.CCID_userinfo_IT.getValue();
	private String CCID_userinfo_CT = EndPointUrl.CCID_userinfo_POC.getValue();
	private String CCID_userinfo_ST = EndPointUrl.CCID_userinfo_POC.getValue();
	private String CCID_userinfo_PROD = EndPointUrl.CCID_userinfo_POC.getValue();
	/**
	 * Each of the five logout fields reads the EndPointUrl constant with its own suffix. For
	 * example, getCCID_logout_CT() returns the value of EndPointUrl.CCID_logout_CT.
	 */
	private String CCID_logout_POC = EndPointUrl.CCID_logout_POC.getValue();
	private String CCID_logout_IT = EndPointUrl.CCID_logout_IT.getValue();
	private String CCID_logout_CT = EndPointUrl.CCID_logout_CT.getValue();
	private String CCID_logout_ST = EndPointUrl.CCID_logout_ST.getValue();
	private String CCID_logout_PROD = EndPointUrl.CCID_logout_PROD.getValue();
	/**
	 * The authsvc row has four suffixes and spells the first one Dev, not DEV, in both the field
	 * and the constant. Its getter keeps that spelling: getCCID_authsvc_Dev().
	 */
	private String CCID_authsvc_Dev = EndPointUrl.CCID_authsvc_Dev.getValue();
	private String CCID_authsvc_IT = EndPointUrl.CCID_authsvc_IT.getValue();
	private String CCID_authsvc_CT = EndPointUrl.CCID_authsvc_CT.getValue();
	private String CCID_authsvc_PROD = EndPointUrl.CCID_authsvc_PROD.getValue();
	/**
	 * The FQDN fields exist only with CT and IT suffixes. This class has no POC, ST or PROD
	 * variant for credential_Pin, credential_VerifiIdentity or registration.
	 */
	private String CCID_FQDN_credential_Pin_CT = EndPointUrl.CCID_FQDN_credential_Pin_CT.getValue();
	private String CCID_FQDN_credential_Pin_IT = EndPointUrl.CCID_FQDN_credential_Pin_IT.getValue();
	private String CCID_FQDN_credential_VerifiIdentity_IT = EndPointUrl.CCID_FQDN_credential_VerifiIdentity_IT.getValue();
	private String CCID_FQDN_credential_VerifiIdentity_CT = EndPointUrl.CCID_FQDN_credential_VerifiIdentity_CT.getValue();
	private String CCID_FQDN_registration_CT = EndPointUrl.CCID_FQDN_registration_CT.getValue();
	private String CCID_FQDN_registration_IT = EndPointUrl.CCID_FQDN_registration_IT.getValue();

	/**
	 * Every HALOE row in this class uses suffixes from the set PROD, CT, ST and DEV3. No HALOE
	 * field has an IT or POC variant.
	 */
	private String HALOE_changepwd_PROD = EndPointUrl.HALOE_changepwd_PROD.getValue();
	private String HALOE_changepwd_CT = EndPointUrl.HALOE_changepwd_CT.getValue();
	private String HALOE_changepwd_ST = EndPointUrl.HALOE_changepwd_ST.getValue();
	private String HALOE_changepwd_DEV3 = EndPointUrl.HALOE_changepwd_DEV3.getValue();
	private String HALOE_authorize_PROD = EndPointUrl.HALOE_authorize_PROD.getValue();
	private String HALOE_authorize_CT = EndPointUrl.HALOE_authorize_CT.getValue();
	private String HALOE_authorize_ST = EndPointUrl.HALOE_authorize_ST.getValue();
	private String HALOE_authorize_DEV3 = EndPointUrl.HALOE_authorize_DEV3.getValue();
	private String HALOE_token_PROD = EndPointUrl.HALOE_token_PROD.getValue();
	private String HALOE_token_CT = EndPointUrl.HALOE_token_CT.getValue();
	private String HALOE_token_ST = EndPointUrl.HALOE_token_ST.getValue();
	private String HALOE_token_DEV3 = EndPointUrl.HALOE_token_DEV3.getValue();
	private String HALOE_userinfo_PROD = EndPointUrl.HALOE_userinfo_PROD.getValue();
	private String HALOE_userinfo_CT = EndPointUrl.HALOE_userinfo_CT.getValue();
	private String HALOE_userinfo_ST = EndPointUrl.HALOE_userinfo_ST.getValue();
	private String HALOE_userinfo_DEV3 = EndPointUrl.HALOE_userinfo_DEV3.getValue();
	private String HALOE_authsvc_PROD = EndPointUrl.HALOE_authsvc_PROD.getValue();
	private String HALOE_authsvc_CT = EndPointUrl.HALOE_authsvc_CT.getValue();
	private String HALOE_authsvc_ST = EndPointUrl.HALOE_authsvc_ST.getValue();
	private String HALOE_authsvc_DEV3 = EndPointUrl.HALOE_authsvc_DEV3.getValue();

	/**
	 * The authorize, token and userinfo rows here are the only ones in the class with a PERF
	 * suffix. Each has CT, IT, PERF and PROD, so these three rows hold twelve values.
	 */
	private String HALOFN_authorize_CT = EndPointUrl.HALOFN_authorize_CT.getValue();
	private String HALOFN_authorize_IT = EndPointUrl.HALOFN_authorize_IT.getValue();
	private String HALOFN_authorize_PERF = EndPointUrl.HALOFN_authorize_PERF.getValue();
	private String HALOFN_authorize_PROD = EndPointUrl.HALOFN_authorize_PROD.getValue();
	private String HALOFN_token_CT = EndPointUrl.HALOFN_token_CT.getValue();
	private String HALOFN_token_IT = EndPointUrl.HALOFN_token_IT.getValue();
	private String HALOFN_token_PERF = EndPointUrl.HALOFN_token_PERF.getValue();
	private String HALOFN_token_PROD = EndPointUrl.HALOFN_token_PROD.getValue();
	private String HALOFN_userinfo_CT = EndPointUrl.HALOFN_userinfo_CT.getValue();
	private String HALOFN_userinfo_IT = EndPointUrl.HALOFN_userinfo_IT.getValue();
	private String HALOFN_userinfo_PERF = EndPointUrl.HALOFN_userinfo_PERF.getValue();
	private String HALOFN_userinfo_PROD = EndPointUrl.HALOFN_userinfo_PROD.getValue();
	/**
	 * LogOut keeps its mixed-case spelling in the field, the constant and the getter. It has CT,
	 * IT and PROD but no PERF.
	 */
	private String HALOFN_LogOut_CT = EndPointUrl.HALOFN_LogOut_CT.getValue();
	private String HALOFN_LogOut_IT = EndPointUrl.HALOFN_LogOut_IT.getValue();
	private String HALOFN_LogOut_PROD = EndPointUrl.HALOFN_LogOut_PROD.getValue();
	/**
	 * Two revoke rows sit side by side: revoke_AT_* with CT and PROD, and revoke_* with CT, IT and
	 * PROD. They read separate constants and have separate getters, so changing one row's constant
	 * leaves the other row's getters unchanged.
	 */
	private String HALOFN_revoke_AT_CT = EndPointUrl.HALOFN_revoke_AT_CT.getValue();
	private String HALOFN_revoke_AT_PROD = EndPointUrl.HALOFN_revoke_AT_PROD.getValue();	
	private String HALOFN_revoke_CT = EndPointUrl.HALOFN_revoke_CT.getValue();
	private String HALOFN_revoke_IT = EndPointUrl.HALOFN_revoke_IT.getValue();
	private String HALOFN_revoke_PROD = EndPointUrl.HALOFN_revoke_PROD.getValue();
	
	/**
	 * HALOC rows use DEV, not the DEV3 of the HALOE rows. Revoke here has CT, IT, PROD and DEV,
	 * while HALOC authorize and token further down have DEV, ST, CT and IT. That makes revoke the
	 * only HALOC row with a PROD value.
	 */
	private String HALOC_revoke_CT = EndPointUrl.HALOC_revoke_CT.getValue();
	private String HALOC_revoke_IT = EndPointUrl.HALOC_revoke_IT.getValue();
	private String HALOC_revoke_PROD = EndPointUrl.HALOC_revoke_PROD.getValue();
	private String HALOC_revoke_DEV = EndPointUrl.HALOC_revoke_DEV.getValue();
	
	
	/**
	 * requestToken is the only field in the class declared with a single suffix, CT, so there is
	 * no other variant to fall back to.
	 */
	private String HALOFN_requestToken_CT = EndPointUrl.HALOFN_requestToken_CT.getValue();
	/**
	 * IDPs_GetConfig covers PROD, CT, IT and DEV. Its DEV suffix matches the HALOC rows rather
	 * than the DEV3 of the HALOE rows.
	 */
	private String HALOFN_IDPs_GetConfig_PROD = EndPointUrl.HALOFN_IDPs_GetConfig_PROD.getValue();
	private String HALOFN_IDPs_GetConfig_CT = EndPointUrl.HALOFN_IDPs_GetConfig_CT.getValue();
	private String HALOFN_IDPs_GetConfig_IT = EndPointUrl.HALOFN_IDPs_GetConfig_IT.getValue();
	private String HALOFN_IDPs_GetConfig_DEV = EndPointUrl.HALOFN_IDPs_GetConfig_DEV.getValue();
	/**
	 * UpdatePin has an IT_ICAM variant next to plain IT. They read different constants, so
	 * getHALOFN_UpdatePin_IT() and getHALOFN_UpdatePin_IT_ICAM() can return different strings.
	 */
	private String HALOFN_UpdatePin_IT_ICAM = EndPointUrl.HALOFN_UpdatePin_IT_ICAM.getValue();
	private String HALOFN_UpdatePin_IT = EndPointUrl.HALOFN_UpdatePin_IT.getValue();
	private String HALOFN_UpdatePin_CT = EndPointUrl.HALOFN_UpdatePin_CT.getValue();
	private String HALOFN_UpdatePin_PROD = EndPointUrl.HALOFN_UpdatePin_PROD.getValue();
	/**
	 * ChangePassword, ForgetPasswordOTP and ForgetPasswordApplyChange each come in IT, CT and
	 * PROD, giving three values per row and nine in all.
	 */
	private String HALOFN_ChangePassword_IT = EndPointUrl.HALOFN_ChangePassword_IT.getValue();
	private String HALOFN_ChangePassword_CT = EndPointUrl.HALOFN_ChangePassword_CT.getValue();
	private String HALOFN_ChangePassword_PROD = EndPointUrl.HALOFN_ChangePassword_PROD.getValue();
	private String HALOFN_ForgetPasswordOTP_IT = EndPointUrl.HALOFN_ForgetPasswordOTP_IT.getValue();
	private String HALOFN_ForgetPasswordOTP_CT = EndPointUrl.HALOFN_ForgetPasswordOTP_CT.getValue();
	private String HALOFN_ForgetPasswordOTP_PROD = EndPointUrl.HALOFN_ForgetPasswordOTP_PROD.getValue();
	private String HALOFN_ForgetPasswordApplyChange_IT = EndPointUrl.HALOFN_ForgetPasswordApplyChange_IT.getValue();
	private String HALOFN_ForgetPasswordApplyChange_CT = EndPointUrl.HALOFN_ForgetPasswordApplyChange_CT.getValue();
	private String HALOFN_ForgetPasswordApplyChange_PROD = EndPointUrl.HALOFN_ForgetPasswordApplyChange_PROD.getValue();
	/**
	 * registration and authsvc follow the same IT, CT, PROD pattern as the password rows, with no
	 * PERF or DEV variant.
	 */
	private String HALOFN_registration_CT = EndPointUrl.HALOFN_registration_CT.getValue();
	private String HALOFN_registration_IT = EndPointUrl.HALOFN_registration_IT.getValue();
	private String HALOFN_registration_PROD = EndPointUrl.HALOFN_registration_PROD.getValue();
	private String HALOFN_authsvc_CT = EndPointUrl.HALOFN_authsvc_CT.getValue();
	private String HALOFN_authsvc_IT = EndPointUrl.HALOFN_authsvc_IT.getValue();
	private String HALOFN_authsvc_PROD = EndPointUrl.HALOFN_authsvc_PROD.getValue();
	
	//HaloX Universal Logging FN
		private String HaloX_UniversalLogging_FN_CT = EndPointUrl.HaloX_UniversalLogging_FN_CT.getValue();
		/**
		 * This prefix is written HaloX in mixed case, unlike the upper-case HALO prefixes, and
		 * only CT and PROD exist. Its two getters open the getter section below.
		 */
		private String HaloX_UniversalLogging_FN_PROD = EndPointUrl.HaloX_UniversalLogging_FN_PROD.getValue();
	

	/**
	 * The fields are named certAuthsvc while the constants they read are named certauthsvc. Java
	 * names are case-sensitive, so a rename must keep each spelling on its own side.
	 */
	private String HALOE_certAuthsvc_CT = EndPointUrl.HALOE_certauthsvc_CT.getValue();
	private String HALOE_certAuthsvc_DEV3 = EndPointUrl.HALOE_certauthsvc_DEV3.getValue();
	private String HALOE_certAuthsvc_ST = EndPointUrl.HALOE_certauthsvc_ST.getValue();
	private String HALOE_certAuthsvc_PROD = EndPointUrl.HALOE_certauthsvc_PROD.getValue();

	/**
	 * certAuthAccessToken has all four HALOE suffixes, each read from its matching constant.
	 */
	private String HALOE_certAuthAccessToken_CT = EndPointUrl.HALOE_certAuthAccessToken_CT.getValue();
	private String HALOE_certAuthAccessToken_ST = EndPointUrl.HALOE_certAuthAccessToken_ST.getValue();
	private String HALOE_certAuthAccessToken_DEV3 = EndPointUrl.HALOE_certAuthAccessToken_DEV3.getValue();
	private String HALOE_certAuthAccessToken_PROD = EndPointUrl.HALOE_certAuthAccessToken_PROD.getValue();

	/**
	 * Of this row's getters, the PROD one is declared near the top of the getter section. The CT,
	 * ST and DEV3 ones sit in the one-line block near the end.
	 */
	private String HALOE_registration_CT = EndPointUrl.HALOE_registration_CT.getValue();
	private String HALOE_registration_ST = EndPointUrl.HALOE_registration_ST.getValue();
	private String HALOE_registration_DEV3 = EndPointUrl.HALOE_registration_DEV3.getValue();
	private String HALOE_registration_PROD = EndPointUrl.HALOE_registration_PROD.getValue();

	/**
	 * certEapAuth has all four HALOE suffixes. Its getters are in the one-line block near the end.
	 */
	private String HALOE_certEapAuth_CT = EndPointUrl.HALOE_certEapAuth_CT.getValue();
	private String HALOE_certEapAuth_ST = EndPointUrl.HALOE_certEapAuth_ST.getValue();
	private String HALOE_certEapAuth_DEV3 = EndPointUrl.HALOE_certEapAuth_DEV3.getValue();
	private String HALOE_certEapAuth_PROD = EndPointUrl.HALOE_certEapAuth_PROD.getValue();

	/**
	 * HALOC authorize and the token row below use DEV, ST, CT and IT. Neither row has a PROD
	 * field.
	 */
	private String HALOC_authorize_DEV = EndPointUrl.HALOC_authorize_DEV.getValue();
	private String HALOC_authorize_ST = EndPointUrl.HALOC_authorize_ST.getValue();
	private String HALOC_authorize_CT = EndPointUrl.HALOC_authorize_CT.getValue();
	private String HALOC_authorize_IT = EndPointUrl.HALOC_authorize_IT.getValue();
	
	private String HALOC_token_DEV = EndPointUrl.HALOC_token_DEV.getValue();
	private String HALOC_token_ST = EndPointUrl.HALOC_token_ST.getValue();
	private String HALOC_token_CT = EndPointUrl.HALOC_token_CT.getValue();
	private String HALOC_token_IT = EndPointUrl.HALOC_token_IT.getValue();

	/**
	 * updatePin has ST, CT and DEV3 but no PROD field, so it has three getters rather than the
	 * four most HALOE rows have.
	 */
	private String HALOE_updatePin_ST = EndPointUrl.HALOE_updatePin_ST.getValue();
	private String HALOE_updatePin_CT = EndPointUrl.HALOE_updatePin_CT.getValue();
	private String HALOE_updatePin_DEV3 = EndPointUrl.HALOE_updatePin_DEV3.getValue();
	
	// SecretKey endpoints

	private String HALOE_secretKey_CT = EndPointUrl.HALOE_secretKey_CT.getValue();
	/**
	 * The four secretKey values follow the HALOE suffix set. toString() does not include them, so
	 * printing the holder does not show these strings.
	 */
	private String HALOE_secretKey_PROD = EndPointUrl.HALOE_secretKey_PROD.getValue();
	private String HALOE_secretKey_ST = EndPointUrl.HALOE_secretKey_ST.getValue();
	private String HALOE_secretKey_DEV3 = EndPointUrl.HALOE_secretKey_DEV3.getValue();

	/**
	 * Each getter returns its field as it is, with no lookup, default or fallback. If getValue()
	 * returned null during construction, null comes back here.
	 */
	public String getHaloX_UniversalLogging_FN_CT() {
		return HaloX_UniversalLogging_FN_CT;
	}

	public String getHaloX_UniversalLogging_FN_PROD() {
		return HaloX_UniversalLogging_FN_PROD;
	}
	
	/**
	 * getHALOE_certAuthsvc_PROD() and getHALOE_certAuth_PROD() further down read the same field,
	 * so both always return the same reference.
	 */
	public String getHALOE_certAuthsvc_PROD() {
		return HALOE_certAuthsvc_PROD;
	}

	/**
	 * Returns the PROD registration value. The other three HALOE registration getters are in the
	 * one-line block near the end.
	 */
	public String getHALOE_registration_PROD() {
		return HALOE_registration_PROD;
	}

	/**
	 * Being private, this constructor blocks construction from other classes. The field
	 * initializers above have already filled every field before this empty body runs.
	 */
	private GlobalUniqueEndpointsHolder() {
		
	}

	/**
	 * CCID getters come in two blocks. The POC, authsvc and FQDN ones are here; the IT, CT, ST and
	 * PROD getters for logout, token, authorize and userinfo follow the HALOFN getters.
	 */
	public String getCCID_authorize_POC() {
		return CCID_authorize_POC;
	}

	public String getCCID_token_POC() {
		return CCID_token_POC;
	}

	public String getCCID_userinfo_POC() {
		return CCID_userinfo_POC;
	}

	public String getCCID_logout_POC() {
		return CCID_logout_POC;
	}

	/**
	 * Returns the Dev-spelled value. There is no ST getter for authsvc because no such field is
	 * declared.
	 */
	public String getCCID_authsvc_Dev() {
		return CCID_authsvc_Dev;
	}

	public String getCCID_authsvc_IT() {
		return CCID_authsvc_IT;
	}

	public String getCCID_authsvc_CT() {
		return CCID_authsvc_CT;
	}

	public String getCCID_authsvc_PROD() {
		return CCID_authsvc_PROD;
	}

	public String getCCID_FQDN_credential_Pin_CT() {
		return CCID_FQDN_credential_Pin_CT;
	}

	public String getCCID_FQDN_credential_Pin_IT() {
		return CCID_FQDN_credential_Pin_IT;
	}

	public String getCCID_FQDN_credential_VerifiIdentity_IT() {
		return CCID_FQDN_credential_VerifiIdentity_IT;
	}

	public String getCCID_FQDN_credential_VerifiIdentity_CT() {
		return CCID_FQDN_credential_VerifiIdentity_CT;
	}

	public String getCCID_FQDN_registration_CT() {
		return CCID_FQDN_registration_CT;
	}

	public String getCCID_FQDN_registration_IT() {
		return CCID_FQDN_registration_IT;
	}

	/**
	 * The HALOE changepwd getters run PROD, CT, ST, DEV3, in the same order as their fields.
	 */
	public String getHALOE_changepwd_PROD() {
		return HALOE_changepwd_PROD;
	}

	public String getHALOE_changepwd_CT() {
		return HALOE_changepwd_CT;
	}

	public String getHALOE_changepwd_ST() {
		return HALOE_changepwd_ST;
	}

	public String getHALOE_changepwd_DEV3() {
		return HALOE_changepwd_DEV3;
	}



	public String getHALOE_authorize_PROD() {
		return HALOE_authorize_PROD;
	}

	public String getHALOE_authorize_CT() {
		return HALOE_authorize_CT;
	}

	public String getHALOE_authorize_ST() {
		return HALOE_authorize_ST;
	}

	public String getHALOE_authorize_DEV3() {
		return HALOE_authorize_DEV3;
	}

	public String getHALOE_token_PROD() {
		return HALOE_token_PROD;
	}

	public String getHALOE_token_CT() {
		return HALOE_token_CT;
	}

	public String getHALOE_token_ST() {
		return HALOE_token_ST;
	}

	public String getHALOE_token_DEV3() {
		return HALOE_token_DEV3;
	}

	public String getHALOE_userinfo_PROD() {
		return HALOE_userinfo_PROD;
	}

	public String getHALOE_userinfo_CT() {
		return HALOE_userinfo_CT;
	}

	public String getHALOE_userinfo_ST() {
		return HALOE_userinfo_ST;
	}

	public String getHALOE_userinfo_DEV3() {
		return HALOE_userinfo_DEV3;
	}

	public String getHALOE_authsvc_PROD() {
		return HALOE_authsvc_PROD;
	}

	public String getHALOE_authsvc_CT() {
		return HALOE_authsvc_CT;
	}

	public String getHALOE_authsvc_ST() {
		return HALOE_authsvc_ST;
	}

	public String getHALOE_authsvc_DEV3() {
		return HALOE_authsvc_DEV3;
	}

	// FN

	public String getHALOFN_authorize_CT() {
		return HALOFN_authorize_CT;
	}

	public String getHALOFN_authorize_IT() {
		return HALOFN_authorize_IT;
	}

	public String getHALOFN_authorize_PERF() {
		return HALOFN_authorize_PERF;
	}

	public String getHALOFN_authorize_PROD() {
		return HALOFN_authorize_PROD;
	}

	public String getHALOFN_token_CT() {
		return HALOFN_token_CT;
	}

	public String getHALOFN_token_IT() {
		return HALOFN_token_IT;
	}

	public String getHALOFN_token_PERF() {
		return HALOFN_token_PERF;
	}

	public String getHALOFN_token_PROD() {
		return HALOFN_token_PROD;
	}

	public String getHALOFN_userinfo_CT() {
		return HALOFN_userinfo_CT;
	}

	public String getHALOFN_userinfo_IT() {
		return HALOFN_userinfo_IT;
	}

	public String getHALOFN_userinfo_PERF() {
		return HALOFN_userinfo_PERF;
	}

	
	
	// C
	public String getHALOC_authorize_DEV() {
		// HALOC getters are placed among the HALOFN ones. They start with DEV, and the token
		// getters below come in the order DEV, IT, ST, CT.
		return HALOC_authorize_DEV;
	}

	public String getHALOC_authorize_ST() {
		return HALOC_authorize_ST;
	}

	public String getHALOC_authorize_CT() {
		return HALOC_authorize_CT;
	}
	
	public String getHALOC_authorize_IT() {
		return HALOC_authorize_IT;
	}
	public String getHALOC_token_DEV() {
		return HALOC_token_DEV;
	}
	
	
	
	

	public String getHALOC_token_IT() {
		return HALOC_token_IT;
	}

	public String getHALOC_token_ST() {
		return HALOC_token_ST;
	}
	
	


	public String getHALOC_token_CT() {
		return HALOC_token_CT;
	}


	/**
	 * This getter sits apart from the other three HALOFN userinfo getters but, like them, returns
	 * its own field.
	 */
	public String getHALOFN_userinfo_PROD() {
		return HALOFN_userinfo_PROD;
	}

	
	
	/**
	 * Three LogOut getters, one per declared suffix.
	 */
	public String getHALOFN_LogOut_CT() {
		return HALOFN_LogOut_CT;
	}

	public String getHALOFN_LogOut_IT() {
		return HALOFN_LogOut_IT;
	}

	public String getHALOFN_LogOut_PROD() {
		return HALOFN_LogOut_PROD;
	}
	
	
	/**
	 * These getters serve the plain revoke_* row. The revoke_AT_* getters are at the end of the
	 * class.
	 */
	public String getHALOFN_revoke_CT() {
		return HALOFN_revoke_CT;
	}

	public String getHALOFN_revoke_IT() {
		return HALOFN_revoke_IT;
	}

	
	
	public String getHALOFN_revoke_PROD() {
		return HALOFN_revoke_PROD;
	}

	
	
	

	/**
	 * HALOC revoke getters, including the only HALOC PROD value.
	 */
	public String getHALOC_revoke_CT() {
		return HALOC_revoke_CT;
	}

	public String getHALOC_revoke_IT() {
		return HALOC_revoke_IT;
	}

	
	
	public String getHALOC_revoke_PROD() {
		return HALOC_revoke_PROD;
	}

	public String getHALOC_revoke_DEV() {
		return HALOC_revoke_DEV;
	}
	
	/**
	 * The sole getter for requestToken. No IT or PROD counterpart exists to call instead.
	 */
	public String getHALOFN_requestToken_CT() {
		return HALOFN_requestToken_CT;
	}

//PROD
	public String getHALOFN_IDPs_GetConfig_PROD() {
		return HALOFN_IDPs_GetConfig_PROD;
	}

	//CT
	public String getHALOFN_IDPs_GetConfig_CT() {
		return HALOFN_IDPs_GetConfig_CT;
	}
	
		//IT
		public String getHALOFN_IDPs_GetConfig_IT() {
			return HALOFN_IDPs_GetConfig_IT;
		}

				public String getHALOFN_IDPs_GetConfig_DEV() {
					return HALOFN_IDPs_GetConfig_DEV;
				}

	/**
	 * Returns the IT_ICAM value, which is read from its own constant and kept separate from
	 * getHALOFN_UpdatePin_IT().
	 */
	public String getHALOFN_UpdatePin_IT_ICAM() {
		return HALOFN_UpdatePin_IT_ICAM;
	}

	
	public String getHALOFN_UpdatePin_IT() {
		return HALOFN_UpdatePin_IT;
	}

	public String getHALOFN_UpdatePin_CT() {
		return HALOFN_UpdatePin_CT;
	}

	public String getHALOFN_UpdatePin_PROD() {
		return HALOFN_UpdatePin_PROD;
	}
	
	public String getHALOFN_ChangePassword_IT() {
		return HALOFN_ChangePassword_IT;
	}

	public String getHALOFN_ChangePassword_CT() {
		return HALOFN_ChangePassword_CT;
	}

	public String getHALOFN_ChangePassword_PROD() {
		return HALOFN_ChangePassword_PROD;
	}

	/**
	 * These three getter names have a space before the parentheses. Java ignores it, so callers
	 * still write getHALOFN_ForgetPasswordOTP_IT().
	 */
	public String getHALOFN_ForgetPasswordOTP_IT () {
		return HALOFN_ForgetPasswordOTP_IT ;
	}

	public String getHALOFN_ForgetPasswordOTP_CT () {
		return HALOFN_ForgetPasswordOTP_CT ;
	}

	public String getHALOFN_ForgetPasswordOTP_PROD () {
		return HALOFN_ForgetPasswordOTP_PROD ;
	}
	
	/**
	 * ApplyChange getters, one per suffix, matching the OTP getters above.
	 */
	public String getHALOFN_ForgetPasswordApplyChange_IT() {
		return HALOFN_ForgetPasswordApplyChange_IT ;
	}
	
	public String getHALOFN_ForgetPasswordApplyChange_CT() {
		return HALOFN_ForgetPasswordApplyChange_CT ;
	}
	
	public String getHALOFN_ForgetPasswordApplyChange_PROD() {
		return HALOFN_ForgetPasswordApplyChange_PROD ;
	}

	/**
	 * Registration getters for CT, IT and PROD.
	 */
	public String getHALOFN_registration_CT() {
		return HALOFN_registration_CT;
	}

	public String getHALOFN_registration_IT() {
		return HALOFN_registration_IT;
	}

	public String getHALOFN_registration_PROD() {
		return HALOFN_registration_PROD;
	}

	/**
	 * The HALOFN authsvc getters end the HALOFN block. The second CCID getter block follows.
	 */
	public String getHALOFN_authsvc_CT() {
		return HALOFN_authsvc_CT;
	}

	public String getHALOFN_authsvc_IT() {
		return HALOFN_authsvc_IT;
	}

	public String getHALOFN_authsvc_PROD() {
		return HALOFN_authsvc_PROD;
	}
	// ccid
	public String getCCID_logout_IT() {
		// Second CCID block. Each logout getter returns the value read from the constant with its
		// own suffix.
		return CCID_logout_IT;
	}

	public String getCCID_logout_CT() {
		return CCID_logout_CT;
	}

	public String getCCID_logout_ST() {
		return CCID_logout_ST;
	}

	public String getCCID_logout_PROD() {
		return CCID_logout_PROD;
	}

	public String getCCID_token_IT() {
		return CCID_token_IT;
	}

	public String getCCID_token_CT() {
		return CCID_token_CT;
	}

	public String getCCID_token_ST() {
		return CCID_token_ST;
	}

	public String getCCID_token_PROD() {
		return CCID_token_PROD;
	}

	public String getCCID_authorize_IT() {
		return CCID_authorize_IT;
	}

	public String getCCID_authorize_CT() {
		return CCID_authorize_CT;
	}

	public String getCCID_authorize_ST() {
		return CCID_authorize_ST;
	}

	public String getCCID_authorize_PROD() {
		return CCID_authorize_PROD;
	}

	/**
	 * Returns the value read from EndPointUrl.CCID_userinfo_IT.
	 */
	public String getCCID_userinfo_IT() {
		return CCID_userinfo_IT;
	}

	public String getCCID_userinfo_CT() {
		return CCID_userinfo_CT;
	}

	public String getCCID_userinfo_ST() {
		return CCID_userinfo_ST;
	}

	public String getCCID_userinfo_PROD() {
		return CCID_userinfo_PROD;
	}

	/**
	 * These four getters are named certAuth_* but read the certAuthsvc_* fields. A search for
	 * getters containing certAuthsvc finds only getHALOE_certAuthsvc_PROD().
	 */
	public String getHALOE_certAuth_DEV3(){return HALOE_certAuthsvc_DEV3;}
	public String getHALOE_certAuth_PROD(){return HALOE_certAuthsvc_PROD;}
	public String getHALOE_certAuth_ST(){return HALOE_certAuthsvc_ST;}
	public String getHALOE_certAuth_CT(){return HALOE_certAuthsvc_CT;}

	/**
	 * One-line getters, each returning the certAuthAccessToken field with the same suffix.
	 */
	public String getHALOE_certAuthAccessToken_CT(){return HALOE_certAuthAccessToken_CT;}
	public String getHALOE_certAuthAccessToken_ST(){return HALOE_certAuthAccessToken_ST;}
	public String getHALOE_certAuthAccessToken_DEV3(){return HALOE_certAuthAccessToken_DEV3;}
	public String getHALOE_certAuthAccessToken_PROD(){return HALOE_certAuthAccessToken_PROD;}

	/**
	 * HALOE registration getters except PROD, which is declared near the top.
	 */
	public String getHALOE_registration_CT(){return HALOE_registration_CT;}
	public String getHALOE_registration_ST(){return HALOE_registration_ST;}
	public String getHALOE_registration_DEV3(){return HALOE_registration_DEV3;}

	/**
	 * certEapAuth getters, all four suffixes.
	 */
	public String getHALOE_certEapAuth_CT(){return HALOE_certEapAuth_CT;}
	public String getHALOE_certEapAuth_ST(){return HALOE_certEapAuth_ST;}
	public String getHALOE_certEapAuth_DEV3(){return HALOE_certEapAuth_DEV3;}
	public String getHALOE_certEapAuth_PROD(){return HALOE_certEapAuth_PROD;}

	/**
	 * Only three updatePin getters exist, matching the three fields.
	 */
	public String getHALOE_updatePin_ST(){return  HALOE_updatePin_ST;}
	public String getHALOE_updatePin_CT(){return  HALOE_updatePin_CT;}
	public String getHALOE_updatePin_DEV3(){return  HALOE_updatePin_DEV3;}



	/**
	 * secretKey getters. These are the only way to read those values from outside the class.
	 */
	public String getHALOE_secretKey_CT(){return HALOE_secretKey_CT;}
	public String getHALOE_secretKey_PROD(){return HALOE_secretKey_PROD;}
	public String getHALOE_secretKey_ST(){return HALOE_secretKey_ST;}
	public String getHALOE_secretKey_DEV3(){return HALOE_secretKey_DEV3;}

	
		/**
		 * revoke_AT getters for the two declared suffixes, CT and PROD.
		 */
		public String getHALOFN_revoke_AT_CT() {
			return HALOFN_revoke_AT_CT;
		}


		public String getHALOFN_revoke_AT_PROD() {
			return HALOFN_revoke_AT_PROD;
		}
	
	/**
	 * Builds a one-line, human-readable dump of endpoint values. It reads the fields directly
	 * instead of going through the getters.
	 */
	@Override
	public String toString() {
		// For example, the result begins GlobalUniqueEndpointsHolder{CCID_authorize_POC=<value>,
		// CCID_token_POC=<value> and ends with HALOFN_authsvc_IT=<value>}. A null field prints as
		// the text null because string concatenation converts it.
		return "GlobalUniqueEndpointsHolder{" + "CCID_authorize_POC=" + CCID_authorize_POC + ", CCID_token_POC="
				+ CCID_token_POC + ", CCID_userinfo_POC=" + CCID_userinfo_POC + ", CCID_logout_POC=" + CCID_logout_POC
				+ ", CCID_logout_IT=" + CCID_logout_IT + ", CCID_logout_CT=" + CCID_logout_CT + ", CCID_logout_ST="
				+ CCID_logout_ST + ", CCID_logout_PROD=" + CCID_logout_PROD + ", CCID_authsvc_Dev=" + CCID_authsvc_Dev
				+ ", CCID_authsvc_IT=" + CCID_authsvc_IT + ", CCID_authsvc_CT=" + CCID_authsvc_CT
				+ ", CCID_authsvc_PROD=" + CCID_authsvc_PROD + ", CCID_FQDN_credential_Pin_CT="
				+ CCID_FQDN_credential_Pin_CT + ", CCID_FQDN_credential_Pin_IT=" + CCID_FQDN_credential_Pin_IT
				+ ", CCID_FQDN_credential_VerifiIdentity_IT=" + CCID_FQDN_credential_VerifiIdentity_IT
				+ ", CCID_FQDN_credential_VerifiIdentity_CT=" + CCID_FQDN_credential_VerifiIdentity_CT
				+ ", CCID_FQDN_registration_CT=" + CCID_FQDN_registration_CT + ", CCID_FQDN_registration_IT="
				+ CCID_FQDN_registration_IT + ", HALOE_changepwd_PROD=" + HALOE_changepwd_PROD + ", HALOE_changepwd_CT="
				+ HALOE_changepwd_CT + ", HALOE_changepwd_ST=" + HALOE_changepwd_ST + ", HALOE_changepwd_DEV3="
				+ HALOE_changepwd_DEV3 + ", HALOE_authorize_PROD=" + HALOE_authorize_PROD + ", HALOE_authorize_CT="
				+ HALOE_authorize_CT + ", HALOE_authorize_ST=" + HALOE_authorize_ST + ", HALOE_authorize_DEV3="
				+ HALOE_authorize_DEV3 + ", HALOE_token_PROD=" + HALOE_token_PROD + ", HALOE_token_CT=" + HALOE_token_CT
				+ ", HALOE_token_ST=" + HALOE_token_ST + ", HALOE_token_DEV3=" + HALOE_token_DEV3
				+ ", HALOE_userinfo_PROD=" + HALOE_userinfo_PROD + ", HALOE_userinfo_CT=" + HALOE_userinfo_CT
				+ ", HALOE_userinfo_ST=" + HALOE_userinfo_ST + ", HALOE_userinfo_DEV3=" + HALOE_userinfo_DEV3
				+ ", HALOE_authsvc_PROD=" + HALOE_authsvc_PROD + ", HALOE_authsvc_CT=" + HALOE_authsvc_CT
				+ ", HALOE_authsvc_ST=" + HALOE_authsvc_ST + ", HALOE_authsvc_DEV3=" + HALOE_authsvc_DEV3
				+ ", HALOFN_authorize_CT=" + HALOFN_authorize_CT + ", HALOFN_authorize_IT=" + HALOFN_authorize_IT
				+ ", HALOFN_authorize_PERF=" + HALOFN_authorize_PERF + ", HALOFN_authorize_PROD="
				+ HALOFN_authorize_PROD + ", HALOFN_token_CT=" + HALOFN_token_CT + ", HALOFN_token_IT="
				+ HALOFN_token_IT + ", HALOFN_token_PERF=" + HALOFN_token_PERF + ", HALOFN_token_PROD="
				+ HALOFN_token_PROD + ", HALOFN_userinfo_CT=" + HALOFN_userinfo_CT + ", HALOFN_userinfo_IT="
				+ HALOFN_userinfo_IT + ", HALOFN_userinfo_PERF=" + HALOFN_userinfo_PERF + ", HALOFN_userinfo_PROD="				
				+ HALOFN_userinfo_PROD + ", HALOFN_LogOut_CT=" + HALOFN_LogOut_CT + ", HALOFN_LogOut_IT="
				+ HALOFN_LogOut_IT + ", HALOFN_LogOut_PROD=" + HALOFN_LogOut_PROD + ", HALOFN_revoke_CT="
				+ HALOFN_revoke_CT + ", HALOFN_revoke_IT=" + HALOFN_revoke_IT + ", HALOFN_revoke_PROD="
				+ HALOFN_revoke_PROD + ", HALOFN_requestToken_CT=" + HALOFN_requestToken_CT
				+ ", HALOFN_IDPs_GetConfig_PROD=" + HALOFN_IDPs_GetConfig_PROD 
				+ ", HALOFN_IDPs_GetConfig_CT=" + HALOFN_IDPs_GetConfig_CT 
				+ ", HALOFN_IDPs_GetConfig_IT=" + HALOFN_IDPs_GetConfig_IT 
				+ ", HALOFN_IDPs_GetConfig_DEV=" + HALOFN_IDPs_GetConfig_DEV 
				+ ", HALOFN_UpdatePin_IT_ICAM=" + HALOFN_UpdatePin_IT_ICAM + ", HALOFN_UpdatePin_IT=" + HALOFN_UpdatePin_IT
				+ ", HALOFN_UpdatePin_CT=" + HALOFN_UpdatePin_CT 
				+ ", HALOFN_ChangePassword_IT=" + HALOFN_ChangePassword_IT 
				+ ", HALOFN_ChangePassword_CT=" + HALOFN_ChangePassword_CT 
				+ ", HALOFN_ForgetPasswordOTP_IT=" + HALOFN_ForgetPasswordOTP_IT 
				+ ", HALOFN_ForgetPasswordOTP_CT=" + HALOFN_ForgetPasswordOTP_CT 
				+ ", HALOFN_ForgetPasswordApplyChange_IT=" + HALOFN_ForgetPasswordApplyChange_IT 
				+ ", HALOFN_ForgetPasswordApplyChange_CT=" + HALOFN_ForgetPasswordApplyChange_CT 
				+ ", HALOFN_registration_CT=" + HALOFN_registration_CT + ", HALOFN_registration_IT="
				+ HALOFN_registration_IT + ", HALOFN_authsvc_CT=" + HALOFN_authsvc_CT + ", HALOFN_authsvc_IT="
				+ HALOFN_authsvc_IT 
				+ '}';
	}

	/**
	 * Lazy accessor. The first call builds the instance, which triggers every field initializer,
	 * and stores it. Later calls skip construction and return the stored object.
	 */
	public static GlobalUniqueEndpointsHolder getEndpointHolder() {
		// holder is null before the first successful construction, and stays null after a
		// construction that threw.
		if (holder == null) {
			// The assignment expression stores the new object in holder and also yields it as the
			// return value, so the field is not read a second time.
			return holder = new GlobalUniqueEndpointsHolder();
		} else {
			// Returns the stored instance. Its fields are not re-read from EndPointUrl, so values
			// stay as they were at first construction.
			return holder;
		}
	}
}
