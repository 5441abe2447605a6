/*
 * Exports supplier development demand heads without child data, so the entity itself serves as the
 * row type. queryExportData and queryExportDataCount both restrict the caller's wrapper to the
 * current tenant's els account and then list or count through the head service. getBusinessType
 * and getBeanName return fixed identifiers, and loadData passes paging and the request maps to the
 * inherited builderWrapper with the same service.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.supplier.entity.SupplierDevDemandHead;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商开发需求-导出处理
 */
@Service("supplierDevDemandHeadExportServiceImpl")
public class SupplierDevDemandHeadExportServiceImpl extends BaseExportService<SupplierDevDemandHead,SupplierDevDemandHead,SupplierDevDemandHead> implements ExportDataLoaderService {

    @Autowired
    private SupplierDevDemandHeadService supplierDevDemandHeadService;

    @Override
    public List<SupplierDevDemandHead> queryExportData(QueryWrapper<SupplierDevDemandHead> queryWrapper, SupplierDevDemandHead param, Map<String, String[]> paramMap) {
        // The lambda view adds the tenant condition to the wrapper passed in, so the list call
        // below sees it; no match yields an empty list.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<SupplierDevDemandHead> supplierDevDemandHeadList = supplierDevDemandHeadService.list(queryWrapper);
        return supplierDevDemandHeadList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SupplierDevDemandHead> queryWrapper, SupplierDevDemandHead param, Map<String, String[]> paramMap) {
        // Same tenant filter as the list query, so the count matches the rows queryExportData
        // would return.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        long count = supplierDevDemandHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public String getBusinessType() {
        // 返回分组,用于判断这个配置是哪个业务组的
        return "supplierDevDemand";
    }

    @Override
    public String getBeanName() {
        // 返回数据加载器的Bean名称
        return "purchaseVoucherItemExportExcelDataBatchQueryLoader";
    }

    /**
     * Delegates entirely to builderWrapper with the head service and returns its JSON string
     * unchanged.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        String json = builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, supplierDevDemandHeadService);
        return json;
    }
}
