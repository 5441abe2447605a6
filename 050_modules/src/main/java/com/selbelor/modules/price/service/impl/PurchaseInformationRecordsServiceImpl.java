/*
 * Maintains price master records: creating and updating them with derived net prices and
 * attachments, resolving date overlaps with active records by shortening, splitting or cancelling
 * them, and moving them between frozen, normal, effective, invalid and cancelled states. Save,
 * update, addBatch and generatePrice follow one sequence: validate, number, run cutOffPriceDate
 * and checkStatus when no audit is needed, run calculatePrice, persist, then write attachments.
 * The list variant of cutOffPriceDate stages its changes in a caller-owned pending list instead of
 * writing them. Other methods convert records into material source entries, build trend and
 * monthly analysis data, and call workflow, ERP and inquiry services.
 */
package com.selbelor.modules.price.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.enumerate.MaterialSourceTypeEnum;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.MaterialCreateSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsMapper;
import com.selbelor.modules.price.rpc.service.PriceInvokeInquiryRpcService;
import com.selbelor.modules.price.rpc.service.PriceInvokeWorkFlowRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.price.vo.HisQuotePriceTrendVO;
import com.selbelor.modules.price.vo.QueryPriceVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 价格主数据接口实现
 */
@Service
public class PurchaseInformationRecordsServiceImpl extends BaseOpenServiceImpl<PurchaseInformationRecordsMapper, PurchaseInformationRecords, PurchaseInformationRecords> implements PurchaseInformationRecordsService {

    /**
     * Issues record numbers from the "srmPriceNumber" rule, one at a time in save and
     * generatePrice and as a reserved block in addBatch.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;
    /**
     * Handles material source numbering, the default "price" template lookup, and the insertion
     * and deletion of attachment rows keyed by a record id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Used by createMaterialSource both to look for overlapping material source entries and to
     * insert the new ones in one batch.
     */
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;
    /**
     * Receives the records changed by the scheduled status job; a failure there is logged and does
     * not undo the status updates.
     */
    @Autowired
    private PriceInvokeInquiryRpcService priceInvokeInquiryRpcService;
    /**
     * Calls named ERP interfaces ("getPriceMainData", "pushPriceMainData") for the current tenant
     * account.
     */
    @Autowired
    private InterfaceUtil interfaceUtil;
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Receives one approval submission per record from doBatchSubmit.
     */
    @Resource
    private PriceInvokeWorkFlowRpcService priceInvokeWorkFlowRpcService;
    private static String PRICE_COVER_KEY = "record_price_cover:";


    /**
     * Saves a new record. A no-audit-required record goes live at once, so its overlaps are
     * settled before the insert. Any other record is stored as NEW and keeps its date range until
     * approval. The insert comes before the attachments because each attachment takes the record's
     * id as its head id.
     */
    @SrmTransaction
    @Override
    public void savePurchaseInformationRecords(PurchaseInformationRecords purchaseInformationRecords, List<PurchaseAttachmentDTO> attachmentList) {
        //如果有效截止日期早于有效起始日期，报错提示。
        if (null != purchaseInformationRecords.getExpiryDate() && null != purchaseInformationRecords.getEffectiveDate() && purchaseInformationRecords.getExpiryDate().before(purchaseInformationRecords.getEffectiveDate())) {
            // The check runs only when both dates are present and the expiry is strictly before
            // the start, so equal dates pass and describe a record valid for one day.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107" , "价格记录有效截止日期不能早于价格记录有效起始日期"));
        }
        // A number the caller supplied is kept; only a blank number draws the next code, with the
        // record passed as the context for the code rule.
        if (StringUtils.isBlank(purchaseInformationRecords.getInfoRecordNumber())) {
            purchaseInformationRecords.setInfoRecordNumber(baseRpcService.getNextCode("srmPriceNumber", purchaseInformationRecords));
        }
        purchaseInformationRecords.setSourceType(PriceSourceTypeEnum.SRM.getValue());
        // An audit status the caller supplied is kept, which is how a caller reaches the no-audit
        // branch below and skips approval.
        if (StrUtil.isEmpty(purchaseInformationRecords.getAuditStatus())) {
            purchaseInformationRecords.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // NEW is the default; the no-audit branch below replaces it before the insert.
        purchaseInformationRecords.setRecordStatus(PriceStatusEnum.NEW.getValue());
        // A missing quote date becomes the current moment, which the trend chart later groups by
        // day.
        purchaseInformationRecords.setQuoteDate(purchaseInformationRecords.getQuoteDate() == null ? new Date() : purchaseInformationRecords.getQuoteDate());
        // Order matters here. cutOffPriceDate trims or cancels overlapping active rows first, then
        // the status is set to NORMAL and checkStatus may raise it to EFFECTIVE or INVALID from
        // the record's own dates.
        if (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseInformationRecords.getAuditStatus())) {
            this.cutOffPriceDate(purchaseInformationRecords, Boolean.FALSE);
            purchaseInformationRecords.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
            this.checkStatus(purchaseInformationRecords);
        }
        // The net prices are computed last so they reflect the final price, tax rate, freight and
        // discount before the insert.
        this.calculatePrice(purchaseInformationRecords);
        //保存价格主数据
        this.baseMapper.insert(purchaseInformationRecords);
        // Attachments are inserted only after the record row exists, using its generated id.
        insertAttachmentData(purchaseInformationRecords , attachmentList);
    }

