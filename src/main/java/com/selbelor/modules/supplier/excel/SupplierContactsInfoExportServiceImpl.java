/*
 * Supplies the rows for the supplier contact-info export by implementing the data hook of the
 * generic export service, with all three type parameters set to the contact-info entity.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>Title: 供应商手动导出接口</p>
 * <p>Description: 供应商-联系人信息 </p>
 */
@Service(value = "supplierContactsInfoExportServiceImpl")
public class SupplierContactsInfoExportServiceImpl extends BaseExportService<SupplierContactsInfo,SupplierContactsInfo,SupplierContactsInfo> {

    /**
     * Injected contact-info service whose list call runs the export query.
     */
    @Resource
    private SupplierContactsInfoService supplierContactsInfoService;


    /**
     * Overrides the base export hook, and every row the wrapper selects comes back together in one
     * list.
     */
    @Override
    public List<SupplierContactsInfo> queryExportData(QueryWrapper<SupplierContactsInfo> queryWrapper, SupplierContactsInfo map, Map<String,String[]> paramMap) {
        // Returns the contact records that match the query wrapper, so
        // request filters apply to the export.
        return supplierContactsInfoService.list(queryWrapper);
    }
}
