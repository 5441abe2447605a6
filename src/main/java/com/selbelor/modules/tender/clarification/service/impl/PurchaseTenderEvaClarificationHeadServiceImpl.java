/*
 * Manages buyer-side evaluation clarification requests: a head row, the suppliers asked to answer
 * it, and attachments stored through a remote base service. A draft is created or edited only
 * while its status is NEW, and it can be deleted only in that state. Publishing moves the head to
 * sent, copies it to the supplier side, picks a message operation from the tender flags held in
 * TenderFlagInjectionContext, and notifies the suppliers. Once sent, the deadline can be changed,
 * which logs a record and notifies again. Supplier replies are written back as items. saveOrUpdate
 * chains a save or update with a publish in one call.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationItem;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationRecord;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.enumerate.PurchaseTenderEvaClarificationHeadStatusEnum;
import com.selbelor.modules.tender.clarification.enumerate.TenderMentoringStatusEnum;
import com.selbelor.modules.tender.clarification.mapper.PurchaseTenderEvaClarificationHeadMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationHeadService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationItemService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationRecordService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationSupplierService;
import com.selbelor.modules.tender.clarification.service.SaleTenderEvaClarificationHeadService;
import com.selbelor.modules.tender.clarification.vo.SaleTenderEvaClarificationItemVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Title: Service
 * @Description: 评判澄清头表
 *
 */
@Service
public class PurchaseTenderEvaClarificationHeadServiceImpl extends BaseServiceImpl<PurchaseTenderEvaClarificationHeadMapper, PurchaseTenderEvaClarificationHead> implements PurchaseTenderEvaClarificationHeadService {

