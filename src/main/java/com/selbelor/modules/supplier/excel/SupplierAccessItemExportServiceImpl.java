/*
 * Supplies the rows for the supplier access item Excel export, registered as a Spring bean under
 * its class name. BaseExportService hands queryExportData a prepared QueryWrapper, and this class
 * restricts it to the current tenant's account before listing the records through
 * SupplierAccessItemService.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;
import com.selbelor.modules.supplier.service.SupplierAccessItemService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("SupplierAccessItemExportServiceImpl")
public class SupplierAccessItemExportServiceImpl extends BaseExportService<SupplierAccessItem, SupplierAccessItem, SupplierAccessItem> {

    @Autowired
    private SupplierAccessItemService supplierAccessItemService;

    @Override
    public List<SupplierAccessItem> queryExportData(QueryWrapper<SupplierAccessItem> queryWrapper,
                                                    SupplierAccessItem param, Map<String, String[]> paramMap) {
        // 仅导出当前租户的数据
        queryWrapper.lambda().eq(SupplierAccessItem::getElsAccount, TenantContext.getTenant());
        return supplierAccessItemService.list(queryWrapper);
    }


}
