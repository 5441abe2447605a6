/*
 * Feeds a spreadsheet export of purchase shipments. The base export service supplies a query
 * wrapper, and this class limits it to the current tenant. It lists all matching entities through
 * the service and converts them to view objects.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.PurchaseShipment;
import com.selbelor.modules.supplier.service.PurchaseShipmentService;
import com.selbelor.modules.supplier.vo.PurchaseShipmentVo;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseShipmentExportServiceImpl")
public class PurchaseShipmentExportServiceImpl extends BaseExportService <PurchaseShipment, PurchaseShipmentVo, PurchaseShipment> {
    @Autowired
    private PurchaseShipmentService purchaseShipmentService;


    @Override
    public List<PurchaseShipmentVo> queryExportData(QueryWrapper<PurchaseShipment> queryWrapper,
                                                          PurchaseShipment param,
                                                          Map<String, String[]> paramMap) {
        // Adds the current tenant as an equality condition on the account column, alongside any
        // filters the caller already set.
        queryWrapper.lambda().eq(PurchaseShipment::getElsAccount, TenantContext.getTenant());

        List<PurchaseShipment> pageList = purchaseShipmentService.list(queryWrapper);
        // An empty query result gives an empty list.
        List<PurchaseShipmentVo> result = Convert.toList(PurchaseShipmentVo.class,pageList);
        return result;
    }



}
