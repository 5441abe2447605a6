/*
 * Supplies the category division Excel export. loadData hands each page request and the division
 * service to the inherited builderWrapper. The two query methods override inherited hooks and both
 * run the given QueryWrapper through the division service. They ignore the parameter entity and
 * the request map, so any filtering must already be in the wrapper. The last two methods return
 * fixed names for this export.
 */
package com.selbelor.modules.category.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.category.entity.PurchaseCategoryDivision;
import com.selbelor.modules.category.service.PurchaseCategoryDivisionService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc excel导出功能实现
 */
@Service(value = "purchaseCategoryDivisionExportServiceImpl")
public class PurchaseCategoryDivisionExportServiceImpl extends BaseExportService<
        PurchaseCategoryDivision, PurchaseCategoryDivision, PurchaseCategoryDivision> implements ExportDataLoaderService {

    @Autowired
    private PurchaseCategoryDivisionService purchaseCategoryDivisionService;

    /**
     * Loads every row the wrapper matches, and no paging is added here.
     */
    @Override
    public List<PurchaseCategoryDivision> queryExportData(QueryWrapper<PurchaseCategoryDivision> queryWrapper,
                                                         PurchaseCategoryDivision param, Map<String, String[]> paramMap) {
        return purchaseCategoryDivisionService.list(queryWrapper);
    }

    /**
     * Counts with the same wrapper as queryExportData, so the count matches the rows it returns.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseCategoryDivision> queryWrapper,
                                     PurchaseCategoryDivision map, Map<String, String[]> paramMap) {
        return purchaseCategoryDivisionService.count(queryWrapper);
    }

    /**
     * Fixed key that labels this list export.
     */
    public String getBusinessType() {
        return "purchaseCategoryDivisionList";
    }

    public String getBeanName() {
        return "purchaseCategoryDivisionExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Passes the two maps first, then page number and size, followed by the division service.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseCategoryDivisionService);
    }

}
