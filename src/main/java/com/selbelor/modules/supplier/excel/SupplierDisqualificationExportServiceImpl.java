/*
 * Supplies the rows for the nonconformity handling record export. queryExportData lists
 * SupplierDisqualification records with the caller's QueryWrapper exactly as received, so all
 * filtering comes from the conditions BaseExportService or its caller set.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.supplier.entity.SupplierDisqualification;
import com.selbelor.modules.supplier.service.SupplierDisqualificationService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 不合格产品处理记录
 */
@Service("SupplierDisqualificationExportServiceImpl")
public class SupplierDisqualificationExportServiceImpl extends BaseExportService<SupplierDisqualification, SupplierDisqualification, SupplierDisqualification> {
    @Resource
    private SupplierDisqualificationService supplierDisqualificationService;

    @Override
    public List<SupplierDisqualification> queryExportData(QueryWrapper<SupplierDisqualification> queryWrapper, SupplierDisqualification param, Map<String, String[]> paramMap) {
        List<SupplierDisqualification> pageList = supplierDisqualificationService.list(queryWrapper);
        // The query result is passed through Hutool's Convert.toList with the same entity class as
        // the target type before it is handed back for export.
        List<SupplierDisqualification> exportList = Convert.toList(SupplierDisqualification.class, pageList);
        return exportList;
    }

}
