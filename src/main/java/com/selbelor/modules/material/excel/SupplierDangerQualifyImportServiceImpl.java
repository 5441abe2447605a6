/*
 * Imports supplier hazardous-material qualification rows. Each sheet row is copied into a
 * SupplierDangerQualify with fastjson, given the current tenant and saved with saveEntity. When
 * saving a row throws, the row and a message built from the exception are recorded with errorAdd,
 * and the import carries on. After the loop, the inherited errorHandle gets the DTO, the tenant
 * and the total count, and the untouched row list is returned.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.entity.SupplierDangerQualify;
import com.selbelor.modules.material.service.SupplierDangerQualifyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc 供应商危险品资质导入
 */
@Service("supplierDangerQualifyImportServiceImpl")
public class SupplierDangerQualifyImportServiceImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private SupplierDangerQualifyService supplierDangerQualifyService;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // 返回的原始列表
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the number of rows received, e.g. 0 with 12 rows
        // gives 12; any other reported value is used as is.
        int totalCount = (0 == excelImportDTO.getTotalCount()) ? dataList.size() : excelImportDTO.getTotalCount();

        // Read once before the loop, so all rows share one tenant, which replaces any account
        // value carried in the row.
        String elsAccount = TenantContext.getTenant();

       List<SupplierDangerQualify> entityList = new ArrayList<>();
        // 循环添加信息行
        for (Map<String, Object> data : dataList){
            SupplierDangerQualify entity = JSON.parseObject(JSON.toJSONString(data), SupplierDangerQualify.class);

            // 设置租户
            entity.setElsAccount(elsAccount);
            try {
                // A false or null result leaves the row out of entityList without an error entry;
                // only thrown exceptions are recorded.
                Boolean b = supplierDangerQualifyService.saveEntity(entity);
                if (Boolean.TRUE.equals(b)) {
                    entityList.add(entity);
                }
            } catch (Exception e) {
                String msg = I18nUtil.translate("", "导入失败：" + e.getMessage());
                errorAdd(excelImportDTO, msg, data);
            }

        }

        // The same errorHandle call runs whether or not entityList is empty.
        if (CollUtil.isEmpty(entityList)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

        return dataList;
    }
}
