/*
 * Imports quota protocol headers from spreadsheet rows for the current tenant. It first collects
 * the distinct material numbers in the rows and loads their material records in one RPC call. Each
 * row is then turned into an entity, stamped with the first default template and the tenant, and
 * given an audit status. Rows whose expiry date falls before their effective date, or whose
 * material number is unknown, are rejected. The remaining entities get document numbers from a
 * single batch code request and are saved together, and errorHandle runs at the end whether or not
 * any row was saved.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseQuotaProtocolHeadExcelHandler")
public class PurchaseQuotaProtocolHeadExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the row count, so five rows with totalCount 0 give
        // 5.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("quotaProcotol");
        // The import stops here when no template list comes back; every row uses the first entry.
        Assert.isNotNull(templateList,I18nUtil.translate("i18n_alert_VWEREfMIESIr_c5609ce6", "请先配置配额协议业务模板"));

        List<PurchaseQuotaProtocolHead> entityList = new ArrayList<>();
        List<String> materialNumbers = new ArrayList<>();
        Map<String, PurchaseMaterialHeadDTO> collectMaterialMap = new HashMap<>();
        // Builds a de-duplicated list of non-empty material numbers, so rows "M1", "M1", "" give
        // ["M1"], and the material lookup needs only one call.
        for (Map<String, Object> data : dataList) {
            String materialNumber = (String) data.get("materialNumber");
            if (CharSequenceUtil.isNotEmpty(materialNumber) && !materialNumbers.contains(materialNumber)) {
                materialNumbers.add(materialNumber);
            }
        }
        if (CollUtil.isNotEmpty(materialNumbers)) {
            List<PurchaseMaterialHeadDTO> materialHeadDTOS = SpringContextUtils.getBean(PurchaseMaterialHeadRpcService.class)
                    .listByMaterialNumbers(materialNumbers);
            // If two records share a material number, the merge function keeps the first one
            // instead of throwing.
            collectMaterialMap = materialHeadDTOS.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        }
        for (Map<String, Object> data : dataList) {
            // A null result means the row could not be converted, and it is skipped.
            PurchaseQuotaProtocolHead entity = transferEntity(data, PurchaseQuotaProtocolHead.class, excelImportDTO);
            if (null == entity) {
                continue;
            }
            // 取第一个默认模板
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            entity.setElsAccount(TenantContext.getTenant());
            // 如果上架了需要审核,默认新建
            if ("1".equals(entity.getPublishStatus())) {
                entity.setAuditStatus((String) ObjectUtil.defaultIfBlank(entity.getAuditStatus(),
                                                                         AuditStatusEnum.AUDIT_NEW.getValue()));
            } else {
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            // The check runs only when both dates are present; equal dates pass, and an expiry
            // earlier than the effective date records an error and drops the row.
            if (null != entity.getExpiryDate() && null != entity.getEffectiveDate()) {
                if (entity.getExpiryDate().before(entity.getEffectiveDate())) {
                    String msg = I18nUtil.translate("", "协议失效日期不能早于协议生效日期");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
            }
            PurchaseMaterialHeadDTO materialHead = collectMaterialMap.get(entity.getMaterialNumber());
            // A material number that is filled in but missing from the lookup map is reported with
            // the number appended.
            if (CharSequenceUtil.isNotEmpty(entity.getMaterialNumber()) && null == materialHead) {
                String msg = I18nUtil.translate("i18n_alert_SLAoxMK_cdf9d7c2", "物料编码不存在") + entity.getMaterialNumber();
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // A blank material number clears any material fields read from the sheet.
            if (CharSequenceUtil.isBlank(entity.getMaterialNumber())) {
                entity.setMaterialId(null);
                entity.setMaterialDesc(null);
                entity.setMaterialName(null);
                entity.setMaterialGroup(null);
            }
            // A found material overwrites the sheet's material fields and also supplies the
            // factory and purchase organisation.
            if (null != materialHead) {
                entity.setMaterialId(materialHead.getId());
                entity.setMaterialDesc(materialHead.getMaterialDesc());
                entity.setMaterialName(materialHead.getMaterialName());
                entity.setMaterialGroup(materialHead.getMaterialGroup());
                // 工厂默认取物料信息
                entity.setFactory(materialHead.getFactory());
                // 采购组织默认取物料信息
                entity.setPurchaseOrg(materialHead.getPurchaseOrg());
            }
            entityList.add(entity);
        }
        // When no row survives, errors are handled and nothing is saved.
        if (CollUtil.isEmpty(entityList)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        int size = entityList.size();
        // One call fetches size codes, with the first entity as input; the codes are assigned in
        // list order, so the first entity gets nextCodes[0].
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("quotaProcotol",
                entityList.get(0),size);
        org.springframework.util.Assert.notEmpty(nextCodes, "导入配额协议编码生成异常");
        int codeIndex = 0;
        for (PurchaseQuotaProtocolHead e : entityList) {
            e.setDocumentNumber(nextCodes.get(codeIndex++));
        }
        // Id and update fields are cleared so that sheet values do not carry into the stored
        // records.
        for (PurchaseQuotaProtocolHead entity : entityList) {
            entity.setUpdateBy(null);
            entity.setUpdateTime(null);
            entity.setId(null);
        }
        purchaseQuotaProtocolHeadService.saveBatch(entityList);
        // Runs after saving, with the tenant and the total from the start; the original rows are
        // returned unchanged.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
