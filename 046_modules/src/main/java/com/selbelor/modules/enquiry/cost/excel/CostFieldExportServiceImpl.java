/*
 * Supplies cost-field rows to the shared Excel export. queryExportDataCount returns the total and
 * queryExportData the full tenant-filtered list, while loadData serves a batch loader one page at
 * a time as a JSON array.
 */
package com.selbelor.modules.enquiry.cost.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.enquiry.cost.entity.CostField;
import com.selbelor.modules.enquiry.cost.service.CostFieldService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  成本组成字段导出service
 *
 */
@Service("costFieldExportServiceImpl")
public class CostFieldExportServiceImpl extends BaseExportService<CostField, CostField, CostField> implements ExportDataLoaderService {

    @Autowired
    private CostFieldService costFieldService;

    @Override
    public List<CostField> queryExportData(QueryWrapper<CostField> queryWrapper, CostField costField, Map<String, String[]> map) {
        // Adds the tenant condition to the caller's wrapper in place, so only rows whose
        // elsAccount equals the current tenant are listed.
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        return costFieldService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<CostField> queryWrapper, CostField costField, Map<String, String[]> map) {
        // Requests page 1 with size 0 and reads only the total, counting under whatever conditions
        // the wrapper already carries; no tenant condition is added here.
        return costFieldService.page(new Page<>(1L, 0), queryWrapper).getTotal();
    }

    public String getBusinessType() {
        return "PurchaseDeliveryNoticeByOrder";
    }

    public String getBeanName() {
        return "purchaseDeliveryNoticeByOrderExportExcelDataBatchQueryLoader";
    }

    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // The Integer arguments are unboxed into the page number and size, so a null for either
        // throws NullPointerException.
        Page<CostField> page = new Page<>(pageNumber,pageSize);
        QueryWrapper<CostField> queryWrapper = builderWrapper(entityMap,requestParamMap);
        queryWrapper.lambda().eq(ParentEntity::getElsAccount,TenantContext.getTenant());
        Page<CostField> pageList = costFieldService.page(page, queryWrapper);
        // Only the page's records are serialized; the total and paging details are dropped.
        return JSON.toJSONString(pageList.getRecords());
    }

}
