/*
 * Supplies the rows for Excel export of PurchaseDeliveryWater records. The shared export base
 * class is typed with this entity in all three slots, and the single query method passes the
 * caller's prepared query wrapper to the entity service.
 */
package com.selbelor.modules.reconciliation.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.reconciliation.entity.PurchaseDeliveryWater;
import com.selbelor.modules.reconciliation.service.PurchaseDeliveryWaterService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购发货流水
 */
@Service("PurchaseDeliveryWaterExportServiceImpl")
public class PurchaseDeliveryWaterExportServiceImpl extends BaseExportService<PurchaseDeliveryWater,PurchaseDeliveryWater,PurchaseDeliveryWater> {

    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;
    
    public List<PurchaseDeliveryWater> queryExportData(QueryWrapper<PurchaseDeliveryWater> queryWrapper, PurchaseDeliveryWater purchaseDeliveryWater, Map<String, String[]> requestParams){
        // Only the wrapper selects rows: the entity argument and requestParams are never read, and
        // no page limit is set, so every matching row is loaded into one list.
        List<PurchaseDeliveryWater> resultDataList = this.purchaseDeliveryWaterService.list(queryWrapper);
        return resultDataList;
    }
    
}
