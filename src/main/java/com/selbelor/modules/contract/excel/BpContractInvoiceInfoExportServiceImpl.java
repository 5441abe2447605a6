/*
 * Exports contract invoice info rows for the current tenant. queryExportData and
 * queryExportDataCount both add an equality condition on the tenant account to the caller's
 * wrapper, so the count and the row list cover the same filtered set. loadData hands page-by-page
 * loading to the inherited builderWrapper together with this class's service.
 */
package com.selbelor.modules.contract.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;
import com.selbelor.modules.contract.service.BpContractInvoiceInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bpContractInvoiceInfoExportServiceImpl")
public class BpContractInvoiceInfoExportServiceImpl extends BaseExportService<BpContractInvoiceInfo, BpContractInvoiceInfo, BpContractInvoiceInfo> implements ExportDataLoaderService {

    @Autowired
    private BpContractInvoiceInfoService bpContractInvoiceInfoService;

    /**
     * Changes the given wrapper in place before listing, and the returned list holds every
     * matching row with no paging here.
     */
    @Override
    public List<BpContractInvoiceInfo> queryExportData(QueryWrapper<BpContractInvoiceInfo> queryWrapper, BpContractInvoiceInfo param, Map<String, String[]> parameterMap) {
        queryWrapper.lambda().eq(BpContractInvoiceInfo::getElsAccount, TenantContext.getTenant());
        List<BpContractInvoiceInfo> pageList = bpContractInvoiceInfoService.list(queryWrapper);
        return pageList;
    }

    /**
     * Adds the same tenant condition as queryExportData, so the count agrees with the rows that
     * are exported.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<BpContractInvoiceInfo> queryWrapper, BpContractInvoiceInfo map, Map<String, String[]> parameterMap) {
        queryWrapper.lambda().eq(BpContractInvoiceInfo::getElsAccount, TenantContext.getTenant());
        return bpContractInvoiceInfoService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "BpContractInvoiceInfoList";
    }

    public String getBeanName() {
        return "bpContractInvoiceInfoExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> concertItem, Map<String, String[]> paramMap) {
        return builderWrapper(concertItem, paramMap, pageNumber, pageSize, bpContractInvoiceInfoService);
    }
}
