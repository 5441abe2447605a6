/*
 * Imports spreadsheet rows as price master records for the current tenant. The first pass over the
 * rows collects the distinct material numbers and supplier accounts. Each set is then looked up in
 * one batch. The second pass turns each row into an entity, fills it from the default price
 * template and those lookups, and sends any row that fails a check to errorAdd. Surviving records
 * get sequential record numbers, tax rates and statuses. Records needing no approval are checked
 * for overlap before the records are inserted or updated in batches, and errorHandle then reports
 * the outcome against totalCount.
 */
package com.selbelor.modules.price.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseInformationRecordsExcelRpcImportImpl")
public class PurchaseInformationRecordsExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Autowired
    private PriceInvokeSupplierRpcService priceInvokeSupplierRpcService;

    @SuppressWarnings("unchecked")
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of zero falls back to the number of rows received, so the count passed
        // to errorHandle is never zero when rows exist.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Only the first template in this list is used. It supplies the template fields of every
        // imported record.
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("price");
        Assert.isNotNull(templateList, I18nUtil.translate("i18n_alert_VWERumdWFESIr_25699f47",  "请先配置价格主数据业务模板"));
        List<PurchaseInformationRecords> entityList = new ArrayList<>();
        List<String> code = new ArrayList<>();
        List<String> toElsAccountList = new ArrayList<>();
        // Duplicates and empty values are skipped here, so each material number and supplier
        // account is queried only once.
        for (Map<String, Object> data : dataList) {
            String materialNumber = (String) data.get("materialNumber");
            String toElsAccount = (String) data.get("toElsAccount");
            if (CharSequenceUtil.isNotEmpty(materialNumber) && !code.contains(materialNumber)) {
                code.add(materialNumber);
            }
            if (CharSequenceUtil.isNotEmpty(toElsAccount) && !toElsAccountList.contains(toElsAccount)) {
                toElsAccountList.add(toElsAccount);
            }
        }
        //物料
        Map<String, PurchaseMaterialHead> collectMaterialMap = new HashMap<>();
        if (CollUtil.isNotEmpty(code)) {

            LambdaQueryWrapper<PurchaseMaterialHead> wrapper = Wrappers.lambdaQuery();
            wrapper.select(PurchaseMaterialHead::getMaterialNumber
                    , PurchaseMaterialHead::getMaterialName
                    , PurchaseMaterialHead::getMaterialDesc
                    , PurchaseMaterialHead::getMaterialGroup
                    , PurchaseMaterialHead::getId
                    , PurchaseMaterialHead::getBaseUnit);
            wrapper.in(PurchaseMaterialHead::getMaterialNumber, code);
            List<PurchaseMaterialHead> headList = purchaseMaterialHeadService.list(wrapper);
            // When two material heads share a number, the merge function keeps the first one
            // returned.
            collectMaterialMap = headList.stream()
                    .collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        }

        //供应商
        Map<String, SupplierMasterDataDTO> collectMasterMap = new HashMap<>();
        if (CollUtil.isNotEmpty(toElsAccountList)) {
            List<SupplierMasterDataDTO> headList = priceInvokeSupplierRpcService.listByElsAccount(toElsAccountList);
            collectMasterMap = headList.stream()
                    .collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v1));
        }
        for (Map<String, Object> data : dataList) {
            // Rows for which transferEntity returns null are skipped without reaching any check
            // below.
            PurchaseInformationRecords entity = transferEntity(data, PurchaseInformationRecords.class, excelImportDTO);
            if (null == entity) {
                continue;
            }
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            entity.setElsAccount(TenantContext.getTenant());
            entity.setSourceType(PriceSourceTypeEnum.SRM.getValue());
            // Any tax rate from the sheet is discarded. The rate is filled later only from the tax
            // lookup.
            entity.setTaxRate(null);
            entity.setTaxCode(entity.getTaxCode());
            // Only a strictly earlier expiry is rejected, so equal start and end dates pass; the
            // check runs only when both dates are present.
            if (null != entity.getExpiryDate() && null != entity.getEffectiveDate() && entity.getExpiryDate().before(entity.getEffectiveDate())) {
                String msg = I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107", "价格记录有效截止日期不能早于价格记录有效起始日期");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            PurchaseMaterialHead materialHead = collectMaterialMap.get(entity.getMaterialNumber());
            // A material number given in the row but absent from the lookup rejects the row. A
            // blank number is allowed and clears the material fields below.
            if (CharSequenceUtil.isNotEmpty(entity.getMaterialNumber()) && null == materialHead) {
                String msg = I18nUtil.translate("i18n_alert_SLAoxMK_cdf9d7c2",  "物料编码不存在") + entity.getMaterialNumber();
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            if (CharSequenceUtil.isBlank(entity.getMaterialNumber())) {
                entity.setMaterialId(null);
                entity.setMaterialDesc(null);
                entity.setMaterialName(null);
                entity.setMaterialGroup(null);
            }
            // A matched material overwrites the row's material id, description, name and group
            // with the master data values.
            if (null != materialHead) {
                entity.setMaterialId(materialHead.getId());
                entity.setMaterialDesc(materialHead.getMaterialDesc());
                entity.setMaterialName(materialHead.getMaterialName());
                entity.setMaterialGroup(materialHead.getMaterialGroup());
            }
            // Supplier handling mirrors the material steps. A blank account clears the supplier
            // fields, an unknown account rejects the row, and a match supplies the code and name.
            SupplierMasterDataDTO masterDataDTO = collectMasterMap.get(entity.getToElsAccount());
            if (CharSequenceUtil.isBlank(entity.getToElsAccount())) {
                entity.setToElsAccount(null);
                entity.setSupplierName(null);
                entity.setSupplierCode(null);
            }
            if (CharSequenceUtil.isNotEmpty(entity.getToElsAccount()) && null == masterDataDTO) {
                String msg = I18nUtil.translate("i18n_alert_RdXWWWeyWWWWWWxMKWVnIWFW_77bcc1ac",
                        "供应商ELS账号：" + entity.getToElsAccount() + " 不存在，请核对数据！",
                        new String[]{entity.getToElsAccount()});
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            if (null != masterDataDTO) {
                entity.setSupplierCode(masterDataDTO.getSupplierCode());
                entity.setSupplierName(masterDataDTO.getSupplierName());
            }
            // Only the exact no-audit-required value is kept, and only when both dates are
            // present, because those dates decide the record status later. Any other or empty
            // value becomes a new audit.
            if (StrUtil.isNotBlank(entity.getAuditStatus()) && AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(entity.getAuditStatus())) {
                if (null == entity.getEffectiveDate() || null == entity.getExpiryDate()) {
                    errorAdd(excelImportDTO, "无需审批的价格记录有效起始日期和有效截止日期不能为空", data);
                    continue;
                }
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            } else {
                entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            entityList.add(entity);
        }
        // When no row survived, errorHandle still runs so the rejected rows are reported, and
        // nothing is saved.
        if (CollUtil.isEmpty(entityList)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        int size = entityList.size();
        // One number is requested per surviving record, with the first record passed along with
        // the count. The loop below assigns the numbers in list order, so the list must hold at
        // least size entries.
        List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .getNextCodes("srmPriceNumber", entityList.get(0), size);
        org.springframework.util.Assert.notEmpty(nextCodes, "导入物料主数据编码生成异常");
        int codeIndex = 0;
        for (PurchaseInformationRecords e : entityList) {
            e.setInfoRecordNumber(nextCodes.get(codeIndex++));
        }
        // Distinct non-blank tax codes are resolved in one call. For example, a stored rate of
        // 13.00 becomes "13" after trailing zeros are stripped.
        List<String> taxCode = entityList.stream()
                .map(PurchaseInformationRecords::getTaxCode)
                .filter(CharSequenceUtil::isNotBlank)
                .distinct()
                .collect(Collectors.toList());
        if (CollUtil.isNotEmpty(taxCode)) {
            List<ElsTaxDTO> headList = SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getElsTaxByCode(TenantContext.getTenant(), taxCode);
            Map<String, ElsTaxDTO> collect = headList.stream()
                    .collect(Collectors.toMap(ElsTaxDTO::getTaxCode, Function.identity(), (v1, v2) -> v1));
            // If the lookup matches none of the codes, this block is skipped, so records keep
            // their codes and keep a null rate. Otherwise a record whose code is unmatched loses
            // its tax code.
            if (CollUtil.isNotEmpty(collect)) {
                for (PurchaseInformationRecords r : entityList) {
                    ElsTaxDTO head = collect.get(r.getTaxCode());
                    if (null != head) {
                        r.setTaxCode(head.getTaxCode());
                        r.setTaxRate(head.getTaxRate().stripTrailingZeros().toPlainString());
                    } else {
                        r.setTaxCode(null);
                        r.setTaxRate(null);
                    }
                }
            }
        }
        //数据处理
        for (PurchaseInformationRecords entity : entityList) {
            purchaseInformationRecordsService.calculatePrice(entity);
            // A missing quote date defaults to the time of import.
            entity.setQuoteDate(entity.getQuoteDate() == null?new Date():entity.getQuoteDate());
            // 审批状态 无需审批，则价格状态为 正常，生效区间（生效，未生效，失效）
            if (entity.getAuditStatus().equals(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue())) {
                Date now = new Date();
                // Both dates are non-null here because of the earlier check. A record is effective
                // only when now lies strictly between its start and end dates. A future start or a
                // past end gives the normal status.
                if (entity.getEffectiveDate().compareTo(now) < 0 && now.compareTo(entity.getExpiryDate()) < 0) {
                    // 当前处于有效期内
                    entity.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
                } else {
                    entity.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
                }
            } else {
                entity.setRecordStatus(PriceStatusEnum.NEW.getValue());
            }
            // 将自定义主键字段置空，新增数据操作字段置空
            entity.setUpdateBy(null);
            entity.setUpdateTime(null);
            entity.setId(null);
        }
        //处理数据重叠
        List<PurchaseInformationRecords> no = entityList.stream().filter(x -> AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(x.getAuditStatus())).collect(Collectors.toList());
        List<PurchaseInformationRecords> unSubmitList = new ArrayList<>();
        for (PurchaseInformationRecords records : no) {
            // The list built so far is passed in, so each record is checked against earlier
            // records from this same import as well as whatever the service loads.
            purchaseInformationRecordsService.cutOffPriceDate(records, unSubmitList, false);
            // The id is assigned before saving, and the insert flag sends the record to saveBatch
            // rather than updateBatchById.
            records.setId(IdWorker.getIdStr());
            records.setInsertData(true);
            unSubmitList.add(records);
        }

        List<PurchaseInformationRecords> insertList = unSubmitList.stream().filter(PurchaseInformationRecords::isInsertData).collect(Collectors.toList());
        // Entries in the working list without the insert flag are existing rows and are written by
        // id.
        List<PurchaseInformationRecords> updateList = unSubmitList.stream().filter(x -> !x.isInsertData()).collect(Collectors.toList());
        // Records awaiting approval skip the overlap step and are inserted together with the newly
        // flagged no-audit records.
        List<PurchaseInformationRecords> yes = entityList.stream().filter(x -> !AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(x.getAuditStatus())).collect(Collectors.toList());
        yes.addAll(insertList);
        if (!yes.isEmpty()) {
            purchaseInformationRecordsService.saveBatch(yes);
        }
        if (!updateList.isEmpty()) {
            purchaseInformationRecordsService.updateBatchById(updateList);
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
