/*
 * Exports performance template heads to Excel, newest first by create time, with an optional audit
 * status filter given as a comma-separated string. The list, the count and the paged loader each
 * add the same ordering and status condition to their wrapper. The loader reads the status string
 * from the entity map instead of the DTO and returns one page as a JSON array.
 */
package com.selbelor.modules.performance.excel;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.performance.dto.PurchasePerformanceTemplateHeadDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateHeadService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchasePerformanceTemplateHeadExportExcelDataBatchQueryLoader")
public class PurchasePerformanceTemplateHeadExportServiceImpl extends BaseExportService<PurchasePerformanceTemplateHead, PurchasePerformanceTemplateHead, PurchasePerformanceTemplateHeadDto> implements ExportDataLoaderService {

    @Autowired
    private PurchasePerformanceTemplateHeadService purchasePerformanceTemplateHeadService;

    /**
     * Adds the ordering and the status filter to the caller's wrapper, changing it in place, and
     * loads every matching row.
     */
    @Override
    public List<PurchasePerformanceTemplateHead> queryExportData(QueryWrapper<PurchasePerformanceTemplateHead> queryWrapper, PurchasePerformanceTemplateHeadDto param, Map<String, String[]> paramMap) {
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        String auditStatusStr = param.getAuditStatusStr();
        if (CharSequenceUtil.isNotBlank(auditStatusStr)) {
            // For "1,2" the split gives [1, 2] and an IN condition on audit status. A value such
            // as "," is not blank but splits to an empty array, so the length check leaves out the
            // IN clause.
            String[] status = auditStatusStr.split(",");
            queryWrapper.lambda().in(status.length > 0, PurchasePerformanceTemplateHead::getAuditStatus, Lists.newArrayList(status));
        }
        return purchasePerformanceTemplateHeadService.list(queryWrapper);
    }

    /**
     * Applies the same conditions as queryExportData so that the count matches the exported list.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePerformanceTemplateHead> queryWrapper, PurchasePerformanceTemplateHeadDto param, Map<String, String[]> paramMap) {
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        String auditStatusStr = param.getAuditStatusStr();
        if (CharSequenceUtil.isNotBlank(auditStatusStr)) {
            String[] status = auditStatusStr.split(",");
            queryWrapper.lambda().in(status.length > 0, PurchasePerformanceTemplateHead::getAuditStatus, Lists.newArrayList(status));
        }
        // Runs a page query with page 1 and size 0 and uses only the total it reports, not its
        // records.
        Page<PurchasePerformanceTemplateHead> resultPage = purchasePerformanceTemplateHeadService.page(new Page<>(1L, 0L), queryWrapper);
        return resultPage.getTotal();
    }

    @Override
    public String getBusinessType() {
        return "purchasePerformanceTemplateHeadList";
    }

    @Override
    public String getBeanName() {
        return "purchasePerformanceTemplateHeadExportExcelDataBatchQueryLoader";
    }

    /**
     * Unlike the other two methods, this one applies pageNumber and pageSize through a
     * MyBatis-Plus Page and builds its own wrapper from entityMap and requestParamMap.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        Page<PurchasePerformanceTemplateHead> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchasePerformanceTemplateHead> queryWrapper = builderWrapper(entityMap, requestParamMap);
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        // The status string is cast from entityMap; a value there of another type throws
        // ClassCastException.
        String auditStatusStr = (String) entityMap.get("auditStatusStr");
        if (CharSequenceUtil.isNotBlank(auditStatusStr)) {
            String[] status = auditStatusStr.split(",");
            queryWrapper.lambda().in(status.length > 0, PurchasePerformanceTemplateHead::getAuditStatus, Lists.newArrayList(status));
        }
        IPage<PurchasePerformanceTemplateHead> buttonPage = purchasePerformanceTemplateHeadService.page(page, queryWrapper);
        // Only the page's records are serialized; the total is not included.
        return JSON.toJSONString(buttonPage.getRecords());
    }
}
