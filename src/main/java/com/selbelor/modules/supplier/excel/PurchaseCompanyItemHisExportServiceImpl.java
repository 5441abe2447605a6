/*
 * Supplies history rows of company and purchasing organisation links for the current tenant to a
 * shared export framework. The inherited base class builds a query wrapper from the request. The
 * list and count methods both add an equality condition on the els account, set to the current
 * tenant, and then query the history service. The business type and bean name strings identify
 * this exporter to the framework. loadData hands the paging arguments and the service to the
 * inherited builderWrapper.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.supplier.api.service.PurchaseCompanyItemHisService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItemHis;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 公司与采购组织关联历史汇总
 */

@Service("purchaseCompanyItemHisExportServiceImpl")
public class PurchaseCompanyItemHisExportServiceImpl extends BaseExportService<PurchaseCompanyItemHis, PurchaseCompanyItemHis, PurchaseCompanyItemHis> implements ExportDataLoaderService {

    @Resource
    private PurchaseCompanyItemHisService purchaseCompanyItemHisService;

    @Override
    public List<PurchaseCompanyItemHis> queryExportData(QueryWrapper<PurchaseCompanyItemHis> queryWrapper, PurchaseCompanyItemHis entity, Map<String, String[]> paramMap) {
        // The tenant condition is added to the wrapper the caller passed in, which changes that
        // object. Without it the list would not be limited to the current tenant's account.
        queryWrapper.lambda().eq(PurchaseCompanyItemHis::getElsAccount,TenantContext.getTenant());
        List<PurchaseCompanyItemHis> pageList = purchaseCompanyItemHisService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseCompanyItemHis> queryWrapper, PurchaseCompanyItemHis entity, Map<String, String[]> paramMap) {
        // The same tenant filter is applied as in the list query, so the count matches the rows
        // that query returns.
        queryWrapper.lambda().eq(PurchaseCompanyItemHis::getElsAccount,TenantContext.getTenant());
        return purchaseCompanyItemHisService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "PurchaseCompanyItemHisList";
    }

    @Override
    public String getBeanName() {
        return "purchaseCompanyItemHisExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Returns the string that builderWrapper produces from the entity map, request parameters
        // and page position. No extra logic is added here.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseCompanyItemHisService);
    }
}