    /**
     * Used only in publish, to log heads whose tender flags match none of the known operation
     * names.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderEvaClarificationHeadServiceImpl.class);

    /**
     * Stores the reply items that reply copies from the supplier-side VO.
     */
    @Autowired
    private PurchaseTenderEvaClarificationItemService purchaseTenderEvaClarificationItemService;
    @Autowired
    private PurchaseTenderEvaClarificationRecordService purchaseTenderEvaClarificationRecordService;
    @Autowired
    private PurchaseTenderEvaClarificationSupplierService purchaseTenderEvaClarificationSupplierService;
    /**
     * Loads the evaluation info that checkBaseAndSetParam copies project, subpackage and check
     * type from.
     */
    @Autowired
    private PurchaseTenderProjectEvaInfoService purchaseTenderProjectEvaInfoService;
    /**
     * Remote calls to the base service that deletes and batch-inserts purchase attachments keyed
     * by a head id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Supplier-side counterpart that publish and changeRecord keep in step with the buyer head.
     */
    @Resource
    private SaleTenderEvaClarificationHeadService saleTenderEvaClarificationHeadService;
    @Resource
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    /**
     * Same service type as purchaseTenderProjectEvaInfoService, also lazily resolved; publish and
     * changeRecord read the process flags from it.
     */
    @Resource
    @Lazy
    private PurchaseTenderProjectEvaInfoService evaInfoService;
    /**
     * Holds message payloads under a generated key that sendMessage receives.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Creates a draft. checkBaseAndSetParam must run first because it fills the project,
     * subpackage, owner and NEW status before the insert. The supplier rows and attachments then
     * take the generated head id. The method runs in a transaction with rollbackFor
     * RuntimeException, so an IllegalArgumentException thrown by a failed Spring Assert undoes the
     * whole save.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList,
                         List<PurchaseAttachmentDTO> attachmentList) {
        // 校验参数
        checkBaseAndSetParam(purchaseTenderEvaClarificationHead);
        //保存主表
        this.baseMapper.insert(purchaseTenderEvaClarificationHead);
        // Runs after the insert, so any values it sets live only on the in-memory object that
        // insertData and the attachment step use next.
        super.setHeadDefaultValue(purchaseTenderEvaClarificationHead);
        //保存子表
        insertData(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationSupplierList);
        //先删除原附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseTenderEvaClarificationHead.getId());
        //保存附件
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Each attachment only receives the head id, so the parallel order does not matter.
            // Afterwards the DTOs point at the head just inserted.
            attachmentList.parallelStream().forEach(v -> {
                v.setHeadId(purchaseTenderEvaClarificationHead.getId());
            });
            // Reached only when attachments were supplied. With a null or empty list the head is
            // left with no attachments, because the delete above has already run.
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
        }
    }

    /**
     * Replaces a draft. The stored row must exist, still be NEW and belong to the caller's
     * sub-account. The supplier rows and attachments are then rebuilt from the request through
     * delete and insert, not merged.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead,
                           List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList,
                           List<PurchaseAttachmentDTO> attachmentList) {
        // Read from the database, not taken from the request, so the status, owner and version
        // checks use stored values.
        PurchaseTenderEvaClarificationHead evaClarificationHead = this.baseMapper.selectById(purchaseTenderEvaClarificationHead.getId());
        Assert.notNull(evaClarificationHead, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        // Only NEW drafts can be edited; a head that has already been sent must go through
        // changeRecord.
        Assert.isTrue(PurchaseTenderEvaClarificationHeadStatusEnum.NEW.getValue().equals(evaClarificationHead.getStatus()), I18nUtil.translate("i18n_field_APzExqcrW_3ebe12cf", "当前状态不可修改！"));
        LoginUser loginUser = SysUtil.getLoginUser();
        // Only the sub-account that created the draft may edit it.
        Assert.isTrue(loginUser.getSubAccount().equals(evaClarificationHead.getSubAccount()), I18nUtil.translate("i18n_field_SbWcrW_cc66a8e9", "无权限修改！"));
        // 校验参数
        checkBaseAndSetParam(purchaseTenderEvaClarificationHead);
        // Takes the version from the row just read, so the update fails only if another write
        // changed the row between this select and the update.
        purchaseTenderEvaClarificationHead.setDataVersion(evaClarificationHead.getDataVersion());
        //更新主表
        int count = this.baseMapper.updateById(purchaseTenderEvaClarificationHead);
        // A count of zero means no row was updated. The assert throws, and the transaction rolls
        // back before any child rows are touched.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //1.先删除子表数据
        purchaseTenderEvaClarificationSupplierService.deleteByMainId(purchaseTenderEvaClarificationHead.getId());
        //2.子表数据重新插入
        insertData(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationSupplierList);
        //先删除原附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseTenderEvaClarificationHead.getId());
        //保存附件
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // The new attachment list replaces the old one. An empty list leaves the head with
            // none.
            attachmentList.parallelStream().forEach(v -> {
                v.setHeadId(purchaseTenderEvaClarificationHead.getId());
            });
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
        }
    }

    /**
     * 采购方发布按钮
     *
     * @param purchaseTenderEvaClarificationHead
     * @param attachmentList
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseAttachmentDTO> attachmentList) {
        // The stored head, not the argument, is validated and set to sent. The argument is still
        // what gets passed on to the supplier side and what supplies the eva info id.
        PurchaseTenderEvaClarificationHead evaClarificationHead = this.baseMapper.selectById(purchaseTenderEvaClarificationHead.getId());
        Assert.notNull(evaClarificationHead, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        // Publishing is allowed only from NEW, so a head cannot be sent twice.
        Assert.isTrue(PurchaseTenderEvaClarificationHeadStatusEnum.NEW.getValue().equals(evaClarificationHead.getStatus()), I18nUtil.translate("i18n_field_APzExqhxW_3ecbca68", "当前状态不可发布！"));
        // Suppliers come from the database, so checkParam and the message recipients match what
        // was saved, not the request.
        List<PurchaseTenderEvaClarificationSupplier> clarcificationSuppliers = purchaseTenderEvaClarificationSupplierService.selectByMainId(purchaseTenderEvaClarificationHead.getId());
        //校验入参
        this.checkParam(evaClarificationHead, clarcificationSuppliers);
        //修改主表状态
        {
            // 乐观锁更新，数据已被修改时不再继续
            evaClarificationHead.setStatus(PurchaseTenderEvaClarificationHeadStatusEnum.HAS_BEEN_SENT.getValue());
            // Changes the status from NEW to sent. Zero updated rows stops the publish before any
            // supplier-side data or messages are created.
            int count = this.baseMapper.updateById(evaClarificationHead);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // 向 餐与评判澄清销售方表里写数据
        saleTenderEvaClarificationHeadService.add(purchaseTenderEvaClarificationHead, clarcificationSuppliers, attachmentList);
        //获取 打分表的数据
        PurchaseTenderProjectEvaInfo evaInfo = evaInfoService.getById(purchaseTenderEvaClarificationHead.getEvaInfoId());
        //给上流程参数值如果为空就赋值
        if (StringUtils.isEmpty(TenderFlagInjectionContext.getTenderCheckType()) || StringUtils.isEmpty(TenderFlagInjectionContext.getTenderProcessType()) || StringUtils.isEmpty(TenderFlagInjectionContext.getTenderCurrentStep())) {
            // If any one of the three flags is empty, all three are overwritten from the
            // evaluation info. This keeps them a consistent set from one source rather than a mix
            // of caller and stored values.
            TenderFlagInjectionContext.setTenderCheckType(evaInfo.getCheckType());
            TenderFlagInjectionContext.setTenderProcessType(evaInfo.getProcessType());
            TenderFlagInjectionContext.setTenderCurrentStep(evaInfo.getCurrentStep());
        }
        // The first matching test wins: pre-trial check type, then one-step process, then current
        // step. Example: check type not pre-trial, process type not one-step, step FIRST_STEP
        // gives firstTenderEvaPublishClarify.
        String operation = null;
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
            operation = "preTenderEvaPublishClarify";
        } else if (SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(TenderFlagInjectionContext.getTenderProcessType())) {
            operation = "tenderEvaPublishClarify";
        } else if (SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())) {
            operation = "firstTenderEvaPublishClarify";
        } else if (SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())) {
            operation = "secondTenderEvaPublishClarify";
        }
        // No rule matched, so nothing is sent. The status change and the supplier-side copy made
        // above still stand.
        if (StringUtils.isEmpty(operation)) {
            log.error("未知操作状态，头表信息：{},CheckType:{},ProcessType:{},CurrentStep:{}", JSON.toJSONString(evaClarificationHead), TenderFlagInjectionContext.getTenderCheckType(),
                    TenderFlagInjectionContext.getTenderProcessType(), TenderFlagInjectionContext.getTenderCurrentStep());
            // This early return also skips the archive step below, so attachments are archived
            // only when a message operation was found.
            return;
        }
        //推送消息
        sendMsg(evaClarificationHead, clarcificationSuppliers, operation);
        //保存归档
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Archives the published attachments against this head, its subpackage and project,
            // under the clarification prefix.
            ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(attachmentList, evaClarificationHead.getId(), evaClarificationHead.getSubpackageId(), evaClarificationHead.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.CLARIFY_PREFIX.getValue());
        }
    }

    /**
     * Notifies every selected supplier account. The payload is the subpackage row as a map, plus
     * the clarification title and link parameters. It is stored in Redis under a fresh id, and
     * only that id goes to sendMessage.
     */
    private void sendMsg(PurchaseTenderEvaClarificationHead evaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> clarcificationSuppliers, String operation) {
        StringBuilder urlParams = new StringBuilder();
        // Example: project P1, subpackage S1, head H1 give
        // tenderProjectId=P1&subpackageId=S1&businessId=H1.
        urlParams.append("tenderProjectId=").append(evaClarificationHead.getTenderProjectId()).append("&subpackageId=").append(evaClarificationHead.getSubpackageId()).append("&businessId=").append(evaClarificationHead.getId());
        // With no suppliers nothing is stored or sent. The query string built above is simply
        // discarded.
        if (!clarcificationSuppliers.isEmpty()) {
            //推送消息
            List<String> toElsAccountList = clarcificationSuppliers.stream().map(PurchaseTenderEvaClarificationSupplier::getSupplierAccount).collect(Collectors.toList());
            //组装消息体
            PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(evaClarificationHead.getSubpackageId());
            // Every field of the subpackage becomes a message parameter; title is then added or
            // overwritten.
            Map<String, Object> params = FastJsonUtils.toMap(subpackageInfo);
            params.put("title", evaClarificationHead.getClarificationTitle());
            // A new id for each call, so repeated publishes or changes never reuse a cached
            // payload.
            String idStr = IdWorker.getIdStr();
            // Serialising and reparsing turns the map into a fastjson JSONObject holding only
            // JSON-compatible values.
            JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
            // The StringBuilder itself is put into the object, not its string.
            jsonObject.put("urlParams", urlParams);//铺入参数
            // The key is sys:message: plus the id passed to sendMessage below. The expiry value 2
            // * 24 * 60 * 60 equals 172800, two days counted in seconds.
            redisUtil.set("sys:message:" + idStr, jsonObject, 2 * 24 * 60 * 60);
            // The tenant comes from TenantContext, so the message goes to the tenant of the
            // current request.
            super.sendMessage(TenantContext.getTenant(), "tender", operation, idStr, "tenderBusDataServiceImpl", toElsAccountList);
        }
    }

