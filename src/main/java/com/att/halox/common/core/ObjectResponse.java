/*
 * Turns a text response into one call on a UniversalCallBack. responseMe rejects a null or empty
 * body, creates fresh beans from the two classes a subclass supplies, and parses the body as a
 * JSONObject. It then reads the JSON into both beans through DroidJsonHandler, and judges failure
 * by comparing each bean's serialized form before and after reading. Parse and bean errors reach
 * OnFailed with a MyError code and end the call early; a null callback drops every outcome.
 */
package com.att.halox.common.core;

import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.utils.MyError;
import com.dorrira.MyDroidLib.util.json.DroidJsonHandler;
import com.dalvarel.YesHttp.core.TextBaseResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * Subclasses name a success bean class and a failure bean class. The response JSON is read into
 * new instances of both. When it fills only the failure bean, that bean goes to OnFailed;
 * otherwise the success instance reaches onSuccess.
 */
public abstract class ObjectResponse extends TextBaseResponseListener {
    private final UniversalCallBack callBack;

    public ObjectResponse(UniversalCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Both classes need a no-argument constructor reachable by newInstance. A null from either
     * method makes responseMe throw IllegalArgumentException to its caller, since the enclosing
     * try only catches InstantiationException and IllegalAccessException.
     */
    public abstract Class   getOnSuccessInstance();
    public abstract Class   getOnFailedInstance();

    /**
     * Error codes passed to OnFailed:<br>
     * 1.loginErrorA<br>
     * 2.JSONException<br>
     * 3.IllegalArgumentException<br>
     * 4.failedResponse, with the filled failure bean
     */
    public void responseMe(final String respComplete) {
        Object instanceSuccess = null;
        Object instanceFailed = null;

        try {
            HaloXCommonCore.yeslog.d("the requestPOST TextBaseResponseListener.responseMe:" + respComplete);
            // Checked before any bean is built, so the subclass classes are not touched for an
            // empty body.
            if (respComplete == null || "".equals(respComplete)) {
                if (callBack != null) {
                    callBack.OnFailed(new MyError("loginErrorA", "login resposne is null!", null));
                }

                return;
            }

            Class successClass = getOnSuccessInstance();
            Class failedClass = getOnFailedInstance();
            if (successClass == null || failedClass == null) {
                throw new IllegalArgumentException("class is  null in ObjectResponse");
            }
            instanceSuccess = successClass.newInstance();
            instanceFailed = failedClass.newInstance();


            if (instanceSuccess == null && instanceFailed == null) {
                HaloXCommonCore.yeslog.d("no call back ,both instanceSuccess and instanceFailed are null!");
                return;
            }

            JSONObject json = null;
            try {
                // A body that is not a JSON object fails here, and the parser's message is passed
                // on.
                json = new JSONObject(respComplete);
            } catch (JSONException e) {
                if (callBack != null) {
                    callBack.OnFailed(new MyError("JSONException", e.getMessage(), null));
                }
                return;
            }

            try {
                // the beans as new, to tell which of them the response fills
                String emptySuccess = DroidJsonHandler.BuildJsonString(instanceSuccess);
                String emptyFailed = DroidJsonHandler.BuildJsonString(instanceFailed);
                if (instanceSuccess != null) {

                    DroidJsonHandler.ReadJson(instanceSuccess, json, HaloXCommonCore.logProvider);
                }
                if (instanceFailed != null) {
                    DroidJsonHandler.ReadJson(instanceFailed, json, HaloXCommonCore.logProvider);
                    
                }
                // Only this combination counts as failure: the success snapshot is unchanged and
                // the failure snapshot changed. If both beans change, or neither does, control
                // falls through to onSuccess, so a body that changes neither bean still arrives as
                // a success carrying the bean as constructed.
                if (Objects.equals(emptySuccess, DroidJsonHandler.BuildJsonString(instanceSuccess))
                        && !Objects.equals(emptyFailed, DroidJsonHandler.BuildJsonString(instanceFailed))) {
                    if (callBack != null) {
                        callBack.OnFailed(new MyError("failedResponse", respComplete, instanceFailed));
                    }
                    return;
                }
            } catch (JSONException e) {
                if (callBack != null) {
                    callBack.OnFailed(new MyError("JSONException", e.getMessage(), null));
                }
                return;
            } catch (IllegalArgumentException e) {
                HaloXCommonCore.yeslog.e("IllegalArgumentException:" + e.getMessage());
                if (callBack != null) {
                    callBack.OnFailed(new MyError("IllegalArgumentException", "login resposne is invalid IllegalArgumentException!" + e.getMessage(), null));
                }
                return;
            } catch (IllegalAccessException e) {
                HaloXCommonCore.yeslog.e("IllegalAccessException:" + e.getMessage());
                if (callBack != null) {
                    callBack.OnFailed(new MyError("IllegalArgumentException", "login resposne is invalid IllegalAccessException!" + e.getMessage(), null));
                }
                return;
            }

            if (callBack != null) {
                callBack.onSuccess(instanceSuccess);
            }


        } catch (InstantiationException e) {

            if (callBack != null) {
                // instanceFailed is created after instanceSuccess, so it is still null here when
                // the success class failed to instantiate.
                callBack.OnFailed(new MyError("JSONException", e.getMessage(), instanceFailed));
            }
        } catch (IllegalAccessException e) {

            // Only newInstance reaches this catch; the same exception raised while reading the
            // beans is handled by the inner block.
            if (callBack != null) {
                callBack.OnFailed(new MyError("JSONException", e.getMessage(), instanceFailed));
            }
        }

        return;
    }

    
}
