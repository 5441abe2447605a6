/*
 * Manages purchase-side price record requests: saving and updating a request head with its item
 * rows and attachments, validating items by turning each into a price master record, publishing
 * the request to the sale side, and generating price records from it. saveMain, updateMain and
 * publish all rely on insertData to rewrite items and attachments under the head's id. publish
 * runs checkPrice in check mode and, when sale confirmation is needed, mirrors the head, items and
 * attachments into sale-side rows linked both ways through relationId. createPriceByHead later
 * runs checkPrice in create mode, numbers the created records and writes each row's outcome back.
 * cancel and createPriceByHead push the head's status to the sale head named by relationId.
 */
package com.selbelor.modules.price.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;
import com.selbelor.modules.price.enumerate.PriceRequestCreatePriceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceRequestOptTypeEnum;
import com.selbelor.modules.price.enumerate.PriceRequestSendStatusEnum;
import com.selbelor.modules.price.enumerate.PriceRequestStatusEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsRequestHeadMapper;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.mapper.SaleInformationRecordsRequestHeadMapper;
import com.selbelor.modules.price.mapper.SaleInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 价格记录申请
 */
@Service
public class PurchaseInformationRecordsRequestHeadServiceImpl extends BaseServiceImpl<PurchaseInformationRecordsRequestHeadMapper, PurchaseInformationRecordsRequestHead> implements PurchaseInformationRecordsRequestHeadService {

    @Autowired
    private PurchaseInformationRecordsRequestHeadMapper purchaseInformationRecordsRequestHeadMapper;
    @Autowired
    private PurchaseInformationRecordsRequestItemMapper purchaseInformationRecordsRequestItemMapper;
    @Autowired
    private SaleInformationRecordsRequestHeadMapper saleInformationRecordsRequestHeadMapper;
    @Autowired
    private SaleInformationRecordsRequestItemMapper saleInformationRecordsRequestItemMapper;
    /**
     * Used here for document numbers, the default price template, attachment storage on both
     * sides, and the sale-side attachment copies.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Gives the head its request number from the "informationRecordsRequest" code rule before
     * inserting it, so the stored row already carries the number. insertData reads the head's id
     * and audit fields, so the head is written and its defaults applied before items and
     * attachments are saved.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead, List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        purchaseInformationRecordsRequestHead.setRequestNumber(invokeBaseRpcService.getNextCode("informationRecordsRequest", purchaseInformationRecordsRequestHead));
        purchaseInformationRecordsRequestHeadMapper.insert(purchaseInformationRecordsRequestHead);
        super.setHeadDefaultValue(purchaseInformationRecordsRequestHead);
        insertData(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestItemList, attachmentDTOList);

    }

    /**
     * Replaces the request's children wholesale: the head is updated, then every item and
     * attachment under its id is deleted and the submitted lists are inserted again through
     * insertData, so rows left out of the lists are gone afterwards.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead,
                           List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        int count = purchaseInformationRecordsRequestHeadMapper.updateById(purchaseInformationRecordsRequestHead);
        // A zero count means no row matched the update. Throwing here (ELSBootException is
        // unchecked) rolls the transaction back before any child rows are deleted.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        purchaseInformationRecordsRequestItemMapper.deleteByMainId(purchaseInformationRecordsRequestHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseInformationRecordsRequestHead.getId());
        insertData(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestItemList, attachmentDTOList);
    }

    /**
     * Returns existing price records keyed by id, with only the id and template columns selected,
     * because checkPrice only copies template fields from them. An empty or null id list skips the
     * query and returns an empty map. Ids that match no record are simply absent from the map.
     */
    private Map<String, PurchaseInformationRecords> loadOldPriceRecords(List<String> ids) {
        if (CollectionUtil.isEmpty(ids)) {
            return Maps.newHashMap();
        }
        LambdaQueryWrapper<PurchaseInformationRecords> lqw = Wrappers.lambdaQuery();
        lqw.select(PurchaseInformationRecords::getId,
                PurchaseInformationRecords::getTemplateAccount,
                PurchaseInformationRecords::getTemplateName,
                PurchaseInformationRecords::getBusAccount,
                PurchaseInformationRecords::getTemplateVersion,
                PurchaseInformationRecords::getTemplateNumber
        );
        lqw.in(PurchaseInformationRecords::getId, ids);
        PurchaseInformationRecordsService informationRecordsService = SpringContextUtils.getBean(PurchaseInformationRecordsService.class);
        List<PurchaseInformationRecords> list = informationRecordsService.list(lqw);
        return list.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
    }

