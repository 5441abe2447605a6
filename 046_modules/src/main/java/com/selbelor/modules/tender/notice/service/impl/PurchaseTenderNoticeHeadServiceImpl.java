/*
 * Manages tender notices: a head row, its item rows (one per chosen subpackage) and its
 * invited-supplier rows. saveMain and updateMain validate the subpackages' status window and then
 * write the three tables. updateMain deletes the child rows and inserts them again.
 * saveOrUpdatePublish and generate first save, then either send the notice to workflow (submit) or
 * run publish, or fill its content from a template. publish marks earlier published notices as
 * changed, pushes a subpackage write-back event, creates supplier, receipt and margin records,
 * issues a system notice, refreshes attachment rows and open-bid jobs, and messages suppliers
 * through payloads stored in Redis. updateAuditStatus maps a workflow audit result back onto the
 * notice status and the subpackage.
 */
package com.selbelor.modules.tender.notice.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.notice.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentInfoService;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.common.utils.TenderAuditSubjectUtils;
import com.selbelor.modules.tender.common.vo.GenerateTemplateVO;
import com.selbelor.modules.tender.common.vo.ParseTemplateParamVO;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.notice.enumerate.PurchaseSysNoticeStatusEnum;
import com.selbelor.modules.tender.notice.enumerate.PurchaseSysNoticeTypeEnum;
import com.selbelor.modules.tender.notice.enumerate.PurchaseTenderNoticeBiddingTypeEnum;
import com.selbelor.modules.tender.notice.enumerate.PurchaseTenderNoticeNoticeScopeEnum;
import com.selbelor.modules.tender.notice.enumerate.PurchaseTenderNoticeStatusEnum;
import com.selbelor.modules.tender.notice.enumerate.PurchaseTenderNoticeTypeEnum;
import com.selbelor.modules.tender.notice.enumerate.TenderProjectMarginPayTypeEnum;
import com.selbelor.modules.tender.notice.mapper.PurchaseTenderNoticeHeadMapper;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeHeadService;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeItemService;
import com.selbelor.modules.tender.notice.service.PurchaseTenderSupplierInvitationService;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeHeadVO;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.openbid.job.TenderJobUtil;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingHeadService;
import com.selbelor.modules.tender.openbid.vo.PurchaseOpenSettingHeadVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageBidOpenTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.enumerate.TenderInvitationSupplierReceiptStatusEnum;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginHeadService;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderInvitationSupplierReceiptService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.template.service.PurchaseTenderTemplateLibraryService;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购招标项目公告信息
 */
@Service
public class PurchaseTenderNoticeHeadServiceImpl extends BaseServiceImpl<PurchaseTenderNoticeHeadMapper, PurchaseTenderNoticeHead> implements PurchaseTenderNoticeHeadService {

    /**
     * Item rows are keyed by the head id: deleteByMainId and selectByMainId are both called with
     * the notice head's id.
     */
    @Autowired
    private PurchaseTenderNoticeItemService purchaseTenderNoticeItemService;
    /**
     * Invited-supplier rows, also keyed by the head id. They are only written for invitation-bid
     * notice types (see insertData).
     */
    @Autowired
    private PurchaseTenderSupplierInvitationService purchaseTenderSupplierInvitationService;
    /**
     * Same service type as subpackageInfoService below. This field serves checkOpenBid, checkParam
     * and queryBySubpackageId; the other field serves checkSubpackageStatus, insertData and the
     * reload in publish.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;
    /**
     * publishSysNotice uses this RPC service to publish the system-wide notice built from a
     * published tender notice.
     */
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    /**
     * Reads subpackage rows for status checks and writes the consortium-bidding flag back onto the
     * main subpackage in insertData.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    /**
     * Supplies shortlisted suppliers for pre-filling invitations, creates project suppliers on
     * invitation publish, and switches suppliers to effective for some change-invitation
     * publishes.
     */
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    /**
     * publish reads the open-bid setting here to decide whether the automatic open-bid job must be
     * recreated after a change notice.
     */
    @Autowired
    private PurchaseTenderProjectOpenSettingHeadService openSettingHeadService;
    /**
     * Holds the bid-document rows that publish stamps with the project name, contact phone and
     * offline sale account.
     */
    @Autowired
    private PurchaseTenderProjectAttachmentInfoService attachmentInfoService;

    /**
     * Invitation receipts: created on invitation publish, batch-confirmed for some change
     * invitations, and read to find suppliers that have not confirmed yet.
     */
    @Autowired
    private TenderInvitationSupplierReceiptService tenderInvitationSupplierReceiptService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService projectHeadService;
    /**
     * Also lazily resolved. generate calls it to render notice content from a template library
     * entry.
     */
    @Autowired
    @Lazy
    private PurchaseTenderTemplateLibraryService purchaseTenderTemplateLibraryService;
    
    /**
     * Creates margin payment bills when an invitation bid is published and recalculates due
     * amounts when a change notice is published.
     */
    @Autowired
    private SaleTenderProjectMarginHeadService tenderProjectMarginHeadService;

