/*
 * Turns each row of an uploaded sheet into a DangerMaterial, stamps it with the current tenant and
 * saves it through DangerMaterialService, one row at a time. If saving a row throws, the row and
 * its message go to errorAdd and the loop moves on to the next row. After every row has been
 * tried, errorHandle from the parent class gets the DTO, the tenant and the total row count, and
 * the original row list is returned unchanged.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.entity.DangerMaterial;
import com.selbelor.modules.material.service.DangerMaterialService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc 编码维护导入
 */
@Service("dangerMaterialCodeImportImpl")
public class DangerMaterialCodeImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {
    @Autowired
    private DangerMaterialService dangerMaterialService;


    @Transactional(rollbackFor = Exception.class)
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // 返回的原始列表
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // If the DTO reports a total of 0, the list size is used instead: 0 reported with 25 rows
        // gives 25, while 40 reported gives 40 however many rows are in the list.
        int totalCount = (0 == excelImportDTO.getTotalCount()) ? dataList.size() : excelImportDTO.getTotalCount();
        // The tenant is read once, so every row is saved under the same account, and any account
        // value in the row itself is overwritten.
        String elsAccount = TenantContext.getTenant();
        List<DangerMaterial> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList){
            // A fastjson round trip copies each row key onto the entity property of the same name.
            DangerMaterial entity = JSON.parseObject(JSON.toJSONString(data), DangerMaterial.class);
            // 设置租户
            entity.setElsAccount(elsAccount);
            try {
                // A null or false result is neither kept nor reported as an error; only an
                // exception puts the row on the error list.
                Boolean b = dangerMaterialService.saveDangerMaterial(entity);
                if (Boolean.TRUE.equals(b)) {
                    entityList.add(entity);
                }
            } catch (Exception e) {
                String msg = I18nUtil.translate("", "导入失败：" + e.getMessage());
                errorAdd(excelImportDTO, msg, data);
            }
        }
        if (CollUtil.isEmpty(entityList)) {
            // Both branches make the same errorHandle call, so the outcome does not depend on
            // whether any row was saved.
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

        return dataList;
    }
}
