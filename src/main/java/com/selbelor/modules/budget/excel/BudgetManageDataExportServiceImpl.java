/*
 * Supplies the tenant-scoped budget list export. Both query methods add a filter on the current
 * tenant's account to the caller's wrapper before listing or counting BudgetManage records, and
 * loadData hands paging to the inherited builderWrapper together with the budget service.
 */
package com.selbelor.modules.budget.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.excel.vo.BudgetManageVo;
import com.selbelor.modules.budget.service.BudgetManageService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetManageDataExportServiceImpl")
public class BudgetManageDataExportServiceImpl extends BaseExportService<BudgetManage, BudgetManageVo, BudgetManage> implements ExportDataLoaderService {
    @Autowired
    private BudgetManageService budgetManageService;

    @Override
    public List<BudgetManageVo> queryExportData(QueryWrapper<BudgetManage> queryWrapper, BudgetManage param, Map<String, String[]> paramMap) {
        // The tenant filter is appended to the passed wrapper, which is changed in place; the rows
        // are then copied into BudgetManageVo objects by Hutool's Convert.toList.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<BudgetManage> pageList = budgetManageService.list(queryWrapper);
        List<BudgetManageVo> result = Convert.toList(BudgetManageVo.class, pageList);
        return result;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<BudgetManage> queryWrapper, BudgetManage map, Map<String, String[]> paramMap) {
        // The same tenant filter is applied here so the count matches the rows that
        // queryExportData returns.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        return budgetManageService.count(queryWrapper);
    }



    @Override
    public String getBusinessType() {
        // This and getBeanName return fixed identifiers for this exporter through the
        // ExportDataLoaderService interface.
        return "BudgetManageList";
    }

    @Override
    public String getBeanName() {
        return "BudgetManageExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,budgetManageService);
    }

}
