/*
 * Supplies contract invoicing application rows to the shared Excel export. The count and the row
 * query each add the same tenant condition to the wrapper they receive, so the count matches the
 * rows listed. loadData passes the paging numbers and request maps, together with the invoicing
 * service, to the base class's builderWrapper. The two string getters name the export's business
 * type and loader bean.
 */
package com.selbelor.modules.contract.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.contract.entity.BpContractApplyInvoicing;
import com.selbelor.modules.contract.service.BpContractApplyInvoicingService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 合同开票申请导出
 */
@Service("bpContractInvoicingExportServiceImpl")
public class BpContractApplyInvoicingExportServiceImpl extends BaseExportService<BpContractApplyInvoicing,BpContractApplyInvoicing,BpContractApplyInvoicing> implements ExportDataLoaderService{

    @Autowired
    private BpContractApplyInvoicingService bpContractInvoicingService;

    @Override
    public List<BpContractApplyInvoicing> queryExportData(QueryWrapper<BpContractApplyInvoicing> queryWrapper, BpContractApplyInvoicing param,
                                                         Map<String, String[]> paramMap) {
        // Adds the tenant condition to any conditions the caller already set on the wrapper, so
        // only rows of the account from TenantContext are listed.
        queryWrapper.lambda().eq(BpContractApplyInvoicing::getElsAccount, TenantContext.getTenant());
        // Loads every matching row in one list, with no paging.
        List<BpContractApplyInvoicing> pageList =  bpContractInvoicingService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<BpContractApplyInvoicing> queryWrapper, BpContractApplyInvoicing param,
                                     Map<String, String[]> paramMap) {
        queryWrapper.lambda().eq(BpContractApplyInvoicing::getElsAccount, TenantContext.getTenant());
        return bpContractInvoicingService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "BpContractInvoicingList";
    }

    public String getBeanName() {
        // This loader bean name differs from the name given in this class's own @Service
        // annotation.
        return "bpContractInvoicingExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return  builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,bpContractInvoicingService);
    }
}
