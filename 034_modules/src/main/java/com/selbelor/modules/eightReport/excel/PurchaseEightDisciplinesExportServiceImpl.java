/*
 * Feeds purchase-side 8D head records into the shared Excel export flow inherited from
 * BaseExportService. The count and list methods both filter through the query wrapper they are
 * given, so the total and the rows come from the same filter. The entity and parameter-map
 * arguments are accepted to meet the contract but are not read here.
 */
package com.selbelor.modules.eightReport.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseEightDisciplinesExportServiceImpl")
public class PurchaseEightDisciplinesExportServiceImpl extends
        BaseExportService<PurchaseEightDisciplinesZero, PurchaseEightDisciplinesZero, PurchaseEightDisciplinesZero> implements ExportDataLoaderService {

    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    @Override
    public List<PurchaseEightDisciplinesZero> queryExportData(
            QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper,
            PurchaseEightDisciplinesZero purchaseEightDisciplinesZero,
            Map<String, String[]> map) {
        return purchaseEightDisciplinesZeroService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper,
                                     PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, Map<String, String[]> map) {
        // Counting with the same wrapper as queryExportData keeps the reported total in step with
        // the rows that are listed.
        return purchaseEightDisciplinesZeroService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "PurchaseEightDisciplinesHead";
    }

    public String getBeanName() {
        return "purchaseEightDisciplinesExportExcelDataBatchQueryLoader";
    }

    /**
     * Batch loading is handed off to the inherited builderWrapper, together with integer,
     * batchCount, both maps and the zero-level service as the row source.
     */
    public String loadData(Integer integer, Integer batchCount, Map<String, Object> map,
                           Map<String, String[]> paramMap) {
        return builderWrapper(map, paramMap, integer, batchCount, purchaseEightDisciplinesZeroService);
    }

}