    /**
     * Fills the two derived price fields and writes no other field. Null price, freight or
     * discount counts as zero, and a blank tax rate counts as 0%. A tax rate that is not a number
     * makes the BigDecimal constructor throw NumberFormatException.
     */
    @Override
    public void calculatePrice(PurchaseInformationRecords purchaseInformationRecords) {
        // The tax rate is held as a percent string, so "13" becomes 0.13. Dividing by 100 always
        // terminates exactly, so no rounding mode is needed here.
        BigDecimal taxRate = StrUtil.isBlank(purchaseInformationRecords.getTaxRate()) ? BigDecimal.ZERO : new BigDecimal(purchaseInformationRecords.getTaxRate()).divide(BigDecimal.valueOf(100));
        BigDecimal price = purchaseInformationRecords.getPrice() == null ? BigDecimal.ZERO : purchaseInformationRecords.getPrice();
        BigDecimal freight = purchaseInformationRecords.getFreight() == null ? BigDecimal.ZERO : purchaseInformationRecords.getFreight();
        BigDecimal discount = purchaseInformationRecords.getDiscount() == null ? BigDecimal.ZERO : purchaseInformationRecords.getDiscount();
        // Tax is removed from the price and the result is rounded half-up to 6 decimals. Example:
        // price 113 with tax rate "13" gives 113 / 1.13 = 100.000000.
        BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate), 6, BigDecimal.ROUND_HALF_UP);
        // This figure keeps tax and adds freight and subtracts discount. Example: price 113,
        // freight 5, discount 3 gives 115. The tax-free figure above ignores freight and discount.
        BigDecimal theNetPrice = price.add((freight)).subtract(discount);
        purchaseInformationRecords.setNetPrice(netPrice);
        purchaseInformationRecords.setTheNetPrice(theNetPrice);
    }

    /**
     * Works in two passes. The first pass checks every selected record against existing material
     * sources and throws on the first conflict, so nothing is created unless all rows are free.
     * The second pass builds the sources and inserts them in one batch. The result is the new
     * source ids joined as a list string, such as "[S1, S2]".
     */
    @Override
    public String createMaterialSource(List<PurchaseInformationRecords> recordsList) {
        System.out.println(recordsList.toString());
        // A null or empty selection fails here with IllegalArgumentException, before any query
        // runs.
        Assert.isTrue(CollectionUtil.isNotEmpty(recordsList), I18nUtil.translate("i18n_alert_ViFTPsSjumdWFc_6498c6ee", "请选择需要转换的价格主数据行"));
        List<PurchaseMaterialSource> sourceList = new ArrayList<>();
        for (int index = 0 ; index < recordsList.size() ; index ++){
            PurchaseInformationRecords purchaseInformationRecords = recordsList.get(index);
            LambdaQueryWrapper<PurchaseMaterialSource> queryWrapper = Wrappers.lambdaQuery();
            //查询源清单编号
            queryWrapper.select(PurchaseMaterialSource::getSourceId);
            //物料编号
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getMaterialNumber, purchaseInformationRecords.getMaterialNumber());
            //工厂
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getFactory, purchaseInformationRecords.getFactory());
            //公司代码
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getCompany, purchaseInformationRecords.getCompany());
            //采购组织
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getPurchaseOrg, purchaseInformationRecords.getPurchaseOrg());
            //供应商账号
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getToElsAccount, purchaseInformationRecords.getToElsAccount());
            //货源清单时间与已有的货源清单是否交叉
            queryWrapper.and(i -> i.or(a -> a.le(PurchaseMaterialSource::getEffectiveDate, purchaseInformationRecords.getEffectiveDate()).ge(PurchaseMaterialSource::getExpiryDate, purchaseInformationRecords.getExpiryDate()))
                    .or(b -> b.ge(PurchaseMaterialSource::getEffectiveDate, purchaseInformationRecords.getEffectiveDate()).le(PurchaseMaterialSource::getExpiryDate, purchaseInformationRecords.getExpiryDate()))
                    .or(b -> b.le(PurchaseMaterialSource::getEffectiveDate, purchaseInformationRecords.getEffectiveDate()).le(PurchaseMaterialSource::getExpiryDate, purchaseInformationRecords.getExpiryDate()).ge(PurchaseMaterialSource::getExpiryDate, purchaseInformationRecords.getEffectiveDate()))
                    .or(b -> b.ge(PurchaseMaterialSource::getEffectiveDate, purchaseInformationRecords.getEffectiveDate()).ge(PurchaseMaterialSource::getExpiryDate, purchaseInformationRecords.getExpiryDate()).le(PurchaseMaterialSource::getEffectiveDate, purchaseInformationRecords.getExpiryDate())));

            //状态为正常、冻结、有效的数据
            queryWrapper.in(PurchaseMaterialSource::getStatus, Lists.newArrayList(MaterialSourceStatusEnum.NORMAL.getValue(), MaterialSourceStatusEnum.FROZEN.getValue(), MaterialSourceStatusEnum.EFFECTIVE.getValue()));
            // The four OR branches together match any existing source whose range touches the
            // record's range: it contains it, lies inside it, ends within it or starts within it.
            // Shared end days count. Only normal, frozen and effective sources are considered.
            List<PurchaseMaterialSource> list = purchaseMaterialSourceService.list(queryWrapper);
            // Any match aborts the whole call. The message names the record number and the first
            // conflicting source id.
            if (list.size() > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_dicumtHyWWWWWWWIsSjVtWWWWWW_cdd6e7c8" , "所选行价格记录号: ${0} 已转货源清单: ${1}" , new String[]{purchaseInformationRecords.getInfoRecordNumber() , list.get(0).getSourceId()}));
            }
        }
        for (PurchaseInformationRecords purchaseInformationRecords : recordsList) {
            PurchaseMaterialSource purchaseMaterialSource = new PurchaseMaterialSource();
            // Fields are copied by name. Those that must not carry over from the price record,
            // such as id, audit users, flow id and times, are reset below so the batch insert
            // creates fresh rows.
            BeanUtils.copyProperties(purchaseInformationRecords, purchaseMaterialSource);
            purchaseMaterialSource.setToElsDesc(purchaseInformationRecords.getSupplierName());
            // Each source draws its own number from the "materialSourceNumber" rule, one RPC call
            // per record.
            purchaseMaterialSource.setSourceId(invokeBaseRpcService.getNextCode("materialSourceNumber", purchaseMaterialSource));
            purchaseMaterialSource.setId(null);
            purchaseMaterialSource.setMaterialSourceType(MaterialSourceTypeEnum.MATERIAL.getValue());
            purchaseMaterialSource.setCreateTime(new Date());
            purchaseMaterialSource.setUpdateTime(new Date());
            purchaseMaterialSource.setCreateBy(null);
            purchaseMaterialSource.setUpdateBy(null);
            purchaseMaterialSource.setUpdateById(null);
            purchaseMaterialSource.setCreateById(null);
            purchaseMaterialSource.setFlowId(null);
            // Sources created here skip approval and are stored as already audited.
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            //计算状态 (有效 > 作废 > 正常)
            Date date = DateUtil.date();
            // The effective date is compared with the current instant, but the expiry date with
            // the start of today. An expiry date of today therefore does not count as past.
            DateTime toDay = DateUtil.parseDate(DateUtil.today());
            // The effective-date branch is tested first. Any source whose start lies in the past
            // is marked EFFECTIVE, whatever its expiry, and a later start with a past expiry
            // becomes INVALID.
            if (null != purchaseMaterialSource.getEffectiveDate() && purchaseMaterialSource.getEffectiveDate().before(date)) {
                purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.EFFECTIVE.getValue());
            } else if (null != purchaseMaterialSource.getExpiryDate() && purchaseMaterialSource.getExpiryDate().before(toDay)) {
                purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.INVALID.getValue());
            } else {
                purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.NORMAL.getValue());
            }
            // Marks the source as created from a price record, as distinct from other creation
            // paths.
            purchaseMaterialSource.setSourceType(MaterialCreateSourceTypeEnum.PRICE.getValue());
            purchaseMaterialSource.setEffectiveDate(purchaseInformationRecords.getEffectiveDate());
            purchaseMaterialSource.setExpiryDate(purchaseInformationRecords.getExpiryDate());
            sourceList.add(purchaseMaterialSource);
        }

        //批量新增货源清单
        purchaseMaterialSourceService.addBatch(sourceList);
        // The ids come from the objects just built, so the string lists them in the same order as
        // the input.
        return sourceList.stream().map(PurchaseMaterialSource::getSourceId).collect(Collectors.toList()).toString();
    }

    /**
     * Bulk insert for imported records. Every record is treated as live at once: it is numbered,
     * given the default "price" template and type, passed through cutOffPriceDate and checkStatus,
     * and then all are saved together. Nothing is saved if the list is empty or no default
     * template exists.
     */
    @Override
    public void addBatch(List<PurchaseInformationRecords> purchaseInformationRecordsList) {
        List<TemplateHeadDTO> list = invokeBaseRpcService.getDefaultTemplateByType("price");
        if (CollectionUtil.isNotEmpty(purchaseInformationRecordsList) && CollectionUtil.isNotEmpty(list)) {
            // The first record serves as the context for reserving the whole block of codes.
            PurchaseInformationRecords first = purchaseInformationRecordsList.get(0);
            // Only records without a number need codes. Example: 5 records of which 2 are blank
            // reserve exactly 2 codes.
            long size = purchaseInformationRecordsList.stream().filter(x -> StrUtil.isBlank(x.getInfoRecordNumber())).count();
            // The codes are reserved in a single RPC call rather than once per record.
            List<String> codeList = baseRpcService.getNextCodes("srmPriceNumber", first, (int) size);
            int codeIndex = 0;
            for (PurchaseInformationRecords x: purchaseInformationRecordsList) {
                // Creator, updater, time and id fields are cleared so saveBatch inserts new rows
                // instead of updating existing ones.
                SysUtil.setNullCreate(x);
                x.setUpdateBy(null);
                x.setUpdateTime(null);
                x.setId(null);
                if (StringUtils.isBlank(x.getInfoRecordNumber())) {
                    // codeIndex moves forward only when a code is used. In the example above, the
                    // first blank record gets codeList[0] and the second gets codeList[1].
                    x.setInfoRecordNumber(codeList.get(codeIndex++));
                }
                // An empty record type defaults to STANDARD. This value also narrows the overlap
                // query in cutOffPriceDate.
                x.setRecordType(CharSequenceUtil.emptyToDefault(x.getRecordType(), PriceRecordTypeEnum.STANDARD.getValue()));

                // Every record gets the first default template returned, whatever its own template
                // fields held before.
                x.setTemplateNumber(list.get(0).getTemplateNumber());
                x.setTemplateName(list.get(0).getTemplateName());
                x.setTemplateVersion(list.get(0).getTemplateVersion());
                x.setTemplateAccount(list.get(0).getElsAccount());
                //如果本单据的报价日期为空，那么默认为本单据的创建日期
                x.setQuoteDate(x.getQuoteDate() == null ? new Date() : x.getQuoteDate());
                // Overlaps are resolved against rows already stored. The batch itself is written
                // only by saveBatch below, after the loop.
                this.cutOffPriceDate(x, Boolean.FALSE);
                x.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
                this.checkStatus(x);
            }
            this.saveBatch(purchaseInformationRecordsList);
        }
    }
 
    /**
     * Attaches each DTO to the saved record. The id is cleared so each attachment becomes a new
     * row, and the head id, account and audit fields are taken from the record. A null or empty
     * list writes nothing.
     */
    private void insertAttachmentData(PurchaseInformationRecords purchaseInformationRecords, List<PurchaseAttachmentDTO> attachmentList) {
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            for (PurchaseAttachmentDTO purchaseAttachment : attachmentList) {
                purchaseAttachment.setId(null);
                purchaseAttachment.setHeadId(purchaseInformationRecords.getId());
                purchaseAttachment.setElsAccount(purchaseInformationRecords.getElsAccount());
                purchaseAttachment.setCreateBy(purchaseInformationRecords.getCreateBy());
                purchaseAttachment.setCreateTime(purchaseInformationRecords.getCreateTime());
                purchaseAttachment.setUpdateBy(purchaseInformationRecords.getUpdateBy());
                purchaseAttachment.setUpdateTime(purchaseInformationRecords.getUpdateTime());
                purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            }
        }
        if (CollectionUtil.isNotEmpty(attachmentList)){
            // All attachments are sent in one batch insert through the base RPC service.
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
        }
    }

    /**
     * Rewrites an existing record after the same checks auditPreCheck makes. Attachments are
     * replaced rather than merged: all stored ones for the id are deleted, then the passed list is
     * inserted. The caller must therefore send the full set; an empty list leaves the record with
     * none.
     */
    @Override
    @SrmTransaction
    public void updatePurchaseInformationRecords(PurchaseInformationRecords purchaseInformationRecords, List<PurchaseAttachmentDTO> attachmentList) {
        // A negative tax-inclusive price is rejected with IllegalArgumentException, unlike the
        // date check below, which throws ELSBootException. A null price passes.
        if (null != purchaseInformationRecords.getPrice() &&
                purchaseInformationRecords.getPrice().compareTo(BigDecimal.ZERO) < 0) {
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_xfuxOXU0_feacb714" , "含税价不能小于0！"));
        }
        if (null != purchaseInformationRecords.getExpiryDate() && null != purchaseInformationRecords.getEffectiveDate() && purchaseInformationRecords.getExpiryDate().before(purchaseInformationRecords.getEffectiveDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107" , "价格记录有效截止日期不能早于价格记录有效起始日期"));
        }
        //校验必填字段
        Assert.isTrue(StringUtils.isNotBlank(purchaseInformationRecords.getPriceType()), I18nUtil.translate("i18n_alert_umAclS_b641dd5b" , "价格类型必填"));
        // The required field depends on the record type: "1" needs a material number and "2" needs
        // a material group. Any other value needs neither.
        if ("1".equals(purchaseInformationRecords.getRecordType())) {
            Assert.isTrue(StringUtils.isNotBlank(purchaseInformationRecords.getMaterialNumber()), I18nUtil.translate("i18n_alert_umAcLSLKWSLAylS_a87995e2" , "价格类型为物料时，物料编号必填"));
        } else if ("2".equals(purchaseInformationRecords.getRecordType())) {
            Assert.isTrue(StringUtils.isNotBlank(purchaseInformationRecords.getMaterialGroup()), I18nUtil.translate("i18n_alert_umAcLSLVKWSLVlS_dce240f5" , "价格类型为物料组时，物料组必填"));
        }
        // The source type is forced back to SRM on every update, whatever the stored value.
        purchaseInformationRecords.setSourceType(PriceSourceTypeEnum.SRM.getValue());
        // As in save, a no-audit record is trimmed against its overlaps and its status recomputed
        // before the row is written.
        if (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseInformationRecords.getAuditStatus())) {
            this.cutOffPriceDate(purchaseInformationRecords, Boolean.FALSE);
            this.checkStatus(purchaseInformationRecords);
        }
        this.calculatePrice(purchaseInformationRecords);
        //删除已上传的附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseInformationRecords.getId());
        // Zero updated rows, for example when no row has this id, are reported as stale data that
        // the user should refresh.
        int count = this.baseMapper.updateById(purchaseInformationRecords);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52" , "当前数据已失效，请重新刷新后提交更改！"));
        }
        insertAttachmentData(purchaseInformationRecords, attachmentList);
    }

    /**
     * Makes room for a record that is about to be active, writing straight to the table. Active
     * rows with the same supplier, price type, material or group, factory (or purchase org) and
     * record type, whose dates touch the new range, are cut back, split or cancelled. With
     * onlyCheck the method returns after validating the factory/org and price type, and changes
     * nothing.
     */
    @Override
    public void cutOffPriceDate(PurchaseInformationRecords newRecords, boolean onlyCheck) {
        // At least one of factory and purchase org is needed because one of them is the location
        // key of the overlap query. The error carries the record number.
        if (CharSequenceUtil.isEmpty(newRecords.getFactory()) && CharSequenceUtil.isEmpty(newRecords.getPurchaseOrg())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RHnnRVRlTSMIm_f3c63546" , "工厂和采购组织必须填写一个") + ":" + newRecords.getInfoRecordNumber());
        }
        //供应商+物料编号/物料组+工厂（采购组织）+记录类型（默认价格）+有效期
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseInformationRecords::getToElsAccount, newRecords.getToElsAccount())
                .eq(PurchaseInformationRecords::getPriceType, newRecords.getPriceType());
        // Only material and material group price types are keyed. Any other value, including null,
        // throws; the message includes the record id in brackets when the record has one.
        if (PurchaseInformationPriceTypeEnum.MATERIAL.getValue().equals(newRecords.getPriceType())) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialNumber, newRecords.getMaterialNumber());
        } else if (PurchaseInformationPriceTypeEnum.MATERIAL_GROUP.getValue().equals(newRecords.getPriceType())) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialGroup, newRecords.getMaterialGroup());
        } else {
            String msg = CharSequenceUtil.isEmpty(newRecords.getId()) ? "" : "[ " + newRecords.getId() + " ]";
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umdWFWWWWWWWWumAcLV_910b114f" , "价格主数据${0}价格类型为空" , new String[]{msg}));
        }
        // Returning here skips the query and all writes, which is how auditPreCheck validates
        // without side effects.
        if (onlyCheck) {
            return;
        }
        // Factory takes precedence: when it is set, purchase org is not matched at all, so rows
        // with another org but the same factory still count as overlaps.
        if (StringUtils.isNotBlank(newRecords.getFactory())) {
            queryWrapper.eq(PurchaseInformationRecords::getFactory, newRecords.getFactory());
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, newRecords.getPurchaseOrg());
        }
        // A blank record type leaves the type unfiltered, so rows of every record type become
        // candidates.
        if (StringUtils.isNotBlank(newRecords.getRecordType())) {
            queryWrapper.eq(PurchaseInformationRecords::getRecordType, newRecords.getRecordType());
        }
        //状态(正常，冻结，有效)
        List<String> recordStatusList = Lists.newArrayList(PriceStatusEnum.NORMAL.getValue(), PriceStatusEnum.FROZEN.getValue(), PriceStatusEnum.EFFECTIVE.getValue());
        // Only approved or no-audit rows in normal, frozen or effective status are adjusted. New,
        // cancelled and invalid rows are never touched.
        List<String> auditStatusList = Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue());
        queryWrapper.in(PurchaseInformationRecords::getAuditStatus, auditStatusList).in(PurchaseInformationRecords::getRecordStatus, recordStatusList);
        // The four OR branches match any stored range that intersects the new one, including
        // ranges that only share an end day.
        queryWrapper.and(i -> i.or(a -> a.le(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()))
                .or(b -> b.ge(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).le(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()))
                .or(b -> b.le(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).le(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getEffectiveDate()))
                .or(b -> b.ge(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()).le(PurchaseInformationRecords::getEffectiveDate, newRecords.getExpiryDate())));
        List<PurchaseInformationRecords> disRecords = this.baseMapper.selectList(queryWrapper);
        if (disRecords.isEmpty()) {
            return;
        }
        List<PurchaseInformationRecords> updateOldRecords = Lists.newArrayList();
        // One Calendar is shared by the whole loop. rebuildPriceStatus sets it, and the date is
        // read with cal.getTime() on the next line, so the two steps must stay together.
        Calendar cal = Calendar.getInstance();
        Date xStartDate = newRecords.getEffectiveDate();
        Date xEndDate = newRecords.getExpiryDate();
        for (PurchaseInformationRecords y : disRecords) {
            Date yStartDate = y.getEffectiveDate();
            Date yEndDate = y.getExpiryDate();
            //新区间落在原区间内：原记录截止到新起始前一天，剩余部分拆分为新记录
            if ((xStartDate.compareTo(yStartDate) > 0) && (xEndDate.compareTo(yEndDate) <= 0)) {
                // Case: the stored range starts before the new one and ends on or after it. The
                // copy is taken before y changes so that it keeps the original end date for the
                // tail.
                PurchaseInformationRecords records = new PurchaseInformationRecords();
                BeanUtils.copyProperties(y, records);
                // The stored row now ends the day before the new start. Example: stored 1–31 Jan,
                // new 10–20 Jan, so the stored row becomes 1–9 Jan.
                rebuildPriceStatus(y, cal, xStartDate, -1);
                y.setExpiryDate(cal.getTime());
                this.checkStatus(y);
                updateOldRecords.add(y);
                // When both ranges end on the same day there is no tail left, and only the
                // shortened row is saved.
                if (xEndDate.compareTo(yEndDate) == 0) {
                    continue;
                }
                // The tail starts the day after the new end. In the example it becomes 21–31 Jan
                // and keeps the stored price and fields.
                rebuildPriceStatus(records, cal, xEndDate, 1);
                records.setEffectiveDate(cal.getTime());
                this.checkStatus(records);
                // A null id makes saveOrUpdateBatch insert the tail as a new row instead of
                // overwriting y.
                records.setId(null);
                updateOldRecords.add(records);
            }
            //新区间覆盖原区间前段：原记录起始顺延到新截止后一天
            else if ((xStartDate.compareTo(yStartDate) == 0) && (xEndDate.compareTo(yEndDate) < 0) || (xStartDate.compareTo(yStartDate) < 0) && (xEndDate.compareTo(yEndDate) < 0) && (xEndDate.compareTo(yStartDate) >= 0)) {
                // Case: the new range covers the stored start (same start day with an earlier end,
                // or an earlier start ending inside). The stored row starts again the day after
                // the new end. Example: stored 1–31 Jan, new 1–10 Jan gives 11–31 Jan.
                rebuildPriceStatus(y, cal, xEndDate, 1);
                y.setEffectiveDate(cal.getTime());
                this.checkStatus(y);
                updateOldRecords.add(y);
            }
            //新区间完全覆盖原区间：作废原记录，允许重复价格的除外
            else if ((xStartDate.compareTo(yStartDate) <= 0) && (xEndDate.compareTo(yEndDate) >= 0)) {
                // Case: the new range covers the whole stored range. A row whose duplicate-price
                // flag is "1" is left unchanged and stays active beside the new one.
                if ("1".equals(y.getAllowDuplicatePrice())) {
                    continue;
                }
                // A fully covered row is cancelled but keeps its dates, so it no longer matches
                // later overlap queries.
                y.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
                updateOldRecords.add(y);
            }
            //新区间覆盖原区间后段：原记录截止到新起始前一天
            else if (((xStartDate.compareTo(yStartDate)) > 0) && (xEndDate.compareTo(yEndDate) > 0) && (xStartDate.compareTo(yEndDate) <= 0)) {
                // Case: the stored range ends inside the new one. Example: stored 1–31 Jan, new 20
                // Jan–28 Feb gives 1–19 Jan.
                rebuildPriceStatus(y, cal, xStartDate, -1);
                y.setExpiryDate(cal.getTime());
                this.checkStatus(y);
                updateOldRecords.add(y);
            }
        }
        if (!updateOldRecords.isEmpty()) {
            // Rows with an id are updated and tails without an id are inserted. A false result is
            // reported as stale data.
            boolean row = this.saveOrUpdateBatch(updateOldRecords);
            if (!row) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52" , "当前数据已失效，请重新刷新后提交更改！"));
            }
        }
    }
    private void filterList(List<PurchaseInformationRecords> filterList, Predicate<PurchaseInformationRecords> predicate) {
        filterList =  filterList.stream().filter(predicate).collect(Collectors.toList());
    }

    /**
     * Works like the single-record version, but nothing is written. Candidates are the stored rows
     * plus matching entries from unSubmitList, the pending changes from earlier records in the
     * same batch. The resulting edits and new tail rows go into unSubmitList for the caller to
     * persist. Calling this once per record in order lets each record see the cuts made for the
     * ones before it.
     */
    @Override
    public void cutOffPriceDate(PurchaseInformationRecords newRecords, List<PurchaseInformationRecords> unSubmitList, boolean onlyCheck) {
        if (CharSequenceUtil.isEmpty(newRecords.getFactory()) && CharSequenceUtil.isEmpty(newRecords.getPurchaseOrg())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RHnnRVRlTSMIm_f3c63546" , "工厂和采购组织必须填写一个") + ":" + newRecords.getInfoRecordNumber());
        }
        //供应商+物料编号/物料组+工厂（采购组织）+记录类型（默认价格）+有效期
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseInformationRecords::getToElsAccount, newRecords.getToElsAccount())
                .eq(PurchaseInformationRecords::getPriceType, newRecords.getPriceType());
        // Pending entries are narrowed with the same keys as the SQL. newRecords needs a non-null
        // supplier account, and each pending entry a non-null price type, or this stream throws
        // NullPointerException.
        List<PurchaseInformationRecords> filterList = unSubmitList.stream().filter(x -> newRecords.getToElsAccount().equals(x.getToElsAccount()) && x.getPriceType().equals(newRecords.getPriceType())).collect(Collectors.toList());
        if (PurchaseInformationPriceTypeEnum.MATERIAL.getValue().equals(newRecords.getPriceType())) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialNumber, newRecords.getMaterialNumber());
            // The material number (or, below, the material group) of newRecords must be non-null
            // for this comparison.
            filterList = filterList.stream().filter(x -> newRecords.getMaterialNumber().equals(x.getMaterialNumber())).collect(Collectors.toList());
        } else if (PurchaseInformationPriceTypeEnum.MATERIAL_GROUP.getValue().equals(newRecords.getPriceType())) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialGroup, newRecords.getMaterialGroup());
            filterList = filterList.stream().filter(x -> newRecords.getMaterialGroup().equals(x.getMaterialGroup())).collect(Collectors.toList());

        } else {
            String msg = CharSequenceUtil.isEmpty(newRecords.getId()) ? "" : "[ " + newRecords.getId() + " ]";
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umdWFWWWWWWWWumAcLV_910b114f" , "价格主数据${0}价格类型为空" , new String[]{msg}));
        }
        // As in the single-record version, onlyCheck stops after validation, before any query or
        // change to unSubmitList.
        if (onlyCheck) {
            return;
        }
        // Factory takes precedence over purchase org here as well, for both the SQL and the
        // pending entries.
        if (StringUtils.isNotBlank(newRecords.getFactory())) {
            queryWrapper.eq(PurchaseInformationRecords::getFactory, newRecords.getFactory());
            filterList = filterList.stream().filter(x -> newRecords.getFactory().equals(x.getFactory())).collect(Collectors.toList());
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, newRecords.getPurchaseOrg());
            filterList = filterList.stream().filter(x -> newRecords.getPurchaseOrg().equals(x.getPurchaseOrg())).collect(Collectors.toList());
        }
        if (StringUtils.isNotBlank(newRecords.getRecordType())) {
            queryWrapper.eq(PurchaseInformationRecords::getRecordType, newRecords.getRecordType());
            filterList = filterList.stream().filter(x -> newRecords.getRecordType().equals(x.getRecordType())).collect(Collectors.toList());

        }
        //状态(正常，冻结，有效)
        List<String> recordStatusList = Lists.newArrayList(PriceStatusEnum.NORMAL.getValue(), PriceStatusEnum.FROZEN.getValue(), PriceStatusEnum.EFFECTIVE.getValue());
        // These status lists serve both the SQL and the in-memory filter of pending entries, so
        // both sources use the same definition of active.
        List<String> auditStatusList = Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue());
        queryWrapper.in(PurchaseInformationRecords::getAuditStatus, auditStatusList).in(PurchaseInformationRecords::getRecordStatus, recordStatusList);
        queryWrapper.and(i -> i.or(a -> a.le(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()))
                .or(b -> b.ge(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).le(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()))
                .or(b -> b.le(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).le(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getEffectiveDate()))
                .or(b -> b.ge(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()).le(PurchaseInformationRecords::getEffectiveDate, newRecords.getExpiryDate()))
        );
        // The query returns the stored state, which may be older than the pending copies.
        List<PurchaseInformationRecords> disRecords = this.baseMapper.selectList(queryWrapper);
        //排除待提交列表中已存在的价格
        if (CollectionUtil.isNotEmpty(disRecords) & CollectionUtil.isNotEmpty(filterList)) {
            // A stored row that also exists in the pending list is dropped, because its pending
            // copy holds the newer dates and status. Pending entries without an id are left out of
            // the id list.
            List<String> temIdList = filterList.stream().map(BaseEntity::getId).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
            disRecords = disRecords.stream().filter(x -> !temIdList.contains(x.getId())).collect(Collectors.toList());
        }
        // Pending entries count only if they are still active by record status and audit status.
        // One already cancelled by an earlier call, for example, is skipped.
        filterList = filterList.stream().filter(x -> recordStatusList.contains(x.getRecordStatus()) && auditStatusList.contains(x.getAuditStatus())).collect(Collectors.toList());
        // This predicate repeats the four SQL overlap branches in memory. Pending entries need
        // non-null effective and expiry dates or it throws NullPointerException.
        Predicate<PurchaseInformationRecords> predicate = d -> (d.getEffectiveDate().compareTo(newRecords.getEffectiveDate()) <= 0 && d.getExpiryDate().compareTo(newRecords.getExpiryDate()) >= 0) ||
                (d.getEffectiveDate().compareTo(newRecords.getEffectiveDate()) >= 0 && d.getExpiryDate().compareTo(newRecords.getExpiryDate()) <= 0) ||
                (d.getEffectiveDate().compareTo(newRecords.getEffectiveDate()) <= 0 && d.getExpiryDate().compareTo(newRecords.getExpiryDate()) <= 0 && d.getExpiryDate().compareTo(newRecords.getEffectiveDate()) >= 0) ||
                (d.getEffectiveDate().compareTo(newRecords.getEffectiveDate()) >= 0 && d.getExpiryDate().compareTo(newRecords.getExpiryDate()) >= 0 && d.getEffectiveDate().compareTo(newRecords.getExpiryDate()) <= 0);
        filterList = filterList.stream().filter(predicate).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(filterList)) {
            // The merged list mixes stored rows with references to objects inside unSubmitList.
            // Edits to the latter therefore change the pending list directly.
            disRecords.addAll(filterList);
        }
        if (disRecords.isEmpty()) {
            return;
        }
        List<PurchaseInformationRecords> updateOldRecords = Lists.newArrayList();
        Calendar cal = Calendar.getInstance();
        Date xStartDate = newRecords.getEffectiveDate();
        Date xEndDate = newRecords.getExpiryDate();
        // The four cases match the single-record version. The one difference is how a split tail
        // is identified.
        for (PurchaseInformationRecords y : disRecords) {
            Date yStartDate = y.getEffectiveDate();
            Date yEndDate = y.getExpiryDate();
            //新区间落在原区间内：原记录截止到新起始前一天，剩余部分拆分为新记录
            if ((xStartDate.compareTo(yStartDate) > 0) && (xEndDate.compareTo(yEndDate) <= 0)) {
                PurchaseInformationRecords records = new PurchaseInformationRecords();
                BeanUtils.copyProperties(y, records);
                rebuildPriceStatus(y, cal, xStartDate, -1);
                y.setExpiryDate(cal.getTime());
                this.checkStatus(y);
                updateOldRecords.add(y);
                if (xEndDate.compareTo(yEndDate) != 0) {
                    rebuildPriceStatus(records, cal, xEndDate, 1);
                    records.setEffectiveDate(cal.getTime());
                    this.checkStatus(records);
                    // The tail gets a fresh id at once, not null, so later calls can recognise it
                    // by id in the pending list. It is also flagged with insertData TRUE.
                    records.setId(IdWorker.getIdStr());
                    records.setInsertData(Boolean.TRUE);
                    updateOldRecords.add(records);
                }
            }
            //新区间覆盖原区间前段：原记录起始顺延到新截止后一天
            else if ((xStartDate.compareTo(yStartDate) == 0) && (xEndDate.compareTo(yEndDate) < 0) || (xStartDate.compareTo(yStartDate) < 0) && (xEndDate.compareTo(yEndDate) < 0) && (xEndDate.compareTo(yStartDate) >= 0)) {
                rebuildPriceStatus(y, cal, xEndDate, 1);
                y.setEffectiveDate(cal.getTime());
                this.checkStatus(y);
                updateOldRecords.add(y);
            }
            //新区间完全覆盖原区间：作废原记录，允许重复价格的除外
            else if ((xStartDate.compareTo(yStartDate) <= 0) && (xEndDate.compareTo(yEndDate) >= 0)) {
                if ("1".equals(y.getAllowDuplicatePrice())) {
                    continue;
                }
                y.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
                updateOldRecords.add(y);
            }
            //新区间覆盖原区间后段：原记录截止到新起始前一天
            else if (((xStartDate.compareTo(yStartDate)) > 0) && (xEndDate.compareTo(yEndDate) > 0) && (xStartDate.compareTo(yEndDate) <= 0)) {
                rebuildPriceStatus(y, cal, xStartDate, -1);
                y.setExpiryDate(cal.getTime());
                this.checkStatus(y);
                updateOldRecords.add(y);
            }
        }
        if (!updateOldRecords.isEmpty()) {
            //将列表中已经提交给待提交的数据删除掉
            List<String> unSaveIds = filterList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            // Pending entries that were candidates were edited in place and are already in
            // unSubmitList. Their ids are removed here so they are not added a second time. New
            // tails and changed stored rows remain.
            updateOldRecords = updateOldRecords.stream().filter(x -> !unSaveIds.contains(x.getId())).collect(Collectors.toList());
            // If every change was made in place, nothing needs to be appended.
            if (CollectionUtil.isEmpty(updateOldRecords)) { return;}
            // The caller owns unSubmitList and must persist its contents; this method never writes
            // to the table.
            unSubmitList.addAll(updateOldRecords);
        }
    }

    /**
     * Moves the shared calendar to calTime plus dateOfSet days, for example -1 for the day before
     * or 1 for the day after, and resets the record to NORMAL. The reset is needed because
     * checkStatus can only raise a status to EFFECTIVE or INVALID and never brings it back to
     * NORMAL. The caller reads cal.getTime() afterwards.
     */
    private void rebuildPriceStatus(PurchaseInformationRecords y, Calendar cal, Date calTime, int dateOfSet) {
        cal.setTime(calTime);
        cal.add(Calendar.DATE, dateOfSet);
        y.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
    }

    /**
     * Loads the row, sets FROZEN and writes it back. Dates are not checked, so a frozen record
     * keeps its range and, being frozen, still counts as active in overlap queries.
     */
    @Override
    public void frozenPurchaseInformationRecords(String id) {
        PurchaseInformationRecords purchaseInformationRecords = this.baseMapper.selectById(id);
        purchaseInformationRecords.setRecordStatus(PriceStatusEnum.FROZEN.getValue());
        int count = this.baseMapper.updateById(purchaseInformationRecords);
        // Zero updated rows are reported as stale data.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52" , "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Derives the status from the dates and overwrites whatever status was there, so callers set
     * the base status first. A start in the past gives EFFECTIVE; an expiry before today then
     * gives INVALID, which wins. Example: 1–31 Jan checked on 10 Feb becomes EFFECTIVE, then
     * INVALID. If neither applies, the status is left as it was.
     */
    @Override
    public void checkStatus(PurchaseInformationRecords purchaseInformationRecords) {
        //计算状态 (有效 > 作废 > 正常)
        Date date = DateUtil.date();
        if (null != purchaseInformationRecords.getEffectiveDate() && purchaseInformationRecords.getEffectiveDate().before(date)) {
            purchaseInformationRecords.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
        }

        // The expiry date is compared with today at midnight, so a record expiring today still
        // counts as valid today.
        DateTime toDay = DateUtil.parseDate(DateUtil.today());
        if (null != purchaseInformationRecords.getExpiryDate() && purchaseInformationRecords.getExpiryDate().before(toDay)) {
            purchaseInformationRecords.setRecordStatus(PriceStatusEnum.INVALID.getValue());
        }
    }

    /**
     * Thawing resets the row to NORMAL and then re-derives the status from its dates, so a record
     * whose range has started or ended comes back as EFFECTIVE or INVALID.
     */
    @Override
    public void thawPurchaseInformationRecords(String id) {
        PurchaseInformationRecords purchaseInformationRecords = this.baseMapper.selectById(id);
        purchaseInformationRecords.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
        this.checkStatus(purchaseInformationRecords);
        int count = this.baseMapper.updateById(purchaseInformationRecords);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52" , "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Cancels a single row by id. Its dates are kept; only the status changes.
     */
    @Override
    public void cancelPurchaseInformationRecords(String id) {
        PurchaseInformationRecords purchaseInformationRecords = this.baseMapper.selectById(id);
        purchaseInformationRecords.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
        int count = this.baseMapper.updateById(purchaseInformationRecords);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52" , "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Cancels in bulk every row in the current tenant account created from the given source type
     * and source number whose source item number is in the list. The entity passed to update
     * carries only the cancel status as the value to write.
     */
    @Override
    public void cancelBySourceNumber(String sourceType, String sourceNumber,List<String> itemNumberList) {
        String elsAccount = TenantContext.getTenant();
        LambdaUpdateWrapper<PurchaseInformationRecords> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PurchaseInformationRecords::getElsAccount, elsAccount)
                .eq(PurchaseInformationRecords::getSourceNumber, sourceNumber)
                .eq(PurchaseInformationRecords::getSourceType, sourceType)
                .in(PurchaseInformationRecords::getSourceItemNumber, itemNumberList);
        PurchaseInformationRecords purchaseInformationRecords = new PurchaseInformationRecords();
        purchaseInformationRecords.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
        this.baseMapper.update(purchaseInformationRecords, updateWrapper);
    }

    /**
     * Removes the record row and then all attachments whose head id is this record.
     */
    @SrmTransaction
    @Override
    public void delPurchaseInformationRecords(String id) {
        this.baseMapper.deleteById(id);
        //删除附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    /**
     * The batch form of delete: record rows first, then their attachments, both by the same id
     * list.
     */
    @SrmTransaction
    @Override
    public void delBatchPurchaseInformationRecords(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
        //删除附件
        invokeBaseRpcService.deletePurchaseAttachmentByBatchId(idList);
    }

    /**
     * Builds chart data of quoted prices for one material across the given suppliers. Quote days
     * in ascending order form the x axis, and each distinct supplier name forms one line. Each
     * point is that supplier's lowest non-null price on that day, or 0 if it has none. Example: a
     * supplier quoting 12.5 and 11 on day 1 and nothing on day 2 gets [11, 0].
     */
    @Override
    public HisQuotePriceTrendVO findTrendByMaterial(QueryPriceVO query) {
        LambdaQueryWrapper<PurchaseInformationRecords> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseInformationRecords::getMaterialNumber,query.getMaterialNumber());
        wrapper.in(PurchaseInformationRecords::getToElsAccount,query.getToElsAccountList());
        // The ascending sort on quote date is what puts the LinkedHashMap keys, and so the x axis,
        // in date order.
        wrapper.orderByAsc(PurchaseInformationRecords::getQuoteDate);
        List<PurchaseInformationRecords> itemList =  this.baseMapper.selectList(wrapper);
        HisQuotePriceTrendVO trendVO = new HisQuotePriceTrendVO();
        // x轴数据，用map封装，key是报价日期(yyyy-MM-dd)，用于series填充
        LinkedHashMap<String, List<PurchaseInformationRecords>> itemMap=itemList.stream()
                // 过滤掉quoteDate为null的元素
                .filter(item->item.getQuoteDate() != null)
                .collect(Collectors.groupingBy(item -> DateUtil.format(item.getQuoteDate(),"yyyy-MM-dd") ,
                        LinkedHashMap::new, Collectors.toList()));
        // Records with no quote date are left off the axis but can still add a supplier name to
        // the legend below.
        List<String> xAxisData=new ArrayList<>(itemMap.keySet());
        trendVO.setXAxisData(xAxisData);
        // 获取曲线的供应商名称(去除重复的供应商名称）
        List<String> legendData = itemList.stream().map(PurchaseInformationRecords::getSupplierName).distinct().collect(Collectors.toList());
        // The legend keeps the first-seen order of supplier names. A null name becomes its own
        // series, and the equals call below then throws for it.
        trendVO.setLegendData(legendData);
        JSONArray series = new JSONArray();
        for(String supplierName: legendData) {
            JSONObject object = new JSONObject();
            object.put("name", supplierName);
            object.put("type", "line");
            List<BigDecimal> dataList = new ArrayList<>();
            for(String quoteDate: xAxisData) {
                // 判断x轴的报价日期下的所有报价记录，过滤出当前供应商的报价记录
                List<PurchaseInformationRecords> masterList = itemMap.get(quoteDate).stream()
                    .filter(record -> supplierName.equals(record.getSupplierName()))
                    .collect(Collectors.toList());
                // Every series gets one value per x-axis day, so all data arrays are as long as
                // xAxisData.
                if (!masterList.isEmpty()) {
                    // 找出当前供应商在当天的所有报价记录中的最小价格（若没有，默认为0),x轴默认为(yyyy-MM-dd)
                    BigDecimal minPrice = masterList.stream().filter(x->x.getPrice() != null).map(PurchaseInformationRecords::getPrice).min(BigDecimal::compareTo).orElse(BigDecimal.ZERO);
                    // A day on which the supplier's records all lack prices yields 0 via orElse,
                    // the same as a day with no records.
                    dataList.add(minPrice);
                } else {
                    dataList.add(BigDecimal.ZERO);
                }
            }
            object.put("data", dataList);
            series.add(object);
        }
        trendVO.setSeries(series);
        return trendVO;
    }

    /**
     * Finds one record in force right now for the supplier. A non-blank material number selects
     * price type "1" keyed by material number; otherwise type "2" keyed by material group. The
     * location is the factory if given, else the purchase org. Both date bounds are strict.
     * Returns null when nothing matches, and with several matches, whichever one the database
     * returns first.
     */
    @Override
    public PurchaseInformationRecords getEffectiveRecord(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount) {
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
        String priceType = StringUtils.isNotBlank(materialNumber) ? "1" : "2";
        queryWrapper.eq(PurchaseInformationRecords::getToElsAccount, toElsAccount)
                .eq(PurchaseInformationRecords::getPriceType, priceType);
        if (StringUtils.isNotBlank(materialNumber)) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialNumber, materialNumber);
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialGroup, materialGroup);
        }
        if (StringUtils.isNotBlank(factory)) {
            queryWrapper.eq(PurchaseInformationRecords::getFactory, factory);
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, purchaseOrg);
        }
        // The start must lie before now and the expiry after now; record and audit status are not
        // checked. " limit 1" is appended as raw SQL so selectOne never sees more than one row.
        queryWrapper.and(a -> a.lt(PurchaseInformationRecords::getEffectiveDate, new Date()).gt(PurchaseInformationRecords::getExpiryDate, new Date())).last(" limit 1");
        PurchaseInformationRecords purchaseInformationRecords = this.baseMapper.selectOne(queryWrapper);
        return purchaseInformationRecords;
    }

    /**
     * A list version of getEffectiveRecord with looser keys. The supplier filter is applied only
     * when given, and when both factory and purchase org are blank, no location filter is used. It
     * throws when both material number and material group are blank.
     */
    @Override
    public List<PurchaseInformationRecords> getEffectiveRecordList(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount) {
        if (StringUtils.isBlank(materialNumber) && StringUtils.isBlank(materialGroup)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SLSSLVRRTPjIm_f8fc5a66" , "物料或物料组至少需要有一个"));
        }
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
        String priceType = StringUtils.isNotBlank(materialNumber) ? "1" : "2";
        queryWrapper
                .eq(PurchaseInformationRecords::getPriceType, priceType);
        if (StringUtils.isNotBlank(toElsAccount)) {
            queryWrapper.eq(PurchaseInformationRecords::getToElsAccount, toElsAccount);
        }
        if (StringUtils.isNotBlank(materialNumber)) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialNumber, materialNumber);
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialGroup, materialGroup);
        }
        if (StringUtils.isNotBlank(factory)) {
            queryWrapper.eq(PurchaseInformationRecords::getFactory, factory);
        } else if (StringUtils.isNotBlank(purchaseOrg)) {
            queryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, purchaseOrg);
        }
        queryWrapper.and(a -> a.lt(PurchaseInformationRecords::getEffectiveDate, new Date()).gt(PurchaseInformationRecords::getExpiryDate, new Date()));
        return this.list(queryWrapper);
    }

    /**
     * Inserts the given records as they are, with no numbering, validation or overlap handling.
     */
    @Override
    public void insertInfomationRecordsBatch(ArrayList<PurchaseInformationRecords> copyProperties) {
        this.saveBatch(copyProperties);
    }

    /**
     * Returns true when a row already exists with the same source number, source item number,
     * audit status, price type and source type as the given record.
     */
    @Override
    public boolean checkPriceIfCreateByType(PurchaseInformationRecords purchaseInformationRecords) {
        LambdaQueryWrapper<PurchaseInformationRecords> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(PurchaseInformationRecords::getSourceNumber,purchaseInformationRecords.getSourceNumber());
        wrapper.eq(PurchaseInformationRecords::getSourceItemNumber,purchaseInformationRecords.getSourceItemNumber());
        wrapper.eq(PurchaseInformationRecords::getAuditStatus,purchaseInformationRecords.getAuditStatus());
        wrapper.eq(PurchaseInformationRecords::getPriceType,purchaseInformationRecords.getPriceType());
        wrapper.eq(PurchaseInformationRecords::getSourceType,purchaseInformationRecords.getSourceType());
        Integer tableCount=this.baseMapper.selectCount(wrapper).intValue();
        return tableCount > 0;
    }

    /**
     * The mapper query picks the rows. Each result becomes "material_factory_purchaseOrg" with
     * duplicates removed, and a null part shows up as the text "null".
     */
    @Override
    public List<String> checkPriceForSome(List<String> stringList) {
        List<PurchaseInformationRecords> purchaseInformationRecords = this.baseMapper.checkPriceForSome(stringList);
        return purchaseInformationRecords.stream().map(o -> o.getMaterialNumber() + "_" + o.getFactory() + "_" + o.getPurchaseOrg()).distinct().collect(Collectors.toList());
    }

    /**
     * Scheduled status refresh. Rows come from the mapper query with the current moment as
     * "nowDate". Each row becomes EFFECTIVE once started and INVALID once expired, INVALID
     * winning. Every loaded row is written back, then all are sent to the inquiry service. Unlike
     * checkStatus, expiry is compared with the current instant: an expiry at midnight today is
     * INVALID here at 10:00.
     */
    @Override
    public void changePriceStatusForJob() {
        Map<String, Object> param = new HashMap<>();
        Date date = DateUtil.date();
        param.put("nowDate",date);
        List<PurchaseInformationRecords> records = this.baseMapper.selectWithoutElsAccountToChangeStatus(param);
        // The capacity is only an initial size. Every loaded row is added, so the list grows as
        // needed.
        List<PurchaseInformationRecords> updateRecords = new ArrayList<>(records.size()/2);
        for(PurchaseInformationRecords item : records){
            // 生效
            if(null != item.getEffectiveDate() && item.getEffectiveDate().before(date)){
                item.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
            }
            // 失效
            if(null != item.getExpiryDate() && item.getExpiryDate().before(date)){
                item.setRecordStatus(PriceStatusEnum.INVALID.getValue());
            }
            updateRecords.add(item);
        }
        if (CollectionUtil.isEmpty(updateRecords)){
            return;
        }
        // The status updates are written before the inquiry refresh. A failure in that refresh is
        // caught and logged, and the updates stay written.
        this.updateBatchById(updateRecords);
        // The records are converted by matching field names into the DTO type the inquiry service
        // takes.
        List<PriceRecordsDTO> dtoList = Convert.toList(PriceRecordsDTO.class, updateRecords);
        try {
            priceInvokeInquiryRpcService.refreshRequestItemToWaitOrder(dtoList);
        } catch (Exception e) {
            log.error("refreshRequestItemToWaitOrder error", e);
        }
    }

    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        // The request body is an empty JSON object; the tenant account selects the interface
        // configuration.
        interfaceUtil.callInterface(elsAccount, "getPriceMainData", new JSONObject());
    }

    /**
     * Takes a comma-separated id string, for example "a,b" for two ids, splits it without trimming
     * spaces, and pushes each loaded record on its own. Records whose return state is "1" are
     * skipped.
     */
    @Override
    public void pushDataToErp(String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseInformationRecords> recordsList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseInformationRecords head : recordsList) {
            pushDataToErp(head);
        }
    }

    /**
     * Runs the update checks on every record before approval, prefixing each message with the
     * record number so the user can see which row failed. The first failure throws and the rest
     * are not checked. The final cutOffPriceDate call uses onlyCheck TRUE, so it checks
     * factory/org and price type without touching stored data.
     */
    @Override
    public void auditPreCheck(List<PurchaseInformationRecords> purchaseInformationRecordsList) {
        for (int index = 0 ; index < purchaseInformationRecordsList.size() ; index ++){
            PurchaseInformationRecords purchaseInformationRecords = purchaseInformationRecordsList.get(index);
            String indexMsg = purchaseInformationRecords.getInfoRecordNumber();
            if (null != purchaseInformationRecords.getPrice() &&
                    purchaseInformationRecords.getPrice().compareTo(BigDecimal.ZERO) < 0) {
                throw new ELSBootException(indexMsg + I18nUtil.translate("i18n_alert_xfuxOXU0_feacb714" , "含税价不能小于0！"));
            }
            if (null != purchaseInformationRecords.getExpiryDate() && null != purchaseInformationRecords.getEffectiveDate() && purchaseInformationRecords.getExpiryDate().before(purchaseInformationRecords.getEffectiveDate())) {
                throw new ELSBootException(indexMsg + I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107" , "价格记录有效截止日期不能早于价格记录有效起始日期"));
            }
            //校验必填字段
            Assert.isTrue(StringUtils.isNotBlank(purchaseInformationRecords.getPriceType()), indexMsg + I18nUtil.translate("i18n_alert_umAclS_b641dd5b" , "价格类型必填"));
            if ("1".equals(purchaseInformationRecords.getRecordType())) {
                Assert.isTrue(StringUtils.isNotBlank(purchaseInformationRecords.getMaterialNumber()), indexMsg + I18nUtil.translate("i18n_alert_umAcLSLKWSLAylS_a87995e2" , "价格类型为物料时，物料编号必填"));
            } else if ("2".equals(purchaseInformationRecords.getRecordType())) {
                Assert.isTrue(StringUtils.isNotBlank(purchaseInformationRecords.getMaterialGroup()), indexMsg + I18nUtil.translate("i18n_alert_umAcLSLVKWSLVlS_dce240f5" , "价格类型为物料组时，物料组必填"));
            }
            // Unlike updatePurchaseInformationRecords, this check happens here with the record
            // number in the message, before cutOffPriceDate would raise the same error.
            Assert.isTrue(StringUtils.isNotBlank(purchaseInformationRecords.getFactory())||StringUtils.isNotBlank(purchaseInformationRecords.getPurchaseOrg()), indexMsg + I18nUtil.translate("i18n_alert_RHnnRVRlTSMIm_f3c63546" , "工厂和采购组织必须填写一个"));
            this.cutOffPriceDate(purchaseInformationRecords,Boolean.TRUE);
        }
    }

    /**
     * Looks up records by number, keeping only effective or normal rows that are approved or need
     * no audit. An empty or null list returns a new empty list without a query.
     */
    @Override
    public List<PurchaseInformationRecords> listRecordsByNumber(List<String> infoRecordNumberList) {
        if (CollectionUtil.isEmpty(infoRecordNumberList)){
             return Lists.newArrayList();
        }
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.in(PurchaseInformationRecords::getRecordStatus,Lists.newArrayList(PriceStatusEnum.EFFECTIVE.getValue(),PriceStatusEnum.NORMAL.getValue()))
                .in(PurchaseInformationRecords::getAuditStatus,Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(),AuditStatusEnum.AUDIT_FINISH.getValue()))
                .in(PurchaseInformationRecords::getInfoRecordNumber,infoRecordNumberList);
        return this.baseMapper.selectList(queryWrapper);
    }

    /**
     * Pushes one record to the ERP for the current tenant; the record itself is the request
     * payload.
     */
    private void pushDataToErp(PurchaseInformationRecords head) {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "pushPriceMainData", head);
    }

    private void auditCheckFromRedis() {

    }


    /**
     * Builds per-month price data for one material. Candidate rows have ranges entirely inside the
     * requested range (start on or after its start, expiry on or before its end), optionally
     * narrowed by factory and purchase org. Rows are grouped by supplier account and name, plus
     * org and factory when those filters were given. Each output item is {type: group key, name:
     * month, value: price}.
     */
    @Override
    public List<JSONObject> priceAnalyseByMaterial(PurchaseInformationRecords head) {
        String materialNumber = head.getMaterialNumber();
        Date effectiveDate = head.getEffectiveDate();
        Date expiryDate = head.getExpiryDate();
        Assert.isTrue(StringUtils.isNotBlank(materialNumber), I18nUtil.translate("i18n_alert_VSMSLAo_a0c7ce40" , "请填写物料编码"));
        Assert.isTrue(effectiveDate != null, I18nUtil.translate("i18n_alert_vKKIxOLV_f095ba59" , "开始时间不能为空"));
        Assert.isTrue(expiryDate != null, I18nUtil.translate("i18n_alert_yWKIxOLV_19b945ba" , "结束时间不能为空"));
        //从数据库中获取到相关的物料编码的有效时间最合适的取价格
        String factory = head.getFactory();
        // Any of the three required inputs that is missing fails through Assert before the query
        // runs, with IllegalArgumentException.
        String purchaseOrg = head.getPurchaseOrg();
        QueryWrapper<PurchaseInformationRecords> purchaseInformationRecordsQueryWrapper = new QueryWrapper<>();
        purchaseInformationRecordsQueryWrapper.lambda().eq(PurchaseInformationRecords::getMaterialNumber, head.getMaterialNumber());
        purchaseInformationRecordsQueryWrapper.lambda().ge(PurchaseInformationRecords::getEffectiveDate, effectiveDate);
        purchaseInformationRecordsQueryWrapper.lambda().le(PurchaseInformationRecords::getExpiryDate, expiryDate);
        if (StringUtils.isNotBlank(factory)) {
            purchaseInformationRecordsQueryWrapper.lambda().eq(PurchaseInformationRecords::getFactory, factory);
        }
        if (StringUtils.isNotBlank(purchaseOrg)) {
            purchaseInformationRecordsQueryWrapper.lambda().eq(PurchaseInformationRecords::getPurchaseOrg, purchaseOrg);
        }
        // Even with no matching rows an error is raised rather than an empty list being returned.
        List<PurchaseInformationRecords> list = list(purchaseInformationRecordsQueryWrapper);
        if (CollectionUtil.isEmpty(list)){
            throw new ELSBootException(I18nUtil.translate("", "根据条件未匹配到有效的价格数据"));
        }
        // These months of the requested range are the months that get output entries.
        List<String> mouthByTime = DateUtils.getMouthByTime(effectiveDate, expiryDate);
        // toMap with a list value and a merge function that concatenates lists works as a
        // group-by. The key is built as supplierAccount_supplierName, then _purchaseOrg, then
        // _factory, each part added only when that filter was supplied.
        Map<String, List<PurchaseInformationRecords>> collect = list.stream().collect(Collectors.toMap(new Function<PurchaseInformationRecords, String>() {
            @Override
            public String apply(PurchaseInformationRecords p) {
                String key = p.getToElsAccount() + "_" + p.getSupplierName();
                if (StringUtils.isNotBlank(purchaseOrg)) {
                    key = key + "_" + p.getPurchaseOrg();
                }
                if (StringUtils.isNotBlank(factory)) {
                    key = key + "_" + p.getFactory();
                }
                return key;
            }
        }, p -> {
            List<PurchaseInformationRecords> getNameList = new ArrayList<>();
            getNameList.add(p);
            return getNameList;
        }, (value1, value2) -> {
            value1.addAll(value2);
            return value1;
        }));

        List<JSONObject> jsonObjects = new ArrayList<>();


        Map<String, BigDecimal> stringBigDecimalHashMap = new HashMap<>();

        // {供应商1#1月:"10",供应商1#2月:"10",供应商1#3月:"10"}
        for (String s : mouthByTime) {
            // The map key is groupKey#month. The split on "#" below turns it back into the type
            // and name fields of each output item.
            Iterator<String> iterator = collect.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                List<PurchaseInformationRecords> purchaseInformationRecords = collect.get(next);
                for (PurchaseInformationRecords purchaseInformationRecord : purchaseInformationRecords) {
                    Date effectiveDate1 = purchaseInformationRecord.getEffectiveDate();
                    Date expiryDate1 = purchaseInformationRecord.getExpiryDate();
                    List<String> mouthByTime1 = DateUtils.getMouthByTime(effectiveDate1, expiryDate1);
                    BigDecimal price = purchaseInformationRecord.getPrice() != null ? purchaseInformationRecord.getPrice() : BigDecimal.ZERO;
                    // 判断Map中是否存在指定的key值
                    String key = next + "#" + s;
                    // For a record whose range covers the month, the entry keeps the higher of the
                    // stored value and the record's price, with a null price counting as 0. For a
                    // record that does not cover it, the entry is set to zero.
                    if (mouthByTime1.contains(s)) {
                        if (stringBigDecimalHashMap.containsKey(key)) {
                            BigDecimal bigDecimal = stringBigDecimalHashMap.get(key);
                            if (bigDecimal.compareTo(price) <= 0) {
                                stringBigDecimalHashMap.put(key, price);
                            }
                        } else {
                            stringBigDecimalHashMap.put(key, price);
                        }
                    } else {
                        stringBigDecimalHashMap.put(key, BigDecimal.ZERO);
                    }
                }
            }
        }
        // The map is a HashMap, so the output items come in no particular order; sorting by type
        // or month is left to the consumer.
        Iterator<String> iterator = stringBigDecimalHashMap.keySet().iterator();
        while (iterator.hasNext()){
            String next = iterator.next();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",next.split("#")[0]);
            jsonObject.put("name",next.split("#")[1]);
            jsonObject.put("value",stringBigDecimalHashMap.get(next));
            jsonObjects.add(jsonObject);
        }
        return jsonObjects;
    }

    /**
     * Creates one contract-sourced price record per contract item, taking template fields from the
     * template, dates, supplier, org, company and purchase group from the contract head, and
     * material, tax, price and unit from the item. Each record follows the save sequence of
     * numbering, status, optional overlap handling and price calculation, then all are inserted in
     * one batch. With no items nothing is inserted and an empty list is returned.
     */
    @Override
    public List<PurchaseInformationRecords> generatePrice(TemplateHeadDTO templateHeadDTO, PurchaseContractHeadDTO purchaseContractHeadDTO, List<PurchaseContractItemDTO> purchaseContractItemDTOList) {
        List<PurchaseInformationRecords> informationRecords = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(purchaseContractItemDTOList)){
            for (PurchaseContractItemDTO purchaseContractItemDTO : purchaseContractItemDTOList) {
                PurchaseInformationRecords purchaseInformationRecords = new PurchaseInformationRecords();
                purchaseInformationRecords.setTemplateAccount(templateHeadDTO.getElsAccount());
                purchaseInformationRecords.setTemplateName(templateHeadDTO.getTemplateName());
                purchaseInformationRecords.setTemplateNumber(templateHeadDTO.getTemplateNumber());
                // The template version is unboxed, so the template must carry a non-null version.
                purchaseInformationRecords.setTemplateVersion(templateHeadDTO.getTemplateVersion().intValue());
                purchaseInformationRecords.setElsAccount(purchaseContractHeadDTO.getElsAccount());
                purchaseInformationRecords.setEffectiveDate(purchaseContractHeadDTO.getEffectiveDate());
                purchaseInformationRecords.setExpiryDate(purchaseContractHeadDTO.getExpiryDate());
                purchaseInformationRecords.setMaterialNumber(purchaseContractItemDTO.getMaterialNumber());
                purchaseInformationRecords.setMaterialId(purchaseContractItemDTO.getMaterialId());
                purchaseInformationRecords.setMaterialDesc(purchaseContractItemDTO.getMaterialDesc());
                purchaseInformationRecords.setToElsAccount(purchaseContractHeadDTO.getToElsAccount());
                purchaseInformationRecords.setSupplierCode(purchaseContractHeadDTO.getSupplierCode());
                purchaseInformationRecords.setSupplierName(purchaseContractHeadDTO.getSupplierName());
                purchaseInformationRecords.setTaxCode(purchaseContractItemDTO.getTaxCode());
                purchaseInformationRecords.setTaxRate(purchaseContractItemDTO.getTaxRate());
                purchaseInformationRecords.setPrice(purchaseContractItemDTO.getPrice());
                purchaseInformationRecords.setPurchaseUnit(purchaseContractItemDTO.getPurchaseUnit());
                purchaseInformationRecords.setPurchaseOrg(purchaseContractHeadDTO.getPurchaseOrg());
                purchaseInformationRecords.setCompany(purchaseContractHeadDTO.getCompany());
                purchaseInformationRecords.setPurchaseGroup(purchaseContractHeadDTO.getPurchaseGroup());
                purchaseInformationRecords.setDeleted(0);
                // Creator and updater are the logged-in user's sub-account, with both times set to
                // now.
                purchaseInformationRecords.setCreateBy(SysUtil.getLoginUser().getSubAccount());
                purchaseInformationRecords.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
                purchaseInformationRecords.setCreateTime(new Date());
                purchaseInformationRecords.setUpdateTime(new Date());
                // A record built here starts without a number, so each item costs one call to the
                // numbering service.
                if (StringUtils.isBlank(purchaseInformationRecords.getInfoRecordNumber())) {
                    purchaseInformationRecords.setInfoRecordNumber(baseRpcService.getNextCode("srmPriceNumber", purchaseInformationRecords));
                }
                // Marks these records as contract-sourced rather than SRM-entered.
                purchaseInformationRecords.setSourceType(PriceSourceTypeEnum.CONTRACT.getValue());
                if (StrUtil.isEmpty(purchaseInformationRecords.getAuditStatus())) {
                    purchaseInformationRecords.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                }
                purchaseInformationRecords.setRecordStatus(PriceStatusEnum.NEW.getValue());
                purchaseInformationRecords.setQuoteDate(purchaseInformationRecords.getQuoteDate() == null ? new Date() : purchaseInformationRecords.getQuoteDate());
                if (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseInformationRecords.getAuditStatus())) {
                    this.cutOffPriceDate(purchaseInformationRecords, Boolean.FALSE);
                    purchaseInformationRecords.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
                    this.checkStatus(purchaseInformationRecords);
                }
                this.calculatePrice(purchaseInformationRecords);
                informationRecords.add(purchaseInformationRecords);
            }
            // All records are inserted in one statement after the loop, so a failure while
            // building any item leaves none inserted.
            this.baseMapper.insertBatchSomeColumn(informationRecords);
        }

        return informationRecords;
    }

    @Override
    public int insertBatchSomeColumn(List<PurchaseInformationRecords> entityList) {
        return this.baseMapper.insertBatchSomeColumn(entityList);

    }

    /**
     * Validates every record first, so a single invalid row stops the call before any submission,
     * then sends each record to approval.
     */
    @Override
    public void batchSubmit(List<PurchaseInformationRecords> purchaseInformationRecords) {
        verifySubmitdata(purchaseInformationRecords);
        doBatchSubmit(purchaseInformationRecords);
    }

    private void verifySubmitdata(List<PurchaseInformationRecords> purchaseInformationRecords) {
        for (PurchaseInformationRecords record : purchaseInformationRecords) {
            // Record status must be the literal "1" and audit status "0", which the error message
            // describes as new and not yet approved.
            if (!"1".equals(record.getRecordStatus()) || !"0".equals(record.getAuditStatus())) {
                throw new ELSBootException("提交审批失败，状态必须为新建，审批状态必须为未审批");
            }
        }
    }

    /**
     * Sends one workflow submission per record, in list order. The business type is "price", the
     * subject includes the record number, and the whole record is serialized to JSON as the
     * parameters.
     */
    private void doBatchSubmit(List<PurchaseInformationRecords> purchaseInformationRecords) {
        for (PurchaseInformationRecords purchaseInformationRecord : purchaseInformationRecords) {
            AuditInputParamDTO dto = new AuditInputParamDTO();
            dto.setBusinessId(purchaseInformationRecord.getId());
            dto.setBusinessType("price");
            dto.setAuditSubject("价格主数据单号:" + purchaseInformationRecord.getInfoRecordNumber());
            dto.setParams(JSONObject.toJSONString(purchaseInformationRecord));
            priceInvokeWorkFlowRpcService.submit(dto);
        }
    }
}
