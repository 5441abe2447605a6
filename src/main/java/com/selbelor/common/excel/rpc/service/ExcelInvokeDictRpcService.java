package com.selbelor.common.excel.rpc.service;

/**
 * Excel 导入导出用的字典查询服务
 */
public interface ExcelInvokeDictRpcService {

    /**
     * 表字典：按过滤条件查询表中的显示文本
     */
    String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String elsAccount);

    /**
     * 导出替换用的字典数组，每项为 "文本_值"
     *
     * @param dicTable 表字典的表名，普通字典为空
     * @param dicCode  字典编码
     * @param dicText  表字典的显示字段
     */
    String[] autoPoiQueryDict(String dicTable, String dicCode, String dicText);
}
