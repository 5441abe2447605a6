/*
 * Imports mould data rows from an Excel upload. Each row map is converted to an entity, stamped
 * with the first default "mouldData" template and the current tenant, then saved and published.
 * Rows that fail conversion are skipped, and errorHandle is called with the total count once the
 * saves are done.
 */
package com.selbelor.modules.mould.excel;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.service.PurchaseMouldDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 模具维护表处理类
 */
@Service("purchaseMouldDataExcelHandler")
public class PurchaseMouldDataExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseMouldDataService purchaseMouldDataService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // A total count of 0 is treated as unset and falls back to the row count, so 0 with 25
        // rows gives 25.
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        //总条数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        //获取导入模板信息
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("mouldData");
        List<PurchaseMouldData> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // transferEntity returns null for a row it cannot convert, and such rows are left out
            // of the save.
            PurchaseMouldData entity = transferEntity(data, PurchaseMouldData.class, excelImportDTO);
            if(null==entity){
                continue;
            }
            //获取导入模板信息封装
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            // Only the first default template is used, so at least one must exist or get(0) throws
            // IndexOutOfBoundsException.
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            entity.setElsAccount(TenantContext.getTenant());
            entityList.add(entity);
        }
        // When no row converts, nothing is saved and errorHandle is not called; the rows go back
        // to the caller as they are.
        if (CollUtil.isEmpty(entityList)) {
            //错误行数据，将返回给前端
            return dataList;
        }
        // Each entity is saved and then published one at a time, so a failure partway leaves the
        // earlier rows saved.
        entityList.forEach(entity -> {
            purchaseMouldDataService.save(entity);
            purchaseMouldDataService.publish(entity);
        });
        // Runs only after every save has succeeded, reporting against the total count worked out
        // above.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
