/*
 * Imports translation rows from a spreadsheet. Each row map becomes an I18nItem, and the rows are
 * grouped by i18nKey. Existing I18n headers for those keys are fetched in one query, and then each
 * group is saved through I18nService.saveI18nByExcel. A failing group is logged as an error and
 * the loop goes on with the next group. After the loop, cached data is cleared once and
 * errorHandle finishes the run with the tenant and the total count.
 */
package com.selbelor.modules.language.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.entity.I18nItem;
import com.selbelor.modules.language.service.I18nService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "i18nDataImportRpcImpl")
public class I18nDataImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {
    @Autowired
    private I18nService i18nService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A DTO total of 0 is treated as unset, so the count falls back to the number of rows, for
        // example 0 with 25 rows gives 25.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<I18nItem> itemList = new ArrayList<>();
        List<String> i18nKeyList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // The JSON round trip copies map entries onto I18nItem fields whose names match the
            // map keys.
            I18nItem i18nItem = JSON.parseObject(JSON.toJSONString(data), I18nItem.class);
            // Collects the distinct keys in first-seen order for the single IN query below.
            if (!i18nKeyList.contains(i18nItem.getI18nKey())) {
                i18nKeyList.add(i18nItem.getI18nKey());
            }
            itemList.add(i18nItem);
        }

        List<I18n> i18nList = i18nService.list(new LambdaQueryWrapper<I18n>().in(I18n::getI18nKey, i18nKeyList));
        // Keys that have no stored header are simply absent from this map.
        Map<String, I18n> i18nMap = i18nList.stream().collect(Collectors.toMap(I18n::getI18nKey, Function.identity()));

        // Each group holds every language row for one key, so the keys are saved one at a time.
        Map<String, List<I18nItem>> i18nItemMap = itemList.stream().collect(Collectors.groupingBy(I18nItem::getI18nKey));
        for (String i18nKey: i18nItemMap.keySet()) {
            List<I18nItem> i18nItemList = i18nItemMap.get(i18nKey);
            try {
                i18nService.saveI18nByExcel(i18nKey, i18nMap, i18nItemList);
            } catch (Exception e) {
                // Only the group's first row is attached to the error, together with the exception
                // message.
                errorAdd(excelImportDTO, e.getMessage(), SrmUtil.toJSONObject(i18nItemList.get(0)));
            }
        }
        // This runs once after every group, including groups that failed.
        i18nService.delRedisData();
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
