/*
 * Runs the buyer-side material development request header through its life cycle: create, edit,
 * delete, cancel, submit to engineers, engineer decision, SQE notice, buyer refusal, publication
 * and final review. Each transition loads the stored header, asserts its current status, writes
 * the new status and fields, then calls sendMsg to notify sub-accounts and, from publication on,
 * the supplier account. Publication inserts a mirrored sale-side header whose id is kept in
 * relationId, and cancel and final review copy status to that mirror. Attachment demands live
 * behind invokeBaseRpcService and are rebuilt in full on every save, while buildAndCheck fills
 * defaults from the logged-in user.
 */
package com.selbelor.modules.materialDevelop.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialRequestHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialRequestHead;
import com.selbelor.modules.materialDevelop.enumerate.MaterialRequestStatusEnum;
import com.selbelor.modules.materialDevelop.mapper.PurchaseMaterialRequestHeadMapper;
import com.selbelor.modules.materialDevelop.mapper.SaleMaterialRequestHeadMapper;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialRequestHeadService;
import com.selbelor.modules.materialDevelop.utils.MaterialDevelopUtils;
import com.selbelor.modules.materialDevelop.vo.PurchaseMaterialRequestHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 物料开发申请(采购)头信息
 */
@Service
public class PurchaseMaterialRequestHeadServiceImpl extends BaseServiceImpl<PurchaseMaterialRequestHeadMapper, PurchaseMaterialRequestHead> implements PurchaseMaterialRequestHeadService {

    /**
     * Mapper for the sale-side mirror header; once a request is published, the purchase header's
     * relationId holds that mirror's id.
     */
    @Resource
    private SaleMaterialRequestHeadMapper saleMaterialRequestHeadMapper;

