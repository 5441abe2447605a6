/*
 * Supplies the rows for the supplier bank-info export by implementing the data hook of the generic
 * export service, with all three type parameters set to the bank-info entity.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>Title: 供应商手动导出接口</p>
 * <p>Description: 供应商银行导出</p>
 */
@Service(value = "supplierBankExportServiceImpl")
public class SupplierBankExportServiceImpl extends BaseExportService<SupplierBankInfo,SupplierBankInfo,SupplierBankInfo> {

    /**
     * Injected bank-info service whose list call runs the export query.
     */
    @Resource
    private SupplierBankInfoService supplierBankInfoService;


    /**
     * Overrides the base export hook, and all rows the wrapper selects are returned together in
     * one list.
     */
    @Override
    public List<SupplierBankInfo> queryExportData(QueryWrapper<SupplierBankInfo> queryWrapper, SupplierBankInfo param, Map<String,String[]> paramMap) {
        // Returns the bank records matching the query wrapper, so
        // request filters apply to the export.
        return supplierBankInfoService.list(queryWrapper);
    }
}
