/*
 * Supplies the rows for exporting supplier-item change records. The base export service passes in
 * a query wrapper, and this class answers by listing every matching record through the injected
 * item-change service.
 */
package com.selbelor.modules.material.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItemChange;
import com.selbelor.modules.material.service.MaterialCategorySupplierItemChangeService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean is registered under this explicit name, so any lookup by name must use exactly this
 * string.
 */
@Service("materialCategorySupplierItemChangeExportServiceImpl")
public class MaterialCategorySupplierItemChangeExportServiceImpl
    extends BaseExportService<MaterialCategorySupplierItemChange, MaterialCategorySupplierItemChange, MaterialCategorySupplierItemChange> {

    @Autowired
    private MaterialCategorySupplierItemChangeService materialCategorySupplierItemChangeService;

    @Override
    public List<MaterialCategorySupplierItemChange> queryExportData(QueryWrapper<MaterialCategorySupplierItemChange> queryWrapper,
                                                                    MaterialCategorySupplierItemChange param, Map<String, String[]> paramMap) {
        // Only the wrapper filters the result; param and paramMap are not read here.
        return materialCategorySupplierItemChangeService.list(queryWrapper);
    }

}
