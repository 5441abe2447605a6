/*
 * Exports sale reconciliation records to Excel, either in full through queryExportData with a
 * caller-built query, or page by page through loadData. loadData builds its query from the entity
 * and request maps with the inherited builderWrapper and returns the page as a JSON array string.
 * Unlike the two purchase exports, neither path applies a statistics step.
 */
package com.selbelor.modules.reconciliation.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 导出销售对账单
 */
@Service("saleReconciliationExportServiceImpl")
public class SaleReconciliationExportServiceImpl
        extends BaseExportService<SaleReconciliation, SaleReconciliation, SaleReconciliation>
        implements ExportDataLoaderService {

    @Autowired
    private SaleReconciliationService saleReconciliationService;

    @Override
    public List<SaleReconciliation> queryExportData(QueryWrapper<SaleReconciliation> queryWrapper,
                                                    SaleReconciliation param, Map<String, String[]> paramMap) {
        // Records are returned exactly as the query gives them.
        List<SaleReconciliation> list = saleReconciliationService.list(queryWrapper);
        return list;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SaleReconciliation> queryWrapper, SaleReconciliation map,
                                     Map<String, String[]> paramMap) {
        // Counts with the same wrapper used for the full list.
        return saleReconciliationService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "SaleReconciliation";
    }

    @Override
    public String getBeanName() {
        // Bean name string, distinct from this class's own service name.
        return "saleReconciliationExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // One-based page numbering; e.g. page 1 of size 200 covers records 1 to 200.
        Page<SaleReconciliation> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<SaleReconciliation> queryWrapper = builderWrapper(entityMap, requestParamMap);
        Page<SaleReconciliation> pageList = saleReconciliationService.page(page, queryWrapper);
        List<SaleReconciliation> records = pageList.getRecords();
        if (CollUtil.isEmpty(records)) {
            // A null or empty record list returns the literal "[]", so the result is always a JSON
            // array.
            return "[]";
        }
        return JSON.toJSONString(records);
    }
}
