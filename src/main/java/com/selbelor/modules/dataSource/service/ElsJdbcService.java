package com.selbelor.modules.dataSource.service;

import com.selbelor.modules.dataSource.entity.ElsDataSource;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Gives JDBC connections for an ElsDataSource, either from a pool or outside any pool. The pool is
 * looked up by url, so removeJdbcConnectionPool must receive that same url.
 */
public interface ElsJdbcService {

    /**
     * 删除当前数据库对应连接池
     *
     * @param url
     */
    void removeJdbcConnectionPool(String url);

    /**
     * 获取连接池的连接
     *
     * @param dataSource
     * @return
     * @throws SQLException
     */
    Connection getPooledConnection(ElsDataSource dataSource) throws SQLException;

    /**
     * 获取一个不受连接池管理的连接
     *
     * @param dataSource
     * @return
     * @throws SQLException
     */
    Connection getUnPooledConnection(ElsDataSource dataSource) throws SQLException;
}
