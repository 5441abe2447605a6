package com.selbelor.modules.material.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.service.PurchaseMaterialRelationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 采购方物料关系导出：当前租户的物料关系
 */
@RpcService(value = "purchaseMaterialRelationExportExcelDataBatchQueryLoader")
public class PurchaseMaterialRelationExportServiceImpl extends BaseExportService<PurchaseMaterialRelation, PurchaseMaterialRelation, PurchaseMaterialRelation> implements ExportDataLoaderService {

    @Autowired
    private PurchaseMaterialRelationService purchaseMaterialRelationService;

    @Override
    public List<PurchaseMaterialRelation> queryExportData(QueryWrapper<PurchaseMaterialRelation> queryWrapper, PurchaseMaterialRelation param, Map<String, String[]> paramMap) {
        // The tenant filter is added to the caller's wrapper, so the wrapper still carries it
        // after the call. The count below adds the same filter so the two agree.
        queryWrapper.lambda().eq(PurchaseMaterialRelation::getElsAccount, TenantContext.getTenant());
        return purchaseMaterialRelationService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseMaterialRelation> queryWrapper, PurchaseMaterialRelation param, Map<String, String[]> paramMap) {
        // Same tenant filter as queryExportData. Without it the count would cover rows the export
        // never returns.
        queryWrapper.lambda().eq(PurchaseMaterialRelation::getElsAccount, TenantContext.getTenant());
        return purchaseMaterialRelationService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "purchaseMaterialRelation";
    }

    @Override
    public String getBeanName() {
        // Kept equal to the @RpcService value on the class, so both name the same loader.
        return "purchaseMaterialRelationExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseMaterialRelationService);
    }
}