    /**
     * Publish-time checks: title and content must have text, the end time must be set, and there
     * must be at least one supplier, each with an account and a name. The first failure throws and
     * stops the publish.
     */
    private void checkParam(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSuppliers) {
        Assert.hasText(purchaseTenderEvaClarificationHead.getClarificationTitle(), I18nUtil.translate("i18n_field_LVBDxOLVW_ce2de7ff", "澄清标题不能为空！"));
        Assert.notNull(purchaseTenderEvaClarificationHead.getFileClarificationEndTime(), I18nUtil.translate("i18n_field_LVyRKIxOLVW_bfee719a", "澄清截止时间不能为空！"));
        Assert.hasText(purchaseTenderEvaClarificationHead.getContent(), I18nUtil.translate("i18n_field_LVCcxOLVW_493be16c", "澄清内容不能未空！"));
        // An empty or null supplier list fails here, so a clarification is never published to
        // nobody.
        Assert.notEmpty(purchaseTenderEvaClarificationSuppliers, I18nUtil.translate("i18n_field_ViFylRdX_4ef6ba65", "请选择接收供应商"));
        for (PurchaseTenderEvaClarificationSupplier purchaseTenderEvaClarificationSupplier : purchaseTenderEvaClarificationSuppliers) {
            Assert.hasText(purchaseTenderEvaClarificationSupplier.getSupplierAccount(), I18nUtil.translate("i18n_field_RdXeyxOLLVW_be50f375", "供应商账号不能为为空！"));
            Assert.hasText(purchaseTenderEvaClarificationSupplier.getSupplierName(), I18nUtil.translate("i18n_field_RdXRLxOLLVW_30d5f1e7", "供应商名称不能为为空！"));
        }
    }

