/*
 * Supplies purchase contract head rows for Excel export in three forms: a full list, a row count,
 * and page-by-page JSON batches. Each path applies the same split on the request's "dataType"
 * parameter: when its first value is "simple", only rows whose contract type is "3" are kept;
 * otherwise rows of type "3" are excluded. The list and count paths filter a wrapper handed in by
 * the caller, while loadData builds its own wrapper through the inherited builderWrapper.
 */
package com.selbelor.modules.contract.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购管理-采购合同头表
 */
@Service("purchaseContractHeadExportServiceImpl")
public class PurchaseContractHeadExportServiceImpl extends BaseExportService<PurchaseContractHead, PurchaseContractHead, PurchaseContractHead> implements ExportDataLoaderService {

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    /**
     * Matched case-sensitively against the first dataType value; a missing key, an empty array or
     * any other value selects the exclusion branch.
     */
    static final String SIMPLE = "simple";

    @Override
    public List<PurchaseContractHead> queryExportData(QueryWrapper<PurchaseContractHead> queryWrapper, PurchaseContractHead param, Map<String, String[]> paramMap) {
        String[] dataType = paramMap.get("dataType");
        // Only the first value is checked, so dataType=simple keeps type "3" and dataType=full or
        // no dataType drops it, and the two exports never share a row.
        if (null != dataType && dataType.length != 0 && dataType[0].equals(SIMPLE)) { //简单合同
            queryWrapper.lambda().eq(PurchaseContractHead::getContractType, "3");
        } else {
            queryWrapper.lambda().ne(PurchaseContractHead::getContractType, "3");
        }
        // The lambda view adds its condition to queryWrapper's own condition list, so the filter
        // takes effect in this list call.
        return purchaseContractHeadService.list(queryWrapper);
    }

    @Override
    public  long queryExportDataCount(QueryWrapper<PurchaseContractHead> queryWrapper, PurchaseContractHead map, Map<String, String[]> paramMap) {
        String[] dataType = paramMap.get("dataType");
        if (null != dataType && dataType.length != 0 && dataType[0].equals(SIMPLE)) { //简单合同
            queryWrapper.lambda().eq(PurchaseContractHead::getContractType, "3");
        } else {
            queryWrapper.lambda().ne(PurchaseContractHead::getContractType, "3");
        }
        // Uses the same filter as queryExportData, so for the same input the count equals the
        // number of rows that method returns.
        return purchaseContractHeadService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "PurchaseContractHead";
    }

    @Override
    public String getBeanName() {
        // Returns the loader bean name, which differs from this class's own @Service name.
        return "purchaseContractHeadExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // MyBatis-Plus pages start at 1, so pageNumber 2 with pageSize 500 reads rows 501 to 1000.
        Page<PurchaseContractHead> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseContractHead> queryWrapper = builderWrapper(entityMap, requestParamMap);
        String[] dataType = requestParamMap.get("dataType");
        if (null != dataType && dataType.length != 0 && dataType[0].equals(SIMPLE)) { //简单合同
            queryWrapper.lambda().eq(PurchaseContractHead::getContractType, "3");
        } else {
            queryWrapper.lambda().ne(PurchaseContractHead::getContractType, "3");
        }
        // Only the page's records are serialized, without the total; a page past the end yields
        // "[]".
        return JSON.toJSONString(purchaseContractHeadService.page(page,queryWrapper).getRecords());
    }
}
