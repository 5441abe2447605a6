/*
 * Looks up data-dictionary rows through the Spring-managed DictService and DictItemService. One
 * method fetches a single item by dictionary id and value. The other resolves a dictionary by code
 * under the current purchase account, falls back to the "100000" account, and then lists that
 * dictionary's items.
 */
package com.selbelor.modules.common.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

/**
 * @Description: 系统通用字典工具
 */
public class DictUtils {
    /**
     * Both services are fetched from the Spring context when the class is first loaded, so the
     * context must be up before any method here is called.
     */
    private static DictItemService dictItemService = SpringContextUtils.getBean(DictItemService.class);
    private static DictService dictService = SpringContextUtils.getBean(DictService.class);

    /**
     * 通过value在数据字典
     *
     * @param itemValue
     * @param dictId
     */
    public static DictItem getDictItemTextByvalue(String itemValue, String dictId) {
        // Matches on both columns; with MyBatis-Plus's default getOne, no match gives null and
        // more than one match raises an error.
        QueryWrapper<DictItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dict_id", dictId);
        queryWrapper.eq("item_value", itemValue);
        DictItem dictItem = dictItemService.getOne(queryWrapper);
        return dictItem;
    }

    /**
     * 通过dictCode在数据字典，枚举
     * 若采购方账号下不存在该字典，使用100000账号的字典项
     *
     * @param dictCode
     */
    public static List<DictItem> getDictItemListByDictCode(String dictCode) {
        // Stays empty if neither account has the dictionary, so callers get an empty list rather
        // than null.
        List<DictItem> dictItemList = new ArrayList<>();

        QueryWrapper<Dict> dictQueryWrapper = new QueryWrapper<>();
        dictQueryWrapper.eq("els_account", SysUtil.getPurchaseAccount());
        dictQueryWrapper.eq("dict_code", dictCode);
        Dict dict = dictService.getOne(dictQueryWrapper);

        if (ObjectUtils.isEmpty(dict)) {
            QueryWrapper<Dict> dictWrapper = new QueryWrapper<>();
            dictWrapper.eq("els_account", "100000");
            dictWrapper.eq("dict_code", dictCode);
            dict = dictService.getOne(dictWrapper);
        }

        // Checked again because the fallback lookup can also find nothing.
        if (!ObjectUtils.isEmpty(dict)) {
            QueryWrapper<DictItem> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("dict_id", dict.getId());
            dictItemList = dictItemService.list(queryWrapper);
        }
        return dictItemList;
    }
}
