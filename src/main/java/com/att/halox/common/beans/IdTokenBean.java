package com.att.halox.common.beans;

import com.dalvarel.IProtocol.json.JSONClass;

/**
 * The header and claims of an id token, read by AuthsvcResponse.loadIdToken; no claim is read
 * into a field yet.
 */
@JSONClass
public class IdTokenBean {
}
