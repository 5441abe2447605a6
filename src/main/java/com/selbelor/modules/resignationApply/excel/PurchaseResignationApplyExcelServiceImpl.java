/*
 * Supplies resignation-application rows to a generic export. The list query and the count query
 * both add the same filter on the current tenant's account to the caller's wrapper, so the
 * exported rows and the reported total cover the same tenant-scoped set. Entities are turned into
 * VO objects for output. Paged loading goes through the inherited builderWrapper, with this
 * class's service as the data source. getBusinessType and getBeanName return fixed identifiers.
 */
package com.selbelor.modules.resignationApply.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.resignationApply.entity.PurchaseResignationApply;
import com.selbelor.modules.resignationApply.service.PurchaseResignationApplyService;
import com.selbelor.modules.resignationApply.vo.PurchaseResignationApplyVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseResignationApplyExcelServiceImpl")
public class PurchaseResignationApplyExcelServiceImpl extends BaseExportService<PurchaseResignationApply,PurchaseResignationApplyVO,PurchaseResignationApply>
        implements ExportDataLoaderService {
    @Autowired
    private PurchaseResignationApplyService purchaseResignationApplyService;

    @Override
    public List<PurchaseResignationApplyVO> queryExportData(QueryWrapper<PurchaseResignationApply> queryWrapper, PurchaseResignationApply param, Map<String, String[]> paramMap) {
        // This mutates the wrapper passed in rather than a copy, so anything the caller already
        // put on it is combined with the tenant condition.
        queryWrapper.lambda().eq(PurchaseResignationApply::getElsAccount, TenantContext.getTenant());
        List<PurchaseResignationApply> pageList = purchaseResignationApplyService.list(queryWrapper);
        // Convert.toList builds one VO per entity by property copying, so an empty query result
        // gives an empty list.
        return Convert.toList(PurchaseResignationApplyVO.class, pageList);

    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseResignationApply> queryWrapper, PurchaseResignationApply map, Map<String, String[]> paramMap) {
        queryWrapper.lambda().eq(PurchaseResignationApply::getElsAccount, TenantContext.getTenant());
        // The count uses the same tenant filter as queryExportData, so the two results stay
        // consistent.
        return purchaseResignationApplyService.count(queryWrapper);
    }



    public String getBusinessType() {
        return "resignationApply";
    }

    public String getBeanName() {
        // The name is returned exactly as written, and any lookup by bean name must use this same
        // spelling.
        return "purchaseRsignationApplyExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paging, wrapper building and formatting of the result string are left to the base class.
        return builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,purchaseResignationApplyService);
    }
}
