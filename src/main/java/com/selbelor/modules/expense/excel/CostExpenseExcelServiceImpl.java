/*
 * Supplies cost-expense records for Excel export through the inherited base export service.
 * queryExportData returns the matching rows as view objects and queryExportDataCount returns their
 * count, and both first narrow the caller's query to the current tenant's account. loadData hands
 * paging to the inherited builderWrapper, with the cost-expense service as the data source.
 */
package com.selbelor.modules.expense.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.expense.entity.CostExpense;
import com.selbelor.modules.expense.service.CostExpenseService;
import com.selbelor.modules.expense.vo.CostExpenseVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 成本核销
 */
@Service("costExpenseExcelServiceImpl")
public class CostExpenseExcelServiceImpl extends BaseExportService<CostExpense, CostExpenseVO, CostExpense> implements ExportDataLoaderService{
    @Autowired
    private CostExpenseService costExpenseService;

    @Override
    public List<CostExpenseVO> queryExportData(QueryWrapper<CostExpense> queryWrapper, CostExpense param, Map<String, String[]> paramMap) {
        // Adds the tenant condition to the caller's wrapper itself, so that wrapper stays filtered
        // after this call.
        queryWrapper.lambda().eq(CostExpense::getElsAccount, TenantContext.getTenant());
        List<CostExpense> pageList  = costExpenseService.list(queryWrapper);
        // Copies each entity into the VO class by matching properties.
        return Convert.toList(CostExpenseVO.class, pageList);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<CostExpense> queryWrapper, CostExpense param, Map<String, String[]> paramMap) {
        queryWrapper.lambda().eq(CostExpense::getElsAccount, TenantContext.getTenant());
        return costExpenseService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "costExpense";
    }

    @Override
    public String getBeanName() {
        return "costExpenseExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Page number, page size and filters go to the base helper unchanged.
        return this.builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, costExpenseService);
    }
}
