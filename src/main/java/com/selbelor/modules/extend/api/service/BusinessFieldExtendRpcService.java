package com.selbelor.modules.extend.api.service;

import java.util.Map;

/**
 * 业务字段扩展服务：单据的扩展字段按字段名、字段值逐行保存，头字段以JSON对象存取，行字段按行ID分组存取。
 */
public interface BusinessFieldExtendRpcService {

    /**
     * 保存单据头的扩展字段
     *
     * @param extendObj 扩展字段（JSON对象）
     * @param mainId    单据ID
     */
    void addData(String extendObj, String mainId);

    /**
     * 替换单据的扩展字段
     *
     * @param extendObj 扩展字段（JSON对象）
     * @param mainId    单据ID
     */
    void updateData(String extendObj, String mainId);

    /**
     * 删除单据的全部扩展字段
     *
     * @param mainId 单据ID
     */
    void deleteData(String mainId);

    /**
     * 单据头的扩展字段
     *
     * @param mainId 单据ID
     * @return JSON对象字符串
     */
    String selectByMainId(String mainId);

    /**
     * 保存单据行的扩展字段
     *
     * @param extendMap 行ID -> 扩展字段（JSON对象）
     * @param mainId    单据ID
     */
    void addItemData(Map<String, String> extendMap, String mainId);

    /**
     * 单据行的扩展字段
     *
     * @param mainId 单据ID
     * @return 行ID -> 扩展字段（JSON对象字符串）
     */
    Map<String, String> selectItemDataByMainId(String mainId);
}
