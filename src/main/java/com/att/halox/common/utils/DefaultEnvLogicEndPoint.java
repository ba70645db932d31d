/*
 * Picks the endpoint string for each remote operation by combining the project captured at
 * construction with the environment read at call time. Every public method switches on the stored
 * ProjectId, then tests HaloXCommonCore.xEnv against the XEnv constants CT, ST, IT, DEV and PROD
 * in a fixed order. A supported pair logs a debug hint and returns a getter value from the holder
 * reached through GlobalUniqueEndpointsHolder.getEndpointHolder(); an unsupported pair throws
 * IllegalArgumentException. Most methods use an if/else-if chain that ends in a throw, while the
 * certificate, PIN-update and secret-key methods use separate ifs guarded by a match flag and can
 * return null. The only instance state is the final projectId, so all other inputs are the global
 * environment and whatever the holder returns.
 */
package com.att.halox.common.utils;

import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.beans.ProjectId;
import com.att.halox.common.beans.XEnv;

/**
 * Default implementation of EnvLogicEndPoint: picks the endpoint for the current project and environment.
 */
class DefaultEnvLogicEndPoint implements EnvLogicEndPoint {

    /**
     * Captured once in the constructor, so a later change to HaloXCommonCore.mProjectId never
     * reaches an existing instance, while the environment is re-read on every call. Because every
     * dispatching method switches on this value, a null here makes those calls throw
     * NullPointerException at the switch itself, before any case or default branch can run.
     */
    private final ProjectId projectId;

    /**
     * Package-private, so instances can only be created from code in the same package.
     * HaloXCommonCore.mProjectId has to hold the intended project before construction, because the
     * value copied here is never refreshed afterwards.
     */
    DefaultEnvLogicEndPoint() {
        // The static field is read with no null check, so a null project is stored as is and only
        // shows up later as a NullPointerException from the first switch.
        projectId = HaloXCommonCore.mProjectId;
    }

