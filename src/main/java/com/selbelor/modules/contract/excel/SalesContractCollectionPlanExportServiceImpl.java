/*
 * Exports sales contract collection plan rows limited to the current tenant. queryExportData lists
 * all matching rows and queryExportDataCount counts them. Each first adds the same tenant-account
 * condition to the caller's wrapper, so the two agree. loadData passes paging and the collection
 * plan service to the inherited builderWrapper.
 */
package com.selbelor.modules.contract.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The entity, VO and third type argument are all SalesContractCollectionPlan, so rows are exported
 * as stored with no conversion step.
 */
@Service("salesContractCollectionPlanExportServiceImpl")
public class SalesContractCollectionPlanExportServiceImpl
        extends BaseExportService<SalesContractCollectionPlan, SalesContractCollectionPlan, SalesContractCollectionPlan>
        implements ExportDataLoaderService {

    @Autowired
    private SalesContractCollectionPlanService salesContractCollectionPlanService;

    @Override
    public List<SalesContractCollectionPlan> queryExportData(QueryWrapper<SalesContractCollectionPlan> queryWrapper,
            SalesContractCollectionPlan param, Map<String, String[]> parameterMap) {
        // The wrapper is changed in place. Calling this twice on one wrapper adds the tenant
        // condition twice, which leaves the result the same because both conditions are equal.
        queryWrapper.lambda().eq(SalesContractCollectionPlan::getElsAccount, TenantContext.getTenant());
        List<SalesContractCollectionPlan> pageList = salesContractCollectionPlanService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SalesContractCollectionPlan> queryWrapper,
                                     SalesContractCollectionPlan map, Map<String, String[]> parameterMap) {
        queryWrapper.lambda().eq(SalesContractCollectionPlan::getElsAccount, TenantContext.getTenant());
        return salesContractCollectionPlanService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "SalesContractCollectionPlan";
    }

    public String getBeanName() {
        return "salesContractExportExcelDataBatchQueryLoader";
    }

    /**
     * pageNumber and pageSize are passed through unchanged; this class does no paging of its own.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> concertItem, Map<String, String[]> paramMap) {
        return builderWrapper(concertItem, paramMap, pageNumber, pageSize, salesContractCollectionPlanService);
    }

}
