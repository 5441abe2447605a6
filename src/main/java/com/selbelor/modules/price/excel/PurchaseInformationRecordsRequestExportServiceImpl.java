/*
 * Supplies price request header data to the shared Excel export. queryExportData and
 * queryExportDataCount run the caller-built wrapper against the request head service to return the
 * headers or their count; the entity and parameter-map arguments are not read. getBusinessType and
 * getBeanName return the keys under which batch export finds this loader. loadData hands paging
 * and request parameters to the inherited builderWrapper together with the same service.
 */
package com.selbelor.modules.price.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 导出Excel
 */
@Service("purchaseInformationRecordsRequestExportServiceImpl")
public class PurchaseInformationRecordsRequestExportServiceImpl extends
        BaseExportService<PurchaseInformationRecordsRequestHead, PurchaseInformationRecordsRequestHead, PurchaseInformationRecordsRequestHead> implements ExportDataLoaderService {

    @Autowired
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;

    @Override
    public List<PurchaseInformationRecordsRequestHead> queryExportData(QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper,
                                                          PurchaseInformationRecordsRequestHead param, Map<String, String[]> paramMap) {
        return purchaseInformationRecordsRequestHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper,
                                     PurchaseInformationRecordsRequestHead map, Map<String, String[]> paramMap) {
        return purchaseInformationRecordsRequestHeadService.count(queryWrapper);
    }

    /** 批量查询业务类型 */
    @Override
    public String getBusinessType() {
        return "purchaseInformationRecordsRequestHeadList";
    }

    /** 批量查询获取批量查询数据-BeanName */
    @Override
    public String getBeanName() {
        return "purchaseInformationRecordsRequestExportExcelDataBatchQueryLoader";
    }

    /**
     * Page number and size are passed through untouched, and the string built by builderWrapper is
     * returned as is.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return this.builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseInformationRecordsRequestHeadService);
    }

}
