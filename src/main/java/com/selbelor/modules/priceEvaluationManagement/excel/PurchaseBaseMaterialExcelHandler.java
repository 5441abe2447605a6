/*
 * Imports rows of base material prices from a parsed Excel sheet and stores them as new documents.
 * The import method looks up the default business template for this document type and requests one
 * document number per row. It turns each row map into an entity and stamps it with the template
 * fields, the importing user's account, the NEW status and a net price with tax removed. It then
 * runs the inherited error handling and saves all entities in one batch call.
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
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseBaseMaterialPrice;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseBaseMaterialPriceStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseBaseMaterialPriceService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * @description: 对基础材料价格的Excel相关操作的类
 */
@Slf4j
@RpcService("purchaseBaseMaterialExcelExcelHandler")
public class PurchaseBaseMaterialExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {
    @Autowired
    private PurchaseBaseMaterialPriceService purchaseBaseMaterialPriceService;

    /**
     * Returns the same row list it was given. When the parsed total is 0, the row count is used
     * instead, so 50 rows with a total of 0 request 50 document numbers.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // 如果已解析数据没有总数，那么总数就是数据的条数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 获取默认模板
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("purchaseBaseMaterialPrice");
        // Spring's Assert throws IllegalArgumentException with the translated message when the
        // list is null or empty. The import then stops before any number is requested or any row
        // is saved.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_tGnLumBjCLjESIrPKxOuNcItGnLum_a1cf8e96", "基础材料价格没有默认的业务模板,暂时不能导入创建基础材料价格!"));
        // Only the first default template is used, and every row gets its account, version, number
        // and name.
        TemplateHeadDTO templateHeadDTO = templateList.get(0);

        List<PurchaseBaseMaterialPrice> baseMaterialPriceList = new ArrayList<>();
        // 编码
        List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("purchaseBaseMaterialPriceNumber", null, totalCount);

        for (Map<String, Object> data : dataList) {
            // The round trip through a JSON string lets fastjson copy each column key onto the
            // entity property of the same name; keys with no matching property are ignored.
            PurchaseBaseMaterialPrice baseMaterialPrice = JSON.parseObject(JSON.toJSONString(data), PurchaseBaseMaterialPrice.class);
            baseMaterialPriceList.add(baseMaterialPrice);
        }

        int i = 0;
        for (PurchaseBaseMaterialPrice baseMaterialPrice : baseMaterialPriceList) {
            baseMaterialPrice.setTemplateAccount(templateHeadDTO.getElsAccount());
            baseMaterialPrice.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");
            baseMaterialPrice.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            baseMaterialPrice.setTemplateName(templateHeadDTO.getTemplateName());
            baseMaterialPrice.setBusAccount(loginUser.getElsAccount());
            // Index i walks the requested codes in row order, so the n-th row gets the n-th code.
            baseMaterialPrice.setDocumentNumber(nextCodes.get(i));
            baseMaterialPrice.setDocumentStatus(PurchaseBaseMaterialPriceStatusEnum.NEW.getValue());
            // The tax value is treated as a percentage, so 13 gives 1 + 13/100 = 1.13. Dividing by
            // 100 always ends in a finite decimal, so no scale or rounding mode is needed here.
            BigDecimal taxRate = BigDecimal.ONE.add(new BigDecimal(baseMaterialPrice.getTaxCode()).divide(new BigDecimal("100")));
            // Removes tax from the gross price and rounds half-up to six decimals: 100 / 1.13 =
            // 88.4955752… becomes 88.495575.
            BigDecimal netPrice = baseMaterialPrice.getPrice().divide(taxRate, 6, BigDecimal.ROUND_HALF_UP);
            baseMaterialPrice.setNetPrice(netPrice);
            i++;
        }

        // Runs the inherited error handling with the current tenant and the total count before
        // anything is written. If this call throws, the save below is never reached.
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // Persists every built entity, with 200 passed as the batch size argument.
        purchaseBaseMaterialPriceService.saveBatch(baseMaterialPriceList, 200);

        return dataList;
    }
}
