/*
 * Supplies the rows for Excel export of SaleDeliveryWater records. It forwards the query wrapper
 * built by the shared export base class to the entity service and returns what that service lists.
 */
package com.selbelor.modules.reconciliation.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.reconciliation.entity.SaleDeliveryWater;
import com.selbelor.modules.reconciliation.service.SaleDeliveryWaterService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售发货流水
 */
@Service("SaleDeliveryWaterExportServiceImpl")
public class SaleDeliveryWaterExportServiceImpl extends BaseExportService<SaleDeliveryWater,SaleDeliveryWater,SaleDeliveryWater> {

    @Autowired
    private SaleDeliveryWaterService saleDeliveryWaterService;
    
    public List<SaleDeliveryWater> queryExportData(QueryWrapper<SaleDeliveryWater> queryWrapper, SaleDeliveryWater saleDeliveryWater, Map<String, String[]> requestParams){
        // The entity argument and requestParams are not used. Filtering rests entirely on the
        // wrapper, and all matching rows are returned without paging.
        List<SaleDeliveryWater> resultDataList = this.saleDeliveryWaterService.list(queryWrapper);
        return resultDataList;
    }
    
}
