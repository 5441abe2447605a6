/*
 * Imports processing procedure prices from a parsed Excel sheet as new documents. The import
 * method requires a default template for this type, requests one document number per row and
 * converts each row to an entity. Each entity is then stamped with template data, its number, the
 * NEW status and the user's account. A net price with tax removed is derived from the row's price
 * and tax rate. Inherited error handling runs before all entities are saved in one batch call, and
 * the original row maps are returned.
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
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePrice;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseProcessingProduceStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * @description: 加工工序的Excel相关的操作的类
 */
@Slf4j
@RpcService("purchaseProcessingProduceExcelHandler")
public class PurchaseProcessProduceExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {
    @Autowired
    private PurchaseProcessingProcedurePriceService purchaseProcessingProcedurePriceService;

    /**
     * The count used for numbering is the parsed total, or the row count when that total is 0. For
     * example, 12 rows with a total of 0 request 12 codes.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // 如果已解析数据没有总数，那么总数就是数据的条数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 获取默认模板
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("purchaseProcessingProcedurePrice");
        // Throws IllegalArgumentException with the translated message when the type has no default
        // template, before any code is requested.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_uRRTumBjCLjESIrPKxOuNcIuRRTum_29290c96", "加工工序价格没有默认的业务模板,暂时不能导入创建加工工序价格!"));
        TemplateHeadDTO templateHeadDTO = templateList.get(0);

        List<PurchaseProcessingProcedurePrice> processingProcedurePriceList = new ArrayList<>();
        // 编码
        List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("purchaseProcessingProcedurePriceNumber", null, totalCount);
        for (Map<String, Object> data : dataList) {
            // fastjson copies column keys onto the same-named properties of the entity.
            PurchaseProcessingProcedurePrice processingProcedurePrice = JSON.parseObject(JSON.toJSONString(data), PurchaseProcessingProcedurePrice.class);

            processingProcedurePriceList.add(processingProcedurePrice);
        }
        int i = 0;
        for (PurchaseProcessingProcedurePrice processingProcedurePrice : processingProcedurePriceList) {
            processingProcedurePrice.setTemplateAccount(templateHeadDTO.getElsAccount());
            processingProcedurePrice.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");
            processingProcedurePrice.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            processingProcedurePrice.setTemplateName(templateHeadDTO.getTemplateName());

            // i pairs each entity with the requested code at the same position in the list.
            processingProcedurePrice.setDocumentNumber(nextCodes.get(i));
            processingProcedurePrice.setDocumentStatus(PurchaseProcessingProduceStatusEnum.NEW.getValue());
            processingProcedurePrice.setBusAccount(loginUser.getElsAccount());
            // The tax rate is treated as a percentage, so 6 becomes 1 + 0.06 = 1.06. Division by
            // 100 always ends in a finite decimal, so no rounding mode is needed for it.
            BigDecimal taxRate = BigDecimal.ONE.add(new BigDecimal(processingProcedurePrice.getTaxRate()).divide(new BigDecimal("100")));
            // Removes tax and rounds half-up to six decimals: 106 / 1.06 = 100.000000, and 50 /
            // 1.06 = 47.1698113… becomes 47.169811.
            BigDecimal netPrice = processingProcedurePrice.getPrice().divide(taxRate, 6, BigDecimal.ROUND_HALF_UP);
            processingProcedurePrice.setNetPrice(netPrice);
            i++;
        }
        // Runs before the save, so if it throws, this method writes nothing.
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

        // Saves every built entity, with 200 passed as the batch size argument.
        purchaseProcessingProcedurePriceService.saveBatch(processingProcedurePriceList, 200);

        // Returns the input row maps, not the built entities.
        return dataList;
    }
}
