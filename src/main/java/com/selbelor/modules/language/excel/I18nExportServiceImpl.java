/*
 * Supplies I18nItem rows for Excel export. It is registered as an RPC service under the same name
 * that getBeanName returns. queryExportData and queryExportDataCount work on a wrapper the caller
 * has prepared. loadData builds its own wrapper from the export parameters and returns one page
 * per batch as a JSON string. Both listing paths sort by headId descending.
 */
package com.selbelor.modules.language.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.language.entity.I18nItem;
import com.selbelor.modules.language.service.I18nItemService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "i18nExportExcelDataBatchQueryLoader")
public class I18nExportServiceImpl extends BaseExportService<I18nItem, I18nItem, I18nItem> implements ExportDataLoaderService {

    @Autowired
    private I18nItemService i18nItemService;

    @Override
    public List<I18nItem> queryExportData(QueryWrapper<I18nItem> wrapper, I18nItem searchObj, Map<String, String[]> paramMap) {
        // Rows that share a headId belong to one header, so this sort keeps each key's language
        // rows next to each other.
        wrapper.lambda().orderByDesc(I18nItem::getHeadId);
        return i18nItemService.list(wrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<I18nItem> wrapper, I18nItem parameterObject, Map<String, String[]> paramMap) {
        // The count uses the caller's wrapper as given, with no sort added.
        return i18nItemService.count(wrapper);
    }

    public String getBusinessType() {
        return "i18nItemList";
    }

    public String getBeanName() {
        return "i18nExportExcelDataBatchQueryLoader";
    }

    /**
     * batchIndex is used as the page number and batchCount as the page size, so batch 2 of 500
     * reads rows 501 to 1000. The same headId sort as queryExportData, with id as a tiebreak,
     * keeps paging stable across batches.
     */
    public String loadData(Integer batchIndex, Integer batchCount, Map<String, Object> exportParams, Map<String, String[]> selections) {
        Page<I18nItem> i18nItemPage = new Page<>(batchIndex, batchCount);
        // The filter conditions come from the inherited builderWrapper, applied to the export
        // parameters and the selected rows.
        QueryWrapper<I18nItem> queryWrapper = builderWrapper(exportParams, selections);
        queryWrapper.lambda().orderByDesc(I18nItem::getHeadId).orderByDesc(I18nItem::getId);
        IPage<I18nItem> i18nItemIPage = i18nItemService.page(i18nItemPage, queryWrapper);
        // Only the records of the page are serialised, and an empty page gives "[]".
        return JSON.toJSONString(i18nItemIPage.getRecords());
    }
}
