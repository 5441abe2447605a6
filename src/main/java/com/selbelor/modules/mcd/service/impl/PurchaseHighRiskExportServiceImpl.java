/*
 * Gives PurchaseHighRisk rows to the shared export base by listing whatever the caller's query
 * wrapper selects. The entity and parameter map arguments are ignored.
 */
package com.selbelor.modules.mcd.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.mcd.entity.PurchaseHighRisk;
import com.selbelor.modules.mcd.service.PurchaseHighRiskService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseHighRiskExportServiceImpl")
public class PurchaseHighRiskExportServiceImpl extends BaseExportService<PurchaseHighRisk, PurchaseHighRisk, PurchaseHighRisk> {

    @Autowired
    private PurchaseHighRiskService purchaseHighRiskService;

    @Override
    public List<PurchaseHighRisk> queryExportData(QueryWrapper<PurchaseHighRisk> queryWrapper, PurchaseHighRisk purchaseHighRisk, Map<String, String[]> params) {
        // All matching rows are loaded in one list call, with no paging applied here.
        return purchaseHighRiskService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseHighRisk> queryWrapper, PurchaseHighRisk purchaseHighRisk, Map<String, String[]> params) {
        return 0;
    }

    @Override
    public String getBusinessType() {
        return null;
    }

    @Override
    public String getBeanName() {
        return null;
    }
}
