/*
 * Supplies reconciliation-confirmation records to the shared Excel export flow inherited from
 * BaseExportService. The count and list queries both use the caller's query wrapper, so the row
 * count and the exported rows come from the same filter. The business type and bean name are fixed
 * keys the export framework uses to find this loader. loadData passes the batch window and search
 * parameters to builderWrapper along with the service.
 */
package com.selbelor.modules.confirm.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseReconciliationConfirmationExportServiceImpl")
public class PurchaseReconciliationConfirmationExportServiceImpl extends BaseExportService<PurchaseReconciliationConfirmation, PurchaseReconciliationConfirmation, PurchaseReconciliationConfirmation> implements ExportDataLoaderService {
    @Resource
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;
    @Override
    public List<PurchaseReconciliationConfirmation> queryExportData(QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper, PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, Map<String, String[]> arrayMap) {
        return purchaseReconciliationConfirmationService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper, PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, Map<String, String[]> arrayMap) {
        return purchaseReconciliationConfirmationService.count(queryWrapper);
    }
    @Override
    public String getBusinessType() {
        return "purchaseReconciliationConfirmationList";
    }
    @Override
    public String getBeanName() {
        return "purchaseReconciliationConfirmationExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer dataNum, Integer batchSize, Map<String, Object> searchParams, Map<String, String[]> parameterMap) {
        return builderWrapper(searchParams, parameterMap, dataNum, batchSize, purchaseReconciliationConfirmationService);
    }
}