    /**
     * Shared by save and update. It requires an existing evaluation info, copies its project,
     * subpackage and check type onto the head, resets the status to NEW, and stamps the current
     * user as owner, overriding any of these values sent by the client.
     */
    private void checkBaseAndSetParam(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead) {
        Assert.hasText(purchaseTenderEvaClarificationHead.getEvaInfoId(), I18nUtil.translate("i18n_field_UBVHWWxOLVW_e1ff4ac5", "评标信息Id不能为空！"));
        // A non-blank id that matches no row fails the notNull assert below.
        PurchaseTenderProjectEvaInfo evaInfo = purchaseTenderProjectEvaInfoService.getById(purchaseTenderEvaClarificationHead.getEvaInfoId());
        Assert.notNull(evaInfo, I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在！"));
        //赋值几个重要的运算参数
        purchaseTenderEvaClarificationHead.setTenderProjectId(evaInfo.getTenderProjectId());
        purchaseTenderEvaClarificationHead.setSubpackageId(evaInfo.getSubpackageId());
        // Only the check type is copied. publish later reads the process type and current step
        // from the evaluation info itself.
        purchaseTenderEvaClarificationHead.setCheckType(evaInfo.getCheckType());
        // Status is always forced to NEW here, whatever the request carried.
        purchaseTenderEvaClarificationHead.setStatus(PurchaseTenderEvaClarificationHeadStatusEnum.NEW.getValue());
        //赋值一些登录人信息
        LoginUser loginUser = SysUtil.getLoginUser();
        purchaseTenderEvaClarificationHead.setElsAccount(loginUser.getElsAccount());
        purchaseTenderEvaClarificationHead.setSubAccount(loginUser.getSubAccount());
        // The buyer enterprise account is the same value as elsAccount; the enterprise name comes
        // from the user's alias name.
        purchaseTenderEvaClarificationHead.setPurchaseEnterpriseAccount(loginUser.getElsAccount());
        purchaseTenderEvaClarificationHead.setPurchaseEnterpriseName(loginUser.getAliasName());
        purchaseTenderEvaClarificationHead.setRealName(loginUser.getRealname());
    }

    /**
     * Links each supplier row to the head, marks it NEW (not yet replied), copies system fields
     * from the head, and saves the rows in batches of 2000. A null or empty list inserts nothing.
     */
    private void insertData(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList) {
        if (!CollectionUtils.isEmpty(purchaseTenderEvaClarificationSupplierList)) {
            for (PurchaseTenderEvaClarificationSupplier entity : purchaseTenderEvaClarificationSupplierList) {
                //外键设置
                entity.setHeadId(purchaseTenderEvaClarificationHead.getId());
                // reply later moves this status to REPLIED.
                entity.setStatus(TenderMentoringStatusEnum.NEW.getValue());
                // Called per row after the head id is set, so each row carries the head's system
                // values.
                SysUtil.setSysParam(entity, purchaseTenderEvaClarificationHead);
            }
            // The batch size 2000 caps the rows per batch, so 4500 suppliers would be written as
            // 2000, 2000 and 500.
            purchaseTenderEvaClarificationSupplierService.saveBatch(purchaseTenderEvaClarificationSupplierList, 2000);
        }
    }

    /**
     * Deletes a draft and its supplier rows. Only NEW heads qualify, so a sent clarification
     * cannot be removed.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        //判断状态
        PurchaseTenderEvaClarificationHead evaClarificationHead = this.baseMapper.selectById(id);
        Assert.notNull(evaClarificationHead, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        // Children are deleted before the head, and both happen in one transaction.
        Assert.isTrue(PurchaseTenderEvaClarificationHeadStatusEnum.NEW.getValue().equals(evaClarificationHead.getStatus()), I18nUtil.translate("i18n_field_APzExiTQGW_8e1aa79e", "当前状态不允许删除！"));
        //先删除从表
        purchaseTenderEvaClarificationSupplierService.deleteByMainId(id);
        //再删除主表
        this.baseMapper.deleteById(id);
    }

    /**
     * Changes the deadline of a sent clarification. It saves a record with the reason, updates the
     * head's end time, mirrors the change to the supplier side and notifies the same suppliers.
     * Only the owning sub-account can do this.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void changeRecord(PurchaseTenderEvaClarificationRecord purchaseTenderEvaClarificationRecord) {
        // The head id, new end time and reason are checked before any database read.
        Assert.hasText(purchaseTenderEvaClarificationRecord.getHeadId(), I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        Assert.notNull(purchaseTenderEvaClarificationRecord.getFileClarificationEndTime(), I18nUtil.translate("i18n_field_LVyRKIxOLVW_bfee719a", "澄清截止时间不能为空！"));
        Assert.hasText(purchaseTenderEvaClarificationRecord.getRemark(), I18nUtil.translate("i18n_field_AHjWxOLVW_4b2aecd4", "变更原因不能为空！"));
        PurchaseTenderEvaClarificationHead evaClarificationHead = this.baseMapper.selectById(purchaseTenderEvaClarificationRecord.getHeadId());
        Assert.notNull(evaClarificationHead, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        // Only sent heads can be changed; a NEW draft is edited through updateMain instead.
        Assert.isTrue(PurchaseTenderEvaClarificationHeadStatusEnum.HAS_BEEN_SENT.getValue().equals(evaClarificationHead.getStatus()), I18nUtil.translate("i18n_field_APzExiTAHW_8e1c5ba6", "当前状态不允许变更！"));
        LoginUser loginUser = SysUtil.getLoginUser();
        Assert.isTrue(loginUser.getSubAccount().equals(evaClarificationHead.getSubAccount()), I18nUtil.translate("i18n_field_SbWcrW_cc66a8e9", "无权限修改！"));
        // The record takes its subpackage and project from the stored head, not from the request.
        purchaseTenderEvaClarificationRecord.setSubpackageId(evaClarificationHead.getSubpackageId());
        purchaseTenderEvaClarificationRecord.setTenderProjectId(evaClarificationHead.getTenderProjectId());
        //保存记录表
        purchaseTenderEvaClarificationRecordService.save(purchaseTenderEvaClarificationRecord);
        //变更数据
        evaClarificationHead.setFileClarificationEndTime(purchaseTenderEvaClarificationRecord.getFileClarificationEndTime());
        // The return count is not checked here, unlike updateMain and publish.
        this.baseMapper.updateById(evaClarificationHead);
        //销售方处理
        saleTenderEvaClarificationHeadService.changeRecord(evaClarificationHead);
        //获取澄清的供应商信息,为了推送消息提供数据
        List<PurchaseTenderEvaClarificationSupplier> clarcificationSuppliers = purchaseTenderEvaClarificationSupplierService.selectByMainId(evaClarificationHead.getId());
        //获取 打分表的数据
        PurchaseTenderProjectEvaInfo evaInfo = evaInfoService.getById(evaClarificationHead.getEvaInfoId());
        //给上流程参数值如果为空就赋值
        if (StringUtils.isEmpty(TenderFlagInjectionContext.getTenderCheckType()) || StringUtils.isEmpty(TenderFlagInjectionContext.getTenderProcessType()) || StringUtils.isEmpty(TenderFlagInjectionContext.getTenderCurrentStep())) {
            // Same fill rule as publish: one empty flag causes all three to be replaced from the
            // evaluation info.
            TenderFlagInjectionContext.setTenderCheckType(evaInfo.getCheckType());
            TenderFlagInjectionContext.setTenderProcessType(evaInfo.getProcessType());
            TenderFlagInjectionContext.setTenderCurrentStep(evaInfo.getCurrentStep());
        }
        // Same precedence as publish, with Change operation names. If nothing matches, operation
        // stays null and is still passed to sendMsg.
        String operation = null;
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
            operation = "preTenderEvaChangeClarify";
        } else if (SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(TenderFlagInjectionContext.getTenderProcessType())) {
            operation = "tenderEvaChangeClarify";
        } else if (SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())) {
            operation = "firstTenderEvaChangeClarify";
        } else if (SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())) {
            operation = "secondTenderEvaChangeClarify";
        }
        //推送消息
        sendMsg(evaClarificationHead, clarcificationSuppliers, operation);
    }

    /**
     * Records a supplier's answer. The supplier row found by the sale head's relationId becomes
     * REPLIED. The reply is copied into a new buyer item under the clarification id, and the
     * supplier's attachments are copied as purchase attachments under that item.
     */
    @Override
    public void reply(SaleTenderEvaClarificationHead saleTenderEvaClarificationHead, SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO) {
        //回复供应商状态修改
        PurchaseTenderEvaClarificationSupplier evaClarificationSupplier = purchaseTenderEvaClarificationSupplierService.getById(saleTenderEvaClarificationHead.getRelationId());
        // A relationId that matches no supplier row stops the reply before anything is written.
        Assert.notNull(evaClarificationSupplier, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        // Only the status changes, so a second reply marks the row REPLIED again and adds another
        // item.
        evaClarificationSupplier.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
        purchaseTenderEvaClarificationSupplierService.updateById(evaClarificationSupplier);
        //采购方明细表也保存一份回复
        PurchaseTenderEvaClarificationItem purchaseTenderEvaClarificationItem = SysUtil.copyProperties(saleTenderEvaClarificationItemVO, PurchaseTenderEvaClarificationItem.class);
        // The item is tied to the buyer head through the sale head's evaClarificationId, not
        // through the supplier row.
        purchaseTenderEvaClarificationItem.setHeadId(saleTenderEvaClarificationHead.getEvaClarificationId());
        // A new id is generated rather than copied, so the item never reuses the supplier-side id;
        // the attachments below use it.
        purchaseTenderEvaClarificationItem.setId(IdWorker.getIdStr());
        purchaseTenderEvaClarificationItemService.save(purchaseTenderEvaClarificationItem);
        //保存附件
        List<SaleAttachmentDTO> saleAttachmentList = saleTenderEvaClarificationItemVO.getAttachmentList();
        if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
            // Converts sale attachments to purchase attachments so they are stored on the buyer
            // side.
            List<PurchaseAttachmentDTO> attachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
            attachmentList.forEach(a -> {
                // Attachments hang off the new reply item, not off the clarification head.
                a.setHeadId(purchaseTenderEvaClarificationItem.getId());
            });
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
        }
    }

    /**
     * Save-and-publish in one call: a blank id means a new draft, otherwise the draft is updated,
     * and then it is published. A failure in either step rolls back both, given rollbackFor
     * RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdate(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead,
                             List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList,
                             List<PurchaseAttachmentDTO> attachmentList) {
        // Null, empty or whitespace ids all count as new, because StringUtils.isBlank is used.
        if (StringUtils.isBlank(purchaseTenderEvaClarificationHead.getId())) {
            saveMain(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationSupplierList, attachmentList);
        } else {
            updateMain(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationSupplierList, attachmentList);
        }
        // saveMain sets the generated id on the same object, so publish can find the row.
        // checkBaseAndSetParam has left its status NEW, which publish requires.
        publish(purchaseTenderEvaClarificationHead, attachmentList);
    }

}