    /**
     * Message payloads are written here under the key "sys:message:" plus a generated id, and that
     * id is what gets passed to sendMessage.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * 公告保存
     *
     * @param purchaseTenderNoticeHead             采购招标项目公告信息
     * @param purchaseTenderNoticeItemList         采购招标公告行
     * @param purchaseTenderSupplierInvitation     采购招标项目供应商邀请信息
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation) {
        // A change-type notice takes a separate path here: it must not be opened yet, it inherits
        // its sign-up and bidding settings from the notice it changes, and it returns before the
        // subpackage status is written.
        boolean hasChangeNotic = PurchaseTenderNoticeTypeEnum.hasChange(purchaseTenderNoticeHead.getNoticeType());
        if (hasChangeNotic) {
            // Runs before anything is read or written, so a subpackage that has already been
            // opened rejects the change with an assertion error.
            this.checkOpenBid(purchaseTenderNoticeHead);

            // getByChangeType maps the change type to the type of notice it amends. The query then
            // fetches those original notices for the same subpackage with no status filter.
            String noticeType = PurchaseTenderNoticeTypeEnum.getByChangeType(purchaseTenderNoticeHead.getNoticeType());
            List<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = baseMapper.selectBySubpackageId(purchaseTenderNoticeHead.getSubpackageId(), noticeType, null);
            // Requires at least one original notice. MyBatis returns an empty list when no rows
            // match, and get(0) on an empty list throws IndexOutOfBoundsException. The first row
            // returned supplies the inherited fields.
            PurchaseTenderNoticeHead tenderNoticeHead = purchaseTenderNoticeHeadList.get(0);
            /**
             * 报名方式
             */
            purchaseTenderNoticeHead.setSignUpType(tenderNoticeHead.getSignUpType());
            /**
             * 售标方式
             */
            purchaseTenderNoticeHead.setBiddingType(tenderNoticeHead.getBiddingType());
            /**
             * 线下售标账号
             */
            purchaseTenderNoticeHead.setOfflineSaleAccount(tenderNoticeHead.getOfflineSaleAccount());
        }
        //校验分包状态（项目执行至发布招标公告节点或重新返回重新发布）
        checkSubpackageStatus(purchaseTenderNoticeHead, purchaseTenderNoticeItemList);
        // A blank consortium flag becomes "0". insertData copies this value onto the main
        // subpackage's pre- or result-consortium flag, so it must be set before that call.
        if (StrUtil.isBlank(purchaseTenderNoticeHead.getConsortiumBidding())) {
            purchaseTenderNoticeHead.setConsortiumBidding("0");
        }
        // A blank audited flag defaults to "0". The check below then treats the notice as needing
        // no audit, and saveOrUpdatePublish later publishes it directly instead of submitting it.
        if(StrUtil.isBlank(purchaseTenderNoticeHead.getAudited())){
            purchaseTenderNoticeHead.setAudited("0");
        }
        purchaseTenderNoticeHead.setDeleted(CommonConstant.DEL_FLAG_0);
        // New notices always start as NEW. saveOrUpdatePublish asserts this status right after
        // saving, before it publishes or submits.
        purchaseTenderNoticeHead.setNoticeStatus(PurchaseTenderNoticeStatusEnum.NEW.getValue());
        // Only the exact string "0" means no audit. For example, audited "1" (or any other
        // non-blank value) gives AUDIT_NEW, while "0" gives NO_AUDIT_REQUIRED.
        if("0".equals(purchaseTenderNoticeHead.getAudited())){
            purchaseTenderNoticeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else{
            purchaseTenderNoticeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // Both a notice number and a change-notice number are drawn from the code rules
        // "tenderNoticeNumber" and "tenderChangeNoticeNumber" for every saved notice, whatever its
        // type. The head is passed in as context for code generation.
        purchaseTenderNoticeHead.setNoticeNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("tenderNoticeNumber", purchaseTenderNoticeHead));
        purchaseTenderNoticeHead.setNoticeChangeNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("tenderChangeNoticeNumber", purchaseTenderNoticeHead));
        // The tenant from TenantContext is used only when the caller did not supply an account.
        if(StrUtil.isBlank(purchaseTenderNoticeHead.getElsAccount())){
            purchaseTenderNoticeHead.setElsAccount(TenantContext.getTenant());
        }
        // The head must be inserted before insertData, because insertData copies the head's id
        // onto every item and invitation as their foreign key.
        baseMapper.insert(purchaseTenderNoticeHead);
        super.setHeadDefaultValue(purchaseTenderNoticeHead);
        // Child rows are written after the head's defaults are set, since SysUtil.setSysParam is
        // given the head for each child.
        insertData(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
        // Change notices leave the subpackage status untouched, so no write-back event is pushed
        // for them on save.
        if (hasChangeNotic) {
             /*
               变更公告则不用变更分包状态
             */
            return;
        }
        // The subpackage status is derived from the notice type paired with NO_AUDIT_REQUIRED.
        // publish uses AUDIT_FINISH instead, and updateAuditStatus uses the status reported by
        // workflow.
        String subpackageStatus = TenderProjectSubpackageStatusEnum.getStatusValByNoticeType(purchaseTenderNoticeHead.getNoticeType(), AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // Pushes the write-back event that carries the notice, its items and the derived status
        // for the head's subpackage.
        updateTenderProjectSubpackageInfo(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, subpackageStatus);
    }

    /**
     * 是否允许变更公告
     * @param purchaseTenderNoticeHead
     */
    private void checkOpenBid(PurchaseTenderNoticeHead purchaseTenderNoticeHead) {
        // Looks up only the head's own (main) subpackage. Other subpackages on the item rows are
        // checked in checkParam instead.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(purchaseTenderNoticeHead.getSubpackageId());
        // Spring's Assert.isTrue throws IllegalArgumentException with the translated message. That
        // is a RuntimeException, the rollback type declared on the transactional methods that call
        // this.
        Assert.isTrue(ObjectUtil.isNotEmpty(subpackageInfo), I18nUtil.translate("i18n_field_dIxMKW_dfe46939", "项目不存在!"));
        // Pre-trial notice types check the pre-trial open status; all other types check the main
        // open status. Either way, only NOT_OPEN_BID passes.
        if (PurchaseTenderNoticeTypeEnum.hasPreTrial(purchaseTenderNoticeHead.getNoticeType())) {
            Assert.isTrue(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue().equals(subpackageInfo.getPreOpenBidStatus()), I18nUtil.translate("i18n_field_APIvBxiTAHRxW_7ed454e2", "当前已开标不允许变更公告!"));
        } else {
            Assert.isTrue(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue().equals(subpackageInfo.getOpenBidStatus()), I18nUtil.translate("i18n_field_APIvBxiTAHRxW_7ed454e2", "当前已开标不允许变更公告!"));
        }
    }

    /**
     * 公告更新
     *
     * @param purchaseTenderNoticeHead             采购招标项目公告信息
     * @param purchaseTenderNoticeItemList         采购招标公告行
     * @param purchaseTenderSupplierInvitation     采购招标项目供应商邀请信息
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation) {
        // Update requires a head that has already been saved. A blank id stops here with a "save
        // first" message.
        Assert.isTrue(StrUtil.isNotBlank(purchaseTenderNoticeHead.getId()), I18nUtil.translate("i18n_field_VWsMtFW_4fed6cdc", "请先保存单据！"));
        // The audit status is recomputed on every update with the same "0"-only rule as saveMain.
        // The notice status itself is not touched, so it keeps whatever value the caller sent.
        if("0".equals(purchaseTenderNoticeHead.getAudited())){
            purchaseTenderNoticeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else{
            purchaseTenderNoticeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        boolean hasChangeNotic = PurchaseTenderNoticeTypeEnum.hasChange(purchaseTenderNoticeHead.getNoticeType());
        if (hasChangeNotic) {
            this.checkOpenBid(purchaseTenderNoticeHead);
            // Unlike saveMain, an empty result is tolerated here. The change notice then keeps the
            // sign-up type, bidding type and offline sale account it arrived with.
            List<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = baseMapper.selectBySubpackageId(purchaseTenderNoticeHead.getSubpackageId(), PurchaseTenderNoticeTypeEnum.getByChangeType(purchaseTenderNoticeHead.getNoticeType()), null);
            if (!purchaseTenderNoticeHeadList.isEmpty()) {
                PurchaseTenderNoticeHead tenderNoticeHead = purchaseTenderNoticeHeadList.get(0);
                /**
                 *报名方式
                 */
                purchaseTenderNoticeHead.setSignUpType(tenderNoticeHead.getSignUpType());
                /**
                 * 售标方式
                 */
                purchaseTenderNoticeHead.setBiddingType(tenderNoticeHead.getBiddingType());
                /**
                 * 线下售标账号
                 */
                purchaseTenderNoticeHead.setOfflineSaleAccount(tenderNoticeHead.getOfflineSaleAccount());
            }

        }
        //校验分包状态（项目执行至发布招标公告节点或重新返回重新发布）
        checkSubpackageStatus(purchaseTenderNoticeHead, purchaseTenderNoticeItemList);
        if (StrUtil.isBlank(purchaseTenderNoticeHead.getConsortiumBidding())) {
            purchaseTenderNoticeHead.setConsortiumBidding("0");
        }
        if (StrUtil.isBlank(purchaseTenderNoticeHead.getAudited())){
            purchaseTenderNoticeHead.setAudited("0");
        }
        //先更新主表数据
        baseMapper.updateById(purchaseTenderNoticeHead);
        //1.先删后加
        purchaseTenderNoticeItemService.deleteByMainId(purchaseTenderNoticeHead.getId());
        purchaseTenderSupplierInvitationService.deleteByMainId(purchaseTenderNoticeHead.getId());
        //2.子表数据重新插入
        insertData(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);

        // Same early exit as saveMain: change notices, including changed invitation bids, skip the
        // subpackage status write-back.
        if (hasChangeNotic) {
            /*
               变更公告，变更邀请招标 则不用变更分包状态
             */
            return;
        }
        // As in saveMain, the status comes from the notice type with NO_AUDIT_REQUIRED, and the
        // event carries the freshly supplied item list.
        String subpackageStatus = TenderProjectSubpackageStatusEnum.getStatusValByNoticeType(purchaseTenderNoticeHead.getNoticeType(), AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        updateTenderProjectSubpackageInfo(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, subpackageStatus);
    }


    /**
     * 校验分包状态是否允许操作公告
     *
     * @param purchaseTenderNoticeHead     采购招标项目公告信息
     * @param purchaseTenderNoticeItemList 采购招标公告行
     */
    private void checkSubpackageStatus(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList) {
        //1.是否已经选择了分包
        Assert.isTrue(CollectionUtil.isNotEmpty(purchaseTenderNoticeItemList), I18nUtil.translate("i18n_field_ViFzsW_f306f8ab", "请选择分包!"));
        // The subpackage ids come from the item rows, not from the head. Every selected subpackage
        // is validated, not just the main one.
        List<String> subpackageIds = purchaseTenderNoticeItemList.parallelStream().map(PurchaseTenderNoticeItem::getSubpackageId).collect(Collectors.toList());
        // Only the rows that selectBatchIds returns are checked in the loop below.
        List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos = subpackageInfoService.selectBatchIds(subpackageIds);
        //1.分包发起公告则要项目状态在完成发布招标文件到招标公告发布不能在发起公告
        for (PurchaseTenderProjectSubpackageInfo subpackageInfo : purchaseTenderProjectSubpackageInfos) {
            // Two messages are prepared for each subpackage, with its name and status description
            // substituted for ${0} and ${1}. The branch taken decides which one an assertion
            // failure shows.
            String changePoint = I18nUtil.translate("i18n_field_APWWWWWWzszELWWWWWWWYBRxLhGSIvBxiTtkAPyCW_556dd20", "当前[${0}]分包状态为[${1}] 招标公告未发出或已开标不允许操作当前节点!", subpackageInfo.getSubpackageName(), TenderProjectSubpackageStatusEnum.getSubpackageStatusDesc(subpackageInfo.getStatus()));
            String noticePoint = I18nUtil.translate("i18n_field_APWWWWWWzszELWWWWWWWYBQILhGSYBRxIhGxiTtkAPyCW_7e6291e7", "当前[${0}]分包状态为[${1}] 招标文件未发出或招标公告已发出不允许操作当前节点!", subpackageInfo.getSubpackageName(), TenderProjectSubpackageStatusEnum.getSubpackageStatusDesc(subpackageInfo.getStatus()));
            // For change notices, the allowed window is finished-bidding (inclusive) up to opening
            // (exclusive). Each change type chooses its own pair of statuses.
            if (PurchaseTenderNoticeTypeEnum.hasChange(purchaseTenderNoticeHead.getNoticeType())) {
                // Both bounds start at 0. A change type that matches none of the three branches
                // keeps [0, 0), and no status can be both >= 0 and < 0, so the assertion then
                // fails for every subpackage.
                Integer biddingFinishStatus = 0, openBidingStatus = 0;
                if (PurchaseTenderNoticeTypeEnum.CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
                    biddingFinishStatus = TenderProjectSubpackageStatusEnum.BIDDING_FINISH.getValue();
                    openBidingStatus = TenderProjectSubpackageStatusEnum.OPEN_BIDING.getValue();
                }
                if (PurchaseTenderNoticeTypeEnum.PRE_CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
                    biddingFinishStatus = TenderProjectSubpackageStatusEnum.PRE_BIDDING_FINISH.getValue();
                    openBidingStatus = TenderProjectSubpackageStatusEnum.PRE_OPEN_BIDING.getValue();
                }
                // A changed invitation bid uses the invitation-specific finished status as its
                // lower bound, but shares OPEN_BIDING with an ordinary change notice as its upper
                // bound.
                if (PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
                    biddingFinishStatus = TenderProjectSubpackageStatusEnum.INVITATION_BIDDING_FINISH.getValue();
                    openBidingStatus = TenderProjectSubpackageStatusEnum.OPEN_BIDING.getValue();
                }
                // For example, a subpackage whose status equals OPEN_BIDING fails because the
                // upper bound is exclusive, while one exactly at BIDDING_FINISH passes. The
                // continue skips the first-publication rule below.
                Assert.isTrue(subpackageInfo.getStatus() >= biddingFinishStatus && subpackageInfo.getStatus() < openBidingStatus, changePoint);
                continue;
            }
            // First-publication rule: status must be at or past the document-finished status,
            // below the passed status, and not equal to the in-audit status. An unmatched type
            // leaves every bound at 0, and "< 0" then rejects it.
            Integer attachmentFinish = 0, biddingPass = 0, biddingAudit = 0;
            if (PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
                attachmentFinish = TenderProjectSubpackageStatusEnum.ATTACHMENT_FINISH.getValue();
                biddingPass = TenderProjectSubpackageStatusEnum.INVITATION_BIDDING_PASS.getValue();
                biddingAudit = TenderProjectSubpackageStatusEnum.INVITATION_BIDDING_AUDIT.getValue();
            }
            if (PurchaseTenderNoticeTypeEnum.PRE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
                attachmentFinish = TenderProjectSubpackageStatusEnum.PRE_ATTACHMENT_FINISH.getValue();
                biddingPass = TenderProjectSubpackageStatusEnum.PRE_BIDDING_PASS.getValue();
                biddingAudit = TenderProjectSubpackageStatusEnum.PRE_BIDDING_AUDIT.getValue();
            }
            if (PurchaseTenderNoticeTypeEnum.TENDER_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
                attachmentFinish = TenderProjectSubpackageStatusEnum.ATTACHMENT_FINISH.getValue();
                biddingPass = TenderProjectSubpackageStatusEnum.BIDDING_PASS.getValue();
                biddingAudit = TenderProjectSubpackageStatusEnum.BIDDING_AUDIT.getValue();
            }
            //已完成招标文件，公告未发布且不在审核中
            Assert.isTrue(subpackageInfo.getStatus() >= attachmentFinish && subpackageInfo.getStatus() < biddingPass && !subpackageInfo.getStatus().equals(biddingAudit), noticePoint);
        }
    }

    /**
     * 采购招标项目公告信息保存
     *
     * @param purchaseTenderNoticeHead         采购招标项目公告信息
     * @param purchaseTenderNoticeItemList     采购招标公告行
     * @param purchaseTenderSupplierInvitationList 采购招标项目供应商邀请信息
     */
    private void insertData(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList) {
        //保存项目公告信息行信息
        if (!CollectionUtils.isEmpty(purchaseTenderNoticeItemList)) {
            // Every item gets a new string id from MyBatis-Plus IdWorker, so ids sent by the
            // client are overwritten. This is also why updateMain can re-insert rows right after
            // deleting them.
            for (PurchaseTenderNoticeItem entity : purchaseTenderNoticeItemList) {
                entity.setId(IdWorker.getIdStr());
                //外键设置
                entity.setHeadId(purchaseTenderNoticeHead.getId());
                // The tenant comes from TenantContext, not from the head's account, even when
                // saveMain filled the head's account from the caller.
                entity.setElsAccount(TenantContext.getTenant());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                // The project id is copied from the head, so every item row shares the head's
                // project regardless of what the client sent.
                entity.setTenderProjectId(purchaseTenderNoticeHead.getTenderProjectId());
                //默认值处理
                SysUtil.setSysParam(entity, purchaseTenderNoticeHead);
            }
            // MyBatis-Plus saveBatch flushes in batches of at most 2000 rows.
            purchaseTenderNoticeItemService.saveBatch(purchaseTenderNoticeItemList, 2000);
        }

        //保存供应商
        if (!purchaseTenderSupplierInvitationList.isEmpty() && PurchaseTenderNoticeTypeEnum.hasInvitationBid(purchaseTenderNoticeHead.getNoticeType())) {
            // Reached only when the list is non-empty and the type is an invitation bid. Because
            // isEmpty is called first, the list must be non-null even for open notices. Each
            // invitation is tied to the head's main subpackage, not to individual item
            // subpackages.
            purchaseTenderSupplierInvitationList.parallelStream().forEach(invitation -> {
                invitation.setHeadId(purchaseTenderNoticeHead.getId());
                invitation.setSubpackageId(purchaseTenderNoticeHead.getSubpackageId());
                invitation.setTenderProjectId(purchaseTenderNoticeHead.getTenderProjectId());
                invitation.setElsAccount(TenantContext.getTenant());
                invitation.setDeleted(CommonConstant.DEL_FLAG_0);
                // Ids are regenerated here too, so re-saving never collides with the rows deleted
                // in updateMain.
                invitation.setId(IdWorker.getIdStr());
                SysUtil.setSysParam(invitation, purchaseTenderNoticeHead);
            });
            // Invitations are stored in batches of up to 2000, after all of them have been stamped
            // by the parallel loop above.
            purchaseTenderSupplierInvitationService.saveBatch(purchaseTenderSupplierInvitationList, 2000);
        }
        //更新分包联合体状态
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(purchaseTenderNoticeHead.getSubpackageId());
        // Pre-trial notice types write the pre-trial consortium flag; every other type writes the
        // result-stage flag. This lets both stages of one subpackage keep separate values.
        boolean hasPreTrial = PurchaseTenderNoticeTypeEnum.hasPreTrial(purchaseTenderNoticeHead.getNoticeType());
        if (hasPreTrial) {
            subpackageInfo.setPreConsortiumBidding(purchaseTenderNoticeHead.getConsortiumBidding());
        } else {
            subpackageInfo.setResultConsortiumBidding(purchaseTenderNoticeHead.getConsortiumBidding());
        }
        subpackageInfoService.updateById(subpackageInfo);
    }

    /**
     * 删除单据数据
     *
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Child rows are removed by head id before the head itself, all within the annotated
        // transaction.
        purchaseTenderNoticeItemService.deleteByMainId(id);
        purchaseTenderSupplierInvitationService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除单据数据
     *
     * @param idList 单据数据
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id is handled with the same three deletes as deleteMain. A failure partway through
        // throws out of the loop, and the declared rollback type applies.
        for (Serializable id : idList) {
            purchaseTenderNoticeItemService.deleteByMainId(id.toString());
            purchaseTenderSupplierInvitationService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * ID 查询
     *
     * @param id 单据ID
     */
    @Override
    public PurchaseTenderNoticeHeadVO queryById(String id) {
        // The head is loaded by id and its properties are copied into a fresh VO using Spring's
        // BeanUtils.
        PurchaseTenderNoticeHead purchaseTenderNoticeHead = getById(id);
        PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = new PurchaseTenderNoticeHeadVO();
        BeanUtils.copyProperties(purchaseTenderNoticeHead, purchaseTenderNoticeHeadVO);
        //子表行数据
        List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList = purchaseTenderNoticeItemService.selectByMainId(id);
        purchaseTenderNoticeHeadVO.setPurchaseTenderNoticeItemList(purchaseTenderNoticeItemList);
        List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList = purchaseTenderSupplierInvitationService.selectByMainId(id);
        // Hides the invitation list from invited suppliers. For example, with invited accounts {A,
        // B}, a user logged in as A gets the VO without the list, while the purchaser's own
        // account sees both.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Collected into a set so the membership test below only needs each account once, however
        // many invitation rows share it.
        Set<String> supplierAccountList = purchaseTenderSupplierInvitationList.parallelStream().map(PurchaseTenderSupplierInvitation::getSupplierAccount).collect(Collectors.toSet());
        if(!supplierAccountList.contains(loginUser.getElsAccount())){
            purchaseTenderNoticeHeadVO.setPurchaseTenderSupplierInvitation(purchaseTenderSupplierInvitationList);
        }
        return purchaseTenderNoticeHeadVO;
    }

    /**
     * 提交审核
     * @param purchaseTenderNoticeHead
     * @param purchaseTenderNoticeItemList
     * @param purchaseTenderSupplierInvitationList
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList){
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead), I18nUtil.translate("i18n_field_nRYBdIRxVHxMKW_facceb17", "采购招标项目公告信息不存在!"));
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead), I18nUtil.translate("i18n_field_nRYBdIRxVHxMKW_facceb17", "采购招标项目公告信息不存在!"));
        // Submission runs the same open-bid and parameter checks as publish, so a notice that
        // publish would reject cannot reach workflow either.
        this.checkOpenBid(purchaseTenderNoticeHead);
        this.checkParam(purchaseTenderNoticeHead,purchaseTenderNoticeItemList, purchaseTenderSupplierInvitationList);
        // Stored as TO_BE_PUBLISHED before workflow is called. updateAuditStatus later moves it to
        // PUBLISHED, or back to NEW, according to the audit result.
        purchaseTenderNoticeHead.setNoticeStatus(PurchaseTenderNoticeStatusEnum.TO_BE_PUBLISHED.getValue());
        this.updateById(purchaseTenderNoticeHead);
        //提交工作流
        PurchaseTenderNoticeTypeEnum noticeTypeEnum = PurchaseTenderNoticeTypeEnum.getPurchaseTenderNoticeTypeEnum(purchaseTenderNoticeHead.getNoticeType());
        // The project lookup is made by the main subpackage and supplies the project number for
        // the workflow title.
        PurchaseTenderProjectInfoVO projectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(purchaseTenderNoticeHead.getSubpackageId());
        String subject = TenderAuditSubjectUtils.getTenderAuditSubject(noticeTypeEnum.getBusinessType(), noticeTypeEnum.getDesc(), projectInfoVO.getTenderProjectNumber(), purchaseTenderNoticeHead.getTenderProjectName(), null);
        // The business object is a fastjson round trip of the head, so workflow receives a
        // JSONObject snapshot of the head's fields at submission time.
        SubmitAuditDTO dto = SubmitAuditDTO.builder()
                .businessId(purchaseTenderNoticeHead.getId())
                .businessType(noticeTypeEnum.getBusinessType())
                .processTitle(subject)
                .businessObj(JSONObject.parseObject(JSONObject.toJSONString(purchaseTenderNoticeHead)))
                .build();
        WorkFlowUtil.submit(dto);
    }

    /**
     * 保存或更新公告并发布（需审核则提交审核）
     * @param dbHead
     * @param purchaseTenderNoticeItemList
     * @param purchaseTenderSupplierInvitation
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdatePublish(PurchaseTenderNoticeHead dbHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation){
        // A blank id means a new notice, which goes through saveMain; otherwise updateMain
        // rewrites the existing one. Either way, all validation in those methods runs before any
        // publishing.
        if (StrUtil.isBlank(dbHead.getId())) {
            this.saveMain(dbHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
        } else  {
            this.updateMain(dbHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
        }
        // saveMain always sets NEW, but updateMain keeps the caller's status. For example,
        // re-sending a notice with status PUBLISHED persists it and then fails here with the
        // already-published message.
        Assert.isTrue(PurchaseTenderNoticeStatusEnum.NEW.getValue().equals(dbHead.getNoticeStatus()), I18nUtil.translate("i18n_field_APtFIhxWxiTVBhxW_dc989d26", "当前单据已发布，不允许重复发布!"));
        // Only audited "1" goes to workflow. A blank flag was defaulted to "0" during the save, so
        // such a notice is published directly.
        if ("1".equals(dbHead.getAudited())) {
            this.submit(dbHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
        } else {
            this.publish(dbHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
        }
    }

    /**
     * 保存公告并根据模板生成公告内容
     *
     * @param purchaseTenderNoticeHead             采购招标项目公告信息
     * @param purchaseTenderNoticeItemList         采购招标公告行
     * @param purchaseTenderSupplierInvitation     采购招标项目供应商邀请信息
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void generate(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation){
        // Saves or updates exactly as saveOrUpdatePublish does, but stops short of publishing.
        // Template content is generated only after the head has an id.
        if (StrUtil.isBlank(purchaseTenderNoticeHead.getId())) {
            this.saveMain(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
        } else  {
            this.updateMain(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
        }
        //解析公告模板
        if (purchaseTenderNoticeHead.getTemplateLibraryId()!=null){
           ParseTemplateParamVO parseTemplateParamVO = new ParseTemplateParamVO();
           // The subpackage id is passed as the business id and the notice id is passed
           // separately, so the template can draw on both.
           parseTemplateParamVO.setBusinessId(purchaseTenderNoticeHead.getSubpackageId());
           parseTemplateParamVO.setTemplateLibraryId(purchaseTenderNoticeHead.getTemplateLibraryId());
           parseTemplateParamVO.setTenderNoticeId(purchaseTenderNoticeHead.getId());
           GenerateTemplateVO generate = purchaseTenderTemplateLibraryService.generate(parseTemplateParamVO);
           // Writes only the content column for this head id through a MyBatis-Plus update
           // wrapper. The in-memory head object does not receive the generated content.
           LambdaUpdateWrapper<PurchaseTenderNoticeHead> updateWrapper = new LambdaUpdateWrapper<>();
           updateWrapper.set(PurchaseTenderNoticeHead::getNoticeContent, generate.getContent())
                   .eq(PurchaseTenderNoticeHead::getId,purchaseTenderNoticeHead.getId());
           update(updateWrapper);
        }
    }

    /**
     * 批量获取招标项目公告信息
     *
     * @param subpackageId     分包id
     * @param noticeType       公告类型
     * @param noticeStatus     公告状态
     */
    @Override
    public List<PurchaseTenderNoticeHead> queryNoticeHeadBySubpackageId(String subpackageId, String noticeType, String noticeStatus){
       // A direct pass-through to the mapper. Callers within this class pass null for
       // noticeStatus, as saveMain does.
       return baseMapper.selectBySubpackageId(subpackageId, noticeType, noticeStatus);
    }

    /**
     * 获取招标项目需要保存的公告信息
     *
     * @param subpackageId     分包id
     * @param noticeType       公告类型
     */
    @Override
    public PurchaseTenderNoticeHeadVO queryBySubpackageId(String subpackageId, String noticeType){
        // Created first so the invitation fallback below can return it with only suppliers and a
        // status filled in.
        PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = new PurchaseTenderNoticeHeadVO();
        Assert.isTrue(StrUtil.isNotBlank(noticeType), I18nUtil.translate("i18n_field_RxAcxOLVW_f7a76383", "公告类型不能为空!"));
        List<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = baseMapper.selectBySubpackageId(subpackageId, noticeType, null);
        // With no saved notice, only invitation types on a pre-trial subpackage get a pre-filled
        // VO: shortlisted suppliers become invitations with status NEW. Every other case returns
        // null.
        if (CollectionUtil.isEmpty(purchaseTenderNoticeHeadList)) {
            if (PurchaseTenderNoticeTypeEnum.hasInvitationBid(noticeType)) {
                // The subpackage must exist, since its check type is read without a null check.
                PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = purchaseTenderProjectSubpackageInfoService.getById(subpackageId);
                if (!SubpackageInfoCheckTypeEnum.hasPreTrial(purchaseTenderProjectSubpackageInfo.getCheckType())) {
                    return null;
                }
                //没有发布邀请公告，取的是入围供应商带到邀请供应商中
                TenderProjectSupplier querySupplier = new TenderProjectSupplier();
                querySupplier.setSubpackageId(subpackageId);
                // Only suppliers flagged preShortlisted "1" are carried into the invitation list.
                // If there are none, the method falls through and returns null.
                querySupplier.setPreShortlisted("1");
                List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
                if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
                    // Shortlisted supplier rows are copied property by property into invitation
                    // objects. These are not saved here; they only pre-fill the form.
                    ArrayList<PurchaseTenderSupplierInvitation> supplierInvitations = SysUtil.copyProperties(tenderProjectSuppliers, PurchaseTenderSupplierInvitation.class);
                    purchaseTenderNoticeHeadVO.setPurchaseTenderSupplierInvitation(supplierInvitations);
                    purchaseTenderNoticeHeadVO.setNoticeStatus(PurchaseTenderNoticeStatusEnum.NEW.getValue());
                    return purchaseTenderNoticeHeadVO;
                }
            }

            return null;
        }
        // The first row returned by the mapper becomes the VO, and its items are loaded by its id.
        PurchaseTenderNoticeHead purchaseTenderNoticeHead = purchaseTenderNoticeHeadList.get(0);
        BeanUtils.copyProperties(purchaseTenderNoticeHead, purchaseTenderNoticeHeadVO);
        //子表行数据
        List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems = purchaseTenderNoticeItemService.selectByMainId(purchaseTenderNoticeHeadVO.getId());
        purchaseTenderNoticeHeadVO.setPurchaseTenderNoticeItemList(purchaseTenderNoticeItems);
        // Only the exact INVITATION_BID type loads invitations, using the same hiding rule as
        // queryById. Other types, including changed invitation bids, return without an invitation
        // list.
        if (PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHeadVO.getNoticeType())) {
            List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitations = purchaseTenderSupplierInvitationService.selectByMainId(purchaseTenderNoticeHeadVO.getId());
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            Set<String> supplierAccountList = purchaseTenderSupplierInvitations.parallelStream().map(PurchaseTenderSupplierInvitation::getSupplierAccount).collect(Collectors.toSet());
            if (!supplierAccountList.contains(loginUser.getElsAccount())) {
                purchaseTenderNoticeHeadVO.setPurchaseTenderSupplierInvitation(purchaseTenderSupplierInvitations);
            }
        }
        return purchaseTenderNoticeHeadVO;
    }

    @Override
    public List<PurchaseTenderNoticeHeadVO> queryList(String subpackageId, String noticeType,String noticeStatus){
        // Both the subpackage id and the notice type are required. An empty query result returns
        // null rather than an empty list.
        Assert.isTrue(StrUtil.isNotBlank(subpackageId), I18nUtil.translate("i18n_field_zsWWxOLVW_b61e1b17", "分包Id不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(noticeType), I18nUtil.translate("i18n_field_RxAcxOLVW_f7a76383", "公告类型不能为空!"));
        List<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = baseMapper.selectBySubpackageId(subpackageId, noticeType, noticeStatus);
        if (CollectionUtil.isEmpty(purchaseTenderNoticeHeadList))
            return null;
        // Keeps only CHANGE and PUBLISHED notices. For example, rows in NEW and TO_BE_PUBLISHED
        // are dropped even if the mapper returned them for a null status filter.
        List<PurchaseTenderNoticeHead> filterNoticeHead = purchaseTenderNoticeHeadList.stream().filter(noticeHead ->
                PurchaseTenderNoticeStatusEnum.CHANGE.getValue().equals(noticeHead.getNoticeStatus())
                || PurchaseTenderNoticeStatusEnum.PUBLISHED.getValue().equals(noticeHead.getNoticeStatus())
        ).collect(Collectors.toList());
        List<PurchaseTenderNoticeHeadVO> noticeHeadVOS =SysUtil.copyProperties(filterNoticeHead,PurchaseTenderNoticeHeadVO.class);
        return noticeHeadVOS;
    }

    /**
     * 发布
     *
     * @param purchaseTenderNoticeHead             采购招标项目公告信息
     * @param purchaseTenderNoticeItemList         采购招标公告行
     * @param purchaseTenderSupplierInvitationList 采购招标项目供应商邀请信息
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList) {
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead), I18nUtil.translate("i18n_field_nRYBdIRxVHxMKW_facceb17", "采购招标项目公告信息不存在!"));

        // The main subpackage must still be unopened. checkParam below also checks every selected
        // subpackage's open status.
        this.checkOpenBid(purchaseTenderNoticeHead);
        // Collects every head row to write at the end: earlier notices switched to CHANGE, and
        // then this notice. All of them are written in one updateBatchById call.
        Set<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = new HashSet<>();
        // When a change notice is published, every published notice of the same subpackage whose
        // type is either the original type or this change type is switched to CHANGE. The change
        // type's earlier published versions are included.
        if (PurchaseTenderNoticeTypeEnum.hasChange(purchaseTenderNoticeHead.getNoticeType())) {
            //将该分包已发布的原公告及变更公告置为已变更
            LambdaQueryWrapper<PurchaseTenderNoticeHead> qw = new LambdaQueryWrapper<>();
            // Although built with in(), the subpackage condition has a single value and matches
            // that subpackage only.
            qw.in(PurchaseTenderNoticeHead::getSubpackageId, purchaseTenderNoticeHead.getSubpackageId())
                    .in(PurchaseTenderNoticeHead::getNoticeType, PurchaseTenderNoticeTypeEnum.getByChangeType(purchaseTenderNoticeHead.getNoticeType()), purchaseTenderNoticeHead.getNoticeType())
                    .eq(PurchaseTenderNoticeHead::getNoticeStatus, PurchaseTenderNoticeStatusEnum.PUBLISHED.getValue());
            List<PurchaseTenderNoticeHead> list = this.list(qw);
            if (CollectionUtil.isNotEmpty(list)) {
                for (PurchaseTenderNoticeHead tenderNoticeHead : list) {
                    tenderNoticeHead.setNoticeStatus(PurchaseTenderNoticeStatusEnum.CHANGE.getValue());
                    purchaseTenderNoticeHeadList.add(tenderNoticeHead);
                }
            }
        }
        // checkParam both validates the notice and returns the main subpackage. The project name,
        // bid open type and check type used below come from that row.
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = this.checkParam(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitationList);

        // Status, project name and publish time are set in memory only. They reach the database
        // through updateBatchById further down, after the event and supplier steps.
        purchaseTenderNoticeHead.setNoticeStatus(PurchaseTenderNoticeStatusEnum.PUBLISHED.getValue());
        purchaseTenderNoticeHead.setTenderProjectName(purchaseTenderProjectSubpackageInfo.getTenderProjectName());
        purchaseTenderNoticeHead.setPublishTime(new Date());

        // The status is paired with AUDIT_FINISH, so direct publishing moves the subpackage to the
        // same state as an approved audit.
        String subpackageStatus = TenderProjectSubpackageStatusEnum.getStatusValByNoticeType(purchaseTenderNoticeHead.getNoticeType(), AuditStatusEnum.AUDIT_FINISH.getValue());
        this.updateTenderProjectSubpackageInfo(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, subpackageStatus);
        // Offline opening is passed to supplier and receipt creation, and it blocks the automatic
        // confirmation for changed invitations below.
        boolean hasOffLine = SubpackageBidOpenTypeEnum.OFF_LINE.getValue().equals(purchaseTenderProjectSubpackageInfo.getBidOpenType());
        //邀请招标公告
        if (PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
            // Non-pre-trial invitation bids create project suppliers and receipts from the
            // invitation list here. For pre-trial subpackages these are skipped. Margin bills are
            // created below for every invitation bid, pre-trial or not.
            if (!SubpackageInfoCheckTypeEnum.hasPreTrial(purchaseTenderProjectSubpackageInfo.getCheckType())) {
                //非资审 需要生成供应商信息
                //保存招标项目供应商
               tenderProjectSupplierService.addBatch(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitationList, hasOffLine);
                //回执信息
                tenderInvitationSupplierReceiptService.addBatchByNotice(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitationList,hasOffLine);
            }
            // 创建保证金支付账单
            tenderProjectMarginHeadService.addBatchByNotice(purchaseTenderNoticeHead, purchaseTenderNoticeItemList,purchaseTenderSupplierInvitationList);
        }
        //变更邀请招标，非线下开标且无需供应商回执确认
        if (PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())
                && (!hasOffLine)
                && "0".equals(purchaseTenderNoticeHead.getReceipt())
        ) {
            //将供应商有效字段改成有效，将回执状态改为已确认
            List<String> subpackageIds = purchaseTenderNoticeItemList.stream().map(PurchaseTenderNoticeItem::getSubpackageId).distinct().collect(Collectors.toList());
            // Runs only for a changed invitation bid with online opening and receipt "0".
            // Suppliers of the item subpackages whose effective flag is "0" become "1", and their
            // receipts are confirmed without a supplier reply.
            List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectByMainIds(subpackageIds);
            tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "0".equals(tenderProjectSupplier.getEffective())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
                tenderProjectSuppliers.forEach(tenderProjectSupplier -> tenderProjectSupplier.setEffective("1"));
                tenderProjectSupplierService.updateBatchById(tenderProjectSuppliers);
            }
            tenderInvitationSupplierReceiptService.updComfirmBatchByNotice(subpackageIds);
        }

        // Due margin amounts are recalculated from the new item rows for CHANGE_NOTICE and
        // CHANGE_INVITATION_BID only. PRE_CHANGE_NOTICE leaves margins as they are.
        if (PurchaseTenderNoticeTypeEnum.CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())
                ||PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
            //变更公告则需要重新调整应缴金额
            tenderProjectMarginHeadService.updateDueAmount(purchaseTenderNoticeItemList);
        }
        //发布系统公告
        this.publishSysNotice(purchaseTenderNoticeHead, purchaseTenderProjectSubpackageInfo);
        // The current head joins the set last, so its PUBLISHED status and the older notices'
        // CHANGE status are written together.
        purchaseTenderNoticeHeadList.add(purchaseTenderNoticeHead);
        //批量更新招标项目公告信息
        this.updateBatchById(purchaseTenderNoticeHeadList);
        //更新招标文件行
        Set<String> subpackageIds = purchaseTenderNoticeItemList.parallelStream().map(PurchaseTenderNoticeItem::getSubpackageId).collect(Collectors.toSet());
        // Attachment rows are fetched for every distinct item subpackage, not only the main one.
        List<PurchaseTenderProjectAttachmentInfo> attachmentInfoList = attachmentInfoService.selectBySubpackageIds(new ArrayList<>(subpackageIds));
        //判断分包招标文件是否已经发出
        List<String> noSubmitFileSubpackageInfo = attachmentInfoList.stream().filter(attachmentInfo -> !subpackageIds.contains(attachmentInfo.getSubpackageId())).map(PurchaseTenderProjectAttachmentInfo::getSubpackageName).collect(Collectors.toList());
        // When the name list is non-empty, an ELSBootException is raised with the subpackage names
        // joined by commas in the message.
        if (CollectionUtil.isNotEmpty(noSubmitFileSubpackageInfo)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_zsWWjYBQILhGW_f24ed62c", "分包{}的招标文件未发出!", String.join(",", noSubmitFileSubpackageInfo)));
        }

        // Every fetched attachment row is stamped with the project name from the main subpackage
        // and with the notice's contact phone and offline sale account.
        attachmentInfoList.stream().forEach(attachmentInfo -> {
            attachmentInfo.setTenderProjectName(purchaseTenderProjectSubpackageInfo.getTenderProjectName());
            attachmentInfo.setContactsPhone(purchaseTenderNoticeHead.getContactsPhone());
            attachmentInfo.setOfflineSaleAccount(purchaseTenderNoticeHead.getOfflineSaleAccount());
        });
        attachmentInfoService.updateBatchById(attachmentInfoList);
        //重新获取最新的数据
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(purchaseTenderNoticeHead.getSubpackageId());
        // For the three change types, the auto-open job is rescheduled to the new opening time.
        // After this block, the open-bid forewarning job is refreshed for every published notice
        // type.
        if (PurchaseTenderNoticeTypeEnum.CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())
                || PurchaseTenderNoticeTypeEnum.PRE_CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())
                || PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
            //变更的需要重新创建开标
            PurchaseOpenSettingHeadVO purchaseOpenSettingHeadVO = openSettingHeadService.queryBySubpackageId(subpackageInfo.getId());
            // All three conditions must hold: an open setting exists, auto-open is "1", and the
            // subpackage opens online. Offline openings, or settings without auto-open, keep their
            // existing job.
            if (purchaseOpenSettingHeadVO != null && "1".equals(purchaseOpenSettingHeadVO.getAutoOpenBid()) && SubpackageBidOpenTypeEnum.ON_LINE.getValue().equals(subpackageInfo.getBidOpenType())) {
                //重新创建开标定时提醒
                TenderJobUtil.createOrUpdateOpenBidAlertJob(subpackageInfo, purchaseTenderNoticeHead.getOpenBiddingTime());
            }
        }
        //重新创建开标预警定时提醒
        TenderJobUtil.createOrUpdateOpenBidForewarningAlertJob(subpackageInfo, purchaseTenderNoticeHead.getOpenBiddingTime());

        //发布邀请供应商
        if (PurchaseTenderNoticeTypeEnum.CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())
                || PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())
                || PurchaseTenderNoticeTypeEnum.PRE_CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())
                || PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())
         ) {
            // Messages are sent only for CHANGE_NOTICE, INVITATION_BID, PRE_CHANGE_NOTICE and
            // CHANGE_INVITATION_BID. The URL parameters let the recipient open the project and
            // subpackage.
            StringBuilder urlParams = new StringBuilder("tenderProjectId=")
                    .append(purchaseTenderNoticeHead.getTenderProjectId())
                    .append("&subpackageId=").append(purchaseTenderNoticeHead.getSubpackageId());
            //给邀请供应商发送消息
            String operation = "tenderChangeNotice";
            // Operation by type: PRE_CHANGE_NOTICE sends "preTenderChangeNotice" and
            // INVITATION_BID sends "tenderInvitationNotice". CHANGE_NOTICE and
            // CHANGE_INVITATION_BID keep "tenderChangeNotice".
            if (PurchaseTenderNoticeTypeEnum.PRE_CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
                operation = "preTenderChangeNotice";
            } else if (PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
                operation = "tenderInvitationNotice";
            }
            // Recipients come only from the invitation list passed in. An empty list sends
            // nothing, even for a change notice, and a null list cannot reach this point.
            if (!purchaseTenderSupplierInvitationList.isEmpty()) {
                List<String> toElsAccountList = purchaseTenderSupplierInvitationList.stream().map(PurchaseTenderSupplierInvitation::getSupplierAccount).collect(Collectors.toList());
                PurchaseTenderProjectInfoVO projectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(purchaseTenderNoticeHead.getSubpackageId());
                // The message payload is the head turned into a map, plus the enterprise,
                // subpackage and project names looked up by the main subpackage.
                Map<String, Object> businessObj = FastJsonUtils.toMap(purchaseTenderNoticeHead);
                businessObj.put("purchaseEnterpriseName", projectInfoVO.getPurchaseEnterpriseName());
                businessObj.put("subpackageName", projectInfoVO.getSubpackageName());
                businessObj.put("tenderProjectName", projectInfoVO.getTenderProjectName());
                // For a changed invitation, suppliers whose receipt for the main subpackage is not
                // CONFIRM get the invitation message instead. For example, with invited {A, B, C}
                // and only A confirmed, B gets "tenderInvitationNotice" and A and C get
                // "tenderChangeNotice".
                if (PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
                    List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = tenderInvitationSupplierReceiptService.selectByMainIds(Lists.newArrayList(purchaseTenderNoticeHead.getSubpackageId()));
                    //未确认的返回，发送给具体供应商
                    if (CollectionUtil.isNotEmpty(tenderInvitationSupplierReceipts)) {
                        List<String> notConfirmToElsAccountList = tenderInvitationSupplierReceipts.stream().filter(tenderInvitationSupplierReceipt -> !TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus())).map(TenderInvitationSupplierReceipt::getSupplierAccount).collect(Collectors.toList());
                        // Each send gets its own id. The payload is stored for 2 × 24 × 60 × 60 =
                        // 172800 seconds under "sys:message:" plus that id.
                        String idStr = IdWorker.getIdStr();
                        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(businessObj));
                        jsonObject.put("urlParams", urlParams);
                        //消息数据写入Redis，2天后过期
                        redisUtil.set("sys:message:" + idStr, jsonObject, 2 * 24 * 60 * 60);
                        super.sendMessage(TenantContext.getTenant(), "tender", "tenderInvitationNotice", idStr, "tenderBusDataServiceImpl", notConfirmToElsAccountList);
                        // Accounts that were just sent the invitation message are removed from the
                        // general list, so no supplier receives both messages.
                        toElsAccountList = toElsAccountList.stream().filter(toElsAccount -> !notConfirmToElsAccountList.contains(toElsAccount)).collect(Collectors.toList());
                    }
                }
                if (CollectionUtil.isNotEmpty(toElsAccountList)) {
                    // A fresh id and payload copy are made for the remaining recipients, so the
                    // two sends never share a Redis entry.
                    String idStr = IdWorker.getIdStr();
                    JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(businessObj));
                    jsonObject.put("urlParams", urlParams);
                    //消息数据写入Redis，2天后过期
                    redisUtil.set("sys:message:" + idStr, jsonObject, 2 * 24 * 60 * 60);
                    super.sendMessage(TenantContext.getTenant(), "tender", operation, idStr, "tenderBusDataServiceImpl", toElsAccountList);
                }
            }
        }
    }

    /**
     * 变更审核状态
     *
     * @param id            主表ID
     * @param processInstanceId
     * @param auditStatus   审核状态
     * @param bpmnType
     */
    @Override
    public void updateAuditStatus(String id, String processInstanceId, String auditStatus, String bpmnType) {
        // The head is loaded again by id. The workflow process id, the audit status and the
        // workflow type are recorded on it before the notice status is derived.
        PurchaseTenderNoticeHead purchaseTenderNoticeHead = getById(id);
        purchaseTenderNoticeHead.setFlowId(processInstanceId);
        purchaseTenderNoticeHead.setAuditStatus(auditStatus);
        purchaseTenderNoticeHead.setWorkFlowType(bpmnType);

        List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems = purchaseTenderNoticeItemService.selectByMainId(id);
        // The subpackage status uses the real audit status, so a rejected or in-progress audit
        // maps to a different subpackage state than an approved one.
        String subpackageStatus = TenderProjectSubpackageStatusEnum.getStatusValByNoticeType(purchaseTenderNoticeHead.getNoticeType(), auditStatus);
        //修改单据状态
        String status = null;
        // Mapping: AUDIT_FINISH gives PUBLISHED, AUDIT_REJECT and AUDIT_NEW give NEW, and any
        // other audit status gives TO_BE_PUBLISHED. Only the head row and the subpackage event are
        // updated here; none of publish's other steps run in this method.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            //已完成
            status = PurchaseTenderNoticeStatusEnum.PUBLISHED.getValue();
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            //已退回
            status = PurchaseTenderNoticeStatusEnum.NEW.getValue();
        } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
            //新建
            status = PurchaseTenderNoticeStatusEnum.NEW.getValue();
        } else {
            status = PurchaseTenderNoticeStatusEnum.TO_BE_PUBLISHED.getValue();
        }
        purchaseTenderNoticeHead.setNoticeStatus(status);
        updateById(purchaseTenderNoticeHead);
        // The item rows come from the database, since no client lists are available on a workflow
        // callback.
        this.updateTenderProjectSubpackageInfo(purchaseTenderNoticeHead, purchaseTenderNoticeItems,subpackageStatus );
    }

    //更新招标项目分包的一些信息
    private void updateTenderProjectSubpackageInfo(PurchaseTenderNoticeHead purchaseTenderNoticeHead,List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems,String subPackageStatus) {
        // The head is copied into a VO with its items attached, so the pushed event carries the
        // whole notice along with the subpackage id and the target status.
        PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = SysUtil.copyProperties(purchaseTenderNoticeHead, PurchaseTenderNoticeHeadVO.class);
        purchaseTenderNoticeHeadVO.setPurchaseTenderNoticeItemList(purchaseTenderNoticeItems);
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder().event(purchaseTenderNoticeHeadVO).subpackageId(purchaseTenderNoticeHeadVO.getSubpackageId()).subpackageStatus(subPackageStatus).build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    /**
     * Builds the system-notice DTO from the tender notice. It is pinned on top, takes effect and
     * is published now, and expires according to the sign-up and bidding settings.
     */
    private void publishSysNotice(PurchaseTenderNoticeHead purchaseTenderNoticeHead,PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo) {
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(purchaseTenderNoticeHead.getElsAccount());
        notice.setBusinessType(SourceTypeEnum.TENDER_BULLETIN.getValue());
        notice.setBusinessId(purchaseTenderNoticeHead.getId());
        notice.setTemplateNumber(purchaseTenderNoticeHead.getTemplateNumber());
        notice.setTemplateVersion(purchaseTenderNoticeHead.getTemplateVersion());
        notice.setTemplateAccount(purchaseTenderNoticeHead.getTemplateAccount());
        notice.setNoticeTitle(purchaseTenderNoticeHead.getNoticeTitle());
        notice.setNoticeContent(purchaseTenderNoticeHead.getNoticeContent());
        notice.setNoticeType(PurchaseSysNoticeTypeEnum.CONVENTION_NOTICE.getValue());
        notice.setNoticeStatus(PurchaseSysNoticeStatusEnum.ISSUE.getValue());
        notice.setNoticeScope(purchaseTenderNoticeHead.getNoticeScope());
        notice.setTop("1");
        Date newDate = new Date();
        notice.setEffectiveTime(newDate);
        notice.setPublishTime(newDate);
        // The expiry defaults to the sign-up end time. Invitation types treat sign-up as "0";
        // other types use the main subpackage's sign-up flag.
        Date expiryTime = purchaseTenderNoticeHead.getSignUpEndTime();
        boolean hasInvitationBid = PurchaseTenderNoticeTypeEnum.hasInvitationBid(purchaseTenderNoticeHead.getNoticeType());
        String signUp = hasInvitationBid ? "0" : purchaseTenderProjectSubpackageInfo.getSignUp();
        // With no sign-up, the notice expires at the bidding end time if bidding is "1", otherwise
        // at the file-submission end time. For example, an invitation bid without bidding expires
        // at the file-submit deadline.
        if ("0".equals(signUp)) {
            if ("1".equals(purchaseTenderNoticeHead.getBidding())) {
                //需要售标
                expiryTime = purchaseTenderNoticeHead.getBiddingEndTime();
            } else {
                //递交投标文件
                expiryTime = purchaseTenderNoticeHead.getFileSubmitEndTime();
            }
        }
        notice.setExpiryTime(expiryTime);
        List<PurchaseNoticeSupplierDTO> purchaseNoticeSupplierList = new ArrayList<>();
        // Only the appoint-supplier scope attaches recipients. They are read back from the
        // database by head id, so they are the rows saved by insertData, not the list passed to
        // publish.
        if (PurchaseTenderNoticeNoticeScopeEnum.APPOINT_SUPPLIER.getValue().equals(purchaseTenderNoticeHead.getNoticeScope())) {
            //指定供应商
            List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitations = purchaseTenderSupplierInvitationService.selectByMainId(purchaseTenderNoticeHead.getId());
            for (PurchaseTenderSupplierInvitation supplier : purchaseTenderSupplierInvitations) {
                PurchaseNoticeSupplierDTO noticeSupplier = new PurchaseNoticeSupplierDTO();
                BeanUtils.copyProperties(supplier, noticeSupplier);
                // The id copied from the invitation row is cleared so the supplier DTO does not
                // carry the invitation's id.
                noticeSupplier.setId(null);
                noticeSupplier.setToElsAccount(supplier.getSupplierAccount());
                purchaseNoticeSupplierList.add(noticeSupplier);
            }
        }
        notice.setElsAccount(purchaseTenderNoticeHead.getElsAccount());
        // Publishes with the collected supplier list, which is empty unless the scope is
        // appoint-supplier, and an empty third list.
        inquiryInvokeMessageRpcService.publish(notice, purchaseNoticeSupplierList, Collections.EMPTY_LIST);
    }

    /**
     * 校验参数并返回主分包信息
     * @param purchaseTenderNoticeHead
     * @param purchaseTenderNoticeItems
     * @param purchaseTenderSupplierInvitationList
     * @return
     */
    private PurchaseTenderProjectSubpackageInfo checkParam(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList) {
        // Time rules: clarification end and file-submit end must not be later than opening. Equal
        // times give compareTo 0 and pass.
        Assert.isTrue(StrUtil.isNotBlank(purchaseTenderNoticeHead.getSubpackageId()), I18nUtil.translate("i18n_field_dIxOLVW_2db2c59c", "项目不能为空!"));
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead), I18nUtil.translate("i18n_field_nRYBdIRxVHxMKW_facceb17", "采购招标项目公告信息不存在!"));
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getFileClarificationEndTime()), I18nUtil.translate("i18n_field_QILVyRKIxOLVW_bdaea10b", "文件澄清截止时间不能为空!"));
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getFileSubmitEndTime()), I18nUtil.translate("i18n_field_QInJyRKIxOLVW_765b4a5a", "文件递交截止时间不能为空!"));
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getOpenBiddingTime()), I18nUtil.translate("i18n_field_vBKIxOLVW_cb5d460c", "开标时间不能为空!"));
        Assert.isTrue((purchaseTenderNoticeHead.getFileClarificationEndTime().compareTo(purchaseTenderNoticeHead.getOpenBiddingTime()) != 1), I18nUtil.translate("i18n_field_QILVyRKIlTXUSEUvBKIW_1562959c", "文件澄清截止时间必须小于或等于开标时间!"));
        Assert.isTrue((purchaseTenderNoticeHead.getFileSubmitEndTime().compareTo(purchaseTenderNoticeHead.getOpenBiddingTime()) != 1), I18nUtil.translate("i18n_field_QInJyRKIlTXUvBKIW_8c3f3f70", "文件递交截止时间必须小于开标时间!"));
        Assert.isTrue(StrUtil.isNotBlank(purchaseTenderNoticeHead.getNoticeTitle()), I18nUtil.translate("i18n_field_RxBDxOLVW_3e2d522", "公告标题不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(purchaseTenderNoticeHead.getNoticeType()), I18nUtil.translate("i18n_field_RxAcxOLVW_f7a76383", "公告类型不能为空!"));

        // Requires at least one item row. Comparing the list size with the distinct count rejects
        // repeats; for example, items [S1, S1, S2] give size 3 but distinct 2, and fail.
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeItems), I18nUtil.translate("i18n_field_nRYBdIRxcxMKW_f9ecbc8b", "采购招标项目公告行不存在!"));
        long count = purchaseTenderNoticeItems.stream().map(PurchaseTenderNoticeItem::getSubpackageId).distinct().count();
        Assert.isTrue((purchaseTenderNoticeItems.size() == count), I18nUtil.translate("i18n_field_eImzsxqIiFOmW_64ffbe6c", "同一个分包不可以选择多次!"));
        List<String> subpackageIds = purchaseTenderNoticeItems.stream().map(PurchaseTenderNoticeItem::getSubpackageId).distinct().collect(Collectors.toList());
        // The head's main subpackage must be among the selected items, or the main subpackage
        // returned at the end could not be found.
        Assert.isTrue(subpackageIds.contains(purchaseTenderNoticeHead.getSubpackageId()), I18nUtil.translate("i18n_field_lTiFdzsW_fd90e6fd", "必须选择主分包!"));
        //批量获取分包，循环校验分包
        List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos = purchaseTenderProjectSubpackageInfoService.selectBatchIds(subpackageIds);
        // Set when the loop meets the row whose id equals the head's subpackage id. publish
        // dereferences the returned row, so that row must exist.
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = null;
        Assert.isTrue(CollectionUtil.isNotEmpty(purchaseTenderProjectSubpackageInfos), I18nUtil.translate("i18n_field_dIxMKW_dfe46939", "项目不存在!"));
        for (PurchaseTenderProjectSubpackageInfo subpackageInfo : purchaseTenderProjectSubpackageInfos) {
            // Sign-up fields are required when a subpackage needs sign-up, except for invitation
            // types on pre-trial subpackages. Begin must be strictly before end; equal times
            // return 0, not -1, and fail.
            if ("1".equals(subpackageInfo.getSignUp())) {
                //1.邀请招标，且需要资审则不需要上传这些信息
                boolean hasInvitationBid = PurchaseTenderNoticeTypeEnum.hasInvitationBid(purchaseTenderNoticeHead.getNoticeType());
                if (!hasInvitationBid || (hasInvitationBid && !SubpackageInfoCheckTypeEnum.hasPreTrial(subpackageInfo.getCheckType()))) {
                    //2.需要报名
                    Assert.isTrue(StrUtil.isNotBlank(purchaseTenderNoticeHead.getSignUpType()), I18nUtil.translate("i18n_field_ViFsRCKW_3965078c", "请选择报名方式!"));
                    Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getSignUpBeginTime()), I18nUtil.translate("i18n_field_sRvKKIxOLVW_26cf93e0", "报名开始时间不能为空!"));
                    Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getSignUpEndTime()), I18nUtil.translate("i18n_field_sRyRKIxOLVW_81231393", "报名截止时间不能为空!"));
                    Assert.isTrue((purchaseTenderNoticeHead.getSignUpBeginTime().compareTo(purchaseTenderNoticeHead.getSignUpEndTime()) == -1), I18nUtil.translate("i18n_field_sRyRKIlTfUsRvKKIW_f06148b5", "报名截止时间必须大于报名开始时间!"));
                }
            }
            // Checked inside the loop, so it is evaluated once for each selected subpackage, but
            // it tests the same head field every time.
            Assert.isTrue(StrUtil.isNotBlank(purchaseTenderNoticeHead.getNoticeScope()), I18nUtil.translate("i18n_field_eRvLxOLVW_7d8cf6f5", "通知范围不能为空!"));

            if (subpackageInfo.getId().equals(purchaseTenderNoticeHead.getSubpackageId())) {
                purchaseTenderProjectSubpackageInfo = subpackageInfo;
            }
            // Every selected subpackage must have its main open status at NOT_OPEN_BID.
            // checkOpenBid, by contrast, checks only the main subpackage and picks the pre-trial
            // status for pre-trial types.
            Assert.isTrue(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue().equals(subpackageInfo.getOpenBidStatus()), I18nUtil.translate("i18n_field_APIvBxiTAHRxW_7ed454e2", "当前已开标不允许变更公告!"));
        }
        // The same default as in saveMain. It is applied again here because submit and publish can
        // be called without a save first.
        if (StrUtil.isBlank(purchaseTenderNoticeHead.getConsortiumBidding())) {
            purchaseTenderNoticeHead.setConsortiumBidding("0");
        }
        if ("1".equals(purchaseTenderNoticeHead.getConsortiumBidding())) {
            Assert.isTrue(StrUtil.isNotBlank(purchaseTenderNoticeHead.getConsortiumBiddingCondition()), I18nUtil.translate("i18n_field_KnDeBPVxOLVW_d9a8cabf", "联合体投标要求不能为空!"));
        }
        // With bidding "1": begin must be strictly before end, and file-submit end must be at or
        // after bidding end, since compareTo > -1 accepts equality. Any bidding type other than
        // ON_LINE needs an offline sale account.
        if ("1".equals(purchaseTenderNoticeHead.getBidding())) {
            Assert.isTrue(StrUtil.isNotBlank(purchaseTenderNoticeHead.getBiddingType()), I18nUtil.translate("i18n_field_lBCKxOLVW_7bfec0a2", "售标方式不能为空!"));
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getBiddingBeginTime()), I18nUtil.translate("i18n_field_lBvKKIxOLVW_568a746f", "售标开始时间不能为空!"));
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getBiddingEndTime()), I18nUtil.translate("i18n_field_lByRKIxOLVW_b0ddf422", "售标截止时间不能为空!"));
            Assert.isTrue((purchaseTenderNoticeHead.getBiddingBeginTime().compareTo(purchaseTenderNoticeHead.getBiddingEndTime()) == -1), I18nUtil.translate("i18n_field_lByRKIlTfUlBvKKIW_bbb6c213", "售标截止时间必须大于售标开始时间!"));
            Assert.isTrue((purchaseTenderNoticeHead.getFileSubmitEndTime().compareTo(purchaseTenderNoticeHead.getBiddingEndTime()) > -1), I18nUtil.translate("i18n_field_nJyRKIlTfUlByWKIW_5bdb38f9", "递交截止时间必须大于售标结束时间!"));
            if (!PurchaseTenderNoticeBiddingTypeEnum.ON_LINE.getValue().equals(purchaseTenderNoticeHead.getBiddingType())) {
                Assert.isTrue(StrUtil.isNotBlank(purchaseTenderNoticeHead.getOfflineSaleAccount()), I18nUtil.translate("i18n_field_WIlBeyxOLVW_ad0568bb", "线下售标账号不能为空!"));
            }
        }
        // Every item needs a margin collection type. Any type other than FREE also needs a margin
        // value.
        purchaseTenderNoticeItems.forEach(item -> {
            Assert.isTrue(StrUtil.isNotBlank(item.getMarginCollectionType()), I18nUtil.translate("i18n_field_siHlMCKxOLVW_d85cd1ce", "保证金收取方式不能为空!"));
            if (!TenderProjectMarginPayTypeEnum.FREE.getValue().equals(item.getMarginCollectionType())) {
                Assert.isTrue(ObjectUtil.isNotEmpty(item.getMargin()), I18nUtil.translate("i18n_field_siHxOLVW_6909eb64", "保证金不能为空!"));
            }
        });
        //3.邀请招标需校验邀请供应商
        if (PurchaseTenderNoticeTypeEnum.hasInvitationBid(purchaseTenderNoticeHead.getNoticeType())) {
            // Invitation types need a non-empty list with account, name, contact and phone on each
            // row. The checks run on a parallel stream, so when several rows fail, which message
            // is thrown is not fixed.
            Assert.isTrue(!purchaseTenderSupplierInvitationList.isEmpty(), I18nUtil.translate("i18n_field_PVRxjPVRdXxOLVW_b1fd7cea", "邀请公告的邀请供应商不能为空!"));
            purchaseTenderSupplierInvitationList.parallelStream().forEach(invitation -> {
                Assert.isTrue(StrUtil.isNotBlank(invitation.getSupplierAccount()), I18nUtil.translate("i18n_field_PVRdXeyxOLVW_a9f9f12a", "邀请供应商账号不能为空!"));
                Assert.isTrue(StrUtil.isNotBlank(invitation.getSupplierName()), I18nUtil.translate("i18n_field_PVRdXRLxOLVW_8825c78", "邀请供应商名称不能为空!"));
                Assert.isTrue(StrUtil.isNotBlank(invitation.getContacts()), I18nUtil.translate("i18n_field_PVRdXKHLxOLVW_f36e56b4", "邀请供应商联系人不能为空!"));
                Assert.isTrue(StrUtil.isNotBlank(invitation.getContactsPhone()), I18nUtil.translate("i18n_field_PVRdXKHCExOLVW_d5032e4c", "邀请供应商联系电话不能为空!"));
            });
        }
        // Returns the main subpackage row found in the loop, which publish uses for the project
        // name, bid open type, check type and sign-up flag.
        return purchaseTenderProjectSubpackageInfo;
    }
}
