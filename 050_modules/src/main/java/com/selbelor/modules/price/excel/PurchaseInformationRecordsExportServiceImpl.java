/*
 * Supplies price-record data to the shared Excel export. The two query methods run the
 * caller-built wrapper against the price record service, returning either the rows or their count;
 * their entity and parameter-map arguments are not read. getBusinessType and getBeanName return
 * the keys used to pick out this loader for batch export.
 */
package com.selbelor.modules.price.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 导出Excel
 */
@Service("purchaseInformationRecordsExportServiceImpl")
public class PurchaseInformationRecordsExportServiceImpl extends
        BaseExportService<PurchaseInformationRecords, PurchaseInformationRecords, PurchaseInformationRecords> implements ExportDataLoaderService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public List<PurchaseInformationRecords> queryExportData(QueryWrapper<PurchaseInformationRecords> queryWrapper,
                                                          PurchaseInformationRecords param, Map<String, String[]> paramMap) {
        return purchaseInformationRecordsService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseInformationRecords> queryWrapper,
                                     PurchaseInformationRecords map, Map<String, String[]> paramMap) {
        return purchaseInformationRecordsService.count(queryWrapper);
    }

    /** 批量查询业务类型 */
    @Override
    public String getBusinessType() {
        return "purchaseInformationRecordsList";
    }

    /** 批量查询获取批量查询数据-BeanName */
    @Override
    public String getBeanName() {
        return "purchaseInformationRecordsExportExcelDataBatchQueryLoader";
    }

    /**
     * Page number, page size and request parameters go straight to the inherited builderWrapper
     * together with the price record service, and its string result is returned unchanged.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return this.builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseInformationRecordsService);
    }

}
