/*
 * Handles Excel import, template lookup and export for classification score lines. importExcel
 * checks that rows were supplied and passes them to the inherited errorHandle with the current
 * tenant and a total count. It then returns the rows unchanged and saves nothing itself.
 * getTemplate chooses the template account, number and version to request from the base RPC
 * service. When a usable head id is given, it prefers the values stored on that head record.
 * getExportData loads the score rows that belong to one head id.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.supplier.entity.MaterialClassificationHead;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;
import com.selbelor.modules.supplier.service.MaterialClassificationHeadService;
import com.selbelor.modules.supplier.service.MaterialClassificationScoreService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc 分类打分明细
 */
@Service("materialClassificationScoreExcelHandler")
public class MaterialClassificationScoreExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(MaterialClassificationScoreExcelHandler.class);


    @Resource
    private MaterialClassificationHeadService materialClassificationHeadService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private MaterialClassificationScoreService materialClassificationScoreService;

    //正式导入
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO){
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 counts as not supplied, so the list size is used instead. For
        // example, 0 with 12 rows gives 12, while 50 with 12 rows keeps 50.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Spring's Assert throws IllegalArgumentException with the translated message when the row
        // list is null or has no elements.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","导入数据不能为空"));

        // Further processing of the rows goes through the inherited error handler under the tenant
        // taken from the current context.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

    //模板配置
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // The literal text "undefined" is treated the same as a null, empty or blank head id, so
        // the request's own template values are kept.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            MaterialClassificationHead dbHead = materialClassificationHeadService.getById(excelByConfigDTO.getHeadId());
            // The head's template account wins. If it is blank, the head's els account is used
            // instead.
            templateAccount =
                    StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            // Version and number are read from the stored head and replace whatever the request
            // carried.
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        // The arguments go in the order account, number, version, which is not the order the
        // locals were declared.
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<MaterialClassificationScore> scoreList = materialClassificationScoreService.selectByMainId(excelByConfigDTO.getHeadId());
        // Copies the typed score list into a List<Object> so it matches the interface's return
        // type.
        return new ArrayList<Object>(scoreList);
    }
}
