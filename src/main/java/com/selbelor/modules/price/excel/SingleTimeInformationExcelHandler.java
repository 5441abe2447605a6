/*
 * Imports single-time price information records from rows that have already been parsed into maps.
 * A first pass gathers the distinct material numbers and supplier accounts so each set is looked
 * up in one batch. A second pass converts and checks each row, sends failures to errorAdd and
 * keeps the rest. The kept entities then get generated record numbers, tax rates resolved from
 * their tax codes, a default quote date and a status, and are saved in one batch. A default
 * "price" template must exist, and errorHandle receives the tenant and total count at the end of
 * every path that returns.
 */
package com.selbelor.modules.price.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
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
import com.selbelor.modules.price.entity.SingleTimeInformationRecords;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.price.service.SingleTimeInformationRecordsService;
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

@Service("singleTimeInformationExcelHandler")
public class SingleTimeInformationExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private SingleTimeInformationRecordsService singleTimeInformationRecordsService;
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PriceInvokeSupplierRpcService priceInvokeSupplierRpcService;

    /**
     * Returns the input rows as given; the import outcome is reported through errorHandle, not the
     * return value.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 means none was supplied, so the row count is used: 0 with 50 rows
        // gives 50, while 200 with 50 rows keeps 200.
        int totalCount = 0 == excelImportDTO.getTotalCount() ?
                dataList.size() : excelImportDTO.getTotalCount();

        // 获取默认模板
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("price");
        // Stops the whole import before any row is read when no default price template is
        // configured.
        Assert.isNotNull(templateList, I18nUtil.translate("i18n_alert_VWERumdWFESIr_25699f47", "请先配置价格主数据业务模板"));

        List<SingleTimeInformationRecords> entityList = new ArrayList<>();
        // 物料Code
        List<String> code = new ArrayList<>();
        // 供应商Code
        List<String> toElsAccountList = new ArrayList<>();
        // Only collects lookup keys; blank values are skipped, and the contains check keeps each
        // key once.
        for (Map<String, Object> data : dataList) {
            String materialNumber = (String) data.get("materialNumber");
            String toElsAccount = (String) data.get("toElsAccount");

            // 物料Code
            if (CharSequenceUtil.isNotEmpty(materialNumber) && !code.contains(materialNumber)) {
                code.add(materialNumber);
            }
            // 供应商Code
            if (CharSequenceUtil.isNotEmpty(toElsAccount) && !toElsAccountList.contains(toElsAccount)) {
                toElsAccountList.add(toElsAccount);
            }
        }

        Map<String, PurchaseMaterialHead> collectMaterialMap = new HashMap<>();
        // code不能为空
        if(CollUtil.isNotEmpty(code)){
            LambdaQueryWrapper<PurchaseMaterialHead> wrapper = Wrappers.lambdaQuery();
            // Selects only the lookup key and the columns later copied onto the entity.
            wrapper.select(PurchaseMaterialHead::getMaterialNumber,
                    PurchaseMaterialHead::getMaterialName,
                    PurchaseMaterialHead::getMaterialDesc, PurchaseMaterialHead::getMaterialGroup,
                    PurchaseMaterialHead::getId, PurchaseMaterialHead::getBaseUnit);
            wrapper.in(PurchaseMaterialHead::getMaterialNumber, code);
            List<PurchaseMaterialHead> headList = purchaseMaterialHeadService.list(wrapper);
            // If several materials share a number, the first one returned is kept.
            collectMaterialMap = headList.stream()
                    .collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        }

        Map<String, SupplierMasterDataDTO> collectMasterMap = new HashMap<>();
        if(CollUtil.isNotEmpty(toElsAccountList)){
            // Suppliers are fetched by ELS account in one remote call; on duplicate accounts the
            // first entry wins.
            List<SupplierMasterDataDTO> headList = priceInvokeSupplierRpcService.listByElsAccount(toElsAccountList);
            collectMasterMap = headList.stream()
                    .collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v1));
        }

        // Each row ends either in entityList or in errorAdd followed by continue. The checks run
        // in the order dates, material, supplier, so a row reports only its first failure.
        for (Map<String, Object> data : dataList) {
            // 构建实体
            SingleTimeInformationRecords entity = (SingleTimeInformationRecords) transferEntity(data, SingleTimeInformationRecords.class, excelImportDTO);
            // A null entity drops the row without this method adding an error for it.
            if (null == entity) {
                continue;
            }
            // 默认配置的模板
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());

            // 租户ID
            entity.setElsAccount(TenantContext.getTenant());
            entity.setSourceType(PriceSourceTypeEnum.SRM.getValue());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());

            // 清空税率，后续按税码重新取值
            entity.setTaxRate(null);
            entity.setTaxCode(entity.getTaxCode());

            // 参数
            if (null != entity.getExpiryDate() && null != entity.getEffectiveDate()) {
                // 有效截至日期校验
                if (entity.getExpiryDate().before(entity.getEffectiveDate())) {
                    String msg = I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107", "价格记录有效截止日期不能早于价格记录有效起始日期");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
            }

            // 物料编码
            PurchaseMaterialHead materialHead = collectMaterialMap.get(entity.getMaterialNumber());
            // A material number that is given but not found rejects the row, and the number is
            // appended to the message.
            if (CharSequenceUtil.isNotEmpty(entity.getMaterialNumber()) && null == materialHead) {
                String msg = I18nUtil.translate("i18n_alert_SLAoxMK_cdf9d7c2", "物料编码不存在") + entity.getMaterialNumber();
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // A whitespace-only number is not empty, so it already failed the lookup above; this
            // branch therefore acts on a null or empty number and clears any material fields the
            // row carried.
            if (CharSequenceUtil.isBlank(entity.getMaterialNumber())) {
                entity.setMaterialId(null);
                entity.setMaterialDesc(null);
                entity.setMaterialName(null);
                entity.setMaterialGroup(null);
            }
            // Master data overwrites whatever material details the row supplied.
            if (null != materialHead) {
                entity.setMaterialId(materialHead.getId());
                entity.setMaterialDesc(materialHead.getMaterialDesc());
                entity.setMaterialName(materialHead.getMaterialName());
                entity.setMaterialGroup(materialHead.getMaterialGroup());
            }

            // 供应商信息
            SupplierMasterDataDTO masterDataDTO = collectMasterMap.get(entity.getToElsAccount());
            // Unlike the material block, a blank supplier account is cleared before the not-found
            // check, so a whitespace-only account becomes null and is accepted instead of
            // rejected.
            if (CharSequenceUtil.isBlank(entity.getToElsAccount())) {
                entity.setToElsAccount(null);
                entity.setSupplierName(null);
                entity.setSupplierCode(null);
            }
            // 供应商信息
            if (CharSequenceUtil.isNotEmpty(entity.getToElsAccount()) && null == masterDataDTO) {
                String msg = I18nUtil.translate("i18n_alert_RdXWWWeyWWWWWWxMKWVnIWFW_77bcc1ac"
                        , "供应商ELS账号：" + entity.getToElsAccount() + " 不存在，请核对数据！", entity.getToElsAccount());
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // Supplier code and name always come from master data, not from the row.
            if (null != masterDataDTO) {
                entity.setSupplierCode(masterDataDTO.getSupplierCode());
                entity.setSupplierName(masterDataDTO.getSupplierName());
            }
            entityList.add(entity);
        }

        // If every row failed, nothing is saved and no record numbers are requested.
        if (CollUtil.isEmpty(entityList)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }

        int size = entityList.size();
        // One call requests size numbers, passing the first entity; they are handed out in list
        // order, one per entity.
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmPriceNumber", entityList.get(0), size);
        org.springframework.util.Assert.notEmpty(nextCodes, "导入物料主数据编码生成异常");
        int codeIndex = 0;
        for (SingleTimeInformationRecords e : entityList) {
            e.setInfoRecordNumber(nextCodes.get(codeIndex++));
        }

        // 税率
        List<String> taxCode = entityList.stream().map(SingleTimeInformationRecords::getTaxCode)
                .filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
        if(CollUtil.isNotEmpty(taxCode)){
            List<ElsTaxDTO> headList = invokeBaseRpcService.getElsTaxByCode(taxCode);
            Map<String, ElsTaxDTO> collect = headList.stream()
                    .collect(Collectors.toMap(ElsTaxDTO::getTaxCode, Function.identity(), (v1, v2) -> v1));
            // If the lookup finds nothing, the records keep their codes with the null rate set
            // earlier. Otherwise a code that was not found is cleared along with its rate: with
            // codes J1 and J2 and only J1 known, J2 records lose their code.
            if (CollUtil.isNotEmpty(collect)) {
                for (SingleTimeInformationRecords r : entityList) {
                    ElsTaxDTO head = collect.get(r.getTaxCode());
                    if (null != head) {
                        r.setTaxCode(head.getTaxCode());
                        // The rate is stored as the text form of the looked-up value.
                        r.setTaxRate(head.getTaxRate().toString());
                    } else {
                        r.setTaxCode(null);
                        r.setTaxRate(null);
                    }
                }
            }
        }

        // 报价日期、状态
        for (SingleTimeInformationRecords entity : entityList) {
            // A missing quote date defaults to the current time.
            entity.setQuoteDate(entity.getQuoteDate() == null ? new Date() : entity.getQuoteDate());
            entity.setRecordStatus(PriceStatusEnum.NEW.getValue());
            entity.setUpdateBy(null);
            entity.setUpdateTime(null);
            // Clearing the id and update fields keeps values mapped from the spreadsheet out of
            // the saved rows.
            entity.setId(null);
        }

        // 批量保存
        singleTimeInformationRecordsService.saveBatch(entityList);
        // Called only after the batch save, so a failed save skips the report.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
