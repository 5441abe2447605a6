/*
 * Resolves the display text of a dictionary item from its dictionary code and stored value,
 * querying the current tenant's dictionary first and the dictionary under account "100000" second.
 * Each lookup is two queries: the dictionary row by code and account, then its item by dictionary
 * id, item value and the same account. The fallback happens only when the tenant has no matching
 * dictionary; a missing item ends in an empty string instead.
 */
package com.selbelor.modules.dict.api.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DictItemRpcService {
    @Autowired
    private DictService dictService;
    @Autowired
    private DictItemService dictItemService;


    /**
     * Returns "" rather than null when the tenant's dictionary exists but has no item with
     * itemValue, or that item's text is empty; for example, code "x" found for the tenant with no
     * item "3" yields "" without consulting the "100000" dictionary.
     */
    public String getDictItemValue(String dictCode, String itemValue) {
        QueryWrapper<Dict> queryWrapperDict = new QueryWrapper<>();
        queryWrapperDict.eq("dict_code", dictCode);
        queryWrapperDict.eq("els_account", TenantContext.getTenant());
        Dict dictItem = dictService.getOne(queryWrapperDict);
        if (dictItem!=null&&!StringUtils.isEmpty(dictItem.getId())) {
            QueryWrapper<DictItem> queryWrapperDictItem = new QueryWrapper<>();
            queryWrapperDictItem.eq("dict_id", dictItem.getId());
            queryWrapperDictItem.eq("item_value", itemValue);
            queryWrapperDictItem.eq("els_account", TenantContext.getTenant());
            DictItem dictItemResult = dictItemService.getOne(queryWrapperDictItem);
            if (dictItemResult!=null&&!StringUtils.isEmpty(dictItemResult.getItemText())){
                String result = dictItemResult.getItemText();
                if (StringUtils.isEmpty(result)){
                    return getSystemDictItemValue(dictCode,itemValue);
                }else {
                    return result;
                }
            }else {
                return "";
            }
        } else {
            // A tenant without this dict_code, or whose dictionary row has an empty id, gets the
            // "100000" dictionary's text instead.
            return getSystemDictItemValue(dictCode,itemValue);
        }

    }

    /**
     * Same two-step lookup pinned to account "100000" instead of the tenant; every miss ends in an
     * empty string, never null.
     */
    public String getSystemDictItemValue(String dictCode, String itemValue) {
        QueryWrapper<Dict> queryWrapperDict = new QueryWrapper<>();
        queryWrapperDict.eq("dict_code", dictCode);
        queryWrapperDict.eq("els_account", "100000");
        Dict dictItem = dictService.getOne(queryWrapperDict);
        if (dictItem!=null&&!StringUtils.isEmpty(dictItem.getId())) {
            QueryWrapper<DictItem> queryWrapperDictItem = new QueryWrapper<>();
            queryWrapperDictItem.eq("dict_id", dictItem.getId());
            queryWrapperDictItem.eq("item_value", itemValue);
            queryWrapperDictItem.eq("els_account", "100000");
            DictItem dictItemResult = dictItemService.getOne(queryWrapperDictItem);
            if (dictItemResult!=null&&!StringUtils.isEmpty(dictItemResult.getItemText())){
                String result = dictItemResult.getItemText();
                return result;
            }else {
                return "";
            }
        } else {
            return "";
        }
    }
}
