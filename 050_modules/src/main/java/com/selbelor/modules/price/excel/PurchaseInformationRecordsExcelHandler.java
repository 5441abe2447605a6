/*
 * Imports price records from spreadsheet rows into the current tenant. importExcel first gathers
 * the distinct material numbers and supplier accounts from all rows, so materials and suppliers
 * are each fetched in one lookup. It then converts and checks every row, sending rows with
 * reversed dates, unknown materials or unknown suppliers to the error list. The records that pass
 * get generated numbers, tax rates from the tax table, calculated prices and a status. Records
 * that need audit are inserted as new rows, while records that need no audit first go through the
 * price cut-off step and may turn into updates of existing records.
 */
package com.selbelor.modules.price.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 导入价格记录服务实现
 */
@Service("purchaseInformationRecordsExcelHandler")
public class PurchaseInformationRecordsExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PriceInvokeSupplierRpcService priceInvokeSupplierRpcService;

    /**
     * Returns the row maps it received unchanged. Per-row failures go through errorAdd and are
     * summarized once by errorHandle rather than thrown; only the template check and the
     * code-generation check can stop the whole import.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of zero falls back to the number of rows, so 0 with 50 rows gives 50.
        // This figure is what errorHandle reports as the total.
        int totalCount = (0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount());

        // Only the first template returned is used, and its number, name, version and account are
        // stamped onto every imported record.
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("price");
        Assert.isNotNull(templateList, I18nUtil.translate("",
                "请先配置价格主数据业务模板"));

        List<PurchaseInformationRecords> entityList = new ArrayList<>();
        List<String> code = new ArrayList<>();
        List<String> toElsAccountList = new ArrayList<>();
        // The first pass only collects distinct, non-empty material numbers and supplier accounts,
        // so each master table is queried once rather than once per row.
        for (Map<String, Object> data : dataList) {
            //获取表单数据
            String materialNumber = (String) data.get("materialNumber");
            String toElsAccount = (String) data.get("toElsAccount");
            if (StrUtil.isNotEmpty(materialNumber) && !code.contains(materialNumber)) code.add(materialNumber);
            if (StrUtil.isNotEmpty(toElsAccount) && !toElsAccountList.contains(toElsAccount)) toElsAccountList.add(toElsAccount);

        }
        Map<String, PurchaseMaterialHead> collectMaterialMap = new HashMap<>();
        if(CollUtil.isNotEmpty(code)){
            LambdaQueryWrapper<PurchaseMaterialHead> wrapper = Wrappers.lambdaQuery();
            // Only the columns later copied onto the record are selected.
            wrapper.select(PurchaseMaterialHead::getMaterialNumber,
                    PurchaseMaterialHead::getMaterialName,
                    PurchaseMaterialHead::getMaterialDesc,
                    PurchaseMaterialHead::getMaterialGroup,
                    PurchaseMaterialHead::getId,
                    PurchaseMaterialHead::getBaseUnit);
            wrapper.in(PurchaseMaterialHead::getMaterialNumber, code);
            List<PurchaseMaterialHead> headList = purchaseMaterialHeadService.list(wrapper);
            // If a material number comes back more than once, the first record fetched wins.
            collectMaterialMap = headList.stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        }

        Map<String, SupplierMasterDataDTO> collectMasterMap = new HashMap<>();
        if(CollUtil.isNotEmpty(toElsAccountList)){
            List<SupplierMasterDataDTO> headList = priceInvokeSupplierRpcService.listByElsAccount(toElsAccountList);
            // The map is keyed by supplier account, and duplicate accounts keep the first entry;
            // rows whose account is not in this map are rejected below.
            collectMasterMap = headList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v1));
        }

        for (Map<String, Object> data : dataList) {
            //将表单数据转换成实体对象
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
            // The rate is cleared here and is only filled later, from the tax table, by matching
            // the tax code.
            entity.setTaxRate(null);
            entity.setTaxCode(entity.getTaxCode());
            //校验数据的正确（自定义校验）
            if(null != entity.getExpiryDate() && null != entity.getEffectiveDate() &&
                    entity.getExpiryDate().before(entity.getEffectiveDate())){
                String msg = I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107", "价格记录有效截止日期不能早于价格记录有效起始日期");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            //校验物料主数据
            PurchaseMaterialHead materialHead = collectMaterialMap.get(entity.getMaterialNumber());
            // A blank material number is allowed. Only a number that is given but not found in the
            // lookup map rejects the row, and the number is appended to the message.
            if(StrUtil.isNotEmpty(entity.getMaterialNumber()) && null == materialHead){
                String msg = I18nUtil.translate("i18n_alert_SLAoxMK_cdf9d7c2", "物料编码不存在") + entity.getMaterialNumber();
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            // Without a material number, any material fields typed into the sheet are discarded;
            // with a number, they are overwritten from master data just below.
            if(StrUtil.isBlank(entity.getMaterialNumber())){
                entity.setMaterialId(null);
                entity.setMaterialDesc(null);
                entity.setMaterialName(null);
                entity.setMaterialGroup(null);
            }

            if(null != materialHead){
                entity.setMaterialId(materialHead.getId());
                entity.setMaterialDesc(materialHead.getMaterialDesc());
                entity.setMaterialName(materialHead.getMaterialName());
                entity.setMaterialGroup(materialHead.getMaterialGroup());
            }

            SupplierMasterDataDTO masterDataDTO = collectMasterMap.get(entity.getToElsAccount());
            // 供应商编码为空的时候，供应商名称也置为空
            if (StrUtil.isBlank(entity.getToElsAccount())) {
                entity.setToElsAccount(null);
                entity.setSupplierName(null);
                entity.setSupplierCode(null);
            }
            // A non-empty account with no supplier master record rejects the row. A blank account
            // was nulled just above, so it passes this check.
            if(StrUtil.isNotEmpty(entity.getToElsAccount()) && null == masterDataDTO){
                String msg = I18nUtil.translate("i18n_alert_RdXWWWeyWWWWWWxMKWVnIWFW_77bcc1ac", "供应商ELS账号：" + entity.getToElsAccount() + " 不存在，请核对数据！", entity.getToElsAccount());
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if(null != masterDataDTO){
                entity.setSupplierCode(masterDataDTO.getSupplierCode());
                entity.setSupplierName(masterDataDTO.getSupplierName());
            }

            //若导入后不需要提交审批，则状态为无需审核状态
            if (StrUtil.isNotBlank(entity.getAuditStatus()) && AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(entity.getAuditStatus())) {
                // Any other value, including blank, becomes a new audit, so only these two
                // statuses reach the split before saving.
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            } else {
                entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            entityList.add(entity);
        }
        // When every row was rejected or skipped, the error summary is still produced and nothing
        // is saved.
        if (CollUtil.isEmpty(entityList)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        int size = entityList.size();
        // One number is requested per surviving record in a single call, with the first record as
        // context, and the numbers are handed out in list order.
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmPriceNumber", entityList.get(0), size);
        org.springframework.util.Assert.notEmpty(nextCodes, "导入物料主数据编码生成异常");
        int codeIndex = 0;
        //把主数据的编号设置到每一条的行数据里面去
        for (PurchaseInformationRecords e : entityList) {
            e.setInfoRecordNumber(nextCodes.get(codeIndex++));
        }

        // Only distinct, non-blank tax codes are looked up. Records without a code keep the null
        // rate set earlier.
        List<String> taxCode = entityList.stream().map(PurchaseInformationRecords::getTaxCode).filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
        if(CollUtil.isNotEmpty(taxCode)){
            List<ElsTaxDTO> headList = invokeBaseRpcService.getElsTaxByCode(taxCode);
            Map<String, ElsTaxDTO> collect = headList.stream().collect(Collectors.toMap(ElsTaxDTO::getTaxCode, Function.identity(), (v1, v2) -> v1));

            // If no code matches, records keep their imported code and the rate stays null. If at
            // least one matches, unmatched codes are cleared: with codes A and B and only A in the
            // table, A rows get A's rate and B rows lose both code and rate.
            if(null!=collect&&collect.size()>0){
                for (PurchaseInformationRecords r : entityList) {
                    ElsTaxDTO head = collect.get(r.getTaxCode());
                    if(null!=head){
                        r.setTaxCode(head.getTaxCode());
                        r.setTaxRate(head.getTaxRate().toString());
                    }else{
                        r.setTaxCode(null);
                        r.setTaxRate(null);
                    }
                }
            }
        }

        for (PurchaseInformationRecords entity : entityList) {
            // The price is calculated for each record, and a missing quote date defaults to the
            // import time.
            purchaseInformationRecordsService.calculatePrice(entity);
            entity.setQuoteDate(entity.getQuoteDate() == null ? new Date() : entity.getQuoteDate());
            if (entity.getAuditStatus().equals(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue())) {
                Date now = new Date();
                // A record needing no audit becomes effective only when the import time lies
                // strictly between its effective and expiry dates, for example effective yesterday
                // and expiring tomorrow. A record missing either date stays in the normal status.
                if (null != entity.getEffectiveDate() && null != entity.getExpiryDate()
                        && entity.getEffectiveDate().compareTo(now) < 0 && now.compareTo(entity.getExpiryDate()) < 0) {
                    entity.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
                }else{
                    entity.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
                }
            }else{
                // A record that still needs audit always starts as new, whatever its dates.
                entity.setRecordStatus(PriceStatusEnum.NEW.getValue());
            }
            // Update fields and the id are cleared so each record is saved as a new row. Records
            // needing no audit get a fresh generated id below.
            entity.setUpdateBy(null);
            entity.setUpdateTime(null);
            entity.setId(null);
        }
        // 划分需要审批/不需要导入
        List<PurchaseInformationRecords> no = entityList.stream().filter(x -> AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(x.getAuditStatus())).collect(Collectors.toList());
        // 这个表里面需要插入或者更新的数据
        List<PurchaseInformationRecords> unSubmitList = new ArrayList<>();
        // Each record that needs no audit is passed to cutOffPriceDate with the shared list before
        // being added itself, so the list can also hold records that call places there. Entries
        // flagged for insert are inserted, and the rest are updated by id.
        for (PurchaseInformationRecords records : no) {
            purchaseInformationRecordsService.cutOffPriceDate(records, unSubmitList, false);
            records.setId(IdWorker.getIdStr());
            records.setInsertData(true);
            unSubmitList.add(records);
        }
        // 将需要插入的和不需要插入的区分开
        List<PurchaseInformationRecords> insertList = unSubmitList.stream().filter(PurchaseInformationRecords::isInsertData).collect(Collectors.toList());
        List<PurchaseInformationRecords> updateList = unSubmitList.stream().filter(x -> !x.isInsertData()).collect(Collectors.toList());
        List<PurchaseInformationRecords> yes = entityList.stream().filter(x -> !AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(x.getAuditStatus())).collect(Collectors.toList());
        // Records that need audit and the newly flagged no-audit records are saved together in one
        // batch insert.
        yes.addAll(insertList);
        if (!yes.isEmpty()) {
            purchaseInformationRecordsService.saveBatch(yes);
        }
        if (!updateList.isEmpty()) {
            purchaseInformationRecordsService.updateBatchById(updateList);
        }
        // The error summary runs after saving, with the same total used in the empty case.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
