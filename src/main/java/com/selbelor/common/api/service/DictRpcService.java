package com.selbelor.common.api.service;

import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.DictItemDTO;

import java.util.List;

/**
 * 字典查询服务
 */
public interface DictRpcService {

    /**
     * 普通字典：字典编码下某个取值的显示文本
     *
     * @param code       字典编码
     * @param key        字典值
     * @param elsAccount 租户账号
     */
    String queryDictTextByKey(String code, String key, String elsAccount);

    /**
     * 普通字典：按显示文本反查字典值
     */
    String queryDictCodeByText(String dictCode, String text, String elsAccount);

    /**
     * 表字典：按过滤条件查询表中与 key 对应的显示文本
     */
    String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql);

    /**
     * 表字典：按过滤条件查询表中的全部选项
     */
    List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql);

    /**
     * 表字典：按过滤条件及取值查询显示文本
     */
    String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccount);

    /**
     * 字典编码下的全部字典项
     */
    List<DictItemDTO> getItemListByCode(String elsAccount, String dictCode);

    /**
     * 字典编码下取值为 itemValue 的字典项
     */
    DictItemDTO getItemByCode(String elsAccount, String dictCode, String itemValue);
}
