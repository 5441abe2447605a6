/*
 * Remote contract that deletes initial-table rows for one table code.
 */
package com.selbelor.modules.extend.base.service;

public interface ElsInitialTableExtendRpcService {
    /**
     * 根据表名删除ELS_INITIAL_TABLE数据
     * @param tableCode
     */
    public void deleteInitialTable(String tableCode);
}
