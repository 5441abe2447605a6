/*
 * Handles Excel import, template lookup and export for classification strategy lines. importExcel
 * requires a non-empty row list, then passes the rows to the inherited errorHandle with the
 * current tenant and a total count. It returns the same rows and does not save them here.
 * getTemplate asks the base RPC service for a template configuration. When the request names a
 * real head id, the account, number and version come from that stored head. getExportData returns
 * the strategy rows linked to the given head id.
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
import com.selbelor.modules.supplier.entity.MaterialClassificationStrategy;
import com.selbelor.modules.supplier.service.MaterialClassificationHeadService;
import com.selbelor.modules.supplier.service.MaterialClassificationStrategyService;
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
 * @desc 分类战略明细
 */
@Service("materialClassificationStrategyExcelHandler")
public class MaterialClassificationStrategyExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(MaterialClassificationStrategyExcelHandler.class);


    @Resource
    private MaterialClassificationHeadService materialClassificationHeadService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private MaterialClassificationStrategyService materialClassificationStrategyService;


    //正式导入
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO){
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // When the request's total count is 0, the number of rows in the list is used. For
        // example, 0 with 7 rows gives 7, while any non-zero count such as 30 is kept as sent.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // If the list is null or empty, an IllegalArgumentException with the translated message
        // stops the import before errorHandle runs.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","导入数据不能为空"));

        // The rows and the computed total go to the inherited handler under the tenant from the
        // current context.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

    //模板配置
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // A head id that is blank or the literal "undefined" skips the database lookup. In that
        // case the template values sent in the request are used as they are.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            MaterialClassificationHead dbHead = materialClassificationHeadService.getById(excelByConfigDTO.getHeadId());
            // A non-blank template account on the head is used. Otherwise the head's els account
            // serves as the template account.
            templateAccount =
                    StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            // Version and number from the stored head overwrite the values the request supplied.
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        // The parameters are passed as account, number, version, which differs from the
        // declaration order above.
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<MaterialClassificationStrategy> strategyList = materialClassificationStrategyService.selectByMainId(excelByConfigDTO.getHeadId());
        // Wraps the strategy rows in a new List<Object> to fit the interface's return type.
        return new ArrayList<Object>(strategyList);
    }
}
