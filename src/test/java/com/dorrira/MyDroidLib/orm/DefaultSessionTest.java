/*
 * Each test opens a SQLite session for the Robolectric application through DaoBoss and saves rows
 * of one mapped class: Device, declared here, or AuthsvcResponse. The tests expect save to return
 * the new row's id and find by id to rebuild the object with its values. A MyQueryCondition must
 * also filter rows by a bound parameter.
 */
package com.dorrira.MyDroidLib.orm;

import static org.junit.Assert.assertEquals;

import com.att.halox.common.beans.AuthsvcResponse;
import com.dorrira.MyDroidLib.orm.core.annotation.MyColumn;
import com.dorrira.MyDroidLib.orm.core.annotation.MyId;
import com.dorrira.MyDroidLib.orm.core.annotation.MyTable;
import com.dorrira.MyDroidLib.orm.core.session.SerenaSession;
import com.dorrira.MyDroidLib.orm.dao.DaoBoss;
import com.dorrira.MyDroidLib.orm.dao.MyQueryCondition;
import com.dorrira.MyDroidLib.orm.dao.ResultHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultSessionTest {

    /**
     * Device maps to table device, with id as the key and serial marked unique, the column shape
     * the first test covers.
     */
    @MyTable(tableName = "device")
    public static class Device {
        @MyId
        private long id;
        @MyColumn(isColumnUnique = true)
        private String serial;

        public Device() {
        }

        Device(String serial) {
            this.serial = serial;
        }
    }

    @Test
    public void aTableWithAUniqueColumnTakesRowsAndSaveGivesTheirIds() {
        SerenaSession session = DaoBoss.getSqliteSession(RuntimeEnvironment.getApplication());
        // Both tests expect ids from 1 because Robolectric gives every test a new application with
        // empty storage.
        assertEquals(1, session.save(new Device("s1")));
        assertEquals(2, session.save(new Device("s2")));
        assertEquals("s2", ((Device) session.find(Device.class, 2)).serial);
    }

    @Test
    public void savedRowsAreFoundByIdAndByParameter() {
        SerenaSession session = DaoBoss.getSqliteSession(RuntimeEnvironment.getApplication());
        session.save(new AuthsvcResponse("c1", "id1", "s1", "at1", "Bearer", 3600, "rt1"));
        session.save(new AuthsvcResponse("c2", "id2", "s2", "at2", "mac", 60, "rt2"));
        assertEquals(2, session.getCount(AuthsvcResponse.class));

        AuthsvcResponse second = (AuthsvcResponse) session.find(AuthsvcResponse.class, 2);
        assertEquals(2, second.getMyid());
        assertEquals("c2", second.getCode());
        assertEquals("mac", second.getToken_type());
        assertEquals(60, second.getExpires_in());

        // The selection access_token = ? is bound to at1, so only the first saved row matches, and
        // getTotalrecord must count just that row.
        ResultHelp<Object> found = session.find(AuthsvcResponse.class,
                new MyQueryCondition(-1, -1, null, "access_token = ?", new String[]{"at1"}, new int[]{12}, null));
        List<Object> rows = found.getResultlist();
        assertEquals(1, rows.size());
        assertEquals(1, found.getTotalrecord());
        assertEquals("rt1", ((AuthsvcResponse) rows.get(0)).getRefresh_token());
    }
}
