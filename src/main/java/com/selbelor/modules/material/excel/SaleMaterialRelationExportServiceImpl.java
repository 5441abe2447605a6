/*
 * Supplies SaleMaterialRelation data, limited to the current tenant, to the export framework.
 * queryExportDataCount and queryExportData each add an elsAccount filter for the current tenant to
 * the wrapper they receive, then count or list rows through SaleMaterialRelationService. loadData
 * passes paging and request parameters, together with the same service, to the inherited
 * builderWrapper.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.service.SaleMaterialRelationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "saleMaterialRelationExportExcelDataBatchQueryLoader")
public class SaleMaterialRelationExportServiceImpl extends BaseExportService<SaleMaterialRelation,SaleMaterialRelation,SaleMaterialRelation> implements ExportDataLoaderService  {
    @Autowired
    private SaleMaterialRelationService saleMaterialRelationService;

    @Override
    public List<SaleMaterialRelation> queryExportData(QueryWrapper<SaleMaterialRelation> queryWrapper, SaleMaterialRelation map, Map<String, String[]> paramMap) {
        // This changes the caller's wrapper; passing the same wrapper to both query methods adds
        // the tenant condition twice, which still selects the same rows.
        queryWrapper.lambda().eq(SaleMaterialRelation::getElsAccount, TenantContext.getTenant());
        List<SaleMaterialRelation> saleMaterialRelationList = saleMaterialRelationService.list(queryWrapper);
        return Convert.toList(SaleMaterialRelation.class, saleMaterialRelationList);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SaleMaterialRelation> queryWrapper, SaleMaterialRelation map, Map<String, String[]> paramMap) {
        queryWrapper.lambda().eq(SaleMaterialRelation::getElsAccount, TenantContext.getTenant());
        // page size 0: only the total count is needed
        Page<SaleMaterialRelation> nullPage = new Page<>(1, 0);
        // Only the total of the page result is used, and its records are ignored.
        Page<SaleMaterialRelation> result = saleMaterialRelationService.page(nullPage, queryWrapper);
        return result.getTotal();
    }

    public String getBusinessType() {
        return "SaleMaterialRelation";
    }

    public String getBeanName() {
        // Must equal the @RpcService value on the class, which is the name the service is
        // registered under.
        return "saleMaterialRelationExportExcelDataBatchQueryLoader";
    }

    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, saleMaterialRelationService);
    }

}
