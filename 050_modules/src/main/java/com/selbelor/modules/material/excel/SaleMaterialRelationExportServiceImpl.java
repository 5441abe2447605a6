/*
 * Supplies sale material relation rows to the shared export flow. The list and count queries both
 * run through SaleMaterialRelationService, restricted to the current tenant's ELS account.
 * loadData passes paging and request parameters to the inherited builderWrapper, and two fixed
 * strings name the business type and loader bean.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.service.SaleMaterialRelationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("saleMaterialRelationExportServiceImpl")
public class SaleMaterialRelationExportServiceImpl extends BaseExportService<SaleMaterialRelation, SaleMaterialRelation, SaleMaterialRelation> implements ExportDataLoaderService {

    @Autowired
    private SaleMaterialRelationService saleMaterialRelationService;


    @Override
    public List<SaleMaterialRelation> queryExportData(QueryWrapper<SaleMaterialRelation> queryWrapper, SaleMaterialRelation map, Map<String, String[]> paramMap) {
        // Adds the tenant condition to the caller's own wrapper, so the wrapper passed in is
        // changed; the count method adds the same condition so the reported total matches the
        // exported rows.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<SaleMaterialRelation> list = saleMaterialRelationService.list(queryWrapper);
        // Convert.toList re-types the elements as SaleMaterialRelation, the type the service
        // already returns here.
        return Convert.toList(SaleMaterialRelation.class, list);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SaleMaterialRelation> queryWrapper, SaleMaterialRelation map, Map<String, String[]> paramMap) {
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        return saleMaterialRelationService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "SaleMaterialRelation";
    }

    @Override
    public String getBeanName() {
        return "saleMaterialRelationExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paging is left entirely to the inherited builderWrapper, which receives this service so
        // it can query the entity; its string result is returned unchanged.
        return builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,saleMaterialRelationService);
    }

}
