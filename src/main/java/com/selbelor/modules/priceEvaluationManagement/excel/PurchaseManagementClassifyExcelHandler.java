/*
 * Imports management coefficient rows from a parsed Excel sheet as new documents. It follows the
 * same steps as the other import handlers here: it requires a default template for the type,
 * requests one document number per row and maps each row onto an entity. It then stamps template
 * data, number, account and NEW status, runs the inherited error handling and saves everything in
 * one batch call. No price is calculated for this type.
 */
package com.selbelor.modules.priceEvaluationManagement.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassify;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseManagementClassifyStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * @description: 管理系数的Excel相关处理类
 */
@Slf4j
@RpcService("managementClassifyExcelHandler")
public class PurchaseManagementClassifyExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {
    @Autowired
    private PurchaseManagementClassifyService purchaseManagementClassifyService;

    /**
     * Declared with SrmTransaction and rollbackFor set to Exception. The input row maps are
     * returned as they came in; the entities are separate parsed objects.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // 如果已解析数据没有总数，那么总数就是数据的条数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 获取默认模板
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("purchaseManagementClassify");
        // Spring's Assert throws IllegalArgumentException with the translated message when no
        // default template exists. This happens before any number is requested or any row is
        // built.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_RvHWBjCLjESIrPKxOuNcIRvHW_34160e0a", "管理系数没有默认的业务模板,暂时不能导入创建管理系数!"));
        TemplateHeadDTO templateHeadDTO = templateList.get(0);

        List<PurchaseManagementClassify> purchaseManagementClassifyList = new ArrayList<>();
        // 编码
        List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("purchaseManagementClassifyNumber", null, totalCount);
        for (Map<String, Object> data : dataList) {
            // fastjson matches column keys to entity properties by name, and keys with no matching
            // property are ignored.
            PurchaseManagementClassify managementClassify = JSON.parseObject(JSON.toJSONString(data), PurchaseManagementClassify.class);
            purchaseManagementClassifyList.add(managementClassify);
        }

        int i = 0;
        for (PurchaseManagementClassify managementClassify : purchaseManagementClassifyList) {
            managementClassify.setTemplateAccount(templateHeadDTO.getElsAccount());
            managementClassify.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");
            managementClassify.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            managementClassify.setTemplateName(templateHeadDTO.getTemplateName());

            // The n-th entity takes the n-th requested code, tracked by i. When the parsed total
            // is 0, 30 rows still request 30 codes.
            managementClassify.setDocumentNumber(nextCodes.get(i));
            managementClassify.setBusAccount(loginUser.getElsAccount());
            managementClassify.setDocumentStatus(PurchaseManagementClassifyStatusEnum.NEW.getValue());
            i++;
        }

        // Error handling runs before the save, so an exception thrown here means the batch is
        // never written.
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // Saves all entities, with 200 passed as the batch size argument.
        purchaseManagementClassifyService.saveBatch(purchaseManagementClassifyList, 200);

        return dataList;
    }
}
