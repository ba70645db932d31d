/*
 * Copies the string values of a source object's declared fields into a GlobalUniqueEndpointsHolder
 * by matching field names through reflection, logging each step to standard output.
 * Object2BeanCopy walks the source fields and hands each name and value to applyValueForField,
 * which writes the value into the holder field of the same name.
 */
package com.att.halox.common.utils;

import com.dalvarel.itool.SystemUtil;

import java.lang.reflect.Field;

public class EndPointObject2BeanCopy {

    public static void Object2BeanCopy(Object sourceObject, GlobalUniqueEndpointsHolder beanObject) {
        System.out.println("the endpoint come from HaloXEndpointProviderPlugin:" + sourceObject);
        Field[] sourceFields = sourceObject.getClass().getDeclaredFields();
        // A source class with no declared fields only logs a message and leaves the holder
        // untouched.
        if(sourceFields!=null && sourceFields.length!=0)
        {
            System.out.println("the fields length of source Object:"+sourceFields.length);
            for (Field field : sourceFields) {
                try {
                    // setAccessible lets private fields be read; an access or argument error on
                    // one field is logged and the loop moves on to the next field.
                    field.setAccessible(true);
                    final String fieldName = field.getName();
                    String fieldValue = (String) field.get(sourceObject);
                    System.out.println("the value:" + fieldName + "==***==>" + fieldValue);
                    //apply to beanObject
                    applyValueForField(fieldName, beanObject, fieldValue);
                } catch (IllegalArgumentException e) {
                    System.err.println(e.getMessage());
                } catch (IllegalAccessException e) {
                    System.err.println(e.getMessage());
                }
            }
            System.out.println("GlobalUniqueEndpointsHolder--->==>:" + GlobalUniqueEndpointsHolder.getEndpointHolder());
        }else
        {
            System.out.println("field is null!");
        }
    }

    private static void applyValueForField(String fieldName, GlobalUniqueEndpointsHolder beanObject, String fieldValue) {
        // Empty names or values are skipped, so an empty string in the source never overwrites a
        // value already in the holder.
        if(SystemUtil.isTxtEmpty(fieldName)||SystemUtil.isTxtEmpty(fieldValue) ||beanObject==null)
        {
            return;
        }
        Field[] beanObjectFields = beanObject.getClass().getDeclaredFields();
        System.out.println("the fields size of GlobalUniqueEndpointsHolder is:"+beanObjectFields.length);
        for (Field beanField : beanObjectFields) {
            beanField.setAccessible(true);
            // Matching uses the exact, case-sensitive name: a source field named x is written only
            // into a holder field named x, and a source field with no namesake is dropped.
            if (!fieldName.equals(beanField.getName())) {
                continue;
            }
            try {
                System.out.println("applying:"+fieldName+" for GlobalUniqueEndpointsHolder!");
                beanField.set(beanObject, fieldValue);
            } catch (IllegalArgumentException e) {
                System.err.println("IllegalArgumentException:" + e.getMessage());
            } catch (IllegalAccessException e) {
                System.err.println("IllegalAccessException:" + e.getMessage());
            }
            // Field names are unique within one class, so the loop stops after the single match.
            break;
        }
    }

}
