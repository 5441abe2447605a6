/*
 * Saves, validates, submits for approval and publishes purchaser tender notices, each made of a
 * head, its subpackage lines and, for invitation types, its invited suppliers. saveMain and
 * updateMain store the three parts through insertData and then write the subpackage status back.
 * saveOrUpdatePublish and generate call those first, then either start approval (submit), publish
 * at once, or fill the notice body from a template. publish checks the data with checkParam, marks
 * earlier published notices as changed, and then creates supplier links, receipts, margin bills, a
 * system notice, scheduled open-bid jobs and supplier to-do messages. updateAuditStatus maps an
 * approval result back onto the notice status and the subpackage.
 */
package com.selbelor.modules.tender.notice.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.notice.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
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
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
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
	 * Holds the notice lines, one per selected subpackage; rows are tied to a head through
	 * deleteByMainId and selectByMainId with the head id.
	 */
	@Autowired
	private PurchaseTenderNoticeItemService purchaseTenderNoticeItemService;
	/**
	 * Holds the invited suppliers of a notice, keyed by head id like the lines; only
	 * invitation-type notices store rows here.
	 */
	@Autowired
	private PurchaseTenderSupplierInvitationService purchaseTenderSupplierInvitationService;
	/**
	 * Same service type as subpackageInfoService below; the class uses both fields for subpackage
	 * lookups and updates.
	 */
	@Autowired
	private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;
	/**
	 * Used only by publishSysNotice to publish the portal notice and its recipient list.
	 */
	@Resource
	private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
	/**
	 * Used only by submit to start the approval workflow for a notice.
	 */
	@Resource
	private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
	/**
	 * Issues the notice number and the change-notice number in saveMain through getNextCode with a
	 * rule key.
	 */
	@Resource
	private InvokeBaseRpcService baseRpcService;
	/**
	 * Used for the consortium flag update in insertData, the status window check and the lookup
	 * after publishing.
	 */
	@Autowired
	private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
	/**
	 * Links suppliers to subpackages; publish adds shortlisted suppliers for invitation notices
	 * and switches their effective flag for changed invitations.
	 */
	@Autowired
	private TenderProjectSupplierService tenderProjectSupplierService;
	/**
	 * Read after a change is published to see whether the subpackage opens bids automatically.
	 */
	@Autowired
	private PurchaseTenderProjectOpenSettingHeadService openSettingHeadService;
	/**
	 * Tender document rows whose denormalized name, phone and offline sale account publish
	 * refreshes.
	 */
	@Autowired
	private PurchaseTenderProjectAttachmentInfoService attachmentInfoService;
	/**
	 * Invitation receipts; publish creates them, confirms them in bulk, and reads them to find
	 * suppliers that have not yet confirmed.
	 */
	@Autowired
	private TenderInvitationSupplierReceiptService tenderInvitationSupplierReceiptService;
	/**
	 * Injected as a lazy proxy, so the target bean is resolved on first call rather than while
	 * this bean is created.
	 */
	@Autowired
	@Lazy
	private PurchaseTenderProjectHeadService projectHeadService;
	/**
	 * Also a lazy proxy; generate calls it to render the notice body from a template library
	 * entry.
	 */
	@Autowired
	@Lazy
	private PurchaseTenderTemplateLibraryService purchaseTenderTemplateLibraryService;
	/**
	 * Margin bills: created for invitation notices and re-priced when a change or changed
	 * invitation is published.
	 */
	@Autowired
	private SaleTenderProjectMarginHeadService tenderProjectMarginHeadService;
	/**
	 * Keeps each to-do message's business data under "sys:message:" plus a generated id, which is
	 * the id passed to sendMessage.
	 */
	@Resource
	private RedisUtil redisUtil;
	/**
	 * 新增单据
	 *
	 * @param purchaseTenderNoticeHead 采购招标项目公告信息
	 * @param purchaseTenderNoticeItemList 采购招标项目公告行
	 * @param purchaseTenderSupplierInvitation 邀请供应商
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void saveMain(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation) {
		// Change-type notices copy their fixed fields from the earlier notice and skip the
		// subpackage writeback at the end of this method.
		boolean hasChangeNotic = PurchaseTenderNoticeTypeEnum.hasChange(purchaseTenderNoticeHead.getNoticeType());
		//变更公告时，关键信息如他不允许修改，从上一轮公告中取值。
		if (hasChangeNotic) {
			// Fails if the subpackage row is missing or bids are already open; pre-trial types
			// check the pre-trial open status instead.
			checkOpenBid(purchaseTenderNoticeHead);
			// Maps the change type to the notice type it amends, so the query below finds the
			// notice being changed.
			String noticeType = PurchaseTenderNoticeTypeEnum.getByChangeType(purchaseTenderNoticeHead.getNoticeType());
			List<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = baseMapper.selectBySubpackageId(purchaseTenderNoticeHead.getSubpackageId(), noticeType, null);
			// Takes the first row the mapper returns and needs at least one to exist; updateMain,
			// by contrast, keeps the submitted values when none is found.
			PurchaseTenderNoticeHead tenderNoticeHead = purchaseTenderNoticeHeadList.get(0);
			purchaseTenderNoticeHead.setSignUpType(tenderNoticeHead.getSignUpType());
			purchaseTenderNoticeHead.setBiddingType(tenderNoticeHead.getBiddingType());
			purchaseTenderNoticeHead.setOfflineSaleAccount(tenderNoticeHead.getOfflineSaleAccount());
		}
		// Runs before any default or insert, so a subpackage outside the allowed status window
		// aborts the save with nothing written.
		checkSubpackageStatus(purchaseTenderNoticeHead, purchaseTenderNoticeItemList);
		// A blank consortium flag becomes "0"; insertData later copies this value onto the
		// subpackage.
		if (StringUtils.isBlank(purchaseTenderNoticeHead.getConsortiumBidding())) {
			purchaseTenderNoticeHead.setConsortiumBidding("0");
		}
		// A blank audit flag means no approval: "0" yields NO_AUDIT_REQUIRED below, and
		// saveOrUpdatePublish then publishes directly instead of submitting.
		if (StringUtils.isBlank(purchaseTenderNoticeHead.getAudit())) {
			purchaseTenderNoticeHead.setAudit("0");
		}
		purchaseTenderNoticeHead.setDeleted(CommonConstant.DEL_FLAG_0);
		// Each new notice starts as NEW; saveOrUpdatePublish asserts this status before it submits
		// or publishes.
		purchaseTenderNoticeHead.setNoticeStatus(PurchaseTenderNoticeStatusEnum.NEW.getValue());
		if ("0".equals(purchaseTenderNoticeHead.getAudit())) {
			purchaseTenderNoticeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			purchaseTenderNoticeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// Both numbers are drawn on every save, so each call uses one code from each numbering
		// rule, even for a notice that is not a change.
		purchaseTenderNoticeHead.setNoticeNumber(baseRpcService.getNextCode("tenderNoticeNumber", purchaseTenderNoticeHead));
		purchaseTenderNoticeHead.setNoticeChangeNumber(baseRpcService.getNextCode("tenderChangeNoticeNumber", purchaseTenderNoticeHead));
		// A notice with no account is stamped with the current tenant; insertData stamps lines and
		// invitations with the tenant in every case.
		if (org.apache.commons.lang.StringUtils.isBlank(purchaseTenderNoticeHead.getElsAccount())) {
			purchaseTenderNoticeHead.setElsAccount(TenantContext.getTenant());
		}
		// The insert must come before insertData and the writeback, since both read the head's id
		// to link lines, invitations and the event.
		baseMapper.insert(purchaseTenderNoticeHead);
		super.setHeadDefaultValue(purchaseTenderNoticeHead);
		// Stores lines and invitations under the new head and updates the main subpackage's
		// consortium flag.
		insertData(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
		//不生效公告
		if(hasChangeNotic){
			return;
		}
		// The status string comes from the notice type combined with NO_AUDIT_REQUIRED, so saving
		// a non-change notice already moves the subpackage forward.
		String subpackageStatus = TenderProjectSubpackageStatusEnum.getStatusValByNoticeType(purchaseTenderNoticeHead.getNoticeType(), AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		updateTenderProjectSubpackageInfo(purchaseTenderNoticeHead,purchaseTenderNoticeItemList,subpackageStatus);
	}

	/**
	 * Guards every change, submit and publish: the main subpackage must exist and must not have
	 * opened bids yet.
	 */
	private void checkOpenBid(PurchaseTenderNoticeHead purchaseTenderNoticeHead) {
		PurchaseTenderProjectSubpackageInfo subpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(purchaseTenderNoticeHead.getSubpackageId());
		Assert.isTrue(ObjectUtil.isNotEmpty(subpackageInfo), I18nUtil.translate("i18n_field_dIxMKW_dfe46939", "项目不存在!"));
		// Pre-trial notice types are checked against the pre-trial open status and all other types
		// against the main open status; both checks use the same message.
		if(PurchaseTenderNoticeTypeEnum.hasPreTrial(purchaseTenderNoticeHead.getNoticeType())){
			Assert.isTrue(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue().equals(subpackageInfo.getPreOpenBidStatus()), I18nUtil.translate("i18n_field_APIvBxiTAHRxW_7ed454e2", "当前已开标不允许变更公告!"));
		}else{
			Assert.isTrue(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue().equals(subpackageInfo.getOpenBidStatus()), I18nUtil.translate("i18n_field_APIvBxiTAHRxW_7ed454e2", "当前已开标不允许变更公告!"));
		}
	}

	/**
	 * 修改单据
	 *
	 * @param purchaseTenderNoticeHead 采购招标项目公告信息
	 * @param purchaseTenderNoticeItemList 采购招标项目公告行
	 * @param purchaseTenderSupplierInvitation 邀请供应商
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void updateMain(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation) {
		// An update needs a stored id; without one the caller should go through saveMain, which
		// saveOrUpdatePublish and generate choose automatically.
		Assert.isTrue(StringUtils.isNotBlank(purchaseTenderNoticeHead.getId()), I18nUtil.translate("i18n_field_VWsMtFW_4fed6cdc", "请先保存单据！"));
		// The audit status is set from the flag as it arrives, before the blank-flag default
		// further down is applied.
		if ("0".equals(purchaseTenderNoticeHead.getAudit())) {
			purchaseTenderNoticeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			purchaseTenderNoticeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		//变更公告时，关键信息如他不允许修改，从上一轮公告中取值。
		boolean hasChangeNotic = PurchaseTenderNoticeTypeEnum.hasChange(purchaseTenderNoticeHead.getNoticeType());
		if (hasChangeNotic) {
			checkOpenBid(purchaseTenderNoticeHead);
			// Same lookup as in saveMain, but an empty result is tolerated and the submitted
			// sign-up, sale type and offline account are then kept.
			List<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = baseMapper.selectBySubpackageId(purchaseTenderNoticeHead.getSubpackageId(), PurchaseTenderNoticeTypeEnum.getByChangeType(purchaseTenderNoticeHead.getNoticeType()), null);
			if(!purchaseTenderNoticeHeadList.isEmpty()){
				PurchaseTenderNoticeHead tenderNoticeHead = purchaseTenderNoticeHeadList.get(0);
				purchaseTenderNoticeHead.setSignUpType(tenderNoticeHead.getSignUpType());
				purchaseTenderNoticeHead.setBiddingType(tenderNoticeHead.getBiddingType());
				purchaseTenderNoticeHead.setOfflineSaleAccount(tenderNoticeHead.getOfflineSaleAccount());
			}
		}
		checkSubpackageStatus(purchaseTenderNoticeHead, purchaseTenderNoticeItemList);
		if (StringUtils.isBlank(purchaseTenderNoticeHead.getConsortiumBidding())) {
			purchaseTenderNoticeHead.setConsortiumBidding("0");
		}
		if (StringUtils.isBlank(purchaseTenderNoticeHead.getAudit())) {
			purchaseTenderNoticeHead.setAudit("0");
		}
		// Only the head is updated in place; noticeStatus is not reset, so the status the caller
		// sent is what saveOrUpdatePublish checks afterwards.
		baseMapper.updateById(purchaseTenderNoticeHead);
		
		//1.先删除子表数据
		purchaseTenderNoticeItemService.deleteByMainId(purchaseTenderNoticeHead.getId());
		// Children are deleted and reinserted rather than merged; every line and invitation gets a
		// new id on each update.
		purchaseTenderSupplierInvitationService.deleteByMainId(purchaseTenderNoticeHead.getId());
		
		//2.子表数据重新插入
		insertData(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
		//不生效公告
		if(hasChangeNotic){
			return;
		}
		// Same writeback as in saveMain; change notices returned earlier and leave the subpackage
		// status alone.
		String subpackageStatus = TenderProjectSubpackageStatusEnum.getStatusValByNoticeType(purchaseTenderNoticeHead.getNoticeType(), AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		updateTenderProjectSubpackageInfo(purchaseTenderNoticeHead,purchaseTenderNoticeItemList,subpackageStatus);
	}

	/**
	 * 校验项目的阶段
	 * @param purchaseTenderNoticeHead
	 * @param purchaseTenderNoticeItemList
	 */
	private void checkSubpackageStatus(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList) {
		// The line list must not be empty; each line names one subpackage whose stored status is
		// checked against a window set by notice type.
		Assert.isTrue(CollectionUtil.isNotEmpty(purchaseTenderNoticeItemList), I18nUtil.translate("i18n_field_ViFzsW_f306f8ab", "请选择分包!"));
		// Only ids found by selectBatchIds are looped over; a line whose subpackage has no row
		// passes this check unexamined.
		List<String> subpackageIds = purchaseTenderNoticeItemList.parallelStream().map(PurchaseTenderNoticeItem::getSubpackageId).collect(Collectors.toList());
		List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos = subpackageInfoService.selectBatchIds(subpackageIds);
		for (PurchaseTenderProjectSubpackageInfo subpackageInfo : purchaseTenderProjectSubpackageInfos) {
			// Both messages are built for every subpackage, but only the one for the branch taken
			// is used.
			String changePoint = I18nUtil.translate("i18n_field_APWWWWWWzszELWWWWWWWYBRxLhGSIvBxiTtkAPyCW_556dd20", "当前[${0}]分包状态为[${1}] 招标公告未发出或已开标不允许操作当前节点!", subpackageInfo.getSubpackageName(), TenderProjectSubpackageStatusEnum.getSubpackageStatusDesc(subpackageInfo.getStatus()));
			String noticePoint = I18nUtil.translate("i18n_field_APWWWWWWzszELWWWWWWWYBQILhGSYBRxIhGxiTtkAPyCW_7e6291e7", "当前[${0}]分包状态为[${1}] 招标文件未发出或招标公告已发出不允许操作当前节点!", subpackageInfo.getSubpackageName(), TenderProjectSubpackageStatusEnum.getSubpackageStatusDesc(subpackageInfo.getStatus()));
			// For a change the subpackage must have finished bidding but not begun opening:
			// CHANGE_NOTICE uses BIDDING_FINISH up to OPEN_BIDING, the pre-trial change uses the
			// PRE_ pair, and a changed invitation uses INVITATION_BIDDING_FINISH up to
			// OPEN_BIDING.
			if(PurchaseTenderNoticeTypeEnum.hasChange(purchaseTenderNoticeHead.getNoticeType())){
				Integer biddingFinishStatus = 0;
				Integer openBidingStatus = 0;
				if (PurchaseTenderNoticeTypeEnum.CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
					biddingFinishStatus = TenderProjectSubpackageStatusEnum.BIDDING_FINISH.getValue();
					openBidingStatus = TenderProjectSubpackageStatusEnum.OPEN_BIDING.getValue();
				}
				if (PurchaseTenderNoticeTypeEnum.PRE_CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
					biddingFinishStatus = TenderProjectSubpackageStatusEnum.PRE_BIDDING_FINISH.getValue();
					openBidingStatus = TenderProjectSubpackageStatusEnum.PRE_OPEN_BIDING.getValue();
				}
				if (PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
					biddingFinishStatus = TenderProjectSubpackageStatusEnum.INVITATION_BIDDING_FINISH.getValue();
					openBidingStatus = TenderProjectSubpackageStatusEnum.OPEN_BIDING.getValue();
				}
				// Lower bound inclusive and upper bound exclusive; if the type matches none of the
				// three, both bounds stay 0 and status < 0 fails for any non-negative status, so
				// the change is rejected.
				Assert.isTrue(subpackageInfo.getStatus() >= biddingFinishStatus && subpackageInfo.getStatus() < openBidingStatus, changePoint);
				continue;
			}
			// For first-time notices the subpackage must have its documents finished, not yet
			// passed bidding approval, and not be in bidding approval right now.
			Integer attachmentFinish = 0;
			Integer biddingPass = 0;
			Integer biddingAudit = 0;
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
			// Example for a tender notice: status equal to ATTACHMENT_FINISH passes, BIDDING_AUDIT
			// fails even though it is below BIDDING_PASS, and any other notice type keeps all
			// bounds at 0 and fails.
			Assert.isTrue(subpackageInfo.getStatus() >= attachmentFinish && subpackageInfo.getStatus() < biddingPass && !subpackageInfo.getStatus().equals(biddingAudit),noticePoint);
		}
	}
	
	/**
	 * 插入数据
	 *
	 * @param purchaseTenderNoticeHead 采购招标项目公告信息
	 * @param purchaseTenderNoticeItemList 采购招标项目公告行
	 * @param purchaseTenderSupplierInvitationList 邀请供应商
	 */
	private void insertData(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList) {
		//保存采购招标项目公告行
		if (!CollectionUtils.isEmpty(purchaseTenderNoticeItemList)) {
			// Each line gets a fresh id, the head link, the tenant, a live flag and the project
			// id, then common system fields copied from the head.
			for (PurchaseTenderNoticeItem entity : purchaseTenderNoticeItemList) {
				//外键设置
				entity.setId(IdWorker.getIdStr());
				entity.setHeadId(purchaseTenderNoticeHead.getId());
				entity.setElsAccount(TenantContext.getTenant());
				entity.setDeleted(CommonConstant.DEL_FLAG_0);
				entity.setTenderProjectId(purchaseTenderNoticeHead.getTenderProjectId());
				SysUtil.setSysParam(entity,purchaseTenderNoticeHead);
			}
			// Saved in batches of up to 2000 rows per batch call.
			purchaseTenderNoticeItemService.saveBatch(purchaseTenderNoticeItemList, 2000);
		}
		//保存邀请供应商
		if (!purchaseTenderSupplierInvitationList.isEmpty()&&PurchaseTenderNoticeTypeEnum.hasInvitationBid(purchaseTenderNoticeHead.getNoticeType())) {
			// Each element is changed only on its own fields, so the parallel stream writes no
			// shared state; every invitation is bound to the head's main subpackage.
			purchaseTenderSupplierInvitationList.parallelStream().forEach(invitation -> {
				invitation.setHeadId(purchaseTenderNoticeHead.getId());
				invitation.setSubpackageId(purchaseTenderNoticeHead.getSubpackageId());
				invitation.setTenderProjectId(purchaseTenderNoticeHead.getTenderProjectId());
				invitation.setElsAccount(TenantContext.getTenant());
				invitation.setDeleted(CommonConstant.DEL_FLAG_0);
				invitation.setId(IdWorker.getIdStr());
				SysUtil.setSysParam(invitation, purchaseTenderNoticeHead);
			});
			purchaseTenderSupplierInvitationService.saveBatch(purchaseTenderSupplierInvitationList, 2000);
		}
		//更新是否联合体投标标识
		PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(purchaseTenderNoticeHead.getSubpackageId());
		// Pre-trial notices set the pre-trial consortium field and all others set the result
		// consortium field, so one subpackage can keep different flags for the two stages.
		boolean hasPreTrial = PurchaseTenderNoticeTypeEnum.hasPreTrial(purchaseTenderNoticeHead.getNoticeType());
		if (hasPreTrial){
			subpackageInfo.setPreConsortiumBidding(purchaseTenderNoticeHead.getConsortiumBidding());
		}else{
			subpackageInfo.setResultConsortiumBidding(purchaseTenderNoticeHead.getConsortiumBidding());
		}
		subpackageInfoService.updateById(subpackageInfo);
	}

	/**
	 * 删除主表及其子表数据
	 *
	 * @param id 主键Id
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void deleteMain(String id) {
		// Lines and invitations are removed before the head, by the same head id.
		purchaseTenderNoticeItemService.deleteByMainId(id);
		purchaseTenderSupplierInvitationService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}
	
	/**
	 * 批量删除主表及其子表数据
	 *
	 * @param idList 一组主键Id
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void deleteBatchMain(List<String> idList) {
		// Each id is handled like deleteMain: lines and invitations by head id, then the head
		// itself.
		for (Serializable id : idList) {
			purchaseTenderNoticeItemService.deleteByMainId(id.toString());
			purchaseTenderSupplierInvitationService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	@Override
	public PurchaseTenderNoticeHeadVO queryById(String id) {
		// The head must exist, since its properties are copied into the view object without a
		// check.
		PurchaseTenderNoticeHead purchaseTenderNoticeHead = getById(id);
		PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = new PurchaseTenderNoticeHeadVO();
		BeanUtils.copyProperties(purchaseTenderNoticeHead, purchaseTenderNoticeHeadVO);
		List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList = purchaseTenderNoticeItemService.selectByMainId(id);
		purchaseTenderNoticeHeadVO.setPurchaseTenderNoticeItemList(purchaseTenderNoticeItemList);
		List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList = purchaseTenderSupplierInvitationService.selectByMainId(id);
		LoginUser loginUser = SysUtil.getLoginUser();
		Set<String> supplierAccountList = purchaseTenderSupplierInvitationList.parallelStream().map(PurchaseTenderSupplierInvitation::getSupplierAccount).collect(Collectors.toSet());
		// When the logged-in account is itself one of the invited suppliers, the invitation list
		// is left out; any other account, such as the purchaser, receives the full list.
		if (!supplierAccountList.contains(loginUser.getElsAccount())) {
			purchaseTenderNoticeHeadVO.setPurchaseTenderSupplierInvitation(purchaseTenderSupplierInvitationList);
		}
		return purchaseTenderNoticeHeadVO;
	}

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void submit(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList) {
		// Asserts the head is present before any field is read.
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead), I18nUtil.translate("i18n_field_nRYBdIRxVHxMKW_facceb17", "采购招标项目公告信息不存在!"));
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead), I18nUtil.translate("i18n_field_nRYBdIRxVHxMKW_facceb17", "采购招标项目公告信息不存在!"));
		// Bids must not be open; checkParam then rechecks every field and date rule that publish
		// uses.
		checkOpenBid(purchaseTenderNoticeHead);
		//参数验证
		checkParam(purchaseTenderNoticeHead,purchaseTenderNoticeItemList,purchaseTenderSupplierInvitationList);
		// TO_BE_PUBLISHED marks the notice as waiting for approval; updateAuditStatus later turns
		// it into PUBLISHED, NEW or back to TO_BE_PUBLISHED.
		purchaseTenderNoticeHead.setNoticeStatus(PurchaseTenderNoticeStatusEnum.TO_BE_PUBLISHED.getValue());
		updateById(purchaseTenderNoticeHead);
		//启动审批
		PurchaseTenderNoticeTypeEnum noticeTypeEnum = PurchaseTenderNoticeTypeEnum.getPurchaseTenderNoticeTypeEnum(purchaseTenderNoticeHead.getNoticeType());
		PurchaseTenderProjectInfoVO projectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(purchaseTenderNoticeHead.getSubpackageId());
		// The subject combines the business type, the type label, the project number looked up
		// from the subpackage and the notice's project name.
		String subject = TenderAuditSubjectUtils.getTenderAuditSubject(noticeTypeEnum.getBusinessType(), noticeTypeEnum.getDesc(), projectInfoVO.getTenderProjectNumber(), purchaseTenderNoticeHead.getTenderProjectName(), null);

		AuditInputParamDTO dto = new AuditInputParamDTO();
		dto.setBusinessId(purchaseTenderNoticeHead.getId());
		dto.setBusinessType(noticeTypeEnum.getBusinessType());
		dto.setAuditSubject(subject);
		// The whole head is serialized as JSON into the workflow parameters, so fields added to
		// the head travel with it.
		dto.setParams(JSONObject.toJSONString(purchaseTenderNoticeHead));

		inquiryInvokeWorkFlowRpcService.submit(dto);
	}

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void saveOrUpdatePublish(PurchaseTenderNoticeHead dbHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation) {
		// A blank id means a new notice; either branch stores the head, lines and invitations
		// before anything is published.
		if (StringUtils.isBlank(dbHead.getId())) {
			saveMain(dbHead,purchaseTenderNoticeItemList,purchaseTenderSupplierInvitation);
		} else {
			updateMain(dbHead,purchaseTenderNoticeItemList,purchaseTenderSupplierInvitation);
		}
		// Only a NEW notice may be sent on; a resubmitted notice already PUBLISHED or
		// TO_BE_PUBLISHED stops here after it has been saved.
		Assert.isTrue(PurchaseTenderNoticeStatusEnum.NEW.getValue().equals(dbHead.getNoticeStatus()), I18nUtil.translate("i18n_field_APtFIhxWxiTVBhxW_dc989d26", "当前单据已发布，不允许重复发布!"));
		// With approval required the notice goes to the workflow and publish runs no side effects;
		// with the flag "0" it is published at once.
		if ("1".equals(dbHead.getAudit())) {
			submit(dbHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitation);
			return;
		}
		publish(dbHead,purchaseTenderNoticeItemList,purchaseTenderSupplierInvitation);
	}

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void generate(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation) {
		// Saves or updates first so the head has an id that the template rendering can point to.
		if (StringUtils.isBlank(purchaseTenderNoticeHead.getId())) {
			saveMain(purchaseTenderNoticeHead,purchaseTenderNoticeItemList,purchaseTenderSupplierInvitation);
		} else {
			updateMain(purchaseTenderNoticeHead,purchaseTenderNoticeItemList,purchaseTenderSupplierInvitation);
		}
		// Without a template library id the notice is only saved and its body is left as sent.
		if(purchaseTenderNoticeHead.getTemplateLibraryId() != null){
			ParseTemplateParamVO parseTemplateParamVO = new ParseTemplateParamVO();
			parseTemplateParamVO.setBusinessId(purchaseTenderNoticeHead.getSubpackageId());
			parseTemplateParamVO.setTemplateLibraryId(purchaseTenderNoticeHead.getTemplateLibraryId());
			parseTemplateParamVO.setTenderNoticeId(purchaseTenderNoticeHead.getId());
			GenerateTemplateVO generate = purchaseTenderTemplateLibraryService.generate(parseTemplateParamVO);
			LambdaUpdateWrapper<PurchaseTenderNoticeHead> updateWrapper = new LambdaUpdateWrapper<>();
			// Only the content column of this notice is written, so other fields stored moments
			// before are not overwritten.
			updateWrapper.set(PurchaseTenderNoticeHead::getNoticeContent,generate.getContent()).eq(BaseEntity::getId,purchaseTenderNoticeHead.getId());
			this.update(updateWrapper);
		}
	}

	@Override
	public List<PurchaseTenderNoticeHead> queryNoticeHeadBySubpackageId(String subpackageId, String noticeType, String noticeStatus) {
		// Passes a null status to match any status, as the other callers in this class do.
		return baseMapper.selectBySubpackageId(subpackageId, noticeType, noticeStatus);
	}

	/**
	 *
	 * @param subpackageId
	 * @param noticeType 预审变更公告 / 变更公告 / 预审公告 / 招标公告 / 邀请公告 /变更邀请公告
	 * @return
	 */
	@Override
	public PurchaseTenderNoticeHeadVO queryBySubpackageId(String subpackageId, String noticeType) {
		PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = new PurchaseTenderNoticeHeadVO();
		Assert.isTrue(StringUtils.isNotBlank(noticeType),I18nUtil.translate("i18n_field_RxAcxOLVW_f7a76383", "公告类型不能为空!"));
		// Looks up notices of the given type on the subpackage; only the first returned row is
		// used.
		List<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = baseMapper.selectBySubpackageId(subpackageId, noticeType, null);
		//邀请公告未发布，从入围供应商找
		if (CollectionUtil.isEmpty(purchaseTenderNoticeHeadList)){
			if(PurchaseTenderNoticeTypeEnum.hasInvitationBid(noticeType)){
				PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo =(PurchaseTenderProjectSubpackageInfo) purchaseTenderProjectSubpackageInfoService.getById(subpackageId);
				if (SubpackageInfoCheckTypeEnum.hasPreTrial(purchaseTenderProjectSubpackageInfo.getCheckType())) {
					TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId).setPreShortlisted("1");
					List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
					if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
						// The prefilled view has no id, no lines and status NEW; it seeds a new
						// invitation notice and is not a stored record.
						ArrayList<PurchaseTenderSupplierInvitation> supplierInvitations = SysUtil.copyProperties(tenderProjectSuppliers, PurchaseTenderSupplierInvitation.class);
						purchaseTenderNoticeHeadVO.setPurchaseTenderSupplierInvitation(supplierInvitations);
						purchaseTenderNoticeHeadVO.setNoticeStatus(PurchaseTenderNoticeStatusEnum.NEW.getValue());
						return purchaseTenderNoticeHeadVO;
					}
				}
			}
			// Callers must handle null both when no notice exists and when nothing could be
			// prefilled.
			return null;
		}
		PurchaseTenderNoticeHead purchaseTenderNoticeHead = purchaseTenderNoticeHeadList.get(0);
		BeanUtils.copyProperties(purchaseTenderNoticeHead,purchaseTenderNoticeHeadVO);
		List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems = purchaseTenderNoticeItemService.selectByMainId(purchaseTenderNoticeHeadVO.getId());
		purchaseTenderNoticeHeadVO.setPurchaseTenderNoticeItemList(purchaseTenderNoticeItems);
		// Invitations are attached only for INVITATION_BID, not for its change type, and the same
		// rule as queryById hides them from an invited supplier.
		if (PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHeadVO.getNoticeType())) {
			List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitations = purchaseTenderSupplierInvitationService.selectByMainId(purchaseTenderNoticeHeadVO.getId());
			LoginUser loginUser = SysUtil.getLoginUser();
			Set<String> supplierAccountList = purchaseTenderSupplierInvitations.parallelStream().map(PurchaseTenderSupplierInvitation::getSupplierAccount).collect(Collectors.toSet());
			if (!supplierAccountList.contains(loginUser.getElsAccount())) {
				purchaseTenderNoticeHeadVO.setPurchaseTenderSupplierInvitation(purchaseTenderSupplierInvitations);
			}
		}
		return purchaseTenderNoticeHeadVO;
	}

	/**
	 * @param subpackageId
	 * @param noticeType
	 * @return
	 */
	@Override
	public List<PurchaseTenderNoticeHeadVO> queryList(String subpackageId, String noticeType,String noticeStatus) {
		// Both the subpackage id and the type are required here, unlike queryBySubpackageId, which
		// accepts any subpackage id.
		Assert.isTrue(StringUtils.isNotBlank(subpackageId),I18nUtil.translate("i18n_field_zsWWxOLVW_b61e1b17", "分包Id不能为空!"));
		Assert.isTrue(StringUtils.isNotBlank(noticeType),I18nUtil.translate("i18n_field_RxAcxOLVW_f7a76383", "公告类型不能为空!"));
		List<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = baseMapper.selectBySubpackageId(subpackageId, noticeType, noticeStatus);
		// Returns null when the query finds nothing but an empty list when rows are found and none
		// pass the filter below.
		if (CollectionUtil.isEmpty(purchaseTenderNoticeHeadList)){
			return  null;
		}
		// Keeps only published or superseded notices whatever noticeStatus was passed; for
		// example, asking for NEW notices yields rows that are all filtered out, so the list is
		// empty.
		List<PurchaseTenderNoticeHead> filterNoticeHead = purchaseTenderNoticeHeadList.stream().filter(noticeHead -> PurchaseTenderNoticeStatusEnum.CHANGE.getValue().equals(noticeHead.getNoticeStatus()) || PurchaseTenderNoticeStatusEnum.PUBLISHED.getValue().equals(noticeHead.getNoticeStatus())).collect(Collectors.toList());
		List<PurchaseTenderNoticeHeadVO> noticeHeadVOS = SysUtil.copyProperties(filterNoticeHead, PurchaseTenderNoticeHeadVO.class);
		return noticeHeadVOS;
	}

	/**
	 * 公告发布
	 *
	 * @param purchaseTenderNoticeHead
	 * @param purchaseTenderNoticeItemList
	 * @param purchaseTenderSupplierInvitationList
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void publish(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList) {
		// Runs both for direct publishing and from saveOrUpdatePublish; every step uses the head
		// and lists as passed, not as re-read from the database.
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead), I18nUtil.translate("i18n_field_nRYBdIRxVHxMKW_facceb17", "采购招标项目公告信息不存在!"));
		//检查开标
		checkOpenBid(purchaseTenderNoticeHead);
		//变更公告时将变更之前的公告设置为作废
		Set<PurchaseTenderNoticeHead> purchaseTenderNoticeHeadList = new HashSet<>();
		// For a change, published notices of both the amended type and this change type on the
		// subpackage are marked CHANGE, so an earlier change is superseded as well.
		if(PurchaseTenderNoticeTypeEnum.hasChange(purchaseTenderNoticeHead.getNoticeType())){
			LambdaQueryWrapper<PurchaseTenderNoticeHead> qw = new LambdaQueryWrapper<>();
			qw.in(PurchaseTenderNoticeHead::getSubpackageId,purchaseTenderNoticeHead.getSubpackageId())
					.in(PurchaseTenderNoticeHead::getNoticeType, PurchaseTenderNoticeTypeEnum.getByChangeType(purchaseTenderNoticeHead.getNoticeType()),purchaseTenderNoticeHead.getNoticeType())
					.eq(PurchaseTenderNoticeHead::getNoticeStatus,PurchaseTenderNoticeStatusEnum.PUBLISHED.getValue());
			List<PurchaseTenderNoticeHead> list = list(qw);
			if(CollectionUtil.isNotEmpty(list)){
				for (PurchaseTenderNoticeHead tenderNoticeHead : list) {
					tenderNoticeHead.setNoticeStatus(PurchaseTenderNoticeStatusEnum.CHANGE.getValue());
					purchaseTenderNoticeHeadList.add(tenderNoticeHead);
				}
			}
		}
		//检查参数
		PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = checkParam(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitationList);
		// Status, project name and publish time are set on this object and saved with the batch
		// update further down.
		purchaseTenderNoticeHead.setNoticeStatus(PurchaseTenderNoticeStatusEnum.PUBLISHED.getValue());
		//冗余字段处理
		purchaseTenderNoticeHead.setTenderProjectName(purchaseTenderProjectSubpackageInfo.getTenderProjectName());
		purchaseTenderNoticeHead.setPublishTime(new Date());
		//回写分包状态
		String subpackageStatus = TenderProjectSubpackageStatusEnum.getStatusValByNoticeType(purchaseTenderNoticeHead.getNoticeType(), AuditStatusEnum.AUDIT_FINISH.getValue());
		updateTenderProjectSubpackageInfo(purchaseTenderNoticeHead,purchaseTenderNoticeItemList,subpackageStatus);
		// Offline opening changes how suppliers and receipts are created and stops the automatic
		// confirmation of changed invitations below.
		boolean hasOffLine = SubpackageBidOpenTypeEnum.OFF_LINE.getValue().equals(purchaseTenderProjectSubpackageInfo.getBidOpenType());
		// A first invitation on a subpackage without pre-trial creates the supplier links and
		// receipts here; with pre-trial those suppliers were shortlisted earlier, so only margin
		// bills are made.
		if (PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
			//正式邀请
			if (!SubpackageInfoCheckTypeEnum.hasPreTrial(purchaseTenderProjectSubpackageInfo.getCheckType())){
				//关联入围供应商
				tenderProjectSupplierService.addBatch(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitationList,hasOffLine);
				//增加邀请函回执
				tenderInvitationSupplierReceiptService.addBatchByNotice(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitationList, hasOffLine);
			}
			//生成保证金账单，不区分公告类型，线上还是线下
			tenderProjectMarginHeadService.addBatchByNotice(purchaseTenderNoticeHead, purchaseTenderNoticeItemList, purchaseTenderSupplierInvitationList);
		}
		// A changed online invitation with receipt "0" needs no new receipt: every supplier on the
		// line subpackages with effective "0" becomes "1" and their receipts are confirmed in
		// bulk.
		if (PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
			//线上邀请函变更后，如果不需要重新回执，将个供应商直接设置为生效的
			if (!hasOffLine && "0".equals(purchaseTenderNoticeHead.getReceipt())) {
				List<String> subpackageIds = purchaseTenderNoticeItemList.stream().map(PurchaseTenderNoticeItem::getSubpackageId).distinct().collect(Collectors.toList());
				List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectByMainIds(subpackageIds);
				//把非生效的供应商设置为生效
				tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "0".equals(tenderProjectSupplier.getEffective())).collect(Collectors.toList());
				if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
					tenderProjectSuppliers.forEach(tenderProjectSupplier -> {
						tenderProjectSupplier.setEffective("1");
					});
					tenderProjectSupplierService.updateBatchById(tenderProjectSuppliers);
				}
				tenderInvitationSupplierReceiptService.updComfirmBatchByNotice(subpackageIds);
			}
		}
		// Both the change notice and the changed invitation re-price margin bills from the new
		// line margins.
		if(PurchaseTenderNoticeTypeEnum.CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())||PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())){
			//发布变更公告  更新变更前保证金金额
			tenderProjectMarginHeadService.updateDueAmount(purchaseTenderNoticeItemList);
		}
		//发布后发送系统公告
		publishSysNotice(purchaseTenderNoticeHead, purchaseTenderProjectSubpackageInfo);
		purchaseTenderNoticeHeadList.add(purchaseTenderNoticeHead);
		// Saves the superseded notices and this one together; this is the point where the head's
		// PUBLISHED status is stored.
		updateBatchById(purchaseTenderNoticeHeadList);
		//发布后 更新招标文件
		//拿到的实际分包
		Set<String> subpackageIds = purchaseTenderNoticeItemList.parallelStream().map(PurchaseTenderNoticeItem::getSubpackageId).collect(Collectors.toSet());
		// The set of line subpackages drives both the attachment lookup and the check below.
		List<PurchaseTenderProjectAttachmentInfo> attachmentInfoList = attachmentInfoService.selectBySubpackageIds(new ArrayList<>(subpackageIds));
		// Any attachment row whose subpackage is outside that set stops publishing, and the error
		// lists the names of those subpackages.
		List<String> noSubmitFileSubpackageInfo = attachmentInfoList.stream().filter(attachmentInfo -> !subpackageIds.contains(attachmentInfo.getSubpackageId())).map(PurchaseTenderProjectAttachmentInfo::getSubpackageName).collect(Collectors.toList());
		if(CollectionUtil.isNotEmpty(noSubmitFileSubpackageInfo)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_zsWWjYBQILhGW_f24ed62c", "分包{}的招标文件未发出!",String.join(",",noSubmitFileSubpackageInfo)));
		}
		// Copies the project name, contact phone and offline sale account into each attachment row
		// so its denormalized fields match the published notice.
		attachmentInfoList.stream().forEach(attachmentInfo -> {
			attachmentInfo.setTenderProjectName(purchaseTenderProjectSubpackageInfo.getTenderProjectName());
			attachmentInfo.setContactsPhone(purchaseTenderNoticeHead.getContactsPhone());
			attachmentInfo.setOfflineSaleAccount(purchaseTenderNoticeHead.getOfflineSaleAccount());
		});
		attachmentInfoService.updateBatchById(attachmentInfoList);
		// Re-reads the main subpackage so the scheduled jobs see the state after the writeback and
		// consortium update.
		PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(purchaseTenderNoticeHead.getSubpackageId());
		// Only after a change is the open-bid job rescheduled, and only when auto-open is "1" and
		// opening is online, using the notice's opening time.
		if(PurchaseTenderNoticeTypeEnum.CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType()) || PurchaseTenderNoticeTypeEnum.PRE_CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType()) || PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())){
			PurchaseOpenSettingHeadVO purchaseOpenSettingHeadVO = openSettingHeadService.queryBySubpackageId(subpackageInfo.getId());
			if(purchaseOpenSettingHeadVO!=null&&"1".equals(purchaseOpenSettingHeadVO.getAutoOpenBid())&&SubpackageBidOpenTypeEnum.ON_LINE.getValue().equals(subpackageInfo.getBidOpenType())){
				TenderJobUtil.createOrUpdateOpenBidAlertJob(subpackageInfo,purchaseTenderNoticeHead.getOpenBiddingTime());
			}
		}
		//开标预警
		TenderJobUtil.createOrUpdateOpenBidForewarningAlertJob(subpackageInfo,purchaseTenderNoticeHead.getOpenBiddingTime());
		//推送供应商待办消息
		if(PurchaseTenderNoticeTypeEnum.CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType()) || PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType()) || PurchaseTenderNoticeTypeEnum.PRE_CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType()) || PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())){
			// Link parameters pointing the supplier at the project and main subpackage; each
			// stored payload carries them.
			StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(purchaseTenderNoticeHead.getTenderProjectId()).append("&subpackageId=").append(purchaseTenderNoticeHead.getSubpackageId());
			// Default operation key for the change notice and the changed invitation; the
			// pre-trial change and the first invitation each have their own key.
			String operation = "tenderChangeNotice";
			if (PurchaseTenderNoticeTypeEnum.PRE_CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
				operation = "preTenderChangeNotice";
			} else if (PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())){
				operation = "tenderInvitationNotice";
			}
			// Recipients come from the invitation list sent in; an empty list sends nothing, even
			// for a change notice.
			if (!purchaseTenderSupplierInvitationList.isEmpty()) {
				List<String> toElsAccountList = purchaseTenderSupplierInvitationList.stream().map(PurchaseTenderSupplierInvitation::getSupplierAccount).collect(Collectors.toList());
				PurchaseTenderProjectInfoVO projectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(purchaseTenderNoticeHead.getSubpackageId());
				//增加参数
				Map<String, Object> businessObj = FastJsonUtils.toMap(purchaseTenderNoticeHead);
				businessObj.put("purchaseEnterpriseName", projectInfoVO.getPurchaseEnterpriseName());
				businessObj.put("subpackageName", projectInfoVO.getSubpackageName());
				businessObj.put("tenderProjectName", projectInfoVO.getTenderProjectName());
				//变更邀请公告，仅确认未回执的供应商
				if (PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType())) {
					//回执单如果供应商回执了
					List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = tenderInvitationSupplierReceiptService.selectByMainIds(Lists.newArrayList(purchaseTenderNoticeHead.getSubpackageId()));
					if (CollectionUtil.isNotEmpty(tenderInvitationSupplierReceipts)) {
						List<String> notConfirmToElsAccountList = tenderInvitationSupplierReceipts.stream().filter(tenderInvitationSupplierReceipt -> !TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus())).map(TenderInvitationSupplierReceipt::getSupplierAccount).collect(Collectors.toList());
						//覆盖邀请公告的业务数据
						String idStr = IdWorker.getIdStr();
						JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(businessObj));
						jsonObject.put("urlParams", urlParams);
						// The payload is stored under a fresh id with a fixed expiry; the message
						// passes only this id and the data service name.
						redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
						//向邀请回执未确认的供应商发送发送业务数据
						super.sendMessage(TenantContext.getTenant(), "tender", "tenderInvitationNotice", idStr, "tenderBusDataServiceImpl", notConfirmToElsAccountList);
						//避免重复推送多条消息
						toElsAccountList = toElsAccountList.stream().filter(toElsAccount -> !notConfirmToElsAccountList.contains(toElsAccount)).collect(Collectors.toList());
					}
				}
				// Skipped when filtering left nobody, so no empty message is sent.
				if (CollectionUtil.isNotEmpty(toElsAccountList)) {
					String idStr = IdWorker.getIdStr();
					JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(businessObj));
					jsonObject.put("urlParams", urlParams);
					redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
					//发送待办消息
					super.sendMessage(TenantContext.getTenant(), "tender", operation, idStr, "tenderBusDataServiceImpl", toElsAccountList);
				}
			}
		}
	}

	/**
	 * 审批
	 *
	 * @param id
	 * @param processInstanceId
	 * @param auditStatus
	 * @param bpmnType
	 */
	@Override
	public void updateAuditStatus(String id, String processInstanceId, String auditStatus, String bpmnType) {
		// The notice must exist; approver, result and workflow type are recorded on it before its
		// status is derived.
		PurchaseTenderNoticeHead purchaseTenderNoticeHead = getById(id);
		purchaseTenderNoticeHead.setFlowId(processInstanceId);
		purchaseTenderNoticeHead.setAuditStatus(auditStatus);
		purchaseTenderNoticeHead.setWorkFlowType(bpmnType);
		//查询该公告下所有分包
		List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems = purchaseTenderNoticeItemService.selectByMainId(id);
		// The subpackage status depends on both the notice type and the approval result, so a
		// rejection also writes back a status.
		String subpackageStatus = TenderProjectSubpackageStatusEnum.getStatusValByNoticeType(purchaseTenderNoticeHead.getNoticeType(), auditStatus);
		String status = null;
		// Approval done gives PUBLISHED; rejected or reset gives NEW so the notice can be edited
		// again; any other result keeps it TO_BE_PUBLISHED.
		if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)){
			status = PurchaseTenderNoticeStatusEnum.PUBLISHED.getValue();
		}else if(AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)){
			status = PurchaseTenderNoticeStatusEnum.NEW.getValue();
		}else if(AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)){
			status = PurchaseTenderNoticeStatusEnum.NEW.getValue();
		}else {
			status = PurchaseTenderNoticeStatusEnum.TO_BE_PUBLISHED.getValue();
		}
		purchaseTenderNoticeHead.setNoticeStatus(status);
		// Only the status and the subpackage writeback happen here; the supplier, margin, message
		// and job steps in publish are not run by this method.
		updateById(purchaseTenderNoticeHead);
		updateTenderProjectSubpackageInfo(purchaseTenderNoticeHead,purchaseTenderNoticeItems,subpackageStatus);
	}

	private void updateTenderProjectSubpackageInfo(PurchaseTenderNoticeHead purchaseTenderNoticeHead,List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems,String subPackageStatus) {
		// The event carries a copy of the head with its lines attached, the main subpackage id and
		// the new status string.
		PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = SysUtil.copyProperties(purchaseTenderNoticeHead, PurchaseTenderNoticeHeadVO.class);
		purchaseTenderNoticeHeadVO.setPurchaseTenderNoticeItemList(purchaseTenderNoticeItems);
		TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder()
				.event(purchaseTenderNoticeHeadVO)
				.subpackageId(purchaseTenderNoticeHeadVO.getSubpackageId())
				.subpackageStatus(subPackageStatus)
				.build();
		// The subpackage is changed through this event rather than by a direct update from this
		// class.
		PushEventUtils.updateSubpackageInfo(eventDTO);
	}

	private void publishSysNotice(PurchaseTenderNoticeHead purchaseTenderNoticeHead, PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo) {
		PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
		notice.setBusAccount(purchaseTenderNoticeHead.getElsAccount());
		// The notice is always issued as a pinned, regular tender bulletin that takes effect and
		// is published at the current time.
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
		// Expiry defaults to the sign-up end; invitation types are treated as having no sign-up,
		// so they always use one of the two deadlines below.
		Date expiryTime = purchaseTenderNoticeHead.getSignUpEndTime();
		boolean hasInvitationBid = PurchaseTenderNoticeTypeEnum.hasInvitationBid(purchaseTenderNoticeHead.getNoticeType());
		String signUp = hasInvitationBid ? "0" : purchaseTenderProjectSubpackageInfo.getSignUp();
		// Without sign-up: if bid documents are sold ("1") the sale end is used, otherwise the
		// document submission end; for example, an invitation with no sale expires at its
		// submission deadline.
		if ("0".equals(signUp)) {
			if("1".equals(purchaseTenderNoticeHead.getBidding())){
				expiryTime = purchaseTenderNoticeHead.getBiddingEndTime();
			}else{
				expiryTime = purchaseTenderNoticeHead.getFileSubmitEndTime();
			}
		}
		notice.setExpiryTime(expiryTime);
		List<PurchaseNoticeSupplierDTO> purchaseNoticeSupplierList = new ArrayList<>();
		// Only an appointed-supplier scope gets a recipient list; for other scopes the list stays
		// empty.
		if (PurchaseTenderNoticeNoticeScopeEnum.APPOINT_SUPPLIER.getValue().equals(purchaseTenderNoticeHead.getNoticeScope())) {
			List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitations = purchaseTenderSupplierInvitationService.selectByMainId(purchaseTenderNoticeHead.getId());
			for (PurchaseTenderSupplierInvitation supplier : purchaseTenderSupplierInvitations) {
				PurchaseNoticeSupplierDTO noticeSupplier = new PurchaseNoticeSupplierDTO();
				BeanUtils.copyProperties(supplier, noticeSupplier);
				// The copied invitation id is cleared so each recipient row carries no invitation
				// id, and the account is copied into the target field.
				noticeSupplier.setId(null);
				noticeSupplier.setToElsAccount(supplier.getSupplierAccount());
				purchaseNoticeSupplierList.add(noticeSupplier);
			}
		}
		notice.setElsAccount(purchaseTenderNoticeHead.getElsAccount());
		inquiryInvokeMessageRpcService.publish(notice, purchaseNoticeSupplierList, Collections.EMPTY_LIST);
	}


	/**
	 * 检查参数
	 *
	 * @param purchaseTenderNoticeHead
	 * @param purchaseTenderNoticeItems
	 * @param purchaseTenderSupplierInvitationList
	 */
	private PurchaseTenderProjectSubpackageInfo checkParam(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList) {
		// Checks run in order and the first failure throws with its translated message; nothing is
		// written by this method except the consortium default further down.
		Assert.isTrue(StringUtils.isNotBlank(purchaseTenderNoticeHead.getSubpackageId()), I18nUtil.translate("i18n_field_dIxOLVW_2db2c59c", "项目不能为空!"));
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead), I18nUtil.translate("i18n_field_nRYBdIRxVHxMKW_facceb17", "采购招标项目公告信息不存在!"));
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getFileClarificationEndTime()),I18nUtil.translate("i18n_field_QILVyRKIxOLVW_bdaea10b", "文件澄清截止时间不能为空!"));
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getFileSubmitEndTime()),I18nUtil.translate("i18n_field_QInJyRKIxOLVW_765b4a5a", "文件递交截止时间不能为空!"));
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getOpenBiddingTime()),I18nUtil.translate("i18n_field_vBKIxOLVW_cb5d460c", "开标时间不能为空!"));
		// Rejects a clarification deadline later than the opening time; a deadline equal to the
		// opening time passes.
		Assert.isTrue(purchaseTenderNoticeHead.getFileClarificationEndTime().compareTo(purchaseTenderNoticeHead.getOpenBiddingTime())!=1,I18nUtil.translate("i18n_field_QILVyRKIlTXUSEUvBKIW_1562959c", "文件澄清截止时间必须小于或等于开标时间!"));
		// Same comparison for the submission deadline: later than the opening time fails, equal
		// passes.
		Assert.isTrue(purchaseTenderNoticeHead.getFileSubmitEndTime().compareTo(purchaseTenderNoticeHead.getOpenBiddingTime())!=1,I18nUtil.translate("i18n_field_QInJyRKIlTXUvBKIW_8c3f3f70", "文件递交截止时间必须小于开标时间!"));
		Assert.isTrue(StringUtils.isNotBlank(purchaseTenderNoticeHead.getNoticeTitle()),I18nUtil.translate("i18n_field_RxBDxOLVW_3e2d522", "公告标题不能为空!"));
		Assert.isTrue(StringUtils.isNotBlank(purchaseTenderNoticeHead.getNoticeType()),I18nUtil.translate("i18n_field_RxAcxOLVW_f7a76383", "公告类型不能为空!"));
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeItems),I18nUtil.translate("i18n_field_nRYBdIRxcxMKW_f9ecbc8b", "采购招标项目公告行不存在!"));
		// Rejects a subpackage picked twice; lines for A, B, A give size 3 against 2 distinct ids
		// and the check fails.
		long count = purchaseTenderNoticeItems.stream().map(PurchaseTenderNoticeItem::getSubpackageId).distinct().count();
		Assert.isTrue(purchaseTenderNoticeItems.size() == count, I18nUtil.translate("i18n_field_eImzsxqIiFOmW_64ffbe6c", "同一个分包不可以选择多次!"));
		List<String> subpackageIds = purchaseTenderNoticeItems.stream().map(PurchaseTenderNoticeItem::getSubpackageId).distinct().collect(Collectors.toList());
		// The head's own subpackage must be among the lines, since it is the one returned and used
		// for the project name and open type.
		Assert.isTrue(subpackageIds.contains(purchaseTenderNoticeHead.getSubpackageId()),I18nUtil.translate("i18n_field_lTiFdzsW_fd90e6fd", "必须选择主分包!"));
		List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos = purchaseTenderProjectSubpackageInfoService.selectBatchIds(subpackageIds);
		PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = null;
		Assert.isTrue(CollectionUtil.isNotEmpty(purchaseTenderProjectSubpackageInfos),I18nUtil.translate("i18n_field_dIxMKW_dfe46939", "项目不存在!"));
		// Each selected subpackage must satisfy sign-up rules and must not have opened bids; the
		// main one is picked out along the way.
		for (PurchaseTenderProjectSubpackageInfo subpackageInfo : purchaseTenderProjectSubpackageInfos) {

			if ("1".equals(subpackageInfo.getSignUp())) {
				boolean hasInvitationBid = PurchaseTenderNoticeTypeEnum.hasInvitationBid(purchaseTenderNoticeHead.getNoticeType());
				//邀请公告且存在预审时不校验报名信息
				if (!hasInvitationBid || (hasInvitationBid &&!SubpackageInfoCheckTypeEnum.hasPreTrial(subpackageInfo.getCheckType())) ) {
					Assert.isTrue(StringUtils.isNotBlank(purchaseTenderNoticeHead.getSignUpType()),I18nUtil.translate("i18n_field_ViFsRCKW_3965078c", "请选择报名方式!"));
					Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getSignUpBeginTime()),I18nUtil.translate("i18n_field_sRvKKIxOLVW_26cf93e0", "报名开始时间不能为空!"));
					Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getSignUpEndTime()),I18nUtil.translate("i18n_field_sRyRKIxOLVW_81231393", "报名截止时间不能为空!"));
					// Sign-up start must be strictly earlier than its end; equal times fail.
					Assert.isTrue(purchaseTenderNoticeHead.getSignUpBeginTime().compareTo(purchaseTenderNoticeHead.getSignUpEndTime()) == -1,I18nUtil.translate("i18n_field_sRyRKIlTfUsRvKKIW_f06148b5", "报名截止时间必须大于报名开始时间!"));
				}
			}
			// Checked inside the loop, so it repeats per subpackage but only reads the head.
			Assert.isTrue(StringUtils.isNotBlank(purchaseTenderNoticeHead.getNoticeScope()),I18nUtil.translate("i18n_field_eRvLxOLVW_7d8cf6f5", "通知范围不能为空!"));
			if (subpackageInfo.getId().equals(purchaseTenderNoticeHead.getSubpackageId())) {
				purchaseTenderProjectSubpackageInfo = subpackageInfo;
			}
			// Checks the main open status for every type, pre-trial ones included, unlike
			// checkOpenBid.
			Assert.isTrue(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue().equals(subpackageInfo.getOpenBidStatus()), I18nUtil.translate("i18n_field_APIvBxiTAHRxW_7ed454e2", "当前已开标不允许变更公告!"));
		}
		//联合投标
		if (StringUtils.isBlank(purchaseTenderNoticeHead.getConsortiumBidding())) {
			purchaseTenderNoticeHead.setConsortiumBidding("0");
		}
		if ("1".equals(purchaseTenderNoticeHead.getConsortiumBidding())) {
			Assert.isTrue(StringUtils.isNotBlank(purchaseTenderNoticeHead.getConsortiumBiddingCondition()),I18nUtil.translate("i18n_field_KnDeBPVxOLVW_d9a8cabf", "联合体投标要求不能为空!"));
		}
		//售标
		if ("1".equals(purchaseTenderNoticeHead.getBidding())) {
			Assert.isTrue(StringUtils.isNotBlank(purchaseTenderNoticeHead.getBiddingType()),I18nUtil.translate("i18n_field_lBCKxOLVW_7bfec0a2", "售标方式不能为空!"));
			Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getBiddingBeginTime()),I18nUtil.translate("i18n_field_lBvKKIxOLVW_568a746f", "售标开始时间不能为空!"));
			Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderNoticeHead.getBiddingEndTime()),I18nUtil.translate("i18n_field_lByRKIxOLVW_b0ddf422", "售标截止时间不能为空!"));
			Assert.isTrue(purchaseTenderNoticeHead.getBiddingBeginTime().compareTo(purchaseTenderNoticeHead.getBiddingEndTime())==-1,I18nUtil.translate("i18n_field_lByRKIlTfUlBvKKIW_bbb6c213", "售标截止时间必须大于售标开始时间!"));
			Assert.isTrue(purchaseTenderNoticeHead.getFileSubmitEndTime().compareTo(purchaseTenderNoticeHead.getBiddingEndTime())>-1,I18nUtil.translate("i18n_field_nJyRKIlTfUlByWKIW_5bdb38f9", "递交截止时间必须大于售标结束时间!"));
			// Any sale type other than online needs the offline sale account.
			if (!PurchaseTenderNoticeBiddingTypeEnum.ON_LINE.getValue().equals(purchaseTenderNoticeHead.getBiddingType())) {
				Assert.isTrue(StringUtils.isNotBlank(purchaseTenderNoticeHead.getOfflineSaleAccount()),I18nUtil.translate("i18n_field_WIlBeyxOLVW_ad0568bb", "线下售标账号不能为空!"));
			}
		}
		//保证金
		purchaseTenderNoticeItems.forEach(item -> {
			Assert.isTrue(StringUtils.isNotBlank(item.getMarginCollectionType()), I18nUtil.translate("i18n_field_siHlMCKxOLVW_d85cd1ce", "保证金收取方式不能为空!"));
			//非免收时保证金必填
			if (!TenderProjectMarginPayTypeEnum.FREE.getValue().equals(item.getMarginCollectionType())) {
				Assert.isTrue(ObjectUtil.isNotEmpty(item.getMargin()), I18nUtil.translate("i18n_field_siHxOLVW_6909eb64", "保证金不能为空!"));
			}
		});
		//邀请公告
		if (PurchaseTenderNoticeTypeEnum.hasInvitationBid(purchaseTenderNoticeHead.getNoticeType()) ) {
			Assert.isTrue(!purchaseTenderSupplierInvitationList.isEmpty(),I18nUtil.translate("i18n_field_PVRxjPVRdXxOLVW_b1fd7cea", "邀请公告的邀请供应商不能为空!"));
			purchaseTenderSupplierInvitationList.parallelStream().forEach(invitation -> {
				Assert.isTrue(StringUtils.isNotBlank(invitation.getSupplierAccount()), I18nUtil.translate("i18n_field_PVRdXeyxOLVW_a9f9f12a", "邀请供应商账号不能为空!"));
				Assert.isTrue(StringUtils.isNotBlank(invitation.getSupplierName()), I18nUtil.translate("i18n_field_PVRdXRLxOLVW_8825c78", "邀请供应商名称不能为空!"));
				Assert.isTrue(StringUtils.isNotBlank(invitation.getContacts()), I18nUtil.translate("i18n_field_PVRdXKHLxOLVW_f36e56b4", "邀请供应商联系人不能为空!"));
				Assert.isTrue(StringUtils.isNotBlank(invitation.getContactsPhone()), I18nUtil.translate("i18n_field_PVRdXKHCExOLVW_d5032e4c", "邀请供应商联系电话不能为空!"));
			});
		}
		// Stays null only if the fetched rows lack the main subpackage id; publish reads the
		// project name and open type from this result.
		return purchaseTenderProjectSubpackageInfo;
	}
}
