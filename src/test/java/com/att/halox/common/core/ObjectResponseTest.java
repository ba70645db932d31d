/*
 * Drives ObjectResponse.responseMe with two JSON bodies and records in heard whatever reaches the
 * UniversalCallBack. The anonymous subclass names AuthsvcResponse as the success type and Failure
 * as the failure type. The token body must arrive in onSuccess as an AuthsvcResponse, and the
 * error body in OnFailed as a MyError whose getCustmizedError holds the parsed Failure.
 */
package com.att.halox.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.att.halox.common.beans.AuthsvcResponse;
import com.att.halox.common.utils.MyError;
import com.dalvarel.IProtocol.json.JSONClass;
import com.dalvarel.IProtocol.json.JSONField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A token answer reaches onSuccess, an error answer OnFailed with its failure bean.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectResponseTest {

    /**
     * Carries the library's JSON annotations so ObjectResponse can fill it, and its field names
     * match the error body's keys.
     */
    @JSONClass
    public static class Failure {
        @JSONField
        String error;
        @JSONField
        String error_description;
    }

    /**
     * Overwritten by each respond call, so each assertion reads the result of the call just before
     * it.
     */
    private Object heard;

    private void respond(String body) {
        new ObjectResponse(new UniversalCallBack() {
            @Override
            public void onSuccess(Object response) {
                heard = response;
            }

            @Override
            public void OnFailed(MyError error) {
                heard = error;
            }
        }) {
            @Override
            public Class getOnSuccessInstance() {
                return AuthsvcResponse.class;
            }

            @Override
            public Class getOnFailedInstance() {
                return Failure.class;
            }
        }.responseMe(body);
    }

    @Test
    public void tokenAndErrorAnswersTakeTheirOwnWay() {
        respond("{\"access_token\":\"at1\",\"token_type\":\"Bearer\",\"expires_in\":60}");
        assertEquals("at1", ((AuthsvcResponse) heard).getAccess_token());

        // This body has no access_token and has error fields, so it must take the failure path
        // into the same field.
        respond("{\"error\":\"invalid_grant\",\"error_description\":\"code expired\"}");
        assertTrue(heard instanceof MyError);
        Failure failure = (Failure) ((MyError) heard).getCustmizedError();
        assertEquals("invalid_grant", failure.error);
        assertEquals("code expired", failure.error_description);
    }
}