    /**
     * Resolves the password-authentication endpoint. CCID resolves in CT and IT; MK_HALOFN in CT,
     * IT and PROD; MK_HALOE only in DEV, through the authorize getter with the DEV3 suffix;
     * MK_HALOC in IT and DEV, through the HALOC authorize getters. Every other pairing throws
     * IllegalArgumentException. Example: projectId MK_HALOFN with xEnv PROD fails the CT, ST, IT
     * and DEV tests in turn and returns getHALOFN_authsvc_PROD().
     */
    @Override
    public String Endpoint4AAIDPassWDAuthentication() {
        // Switching on a null enum throws NullPointerException before any case runs. Every case
        // below ends in a return or a throw on every path, so no case ever falls through into the
        // next one, and no break statements are needed.
        switch (projectId) {
            // CCID resolves in CT and IT only. The other three named environments throw with a
            // message that names the environment, so the caller's log shows exactly which pairing
            // was refused.
            case CCID:
                // The comparisons are written constant-first. A null xEnv therefore makes every
                // test false instead of throwing, and control reaches the final else branch, which
                // throws IllegalArgumentException.
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    // The hint is logged before the getter is called and also on branches that go
                    // on to throw. The log alone therefore does not show whether the lookup
                    // succeeded. Logging has no effect on the returned value.
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // The holder is looked up through the static accessor on each call instead of
                    // being kept in a field. The string returned is whatever that holder supplies
                    // at the moment of the call.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_authsvc_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // No fallback endpoint is tried after a refusal. A caller must either check
                    // the environment first or catch IllegalArgumentException.
                    throw new IllegalArgumentException("ST is invalid Environment in AAIDPassWDAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_authsvc_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in AAIDPassWDAuthentication");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in AAIDPassWDAuthentication");
                } else {
                    // Reached only when xEnv is null or equals none of the five constants tested
                    // above.
                    throw new IllegalArgumentException("invalid Environment in AAIDPassWDAuthentication");
                }
            // MK_HALOFN resolves in CT, IT and PROD and rejects ST and DEV. The same pattern
            // recurs in most of the MK_HALOFN cases further down.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authsvc_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in AAIDPassWDAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authsvc_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in AAIDPassWDAuthentication");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // PROD succeeds for MK_HALOFN but throws for CCID in this method. The same
                    // environment can therefore yield a string or an exception depending only on
                    // the stored project.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authsvc_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in AAIDPassWDAuthentication");
                }
            // MK_HALOE rejects CT, ST, IT and PROD here and resolves only DEV. The exception
            // messages in this case name a different operation than the method does, so search by
            // method when tracing them.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("CT is invalid Environment in EapAuthentication");
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in EapAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("IT is invalid Environment in EapAuthentication");
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // DEV reads the authorize getter with the DEV3 suffix, not an authsvc getter.
                    // The device and PIN lookups read getHALOE_authsvc_DEV3 for the same pair, so
                    // the two results come from different holder getters.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_authorize_DEV3();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in EapAuthentication");
                } else {
                    throw new IllegalArgumentException("invalid Environment in DeviceAuthentication");
                }
            // MK_HALOC resolves in IT and DEV from the HALOC authorize getters. CT, ST and PROD
            // throw.
            case MK_HALOC:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("CT is invalid Environment in EapAuthentication");
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in EapAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // For IT and DEV, these are the same authorize getters that the certificate
                    // password lookup reads for MK_HALOC. Both methods therefore return identical
                    // strings for those two environments.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_authorize_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_authorize_DEV();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in EapAuthentication");
                } else {
                    throw new IllegalArgumentException("invalid Environment in DeviceAuthentication");
                }
            // Any ProjectId value not listed in the cases above lands here and throws, whatever
            // the environment is.
            default:
                throw new IllegalArgumentException("invalid ProjectId in AAIDPassWDAuthentication");
        }
    }

    /**
     * Device-authentication lookup, with the same dispatch shape but its own table. CCID resolves
     * in CT, IT and PROD; MK_HALOFN in CT, IT and PROD; MK_HALOE in CT and DEV. MK_HALOC has no
     * case and always throws from default. Example: CCID with xEnv PROD returns
     * getCCID_authsvc_PROD() here, although the password-authentication lookup throws for that
     * same pair.
     */
    @Override
    public String Endpoint4DeviceAuthentication() {
        // This switch has no MK_HALOC case, unlike the password-authentication lookup above, so a
        // MK_HALOC instance fails on every call to this method.
        switch (projectId) {
            // For CCID only ST and DEV are refused. This is the only place in this file where the
            // PROD authsvc getter for CCID is read.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_authsvc_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in DeviceAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_authsvc_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in DeviceAuthentication");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // CCID PROD returns a value here, while both the password and the XID PIN
                    // lookups throw for CCID in PROD.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_authsvc_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in DeviceAuthentication");
                }
            // The MK_HALOFN table matches the one in the password-authentication lookup, and the
            // same authsvc getters are read for CT, IT and PROD.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authsvc_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in DeviceAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authsvc_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in DeviceAuthentication");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authsvc_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in DeviceAuthentication");
                }
            // MK_HALOE resolves in CT and DEV and rejects ST, IT and PROD. CT succeeds here
            // although it throws for MK_HALOE in the password-authentication lookup.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_authsvc_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in EapAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("IT is invalid Environment in EapAuthentication");
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // DEV reads the authsvc getter with the DEV3 suffix, whereas the password
                    // lookup reads an authorize getter for MK_HALOE in DEV.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_authsvc_DEV3();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in EapAuthentication");
                } else {
                    throw new IllegalArgumentException("invalid Environment in DeviceAuthentication");
                }
            // Reached for MK_HALOC and for any other project without a case.
            default:
                throw new IllegalArgumentException("invalid ProjectId in DeviceAuthentication");
        }
    }

    /**
     * XID PIN lookup. For every pair it resolves, it returns the same authsvc getters as the
     * device-authentication lookup: CCID in CT and IT, MK_HALOFN in CT, IT and PROD, MK_HALOE in
     * CT and DEV. Renaming or changing one of those getters therefore affects both methods.
     * MK_HALOC has no case.
     */
    @Override
    public String Endpoint4XIDPinAuthentication() {
        switch (projectId) {
            // CCID throws for PROD here even though the device-authentication lookup resolves that
            // pair. Only CT and IT succeed.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_authsvc_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in XIDPinAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_authsvc_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in XIDPinAuthentication");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in XIDPinAuthentication");
                } else {
                    throw new IllegalArgumentException("invalid Environment in XIDPinAuthentication");
                }
            // MK_HALOFN accepts CT, IT and PROD and rejects ST and DEV, the same split as the two
            // authentication lookups above.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authsvc_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in XIDPinAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authsvc_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in XIDPinAuthentication");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authsvc_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in XIDPinAuthentication");
                }
            // MK_HALOE returns the CT authsvc getter or the DEV3 authsvc getter. ST, IT and PROD
            // throw.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_authsvc_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in EapAuthentication");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("IT is invalid Environment in EapAuthentication");
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_authsvc_DEV3();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_authsvc_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in EapAuthentication");
                } else {
                    throw new IllegalArgumentException("invalid Environment in DeviceAuthentication");
                }
            // MK_HALOC and any unlisted project end here.
            default:
                throw new IllegalArgumentException("invalid ProjectId in XIDPinAuthentication");
        }
    }

    /**
     * Access-token lookup for the password grant. CCID resolves in CT, ST and IT from the CCID
     * token getters, and MK_HALOFN in CT, IT and PROD from the HALOFN token getters. MK_HALOE and
     * MK_HALOC have no case and throw from default. Example: CCID with xEnv ST returns
     * getCCID_token_ST(), a pair that most other lookups in this file reject.
     */
    @Override
    public String Endpoint4loadAccessTokenByIPW() {
        // Only two projects are handled, so a MK_HALOE or MK_HALOC instance can never obtain a
        // token endpoint through this method.
        switch (projectId) {
            // CCID refuses only DEV and PROD here. The hint text for CT, ST and IT is identical,
            // so the log does not reveal which of the three was chosen.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_POC;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_token_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_POC;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_token_ST();
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_POC;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_token_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in loadAccessTokenByIPW");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in loadAccessTokenByIPW");
                } else {
                    throw new IllegalArgumentException("invalid Environment in AccessTokenByIPW");
                }
            // ST is refused for MK_HALOFN while CCID accepts it. The same environment therefore
            // splits by project within one method.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_token_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("it is invalid Environment in loadAccessTokenByIPW");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_token_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in loadAccessTokenByIPW");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_token_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in AccessTokenByIPW");
                }
            // Reached for MK_HALOE, MK_HALOC or any other unlisted project.
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadAccessTokenByIPW");
        }
    }

    /**
     * Refresh-token lookup. For CCID and MK_HALOFN it has the same table and getters as the
     * password-grant token lookup, so both methods return equal strings for those pairs. In
     * addition, MK_HALOE resolves in CT, ST, DEV and PROD and rejects only IT. Example: MK_HALOE
     * with xEnv ST returns getHALOE_token_ST(), while the password-grant lookup throws for
     * MK_HALOE in every environment.
     */
    @Override
    public String Endpoint4loadAccessTokenByRefreshToken() {
        // MK_HALOC has no case, so it reaches default just as in the password-grant lookup.
        switch (projectId) {
            // The CCID branches read getCCID_token_CT, _ST and _IT, exactly as in the
            // password-grant lookup, and reject DEV and PROD.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_POC;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_token_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_POC;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_token_ST();
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_POC;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_token_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in loadAccessTokenByIPW");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in loadAccessTokenByIPW");
                } else {
                    throw new IllegalArgumentException("invalid Environment in AccessTokenByIPW");
                }
            // MK_HALOFN resolves CT, IT and PROD from the HALOFN token getters and rejects ST and
            // DEV.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_token_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("it is invalid Environment in Endpoint4loadAccessTokenByRefreshToken");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_token_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in Endpoint4loadAccessTokenByRefreshToken");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_token_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in Endpoint4loadAccessTokenByRefreshToken");
                }
            // MK_HALOE is the one project this method adds over the password-grant lookup. IT is
            // its only rejected named environment.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_token_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_token_ST();
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("IT is invalid Environment in Endpoint4loadAccessTokenByRefreshToken");
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // DEV reads the token getter with the DEV3 suffix, consistent with the other
                    // MK_HALOE DEV branches in this file.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_token_DEV3();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_token_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in Endpoint4loadAccessTokenByRefreshToken");
                }
            // Reached for MK_HALOC or any other project without a case; the message text is shared
            // with the password-grant lookup.
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadAccessTokenByIPW");
        }
    }

    /**
     * Authorization-code lookup. CCID resolves only in IT, and MK_HALOFN in CT, IT and PROD, from
     * the authorize getters. MK_HALOE and MK_HALOC have no case. Example: CCID with xEnv CT throws
     * right after its hint, although CCID token lookups succeed for CT.
     */
    @Override
    public String Endpoint4loadAuthorizationCodeByAccessToken() {
        switch (projectId) {
            // Four of the five named environments throw for CCID, so only IT reaches
            // getCCID_authorize_IT().
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authorize_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("CT is invalid Environment in AuthorizationCodeByAccessToken");
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authorize_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in AuthorizationCodeByAccessToken");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authorize_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_authorize_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authorize_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in AuthorizationCodeByAccessToken");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_authorize_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in AuthorizationCodeByAccessToken");
                } else {
                    throw new IllegalArgumentException("invalid Environment in AuthorizationCodeByAccessToken");
                }
            // MK_HALOFN reads the HALOFN authorize getters for CT, IT and PROD and rejects ST and
            // DEV.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authorize_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authorize_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authorize_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in AuthorizationCodeByAccessToken");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authorize_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authorize_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authorize_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in AuthorizationCodeByAccessToken");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_authorize_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_authorize_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in AuthorizationCodeByAccessToken");
                }
            // Any project other than CCID and MK_HALOFN throws here.
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadAuthorizationCodeByAccessToken");
        }
    }

    /**
     * Code-exchange token lookup, the only token lookup here with a case for all four projects.
     * CCID resolves in CT and IT, MK_HALOFN in CT, IT and PROD, MK_HALOE in CT, ST, DEV and PROD,
     * and MK_HALOC in CT, IT and DEV. Apart from MK_HALOC, each resolved pair reads the same
     * getter as the refresh-token lookup, but CCID ST is refused here.
     */
    @Override
    public String Endpoint4loadAccessTokenByCode() {
        // All four project constants used in this file appear as cases, so default is reached only
        // by some other ProjectId value.
        switch (projectId) {
            // CCID resolves only CT and IT through the CCID token getters. ST, DEV and PROD throw.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_token_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("IT is invalid Environment in loadAccessTokenByCode");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_token_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in loadAccessTokenByCode");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_token_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in loadAccessTokenByCode");
                } else {
                    throw new IllegalArgumentException("invalid Environment in loadAccessTokenByCode");
                }
            // MK_HALOFN follows the usual CT, IT, PROD split with the HALOFN token getters.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_token_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("invalid Environment ST in loadAccessTokenByCode");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_token_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in loadAccessTokenByCode");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_token_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_token_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in loadAccessTokenByCode");
                }
            // MK_HALOE rejects only IT and reads the same token getters as in the refresh-token
            // lookup, including the DEV3 getter for DEV.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_token_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_token_ST();
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("IT is invalid Environment in loadAccessTokenByCode");
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_token_DEV3();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_token_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_token_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in loadAccessTokenByCode");
                }
            // MK_HALOC reads the HALOC token getters for CT, IT and DEV. ST and PROD throw.
            case MK_HALOC:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_token_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_token_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_token_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("it is invalid Environment in loadAccessTokenByCode");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_token_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_token_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_token_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // DEV for MK_HALOC uses a getter without the DEV3 suffix, unlike the MK_HALOE
                    // DEV branches.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_token_DEV();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_token_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("it is invalid Environment in loadAccessTokenByCode");
                } else {
                    throw new IllegalArgumentException("invalid Environment in loadAccessTokenByCode");
                }
            // Reached only for a ProjectId outside the four handled cases.
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadAccessTokenByCode");
        }
    }

    /**
     * User-info lookup. CCID resolves only in IT, and MK_HALOFN in CT, IT and PROD, from the
     * userinfo getters. MK_HALOE and MK_HALOC throw from default.
     */
    @Override
    public String Endpoint4loadUserInfor() {
        switch (projectId) {
            // CCID succeeds only for IT, the same single environment as in the authorization-code
            // lookup.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_userinfo_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("CT is invalid Environment in loadUserInfor");
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_userinfo_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in loadUserInfor");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_userinfo_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_userinfo_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_userinfo_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in loadUserInfor");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_userinfo_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in loadUserInfor");
                } else {
                    throw new IllegalArgumentException("invalid Environment in loadUserInfor");
                }
            // MK_HALOFN resolves CT, IT and PROD and rejects ST and DEV.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_userinfo_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_userinfo_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_userinfo_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in loadUserInfor");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_userinfo_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_userinfo_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_userinfo_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in loadUserInfor");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_userinfo_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_userinfo_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in loadUserInfor");
                }
            // Any project other than CCID and MK_HALOFN fails here.
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadUserInfor");
        }
    }

    /**
     * Registration lookup. CCID resolves in CT and IT through the FQDN registration getters;
     * MK_HALOFN in CT, IT and PROD; MK_HALOE in CT, ST and DEV, rejecting IT and PROD. MK_HALOC
     * has no case. Example: MK_HALOE with xEnv ST returns getHALOE_registration_ST(), while CCID
     * and MK_HALOFN both throw for ST.
     */
    @Override
    public String Endpoint4UserRegistration() {
        switch (projectId) {
            // The CCID getters here carry an FQDN segment in their names, unlike the plain
            // registration getters of the two other projects.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_registration_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_FQDN_registration_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_registration_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in UserRegistration");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_registration_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_FQDN_registration_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_registration_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in UserRegistration");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_registration_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in UserRegistration");
                } else {
                    throw new IllegalArgumentException("invalid Environment in UserRegistration");
                }
            // MK_HALOFN reads the HALOFN registration getters in CT, IT and PROD.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_registration_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_registration_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_registration_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in UserRegistration");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_registration_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_registration_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_registration_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in UserRegistration");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_registration_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_registration_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in UserRegistration");
                }
            // MK_HALOE accepts ST but not PROD here, which differs from its token lookups, where
            // PROD resolves.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_registration_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_registration_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_registration_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_registration_ST();
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_registration_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("IT is invalid Environment in UserRegistration");
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_registration_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // DEV uses the registration getter with the DEV3 suffix.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_registration_DEV3();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_registration_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in UserRegistration");
                } else {
                    throw new IllegalArgumentException("invalid Environment in UserRegistration");
                }
            // MK_HALOC and any other unlisted project throw.
            default:
                throw new IllegalArgumentException("invalid ProjectId in UserRegistration");
        }
    }

    /**
     * PIN update for CCID and MK_HALOFN only. CCID resolves in CT and IT through the FQDN
     * credential PIN getters; MK_HALOFN resolves in CT, IT and PROD through its UpdatePin getters.
     * In this file, the MK_HALOE PIN getters are read only by Endpoint4UpdatePin further down, so
     * a MK_HALOE instance calling this method throws from default.
     */
    @Override
    public String Endpoint4UpdatelPin() {
        switch (projectId) {
            // CCID refuses ST, DEV and PROD, and its messages name the credential PIN operation.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_Pin_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_FQDN_credential_Pin_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_Pin_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in CredentialPin");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_Pin_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_FQDN_credential_Pin_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_Pin_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in CredentialPin");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_Pin_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in CredentialPin");
                } else {
                    throw new IllegalArgumentException("invalid Environment in CredentialPin");
                }
            // MK_HALOFN follows the CT, IT, PROD pattern with the UpdatePin getters.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_UpdatePin_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_UpdatePin_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_UpdatePin_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in CredentialPin");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_UpdatePin_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_UpdatePin_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_UpdatePin_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in CredentialPin");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_UpdatePin_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_UpdatePin_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in CredentialPin");
                }
            // Reached for MK_HALOE, MK_HALOC or any other unlisted project.
            default:
                throw new IllegalArgumentException("invalid ProjectId in CredentialPin");
        }
    }

    /**
     * Identity-verification lookup that handles CCID alone. CCID resolves in CT and IT through the
     * FQDN credential getters; every other project, MK_HALOFN included, throws from default.
     */
    @Override
    public String Endpoint4CredentialVerifiIdentity() {
        switch (projectId) {
            // ST, DEV and PROD are rejected for CCID after their hint is logged.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_VerifiIdentity_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_FQDN_credential_VerifiIdentity_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_VerifiIdentity_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in CredentialVerifiIdentity");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_VerifiIdentity_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_FQDN_credential_VerifiIdentity_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_VerifiIdentity_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in CredentialVerifiIdentity");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_FQDN_credential_VerifiIdentity_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("PROD is invalid Environment in CredentialVerifiIdentity");
                } else {
                    throw new IllegalArgumentException("invalid Environment in CredentialVerifiIdentity");
                }
            // Every non-CCID project throws here, whatever the environment.
            default:
                throw new IllegalArgumentException("invalid ProjectId in CredentialVerifiIdentity");
        }
    }

    /**
     * Identity-provider configuration lookup that handles MK_HALOFN alone. It resolves the IDPs
     * GetConfig getters in CT, IT and PROD and rejects ST and DEV. CCID and every other project
     * throw from default.
     */
    @Override
    public String Endpoint4loadFirstNet_IDPs() {
        switch (projectId) {
            // This is the only case, so the outcome depends on the environment only when the
            // project is MK_HALOFN.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_IDPs_GetConfig_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_IDPs_GetConfig_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_IDPs_GetConfig_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in loadFirstNet_IDPs");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_IDPs_GetConfig_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_IDPs_GetConfig_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_IDPs_GetConfig_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in loadFirstNet_IDPs");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_IDPs_GetConfig_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_IDPs_GetConfig_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in loadFirstNet_IDPs");
                }
            // Reached by CCID, MK_HALOE, MK_HALOC or any other project.
            default:
                throw new IllegalArgumentException("invalid ProjectId in loadFirstNet_IDPs");
        }
    }

    /**
     * Logout lookup. CCID resolves in CT and PROD; MK_HALOFN in CT, IT and PROD; MK_HALOC in CT,
     * IT, DEV and PROD, through the HALOC revoke getters. For MK_HALOC these are the same revoke
     * getters the revoke lookup below reads, so both methods return equal strings for that
     * project. MK_HALOE has no case.
     */
    @Override
    public String Endpoint4LogOut() {
        switch (projectId) {
            // CCID rejects ST, IT and DEV. Its PROD branch reads the logout getter whose name ends
            // in POC, so for CCID the CT and PROD values come from getters with different
            // suffixes.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_logout_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_logout_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_logout_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in LogOut");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_logout_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("IT is invalid Environment in LogOut");
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_logout_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in LogOut");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String CCID_logout_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getCCID_logout_POC();
                } else {
                    throw new IllegalArgumentException("invalid Environment in LogOut");
                }
            // MK_HALOFN resolves CT, IT and PROD through its LogOut getters and rejects ST and
            // DEV.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_LogOut_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_LogOut_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_LogOut_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in LogOut");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_LogOut_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_LogOut_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_LogOut_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in LogOut");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_LogOut_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_LogOut_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in LogOut");
                }
            // MK_HALOC refuses only ST. The value returned comes from the revoke getters rather
            // than from getters named for logout.
            case MK_HALOC:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_LogOut_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_revoke_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_LogOut_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in LogOut");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_LogOut_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_revoke_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_LogOut_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_revoke_DEV();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_LogOut_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_revoke_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in LogOut");
                }
            // MK_HALOE and any unlisted project throw.
            default:
                throw new IllegalArgumentException("invalid ProjectId in LogOut");
        }
    }

    /**
     * Password change for MK_HALOE alone. CT, ST, DEV and PROD resolve, with DEV reading the DEV3
     * getter, and IT throws. MK_HALOFN has no case here; it is handled by Endpoint4ChangePassword,
     * which in turn has no MK_HALOE case.
     */
    @Override
    public String Endpoint4ChangePasswordMKHaloE() {
        switch (projectId) {
            // Only IT is refused among the five named environments. An unknown or null xEnv throws
            // from the final else.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_changepwd_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_changepwd_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_changepwd_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_changepwd_ST();
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_changepwd_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("IT is invalid Environment in ChangePasswordMKHaloE");
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_changepwd_DEV3;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // DEV reads the changepwd getter with the DEV3 suffix.
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_changepwd_DEV3();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_changepwd_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_changepwd_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in ChangePasswordMKHaloE");
                }
            // Any project other than MK_HALOE throws, MK_HALOFN included.
            default:
                throw new IllegalArgumentException("invalid ProjectId in ChangePasswordMKHaloE");
        }
    }

    /**
     * General password-change lookup. CCID never yields an endpoint: CT logs and returns null, and
     * every other environment throws. MK_HALOFN resolves in CT, IT and PROD through its
     * ChangePassword getters. A caller can therefore receive a string, null, or an
     * IllegalArgumentException from this one method.
     */
    @Override
    public String Endpoint4ChangePassword() {
        switch (projectId) {
            // No CCID branch logs an override hint, and none reads the holder.
            case CCID:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    // CT returns null after logging with an empty tag instead of throwing. A
                    // caller must test for null before using the result, because the other CCID
                    // environments signal refusal with an exception instead.
                    LogUtils.d("", "CT is invalid Environment in ChangePassword");
                    return null;
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    // The remaining CCID environments, and an unknown or null xEnv, throw without
                    // any prior log.
                    throw new IllegalArgumentException("ST is invalid Environment in ChangePassword");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    throw new IllegalArgumentException("IT is invalid Environment in ChangePassword");
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    throw new IllegalArgumentException("DEV is invalid Environment in ChangePassword");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    throw new IllegalArgumentException("PROD is invalid Environment in ChangePassword");
                } else {
                    throw new IllegalArgumentException("invalid Environment in ChangePassword");
                }
            // MK_HALOFN resolves CT, IT and PROD and rejects ST and DEV, as in most of its other
            // cases.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ChangePassword_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_ChangePassword_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ChangePassword_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in ChangePassword");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ChangePassword_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_ChangePassword_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ChangePassword_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in ChangePassword");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ChangePassword_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_ChangePassword_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in ChangePassword");
                }
            // MK_HALOE, MK_HALOC and any unlisted project throw.
            default:
                throw new IllegalArgumentException("invalid ProjectId in ChangePassword");
        }
    }

    /**
     * Revocation lookup for MK_HALOFN, in CT, IT and PROD, and for MK_HALOC, in CT, IT, DEV and
     * PROD. CCID and MK_HALOE throw from default. The MK_HALOFN IT value is also what the
     * access-token revocation lookup returns for IT.
     */
    @Override
    public String Endpoint4FirstNetRevoke() {
        switch (projectId) {
            // MK_HALOFN reads the revoke getters for CT, IT and PROD and rejects ST and DEV.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_revoke_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in FirstNetRevoke");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_revoke_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in FirstNetRevoke");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_revoke_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in FirstNetRevoke");
                }
            // MK_HALOC refuses only ST. Its four values equal those the logout lookup returns for
            // MK_HALOC.
            case MK_HALOC:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_revoke_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_revoke_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_revoke_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in FirstNetRevoke");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_revoke_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_revoke_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_revoke_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_revoke_DEV();
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_revoke_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_revoke_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in FirstNetRevoke");
                }
            // Reached for CCID, MK_HALOE or any other project without a case.
            default:
                throw new IllegalArgumentException("invalid ProjectId in Endpoint4FirstNetRevoke");
        }
    }

    /**
     * First step of the forgot-password flow. CCID has its own case that throws at once, and
     * MK_HALOFN resolves the ForgetPasswordOTP getters in CT, IT and PROD. Any other project
     * throws from default.
     */
    @Override
    public String Endpoint4FNForgotPwdSendVerifyOTP() {
        // CCID is matched before any environment is read, so its outcome never depends on xEnv.
        switch (projectId) {
            case CCID:
                // No hint is logged and HaloXCommonCore.xEnv is not examined. The message is
                // identical in every environment.
                throw new IllegalArgumentException("CCID is not supported in OTP now");
            // MK_HALOFN rejects ST and DEV; an unknown or null xEnv throws from the final else.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordOTP_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_ForgetPasswordOTP_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordOTP_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in SendVerifyOTP");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordOTP_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_ForgetPasswordOTP_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordOTP_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in SendVerifyOTP");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordOTP_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_ForgetPasswordOTP_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in SendVerifyOTP");
                }
            // MK_HALOE, MK_HALOC and any unlisted project throw.
            default:
                throw new IllegalArgumentException("invalid ProjectId in SendVerifyOTP");
        }
    }

    /**
     * Second step of the forgot-password flow. It has the same project and environment table as
     * the OTP lookup above, so every pair that can obtain the OTP endpoint can also obtain this
     * one. CCID throws immediately, and MK_HALOFN resolves in CT, IT and PROD.
     */
    @Override
    public String Endpoint4FNForgotPwdApplyChange() {
        switch (projectId) {
            case CCID:
                // As in the OTP lookup, CCID fails without reading the environment or logging.
                throw new IllegalArgumentException("CCID is not supported in FNForgotPwdApplyChange now");
            // MK_HALOFN reads the ForgetPasswordApplyChange getters for CT, IT and PROD.
            case MK_HALOFN:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordApplyChange_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_ForgetPasswordApplyChange_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordApplyChange_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in FNForgotPwdApplyChange");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordApplyChange_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_ForgetPasswordApplyChange_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordApplyChange_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in FNForgotPwdApplyChange");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_ForgetPasswordApplyChange_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_ForgetPasswordApplyChange_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in FNForgotPwdApplyChange");
                }
            // Every project other than CCID and MK_HALOFN throws here.
            default:
                throw new IllegalArgumentException("invalid ProjectId in FNForgotPwdApplyChange");
        }
    }

    /**
     * Certificate password-authentication lookup, using a different control shape. A local result
     * starts as null, each environment test is a separate if, and mHITMatched lets only the first
     * matching block act. For MK_HALOE, CT, ST, DEV and PROD read certAuth getters. For MK_HALOC,
     * DEV and IT read the HALOC authorize getters, while CT and ST assign null. No environment
     * throws here: an unmatched one, such as IT for MK_HALOE or PROD for MK_HALOC, returns null.
     */
    @Override
    public String Endpoint4CertPassWDAuthentication() {
        // Stays null unless a block assigns it, so null is returned for any environment without a
        // block in the chosen case, and for a null xEnv.
        String endpoint = null;
        // Set by the first block that matches and tested by every later block, so a second match
        // cannot replace the first. Example: with xEnv DEV under MK_HALOE, the CT and ST tests
        // fail, the DEV block sets the flag and reads the DEV3 getter, and the PROD block is
        // skipped.
        boolean mHITMatched = false;
        switch (projectId) {
            // MK_HALOE has no IT block. With xEnv IT, all four tests fail, the break is reached,
            // and the method returns null.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certAuthsvc_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certAuth_CT();
                    }
                }
                // The ST block's hint names an IT field, but the value is read from the ST
                // certAuth getter.
                if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certAuthsvc_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certAuth_ST();
                    }
                }
                if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certAuthsvc_DEV3;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certAuth_DEV3();
                    }
                }
                if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certAuthsvc_PROD' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certAuth_PROD();
                    }
                }

                // This break is required. Without it, an unmatched MK_HALOE call, such as one with
                // xEnv IT, would fall into the MK_HALOC blocks, and the IT block there would
                // assign the HALOC authorize value.
                break;
            // MK_HALOC tests CT, ST, DEV and IT, in that order. PROD has no block, so it returns
            // null.
            case MK_HALOC:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_authorize_CT' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        // CT, and ST below, set the flag but leave the result null. The caller
                        // therefore sees the same null as for an unmatched environment.
                        endpoint = null;
                    }
                }
                if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_authorize_ST' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = null;
                    }
                }
                // DEV reads the HALOC authorize getter for DEV, the same one the
                // password-authentication lookup returns for MK_HALOC in DEV.
                if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_authorize_DEV' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_authorize_DEV();
                    }
                }
                // IT is tested after DEV in this case, unlike the CT, ST, IT, DEV order used
                // elsewhere. The flag still allows at most one assignment whatever the order.
                if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOC_authorize_IT' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOC_authorize_IT();
                    }
                }
                // Ends the last handled case so that control does not run into default and throw
                // after a successful match.
                break;
            default:
                // Reached by CCID, MK_HALOFN or any other project. This is the only way this
                // method throws.
                throw new IllegalArgumentException("invalid ProjectId in CertPassWDAuth");
        }

        // Single exit for both cases. The value may be null, as described above.
        return endpoint;
    }

    /**
     * Access-token lookup for the certificate flow, MK_HALOE only, with the same flag pattern. CT,
     * ST, DEV and PROD read the certAuthAccessToken getters, with DEV using the DEV3 getter. IT,
     * an unknown xEnv or a null xEnv leaves the result null, and every other project, MK_HALOC
     * included, throws from default.
     */
    @Override
    public String Endpoint4LoadAccessTokenByCertCode() {
        // Null unless one of the four blocks below assigns it.
        String endpoint = null;
        // Guards each block so that only the first match can assign. Example: xEnv PROD fails the
        // CT, ST and DEV tests, and the PROD block then sets the flag and reads the PROD getter.
        boolean mHITMatched = false;
        switch (projectId) {
            // The only case, so every non-MK_HALOE project ends in the default throw.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certAuthAccessToken_CT' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certAuthAccessToken_CT();
                    }
                }
                if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certAuthAccessToken_ST' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certAuthAccessToken_ST();
                    }
                }
                if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certAuthAccessToken_DEV3' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certAuthAccessToken_DEV3();
                    }
                }
                // PROD is the last block. When it also fails, as for IT, nothing is assigned and
                // null is returned.
                if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certAuthAccessToken_PROD' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certAuthAccessToken_PROD();
                    }
                }

                // Without this break, control would run into default and throw even after a match.
                break;
            default:
                // The message names the certificate password lookup, since this text is shared by
                // several of the flag-based methods.
                throw new IllegalArgumentException("invalid ProjectId in CertPassWDAuth");
        }

        // Returns the single assigned value, or null when no block matched.
        return endpoint;
    }

    /**
     * Certificate EAP authentication lookup for MK_HALOE, structured like the certificate
     * access-token lookup but reading the certEapAuth getters. CT, ST, DEV and PROD resolve, with
     * DEV using the DEV3 getter. IT and an unknown or null xEnv return null, and any other project
     * throws.
     */
    @Override
    public String Endpoint4CertEapPassWDAuthentication() {
        // Left null when no block matches, which is how the IT case reaches the caller.
        String endpoint = null;
        boolean mHITMatched = false;
        switch (projectId) {
            // The four blocks test CT, ST, DEV and PROD in that order. The flag keeps the first
            // match as the only assignment.
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certEapAuth_CT' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certEapAuth_CT();
                    }
                }
                if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certEapAuth_ST' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certEapAuth_ST();
                    }
                }
                // DEV reads the certEapAuth getter with the DEV3 suffix.
                if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certEapAuth_DEV3' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certEapAuth_DEV3();
                    }
                }
                if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_certEapAuth_PROD' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_certEapAuth_PROD();
                    }
                }

                // Prevents fall-through into default, which would otherwise throw after a
                // successful assignment.
                break;
            default:
                // Any project other than MK_HALOE throws here.
                throw new IllegalArgumentException("invalid ProjectId in CertPassWDAuth");
        }

        // Returns the assigned getter value, or null.
        return endpoint;
    }

    /**
     * PIN update for MK_HALOE. CT and ST return the updatePin getters, DEV sets the flag but
     * yields null, PROD throws from inside its block, and IT or an unknown or null xEnv returns
     * null. Any other project throws from default. Example: xEnv PROD fails the CT, ST and DEV
     * tests, enters the PROD block and throws before the break.
     */
    @Override
    public String Endpoint4UpdatePin() {
        // Ends up null for DEV, IT, an unknown xEnv or a null xEnv; only CT and ST replace it.
        String endpoint = null;
        // The first matching block sets this, so any later block with a true test still does
        // nothing.
        boolean mHITMatched = false;
        switch (projectId) {
            case MK_HALOE:
                // CT reads the updatePin getter for CT. It and ST are the only environments that
                // produce a string here.
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_updatePin_CT' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_updatePin_CT();
                    }
                }
                if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_updatePin_ST' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_updatePin_ST();
                    }
                }
                // DEV matches and logs its hint, but the result stays null, so a caller cannot
                // tell it apart from IT.
                if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_updatePin_DEV3' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = null;
                    }
                }
                // PROD is the only environment that makes this method throw for MK_HALOE.
                if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOE_updatePin_PROD' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        // Throwing here leaves the method at once, so neither the break nor the
                        // return below runs for PROD.
                        throw new IllegalArgumentException("PROD is invalid Environment in Endpoint4UpdatePin");
                    }
                }

                // Stops control from running into default, which would throw even for CT and ST.
                break;
            default:
                // Every project other than MK_HALOE throws here.
                throw new IllegalArgumentException("invalid ProjectId in CertPassWDAuth");
        }

        // Returns the CT or ST endpoint, or null for every other non-throwing path.
        return endpoint;
    }

    /**
     * Access-token revocation for MK_HALOFN alone. CT and PROD read the revoke_AT getters, and IT
     * returns the same value as the general revoke lookup for MK_HALOFN in IT. ST, DEV and an
     * unknown or null xEnv throw, and every other project throws from default.
     */
    @Override
    public String Endpoint4FirstNetRevokeAccessToken() {
        // Only MK_HALOFN has a case, so CCID, MK_HALOE and MK_HALOC all reach default.
        switch (projectId) {
            case MK_HALOFN:
                // CT reads the revoke_AT getter, unlike the IT branch below.
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_AT_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_revoke_AT_CT();
                } else if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    // ST and DEV are rejected, matching the environments the general revoke lookup
                    // rejects for MK_HALOFN.
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_AT_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("ST is invalid Environment in Endpoint4FirstNetRevokeAccessToken");
                } else if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_AT_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    // IT uses the general revoke endpoint
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_revoke_IT();
                } else if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_AT_DEV;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    throw new IllegalArgumentException("DEV is invalid Environment in Endpoint4FirstNetRevokeAccessToken");
                } else if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    // PROD reads the revoke_AT getter for PROD, not the general revoke getter.
                    LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String HALOFN_revoke_AT_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                    return GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOFN_revoke_AT_PROD();
                } else {
                    throw new IllegalArgumentException("invalid Environment in Endpoint4FirstNetRevokeAccessToken");
                }
            // Any project other than MK_HALOFN throws.
            default:
                throw new IllegalArgumentException("invalid ProjectId in Endpoint4FirstNetRevokeAccessToken");
        }
    }

    /**
     * Secret-key lookup for MK_HALOE, using the flag pattern. CT, ST, DEV and PROD read the
     * secretKey getters, with DEV using the DEV3 getter. IT throws from inside its block, and an
     * unknown or null xEnv leaves null. Any other project throws from default. Example: xEnv IT
     * fails the CT and ST tests and then throws in the IT block.
     */
    @Override
    public String EndPoint4SecretKey() {
        // Returned as null only when no block matches, which happens for an unknown or null xEnv.
        String endpoint = null;
        // Ensures the first matching block is the only one that acts. Example: with xEnv PROD,
        // every earlier test fails, so the PROD block is the one that assigns.
        boolean mHITMatched = false;
        // MK_HALOE is the only handled project. Every other project reaches the default throw.
        switch (projectId) {
            case MK_HALOE:
                if (XEnv.CT.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String getHALOE_secretKey_CT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_secretKey_CT();
                    }
                }
                // ST reads the secretKey getter for ST. The hint for this block names an
                // EndPoint4SecretKey field, not a getHALOE field.
                if (XEnv.ST.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String EndPoint4SecretKey_ST;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_secretKey_ST();
                    }
                }
                // IT is tested before DEV in this method. The throw fires only when xEnv is IT,
                // and it ends the method without returning.
                if (XEnv.IT.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String getHALOE_secretKey_IT;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        throw new IllegalArgumentException("ST is invalid Environment in EndPoint4SecretKey");
                    }
                }
                // DEV reads the secretKey getter with the DEV3 suffix.
                if (XEnv.DEV.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String EndPoint4SecretKey_DEV3;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_secretKey_DEV3();
                    }
                }
                // PROD is the last block. If it also fails, the result stays null.
                if (XEnv.PROD.equals(HaloXCommonCore.xEnv)) {
                    if (!mHITMatched) {
                        mHITMatched = true;
                        LogUtils.d(DefaultEnvLogicEndPoint.class.getSimpleName(), "please add a Field : 'private String EndPoint4SecretKey_PROD;' in @EndPointOverWriter based class to overwite this endpoint in debug version ");
                        endpoint = GlobalUniqueEndpointsHolder.getEndpointHolder().getHALOE_secretKey_PROD();
                    }
                }

                // Prevents fall-through into default, which would throw even after a successful
                // match.
                break;
            default:
                // Reached by any project other than MK_HALOE.
                throw new IllegalArgumentException("invalid ProjectId in Endpoint4FirstNetRevokeAccessToken");
        }

        // Returns the matched secret-key endpoint, or null when no environment matched.
        return endpoint;
    }

    @Override
    public String Endpoint4RequestToken() {
        return null;
    }

}
