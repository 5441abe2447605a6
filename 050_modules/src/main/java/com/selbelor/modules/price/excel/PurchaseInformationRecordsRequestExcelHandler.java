/*
 * Imports price request headers from spreadsheet rows for the current tenant. Each converted row
 * gets the first default template, a new status, an unpublished state, and defaults for audit,
 * sales confirmation and partial generation, with its audit status following the audit flag. The
 * headers that pass then receive generated request numbers and, where their account is found,
 * supplier code and name from supplier master data. They are written in one batch insert, and the
 * error summary is produced after that.
 */
package com.selbelor.modules.price.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.enumerate.PriceRequestSendStatusEnum;
import com.selbelor.modules.price.enumerate.PriceRequestStatusEnum;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 导入价格申请单服务实现
 */
@Service("purchaseInformationRecordsRequestImportImpl")
public class PurchaseInformationRecordsRequestExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PriceInvokeSupplierRpcService priceInvokeSupplierRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of zero falls back to the number of rows, so 0 with 20 rows gives 20.
        int totalCount = (0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount());

        // Only the first template returned is used for every header.
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("informationRecordsRequest");
        Assert.isNotNull(templateList, I18nUtil.translate("i18n_alert_VWERumUVtESIr_6cec267f",
                "请先配置价格申请单业务模板"));

        List<PurchaseInformationRecordsRequestHead> entityList = new ArrayList<>();
        //循环data
        for (Map<String, Object> data : dataList) {
            //将表单数据转换成实体对象
            PurchaseInformationRecordsRequestHead entity = transferEntity(data, PurchaseInformationRecordsRequestHead.class, excelImportDTO);
            // A row that cannot be converted yields null and is skipped.
            if (null == entity) {
                continue;
            }
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            entity.setElsAccount(TenantContext.getTenant());
            entity.setStatus(PriceRequestStatusEnum.NEW.getValue());
            // Empty audit and sales-confirmation flags default to "1". A flag of "1" then selects
            // a new audit, and any other value, such as "0", marks the header as needing no audit.
            entity.setNeedAudit(CharSequenceUtil.emptyToDefault(entity.getNeedAudit(), "1"));
            entity.setNeedSaleConfirm(CharSequenceUtil.emptyToDefault(entity.getNeedSaleConfirm(), "1"));
            // 若需要审批，审核状态为待审核
            if ("1".equals(entity.getNeedAudit())) {
                entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }else{
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            entity.setPublishStatus(PriceRequestSendStatusEnum.NO_PUBLISH.getValue());
            // The price-creation type is always cleared, and an empty partial-generation flag
            // defaults to "0".
            entity.setCreatePriceType(null);
            entity.setPartGeneratedPrice(CharSequenceUtil.emptyToDefault(entity.getPartGeneratedPrice(), "0"));
            entityList.add(entity);
        }
        // With no convertible rows, the method returns without saving and without calling
        // errorHandle.
        if (CollUtil.isEmpty(entityList)) {
            return dataList;
        }

        int size = entityList.size();
        //设置编码
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("informationRecordsRequest", entityList.get(0), size);
        if (CollUtil.isEmpty(nextCodes)) return dataList;
        int codeIndex = 0;
        //把主数据的编号设置到每一条的行数据里面去
        for (PurchaseInformationRecordsRequestHead e : entityList) {
            e.setRequestNumber(nextCodes.get(codeIndex++));
        }

        // An unknown supplier account does not reject the header: headers with no match keep the
        // imported account and leave supplier code and name as converted. When the same account
        // comes back more than once, the first master record wins.
        List<String> supplierCode = entityList.stream().map(PurchaseInformationRecordsRequestHead::getToElsAccount).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
        if(CollUtil.isNotEmpty(supplierCode)){
            List<SupplierMasterDataDTO> headList = priceInvokeSupplierRpcService.listByElsAccount(supplierCode);
            Map<String, SupplierMasterDataDTO> collect = headList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v1));

            if(null!=collect&&collect.size()>0){
                for (PurchaseInformationRecordsRequestHead r : entityList) {
                    SupplierMasterDataDTO head = collect.get(r.getToElsAccount());
                    if(null!=head){
                        r.setSupplierCode(head.getSupplierCode());
                        r.setSupplierName(head.getSupplierName());
                        r.setToElsAccount(head.getToElsAccount());
                    }
                }
            }
        }

        //insert
        purchaseInformationRecordsRequestHeadService.insertBatchSomeColumn(entityList);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
