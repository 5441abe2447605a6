/*
 * Handles the purchaser side of bid-evaluation clarifications: a head row with its receiving
 * supplier rows and attachments, which can be created, edited or deleted only while its status is
 * NEW. Publishing moves the head to HAS_BEEN_SENT, hands it to the supplier-side service, messages
 * the suppliers and archives the attachments. After that, only the clarification deadline can
 * change, through change records that are passed to the supplier side and announced again.
 * Supplier answers come back through reply, which marks the supplier row replied and stores the
 * answer as an item with its attachments. Publish and change pick the message operation from the
 * flags in TenderFlagInjectionContext, filling all three from the evaluation info when any is
 * blank.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
@Slf4j
public class PurchaseTenderEvaClarificationHeadServiceImpl extends BaseServiceImpl<PurchaseTenderEvaClarificationHeadMapper, PurchaseTenderEvaClarificationHead> implements PurchaseTenderEvaClarificationHeadService {

    @Autowired
    private PurchaseTenderEvaClarificationItemService purchaseTenderEvaClarificationItemService;

    @Autowired
    private PurchaseTenderEvaClarificationRecordService purchaseTenderEvaClarificationRecordService;

    @Autowired
    private PurchaseTenderEvaClarificationSupplierService purchaseTenderEvaClarificationSupplierService;
    @Autowired
    private PurchaseTenderProjectEvaInfoService purchaseTenderProjectEvaInfoService;

    @Resource
    private SaleTenderEvaClarificationHeadService saleTenderEvaClarificationHeadService;

    /**
     * Injected through a lazy proxy that resolves the bean on first use; sendMsg uses it to load
     * the subpackage whose fields become the message payload.
     */
    @Resource
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    /**
     * Same service type as purchaseTenderProjectEvaInfoService but injected lazily; publish and
     * changeRecord read evaluation info through this field, while checkBaseAndSetParam uses the
     * other.
     */
    @Resource
    @Lazy
    private PurchaseTenderProjectEvaInfoService evaInfoService;

    /**
     * Holds message payloads under "sys:message:" keys so the id passed with each sent message
     * points at its stored data.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Derives project, subpackage, check type, NEW status and account fields, then writes the
     * head, its supplier rows and its attachments in that order.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList, List<PurchaseAttachmentDTO> attachmentList) {
        // 基础信息校验、设置数据
        checkBaseAndSetParam(purchaseTenderEvaClarificationHead);
        // The head must be inserted before its children, because the supplier rows and attachments
        // take their head id from getId() afterwards.
        baseMapper.insert(purchaseTenderEvaClarificationHead);
        // Runs before insertData, which copies system parameters from this head onto each supplier
        // row through SysUtil.setSysParam.
        super.setHeadDefaultValue(purchaseTenderEvaClarificationHead);
        insertData(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationSupplierList);
        // Deleting by head id first makes the given list replace whatever attachments are stored;
        // a null or empty list leaves the head with none.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseTenderEvaClarificationHead.getId());
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Each element only gets its own headId set, so the parallel stream writes no shared
            // state.
            attachmentList.parallelStream().forEach(attachment -> attachment.setHeadId(purchaseTenderEvaClarificationHead.getId()));
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
        }
    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList, List<PurchaseAttachmentDTO> attachmentList) {
        // Edits are checked against the stored row, not the request: the row must exist, still be
        // NEW, and belong to the current sub-account.
        PurchaseTenderEvaClarificationHead evaClarificationHead = baseMapper.selectById(purchaseTenderEvaClarificationHead.getId());
        Assert.notNull(evaClarificationHead, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        Assert.isTrue(PurchaseTenderEvaClarificationHeadStatusEnum.NEW.getValue().equals(evaClarificationHead.getStatus()), I18nUtil.translate("i18n_field_APzExqcrW_3ebe12cf", "当前状态不可修改！"));
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        Assert.isTrue(loginUser.getSubAccount().equals(evaClarificationHead.getSubAccount()), I18nUtil.translate("i18n_field_SbWcrW_cc66a8e9", "无权限修改！"));
        // Resets status to NEW and rewrites the account fields from the current user, which the
        // assertion above has already matched to the creator's sub-account.
        checkBaseAndSetParam(purchaseTenderEvaClarificationHead);
        // The request object takes the stored dataVersion before the update; a zero update count
        // is rejected as stale data, and the message asks the user to refresh.
        purchaseTenderEvaClarificationHead.setDataVersion(evaClarificationHead.getDataVersion());
        int count = baseMapper.updateById(purchaseTenderEvaClarificationHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Supplier rows are replaced wholesale: all old rows for the head are deleted, then the
        // given list is inserted as new rows with status NEW.
        purchaseTenderEvaClarificationSupplierService.deleteByMainId(purchaseTenderEvaClarificationHead.getId());
        insertData(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationSupplierList);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseTenderEvaClarificationHead.getId());
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            attachmentList.parallelStream().forEach(attachment -> attachment.setHeadId(purchaseTenderEvaClarificationHead.getId()));
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseAttachmentDTO> attachmentList) {
        // Publishing reads the stored head and its stored supplier rows, so anything unsaved in
        // the request's suppliers is not what gets validated or notified.
        PurchaseTenderEvaClarificationHead evaClarificationHead = baseMapper.selectById(purchaseTenderEvaClarificationHead.getId());
        Assert.notNull(evaClarificationHead, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        Assert.isTrue(PurchaseTenderEvaClarificationHeadStatusEnum.NEW.getValue().equals(evaClarificationHead.getStatus()), I18nUtil.translate("i18n_field_APzExqhxW_3ecbca68", "当前状态不可发布！"));
        List<PurchaseTenderEvaClarificationSupplier> clarcificationSuppliers = purchaseTenderEvaClarificationSupplierService.selectByMainId(purchaseTenderEvaClarificationHead.getId());
        // Title, deadline, content and at least one supplier with account and name are only
        // required here, not when saving a draft.
        checkParam(evaClarificationHead, clarcificationSuppliers);
        // 修改状态为已发送
        evaClarificationHead.setStatus(PurchaseTenderEvaClarificationHeadStatusEnum.HAS_BEEN_SENT.getValue());
        // A zero count means the row changed since it was read, and the publish is rejected as
        // stale.
        int count = baseMapper.updateById(evaClarificationHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // 通知供应商
        saleTenderEvaClarificationHeadService.add(purchaseTenderEvaClarificationHead, clarcificationSuppliers, attachmentList);
        // 流程标识缺失时，从评标信息补全
        PurchaseTenderProjectEvaInfo evaInfo = evaInfoService.getById(purchaseTenderEvaClarificationHead.getEvaInfoId());
        // If any one of the three flags is blank, all three are overwritten from the evaluation
        // info; for example, a set check type with a blank current step is replaced as well.
        if (StrUtil.isBlank(TenderFlagInjectionContext.getTenderCheckType()) ||
                StrUtil.isBlank(TenderFlagInjectionContext.getTenderProcessType()) ||
                StrUtil.isBlank(TenderFlagInjectionContext.getTenderCurrentStep())) {
            TenderFlagInjectionContext.setTenderCheckType(evaInfo.getCheckType());
            TenderFlagInjectionContext.setTenderProcessType(evaInfo.getProcessType());
            TenderFlagInjectionContext.setTenderCurrentStep(evaInfo.getCurrentStep());
        }
        // The checks run in priority order: a pre-trial check type wins regardless of the other
        // flags, then a one-step process, then the first or second step. For example, PRE_TRIAL
        // with ONE_STEP yields "preTenderEvaPublishClarify".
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
        // With no matching operation, the method logs and returns normally, so the status change
        // and the supplier-side add already made stay in place, but no message is sent and nothing
        // is archived.
        if (StrUtil.isBlank(operation)) {
            log.error("未知操作状态，头表信息：{},CheckType:{},ProcessType:{},CurrentStep:{}",
                    JSON.toJSONString(evaClarificationHead),
                    TenderFlagInjectionContext.getTenderCheckType(),
                    TenderFlagInjectionContext.getTenderProcessType(),
                    TenderFlagInjectionContext.getTenderCurrentStep());
            return;
        }
        sendMsg(evaClarificationHead, clarcificationSuppliers, operation);
        // Only a non-empty attachment list is archived, keyed by head id, subpackage, project and
        // the clarify prefix.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // 发布澄清后，将附件保存至档案
            ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(
                    attachmentList,
                    evaClarificationHead.getId(),
                    evaClarificationHead.getSubpackageId(),
                    evaClarificationHead.getTenderProjectId(),
                    TenderProjectArchiveAttachmentEnum.CLARIFY_PREFIX.getValue()
            );
        }
    }

    /**
     * 发送消息
     */
    private void sendMsg(PurchaseTenderEvaClarificationHead evaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> clarcificationSuppliers, String operation) {
        // Builds a query string such as "tenderProjectId=P1&subpackageId=S1&businessId=H1" from
        // the head's project, subpackage and own id.
        StringBuilder urlParams = new StringBuilder("tenderProjectId=")
                .append(evaClarificationHead.getTenderProjectId())
                .append("&subpackageId=")
                .append(evaClarificationHead.getSubpackageId())
                .append("&businessId=")
                .append(evaClarificationHead.getId());
        // Returns before any lookup or Redis write, so an empty recipient list costs nothing and
        // leaves no stored payload.
        if (clarcificationSuppliers.isEmpty()) {
            // 接收供应商为空则不发消息
            return;
        }
        // Recipients are the supplierAccount of each row in list order; duplicate accounts are not
        // removed.
        List<String> toElsAccountList = clarcificationSuppliers.stream().map(PurchaseTenderEvaClarificationSupplier::getSupplierAccount).collect(Collectors.toList());
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(evaClarificationHead.getSubpackageId());
        // The payload starts as the subpackage's fields, with the clarification title added under
        // "title", overwriting any field of that name.
        Map<String, Object> params = FastJsonUtils.toMap(subpackageInfo);
        params.put("title", evaClarificationHead.getClarificationTitle());
        // A fresh id serves both as the Redis key suffix and as the message reference given to
        // sendMessage, linking the two.
        String idStr = IdWorker.getIdStr();
        // Round-trips the map through a JSON string to get a JSONObject before urlParams is added.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        jsonObject.put("urlParams", urlParams);
        // The payload is stored with the expiry value 172800 before the message is sent, so it
        // already exists when the message refers to it.
        redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
        super.sendMessage(TenantContext.getTenant(), "tender", operation, idStr, "tenderBusDataServiceImpl", toElsAccountList);
    }

    /**
     * Each Assert throws IllegalArgumentException, a RuntimeException, which matches the
     * rollbackFor of the transactional callers.
     */
    private void checkParam(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSuppliers) {
        Assert.hasText(purchaseTenderEvaClarificationHead.getClarificationTitle(), I18nUtil.translate("i18n_field_LVBDxOLVW_ce2de7ff", "澄清标题不能为空！"));
        Assert.notNull(purchaseTenderEvaClarificationHead.getFileClarificationEndTime(), I18nUtil.translate("i18n_field_LVyRKIxOLVW_bfee719a", "澄清截止时间不能为空！"));
        Assert.hasText(purchaseTenderEvaClarificationHead.getContent(), I18nUtil.translate("i18n_field_LVCcxOLVW_493be16c", "澄清内容不能未空！"));
        Assert.notEmpty(purchaseTenderEvaClarificationSuppliers, I18nUtil.translate("i18n_field_ViFylRdX_4ef6ba65", "请选择接收供应商"));
        // Every supplier row must carry both a non-blank account and a non-blank name; the first
        // failing row stops the check.
        for (PurchaseTenderEvaClarificationSupplier purchaseTenderEvaClarificationSupplier : purchaseTenderEvaClarificationSuppliers) {
            Assert.hasText(purchaseTenderEvaClarificationSupplier.getSupplierAccount(), I18nUtil.translate("i18n_field_RdXeyxOLLVW_be50f375", "供应商账号不能为为空！"));
            Assert.hasText(purchaseTenderEvaClarificationSupplier.getSupplierName(), I18nUtil.translate("i18n_field_RdXRLxOLLVW_30d5f1e7", "供应商名称不能为为空！"));
        }
    }

    /**
     * 基础信息校验、设置数据
     */
    private void checkBaseAndSetParam(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead) {
        // The evaluation info is the source of the project, subpackage and check type, so a head
        // cannot be saved without an existing one.
        Assert.hasText(purchaseTenderEvaClarificationHead.getEvaInfoId(), I18nUtil.translate("i18n_field_UBVHWWxOLVW_e1ff4ac5", "评标信息Id不能为空！"));
        PurchaseTenderProjectEvaInfo evaInfo = purchaseTenderProjectEvaInfoService.getById(purchaseTenderEvaClarificationHead.getEvaInfoId());
        Assert.notNull(evaInfo, I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在！"));
        purchaseTenderEvaClarificationHead.setTenderProjectId(evaInfo.getTenderProjectId());
        purchaseTenderEvaClarificationHead.setSubpackageId(evaInfo.getSubpackageId());
        purchaseTenderEvaClarificationHead.setCheckType(evaInfo.getCheckType());
        // Status is forced to NEW on every save or update, whatever the caller sent.
        purchaseTenderEvaClarificationHead.setStatus(PurchaseTenderEvaClarificationHeadStatusEnum.NEW.getValue());
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // The login account fills both elsAccount and purchaseEnterpriseAccount, while subAccount
        // is the value later compared for edit and change rights.
        purchaseTenderEvaClarificationHead.setElsAccount(loginUser.getElsAccount());
        purchaseTenderEvaClarificationHead.setSubAccount(loginUser.getSubAccount());
        purchaseTenderEvaClarificationHead.setPurchaseEnterpriseAccount(loginUser.getElsAccount());
        purchaseTenderEvaClarificationHead.setPurchaseEnterpriseName(loginUser.getCompanyName());
        purchaseTenderEvaClarificationHead.setRealName(loginUser.getRealname());
    }

    /**
     * Skips null or empty lists; otherwise it stamps each row with the head id, status NEW and
     * system parameters copied from the head before one batch save.
     */
    private void insertData(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList) {
        if (!CollectionUtils.isEmpty(purchaseTenderEvaClarificationSupplierList)) {
            for (PurchaseTenderEvaClarificationSupplier entity : purchaseTenderEvaClarificationSupplierList) {
                entity.setHeadId(purchaseTenderEvaClarificationHead.getId());
                entity.setStatus(TenderMentoringStatusEnum.NEW.getValue());
                SysUtil.setSysParam(entity, purchaseTenderEvaClarificationHead);
            }
            // Rows are written in batches of up to 2000.
            purchaseTenderEvaClarificationSupplierService.saveBatch(purchaseTenderEvaClarificationSupplierList, 2000);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Deletion is allowed only while the head is NEW; supplier rows are removed before the
        // head itself.
        PurchaseTenderEvaClarificationHead evaClarificationHead = baseMapper.selectById(id);
        Assert.notNull(evaClarificationHead, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        Assert.isTrue(PurchaseTenderEvaClarificationHeadStatusEnum.NEW.getValue().equals(evaClarificationHead.getStatus()), I18nUtil.translate("i18n_field_APzExiTQGW_8e1aa79e", "当前状态不允许删除！"));
        purchaseTenderEvaClarificationSupplierService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    /**
     * Validates the change request, saves it as a record, moves the head's deadline, passes the
     * head to the supplier side, then messages the stored suppliers.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void changeRecord(PurchaseTenderEvaClarificationRecord purchaseTenderEvaClarificationRecord) {
        // The record must name its head and carry a new deadline and a non-blank reason.
        Assert.hasText(purchaseTenderEvaClarificationRecord.getHeadId(), I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        Assert.notNull(purchaseTenderEvaClarificationRecord.getFileClarificationEndTime(), I18nUtil.translate("i18n_field_LVyRKIxOLVW_bfee719a", "澄清截止时间不能为空！"));
        Assert.hasText(purchaseTenderEvaClarificationRecord.getRemark(), I18nUtil.translate("i18n_field_AHjWxOLVW_4b2aecd4", "变更原因不能为空！"));
        PurchaseTenderEvaClarificationHead evaClarificationHead = baseMapper.selectById(purchaseTenderEvaClarificationRecord.getHeadId());
        Assert.notNull(evaClarificationHead, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        // Changes are accepted only after publishing, and only by the sub-account that created the
        // head; the status stays HAS_BEEN_SENT, so a head can be changed any number of times.
        Assert.isTrue(PurchaseTenderEvaClarificationHeadStatusEnum.HAS_BEEN_SENT.getValue().equals(evaClarificationHead.getStatus()), I18nUtil.translate("i18n_field_APzExiTAHW_8e1c5ba6", "当前状态不允许变更！"));
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        Assert.isTrue(loginUser.getSubAccount().equals(evaClarificationHead.getSubAccount()), I18nUtil.translate("i18n_field_SbWcrW_cc66a8e9", "无权限修改！"));
        // The record inherits subpackage and project from the stored head, not from the request.
        purchaseTenderEvaClarificationRecord.setSubpackageId(evaClarificationHead.getSubpackageId());
        purchaseTenderEvaClarificationRecord.setTenderProjectId(evaClarificationHead.getTenderProjectId());
        purchaseTenderEvaClarificationRecordService.save(purchaseTenderEvaClarificationRecord);

        // Only the deadline is copied from the record onto the head; other head fields keep their
        // stored values.
        evaClarificationHead.setFileClarificationEndTime(purchaseTenderEvaClarificationRecord.getFileClarificationEndTime());
        baseMapper.updateById(evaClarificationHead);
        // 同步变更至供应商
        saleTenderEvaClarificationHeadService.changeRecord(evaClarificationHead);
        List<PurchaseTenderEvaClarificationSupplier> clarcificationSuppliers = purchaseTenderEvaClarificationSupplierService.selectByMainId(evaClarificationHead.getId());
        // 流程标识缺失时，从评标信息补全
        PurchaseTenderProjectEvaInfo evaInfo = evaInfoService.getById(evaClarificationHead.getEvaInfoId());
        if (StrUtil.isBlank(TenderFlagInjectionContext.getTenderCheckType()) ||
                StrUtil.isBlank(TenderFlagInjectionContext.getTenderProcessType()) ||
                StrUtil.isBlank(TenderFlagInjectionContext.getTenderCurrentStep())) {
            TenderFlagInjectionContext.setTenderCheckType(evaInfo.getCheckType());
            TenderFlagInjectionContext.setTenderProcessType(evaInfo.getProcessType());
            TenderFlagInjectionContext.setTenderCurrentStep(evaInfo.getCurrentStep());
        }
        // Uses the same priority order as publish, with the change operation names.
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
        sendMsg(evaClarificationHead, clarcificationSuppliers, operation);
    }

    /**
     * Records a supplier's answer: relationId on the sale head identifies the purchaser-side
     * supplier row, which is marked REPLIED.
     */
    @Override
    public void reply(SaleTenderEvaClarificationHead saleTenderEvaClarificationHead, SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO) {
        // 修改供应商状态为已回复
        PurchaseTenderEvaClarificationSupplier evaClarificationSupplier = purchaseTenderEvaClarificationSupplierService.getById(saleTenderEvaClarificationHead.getRelationId());
        Assert.notNull(evaClarificationSupplier, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        evaClarificationSupplier.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
        purchaseTenderEvaClarificationSupplierService.updateById(evaClarificationSupplier);
        // The answer is copied from the sale item into a new purchaser item attached to the
        // clarification head through evaClarificationId.
        PurchaseTenderEvaClarificationItem purchaseTenderEvaClarificationItem = SysUtil.copyProperties(saleTenderEvaClarificationItemVO, PurchaseTenderEvaClarificationItem.class);
        purchaseTenderEvaClarificationItem.setHeadId(saleTenderEvaClarificationHead.getEvaClarificationId());
        // The id is set before saving so the attachments below can point at this item.
        purchaseTenderEvaClarificationItem.setId(IdWorker.getIdStr());
        purchaseTenderEvaClarificationItemService.save(purchaseTenderEvaClarificationItem);
        List<SaleAttachmentDTO> saleAttachmentList = saleTenderEvaClarificationItemVO.getAttachmentList();
        if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
            // Supplier attachments are copied into purchaser attachments whose head id is the new
            // item's id, not the clarification head's.
            List<PurchaseAttachmentDTO> attachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
            attachmentList.forEach(attachment -> attachment.setHeadId(purchaseTenderEvaClarificationItem.getId()));
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
        }

    }

    /**
     * A blank id means a new head: it is saved, otherwise updated, and then published in the same
     * call.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdate(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList, List<PurchaseAttachmentDTO> attachmentList) {
        if (StrUtil.isBlank(purchaseTenderEvaClarificationHead.getId())) {
            saveMain(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationSupplierList, attachmentList);
        } else {
            updateMain(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationSupplierList, attachmentList);
        }
        // After saveMain or updateMain the object carries a stored id and status NEW, so publish
        // can reload it and pass its status check; the publish-time field checks then decide
        // whether the call succeeds.
        publish(purchaseTenderEvaClarificationHead, attachmentList);
    }
}
