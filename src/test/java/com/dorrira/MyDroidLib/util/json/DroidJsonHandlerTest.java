/*
 * ReadJson fills a fresh Bean from one JSON object. BuildJsonString then writes it back, and the
 * output is parsed again to check four of the fields.
 */
package com.dorrira.MyDroidLib.util.json;

import static org.junit.Assert.assertEquals;

import com.dalvarel.IProtocol.json.JSONClass;
import com.dalvarel.IProtocol.json.JSONField;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * JSON reaches the annotated fields, boxed and text ones included, and comes back out.
 */
@RunWith(RobolectricTestRunner.class)
public class DroidJsonHandlerTest {

    @JSONClass
    static class Bean {
        @JSONField
        Integer count;
        @JSONField
        Boolean active;
        /**
         * name starts as kept and the JSON gives it null, so a JSON null must leave the field as
         * it was.
         */
        @JSONField
        String name = "kept";
        /**
         * label is a String but receives the number 42, which must be stored as the text 42.
         */
        @JSONField
        String label;
        @JSONField
        long size;
    }

    @Test
    public void boxedNullAndNumericValuesAreReadAndWritten() throws Exception {
        Bean bean = new Bean();
        DroidJsonHandler.ReadJson(bean, new JSONObject("{\"count\":3,\"active\":true,\"name\":null,\"label\":42,\"size\":7}"));
        assertEquals(Integer.valueOf(3), bean.count);
        assertEquals(Boolean.TRUE, bean.active);
        assertEquals("kept", bean.name);
        assertEquals("42", bean.label);
        assertEquals(7, bean.size);

        JSONObject out = new JSONObject(DroidJsonHandler.BuildJsonString(bean));
        assertEquals(3, out.getInt("count"));
        assertEquals(true, out.getBoolean("active"));
        assertEquals(7, out.getLong("size"));
        assertEquals("42", out.getString("label"));
    }
}