    /**
     * Remote service used for request numbering, attachment demands, attachment deletion and
     * sending demands to the supplier, all keyed by the header id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 新增
     *
     * @param purchaseMaterialRequestHeadVO vo参数
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void add(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        super.setHeadDefaultValue(purchaseMaterialRequestHeadVO);
        // A new header always starts as NEW with audit status AUDIT_NEW, whatever the caller sent;
        // delete and deleteBatch accept only NEW.
        purchaseMaterialRequestHeadVO.setMaterialRequestStatus(MaterialRequestStatusEnum.NEW.getValue());
        purchaseMaterialRequestHeadVO.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // "0" marks a draft save, so only defaults and the request number are filled and the
        // supplier, engineer and SQE checks are skipped.
        buildAndCheck(purchaseMaterialRequestHeadVO,"0");
        // The insert runs before the attachment step because that step keys demands by the header
        // id.
        this.baseMapper.insert(purchaseMaterialRequestHeadVO);
        saveOrUpdateAttachmentDemand(purchaseMaterialRequestHeadVO);
    }

    /**
     * 编辑
     *
     * @param purchaseMaterialRequestHeadVO vo参数
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void edit(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // updateById returns the number of rows changed; zero means nothing matched, and the
        // assertion throws IllegalArgumentException, a RuntimeException, so rollbackFor undoes the
        // transaction.
        int count = this.baseMapper.updateById(purchaseMaterialRequestHeadVO);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        // Demands are rebuilt on every edit, even when only header fields changed.
        saveOrUpdateAttachmentDemand(purchaseMaterialRequestHeadVO);
    }

    /**
     * 重建附件需求：先删除原有需求，再按顺序编号后批量新增
     * @param headVO 物料申请头信息
     */
    private void saveOrUpdateAttachmentDemand(PurchaseMaterialRequestHeadVO headVO){
        // All existing demands for the header are deleted first, so a null or empty list leaves
        // the header with no demands at all.
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(headVO.getId());
        List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
        if(CollectionUtil.isNotEmpty(demandList)){
            // Item numbers restart at 1 on every save in list order, so three demands become "1",
            // "2" and "3" whatever numbers they had before.
            int itemNumber = 1;
            for(PurchaseAttachmentDemandDTO attachmentDemand : demandList){
                attachmentDemand.setItemNumber(itemNumber++ + "");
            }
            // "materialRequest" is the same business type string that sendMsg and getJumpUrl use.
            invokeBaseRpcService.addPurchaseAttachmentDemandBatch(demandList, headVO.getId(), "materialRequest");
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        PurchaseMaterialRequestHead dbHead = this.getById(id);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
        // Only NEW headers can be deleted.
        Assert.isTrue(MaterialRequestStatusEnum.NEW.getValue().equals(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExqQGW_3ecb45d6","当前状态不可删除!"));
        this.baseMapper.deleteById(id);
        // The remote deletes of demands and attachments run after the local delete; a runtime
        // failure in either rolls back the local delete, but a remote delete that already
        // succeeded is not undone by that rollback.
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // selectBatchIds returns only rows that exist, so unknown ids are skipped without error.
        List<PurchaseMaterialRequestHead> dbHeads = this.baseMapper.selectBatchIds(idList);
        for (PurchaseMaterialRequestHead dbHead : dbHeads) {
            // Any found header that is not NEW aborts the whole batch before anything is deleted,
            // so a mixed batch deletes nothing.
            Assert.isTrue(MaterialRequestStatusEnum.NEW.getValue().equals(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExqQGW_3ecb45d6","当前状态不可删除!"));
        }
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * 作废
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void cancel(String id) {
        PurchaseMaterialRequestHead dbHead = this.getById(id);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
        // The allowed source statuses come from CANCEL_STATUS_LIST in the enum.
        Assert.isTrue(MaterialRequestStatusEnum.CANCEL_STATUS_LIST.contains(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExOHckutk_7ba643f8","当前状态不能进行作废操作"));
        dbHead.setMaterialRequestStatus(MaterialRequestStatusEnum.CANCEL.getValue());
        this.baseMapper.updateById(dbHead);
        // The sale mirror exists only after publish; when selectById finds nothing, the cancel
        // stays on the purchase side only.
        SaleMaterialRequestHead saleMaterialRequestHead = saleMaterialRequestHeadMapper.selectById(dbHead.getRelationId());
        if(saleMaterialRequestHead != null){
            // The mirror gets the same CANCEL status just written to the purchase row.
            saleMaterialRequestHead.setMaterialRequestStatus(dbHead.getMaterialRequestStatus());
            saleMaterialRequestHeadMapper.updateById(saleMaterialRequestHead);
        }
    }

    //******************************提交、节点上/下的操作
    //1. 根据物料信息，维护物料申请头信息后发送给工程师
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void submitEngineer(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        PurchaseMaterialRequestHead dbHead = this.getById(purchaseMaterialRequestHeadVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_VWsMWFW_50306557","请先保存数据!"));
        // Submission is allowed only from statuses in PURCHASE_EDIT_STATUS_LIST.
        Assert.isTrue(MaterialRequestStatusEnum.PURCHASE_EDIT_STATUS_LIST.contains(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExqDJW_3f04fb46","当前状态不可提交!"));
        // The status is set on the VO before edit, so one update writes WAIT_ENGINEER_CONFIRM
        // together with the user's edited fields.
        purchaseMaterialRequestHeadVO.setMaterialRequestStatus(MaterialRequestStatusEnum.WAIT_ENGINEER_CONFIRM.getValue());
        // "1" enforces supplier, supplier code and engineer, plus an SQE user when requirePpap is
        // "1"; a failure throws before anything is written.
        buildAndCheck(purchaseMaterialRequestHeadVO,"1");
        // edit reuses the zero-row check and rebuilds the attachment demands inside this same
        // transaction.
        this.edit(purchaseMaterialRequestHeadVO);
        // The list starts with the fixed sub-account "1001" and is a mutable ArrayList because
        // entries are appended below.
        List<String> subAccountList = new ArrayList<>(Arrays.asList("1001"));
        String[] engineers;
        // engineer is a comma-separated list, so "a,b" adds both; the length check matters because
        // "," alone is not blank yet splits to an empty array, which then adds nothing.
        if(StrUtil.isNotBlank(purchaseMaterialRequestHeadVO.getEngineer()) && (engineers = purchaseMaterialRequestHeadVO.getEngineer().split(",")).length > 0){
            subAccountList.addAll(Arrays.asList(engineers));
        }
        if(StrUtil.isNotBlank(purchaseMaterialRequestHeadVO.getSqeUser())){
            subAccountList.add(purchaseMaterialRequestHeadVO.getSqeUser());
        }
        // false keeps the supplier out of this notice; blank and duplicate recipients are removed
        // inside sendMsg.
        sendMsg(purchaseMaterialRequestHeadVO,subAccountList,false,"submit");
    }

    //2. 工程师修改后的物料信息的确认开发or不可开发
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void engineerConfirmOrRefuse(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO,String status) {
        PurchaseMaterialRequestHead dbHead = this.getById(purchaseMaterialRequestHeadVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
        // The decision is accepted only while the header waits for engineer confirmation.
        Assert.isTrue(MaterialRequestStatusEnum.WAIT_ENGINEER_CONFIRM.getValue().equals(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExqcrW_3ebe12cf","当前状态不可修改！"));
        // The new status is taken as the caller gives it; only ENGINEER_REFUSE is treated
        // specially below.
        dbHead.setMaterialRequestStatus(status);
        // Only these fields are copied onto the stored entity, so other changes in the request
        // body are not saved by this step.
        dbHead.setRemark(purchaseMaterialRequestHeadVO.getRemark());
        dbHead.setEngineerTel(purchaseMaterialRequestHeadVO.getEngineerTel());
        dbHead.setFbk1(purchaseMaterialRequestHeadVO.getFbk1());
        dbHead.setFbk2(purchaseMaterialRequestHeadVO.getFbk2());
        dbHead.setSqeNumber(purchaseMaterialRequestHeadVO.getSqeNumber());
        dbHead.setSqeUser(purchaseMaterialRequestHeadVO.getSqeUser());
        dbHead.setRequirePpap(purchaseMaterialRequestHeadVO.getRequirePpap());
        dbHead.setPurchaseResult(purchaseMaterialRequestHeadVO.getPurchaseResult());
        dbHead.setReturnReason(purchaseMaterialRequestHeadVO.getReturnReason());
        // A refusal resets notifySQE to "0", which clears the guard in notifySQE that blocks a
        // second notice; any other status keeps the stored flag.
        dbHead.setNotifySQE(MaterialRequestStatusEnum.ENGINEER_REFUSE.getValue().equals(status) ? "0" : dbHead.getNotifySQE());
        this.baseMapper.updateById(dbHead);
        // ENGINEER_REFUSE sends a "refund" message, and every other status sends "pass".
        String operation = MaterialRequestStatusEnum.ENGINEER_REFUSE.getValue().equals(status) ? "refund" : "pass";
        List<String> subAccountList = new ArrayList<>(Arrays.asList("1001"));
        if(StrUtil.isNotBlank(purchaseMaterialRequestHeadVO.getApplicantUser())){
            subAccountList.add(purchaseMaterialRequestHeadVO.getApplicantUser());
        }
        sendMsg(purchaseMaterialRequestHeadVO,subAccountList,false,operation);
    }

    //3. 待工程师确认时通知SQE
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void notifySQE(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        PurchaseMaterialRequestHead dbHead = this.getById(purchaseMaterialRequestHeadVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
        Assert.isTrue(MaterialRequestStatusEnum.WAIT_ENGINEER_CONFIRM.getValue().equals(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExqcrW_3ebe12cf","当前状态不可修改！"));
        // notifySQE "1" means the SQE was already told; the flag is set just below, so a second
        // call throws here.
        Assert.isTrue(!"1".equals(dbHead.getNotifySQE()),I18nUtil.translate("","已通知SQE人员，请勿重复操作！"));
        dbHead.setRemark(purchaseMaterialRequestHeadVO.getRemark());
        dbHead.setNotifySQE("1");
        dbHead.setRequirePpap(purchaseMaterialRequestHeadVO.getRequirePpap());
        dbHead.setSqeUser(purchaseMaterialRequestHeadVO.getSqeUser());
        dbHead.setSqeNumber(purchaseMaterialRequestHeadVO.getSqeNumber());
        dbHead.setPurchaseResult(purchaseMaterialRequestHeadVO.getPurchaseResult());
        dbHead.setEngineerTel(purchaseMaterialRequestHeadVO.getEngineerTel());
        dbHead.setFbk1(purchaseMaterialRequestHeadVO.getFbk1());
        dbHead.setFbk2(purchaseMaterialRequestHeadVO.getFbk2());
        this.baseMapper.updateById(dbHead);
        List<String> subAccountList = new ArrayList<>();
        // Users are stored as subAccount_realname, as buildAndCheck builds them, so split("_")[0]
        // keeps only the sub-account, for example "sub01_name" gives "sub01"; the other
        // transitions add applicantUser whole.
        subAccountList.add(purchaseMaterialRequestHeadVO.getApplicantUser().split("_")[0]);
        // The SQE user is added only when it contains an underscore: "sub02" is skipped, while
        // "sub02_name" adds "sub02".
        if(StrUtil.isNotBlank(purchaseMaterialRequestHeadVO.getSqeUser()) && purchaseMaterialRequestHeadVO.getSqeUser().split("_").length > 1){
            subAccountList.add(purchaseMaterialRequestHeadVO.getSqeUser().split("_")[0]);
        }
        sendMsg(purchaseMaterialRequestHeadVO,subAccountList,false,"notifySQE");
    }

    //4.采购拒绝物料发布
    @Override
    public void buyerRefuse(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        PurchaseMaterialRequestHead dbHead = this.getById(purchaseMaterialRequestHeadVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
        // Refusal is allowed only from WAIT_PURCHASE_CONFIRM, the same status publish requires, so
        // the two are alternatives.
        Assert.isTrue(MaterialRequestStatusEnum.WAIT_PURCHASE_CONFIRM.getValue().equals(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExqcrW_3ebe12cf","当前状态不可修改！"));
        // Only the status changes; no sale mirror exists yet because only publish creates one.
        dbHead.setMaterialRequestStatus(MaterialRequestStatusEnum.PURCHASE_REFUSE.getValue());
        this.baseMapper.updateById(dbHead);
        List<String> subAccountList = new ArrayList<>(Arrays.asList("1001"));
        if(StrUtil.isNotBlank(purchaseMaterialRequestHeadVO.getApplicantUser())){
            subAccountList.add(purchaseMaterialRequestHeadVO.getApplicantUser());
        }
        sendMsg(purchaseMaterialRequestHeadVO,subAccountList,false,"purchaseReject");
    }

    //5.采购确认物料发布
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        PurchaseMaterialRequestHead dbHead = this.getById(purchaseMaterialRequestHeadVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_VWsMWFW_50306557","请先保存数据!"));
        Assert.isTrue(MaterialRequestStatusEnum.WAIT_PURCHASE_CONFIRM.getValue().equals(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExqhxW_3ecbca68","当前状态不可发布！"));
        // The VO, not the stored entity, carries the new state, so the caller's edits are saved
        // together with CONFIRM.
        purchaseMaterialRequestHeadVO.setMaterialRequestStatus(MaterialRequestStatusEnum.CONFIRM.getValue());
        LoginUser loginUser = SysUtil.getLoginUser();
        purchaseMaterialRequestHeadVO.setPublishTime(new Date());
        // The publisher is recorded in the same subAccount_realname format used for the other user
        // fields.
        purchaseMaterialRequestHeadVO.setPublishUser(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        purchaseMaterialRequestHeadVO.setPurchaseResultDate(new Date());
        // A fresh id for the sale mirror is stored as relationId before edit, so the purchase row
        // and the sale insert share the same value.
        purchaseMaterialRequestHeadVO.setRelationId(IdWorker.getIdStr());
        buildAndCheck(purchaseMaterialRequestHeadVO,"1");
        this.edit(purchaseMaterialRequestHeadVO);
        // This runs after edit so the mirror copies the VO after buildAndCheck has filled its
        // defaults.
        this.saveSaleMaterialRequest(purchaseMaterialRequestHeadVO);
        // An empty list skips the purchase-side branch of sendMsg, so only the supplier account is
        // notified.
        sendMsg(purchaseMaterialRequestHeadVO,new ArrayList<String>(),true,"publish");
    }
    //6.生成销售方物料申请并发送附件需求、附件
    private void saveSaleMaterialRequest(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO){
        String purchaseHeadId = purchaseMaterialRequestHeadVO.getId();
        String saleHeadId = purchaseMaterialRequestHeadVO.getRelationId();
        SaleMaterialRequestHead saleHead = new SaleMaterialRequestHead();
        // copyProperties copies every property with a matching name; id, relationId and the two
        // account fields are then overwritten.
        BeanUtils.copyProperties(purchaseMaterialRequestHeadVO,saleHead);
        SysUtil.setSysParam(saleHead,purchaseMaterialRequestHeadVO);
        // The ids swap roles: the mirror's own id is the relationId generated in publish, and its
        // relationId points back to the purchase header.
        saleHead.setId(saleHeadId);
        saleHead.setRelationId(purchaseHeadId);
        // The account fields also swap, so with elsAccount A and toElsAccount B the mirror gets
        // elsAccount B and toElsAccount A and belongs to the supplier.
        saleHead.setElsAccount(purchaseMaterialRequestHeadVO.getToElsAccount());
        saleHead.setToElsAccount(purchaseMaterialRequestHeadVO.getElsAccount());
        saleMaterialRequestHeadMapper.insert(saleHead);
        //发送附件需求
        Map<String,String> saleIdMap = new HashMap<>(1);
        // The single entry maps the supplier account to the mirror id, telling the remote service
        // which sale header receives the demands.
        saleIdMap.put(saleHead.getElsAccount(),saleHeadId);
        invokeBaseRpcService.sendPurchaseAttachmentDemandDemand(purchaseMaterialRequestHeadVO.getPurchaseAttachmentDemandList(), purchaseHeadId, "materialRequest",saleIdMap);
        //发送附件
        MaterialDevelopUtils.sendPurchaseFile(purchaseMaterialRequestHeadVO.getId(),purchaseMaterialRequestHeadVO.getRelationId(),purchaseMaterialRequestHeadVO.getToElsAccount());
    }
    //7.发布确认 评审拒绝
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void purchaseConfirmOrRefuse(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO, String status) {
        PurchaseMaterialRequestHead dbHead = this.getById(purchaseMaterialRequestHeadVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
        // The final review is accepted only from WAIT_PURCHASE_CONFIRM_FILE.
        Assert.isTrue(MaterialRequestStatusEnum.WAIT_PURCHASE_CONFIRM_FILE.getValue().equals(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3","当前状态不允许操作！"));
        dbHead.setMaterialRequestStatus(status);
        // purchaseResult is "1" only for CONFIRM; any other status, PURCHASE_REFUSE_FILE included,
        // gives "0".
        String purchaseResult = MaterialRequestStatusEnum.CONFIRM.getValue().equals(status) ? "1" : "0";
        dbHead.setPurchaseResult(purchaseResult);
        dbHead.setPurchaseResultDate(new Date());
        dbHead.setPurchaseResultRemark(purchaseMaterialRequestHeadVO.getPurchaseResultRemark());
        // As in edit, zero changed rows throws and rolls back the transaction.
        int count = this.baseMapper.updateById(dbHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        // The empty entity plus the lambda wrapper updates only these four columns on the mirror
        // whose id is relationId; if no mirror matches, zero rows change and nothing is thrown.
        saleMaterialRequestHeadMapper.update(new SaleMaterialRequestHead(),
                Wrappers.<SaleMaterialRequestHead>lambdaUpdate()
                        .set(SaleMaterialRequestHead::getMaterialRequestStatus, dbHead.getMaterialRequestStatus())
                        .set(SaleMaterialRequestHead::getPurchaseResult, dbHead.getPurchaseResult())
                        .set(SaleMaterialRequestHead::getPurchaseResultDate, dbHead.getPurchaseResultDate())
                        .set(SaleMaterialRequestHead::getPurchaseResultRemark, dbHead.getPurchaseResultRemark())
                        .eq(BaseEntity::getId, dbHead.getRelationId()));
        String operation;
        // The message keys on PURCHASE_REFUSE_FILE while purchaseResult keys on CONFIRM, so a
        // status that is neither is sent as a pass with result "0".
        operation = MaterialRequestStatusEnum.PURCHASE_REFUSE_FILE.getValue().equals(status) ? "purchaseReviewReject" : "purchaseReviewPass";
        // The message is built from the request VO, not dbHead, and the empty list notifies only
        // the supplier account.
        sendMsg(purchaseMaterialRequestHeadVO,new ArrayList<String>(),true,operation);
    }

    /**
     * 校验、构建入参
     * @param headVO
     * @param isSubmit 是否提交
     */
    private void buildAndCheck(PurchaseMaterialRequestHeadVO headVO,String isSubmit){
        // A number is drawn from the "srmMaterialRequestNumber" rule only when none is set, so
        // later saves and submits keep the first number.
        if(StrUtil.isBlank(headVO.getMaterialRequestNumber())){
            String nextCode = invokeBaseRpcService.getNextCode("srmMaterialRequestNumber",headVO);
            headVO.setMaterialRequestNumber(nextCode);
        }
        LoginUser loginUser = SysUtil.getLoginUser();
        // Each blank field falls back to the logged-in user; the user fields take the form
        // subAccount_realname, for example "sub01_name".
        headVO.setPurchaseName(StrUtil.isBlank(headVO.getPurchaseName())?loginUser.getEnterpriseName():headVO.getPurchaseName());
        headVO.setPurchasePrincipal(StrUtil.isBlank(headVO.getPurchasePrincipal())?loginUser.getSubAccount() + "_" + loginUser.getRealname():headVO.getPurchasePrincipal());
        headVO.setApplicantUser(StrUtil.isBlank(headVO.getApplicantUser())?loginUser.getSubAccount() + "_" + loginUser.getRealname():headVO.getApplicantUser());
        headVO.setBuyer(StrUtil.isBlank(headVO.getBuyer())?loginUser.getSubAccount() + "_" + loginUser.getRealname():headVO.getBuyer());
        Date nowDate = new Date();
        // The apply date is set once and kept on later saves, since only a null date is replaced.
        headVO.setApplicantDate(headVO.getApplicantDate() == null?nowDate:headVO.getApplicantDate());
        headVO.setBusAccount(StrUtil.isBlank(headVO.getBusAccount())?SysUtil.getPurchaseAccount():headVO.getBusAccount());
        // Draft saves pass "0" and skip these checks, so only submit and publish require the
        // supplier, supplier code and engineer.
        if("1".equals(isSubmit)){
            Assert.hasText(headVO.getToElsAccount(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));
            Assert.hasText(headVO.getSupplierCode(), I18nUtil.translate("i18n_alert_RdXAoxOLV_26763288","供应商编码不能为空"));
            Assert.hasText(headVO.getEngineer(), I18nUtil.translate("i18n_alert_RLLjxOLV_d938ee34","工程人员不能为空"));
            // The SQE user is required only when requirePpap is exactly "1".
            if("1".equals(headVO.getRequirePpap())){
                Assert.hasText(headVO.getSqeUser(), I18nUtil.translate("i18n_alert_iFrTPPPAPKSQELjxOLV_310d47d5","选择了需要PPAP时SQE人员不能为空"));
            }
        }



    }

    /**
     * 发送消息
     * @param purchaseMaterialRequestHeadVO 物料申请头信息
     * @param subAccountList 发送消息的账号（接收消息的）
     * @param sendSaleFlag 是否发送给销方
     * @param operateType 操作类型
     */
    private void sendMsg(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO,List<String> subAccountList,boolean sendSaleFlag,String operateType){
        PurchaseMaterialRequestHead purchaseMaterialRequestHead = new PurchaseMaterialRequestHead();
        BeanUtils.copyProperties(purchaseMaterialRequestHeadVO,purchaseMaterialRequestHead);
        String purchaseElsAccount = purchaseMaterialRequestHeadVO.getElsAccount();
        String saleElsAccount = purchaseMaterialRequestHeadVO.getToElsAccount();
        String businessTyp = "materialRequest";
        // The same urlParam object goes into each map entry and only "id" differs; no caller here
        // passes both a non-empty list and true, so each message carries one id.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject urlParam = new JSONObject();
        urlParam.put("templateNumber", purchaseMaterialRequestHeadVO.getTemplateNumber());
        urlParam.put("templateVersion", purchaseMaterialRequestHeadVO.getTemplateVersion());
        urlParam.put("templateAccount", purchaseMaterialRequestHeadVO.getTemplateAccount());
        urlParam.put("busAccount", purchaseMaterialRequestHeadVO.getBusAccount());
        urlParam.put("businessType", businessTyp);
        // The payload is the whole VO turned into a JSONObject by a JSON round trip, with the jump
        // URL added.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(purchaseMaterialRequestHeadVO));
        String jumpUrl = getJumpUrl(purchaseMaterialRequestHeadVO);
        jsonObject.put("jumpUrl", jumpUrl);
        if(CollectionUtil.isNotEmpty(subAccountList)){
            // Blank and duplicate sub-accounts are dropped while order is kept, so ["a", "a", ""]
            // becomes ["a"].
            subAccountList = subAccountList.stream().filter(item -> StrUtil.isNotBlank(item)).distinct().collect(Collectors.toList());
            urlParam.put("id", purchaseMaterialRequestHeadVO.getId());
            // The purchase-side message points to the purchase header id and is sent to the listed
            // sub-accounts of the purchase account.
            receiveParamMap.put(purchaseElsAccount, urlParam);
            super.sendMsg(SysUtil.getPurchaseAccount(),purchaseElsAccount, subAccountList, jsonObject, receiveParamMap, businessTyp, operateType);
        }
        if(sendSaleFlag){
            // The supplier-side message uses relationId, the mirror id, and the overload without a
            // recipient list.
            urlParam.put("id", purchaseMaterialRequestHeadVO.getRelationId());
            receiveParamMap.put(saleElsAccount,urlParam);
            super.sendMsg(SysUtil.getPurchaseAccount(),saleElsAccount, jsonObject, receiveParamMap, businessTyp, operateType);
        }
    }

    private String getJumpUrl(PurchaseMaterialRequestHead purchaseMaterialRequestHead){
        // The base address is read from StaticConfig under "service.address", and the page path
        // with its query string is appended to it.
        StringBuilder url = new StringBuilder((String) SpringContextUtils.getBean(StaticConfig.class).getConfig().get("service.address"));
        // Values are appended without URL encoding, so a null templateVersion appears as
        // "templateVersion=null".
        url
                .append("/srm/materialDevelop/purchase/PurchaseMaterialRequestHeadList")
                .append("?")
                .append("templateNumber=").append(purchaseMaterialRequestHead.getTemplateNumber())
                .append("&")
                .append("templateVersion=").append(purchaseMaterialRequestHead.getTemplateVersion())
                .append("&")
                .append("busAccount=").append(purchaseMaterialRequestHead.getBusAccount())
                .append("&")
                .append("templateAccount=").append(purchaseMaterialRequestHead.getTemplateAccount())
                .append("&")
                .append("businessType=").append("materialRequest")
                .append("&")
                .append("id=").append(purchaseMaterialRequestHead.getId())
                .append("&")
                .append("ShowEdit=").append(true);
        return url.toString();
    }
}
