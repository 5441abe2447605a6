/*
 * Feeds purchase category file head rows to a generic Excel export. The BaseExportService
 * overrides return the whole list and a row count for a query wrapper that is already built.
 * loadData serves one page at a time as a JSON string. All reads go to the injected
 * PurchaseCategoryFilesHeadService, and the class keeps no other state. getBusinessType and
 * getBeanName return fixed keys.
 */
package com.selbelor.modules.material.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.files.service.PurchaseCategoryFilesHeadService;
import com.selbelor.modules.files.vo.PurchaseCategoryFilesHeadView;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseCategoryFilesHeadExportServiceImpl")
public class PurchaseCategoryFilesHeadExportServiceImpl extends BaseExportService<PurchaseCategoryFilesHeadView, PurchaseCategoryFilesHeadView, PurchaseCategoryFilesHeadView> implements ExportDataLoaderService {

    @Autowired
    private PurchaseCategoryFilesHeadService purchaseCategoryFilesHeadService;

    @Override
    public List<PurchaseCategoryFilesHeadView> queryExportData(QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper, PurchaseCategoryFilesHeadView view, Map<String, String[]> paramMap) {
        // The view and paramMap arguments are unused, so filtering depends only on the wrapper the
        // caller passes in.
        return purchaseCategoryFilesHeadService.exportCategoryList(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper, PurchaseCategoryFilesHeadView view, Map<String, String[]> paramMap) {
        return purchaseCategoryFilesHeadService.exportCategoryCount(queryWrapper);
    }

    public String getBusinessType() {
        return "purchaseCategoryFilesHeadHeadList";
    }

    public String getBeanName() {
        return "purchaseCategoryFilesHeadExportExcelDataBatchQueryLoader";
    }

    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // pageNumber and pageSize go straight into a MyBatis-Plus Page, which counts pages from 1.
        // For example, pageNumber 2 with pageSize 500 selects rows 501 to 1000.
        Page<PurchaseCategoryFilesHeadView> page = new Page<PurchaseCategoryFilesHeadView>(pageNumber, pageSize);
        // The inherited builderWrapper turns entityMap and the request parameters into the filter
        // conditions.
        QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper = super.builderWrapper(entityMap, requestParamMap);
        // Only the page's records are serialized to JSON. The total and other paging details are
        // dropped, so the caller has to track which page it is on.
        return JSON.toJSONString(purchaseCategoryFilesHeadService.pageCategoryList(page, queryWrapper).getRecords());
    }
}