    /**
     * Builds one PurchaseInformationRecords per request item, in item order, and validates each
     * one; the first invalid row stops the call with a message naming its 1-based row. Each record
     * then passes through cutOffPriceDate. In create mode (onCheck false) each record also gets a
     * fresh id and is queued for insert. The queued records are then batch-inserted or
     * batch-updated according to their insertData flag. The returned list always holds every
     * converted record; a record whose id is null was skipped by partial generation.
     */
    @Override
    public List<PurchaseInformationRecords> checkPrice(PurchaseInformationRecordsRequestHead head, List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, boolean onCheck) {
        if (CollectionUtils.isEmpty(purchaseInformationRecordsRequestItemList)) {
            return Lists.newArrayList();
        }
        List<TemplateHeadDTO> defaultTemplateByType = invokeBaseRpcService.getDefaultTemplateByType("price");
        // The first template returned for type "price" supplies the template fields of every new
        // record, unless an item points at an older record.
        Assert.isNotNull(defaultTemplateByType, I18nUtil.translate("", "请先配置价格主数据业务模板"));
        TemplateHeadDTO templateHeadDTO = defaultTemplateByType.get(0);

        // Only the distinct non-empty ids of the older records are collected, so
        // loadOldPriceRecords runs one query for all items.
        List<String> oldRecordIds = purchaseInformationRecordsRequestItemList.stream()
                .filter(x -> CharSequenceUtil.isNotEmpty(x.getInfoRecordId()))
                .map(PurchaseInformationRecordsRequestItem::getInfoRecordId)
                .distinct()
                .collect(Collectors.toList());
        Map<String, PurchaseInformationRecords> recordsMap = loadOldPriceRecords(oldRecordIds);

        PurchaseInformationRecordsService informationRecordsService = SpringContextUtils.getBean(PurchaseInformationRecordsService.class);
        List<PurchaseInformationRecords> list = new ArrayList<>(purchaseInformationRecordsRequestItemList.size());
        for (int index = 0; index < purchaseInformationRecordsRequestItemList.size(); index++) {
            PurchaseInformationRecordsRequestItem requestItem = purchaseInformationRecordsRequestItemList.get(index);
            // Copies matching properties from the request item. The id and audit fields are then
            // cleared so the record is saved as a new row rather than reusing the item's identity.
            PurchaseInformationRecords records = Convert.convert(PurchaseInformationRecords.class, requestItem);
            records.setSourceType(PriceSourceTypeEnum.PRICE_REQUEST.getValue());
            records.setRequestPriceId(requestItem.getId());
            records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            records.setId(null);
            records.setCreateTime(null);
            records.setCreateBy(null);
            records.setUpdateBy(null);
            records.setUpdateTime(null);
            records.setToCompany(requestItem.getToCompany());
            // An empty template account falls back to the current tenant.
            records.setTemplateAccount(CharSequenceUtil.emptyToDefault(templateHeadDTO.getElsAccount(), TenantContext.getTenant()));
            records.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            records.setTemplateName(templateHeadDTO.getTemplateName());
            records.setTemplateVersion(templateHeadDTO.getTemplateVersion());
            records.setSourceItemNumber(requestItem.getItemNumber());
            records.setSourceNumber(head.getRequestNumber());
            records.setSourceType(PriceSourceTypeEnum.PRICE_REQUEST.getValue());
            records.setMaterialId(requestItem.getMaterialId());
            records.setSourceItemId(requestItem.getId());
            records.setSourceId(head.getId());
            // An empty record type defaults to the standard type; the material and material-group
            // checks below read this value.
            records.setRecordType(CharSequenceUtil.emptyToDefault(records.getRecordType(), PriceRecordTypeEnum.STANDARD.getValue()));
            // Items created from an existing price record keep that record's template. If the old
            // record is not found, the default template set above stays.
            if (CharSequenceUtil.isNotEmpty(requestItem.getInfoRecordId())) {
                // 来源于旧价格记录的单据 沿用旧记录的模板
                PurchaseInformationRecords oldRecord = recordsMap.get(requestItem.getInfoRecordId());
                if (null != oldRecord) {
                    records.setTemplateAccount(oldRecord.getTemplateAccount());
                    records.setTemplateNumber(oldRecord.getTemplateNumber());
                    records.setTemplateName(oldRecord.getTemplateName());
                    records.setTemplateVersion(oldRecord.getTemplateVersion());
                }
            }
            records.setBusAccount(CharSequenceUtil.emptyToDefault(head.getBusAccount(), TenantContext.getTenant()));
            // 改价 / 扩展
            if (PriceRequestOptTypeEnum.CHANGE.getValue().equals(requestItem.getRequestOptType())) {
                records.setEffectiveDate(requestItem.getRequestEffectiveDate());
                records.setExpiryDate(requestItem.getRequestExpiryDate());
                records.setNetPrice(requestItem.getRequestNetPrice());
                records.setPrice(requestItem.getRequestPrice());
                records.setLadderPriceJson(CharSequenceUtil.emptyToDefault(requestItem.getRequestLadderPriceJson(), requestItem.getLadderPriceJson()));
            } else if (PriceRequestOptTypeEnum.EXTENSION.getValue().equals(requestItem.getRequestOptType())) {
                records.setPurchaseOrg(requestItem.getRequestPurchaseOrg());
                records.setFactory(CharSequenceUtil.emptyToDefault(requestItem.getRequestPurchaseFactory(), requestItem.getFactory()));
            }

            // 校验
            if (null != records.getPrice() && records.getPrice().compareTo(BigDecimal.ZERO) < 0) {
                throw new ELSBootException(
                        I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_xfuxOXU0_feacb714", "含税价不能小于0！")
                );
            }
            // Only a strictly earlier expiry date is rejected, so equal dates pass. A missing date
            // on either side skips the check.
            if (null != records.getExpiryDate() && null != records.getEffectiveDate()) {
                if (records.getExpiryDate().before(records.getEffectiveDate())) {
                    throw new ELSBootException(
                            I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107", "价格记录有效截止日期不能早于价格记录有效起始日期")
                    );
                }
            }
            // Spring's Assert throws IllegalArgumentException rather than ELSBootException when
            // the price type is blank.
            org.springframework.util.Assert.isTrue(StringUtils.isNotBlank(records.getPriceType())
                    , I18nUtil.translate("", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_umAclS_b641dd5b", "价格类型必填")
            );
            // Record type "1" requires a material number and "2" requires a material group. Any
            // other type requires neither.
            if ("1".equals(records.getRecordType())) {
                if (CharSequenceUtil.isEmpty(records.getMaterialNumber())) {
                    throw new ELSBootException(
                            I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_umAcLSLKWSLAylS_a87995e2", "价格类型为物料时，物料编号必填")
                    );
                }
            } else if ("2".equals(records.getRecordType())) {
                if (CharSequenceUtil.isEmpty(records.getMaterialGroup())) {
                    throw new ELSBootException(
                            I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_umAcLSLVKWSLVlS_dce240f5", "价格类型为物料组时，物料组必填")
                    );
                }
            }
            // At least one of factory or purchase org must be present. For an EXTENSION item this
            // is checked after the requested values were applied.
            if (CharSequenceUtil.isEmpty(records.getFactory()) && CharSequenceUtil.isEmpty(records.getPurchaseOrg())) {
                throw new ELSBootException(
                        I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_RHnnRVRlTSMIm_f3c63546", "工厂和采购组织必须填写一个")
                );
            }

            // The status is set to normal after the price calculation and before checkStatus, so
            // checkStatus sees a normal record.
            informationRecordsService.calculatePrice(records);
            records.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
            informationRecordsService.checkStatus(records);
            list.add(records);
        }

        // 维护截止日期 保存数据
        List<PurchaseInformationRecords> unSubmitList = new ArrayList<>();
        for (PurchaseInformationRecords r : list) {
            try{
                informationRecordsService.cutOffPriceDate(r, unSubmitList, onCheck);
                if (!onCheck) {
                    // Only create mode assigns an id. createPriceByHead treats a non-empty id as
                    // "price record created".
                    r.setId(IdWorker.getIdStr());
                    r.setInsertData(true);
                    unSubmitList.add(r);
                }
            } catch (Exception e) {
                // 创建阶段 允许部分生成 略过这一行的价格生成
                if (!onCheck && "1".equals(head.getPartGeneratedPrice())) {
                    if (e.getCause() instanceof ELSBootException) {
                        this.log.warn(e.getMessage());
                        r.setId(null);
                        r.setRequestPriceErrorMsg(e.getMessage());
                    } else {
                        throw e;
                    }
                } else {
                    throw e;
                }
            }
        }

        // The batch save and update below run in both modes, acting on whatever unSubmitList
        // holds.
        List<PurchaseInformationRecords> insertList = unSubmitList.stream().filter(PurchaseInformationRecords::isInsertData).collect(Collectors.toList());
        List<PurchaseInformationRecords> updateList = unSubmitList.stream().filter(x -> !x.isInsertData()).collect(Collectors.toList());

        if (CollectionUtil.isNotEmpty(insertList)) {
            informationRecordsService.saveBatch(insertList);
        }

        if (CollectionUtil.isNotEmpty(updateList)) {
            informationRecordsService.updateBatchById(updateList);
        }
        return list;
    }

    /**
     * A request can be cancelled only when it exists and its status is not awaiting confirmation,
     * already turned into prices, or already cancelled. The sale head is updated through an entity
     * holding only the relationId as its id and the cancelled status.
     */
    @Override
    public void cancel(String headId) {
        PurchaseInformationRecordsRequestHead head = baseMapper.selectById(headId);
        if (null == head) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        }
        if (PriceRequestStatusEnum.TO_BE_CONFIRMED.getValue().equals(head.getStatus())
                || PriceRequestStatusEnum.CREATE_PRICE_OVER.getValue().equals(head.getStatus())
                || PriceRequestStatusEnum.CANNEL.getValue().equals(head.getStatus())
        ) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFzExqku_68bcdfa3", "当前单据状态不可作废"));
        }
        head.setStatus(PriceRequestStatusEnum.CANNEL.getValue());
        purchaseInformationRecordsRequestHeadMapper.updateById(head);
        SaleInformationRecordsRequestHead saleHead = new SaleInformationRecordsRequestHead();
        saleHead.setId(head.getRelationId());
        saleHead.setStatus(PriceRequestStatusEnum.CANNEL.getValue());
        saleInformationRecordsRequestHeadMapper.updateById(saleHead);
    }

    /**
     * Loads the head, wraps it in a Result and lets DictAspect add dictionary text. The cast
     * assumes parseDictText has replaced the result with a JSONObject; a missing head yields
     * whatever parseDictText leaves.
     */
    @Override
    public JSONObject getInformationRecordsRequestDataById(String id) {
        PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = getById(id);
        Result<?> result = Result.ok(purchaseInformationRecordsRequestHead);
        DictAspect bean = SpringContextUtils.getBean(DictAspect.class);
        bean.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * Items are linked to the head and numbered "1", "2", … in list order, start with
     * changeToPrice "0", and take system parameters from the head before being batch-saved.
     * Attachments get their id cleared, so new ids are generated. They also get the head's account
     * and audit fields and a not-deleted flag before the batch insert. A null or empty list skips
     * its part.
     */
    private void insertData(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead, List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        if (!CollectionUtils.isEmpty(purchaseInformationRecordsRequestItemList)) {
            Integer index = 1;
            for (PurchaseInformationRecordsRequestItem entity : purchaseInformationRecordsRequestItemList) {
                //外键设置
                entity.setHeadId(purchaseInformationRecordsRequestHead.getId());
                entity.setChangeToPrice("0");
                entity.setItemNumber(index.toString());
                index++;
                SysUtil.setSysParam(entity, purchaseInformationRecordsRequestHead);
            }
            //新增 价格记录申请子表
            if (!purchaseInformationRecordsRequestItemList.isEmpty()) {
                PurchaseInformationRecordsRequestItemService bean = SpringContextUtils.getBean(PurchaseInformationRecordsRequestItemService.class);
                bean.saveBatch(purchaseInformationRecordsRequestItemList);
            }
        }
        if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
            for (PurchaseAttachmentDTO entity : attachmentDTOList) {
                entity.setId(null);
                entity.setHeadId(purchaseInformationRecordsRequestHead.getId());
                entity.setElsAccount(purchaseInformationRecordsRequestHead.getElsAccount());
                entity.setCreateBy(purchaseInformationRecordsRequestHead.getCreateBy());
                entity.setCreateTime(purchaseInformationRecordsRequestHead.getCreateTime());
                entity.setUpdateBy(purchaseInformationRecordsRequestHead.getUpdateBy());
                entity.setUpdateTime(purchaseInformationRecordsRequestHead.getUpdateTime());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
        }
        if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOList);
        }
    }

    /**
     * Removes the items, the head and the purchase attachments of one request in a single
     * transaction.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchaseInformationRecordsRequestItemMapper.deleteByMainId(id);
        purchaseInformationRecordsRequestHeadMapper.deleteById(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    /**
     * For each id, deletes that request's items and then its head.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseInformationRecordsRequestItemMapper.deleteByMainId(id.toString());
            purchaseInformationRecordsRequestHeadMapper.deleteById(id);
        }
    }

    /**
     * With needSaleConfirm other than "1", the items are validated in check mode and the head
     * alone is marked published and waiting for price creation; items, attachments and the sale
     * side are left as they are. Otherwise every item must carry the head's counterpart account.
     * After validation the head becomes awaiting-confirmation and its children are rewritten. The
     * sale head, sale items and sale attachments are then rebuilt, and the counterpart account is
     * notified.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void publish(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead,
                        List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList,
                        List<PurchaseAttachmentDTO> attachmentDTOList) {
        if (!"1".equals(purchaseInformationRecordsRequestHead.getNeedSaleConfirm())) {
            // 不需要销售方确认
            checkPrice(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestItemList, true);
            purchaseInformationRecordsRequestHead.setStatus(PriceRequestStatusEnum.WAIT_TO_CREATE_PRICE.getValue());
            purchaseInformationRecordsRequestHead.setPublishStatus(PriceRequestSendStatusEnum.HAD_PUBLISH.getValue());
            baseMapper.updateById(purchaseInformationRecordsRequestHead);
            return;
        }

        if (CollectionUtil.isEmpty(purchaseInformationRecordsRequestItemList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umUVtRRcWF_a82b50e7", "价格申请单缺少行数据"));
        }
        for (int i = 0; i < purchaseInformationRecordsRequestItemList.size(); i++) {
            // CharSequenceUtil.equals is null-safe, so a head and an item that both lack the
            // account count as matching.
            if (!CharSequenceUtil.equals(purchaseInformationRecordsRequestHead.getToElsAccount(), purchaseInformationRecordsRequestItemList.get(i).getToElsAccount())) {
                throw new ELSBootException(I18nUtil.translate("i18n_field_umUVc_89ed4963", "价格申请行") + (i + 1) + I18nUtil.translate("i18n_alert_ICWWWeynumUVesnxIR_24a0bf2e", "对方ELS账号和价格申请头中的不一致"));
            }
        }
        // 需要销售方确认
        checkPrice(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestItemList, true);
        if ("1".equals(purchaseInformationRecordsRequestHead.getNeedSaleConfirm())) {
            purchaseInformationRecordsRequestHead.setStatus(PriceRequestStatusEnum.TO_BE_CONFIRMED.getValue());
        } else {
            purchaseInformationRecordsRequestHead.setStatus(PriceRequestStatusEnum.WAIT_TO_CREATE_PRICE.getValue());
        }
        purchaseInformationRecordsRequestHead.setPublishStatus(PriceRequestSendStatusEnum.HAD_PUBLISH.getValue());
        // The sale head starts as a property copy of the purchase head, with its own account set
        // to the purchase head's counterpart account.
        SaleInformationRecordsRequestHead saleInformationRecordsRequestHead = Convert.convert(SaleInformationRecordsRequestHead.class, purchaseInformationRecordsRequestHead);
        saleInformationRecordsRequestHead.setElsAccount(purchaseInformationRecordsRequestHead.getToElsAccount());
        saleInformationRecordsRequestHead.setToElsAccount(saleInformationRecordsRequestHead.getElsAccount());

        // Purchase items and attachments are deleted and re-inserted, as in updateMain, so the ids
        // read below belong to the freshly saved rows.
        purchaseInformationRecordsRequestItemMapper.deleteByMainId(purchaseInformationRecordsRequestHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseInformationRecordsRequestHead.getId());
        this.insertData(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestItemList, attachmentDTOList);
        // 供应商侧
        // 采购发布给销售
        // 更新销售侧的head行
        SaleInformationRecordsRequestHead dbSaleInformationRecordsRequestHead = saleInformationRecordsRequestHeadMapper.selectWithoutElsAccountToRelationId(purchaseInformationRecordsRequestHead.getId());
        if (dbSaleInformationRecordsRequestHead == null) {
            saleInformationRecordsRequestHead.setId(IdWorker.getIdStr());
            saleInformationRecordsRequestHead.setRelationId(purchaseInformationRecordsRequestHead.getId());
            purchaseInformationRecordsRequestHead.setRelationId(saleInformationRecordsRequestHead.getId());
        } else {
            saleInformationRecordsRequestHead.setRelationId(purchaseInformationRecordsRequestHead.getId());
            saleInformationRecordsRequestHead.setId(dbSaleInformationRecordsRequestHead.getId());
            saleInformationRecordsRequestHead.setDataVersion(dbSaleInformationRecordsRequestHead.getDataVersion());
            purchaseInformationRecordsRequestHead.setRelationId(dbSaleInformationRecordsRequestHead.getId());
        }
        // Any remark from an earlier confirmation round is cleared on each publish.
        purchaseInformationRecordsRequestHead.setConfirmRemark("");
        // The purchase head is written first, so a zero count aborts before anything is inserted
        // or updated on the sale side.
        int count = baseMapper.updateById(purchaseInformationRecordsRequestHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        if (null == dbSaleInformationRecordsRequestHead) {
            saleInformationRecordsRequestHeadMapper.insert(saleInformationRecordsRequestHead);
        } else {
            count = saleInformationRecordsRequestHeadMapper.updateById(saleInformationRecordsRequestHead);
            if (count == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            }
        }

        // Sale items are deleted and rebuilt from the purchase items. Each sale item gets a fresh
        // id, its relationId is the purchase item's id, and the purchase item's relationId is set
        // to the sale item's id. The purchase items are then updated to store that link.
        saleInformationRecordsRequestItemMapper.deleteByMainId(saleInformationRecordsRequestHead.getId());
        // 同步销售侧行数据 并回写关联id
        if (CollectionUtil.isNotEmpty(purchaseInformationRecordsRequestItemList)) {
            List<SaleInformationRecordsRequestItem> saleInformationRecordsRequestItemList = new ArrayList<>();
            for (PurchaseInformationRecordsRequestItem item : purchaseInformationRecordsRequestItemList) {
                SaleInformationRecordsRequestItem saleInformationRecordsRequestItem = Convert.convert(SaleInformationRecordsRequestItem.class, item);
                saleInformationRecordsRequestItem.setId(IdWorker.getIdStr());
                saleInformationRecordsRequestItem.setRelationId(item.getId());
                saleInformationRecordsRequestItem.setElsAccount(purchaseInformationRecordsRequestHead.getToElsAccount());
                saleInformationRecordsRequestItem.setHeadId(saleInformationRecordsRequestHead.getId());
                item.setRelationId(saleInformationRecordsRequestItem.getId());
                saleInformationRecordsRequestItemList.add(saleInformationRecordsRequestItem);
            }
            if (CollectionUtil.isNotEmpty(saleInformationRecordsRequestItemList)) {
                SaleInformationRecordsRequestItemService saleInformationRecordsRequestItemService = SpringContextUtils.getBean(SaleInformationRecordsRequestItemService.class);
                saleInformationRecordsRequestItemService.saveBatch(saleInformationRecordsRequestItemList);
            }


            if (CollectionUtil.isNotEmpty(purchaseInformationRecordsRequestItemList)) {
                PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService = SpringContextUtils.getBean(PurchaseInformationRecordsRequestItemService.class);
                purchaseInformationRecordsRequestItemService.updateBatchById(purchaseInformationRecordsRequestItemList);
            }
        }

        // 删除并插入新的业务附件
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleInformationRecordsRequestHead.getId());
        if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
            List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
            for (PurchaseAttachmentDTO purchaseAttachment : attachmentDTOList) {
                // 生成销售侧附件id 作为采购侧附件的关联id
                purchaseAttachment.setRelationId(IdWorker.getIdStr());
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                saleAttachment.setId(purchaseAttachment.getRelationId());
                saleAttachment.setRelationId(purchaseAttachment.getId());
                saleAttachment.setElsAccount(purchaseInformationRecordsRequestHead.getToElsAccount());
                // 文件业务状态 表示同步过
                saleAttachment.setSendStatus("1");
                saleAttachment.setHeadId(saleInformationRecordsRequestHead.getId());
                purchaseAttachment.setSendStatus("1");
                saleAttachmentArrayList.add(saleAttachment);
            }
            if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
                invokeBaseRpcService.updateAttachmentBatchById(attachmentDTOList);
            }
            if (CollectionUtil.isNotEmpty(saleAttachmentArrayList)) {
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentArrayList);
            }
        }

        // Notifies the counterpart account under business type "informationRecordsRequest" and
        // action "publish", naming the bus-data service that handles the message.
        this.sendMessage(purchaseInformationRecordsRequestHead.getBusAccount(),
                "informationRecordsRequest", "publish",
                purchaseInformationRecordsRequestHead.getId(),
                "purchaseInformationRecordsRequestBusDataServiceImpl", Lists.newArrayList(purchaseInformationRecordsRequestHead.getToElsAccount())
        );
    }

    /**
     * Runs only when the head is waiting for price creation. A request without items returns and
     * leaves the status unchanged. checkPrice in create mode saves the records. Then each created
     * record and its purchase item receive a number from the "srmPriceNumber" rule, each skipped
     * item keeps changeToPrice "0" and its error message, and the head and sale-side rows record
     * the outcome.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void createPriceByHead(String id) {
        PurchaseInformationRecordsRequestHead head = baseMapper.selectById(id);
        if (!PriceRequestStatusEnum.WAIT_TO_CREATE_PRICE.getValue().equals(head.getStatus())) {
            throw new RuntimeException(I18nUtil.translate("i18n__APtFIObLumdWF_78317d13", "当前单据已经生成价格主数据"));
        }
        List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList = purchaseInformationRecordsRequestItemMapper.selectByMainId(id);
        if (CollectionUtil.isEmpty(purchaseInformationRecordsRequestItemList)) {
            return;
        }
        List<PurchaseInformationRecords> recordsList = checkPrice(head, purchaseInformationRecordsRequestItemList, false);
        // Counts the records that were actually created, so exactly that many numbers are
        // requested. recordsList is not empty here, because checkPrice returns one record per
        // item.
        long createSize = recordsList.stream().filter(s -> CharSequenceUtil.isNotEmpty(s.getId())).count();
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmPriceNumber", recordsList.get(0), (int) createSize);
        int codeIndex = 0;
        List<PurchaseInformationRecordsRequestItem> newItem = new ArrayList<>(purchaseInformationRecordsRequestItemList.size());
        // Numbers are handed out in list order to created records only. Example: with three
        // records where the second failed, createSize is 2 and codes c1 and c2 are fetched. The
        // first record gets c1, the second gets changeToPrice "0" and its error, the third gets
        // c2, and the head's type becomes PART.
        for (PurchaseInformationRecords e : recordsList) {
            if (null == e.getRequestPriceId()) {
                continue;
            }
            PurchaseInformationRecordsRequestItem item = new PurchaseInformationRecordsRequestItem();
            item.setId(e.getRequestPriceId());
            if (null == e.getId()) {
                item.setChangeToPrice("0");
                item.setPriceCreateErrorMsg(e.getRequestPriceErrorMsg());
                newItem.add(item);
                continue;
            }
            String code = nextCodes.get(codeIndex++);
            e.setInfoRecordNumber(code);
            item.setRequestInfoRecordNumber(code);
            item.setChangeToPrice("1");
            newItem.add(item);
        }
        // No created record gives NO, some gives PART, and all gives ALL.
        if (createSize == 0) {
            head.setCreatePriceType(PriceRequestCreatePriceTypeEnum.NO.getValue());
        } else if (recordsList.size() > createSize) {
            head.setCreatePriceType(PriceRequestCreatePriceTypeEnum.PART.getValue());
        } else {
            head.setCreatePriceType(PriceRequestCreatePriceTypeEnum.ALL.getValue());
        }
        head.setStatus(PriceRequestStatusEnum.CREATE_PRICE_OVER.getValue());
        baseMapper.updateById(head);

        // The numbers were assigned after checkPrice saved the records, so the created records are
        // updated again to store them.
        List<PurchaseInformationRecords> records = recordsList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getId())).collect(Collectors.toList());

        if (CollectionUtil.isNotEmpty(records)) {
            PurchaseInformationRecordsService informationRecordsService = SpringContextUtils.getBean(PurchaseInformationRecordsService.class);
            informationRecordsService.updateBatchById(records);
        }

        // The sale head linked through relationId receives the same creation type and status.
        SaleInformationRecordsRequestHead saleHead = new SaleInformationRecordsRequestHead();
        saleHead.setId(head.getRelationId());
        saleHead.setCreatePriceType(head.getCreatePriceType());
        saleHead.setStatus(head.getStatus());
        saleInformationRecordsRequestHeadMapper.updateById(saleHead);

        // Builds sale-side item updates that copy the record number, changeToPrice flag and error
        // message from each purchase item update.
        List<SaleInformationRecordsRequestItem> newSaleItem = new ArrayList<>();
        for (PurchaseInformationRecordsRequestItem item : newItem) {
            SaleInformationRecordsRequestItem saleItem = new SaleInformationRecordsRequestItem();
            saleItem.setId(item.getRelationId());
            saleItem.setRequestInfoRecordNumber(item.getRequestInfoRecordNumber());
            saleItem.setChangeToPrice(item.getChangeToPrice());
            saleItem.setPriceCreateErrorMsg(item.getPriceCreateErrorMsg());
            newSaleItem.add(saleItem);
        }
        if (CollectionUtil.isNotEmpty(newItem)) {
            PurchaseInformationRecordsRequestItemService bean = SpringContextUtils.getBean(PurchaseInformationRecordsRequestItemService.class);
            bean.updateBatchById(newItem);
        }
        if (CollectionUtil.isNotEmpty(newSaleItem)) {
            SaleInformationRecordsRequestItemService bean = SpringContextUtils.getBean(SaleInformationRecordsRequestItemService.class);
            bean.updateBatchById(newSaleItem);
        }
    }

    @Override
    public void createPriceByItem(String id) {
    }

    /**
     * Passes the list straight to the mapper's batch insert and returns its row count.
     */
    @Override
    public int insertBatchSomeColumn(List<PurchaseInformationRecordsRequestHead> entityList) {
        return baseMapper.insertBatchSomeColumn(entityList);
    }
}
