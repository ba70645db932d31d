package com.dorrira.MyDroidLib.orm.dao;

/**
 * A data access object for the entities of type T.
 */
interface DAO<T> {
}
