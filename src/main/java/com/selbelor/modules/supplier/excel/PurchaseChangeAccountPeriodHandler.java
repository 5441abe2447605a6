/*
 * Builds the data for a spreadsheet export of account-period change records. The base export
 * service passes a query wrapper, and this handler adds a tenant filter and fetches the rows
 * through the service. It returns them converted to DTOs rather than view objects.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.dto.PurchaseChangeAccountPeriodDTO;
import com.selbelor.modules.supplier.entity.PurchaseChangeAccountPeriod;
import com.selbelor.modules.supplier.service.PurchaseChangeAccountPeriodService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseChangeAccountPeriodHandler")
public class PurchaseChangeAccountPeriodHandler extends BaseExportService <PurchaseChangeAccountPeriod, PurchaseChangeAccountPeriodDTO, PurchaseChangeAccountPeriod> {
    @Autowired
    private PurchaseChangeAccountPeriodService purchaseChangeAccountPeriodService;


    @Override
    public List<PurchaseChangeAccountPeriodDTO> queryExportData(QueryWrapper<PurchaseChangeAccountPeriod> queryWrapper,
                                                                PurchaseChangeAccountPeriod param,
                                                                Map<String, String[]> paramMap) {
        queryWrapper.lambda().eq(PurchaseChangeAccountPeriod::getElsAccount, TenantContext.getTenant());

        List<PurchaseChangeAccountPeriod> pageList = purchaseChangeAccountPeriodService.list(queryWrapper);
        // Convert.toList maps each entity to a new DTO by matching property names, so entity
        // fields the DTO lacks are dropped from the export.
        List<PurchaseChangeAccountPeriodDTO> result = Convert.toList(PurchaseChangeAccountPeriodDTO.class,pageList);
        return result;
    }



}
