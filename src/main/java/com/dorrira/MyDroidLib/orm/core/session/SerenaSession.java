/*
 * DaoBoss.getSqliteSession returns a DefaultSession behind this interface. Each plural method
 * takes an array and returns a long array where its single form returns one long. The find that
 * takes a MyQueryCondition returns a ResultHelp page with the total match count.
 */
package com.dorrira.MyDroidLib.orm.core.session;

import com.dorrira.MyDroidLib.orm.dao.MyQueryCondition;
import com.dorrira.MyDroidLib.orm.dao.ResultHelp;

/**
 * Saves, finds, updates and deletes the entities of annotated classes.
 */
public interface SerenaSession {
	long getCount(Class entityClass);

	long[] saveList(Object[] entities);

	long save(Object entity);

	void delete(Class clz, long id);

	void deleteList(Class clz, long[] ids);

	Object find(Class clz, long id, boolean isLazy);

	Object find(Class clz, long id);

	ResultHelp<Object> find(Class clz, MyQueryCondition dc);

	long update(Object entity);

	long[] updates(Object[] entities);

	long halfUpdate(Object entity, String[] fieldsNames);

	long[] halfUpdates(Object[] entities, String[] fieldsNames);

	long halfUpdate(Object entity, String fieldsName);

	long[] halfUpdates(Object[] entities, String fieldsName);

	void checkTableExist(Class tableMappedCls);

	long[] findIDs(Class targetEntity, MyQueryCondition dc);

	Object[] findByIds(Class targetEntity, long[] ids);
}
