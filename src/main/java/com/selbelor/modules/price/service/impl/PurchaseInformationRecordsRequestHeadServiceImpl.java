/*
 * Maintains purchase-side price request documents and turns their lines into purchase price master
 * records. Each document is a head with numbered lines and attachments, mirrored to a sale-side
 * copy for the counterparty account. Saving and updating replace the lines and attachments
 * wholesale through insertData. Publish validates the lines with checkPrice in check-only mode,
 * then either moves the head straight to waiting-for-price or builds the sale head, lines and
 * attachments, linking each pair through relationId fields. createPriceByHead later reruns
 * checkPrice in write mode, numbers each created record and writes every line's outcome back to
 * both the purchase and the sale lines.
 */
package com.selbelor.modules.price.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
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
import com.selbelor.modules.price.vo.PurchaseInformationRecordsRequestHeadVO;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购价格申请单头表
 */
@Service
public class PurchaseInformationRecordsRequestHeadServiceImpl extends BaseServiceImpl<PurchaseInformationRecordsRequestHeadMapper, PurchaseInformationRecordsRequestHead> implements PurchaseInformationRecordsRequestHeadService {
    @Autowired
    private PurchaseInformationRecordsRequestHeadMapper purchaseInformationRecordsRequestHeadMapper;
    @Autowired
    private PurchaseInformationRecordsRequestItemMapper purchaseInformationRecordsRequestItemMapper;

    /**
     * The sale-side mappers let this service write the counterparty's mirror copy directly, in
     * publish, cancel and createPriceByHead.
     */
    @Autowired
    private SaleInformationRecordsRequestHeadMapper saleInformationRecordsRequestHeadMapper;
    @Autowired
    private SaleInformationRecordsRequestItemMapper saleInformationRecordsRequestItemMapper;
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead, List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        // 获取号段
        String codeValue = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("informationRecordsRequest", purchaseInformationRecordsRequestHead);
        // The request number is fetched before the insert so the head row is stored with its
        // number already set.
        purchaseInformationRecordsRequestHead.setRequestNumber(codeValue);
        // 保存头表信息
        purchaseInformationRecordsRequestHeadMapper.insert(purchaseInformationRecordsRequestHead);
        // Runs after the insert; the head object then carries the account and audit values that
        // insertData copies onto every line and attachment.
        super.setHeadDefaultValue(purchaseInformationRecordsRequestHead);
        // 保存明细信息
        insertData(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestItemList, attachmentDTOList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead,
                           List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        // A result of zero means no row matched the head as submitted, so the save is rejected
        // with the "refresh and resubmit" message before any line or attachment is touched.
        int count = purchaseInformationRecordsRequestHeadMapper.updateById(purchaseInformationRecordsRequestHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        //1.先删除子表信息
        purchaseInformationRecordsRequestItemMapper.deleteByMainId(purchaseInformationRecordsRequestHead.getId());

        //清除原有附件，重新生成
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseInformationRecordsRequestHead.getId());
        //2.子表数据重新插入
        insertData(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestItemList, attachmentDTOList);
    }

    /**
     * 加载原有的采购价格主数据
     */
    private Map<String, PurchaseInformationRecords> loadOldPriceRecords(List<String> ids) {
        // An empty id list returns early so no query with an empty IN clause is built; callers
        // then see an empty map and every lookup misses.
        if (CollectionUtil.isEmpty(ids)) {
            return Maps.newHashMap();
        }
        LambdaQueryWrapper<PurchaseInformationRecords> objectLambdaQueryWrapper = Wrappers.lambdaQuery();
        // Only the id, status, template and business-account columns are read, since checkPrice
        // needs nothing else from the existing records.
        objectLambdaQueryWrapper.select(ParentEntity::getId,
                PurchaseInformationRecords::getTemplateAccount,
                PurchaseInformationRecords::getRecordStatus,
                PurchaseInformationRecords::getTemplateName,
                PurchaseInformationRecords::getBusAccount,
                PurchaseInformationRecords::getTemplateVersion,
                PurchaseInformationRecords::getTemplateNumber);
        objectLambdaQueryWrapper.in(ParentEntity::getId, ids);
        List<PurchaseInformationRecords> records = SpringContextUtils.getBean(PurchaseInformationRecordsService.class).list(objectLambdaQueryWrapper);
        // Keys are record ids, which are unique in the result, so toMap cannot meet a duplicate
        // key here.
        return records.stream().collect(Collectors.toMap(PurchaseInformationRecords::getId, Function.identity()));
    }

