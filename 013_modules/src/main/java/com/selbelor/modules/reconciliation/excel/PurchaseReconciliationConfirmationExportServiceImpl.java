/*
 * Supplies the rows for Excel export of PurchaseReconciliationConfirmation records by handing the
 * caller's query wrapper to the entity service and returning its list unchanged.
 */
package com.selbelor.modules.reconciliation.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationConfirmationService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: Excel导出服务层接口实现类
 */
@Service("purchaseReconciliationConfirmationExportServiceImpl")
public class PurchaseReconciliationConfirmationExportServiceImpl extends BaseExportService<PurchaseReconciliationConfirmation, PurchaseReconciliationConfirmation, PurchaseReconciliationConfirmation> {
    @Resource
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;

    public List<PurchaseReconciliationConfirmation> queryExportData(QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper, PurchaseReconciliationConfirmation param, Map<String, String[]> requestParams) {
        // The wrapper's conditions alone decide the result; param and requestParams are ignored.
        // No paging is applied, so every matching row is returned in one list.
        return this.purchaseReconciliationConfirmationService.list(queryWrapper);
    }
}
