/*
 * Supplies the rows for a purchase deduction Excel export. It narrows the incoming query to the
 * current tenant, loads every matching PurchaseDeductCost without paging, and converts the results
 * into PurchaseDeductCostDTO rows for the base export service.
 */
package com.selbelor.modules.finance.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.vo.PurchaseDeductCostDTO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseDeductCostExportHandler")
public class PurchaseDeductCostExportHandler extends BaseExportService<PurchaseDeductCost, PurchaseDeductCostDTO, PurchaseDeductCost> {

    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;

    /**
     * 按当前租户查询扣款单并转换为导出数据
     * @param queryWrapper
     * @param param
     * @param paramMap
     * @return
     */
    @Override
    public List<PurchaseDeductCostDTO> queryExportData(QueryWrapper<PurchaseDeductCost> queryWrapper, PurchaseDeductCost param, Map<String, String[]> paramMap) {
        // The tenant condition is added to the caller's wrapper in place and joined with AND, so
        // the export never includes other tenants' deductions, whatever filters are passed in.
        queryWrapper.lambda().eq(BaseEntity :: getElsAccount, TenantContext.getTenant());
        List<PurchaseDeductCost> pageList = purchaseDeductCostService.list(queryWrapper);
        // Hutool's Convert builds one DTO per entity by copying properties by name, so DTO fields
        // without a matching entity property stay unset.
        List<PurchaseDeductCostDTO> result = Convert.toList(PurchaseDeductCostDTO.class,pageList);
        return result;
    }
}
