/*
 * Contract for running SQL text either as a paged query or to derive column metadata, with both
 * results returned as loosely typed maps.
 */
package com.selbelor.modules.control.service;

import java.util.Map;

/**
 * Implemented by DbOptServiceImpl, which delegates to the report DAO's paged select.
 */
public interface DbOptService {
    /**
     * 加载表格数据
     *
     * @param tableName  表名
     * @param pageNo     页数
     * @param pageSize   页面数量
     * @param sql        sql语句
     * @param paramArray 参数
     * @return {@literal Map<String,Object>}     返回分页数据
     */
    public Map<String, Object> loadTableData(String tableName, Integer pageNo, Integer pageSize, String sql, String paramArray);

    /**
     * sql查询字段
     *
     * @param sql        sql
     * @param paramArray 参数
     * @return {@literal Map<String,Object>}     查询字段结果
     */
    public Map<String, Object> queryFieldBySql(String sql, String paramArray);
}
