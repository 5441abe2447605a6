/*
 * Creates, edits, imports and queries purchase price records, and keeps the validity ranges of
 * comparable records from overlapping. Saves, imports and contract-generated records are
 * validated, numbered, priced and date-checked. Records that need no audit first go through
 * cutOffPriceDate, which trims, splits or cancels older records whose ranges share days with the
 * new one, and then through checkStatus, which derives the status from today's date. One
 * cutOffPriceDate overload writes its changes straight to the database; the other works against a
 * caller-owned list of unsubmitted records and only appends to it. Records can also be turned into
 * source-list entries, frozen, thawed, cancelled, pushed to or pulled from the ERP interface, and
 * refreshed by a scheduled job that also notifies the inquiry service.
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
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.enumerate.MaterialSourceTypeEnum;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.entity.SingleTimeInformationRecords;
import com.selbelor.modules.price.enumerate.MaterialCreateSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsMapper;
import com.selbelor.modules.price.rpc.service.PriceInvokeInquiryRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.price.service.SingleTimeInformationRecordsService;
import com.selbelor.modules.price.vo.HisQuotePriceTrendVO;
import com.selbelor.modules.price.vo.QueryPriceVO;
import com.selbelor.modules.price.vo.RecordsParamVO;
import com.google.common.collect.Lists;

import java.io.Serializable;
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
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseInformationRecordsServiceImpl extends BaseOpenServiceImpl<PurchaseInformationRecordsMapper, PurchaseInformationRecords, PurchaseInformationRecords> implements PurchaseInformationRecordsService {
    @Lazy
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    /**
     * Also lazily injected; in this class only changePriceStatusForJob uses it, to pass refreshed
     * records on to the inquiry side.
     */
    @Lazy
    @Autowired
    private PriceInvokeInquiryRpcService priceInvokeInquiryRpcService;

    @Autowired
    private RedisUtil redisUtil;

    private static String PRICE_COVER_KEY = "record_price_cover:";


    /**
     * Creates one record from a form in this order: check the dates; fill the number, source,
     * audit status, record status and quote date; trim overlaps when no audit is needed; compute
     * the net prices; insert; then store the attachments under the new id.
     */
    @SrmTransaction
    @Override
    public void savePurchaseInformationRecords(PurchaseInformationRecords purchaseInformationRecords, List<PurchaseAttachmentDTO> itemList) {
        // Rejects an expiry date earlier than the effective date; when either date is missing this
        // check is skipped.
        if (null != purchaseInformationRecords.getExpiryDate() && null != purchaseInformationRecords.getEffectiveDate()
                && purchaseInformationRecords.getExpiryDate().before(purchaseInformationRecords.getEffectiveDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107","价格记录有效截止日期不能早于价格记录有效起始日期"));
        }
        if (StrUtil.isBlank(purchaseInformationRecords.getInfoRecordNumber())) {
            // A blank number is drawn from the "srmPriceNumber" code rule; a number supplied by
            // the caller is kept.
            purchaseInformationRecords.setInfoRecordNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmPriceNumber", purchaseInformationRecords));
        }
        purchaseInformationRecords.setSourceType(PriceSourceTypeEnum.SRM.getValue());
        // Only an empty audit status defaults to new, so a caller can pass NO_AUDIT_REQUIRED to
        // take the branch below.
        if(StrUtil.isEmpty(purchaseInformationRecords.getAuditStatus())) {
            purchaseInformationRecords.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue()); 
        }
        // Every saved record starts as NEW; only the no-audit branch moves it to NORMAL and then
        // to a status derived from its dates.
        purchaseInformationRecords.setRecordStatus(PriceStatusEnum.NEW.getValue());
        // A missing quote date becomes the current time, which the trend query later groups by
        // day.
        purchaseInformationRecords.setQuoteDate(null == purchaseInformationRecords.getQuoteDate() ? new Date() : purchaseInformationRecords.getQuoteDate());
        //免审
        if (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseInformationRecords.getAuditStatus())) {
            // This runs before the insert, so the overlap query sees only older records and never
            // the one being saved; cutOffPriceDate writes the trimmed, split or cancelled older
            // records itself.
            cutOffPriceDate(purchaseInformationRecords,false);
            // NORMAL is set first because checkStatus changes the status only when a date rule
            // applies; a record whose effective date is still in the future stays NORMAL.
            purchaseInformationRecords.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
            checkStatus(purchaseInformationRecords);
        }
        calculatePrice(purchaseInformationRecords);
        this.baseMapper.insert(purchaseInformationRecords);
        // Attachments are stored after the insert so that the record id they receive as headId is
        // already set.
        insertAttachmentData(purchaseInformationRecords, itemList);
    }


    /**
     * 含税单价/(1+税率） 计算净单价, 数字用于计算的保留6位小数，四舍五入
     */
    @Override
    public void calculatePrice(PurchaseInformationRecords purchaseInformationRecords) {
        // 税率小数
        BigDecimal taxRate = StrUtil.isBlank(purchaseInformationRecords.getTaxRate()) ?
                BigDecimal.ZERO : new BigDecimal(purchaseInformationRecords.getTaxRate()).divide(BigDecimal.valueOf(100L));
        // 含税单价、运费、折扣
        BigDecimal p1 = null == purchaseInformationRecords.getPrice() ? BigDecimal.ZERO : purchaseInformationRecords.getPrice();
   		// Each missing amount counts as zero, so a record with no price gets zero for both
   		// results.
   		BigDecimal p2 = null == purchaseInformationRecords.getFreight() ? BigDecimal.ZERO : purchaseInformationRecords.getFreight();
   		BigDecimal p3 = null == purchaseInformationRecords.getDiscount() ? BigDecimal.ZERO : purchaseInformationRecords.getDiscount();
        // 不含税净单价
        BigDecimal netP = p1.divide(BigDecimal.ONE.add(taxRate), 6, 4);

      // (物料单价 + 运费 - 折扣）
        BigDecimal thePriceNet = p1.add(p2).subtract(p3);
        // theNetPrice is neither divided nor rounded and stays tax-inclusive. Example: price 113,
        // freight 5 and discount 2 give 116.
        purchaseInformationRecords.setNetPrice(netP);
        purchaseInformationRecords.setTheNetPrice(thePriceNet);
    }


    /**
     * 转货源清单
     *
     * @param dataList
     */
    @Override
    public String createMaterialSource(List<PurchaseInformationRecords> dataList) {
        System.out.println(dataList.toString());
        // Spring Assert throws IllegalArgumentException for an empty or null list before any
        // lookup is made.
        org.springframework.util.Assert.isTrue(CollectionUtil.isNotEmpty(dataList), I18nUtil.translate("i18n_alert_ViFTPsSjumdWFc_6498c6ee", "请选择需要转换的价格主数据行"));
        // 待新增的货源清单
        List<PurchaseMaterialSource> listSource = new ArrayList<>();
        // The first pass only validates. Every selected record is checked before any source entry
        // is built, so a single conflict stops the whole batch and nothing is created.
        for (int i = 0; i < dataList.size(); i++) {
            PurchaseInformationRecords informationRecords = dataList.get(i);
            final LambdaQueryWrapper<PurchaseMaterialSource> queryWrapper = Wrappers.lambdaQuery();
            // Only the source id is selected: the query just has to show whether a conflict exists
            // and which entry to name in the error. Material, factory, company, purchase
            // organisation and supplier account are matched through ListColumnQueryBuilder.
            queryWrapper.select(PurchaseMaterialSource::getSourceId);
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getMaterialNumber, informationRecords.getMaterialNumber());
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getFactory, informationRecords.getFactory());
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getCompany, informationRecords.getCompany());
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getPurchaseOrg, informationRecords.getPurchaseOrg());
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(queryWrapper, PurchaseMaterialSource::getToElsAccount, informationRecords.getToElsAccount());
            // Together the four alternatives match any entry whose date range shares a day with
            // the record's: it encloses the record, lies inside it, overlaps its start or overlaps
            // its end. Example: a record for day 10 to 20 clashes with entries for day 1 to 31, 12
            // to 15, 1 to 10 or 20 to 31.
            queryWrapper.and(i1 -> {
                i1.or(a1 -> {
                    a1.le(PurchaseMaterialSource::getEffectiveDate, informationRecords.getEffectiveDate()).ge(PurchaseMaterialSource::getExpiryDate, informationRecords.getExpiryDate());
                }).or(b1 -> {
                    b1.ge(PurchaseMaterialSource::getEffectiveDate, informationRecords.getEffectiveDate()).le(PurchaseMaterialSource::getExpiryDate, informationRecords.getExpiryDate());
                }).or(b2 -> {
                    b2.le(PurchaseMaterialSource::getEffectiveDate, informationRecords.getEffectiveDate()).le(PurchaseMaterialSource::getExpiryDate, informationRecords.getExpiryDate()).ge(PurchaseMaterialSource::getExpiryDate, informationRecords.getEffectiveDate());
                }).or(b3 -> {
                    b3.ge(PurchaseMaterialSource::getEffectiveDate, informationRecords.getEffectiveDate()).ge(PurchaseMaterialSource::getExpiryDate, informationRecords.getExpiryDate()).le(PurchaseMaterialSource::getEffectiveDate, informationRecords.getExpiryDate());
                });
            });
            // Only entries that are normal, frozen or effective count as conflicts; entries in any
            // other status are ignored.
            queryWrapper.in(PurchaseMaterialSource::getStatus, Lists.newArrayList(MaterialSourceStatusEnum.NORMAL.getValue(), MaterialSourceStatusEnum.FROZEN.getValue(), MaterialSourceStatusEnum.EFFECTIVE.getValue()));
            List<PurchaseMaterialSource> list = purchaseMaterialSourceService.list(queryWrapper);
            if (list.size() > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_dicumtHyWWWWWWWIsSjVtWWWWWW_cdd6e7c8", "所选行价格记录号: ${0} 已转货源清单: ${1}", informationRecords.getInfoRecordNumber(), list.get(0).getSourceId()));
            }
        }

        for (PurchaseInformationRecords informationRecords : dataList) {
            PurchaseMaterialSource materialSource = new PurchaseMaterialSource();
            // The source entry takes every same-named property of the price record; the lines
            // below then replace its number, identity, audit trail and status.
            BeanUtils.copyProperties(informationRecords, materialSource);
            materialSource.setToElsDesc(informationRecords.getSupplierName());
            // Each entry gets its own number from the "materialSourceNumber" rule, with one remote
            // call per record.
            materialSource.setSourceId(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("materialSourceNumber", materialSource));
            // Clearing the copied id, creator, updater and flow id leaves the entry with no
            // identity or audit trail carried over from the price record.
            materialSource.setId(null);
            materialSource.setMaterialSourceType(MaterialSourceTypeEnum.MATERIAL.getValue());
            materialSource.setCreateTime(new Date());
            materialSource.setUpdateTime(new Date());
            materialSource.setCreateBy(null);
            materialSource.setUpdateBy(null);
            materialSource.setUpdateById(null);
            materialSource.setCreateById(null);
            materialSource.setFlowId(null);
            materialSource.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            Date now = DateUtil.date();
            DateTime today = DateUtil.parseDate(DateUtil.today());
            // The first matching branch decides. An effective date already passed gives EFFECTIVE;
            // otherwise an expiry before today's midnight gives INVALID; otherwise the status is
            // NORMAL. now includes the time of day, while today is cut to midnight.
            if (null != materialSource.getEffectiveDate() && materialSource.getEffectiveDate().before(now)) {
                materialSource.setStatus(MaterialSourceStatusEnum.EFFECTIVE.getValue());
            } else if (null != materialSource.getExpiryDate() && materialSource.getExpiryDate().before(today)) {
                materialSource.setStatus(MaterialSourceStatusEnum.INVALID.getValue());
            } else {
                materialSource.setStatus(MaterialSourceStatusEnum.NORMAL.getValue());
            }
            materialSource.setSourceType(MaterialCreateSourceTypeEnum.PRICE.getValue());
            materialSource.setEffectiveDate(informationRecords.getEffectiveDate());
            materialSource.setExpiryDate(informationRecords.getExpiryDate());
            listSource.add(materialSource);
        }
        // The entries are saved together only after every one of them has been built and numbered.
        purchaseMaterialSourceService.addBatch(listSource);
        // Returns the new source numbers as a list string, for example "[S1, S2]".
        return listSource.stream().map(PurchaseMaterialSource::getSourceId).collect(Collectors.toList()).toString();
    }

    /**
     * excel 导入保存
     *
     * @param dataList
     */
    @Override
    public void addBatch(List<PurchaseInformationRecords> dataList) {
        // Every row is stamped with the default template of type "price". With no such template,
        // or with no rows, the method returns without saving anything.
        List<TemplateHeadDTO> templateHeadDTOS = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("price");
        if (CollectionUtil.isNotEmpty(dataList) && CollectionUtil.isNotEmpty(templateHeadDTOS)) {
            // The first row serves as the context object for generating all the codes.
            PurchaseInformationRecords obj = dataList.get(0);
            // 行业务单号
            final long count = dataList.stream().filter(x -> StrUtil.isBlank(x.getInfoRecordNumber())).count();
            List<String> list = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("srmPriceNumber", obj, (int) count);
            int k = 0;
            // 预置默认值
            for (PurchaseInformationRecords informationRecords : dataList) {
                // Creation fields are reset through SysUtil.setNullCreate, and the update fields
                // and id are cleared, so each row is saved as a new record.
                SysUtil.setNullCreate(informationRecords);
                informationRecords.setUpdateBy(null);
                informationRecords.setUpdateTime(null);
                informationRecords.setId(null);
                if (StrUtil.isBlank(informationRecords.getInfoRecordNumber())) {
                    informationRecords.setInfoRecordNumber(list.get(k++));
                }
                // An empty record type falls back to the standard type.
                informationRecords.setRecordType(CharSequenceUtil.emptyToDefault(informationRecords.getRecordType(), PriceRecordTypeEnum.STANDARD.getValue()));
                // All template fields come from the first default template returned.
                informationRecords.setTemplateNumber(templateHeadDTOS.get(0).getTemplateNumber());
                informationRecords.setTemplateName(templateHeadDTOS.get(0).getTemplateName());
                informationRecords.setTemplateVersion(templateHeadDTOS.get(0).getTemplateVersion());
                informationRecords.setTemplateAccount(templateHeadDTOS.get(0).getElsAccount());
                informationRecords.setQuoteDate(null == informationRecords.getQuoteDate() ? new Date() : informationRecords.getQuoteDate());
                // 失效历史
                cutOffPriceDate(informationRecords,false);
                // Imported rows skip NEW: they become NORMAL and then take a date-derived status
                // from checkStatus.
                informationRecords.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
                checkStatus(informationRecords);
            }
            // 保存
            this.saveBatch(dataList);
        }
    }


    /**
     * Attaches each attachment to the saved record: it clears the id, sets the record id as
     * headId, copies the record's account and audit fields and sets the not-deleted flag, then
     * inserts everything in one batch through the attachment RPC service. An empty or null list
     * does nothing. The DTOs passed in are changed in place.
     */
    private void insertAttachmentData(PurchaseInformationRecords purchaseInformationRecords, List<PurchaseAttachmentDTO> itemList) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            itemList.forEach(entity -> {
                entity.setId(null);
                entity.setHeadId(purchaseInformationRecords.getId());
                entity.setElsAccount(purchaseInformationRecords.getElsAccount());
                entity.setCreateBy(purchaseInformationRecords.getCreateBy());
                entity.setCreateTime(purchaseInformationRecords.getCreateTime());
                entity.setUpdateBy(purchaseInformationRecords.getUpdateBy());
                entity.setUpdateTime(purchaseInformationRecords.getUpdateTime());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            });
        }
        if (CollectionUtil.isNotEmpty(itemList)) {
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(itemList);
        }
    }

    /**
     * Saves edits to an existing record. It validates price, dates and the fields the record type
     * needs, trims overlaps when no audit is needed, recomputes the net prices, replaces all
     * attachments and updates the row.
     */
    @SrmTransaction
    @Override
    public void updatePurchaseInformationRecords(PurchaseInformationRecords purchaseInformationRecords, List<PurchaseAttachmentDTO> attachmentList) {
        // A negative tax-inclusive price is rejected; a null price passes, and calculatePrice
        // later counts it as zero.
        if (null != purchaseInformationRecords.getPrice() && purchaseInformationRecords.getPrice().compareTo(BigDecimal.ZERO) < 0) {
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_xfuxOXU0_feacb714","含税价不能小于0！"));
        }
        if (null != purchaseInformationRecords.getExpiryDate() && null != purchaseInformationRecords.getEffectiveDate()
                && purchaseInformationRecords.getExpiryDate().before(purchaseInformationRecords.getEffectiveDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107","价格记录有效截止日期不能早于价格记录有效起始日期"));
        }
        // The price type is required; Spring Assert raises IllegalArgumentException when it is
        // blank.
        org.springframework.util.Assert.isTrue(StrUtil.isNotBlank(purchaseInformationRecords.getPriceType()), I18nUtil.translate("i18n_alert_umAclS_b641dd5b","价格类型必填"));
        // Record type "1" needs a material number and "2" needs a material group; other record
        // types need neither here.
        if ("1".equals(purchaseInformationRecords.getRecordType())) {
            org.springframework.util.Assert.isTrue(StrUtil.isNotBlank(purchaseInformationRecords.getMaterialNumber()), I18nUtil.translate("i18n_alert_umAcLSLKWSLAylS_a87995e2","价格类型为物料时，物料编号必填"));
        } else if ("2".equals(purchaseInformationRecords.getRecordType())) {
            org.springframework.util.Assert.isTrue(StrUtil.isNotBlank(purchaseInformationRecords.getMaterialGroup()), I18nUtil.translate("i18n_alert_umAcLSLVKWSLVlS_dce240f5","价格类型为物料组时，物料组必填"));
        }
        purchaseInformationRecords.setSourceType(PriceSourceTypeEnum.SRM.getValue());
        // Unlike a save, the record status is not reset to NORMAL first, so checkStatus overrides
        // it only when a date rule applies.
        if (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseInformationRecords.getAuditStatus())) {
            cutOffPriceDate(purchaseInformationRecords,false);
            checkStatus(purchaseInformationRecords);
        }
        // 计算净单价 不含税单价
        calculatePrice(purchaseInformationRecords);
        // 删除旧的附件数据
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseInformationRecords.getId());

        // 更新主单
        int count = baseMapper.updateById(purchaseInformationRecords);
        // Zero updated rows is reported as stale data, asking the user to refresh and submit
        // again.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }

        // 保存新的附件数据
        insertAttachmentData(purchaseInformationRecords, attachmentList);
    }

    /**
     * 工厂采购组织二选一
     * 价格类型 必填字段
     */
    @Override
    public void cutOffPriceDate(PurchaseInformationRecords newRecords,boolean onlyCheck) {

        // Either a factory or a purchase organisation is required; the error message carries the
        // record number.
        if (CharSequenceUtil.isEmpty(newRecords.getFactory()) && CharSequenceUtil.isEmpty(newRecords.getPurchaseOrg())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RHnnRVRlTSMIm_f3c63546","工厂和采购组织必须填写一个") + ":" + newRecords.getInfoRecordNumber());
        }
        // Candidates share the supplier account and price type with the new record. They must then
        // also share the material number for material prices, or the material group for group
        // prices; any other price type is rejected.
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseInformationRecords::getToElsAccount, newRecords.getToElsAccount())
                .eq(PurchaseInformationRecords::getPriceType, newRecords.getPriceType());
        if (PurchaseInformationPriceTypeEnum.MATERIAL.getValue().equals(newRecords.getPriceType())) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialNumber, newRecords.getMaterialNumber());
        } else if (PurchaseInformationPriceTypeEnum.MATERIAL_GROUP.getValue().equals(newRecords.getPriceType())) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialGroup, newRecords.getMaterialGroup());
        } else {
            String msg = CharSequenceUtil.isEmpty(newRecords.getId()) ? "" : "[ " + newRecords.getId() + " ]";
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umdWFWWWWWWWWumAcLV_910b114f","价格主数据${0}价格类型为空",msg));
        }
        // With onlyCheck the method stops after these validations and touches no stored data;
        // auditPreCheck calls it this way.
        if(onlyCheck){
            return;
        }
        // The factory takes precedence when both are set, so a record with a factory is compared
        // only with records of that factory, whatever their purchase organisation.
        if (StrUtil.isNotBlank(newRecords.getFactory())) {
            queryWrapper.eq(PurchaseInformationRecords::getFactory, newRecords.getFactory());
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, newRecords.getPurchaseOrg());
        }
        // A blank record type does not narrow the search, so records of every type become
        // candidates.
        if (StrUtil.isNotBlank(newRecords.getRecordType())) {
            queryWrapper.eq(PurchaseInformationRecords::getRecordType, newRecords.getRecordType());
        }
        List<String> recordStatusList = Lists.newArrayList(PriceStatusEnum.NORMAL.getValue(), PriceStatusEnum.FROZEN.getValue(), PriceStatusEnum.EFFECTIVE.getValue());
        List<String> auditStatusList = Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue());
        // 只保留 免审或审核通过 且 正常、冻结、已生效 的记录
        queryWrapper.in(PurchaseInformationRecords::getAuditStatus, auditStatusList).
                in(PurchaseInformationRecords::getRecordStatus, recordStatusList);

        // 有效期与新数据存在交叉
        queryWrapper.and(i -> {
            // The four alternatives match every stored range that shares at least one day with the
            // new one. Example: new day 10 to 20 matches stored 1 to 31, 12 to 15, 1 to 10 and 20
            // to 31, but not 21 to 31.
            i.or(a -> {
                a.le(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate());

            }).or(b -> {
                b.ge(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).le(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate());
            }).or(b -> {
                b.le(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).le(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getEffectiveDate());
            }).or(b1 -> {
                b1.ge(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()).le(PurchaseInformationRecords::getEffectiveDate, newRecords.getExpiryDate());
            });
        });

        List<PurchaseInformationRecords> disRecords = baseMapper.selectList(queryWrapper);
        // 无交叉数据则结束
        if (disRecords.isEmpty()) {
            return;
        }

        List<PurchaseInformationRecords> updateOldRecords = Lists.newArrayList();
        // All cases share one Calendar. rebuildPriceStatus moves it, so each cal.getTime() must
        // come directly after its own rebuildPriceStatus call.
        Calendar cal = Calendar.getInstance();
        // 新数据
        Date xStartDate = newRecords.getEffectiveDate();
        Date xEndDate = newRecords.getExpiryDate();

        // Each overlapping stored record y is cut around the new range x. The branches are tested
        // in order and the first match decides.
        for (PurchaseInformationRecords y : disRecords) {
            Date yStartDate = y.getEffectiveDate();
            Date yEndDate = y.getExpiryDate();
            //CASE 6
            if (xStartDate.compareTo(yStartDate) > 0 && xEndDate.compareTo(yEndDate) <= 0) {
                // Here x starts after y and ends no later than y. y keeps the part before x and a
                // copy takes the part after. Example: y day 1 to 31 and x day 10 to 20 give y day
                // 1 to 9 plus a new record for day 21 to 31. The copy is taken before y is
                // changed, so it still holds y's original dates.
                PurchaseInformationRecords clonePurchaseInformationRecords = new PurchaseInformationRecords();
                BeanUtils.copyProperties(y, clonePurchaseInformationRecords);
                //y
                rebuildPriceStatus(y, cal, xStartDate, -1);
                y.setExpiryDate(cal.getTime());
                checkStatus(y);
                updateOldRecords.add(y);

                //新增 y的后半部分数据
                if (xEndDate.compareTo(yEndDate) != 0) {
                    // When x ends on y's last day there is no part after x, so y is only
                    // shortened. The copy gets its new start and a fresh status, and its null id
                    // makes saveOrUpdateBatch insert it rather than update y.
                    rebuildPriceStatus(clonePurchaseInformationRecords, cal, xEndDate, 1);
                    clonePurchaseInformationRecords.setEffectiveDate(cal.getTime());
                    checkStatus(clonePurchaseInformationRecords);
                    // 置空ID以便新增
                    clonePurchaseInformationRecords.setId(null);
                    updateOldRecords.add(clonePurchaseInformationRecords);
                }
                //CASE 3 4
            } else if ((xStartDate.compareTo(yStartDate) == 0 && xEndDate.compareTo(yEndDate) < 0)
                    || (xStartDate.compareTo(yStartDate) < 0 && xEndDate.compareTo(yEndDate) < 0 && xEndDate.compareTo(yStartDate) >= 0)) {
                // Here x starts on or before y's start and ends inside y, so y now starts the day
                // after x ends. Example: y day 10 to 31 and x day 1 to 15 give y day 16 to 31.
                rebuildPriceStatus(y, cal, xEndDate, 1);
                y.setEffectiveDate(cal.getTime());
                checkStatus(y);
                updateOldRecords.add(y);
                //CASE 5 YXY
            } else if (xStartDate.compareTo(yStartDate) <= 0 && xEndDate.compareTo(yEndDate) >= 0) {
                // Here x covers y completely, including when the ranges are equal. y is cancelled,
                // unless its allowDuplicatePrice flag is "1"; then it is left untouched and keeps
                // overlapping.
                if ("1".equals(y.getAllowDuplicatePrice())) {
                    continue;
                }
                // 以前的数据被取消
                y.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
                updateOldRecords.add(y);
                //CASE 7
            } else if (xStartDate.compareTo(yStartDate) > 0 && xEndDate.compareTo(yEndDate) > 0 && xStartDate.compareTo(yEndDate) <= 0) {
                // Here x starts inside y and ends after it, so y now ends the day before x starts.
                // Example: y day 1 to 15 and x day 10 to 31 give y day 1 to 9.
                rebuildPriceStatus(y, cal, xStartDate, -1);
                y.setExpiryDate(cal.getTime());
                checkStatus(y);
                updateOldRecords.add(y);
            }

        }

        if (!updateOldRecords.isEmpty()) {
            // MyBatis-Plus saveOrUpdateBatch updates entries that have an id and inserts those
            // without one. Shortened and cancelled records are therefore updated and split-off
            // copies inserted in a single call. A false result is reported as stale data.
            boolean row = this.saveOrUpdateBatch(updateOldRecords);
            if (!row) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
            }
        }
    }

    private void filterList(List<PurchaseInformationRecords> filterList,Predicate<PurchaseInformationRecords> predicate){
        filterList = filterList.stream().filter(predicate).collect(Collectors.toList());
    }

    /**
     * Does the same overlap trimming as the other overload, but also takes in a caller-owned list
     * of unsubmitted records and writes nothing to the database. All changes end up in
     * unSubmitList for the caller to persist, and stored rows that also appear in that list give
     * way to their in-memory version.
     */
    @Override
    public void cutOffPriceDate(PurchaseInformationRecords newRecords, List<PurchaseInformationRecords> unSubmitList,boolean onlyCheck) {
        if (CharSequenceUtil.isEmpty(newRecords.getFactory()) && CharSequenceUtil.isEmpty(newRecords.getPurchaseOrg())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RHnnRVRlTSMIm_f3c63546","工厂和采购组织必须填写一个") + ":" + newRecords.getInfoRecordNumber());
        }
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseInformationRecords::getToElsAccount, newRecords.getToElsAccount())
                .eq(PurchaseInformationRecords::getPriceType, newRecords.getPriceType());

        // The in-memory list is narrowed alongside the query, condition by condition, so both sets
        // hold the same kind of candidate. This first step keeps the same supplier account and
        // price type.
        List<PurchaseInformationRecords> filterList = unSubmitList.stream().filter(x -> newRecords.getToElsAccount().equals(x.getToElsAccount())
                && x.getPriceType().equals(newRecords.getPriceType())
         ).collect(Collectors.toList());


        if (PurchaseInformationPriceTypeEnum.MATERIAL.getValue().equals(newRecords.getPriceType())) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialNumber, newRecords.getMaterialNumber());
            filterList = filterList.stream().filter(x -> newRecords.getMaterialNumber().equals(x.getMaterialNumber())).collect(Collectors.toList());
        } else if (PurchaseInformationPriceTypeEnum.MATERIAL_GROUP.getValue().equals(newRecords.getPriceType())) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialGroup, newRecords.getMaterialGroup());
            filterList = filterList.stream().filter(x -> newRecords.getMaterialGroup().equals(x.getMaterialGroup())).collect(Collectors.toList());
        } else {
            String msg = CharSequenceUtil.isEmpty(newRecords.getId()) ? "" : "[ " + newRecords.getId() + " ]";
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umdWFWWWWWWWWumAcLV_910b114f","价格主数据${0}价格类型为空",msg));
        }

        // With onlyCheck only the factory, purchase organisation and price type rules are
        // enforced; neither the query nor unSubmitList is touched.
        if(onlyCheck){
            return;
        }

        if (StrUtil.isNotBlank(newRecords.getFactory())) {
            queryWrapper.eq(PurchaseInformationRecords::getFactory, newRecords.getFactory());
            filterList = filterList.stream().filter(x -> newRecords.getFactory().equals(x.getFactory())).collect(Collectors.toList());
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, newRecords.getPurchaseOrg());
            filterList = filterList.stream().filter(x -> newRecords.getPurchaseOrg().equals(x.getPurchaseOrg())).collect(Collectors.toList());
        }
        if (StrUtil.isNotBlank(newRecords.getRecordType())) {
            queryWrapper.eq(PurchaseInformationRecords::getRecordType, newRecords.getRecordType());
            filterList = filterList.stream().filter(x -> newRecords.getRecordType().equals(x.getRecordType())).collect(Collectors.toList());
        }
        List<String> recordStatusList = Lists.newArrayList(PriceStatusEnum.NORMAL.getValue(), PriceStatusEnum.FROZEN.getValue(), PriceStatusEnum.EFFECTIVE.getValue());
        List<String> auditStatusList = Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue());
        // 只保留 免审或审核通过 且 正常、冻结、已生效 的记录
        queryWrapper.in(PurchaseInformationRecords::getAuditStatus, auditStatusList).
                in(PurchaseInformationRecords::getRecordStatus, recordStatusList);

        // 有效期与新数据存在交叉
        queryWrapper.and(i -> {
            i.or(a -> {
                a.le(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate());

            }).or(b -> {
                b.ge(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).le(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate());
            }).or(b -> {
                b.le(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).le(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getEffectiveDate());
            }).or(b1 -> {
                b1.ge(PurchaseInformationRecords::getEffectiveDate, newRecords.getEffectiveDate()).ge(PurchaseInformationRecords::getExpiryDate, newRecords.getExpiryDate()).le(PurchaseInformationRecords::getEffectiveDate, newRecords.getExpiryDate());
            });
        });

        List<PurchaseInformationRecords> disRecords = baseMapper.selectList(queryWrapper);
        // 未提交列表中已有的记录以未提交版本为准
        if (CollectionUtil.isNotEmpty(disRecords) & CollectionUtil.isNotEmpty(filterList)){
            List<String> temIdList = filterList.stream().map(ParentEntity::getId).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
            disRecords = disRecords.stream().filter(x -> !temIdList.contains(x.getId())).collect(Collectors.toList());
        }
        if (CollectionUtil.isNotEmpty(filterList)){
            // Unsubmitted candidates must pass the same status and audit filter, and the same
            // four-way overlap test, that the query applies in SQL. Those that pass join the
            // stored candidates.
            filterList = filterList.stream().filter(x -> recordStatusList.contains(x.getRecordStatus()) && auditStatusList.contains(x.getAuditStatus())).collect(Collectors.toList());
            Predicate<PurchaseInformationRecords> predicate = d -> (d.getEffectiveDate().compareTo(newRecords.getEffectiveDate()) <= 0 && d.getExpiryDate().compareTo(newRecords.getExpiryDate()) >= 0)
                    || (d.getEffectiveDate().compareTo(newRecords.getEffectiveDate()) >= 0 && d.getExpiryDate().compareTo(newRecords.getExpiryDate()) <= 0)
                    || (d.getEffectiveDate().compareTo(newRecords.getEffectiveDate()) <= 0 && d.getExpiryDate().compareTo(newRecords.getExpiryDate()) <= 0 && d.getExpiryDate().compareTo(newRecords.getEffectiveDate()) >= 0)
                    || (d.getEffectiveDate().compareTo(newRecords.getEffectiveDate()) >= 0 && d.getExpiryDate().compareTo(newRecords.getExpiryDate()) >= 0 && d.getEffectiveDate().compareTo(newRecords.getExpiryDate()) <= 0);
            filterList = filterList.stream().filter(predicate).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(filterList)) {
                disRecords.addAll(filterList);
            }
        }
        if (disRecords.isEmpty()) {
            return;
        }

        List<PurchaseInformationRecords> updateOldRecords = Lists.newArrayList();
        Calendar cal = Calendar.getInstance();
        // 新数据
        Date xStartDate = newRecords.getEffectiveDate();
        Date xEndDate = newRecords.getExpiryDate();

        for (PurchaseInformationRecords y : disRecords) {
            Date yStartDate = y.getEffectiveDate();
            Date yEndDate = y.getExpiryDate();
            //CASE 6
            if (xStartDate.compareTo(yStartDate) > 0 && xEndDate.compareTo(yEndDate) <= 0) {
                PurchaseInformationRecords clonePurchaseInformationRecords = new PurchaseInformationRecords();
                BeanUtils.copyProperties(y, clonePurchaseInformationRecords);
                //y
                rebuildPriceStatus(y, cal, xStartDate, -1);
                y.setExpiryDate(cal.getTime());
                checkStatus(y);
                updateOldRecords.add(y);

                //新增 y的后半部分数据
                if (xEndDate.compareTo(yEndDate) != 0) {
                    rebuildPriceStatus(clonePurchaseInformationRecords, cal, xEndDate, 1);
                    clonePurchaseInformationRecords.setEffectiveDate(cal.getTime());
                    checkStatus(clonePurchaseInformationRecords);
                    // 生成新ID并增加新增标识
                    clonePurchaseInformationRecords.setId(IdWorker.getIdStr());
                    clonePurchaseInformationRecords.setInsertData(true);
                    updateOldRecords.add(clonePurchaseInformationRecords);
                }
                //CASE 3 4
            } else if ((xStartDate.compareTo(yStartDate) == 0 && xEndDate.compareTo(yEndDate) < 0)
                    || (xStartDate.compareTo(yStartDate) < 0 && xEndDate.compareTo(yEndDate) < 0 && xEndDate.compareTo(yStartDate) >= 0)) {
                rebuildPriceStatus(y, cal, xEndDate, 1);
                y.setEffectiveDate(cal.getTime());
                checkStatus(y);
                updateOldRecords.add(y);
                //CASE 5 YXY
            } else if (xStartDate.compareTo(yStartDate) <= 0 && xEndDate.compareTo(yEndDate) >= 0) {
                if ("1".equals(y.getAllowDuplicatePrice())) {
                    continue;
                }
                // 以前的数据被取消
                y.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
                updateOldRecords.add(y);
                //CASE 7
            } else if (xStartDate.compareTo(yStartDate) > 0 && xEndDate.compareTo(yEndDate) > 0 && xStartDate.compareTo(yEndDate) <= 0) {
                rebuildPriceStatus(y, cal, xStartDate, -1);
                y.setExpiryDate(cal.getTime());
                checkStatus(y);
                updateOldRecords.add(y);
            }

        }

        if (!updateOldRecords.isEmpty()) {
            // Candidates taken from unSubmitList are already in it and were changed in place, so
            // they are removed here to avoid adding them twice. Only adjusted stored rows and new
            // split-off parts are appended.
            List<String> unSaveIds = filterList.stream().map(ParentEntity::getId).collect(Collectors.toList());
            updateOldRecords = updateOldRecords.stream().filter(x -> !unSaveIds.contains(x.getId())).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(updateOldRecords)){
                return;
            }
            // 加入新增或更新的集合
            unSubmitList.addAll(updateOldRecords);
        }
    }

    /**
     * Sets cal to calTime shifted by dateOfSet days (-1 for the day before, 1 for the day after)
     * and resets y to NORMAL, so the checkStatus that callers run next derives the status from the
     * new dates alone. Example: day 10 with -1 leaves cal at day 9.
     */
    private void rebuildPriceStatus(PurchaseInformationRecords y, Calendar cal, Date calTime, int dateOfSet) {
        cal.setTime(calTime);
        cal.add(Calendar.DATE, dateOfSet);
        y.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
    }

    /**
     * 冻结
     *
     * @param id
     */
    @Override
    public void frozenPurchaseInformationRecords(String id) {
        // Loads the record by id and sets FROZEN whatever its dates are. checkStatus is not run,
        // so the record stays frozen until it is thawed.
        PurchaseInformationRecords record = baseMapper.selectById(id);
        record.setRecordStatus(PriceStatusEnum.FROZEN.getValue());
        int count = baseMapper.updateById(record);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Derives the status from the dates and leaves it unchanged when neither rule applies. An
     * effective date before now gives EFFECTIVE; an expiry date before today's midnight then
     * overrides that with INVALID, so a record that expires today is still effective. Example:
     * effective yesterday and expiring tomorrow gives EFFECTIVE; expired yesterday gives INVALID.
     */
    @Override
    public void checkStatus(PurchaseInformationRecords record) {
        Date now = DateUtil.date();
        if (null != record.getEffectiveDate() && record.getEffectiveDate().before(now)) {
            record.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
        }
        DateTime today = DateUtil.parseDate(DateUtil.today());
        if (null != record.getExpiryDate() && record.getExpiryDate().before(today)) {
            record.setRecordStatus(PriceStatusEnum.INVALID.getValue());
        }
    }

    /**
     * 解冻
     *
     * @param id
     */
    @Override
    public void thawPurchaseInformationRecords(String id) {
        // Thawing resets the record to NORMAL and lets checkStatus move it on to EFFECTIVE or
        // INVALID according to its dates.
        PurchaseInformationRecords record = baseMapper.selectById(id);
        record.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
        checkStatus(record);
        int count = baseMapper.updateById(record);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * 取消
     *
     * @param id
     */
    @Override
    public void cancelPurchaseInformationRecords(String id) {

        // Sets CANCEL directly, without consulting the dates.
        PurchaseInformationRecords record = baseMapper.selectById(id);
        record.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
        int count = baseMapper.updateById(record);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * 源单号 取消
     *
     * @param sourceNumber
     */
    @Override
    public void cancelBySourceNumber(String sourceType, String sourceNumber, List<String> itemNumberList) {
        // Only rows of the current tenant are cancelled, matched by source type, source number and
        // the given source item numbers.
        String elsAccount = TenantContext.getTenant();

        LambdaUpdateWrapper<PurchaseInformationRecords> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PurchaseInformationRecords::getElsAccount, elsAccount)
                .eq(PurchaseInformationRecords::getSourceNumber, sourceNumber)
                .eq(PurchaseInformationRecords::getSourceType, sourceType)
                .in(PurchaseInformationRecords::getSourceItemNumber, itemNumberList);

        // The entity carries the new status, which the update applies to every matching row.
        PurchaseInformationRecords rocords = new PurchaseInformationRecords();
        rocords.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
        baseMapper.update(rocords, updateWrapper);
    }

    @SrmTransaction
    @Override
    public void delPurchaseInformationRecords(String id) {
        // The record row is removed first, then its attachments, through the attachment RPC
        // service, by record id.
        this.baseMapper.deleteById(id);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
    }

    @SrmTransaction
    @Override
    public void delBatchPurchaseInformationRecords(List<String> idList) {
        // Batch form: removes all records by id, then all attachments whose main id is in the
        // list.
        this.baseMapper.deleteBatchIds(idList);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByBatchId(idList);
    }

    /**
     * 查询供应商历史价格趋势
     *
     * @param queryPriceVO
     * @return
     */
    @Override
    public HisQuotePriceTrendVO findTrendByMaterial(QueryPriceVO queryPriceVO) {
        // Reads every record of the material from the listed suppliers, earliest quote first.
        LambdaQueryWrapper<PurchaseInformationRecords> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseInformationRecords::getMaterialNumber, queryPriceVO.getMaterialNumber());
        wrapper.in(PurchaseInformationRecords::getToElsAccount, queryPriceVO.getToElsAccountList());
        wrapper.orderByAsc(PurchaseInformationRecords::getQuoteDate);

        List<PurchaseInformationRecords> itemList = baseMapper.selectList(wrapper);
        HisQuotePriceTrendVO trendVO = new HisQuotePriceTrendVO();

        // Groups by quote day. The LinkedHashMap keeps the ascending order of the query, so the x
        // axis runs from earliest to latest. Records without a quote date are left off the axis.
        LinkedHashMap<String, List<PurchaseInformationRecords>> itemMap = itemList.stream().filter(item -> item.getQuoteDate() != null)
                .collect(Collectors.groupingBy(item -> DateUtil.format(item.getQuoteDate(), "yyyy-MM-dd"),
                        LinkedHashMap::new,
                        Collectors.toList()));

        List<String> xAxisData = new ArrayList<>(itemMap.keySet());
        trendVO.setXAxisData(xAxisData);

        // There is one series per distinct supplier name, in order of first appearance; records
        // without a quote date still add their supplier here.
        List<String> legendData = itemList.stream().map(PurchaseInformationRecords::getSupplierName).distinct().collect(Collectors.toList());
        trendVO.setLegendData(legendData);

        JSONArray series = new JSONArray();

        for (String supplierName : legendData) {
            JSONObject object = new JSONObject();
            object.put("name", supplierName);
            object.put("type", "line");

            List<BigDecimal> dataList = new ArrayList<>();
            // Each series has one value per axis day: the supplier's lowest tax-inclusive price
            // that day. It is zero when the supplier has no record that day, or only records
            // without a price. Example: prices 10 and 8 on one day give 8.
            for (String quoteDate : xAxisData) {
                List<PurchaseInformationRecords> masterList = itemMap.get(quoteDate).stream().filter(record -> supplierName.equals(record.getSupplierName())).collect(Collectors.toList());
                if (!masterList.isEmpty()) {
                    // 取含税最低价
                    BigDecimal minPrice = masterList.stream().filter(x -> x.getPrice() != null)
                            .map(PurchaseInformationRecords::getPrice)
                            .min(BigDecimal::compareTo)
                            .orElse(BigDecimal.ZERO);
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
     * 查询最近有效价格
     *
     * @param materialNumber
     * @param materialGroup
     * @param factory
     * @param purchaseOrg
     * @param toElsAccount
     * @return
     */
    @Override
    public PurchaseInformationRecords getEffectiveRecord(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount) {
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
        // Price type "1" is used when a material number is given, otherwise "2" with the material
        // group. The factory is matched when given, otherwise the purchase organisation, even if
        // that is blank too.
        String priceType = StrUtil.isNotBlank(materialNumber) ? "1" : "2";
        queryWrapper.eq(PurchaseInformationRecords::getToElsAccount, toElsAccount).
                eq(PurchaseInformationRecords::getPriceType, priceType);
        if (StrUtil.isNotBlank(materialNumber)) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialNumber, materialNumber);
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialGroup, materialGroup);
        }
        if (StrUtil.isNotBlank(factory)) {
            queryWrapper.eq(PurchaseInformationRecords::getFactory, factory);
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, purchaseOrg);
        }
        // In force means effective strictly before now and expiring strictly after now; neither
        // record status nor audit status is checked here.
        queryWrapper.and(a -> a.lt(PurchaseInformationRecords::getEffectiveDate, new Date()).gt(PurchaseInformationRecords::getExpiryDate, new Date()));
        // selectOne expects at most one matching row.
        PurchaseInformationRecords record = baseMapper.selectOne(queryWrapper);

        return record;
    }

    @Override
    public List<PurchaseInformationRecords> getEffectiveRecordList(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount) {
        // At least a material or a material group is required, and the material number decides the
        // price type as in getEffectiveRecord.
        if (StrUtil.isBlank(materialNumber) && StrUtil.isBlank(materialGroup)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SLSSLVRRTPjIm_f8fc5a66","物料或物料组至少需要有一个"));
        }
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
        String priceType = StrUtil.isNotBlank(materialNumber) ? "1" : "2";
        queryWrapper.eq(PurchaseInformationRecords::getPriceType, priceType);
        // 供应商为可选过滤条件
        if (StrUtil.isNotBlank(toElsAccount)) {
            queryWrapper.eq(PurchaseInformationRecords::getToElsAccount, toElsAccount);
        }
        if (StrUtil.isNotBlank(materialNumber)) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialNumber, materialNumber);
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialGroup, materialGroup);
        }
        // Unlike in getEffectiveRecord, the factory and the purchase organisation are both
        // optional; with neither set, records of all of them match.
        if (StrUtil.isNotBlank(factory)) {
            queryWrapper.eq(PurchaseInformationRecords::getFactory, factory);
        } else if (StrUtil.isNotBlank(purchaseOrg)) {
            queryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, purchaseOrg);
        }
        queryWrapper.and(a -> a.lt(PurchaseInformationRecords::getEffectiveDate, new Date()).gt(PurchaseInformationRecords::getExpiryDate, new Date()));
        return this.list(queryWrapper);
    }

    /**
     * Saves the list as given, with no defaults, numbering or overlap handling.
     */
    @Override
    public void insertInfomationRecordsBatch(ArrayList<PurchaseInformationRecords> copyProperties) {
        saveBatch(copyProperties);
    }

    // 判断是否已存在相同来源单据行、审批状态、价格类型和来源类型的价格数据
    @Override
    public boolean checkPriceIfCreateByType(PurchaseInformationRecords informationRecords) {
        LambdaQueryWrapper<PurchaseInformationRecords> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(PurchaseInformationRecords::getSourceNumber, informationRecords.getSourceNumber())
                .eq(PurchaseInformationRecords::getSourceItemNumber, informationRecords.getSourceItemNumber())
                .eq(PurchaseInformationRecords::getAuditStatus, informationRecords.getAuditStatus())
                .eq(PurchaseInformationRecords::getPriceType, informationRecords.getPriceType())
                .eq(PurchaseInformationRecords::getSourceType, informationRecords.getSourceType());
        return baseMapper.selectCount(wrapper) > 0;
    }

    @Override
    public List<String> checkPriceForSome(List<String> stringList) {
        // The mapper's checkPriceForSome does the lookup. Each record found becomes a key such as
        // "M1_F1_P1" (material, factory, purchase organisation); duplicates are removed and a
        // missing part is written as "null".
        List<PurchaseInformationRecords> purchaseOrderExchangeInfoRecords = baseMapper.checkPriceForSome(stringList);
        //返回物料号+工厂+采购组织的结构
        return purchaseOrderExchangeInfoRecords.stream().map(o -> o.getMaterialNumber() + "_" + o.getFactory() + "_" + o.getPurchaseOrg()).distinct().collect(Collectors.toList());

    }

    /**
     * 定时刷新状态
     */
    @Override
    public void changePriceStatusForJob() {
        Map<String, Object> map = new HashMap<>();
        Date now = DateUtil.date();
        // Candidates come from selectWithoutElsAccountToChangeStatus, with the current time passed
        // as nowDate.
        map.put("nowDate", now);
        List<PurchaseInformationRecords> records = baseMapper.selectWithoutElsAccountToChangeStatus(map);
        List<PurchaseInformationRecords> updateRecords = new ArrayList<>(records.size() / 2);
        for (PurchaseInformationRecords item : records) {
            if (null != item.getEffectiveDate() && item.getEffectiveDate().before(now)) {
                item.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
            }
            // 截止日期已过且不是当天则失效
            if (null != item.getExpiryDate() && item.getExpiryDate().before(now) && !DateUtil.format(item.getExpiryDate(), "yyyy-MM-dd").equals(DateUtil.format(now, "yyyy-MM-dd"))) {
                item.setRecordStatus(PriceStatusEnum.INVALID.getValue());
            }
            // Every record that was read is written back, whether or not its status changed.
            updateRecords.add(item);
        }
        // 批量更新
        if (CollectionUtil.isEmpty(updateRecords)) {
            return;
        }
        updateBatchById(updateRecords);

        // The updated records are copied into PriceRecordsDTO and handed to the inquiry service. A
        // failure there is only logged, so the job does not fail because of it.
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
        // Calls the ERP interface "getPriceMainData" for the current tenant with an empty request
        // body.
        InterfaceUtil.callInterface(elsAccount, "getPriceMainData", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // 获取头信息
        List<String> idList = Arrays.asList(ids.split(","));
        // ids is a comma-separated list. Records whose return state is "1" are skipped, and each
        // of the rest is pushed in its own call.
        List<PurchaseInformationRecords> recordsList = listByIds(idList).stream().filter(head-> !("1".equals(head.getReturnState()))).collect(Collectors.toList());
        for (PurchaseInformationRecords records : recordsList) {
            pushDataToErp(records);
        }
    }

    @Override
    public void auditPreCheck(List<PurchaseInformationRecords> recordsList) {
        // Validates the records before audit and stops at the first failure; every message starts
        // with the record number. The checks run in this order: non-negative price, expiry not
        // before effective date, price type present, material or group as the record type needs,
        // factory or purchase organisation, then cutOffPriceDate in check-only mode, which adds
        // the rule that the price type must be material or material group. No data is changed.
        for (int i = 0; i < recordsList.size(); i++) {
            PurchaseInformationRecords records = recordsList.get(i);
            String indexMsg=records.getInfoRecordNumber();
            if (null != records.getPrice() && records.getPrice().compareTo(BigDecimal.ZERO) < 0) {
                throw new ELSBootException(indexMsg+I18nUtil.translate("i18n_alert_xfuxOXU0_feacb714","含税价不能小于0！"));
            }
            if (null != records.getExpiryDate() && null != records.getEffectiveDate()
                    && records.getExpiryDate().before(records.getEffectiveDate())) {
                throw new ELSBootException(indexMsg+I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107","价格记录有效截止日期不能早于价格记录有效起始日期"));
            }
            org.springframework.util.Assert.isTrue(StrUtil.isNotBlank(records.getPriceType()),indexMsg+I18nUtil.translate("i18n_alert_umAclS_b641dd5b","价格类型必填"));
            if ("1".equals(records.getRecordType())) {
                org.springframework.util.Assert.isTrue(StrUtil.isNotBlank(records.getMaterialNumber()), indexMsg+I18nUtil.translate("i18n_alert_umAcLSLKWSLAylS_a87995e2","价格类型为物料时，物料编号必填"));
            } else if ("2".equals(records.getRecordType())) {
                org.springframework.util.Assert.isTrue(StrUtil.isNotBlank(records.getMaterialGroup()), indexMsg+I18nUtil.translate("i18n_alert_umAcLSLVKWSLVlS_dce240f5","价格类型为物料组时，物料组必填"));
            }
            // 工厂采购组织业务校验
            org.springframework.util.Assert.isTrue(StrUtil.isNotBlank(records.getFactory()) || StrUtil.isNotBlank(records.getPurchaseOrg()),indexMsg+I18nUtil.translate("i18n_alert_RHnnRVRlTSMIm_f3c63546","工厂和采购组织必须填写一个"));

            // 工厂采购组织二选一 价格类型
            cutOffPriceDate(records,true);
        }
    }

    // 根据价格记录编号列表查询价格主数据
    @Override
    public List<PurchaseInformationRecords> listRecordsByNumber(List<String> priceRecordNumbers) {
        // An empty or null list returns a new empty list without querying.
        if (CollectionUtil.isEmpty(priceRecordNumbers)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = Wrappers.lambdaQuery();
        // Returns only NORMAL or EFFECTIVE records whose audit status is no-audit-required or
        // audit-finished.
        queryWrapper.in(PurchaseInformationRecords::getRecordStatus, Lists.newArrayList(PriceStatusEnum.EFFECTIVE.getValue(), PriceStatusEnum.NORMAL.getValue())).
                in(PurchaseInformationRecords::getAuditStatus, Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(),AuditStatusEnum.AUDIT_FINISH.getValue()))
                .in(PurchaseInformationRecords::getInfoRecordNumber,priceRecordNumbers);

        return baseMapper.selectList(queryWrapper);
    }

    /**
     * Pushes, one by one, the audited and effective price records of the account whose return
     * state is not "1" (not yet taken by the ERP); the push runs under that account as tenant.
     */
    @Override
    public void sendSAPJob(String elsAccount) {
        // pushDataToErp reads the tenant back from TenantContext, so it must be set before any
        // push; this method does not reset it afterwards.
        TenantContext.setTenant(elsAccount);
        List<PurchaseInformationRecords> recordsList = list(Wrappers.<PurchaseInformationRecords>lambdaQuery()
                .eq(PurchaseInformationRecords::getElsAccount, elsAccount)
                .eq(PurchaseInformationRecords::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue())
                .eq(PurchaseInformationRecords::getRecordStatus, PriceStatusEnum.EFFECTIVE.getValue())
                .and(w -> w.isNull(PurchaseInformationRecords::getReturnState).or().ne(PurchaseInformationRecords::getReturnState, "1")));
        for (PurchaseInformationRecords records : recordsList) {
            pushDataToErp(records);
        }
    }

    /**
     * Sends one record to the ERP interface "pushPriceMainData" under the tenant currently in
     * TenantContext; the record's return state is not changed here.
     */
    private void pushDataToErp(PurchaseInformationRecords purchaseInformationRecords) {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "pushPriceMainData", purchaseInformationRecords);
    }

    private void auditCheckFromRedis() {
    }

    /**
     * 价格视图分析
     * @param informationRecords
     * @return
     */
    @Override
    public List<JSONObject> priceAnalyseByMaterial(PurchaseInformationRecords informationRecords) {
        String materialNumber = informationRecords.getMaterialNumber();
        Date startTime = informationRecords.getEffectiveDate();
        Date endTime = informationRecords.getExpiryDate();
        // Material number, start and end are required; factory and purchase organisation narrow
        // the search only when they are given.
        Assert.isTrue(StrUtil.isNotBlank(materialNumber), I18nUtil.translate("i18n_alert_VSMSLAo_a0c7ce40","请填写物料编码"));
        Assert.isTrue(startTime != null, I18nUtil.translate("i18n_alert_vKKIxOLV_f095ba59","开始时间不能为空"));
        Assert.isTrue(endTime != null, I18nUtil.translate("i18n_alert_yWKIxOLV_19b945ba","结束时间不能为空"));
        String factory = informationRecords.getFactory();
        String purchaseOrg = informationRecords.getPurchaseOrg();

        QueryWrapper<PurchaseInformationRecords> purchaseInformationRecordsQueryWrapper = new QueryWrapper<>();
        purchaseInformationRecordsQueryWrapper.lambda().eq(PurchaseInformationRecords::getMaterialNumber, informationRecords.getMaterialNumber());
        // Only records whose whole validity lies inside the requested window are read, that is,
        // effective on or after the start and expiring on or before the end. An empty result is an
        // error.
        purchaseInformationRecordsQueryWrapper.lambda().ge(PurchaseInformationRecords::getEffectiveDate, startTime);
        purchaseInformationRecordsQueryWrapper.lambda().le(PurchaseInformationRecords::getExpiryDate, endTime);
        if (StrUtil.isNotBlank(factory)) {
            purchaseInformationRecordsQueryWrapper.lambda().eq(PurchaseInformationRecords::getFactory, factory);
        }
        if (StrUtil.isNotBlank(purchaseOrg)) {
            purchaseInformationRecordsQueryWrapper.lambda().eq(PurchaseInformationRecords::getPurchaseOrg, purchaseOrg);
        }
        List<PurchaseInformationRecords> list = list(purchaseInformationRecordsQueryWrapper);
        if (CollectionUtil.isEmpty(list)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AFTILzEujXjumWF_2d00140c","根据条件未匹配到有效的价格数据"));
        }

        // The labels that DateUtils.getMouthByTime returns for the window form the columns. Each
        // record's own range is turned into labels the same way, to see which columns it covers.
        List<String> mouthByTime = DateUtils.getMouthByTime(startTime, endTime);

        // Groups the records by supplier account and name, appending the purchase organisation and
        // then the factory when those filters were given. The merge function joins the lists, so
        // this acts as a grouping. Example key: "S1_Alpha_P1_F1".
        Map<String, List<PurchaseInformationRecords>> collect = list.stream().collect(Collectors.toMap(new Function<PurchaseInformationRecords, String>() {
            @Override
            public String apply(PurchaseInformationRecords p) {
                String key = p.getToElsAccount() + "_" + p.getSupplierName();
                if (StrUtil.isNotBlank(purchaseOrg)) {
                    key = key + "_" + p.getPurchaseOrg();
                }
                if (StrUtil.isNotBlank(factory)) {
                    key = key + "_" + p.getFactory();
                }
                return key;
            }
        }, new Function<PurchaseInformationRecords, List<PurchaseInformationRecords>>() {
            @Override
            public List<PurchaseInformationRecords> apply(PurchaseInformationRecords p) {
                List<PurchaseInformationRecords> getNameList = new ArrayList<>();
                getNameList.add(p);
                return getNameList;
            }
        }, new BinaryOperator<List<PurchaseInformationRecords>>() {
            @Override
            public List<PurchaseInformationRecords> apply(List<PurchaseInformationRecords> value1, List<PurchaseInformationRecords> value2) {
                value1.addAll(value2);
                return value1;
            }
        }));

        List<JSONObject> jsonObjects = new ArrayList<>();
        //key 格式 供应商账号_供应商名称[_采购组织][_工厂]#月份
        Map<String,BigDecimal> stringBigDecimalHashMap = new HashMap<>();
        // For each label and group, the map keeps the highest price among the records covering
        // that label, and zero when none does; putIfAbsent never overwrites a real price. Example:
        // records of 10 and 12 covering the same label give 12, and a missing price counts as
        // zero.
        for (String s : mouthByTime) {
            Iterator<String> iterator = collect.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                List<PurchaseInformationRecords> purchaseInformationRecords = collect.get(next);
                for (PurchaseInformationRecords purchaseInformationRecord : purchaseInformationRecords) {
                    Date effectiveDate = purchaseInformationRecord.getEffectiveDate();
                    Date expiryDate = purchaseInformationRecord.getExpiryDate();
                    List<String> mouthByTime1 = DateUtils.getMouthByTime(effectiveDate, expiryDate);
                    BigDecimal price = purchaseInformationRecord.getPrice() != null ? purchaseInformationRecord.getPrice() : BigDecimal.ZERO;
                    String key = next + "#" + s;
                    if ( mouthByTime1.contains(s) ) {
                        if (stringBigDecimalHashMap.containsKey(key)) {
                            BigDecimal bigDecimal = stringBigDecimalHashMap.get(key);
                            if (bigDecimal.compareTo(price) <= 0) {
                                stringBigDecimalHashMap.put(key,price);
                            }
                        } else {
                            stringBigDecimalHashMap.put(key,price);
                        }
                    } else {
                        stringBigDecimalHashMap.putIfAbsent(key,BigDecimal.ZERO);
                    }
                }
            }
        }
        // Each map entry becomes one row: type is the group key, name the label and value the
        // price. The HashMap gives the rows no particular order.
        Iterator<String> iterator = stringBigDecimalHashMap.keySet().iterator();
        while (iterator.hasNext()) {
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
     * 根据合同生成价格信息
     * @param templateHeadDTO
     * @param head
     * @param contractItems
     * @return
     */
    @Override
    public List<PurchaseInformationRecords> generatePrice(TemplateHeadDTO templateHeadDTO, PurchaseContractHeadDTO head, List<PurchaseContractItemDTO> contractItems) {
        // Builds one record per contract item from the template, the contract head (dates,
        // supplier, organisation) and the item (material, tax, price, unit), with the login user
        // as creator. An empty item list returns an empty list and saves nothing.
        List<PurchaseInformationRecords> informationRecords = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(contractItems)) {
            for (PurchaseContractItemDTO contractItem : contractItems) {
                PurchaseInformationRecords records = new PurchaseInformationRecords();
                records.setTemplateAccount(templateHeadDTO.getElsAccount());
                records.setTemplateName(templateHeadDTO.getTemplateName());
                records.setTemplateNumber(templateHeadDTO.getTemplateNumber());
                records.setTemplateVersion(templateHeadDTO.getTemplateVersion().intValue());
                records.setElsAccount(head.getElsAccount());
                records.setEffectiveDate(head.getEffectiveDate());
                records.setExpiryDate(head.getExpiryDate());
                records.setMaterialNumber(contractItem.getMaterialNumber());
                records.setMaterialId(contractItem.getMaterialId());
                records.setMaterialDesc(contractItem.getMaterialDesc());
                records.setToElsAccount(head.getToElsAccount());
                records.setSupplierCode(head.getSupplierCode());
                records.setSupplierName(head.getSupplierName());
                records.setTaxCode(contractItem.getTaxCode());
                records.setTaxRate(contractItem.getTaxRate());
                records.setPrice(contractItem.getPrice());
                records.setPurchaseUnit(contractItem.getPurchaseUnit());
                records.setPurchaseOrg(head.getPurchaseOrg());
                records.setCompany(head.getCompany());
                records.setPurchaseGroup(head.getPurchaseGroup());
                records.setDeleted(0);
                records.setCreateBy(SysUtil.getLoginUser().getSubAccount());
                records.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
                records.setCreateTime(new Date());
                records.setUpdateTime(new Date());
                // Each item without a number draws one from the "srmPriceNumber" rule, one remote
                // call per item.
                if (StrUtil.isBlank(records.getInfoRecordNumber())) {
                    records.setInfoRecordNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmPriceNumber", records));
                }
                records.setSourceType(PriceSourceTypeEnum.CONTRACT.getValue());
                if(StrUtil.isEmpty(records.getAuditStatus())) {
                    records.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                }
                records.setRecordStatus(PriceStatusEnum.NEW.getValue());
                records.setQuoteDate(null == records.getQuoteDate() ? new Date() : records.getQuoteDate());
                //免审
                if (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(records.getAuditStatus())) {
                    cutOffPriceDate(records,false);
                    records.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
                    checkStatus(records);
                }
                calculatePrice(records);
                informationRecords.add(records);
            }
            // All records are saved together after every item has been built.
            this.saveBatch(informationRecords);
        }
        return informationRecords;
    }

    /**
     * In this lookup the supplier account, supplier code and record type filter only when they are
     * not blank. The record must have EFFECTIVE status and be in force now, and the latest
     * effective date wins. The raw "limit 1" keeps selectOne to at most one row.
     */
    @Override
    public PurchaseInformationRecords getEffectiveRecord(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount, String supplierCode, String recordType) {
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
        if (StrUtil.isNotBlank(materialNumber)) {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialNumber, materialNumber);
        } else {
            queryWrapper.eq(PurchaseInformationRecords::getMaterialGroup, materialGroup);
        }
        if (StrUtil.isNotBlank(factory)) {
            queryWrapper.eq(PurchaseInformationRecords::getFactory, factory);
        } else if (StrUtil.isNotBlank(purchaseOrg)) {
            queryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, purchaseOrg);
        }
        queryWrapper.eq(StrUtil.isNotBlank(toElsAccount), PurchaseInformationRecords::getToElsAccount, toElsAccount)
                .eq(StrUtil.isNotBlank(supplierCode), PurchaseInformationRecords::getSupplierCode, supplierCode)
                .eq(StrUtil.isNotBlank(recordType), PurchaseInformationRecords::getRecordType, recordType)
                .eq(PurchaseInformationRecords::getRecordStatus, PriceStatusEnum.EFFECTIVE.getValue())
                .lt(PurchaseInformationRecords::getEffectiveDate, new Date()).gt(PurchaseInformationRecords::getExpiryDate, new Date())
                .orderByDesc(PurchaseInformationRecords::getEffectiveDate).last("limit 1");
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public List<PurchaseInformationRecords> getPriceRecordByFactoryAndMaterial(String factory, String materialNumber) {
        // Returns the records of one factory and material that have EFFECTIVE status and are in
        // force now. There is no supplier filter, so several suppliers may be returned.
        return list(Wrappers.<PurchaseInformationRecords>lambdaQuery()
                .eq(PurchaseInformationRecords::getFactory, factory)
                .eq(PurchaseInformationRecords::getMaterialNumber, materialNumber)
                .eq(PurchaseInformationRecords::getRecordStatus, PriceStatusEnum.EFFECTIVE.getValue())
                .lt(PurchaseInformationRecords::getEffectiveDate, new Date()).gt(PurchaseInformationRecords::getExpiryDate, new Date()));
    }

    /**
     * Each record in force becomes one answer row: the parameter's fields, then the record's, with
     * the record id and source "1" (price record).
     */
    @Override
    public List<RecordsParamVO> getProductiveMaterialPrice(RecordsParamVO param) {
        // The material number is always matched; factory, company and supplier code only when they
        // are set.
        List<PurchaseInformationRecords> records = list(Wrappers.<PurchaseInformationRecords>lambdaQuery()
                .eq(PurchaseInformationRecords::getMaterialNumber, param.getMaterialNumber())
                .eq(StrUtil.isNotBlank(param.getFactory()), PurchaseInformationRecords::getFactory, param.getFactory())
                .eq(StrUtil.isNotBlank(param.getCompany()), PurchaseInformationRecords::getCompany, param.getCompany())
                .eq(StrUtil.isNotBlank(param.getSupplierCode()), PurchaseInformationRecords::getSupplierCode, param.getSupplierCode())
                .eq(PurchaseInformationRecords::getRecordStatus, PriceStatusEnum.EFFECTIVE.getValue())
                .lt(PurchaseInformationRecords::getEffectiveDate, new Date()).gt(PurchaseInformationRecords::getExpiryDate, new Date()));
        List<RecordsParamVO> result = new ArrayList<>();
        for (PurchaseInformationRecords record : records) {
            RecordsParamVO vo = new RecordsParamVO();
            // The parameter is copied first and the record second, so fields both share end up
            // with the record's values, while fields only the parameter has are kept.
            BeanUtils.copyProperties(param, vo);
            BeanUtils.copyProperties(record, vo);
            // The currency is set by hand because the record holds it as currencyCode.
            vo.setCurrency(record.getCurrencyCode());
            vo.setPriceRecordId(record.getId());
            vo.setPriceRecordSource("1");
            result.add(vo);
        }
        return result;
    }

    /**
     * The records in force of each parameter as for productive materials, followed by the one-off
     * (single-time) records in force of the same material, factory, company and supplier, with
     * source "2".
     */
    @Override
    public List<RecordsParamVO> getNonProductiveMaterialPrice(List<RecordsParamVO> paramList) {
        List<RecordsParamVO> result = new ArrayList<>();
        // The one-off record service is looked up from the Spring context on each call rather than
        // injected.
        SingleTimeInformationRecordsService singleTimeService = SpringContextUtils.getBean(SingleTimeInformationRecordsService.class);
        for (RecordsParamVO param : paramList) {
            // For each parameter the regular price records come first, then that parameter's
            // one-off records.
            result.addAll(getProductiveMaterialPrice(param));
            List<SingleTimeInformationRecords> singleRecords = singleTimeService.list(Wrappers.<SingleTimeInformationRecords>lambdaQuery()
                    .eq(SingleTimeInformationRecords::getMaterialNumber, param.getMaterialNumber())
                    .eq(StrUtil.isNotBlank(param.getFactory()), SingleTimeInformationRecords::getFactory, param.getFactory())
                    .eq(StrUtil.isNotBlank(param.getCompany()), SingleTimeInformationRecords::getCompany, param.getCompany())
                    .eq(StrUtil.isNotBlank(param.getSupplierCode()), SingleTimeInformationRecords::getSupplierCode, param.getSupplierCode())
                    .eq(SingleTimeInformationRecords::getRecordStatus, PriceStatusEnum.EFFECTIVE.getValue())
                    .lt(SingleTimeInformationRecords::getEffectiveDate, new Date()).gt(SingleTimeInformationRecords::getExpiryDate, new Date()));
            for (SingleTimeInformationRecords record : singleRecords) {
                RecordsParamVO vo = new RecordsParamVO();
                BeanUtils.copyProperties(param, vo);
                BeanUtils.copyProperties(record, vo);
                vo.setCurrency(record.getCurrencyCode());
                vo.setPriceRecordId(record.getId());
                vo.setPriceRecordSource("2");
                result.add(vo);
            }
        }
        return result;
    }

    /**
     * The records in force (effective status, today between effective and expiry date) of the supplier's material
     * for the order's purchase organisation and factory; each becomes a DTO.
     */
    @Override
    public List<PurchaseInformationRecordsDTO> selectListByOrderUpdate(String toElsAccount, String materialNumber, String purchaseOrg, String factory) {
        // All four keys are matched exactly, unlike the optional filters of the other lookups.
        List<PurchaseInformationRecords> records = list(Wrappers.<PurchaseInformationRecords>lambdaQuery()
                .eq(PurchaseInformationRecords::getToElsAccount, toElsAccount)
                .eq(PurchaseInformationRecords::getMaterialNumber, materialNumber)
                .eq(PurchaseInformationRecords::getPurchaseOrg, purchaseOrg)
                .eq(PurchaseInformationRecords::getFactory, factory)
                .eq(PurchaseInformationRecords::getRecordStatus, PriceStatusEnum.EFFECTIVE.getValue())
                .lt(PurchaseInformationRecords::getEffectiveDate, new Date()).gt(PurchaseInformationRecords::getExpiryDate, new Date()));
        List<PurchaseInformationRecordsDTO> result = new ArrayList<>();
        for (PurchaseInformationRecords record : records) {
            PurchaseInformationRecordsDTO dto = new PurchaseInformationRecordsDTO();
            BeanUtils.copyProperties(record, dto);
            result.add(dto);
        }
        return result;
    }
}
