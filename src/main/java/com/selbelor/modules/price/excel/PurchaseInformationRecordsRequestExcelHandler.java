/*
 * Imports spreadsheet rows as price request headers for the current tenant, using the first
 * default template of the request type. Each converted row gets status defaults, and an approval
 * status that follows its need-audit flag. Request numbers are then generated for the whole batch.
 * Supplier code and name are filled from a batch lookup of the distinct supplier accounts. All
 * headers are saved in one batch, and errorHandle reports the outcome against totalCount.
 */
package com.selbelor.modules.price.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.enumerate.PriceRequestSendStatusEnum;
import com.selbelor.modules.price.enumerate.PriceRequestStatusEnum;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 采购信息记录申请单
 */
@Service("purchaseInformationRecordsRequestImportImpl")
public class PurchaseInformationRecordsRequestExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;

    @Autowired
    private PriceInvokeSupplierRpcService priceInvokeSupplierRpcService;

    @SuppressWarnings("unchecked")
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of zero falls back to the number of rows received.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("informationRecordsRequest");
        Assert.isNotNull(templateList, I18nUtil.translate("i18n_alert_VWERumUVtESIr_6cec267f",  "请先配置价格申请单业务模板"));
        List<PurchaseInformationRecordsRequestHead> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Rows for which transferEntity returns null are left out of the batch.
            PurchaseInformationRecordsRequestHead entity = transferEntity(data, PurchaseInformationRecordsRequestHead.class, excelImportDTO);
            if (null == entity) {
                continue;
            }
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            entity.setElsAccount(TenantContext.getTenant());
            entity.setStatus(PriceRequestStatusEnum.NEW.getValue());
            // Empty values become "1", so approval and sales confirmation are both required unless
            // the sheet gives another value.
            entity.setNeedAudit(CharSequenceUtil.emptyToDefault(entity.getNeedAudit(),"1")); //是否需要审批默认为 是
            entity.setNeedSaleConfirm(CharSequenceUtil.emptyToDefault(entity.getNeedSaleConfirm(),"1")); //是否需要销售确认默认为 是
            // Only the exact value "1" starts an approval. Any other value, such as "0", marks the
            // request as needing no approval.
            if ("1".equals(entity.getNeedAudit())){
                entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            } else {
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            entity.setPublishStatus(PriceRequestSendStatusEnum.NO_PUBLISH.getValue());
            // Any price type from the sheet is discarded.
            entity.setCreatePriceType(null);
            // An empty value defaults to "0".
            entity.setPartGeneratedPrice(CharSequenceUtil.emptyToDefault(entity.getPartGeneratedPrice(), "0"));
            entityList.add(entity);
        }
        // With no convertible rows, the method returns without saving and without calling
        // errorHandle.
        if (CollUtil.isEmpty(entityList)) {
            return dataList;
        }
        int size = entityList.size();
        // One request number is requested per header, and the numbers are assigned in list order.
        // An empty result ends the import without saving anything.
        List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .getNextCodes("informationRecordsRequest", entityList.get(0), size);
        if(CollUtil.isEmpty(nextCodes)){
            return dataList;
        }
        int codeIndex = 0;
        for (PurchaseInformationRecordsRequestHead e : entityList) {
            e.setRequestNumber(nextCodes.get(codeIndex++));
        }
        // Unlike the material lookup in the record import, an unknown supplier account rejects
        // nothing here. Headers with no match keep the values from the sheet.
        List<String> supplierCode = entityList.stream()
                .map(PurchaseInformationRecordsRequestHead::getToElsAccount)
                .filter(CharSequenceUtil::isNotBlank)
                .distinct()
                .collect(Collectors.toList());
        if (CollUtil.isNotEmpty(supplierCode)) {
            List<SupplierMasterDataDTO> headList = priceInvokeSupplierRpcService.listByElsAccount(supplierCode);
            Map<String, SupplierMasterDataDTO> collect = headList.stream()
                    .collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v1));
            if (CollUtil.isNotEmpty(collect)) {
                for (PurchaseInformationRecordsRequestHead r : entityList) {
                    SupplierMasterDataDTO head = collect.get(r.getToElsAccount());
                    if (null != head) {
                        r.setSupplierCode(head.getSupplierCode());
                        r.setSupplierName(head.getSupplierName());
                        // The account is replaced by the value stored in the supplier master data.
                        r.setToElsAccount(head.getToElsAccount());
                    }
                }
            }
        }
        // All converted headers are saved together before the result is reported.
        purchaseInformationRecordsRequestHeadService.saveBatch(entityList);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