    @Override
    public List<PurchaseInformationRecords> checkPrice(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead, List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, boolean onCheck) {
        // With no lines there is nothing to build or validate, and an empty list is returned
        // without touching the template service.
        if (CollectionUtils.isEmpty(purchaseInformationRecordsRequestItemList)) {
            return Lists.newArrayList();
        }

        // 获取默认价格业务模板信息
        List<TemplateHeadDTO> bizTemplateDTOS = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("price");
        Assert.isNotNull(bizTemplateDTOS, I18nUtil.translate("i18n_alert_VWERumdWFESIr_25699f47", "请先配置价格主数据业务模板"));
        // The first default price template is used for every line unless the line refers to an
        // existing record, in which case that record's template wins.
        TemplateHeadDTO templateHeadDTO = bizTemplateDTOS.get(0);

        // Only lines that reference an existing price record contribute ids; duplicates are
        // removed so each old record is loaded once.
        List<String> oldRecordIds = purchaseInformationRecordsRequestItemList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getInfoRecordId())).map(PurchaseInformationRecordsRequestItem::getInfoRecordId).distinct().collect(Collectors.toList());

        Map<String, PurchaseInformationRecords> recordsMap = loadOldPriceRecords(oldRecordIds);
        PurchaseInformationRecordsService service = SpringContextUtils.getBean(PurchaseInformationRecordsService.class);
        List<PurchaseInformationRecords> list = new ArrayList<>(purchaseInformationRecordsRequestItemList.size());
        for (int index = 0; index < purchaseInformationRecordsRequestItemList.size(); index++) {
            PurchaseInformationRecordsRequestItem item = purchaseInformationRecordsRequestItemList.get(index);
            // 构建价格数据
            PurchaseInformationRecords record = Convert.convert(PurchaseInformationRecords.class, item);

            record.setSourceType(PriceSourceTypeEnum.PRICE_REQUEST.getValue());
            record.setRequestPriceId(item.getId());
            record.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            //去掉ID，清除创建及修改人
            record.setId(null);
            record.setCreateTime(null);
            record.setCreateBy(null);
            record.setUpdateBy(null);
            record.setUpdateTime(null);
            record.setToCompany(item.getToCompany());

            // When the template has no account of its own, the current tenant is used instead.
            record.setTemplateAccount(CharSequenceUtil.emptyToDefault(templateHeadDTO.getElsAccount(), TenantContext.getTenant()));
            record.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            record.setTemplateName(templateHeadDTO.getTemplateName());
            record.setTemplateVersion(templateHeadDTO.getTemplateVersion());

            record.setSourceItemNumber(item.getItemNumber());
            record.setSourceNumber(purchaseInformationRecordsRequestHead.getRequestNumber());
            record.setSourceType(PriceSourceTypeEnum.PRICE_REQUEST.getValue());

            record.setMaterialId(item.getMaterialId());
            record.setSourceItemId(item.getId());
            record.setSourceId(purchaseInformationRecordsRequestHead.getId());
            // An empty record type falls back to the standard type; a type already copied from the
            // line is kept.
            record.setRecordType(CharSequenceUtil.emptyToDefault(record.getRecordType(), PriceRecordTypeEnum.STANDARD.getValue()));

            //维护价格业务模板信息
            if (CharSequenceUtil.isNotEmpty(item.getInfoRecordId())) {
                PurchaseInformationRecords oldRecord = recordsMap.get(item.getInfoRecordId());
                if (null != oldRecord) {
                    //复用原来生成主数据的业务模板信息
                    record.setTemplateAccount(oldRecord.getTemplateAccount());
                    record.setTemplateNumber(oldRecord.getTemplateNumber());
                    record.setTemplateName(oldRecord.getTemplateName());
                    record.setTemplateVersion(oldRecord.getTemplateVersion());
                    // For a change line the referenced record must be in effective status;
                    // otherwise the assertion fails with the line number in its message.
                    if (PriceRequestOptTypeEnum.CHANGE.getValue().equals(item.getRequestOptType())) {
                        //更改操作，需要检查原价格主数据是否有效
                        org.springframework.util.Assert.isTrue(PriceStatusEnum.EFFECTIVE.getValue().equals(oldRecord.getRecordStatus()),
                                I18nUtil.translate("i18n_field_Ey_209d06f", "行号:") + item.getItemNumber() + I18nUtil.translate("i18n_field_SXumdWF_8f0fc6e2", ",无效价格主数据。"));
                    }

                }
            }
            // The business account comes from the head, or from the current tenant when the head's
            // is empty, and is the same for every record built here.
            record.setBusAccount(CharSequenceUtil.emptyToDefault(purchaseInformationRecordsRequestHead.getBusAccount(),TenantContext.getTenant()));
            // A change line copies the requested dates and prices over the ones taken from the
            // line; the requested ladder price is used only when it is non-empty, else the line's
            // own ladder price stays.
            if (PriceRequestOptTypeEnum.CHANGE.getValue().equals(item.getRequestOptType())) {
                //更改操作：沿用原价格的工厂以及采购信息，只变更有效日期、价格及阶梯价
                record.setEffectiveDate(item.getRequestEffectiveDate());
                record.setExpiryDate(item.getRequestExpiryDate());
                record.setNetPrice(item.getRequestNetPrice());
                record.setPrice(item.getRequestPrice());
                record.setLadderPriceJson(CharSequenceUtil.emptyToDefault(item.getRequestLadderPriceJson(), item.getLadderPriceJson()));
            } else if (PriceRequestOptTypeEnum.EXTENSION.getValue().equals(item.getRequestOptType())) {
                //扩展操作，使用申请的采购组织和工厂
                record.setPurchaseOrg(item.getRequestPurchaseOrg());
                record.setFactory(CharSequenceUtil.emptyToDefault(item.getRequestPurchaseFactory(), item.getFactory()));
            }

            // Only a negative price is rejected; zero and null pass. Row labels are 1-based, so
            // the first line (index 0) is reported as row [1].
            if (null != record.getPrice() && record.getPrice().compareTo(BigDecimal.ZERO) < 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_xfuxOXU0_feacb714", "含税价不能小于0！"));
            }
            // before is strict, so an expiry on the same instant as the effective date is
            // accepted; the check runs only when both dates are present.
            if (null != record.getExpiryDate() && null != record.getEffectiveDate() && record.getExpiryDate().before(record.getEffectiveDate())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107", "价格记录有效截止日期不能早于价格记录有效起始日期"));
            }
            // The price type must contain non-whitespace text on every line, whatever its record
            // type.
            org.springframework.util.Assert.isTrue(StrUtil.isNotBlank(record.getPriceType()), I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_umAclS_b641dd5b", "价格类型必填"));
            // Record type "1" requires a material number and "2" a material group; any other type
            // needs neither.
            if ("1".equals(record.getRecordType()) && CharSequenceUtil.isEmpty(record.getMaterialNumber())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_umAcLSLKWSLAylS_a87995e2", "价格类型为物料时，物料编号必填"));
            } else if ("2".equals(record.getRecordType()) && CharSequenceUtil.isEmpty(record.getMaterialGroup())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_umAcLSLVKWSLVlS_dce240f5", "价格类型为物料组时，物料组必填"));
            }

            // At least one of factory and purchase organisation must be filled; a line with both
            // empty is rejected.
            if (CharSequenceUtil.isEmpty(record.getFactory()) && CharSequenceUtil.isEmpty(record.getPurchaseOrg())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVc_483a8da2", "采购申请行[" + (index + 1) + "]") + I18nUtil.translate("i18n_alert_RHnnRVRlTSMIm_f3c63546", "工厂和采购组织必须填写一个"));
            }
            // Price calculation runs first, and the status is set to normal before checkStatus
            // sees the record, so checkStatus starts from normal for every line.
            service.calculatePrice(record);
            record.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
            service.checkStatus(record);
            list.add(record);
        }
        // Shared with cutOffPriceDate across all records; whatever it ends up holding is persisted
        // after the loop.
        List<PurchaseInformationRecords> updates = new ArrayList<>();
        for (PurchaseInformationRecords re : list) {
            try {
                // In write mode each record that passes gets a fresh id and the insert flag, and
                // joins the list to be saved.
                service.cutOffPriceDate(re, updates, onCheck);
                if (!onCheck) {
                    re.setId(IdWorker.getIdStr());
                    re.setInsertData(true);
                    updates.add(re);
                }
            } catch (Exception e) {
                // A failure is tolerated only when writing, the head allows partial generation
                // ("1"), and the exception's cause (not the exception itself) is an
                // ELSBootException.
                if (!onCheck) {
                    if ("1".equals(purchaseInformationRecordsRequestHead.getPartGeneratedPrice())) {
                        if (e.getCause() instanceof ELSBootException) {
                            log.warn(e.getMessage());
                            // The id is cleared so createPriceByHead counts this record as not
                            // created, and the message is kept so it can be copied onto the line.
                            re.setId(null);
                            re.setRequestPriceErrorMsg(e.getMessage());
                        } else {
                            throw e;
                        }
                    } else {
                        throw e;
                    }
                } else {
                    throw e;
                }
            }
        }

        // The split follows the insert flag: flagged records (the new ones) go to saveBatch,
        // unflagged ones to updateBatchById.
        List<PurchaseInformationRecords> updateList = updates.stream().filter(PurchaseInformationRecords::isInsertData).collect(Collectors.toList());
        List<PurchaseInformationRecords> insertList = updates.stream().filter(x -> !x.isInsertData()).collect(Collectors.toList());

        if (CollectionUtil.isNotEmpty(updateList)) {
            service.saveBatch(updateList);
        }

        if (CollectionUtil.isNotEmpty(insertList)) {
            service.updateBatchById(insertList);
        }
        // Every built record is returned, including failed ones with a null id, so callers can
        // match each record to its line through requestPriceId.
        return list;
    }

    @Override
    public void cancel(String headId) {
        // A missing head ends the cancel with "data does not exist" before any status is checked.
        PurchaseInformationRecordsRequestHead head = baseMapper.selectById(headId);
        if (null == head) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        }
        // Heads awaiting confirmation, already past price creation, or already cancelled cannot be
        // cancelled; every other status can.
        if (PriceRequestStatusEnum.TO_BE_CONFIRMED.getValue().equals(head.getStatus())
                || PriceRequestStatusEnum.CREATE_PRICE_OVER.getValue().equals(head.getStatus())
                || PriceRequestStatusEnum.CANNEL.getValue().equals(head.getStatus())
        ) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFzExqku_68bcdfa3", "当前单据状态不可作废"));
        }
        head.setStatus(PriceRequestStatusEnum.CANNEL.getValue());
        purchaseInformationRecordsRequestHeadMapper.updateById(head);

        // The sale head is addressed by the purchase head's relationId and only its status is set,
        // so an update that skips null fields changes only the status.
        SaleInformationRecordsRequestHead requestHead = new SaleInformationRecordsRequestHead();
        requestHead.setId(head.getRelationId());
        requestHead.setStatus(PriceRequestStatusEnum.CANNEL.getValue());
        saleInformationRecordsRequestHeadMapper.updateById(requestHead);
    }


    @Override
    public JSONObject getInformationRecordsRequestDataById(String id) {
        PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = this.getById(id);
        Result.ok(purchaseInformationRecordsRequestHead);
        // The head is turned into JSON with its dictionary-coded fields translated, using default
        // translation options.
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseInformationRecordsRequestHead, new DictTranslateAspectParam());
        return jsonObject;
    }

    @Override
    public PurchaseInformationRecordsRequestHeadVO queryById(String id) {
        // The head is looked up by id and the current tenant's account, so another tenant's head
        // is not returned.
        PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = purchaseInformationRecordsRequestHeadMapper.selectOne(new QueryWrapper<PurchaseInformationRecordsRequestHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseInformationRecordsRequestHeadVO purchaseInformationRecordsRequestHeadVO = new PurchaseInformationRecordsRequestHeadVO();
        BeanUtils.copyProperties(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestHeadVO);

        // Lines and attachments are loaded by the head id alone and attached to the view object
        // alongside the copied head fields.
        List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList = purchaseInformationRecordsRequestItemMapper.selectByMainId(id);
        purchaseInformationRecordsRequestHeadVO.setInformationRecordsRequestItemList(purchaseInformationRecordsRequestItemList);
        // 附件
        List<PurchaseAttachmentDTO> attachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        purchaseInformationRecordsRequestHeadVO.setAttachmentList(attachmentDTOList);

        return purchaseInformationRecordsRequestHeadVO;
    }

    /**
     * 插入明细数据
     *
     * @param purchaseInformationRecordsRequestHead       头对象
     * @param purchaseInformationRecordsRequestItemList   行对象
     * @param purchaseAttachmentList 附件
     */
    private void insertData(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead,
                            List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList,
                            List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Lines are numbered 1, 2, 3 … in list order, whatever numbers they arrived with, and each
        // is marked as not yet turned into a price.
        if (!CollectionUtils.isEmpty(purchaseInformationRecordsRequestItemList)) {
            Integer index = 1;
            for (PurchaseInformationRecordsRequestItem entity : purchaseInformationRecordsRequestItemList) {
                //预处理行数据
                entity.setHeadId(purchaseInformationRecordsRequestHead.getId());
                entity.setChangeToPrice("0");
                entity.setItemNumber(index.toString());
                index++;
                // System fields for each line are taken from the head, so lines share the head's
                // account context.
                SysUtil.setSysParam(entity, purchaseInformationRecordsRequestHead);
            }
            if (!purchaseInformationRecordsRequestItemList.isEmpty()) {
                SpringContextUtils.getBean(PurchaseInformationRecordsRequestItemService.class).saveBatch(purchaseInformationRecordsRequestItemList);
            }
        }
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            //附件挂在头表上，沿用头表的账号及创建、修改信息
            for (PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentList) {
                // Clearing the id makes each attachment a new row on insert; all other identity
                // and audit fields are taken from the head.
                purchaseAttachmentDTO.setId(null);
                purchaseAttachmentDTO.setHeadId(purchaseInformationRecordsRequestHead.getId());
                purchaseAttachmentDTO.setElsAccount(purchaseInformationRecordsRequestHead.getElsAccount());
                purchaseAttachmentDTO.setCreateBy(purchaseInformationRecordsRequestHead.getCreateBy());
                purchaseAttachmentDTO.setCreateTime(purchaseInformationRecordsRequestHead.getCreateTime());
                purchaseAttachmentDTO.setUpdateBy(purchaseInformationRecordsRequestHead.getUpdateBy());
                purchaseAttachmentDTO.setUpdateTime(purchaseInformationRecordsRequestHead.getUpdateTime());
                purchaseAttachmentDTO.setDeleted(CommonConstant.DEL_FLAG_0);
            }
        }
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Lines are removed before the head and attachments after it, all keyed by the head id.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchaseInformationRecordsRequestItemMapper.deleteByMainId(id);
        purchaseInformationRecordsRequestHeadMapper.deleteById(id);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id removes that head's lines and then the head itself.
        for (Serializable id : idList) {
            purchaseInformationRecordsRequestItemMapper.deleteByMainId(id.toString());
            purchaseInformationRecordsRequestHeadMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void publish(PurchaseInformationRecordsRequestHead purchaseRequestHead, List<PurchaseInformationRecordsRequestItem> itemList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        // Without sale confirmation the lines are only validated: the head alone is updated to
        // waiting-for-price and published, and no sale copy is made.
        if (!"1".equals(purchaseRequestHead.getNeedSaleConfirm())) {
            //无需销售确认，提交的时候直接进行数据检查
            checkPrice(purchaseRequestHead, itemList, true);
            purchaseRequestHead.setStatus(PriceRequestStatusEnum.WAIT_TO_CREATE_PRICE.getValue());
            purchaseRequestHead.setPublishStatus(PriceRequestSendStatusEnum.HAD_PUBLISH.getValue());
            baseMapper.updateById(purchaseRequestHead);
            return;
        }
        // 校验行数据的对方ELS账号是否和头表一致
        if (CollectionUtil.isEmpty(itemList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umUVtRRcWF_a82b50e7", "价格申请单缺少行数据"));
        }
        // Every line must name the same counterparty account as the head; the first mismatch is
        // reported with its 1-based line number.
        for (int i = 0; i < itemList.size(); i++) {
            if (!CharSequenceUtil.equals(purchaseRequestHead.getToElsAccount(), itemList.get(i).getToElsAccount())) {
                throw new ELSBootException(I18nUtil.translate("i18n_field_umUVc_89ed4963", "价格申请行") + (i + 1) + I18nUtil.translate("i18n_alert_ICWWWeynumUVesnxIR_24a0bf2e", "对方ELS账号和价格申请头中的不一致"));
            }
        }
        // Validation runs in check-only mode, so no price records are written at publish time.
        checkPrice(purchaseRequestHead, itemList, true);
        if ("1".equals(purchaseRequestHead.getNeedSaleConfirm())) {
            purchaseRequestHead.setStatus(PriceRequestStatusEnum.TO_BE_CONFIRMED.getValue());
        } else {
            purchaseRequestHead.setStatus(PriceRequestStatusEnum.WAIT_TO_CREATE_PRICE.getValue());
        }
        purchaseRequestHead.setPublishStatus(PriceRequestSendStatusEnum.HAD_PUBLISH.getValue());
        // 构造销售方头信息
        SaleInformationRecordsRequestHead saleRequestHead = Convert.convert(SaleInformationRecordsRequestHead.class, purchaseRequestHead);

        saleRequestHead.setElsAccount(purchaseRequestHead.getToElsAccount());
        saleRequestHead.setToElsAccount(saleRequestHead.getElsAccount());
        // As in updateMain, the purchase lines and attachments are fully replaced from the
        // submitted lists before the sale side is built.
        purchaseInformationRecordsRequestItemMapper.deleteByMainId(purchaseRequestHead.getId());

        //清除原有附件，重新生成
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseRequestHead.getId());

        // 保存行数据
        insertData(purchaseRequestHead, itemList, purchaseAttachmentDTOList);

        // An existing sale head is found through its relation to this purchase head, which decides
        // below whether the sale head is inserted or updated.
        SaleInformationRecordsRequestHead dbSaleRequestHead = saleInformationRecordsRequestHeadMapper.selectWithoutElsAccountToRelationId(purchaseRequestHead.getId());
        // 处理头，行关系
        if (dbSaleRequestHead == null) {
            // For a first publish, the sale head gets a new id and the two heads point at each
            // other through relationId.
            saleRequestHead.setId(IdWorker.getIdStr());
            saleRequestHead.setRelationId(purchaseRequestHead.getId());
            purchaseRequestHead.setRelationId(saleRequestHead.getId());
        } else {
            saleRequestHead.setRelationId(purchaseRequestHead.getId());
            // 处理已有的关系
            saleRequestHead.setId(dbSaleRequestHead.getId());
            // Reusing the stored id and dataVersion makes the update address the existing sale
            // row; a zero result below means that row no longer matches.
            saleRequestHead.setDataVersion(dbSaleRequestHead.getDataVersion());
            purchaseRequestHead.setRelationId(dbSaleRequestHead.getId());
        }
        // Any earlier confirmation remark is cleared so the counterparty confirms the republished
        // document afresh.
        purchaseRequestHead.setConfirmRemark("");
        int count = baseMapper.updateById(purchaseRequestHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        if (null == dbSaleRequestHead) {
            saleInformationRecordsRequestHeadMapper.insert(saleRequestHead);
        } else {
            count = saleInformationRecordsRequestHeadMapper.updateById(saleRequestHead);
            if (count == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            }
        }

        // 保存前先删除所有行数据
        saleInformationRecordsRequestItemMapper.deleteByMainId(saleRequestHead.getId());
        if (CollectionUtil.isNotEmpty(itemList)) {
            // 构造销售行信息
            List<SaleInformationRecordsRequestItem> saleItemList = new ArrayList<>();
            for (PurchaseInformationRecordsRequestItem purchaseRequestItem : itemList) {
                SaleInformationRecordsRequestItem saleRequestItem = Convert.convert(SaleInformationRecordsRequestItem.class, purchaseRequestItem);
                // Each sale line gets a new id and points back to its purchase line; the purchase
                // line is then updated to point at the sale line, giving a two-way link.
                saleRequestItem.setId(IdWorker.getIdStr());
                saleRequestItem.setRelationId(purchaseRequestItem.getId());
                saleRequestItem.setElsAccount(purchaseRequestHead.getToElsAccount());
                saleRequestItem.setHeadId(saleRequestHead.getId());
                purchaseRequestItem.setRelationId(saleRequestItem.getId());
                saleItemList.add(saleRequestItem);
            }
            if(CollectionUtil.isNotEmpty(saleItemList)){
                SpringContextUtils.getBean(SaleInformationRecordsRequestItemService.class).saveBatch(saleItemList);
            }
            if(CollectionUtil.isNotEmpty(itemList)){
                SpringContextUtils.getBean(PurchaseInformationRecordsRequestItemService.class).updateBatchById(itemList);
            }
        }
        // 清除已有的附件，重新保存到双方
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleRequestHead.getId());

        if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
            List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
            for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachmentDTOList) {
                // The new relationId becomes the sale attachment's id, so the purchase and sale
                // attachments reference each other's ids.
                purchaseAttachment.setRelationId(IdWorker.getIdStr());
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                saleAttachment.setId(purchaseAttachment.getRelationId());
                saleAttachment.setRelationId(purchaseAttachment.getId());
                saleAttachment.setElsAccount(purchaseRequestHead.getToElsAccount());
                // Both copies are marked with send status "1" before the purchase attachments are
                // updated by id and the sale copies inserted.
                saleAttachment.setSendStatus("1");
                saleAttachment.setHeadId(saleRequestHead.getId());
                purchaseAttachment.setSendStatus("1");
                saleAttachmentArrayList.add(saleAttachment);
            }
            if(CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)){
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).updateAttachmentBatchById(purchaseAttachmentDTOList);
            }
            if(CollectionUtil.isNotEmpty(saleAttachmentArrayList)){
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentArrayList);
            }
        }
        // A publish message for this head is sent to the counterparty account under the head's
        // business account.
        super.sendMessage(purchaseRequestHead.getBusAccount(), "informationRecordsRequest", "publish", purchaseRequestHead.getId(), "purchaseInformationRecordsRequestBusDataServiceImpl", Lists.newArrayList(purchaseRequestHead.getToElsAccount()));
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void createPriceByHead(String headId) {
        PurchaseInformationRecordsRequestHead head = baseMapper.selectById(headId);
        // Only a head waiting for price creation can proceed; any other status is reported as
        // already generated.
        if(!PriceRequestStatusEnum.WAIT_TO_CREATE_PRICE.getValue().equals(head.getStatus())){
            throw new RuntimeException(I18nUtil.translate("i18n__APtFIObLumdWF_78317d13", "当前单据已经生成价格主数据"));
        }
        List<PurchaseInformationRecordsRequestItem> requestItems = purchaseInformationRecordsRequestItemMapper.selectByMainId(headId);
        // A head with no stored lines returns without changing its status.
        if(CollectionUtil.isEmpty(requestItems)){
            return;
        }

        // Write mode persists the new records here, still without a number; the number is added
        // further down and written by a second update.
        List<PurchaseInformationRecords> recordsList = checkPrice(head, requestItems, false);
        // Records with an id are the ones created; failed lines in partial mode have a null id.
        // Example: 5 lines with 2 failures gives createSize 3.
        long createSize = recordsList.stream().filter(s -> CharSequenceUtil.isNotEmpty(s.getId())).count();

        // All numbers are fetched in one call, using the first record as context; the list is
        // non-empty because checkPrice returns one record per stored line.
        List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("srmPriceNumber", recordsList.get(0), (int) createSize);
        int codeIndex = 0;
        // 按行ID查找销售方关联行
        Map<String, PurchaseInformationRecordsRequestItem> requestItemMap = requestItems.stream().collect(Collectors.toMap(PurchaseInformationRecordsRequestItem::getId, Function.identity(), (first, second) -> first));
        List<PurchaseInformationRecordsRequestItem> newItem = new ArrayList<>(requestItems.size());
        for (PurchaseInformationRecords e : recordsList) {
            if(null == e.getRequestPriceId()){
                continue;
            }
            PurchaseInformationRecordsRequestItem item = new PurchaseInformationRecordsRequestItem();
            item.setId(e.getRequestPriceId());
            PurchaseInformationRecordsRequestItem requestItem = requestItemMap.get(e.getRequestPriceId());
            if(null != requestItem){
                item.setRelationId(requestItem.getRelationId());
            }
            // A failed record leaves its line marked as not converted and copies the error message
            // onto it.
            if(null == e.getId()){
                item.setChangeToPrice("0");
                item.setPriceCreateErrorMsg(e.getRequestPriceErrorMsg());
                newItem.add(item);
                continue;
            }

            // Numbers are used in record order, one per created record, so codeIndex ends equal to
            // createSize.
            String requestNumber = nextCodes.get(codeIndex++);
            e.setInfoRecordNumber(requestNumber);
            item.setRequestInfoRecordNumber(requestNumber);
            item.setChangeToPrice("1");
            newItem.add(item);
        }
        // Example: of 5 records, 0 created gives NO, 3 created gives PART, 5 created gives ALL.
        if(createSize == 0L){
            head.setCreatePriceType(PriceRequestCreatePriceTypeEnum.NO.getValue());
        }else if(recordsList.size() > createSize){
            head.setCreatePriceType(PriceRequestCreatePriceTypeEnum.PART.getValue());
        }else{
            head.setCreatePriceType(PriceRequestCreatePriceTypeEnum.ALL.getValue());
        }
        head.setStatus(PriceRequestStatusEnum.CREATE_PRICE_OVER.getValue());
        baseMapper.updateById(head);

        //回写价格
        List<PurchaseInformationRecords> records = recordsList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getId())).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(records)){
            SpringContextUtils.getBean(PurchaseInformationRecordsService.class).updateBatchById(records);
        }

        //回写销售方
        SaleInformationRecordsRequestHead saleHead = new SaleInformationRecordsRequestHead();
        // The sale head mirrors the purchase head's final status and creation type through the
        // relation id set at publish.
        saleHead.setId(head.getRelationId());
        saleHead.setCreatePriceType(head.getCreatePriceType());
        saleHead.setStatus(head.getStatus());
        saleInformationRecordsRequestHeadMapper.updateById(saleHead);

        List<SaleInformationRecordsRequestItem> newSaleItemList = new ArrayList<>();
        for (PurchaseInformationRecordsRequestItem item : newItem) {
            SaleInformationRecordsRequestItem saleItem = new SaleInformationRecordsRequestItem();
            // Each sale line is addressed by the relation id taken from its purchase line, and
            // receives the same number, conversion flag and error message.
            saleItem.setId(item.getRelationId());
            saleItem.setRequestInfoRecordNumber(item.getRequestInfoRecordNumber());
            saleItem.setChangeToPrice(item.getChangeToPrice());
            saleItem.setPriceCreateErrorMsg(item.getPriceCreateErrorMsg());
            newSaleItemList.add(saleItem);
        }

        if(CollectionUtil.isNotEmpty(newItem)){
            SpringContextUtils.getBean(PurchaseInformationRecordsRequestItemService.class).updateBatchById(newItem);
        }

        if(CollectionUtil.isNotEmpty(newSaleItemList)){
            SpringContextUtils.getBean(SaleInformationRecordsRequestItemService.class).updateBatchById(newSaleItemList);
        }
    }

    @Override
    public void createPriceByItem(String itemId) {

    }
}
