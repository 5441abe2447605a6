/*
 * Manages purchaser-side supplier rectification reports: a head row with item lines, a review team
 * and attachments kept by the base RPC service, plus a mirrored sale-side copy that the supplier
 * account sees. saveMain inserts the head and then hands off to updateMain, which updates the head
 * and replaces every child set by deleting and reinserting it. publish copies the head and items
 * into the sale tables with ids and accounts swapped. The purchase head's relationId is the sale
 * head's id and the sale head's relationId is the purchase id, and every later status change uses
 * that link to update both heads. Review, finish, re-rectify and cancel calls each move
 * rectificationStatus and write it to both sides.
 */
package com.selbelor.modules.quality.service.impl;

import com.selbelor.modules.quality.vo.PurchaseSupplierRectificationReportHeadVO;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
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
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReport.rpc.service.InvokeMainDataRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;
import com.selbelor.modules.quality.enumerate.SupplierRectificationPublishStatusEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationReviewResultStatusEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationStatusEnum;
import com.selbelor.modules.quality.mapper.PurchaseRetificationReviewTeamMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.service.PurchaseRetificationReviewTeamService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportItemService;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseSupplierRectificationReportHeadServiceImpl extends BaseServiceImpl<PurchaseSupplierRectificationReportHeadMapper, PurchaseSupplierRectificationReportHead> implements PurchaseSupplierRectificationReportHeadService {

	@Resource
	private PurchaseSupplierRectificationReportHeadMapper purchaseSupplierRectificationReportHeadMapper;
	@Resource
	private PurchaseSupplierRectificationReportItemMapper purchaseSupplierRectificationReportItemMapper;
	@Resource
	private PurchaseRetificationReviewTeamMapper purchaseRetificationReviewTeamMapper;
	/**
	 * Used for saveBatch of review team rows and for selectByMainId in queryById, alongside the
	 * plain mapper used for deletes and single updates.
	 */
	@Resource
	private PurchaseRetificationReviewTeamService purchaseRetificationReviewTeamService;
	@Resource
	private SaleSupplierRectificationReportHeadMapper saleSupplierRectificationReportHeadMapper;
	@Resource
	private SaleSupplierRectificationReportItemMapper saleSupplierRectificationReportItemMapper;
	/**
	 * Batch-saves the mirrored sale items built in publish.
	 */
	@Resource
	private SaleSupplierRectificationReportItemService saleSupplierRectificationReportItemService;
	/**
	 * Remote base service that issues report codes and stores, deletes, copies and sends
	 * attachments; attachments are never written through a local mapper here.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private InvokeAccountRpcService invokeAccountRpcService;
	/**
	 * Resolves the login user's org codes into department records for the applicant fields.
	 */
	@Autowired
	private InvokeMainDataRpcService invokeMainDataRpcService;

	/**
	 * Fills the new head's defaults, inserts it, and then reuses updateMain to write the child
	 * rows. For a fresh head the delete step in updateMain finds nothing to remove, so the net
	 * effect is an insert of all passed children.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList, List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		// Forces the logical delete flag to 0 whatever the caller sent.
		purchaseSupplierRectificationReportHead.setDeleted(Integer.parseInt("0"));
		// The report code comes from the base service's numbering rule keyed "saleRetification",
		// with the head passed in as context for that rule.
		purchaseSupplierRectificationReportHead.setReportCode(invokeBaseRpcService.getNextCode("saleRetification", purchaseSupplierRectificationReportHead));
		// Only the exact string "0" turns the pre-audit off; null or any other value starts it at
		// AUDIT_NEW. The constant-first equals keeps a null flag from throwing.
		if ("0".equals(purchaseSupplierRectificationReportHead.getPreAudit())) {
			purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// Same rule for the result audit flag, which finishRectification later reads again to
		// decide whether to submit a workflow.
		if ("0".equals(purchaseSupplierRectificationReportHead.getResultAudit())) {
			purchaseSupplierRectificationReportHead.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			purchaseSupplierRectificationReportHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// A new report always starts as NEW and UN_PUBLISH; publish is what moves it to PUBLISH
		// and RECTIFICATIONING.
		purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.NEW.getValue());
		purchaseSupplierRectificationReportHead.setPublishStatus(SupplierRectificationPublishStatusEnum.UN_PUBLISH.getValue());
		// Applicant name and sub-account come from the login user, overwriting any values sent by
		// the client.
		purchaseSupplierRectificationReportHead.setApplicant(loginUser.getRealname());
		purchaseSupplierRectificationReportHead.setApplicantId(loginUser.getSubAccount());
		// The user's orgCode may hold several comma-separated codes, each looked up as a "dept".
		// For two returned departments named "Quality" and "Purchasing" with codes "D1" and "D2",
		// the head gets department "Quality,Purchasing" and department id "D1,D2".
		List<PurchaseOrganizationInfoDTO> deptOrgList = this.getDeptById(loginUser.getOrgCode());
		if (CollectionUtil.isNotEmpty(deptOrgList)) {
			String deptName = getDeptName(deptOrgList);
			String deptId = getDeptCode(deptOrgList);
			// Blank joined values leave the client-supplied department fields untouched rather
			// than clearing them.
			if (!StrUtil.isBlank(deptName)) {
				purchaseSupplierRectificationReportHead.setApplicantDepartment(deptName);
			}
			if (!StrUtil.isBlank(deptId)) {
				purchaseSupplierRectificationReportHead.setApplicantDepartmentId(deptId);
			}
		}
		// Stamps the current tenant as the business account.
		purchaseSupplierRectificationReportHead.setBusAccount(TenantContext.getTenant());
		// The relationId is generated now and later becomes the sale head's primary key in
		// publish, so the sale copy's id is fixed from the moment the report is saved.
		purchaseSupplierRectificationReportHead.setRelationId(IdWorker.getIdStr());
		purchaseSupplierRectificationReportHead.setRectificationDate(new Date());
		// The insert has to come before updateMain, because updateMain throws when its updateById
		// matches no row.
		purchaseSupplierRectificationReportHeadMapper.insert(purchaseSupplierRectificationReportHead);
		this.updateMain(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportItemList, purchaseRetificationReviewTeamList, purchaseAttachmentList);
	}

	/**
	 * Joins the non-blank org names with commas. For names "A", blank and "B" the result is "A,B",
	 * and an empty list or all-blank names give "".
	 */
	private String getDeptName(List<PurchaseOrganizationInfoDTO> deptOrgList) throws NullPointerException {
		if (CollectionUtil.isEmpty(deptOrgList)) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < deptOrgList.size(); i++) {
			PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
			if (!StrUtil.isBlank(purchaseOrganizationInfo.getOrgName())) {
				sb.append(purchaseOrganizationInfo.getOrgName());
				sb.append(",");
			}
		}
		if (sb.length() > 0) {
			// Drops the comma appended after the last name; the length check keeps an empty
			// builder from throwing.
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * Same joining as getDeptName but over org codes, so the two strings line up only when every
	 * department has both a name and a code.
	 */
	private String getDeptCode(List<PurchaseOrganizationInfoDTO> deptOrgList) throws NullPointerException {
		if (CollectionUtil.isEmpty(deptOrgList)) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < deptOrgList.size(); i++) {
			PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
			if (!StrUtil.isBlank(purchaseOrganizationInfo.getOrgCode())) {
				sb.append(purchaseOrganizationInfo.getOrgCode());
				sb.append(",");
			}
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * A blank id string short-circuits to an empty list without a remote call. Otherwise it is
	 * split on commas and every piece is sent to the main-data service as a "dept" lookup.
	 */
	private List<PurchaseOrganizationInfoDTO> getDeptById(String deptIds) {
		if (StrUtil.isBlank(deptIds)) {
			return new ArrayList<>();
		}
		String[] depts = deptIds.split(",");
		return invokeMainDataRpcService.selectOrgByIds(depts, "dept");
	}

	/**
	 * Saves edits to a report by updating the head and then replacing its items, review team and
	 * attachments with exactly the lists passed in. Rows not present in the lists are gone
	 * afterwards. saveMain and publish both route through here.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList, List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Recomputes both audit statuses from the flags on every save, so a caller cannot set them
		// directly.
		if ("0".equals(purchaseSupplierRectificationReportHead.getPreAudit())) {
			purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			// A current pre-audit status of "2" is kept as AUDIT_FINISH. Any other status,
			// including one mid-way, is reset to AUDIT_NEW, and the caller must send a non-null
			// status when the pre-audit is required.
			if (purchaseSupplierRectificationReportHead.getPreAuditStatus().equals("2")) {
				purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
			} else {
				purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			}
		}
		// Unlike the pre-audit, a required result audit is always reset to AUDIT_NEW here,
		// whatever its current value.
		if ("0".equals(purchaseSupplierRectificationReportHead.getResultAudit())) {
			purchaseSupplierRectificationReportHead.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			purchaseSupplierRectificationReportHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		//1.先更新主表信息
		int count = purchaseSupplierRectificationReportHeadMapper.updateById(purchaseSupplierRectificationReportHead);
		// Zero updated rows means no head with this id could be updated, so the save is refused
		// with a "data expired, refresh and resubmit" message and the transaction rolls back.
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
		//2.删除子表信息
		purchaseSupplierRectificationReportItemMapper.deleteByMainId(purchaseSupplierRectificationReportHead.getId());
		purchaseRetificationReviewTeamMapper.deleteByMainId(purchaseSupplierRectificationReportHead.getId());
		// Attachments are removed through the base RPC service, so this step leaves the local
		// database and depends on that call succeeding.
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseSupplierRectificationReportHead.getId());
		//3.批量插入子表信息
		insertData(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportItemList, purchaseRetificationReviewTeamList, purchaseAttachmentList);
	}

	/**
	 * 插入明细数据
	 *
	 * @param purchaseSupplierRectificationReportHead
	 * @param purchaseSupplierRectificationReportItemList
	 * @param purchaseRetificationReviewTeamList
	 */
	private void insertData(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead,
							List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList,
							List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList,
							List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Each item is bound to the head and inherits its toElsAccount and reportCode. It also
		// gets a new relationId, which publish uses as the id of the mirrored sale item, so every
		// save gives the sale copies new ids. SysUtil.setSysParam is called with the head as its
		// source.
		for (PurchaseSupplierRectificationReportItem entity : purchaseSupplierRectificationReportItemList) {
			entity.setHeadId(purchaseSupplierRectificationReportHead.getId());
			entity.setRelationId(IdWorker.getIdStr());
			entity.setToElsAccount(purchaseSupplierRectificationReportHead.getToElsAccount());
			entity.setReportCode(purchaseSupplierRectificationReportHead.getReportCode());
			SysUtil.setSysParam(entity, purchaseSupplierRectificationReportHead);
		}
		// Items are inserted one by one through the mapper rather than in a batch.
		if (!purchaseSupplierRectificationReportItemList.isEmpty()) {
			for (PurchaseSupplierRectificationReportItem item : purchaseSupplierRectificationReportItemList) {
				purchaseSupplierRectificationReportItemMapper.insert(item);
			}
		}

		// Review team rows are optional; a null or empty list just leaves the report without a
		// team. Each row is tied to the head id and report code before the batch save.
		if (CollectionUtil.isNotEmpty(purchaseRetificationReviewTeamList)) {
			for (PurchaseRetificationReviewTeam entity : purchaseRetificationReviewTeamList) {
				entity.setHeadId(purchaseSupplierRectificationReportHead.getId());
				entity.setReportCode(purchaseSupplierRectificationReportHead.getReportCode());
				SysUtil.setSysParam(entity, purchaseSupplierRectificationReportHead);
			}
			if (!purchaseRetificationReviewTeamList.isEmpty()) {
				purchaseRetificationReviewTeamService.saveBatch(purchaseRetificationReviewTeamList);
			}
		}

		if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
			for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
				// Clearing the id makes the base service create new attachment rows, matching the
				// delete-by-head-id done just before. Audit columns are copied from the head so
				// the attachments share its creator and timestamps.
				entity.setId(null);
				entity.setHeadId(purchaseSupplierRectificationReportHead.getId());
				entity.setElsAccount(purchaseSupplierRectificationReportHead.getElsAccount());
				entity.setCreateBy(purchaseSupplierRectificationReportHead.getCreateBy());
				entity.setCreateTime(purchaseSupplierRectificationReportHead.getCreateTime());
				entity.setUpdateBy(purchaseSupplierRectificationReportHead.getUpdateBy());
				entity.setUpdateTime(purchaseSupplierRectificationReportHead.getUpdateTime());
				entity.setDeleted(CommonConstant.DEL_FLAG_0);
			}
			if (!purchaseAttachmentList.isEmpty()) {
				invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
			}
		}
	}

	/**
	 * Removes items, review team and attachments before the head itself, all within one
	 * transaction.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchaseSupplierRectificationReportItemMapper.deleteByMainId(id);
		purchaseRetificationReviewTeamMapper.deleteByMainId(id);
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
		purchaseSupplierRectificationReportHeadMapper.deleteById(id);
	}

	/**
	 * Applies the same cascade as delMain to each id in turn; an empty list deletes nothing. Child
	 * deletes take the string form of the id while the head delete takes the id object directly.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for (Serializable id : idList) {
			purchaseSupplierRectificationReportItemMapper.deleteByMainId(id.toString());
			purchaseRetificationReviewTeamMapper.deleteByMainId(id.toString());
			invokeBaseRpcService.deletePurchaseAttachmentByMainId((id.toString()));
			purchaseSupplierRectificationReportHeadMapper.deleteById(id);
		}
	}

	/**
	 * 发布
	 *
	 * @param purchaseSupplierRectificationReportHead
	 * @param purchaseSupplierRectificationReportItems
	 * @param purchaseRetificationReviewTeams
	 */
	@Override
	@SrmTransaction
	public void publish(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead,
	                    List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItems,
	                    List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeams,
	                    List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Saves the caller's edits first, which also normalizes audit statuses and rewrites the
		// children. The branch below then reads rectificationStatus from the caller's head, since
		// updateMain never changes it.
		this.updateMain(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportItems, purchaseRetificationReviewTeams, purchaseAttachmentList);
		// A RETURNED report is handled as one already mirrored: the sale head is updated in place,
		// and its items and attachments are cleared and rebuilt. Every other status takes the else
		// branch, which inserts a new sale head.
		if (purchaseSupplierRectificationReportHead.getRectificationStatus().equals(SupplierRectificationStatusEnum.RETURNED.getValue())) {
			// Publishing always ends in PUBLISH and RECTIFICATIONING, written with a second
			// updateById that is checked the same way as in updateMain.
			purchaseSupplierRectificationReportHead.setPublishStatus(SupplierRectificationPublishStatusEnum.PUBLISH.getValue());
			purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RECTIFICATIONING.getValue());

			//先更新主表信息
			int count = purchaseSupplierRectificationReportHeadMapper.updateById(purchaseSupplierRectificationReportHead);
			if (count == 0) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
			}

			SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
			// After the bean copy, ids and accounts are swapped. For a purchase head with id P1,
			// relationId R1, elsAccount A and toElsAccount B, the sale head gets id R1, relationId
			// P1, elsAccount B and toElsAccount A.
			BeanUtils.copyProperties(purchaseSupplierRectificationReportHead, saleSupplierRectificationReportHead);
			saleSupplierRectificationReportHead.setId(purchaseSupplierRectificationReportHead.getRelationId());
			saleSupplierRectificationReportHead.setRelationId(purchaseSupplierRectificationReportHead.getId());
			saleSupplierRectificationReportHead.setElsAccount(purchaseSupplierRectificationReportHead.getToElsAccount());
			saleSupplierRectificationReportHead.setToElsAccount(purchaseSupplierRectificationReportHead.getElsAccount());
			// The result of this update is not checked, so a missing sale head with id R1 leaves
			// the sale side unchanged.
			saleSupplierRectificationReportHeadMapper.updateById(saleSupplierRectificationReportHead);

			//先删除该发布单据相关联的所有表
			saleSupplierRectificationReportItemMapper.deleteByMainId(saleSupplierRectificationReportHead.getId());
			invokeBaseRpcService.deleteSaleAttachmentByMainId(saleSupplierRectificationReportHead.getId());

			//处理单据信息
			if (CollectionUtil.isNotEmpty(purchaseSupplierRectificationReportItems)) {
				List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItems = new ArrayList<>();
				// These item objects were just processed by insertData inside updateMain, so each
				// already carries the head binding and the new relationId that becomes the sale
				// item's id.
				for (PurchaseSupplierRectificationReportItem item : purchaseSupplierRectificationReportItems) {
					SaleSupplierRectificationReportItem saleSupplierRectificationReportItem = new SaleSupplierRectificationReportItem();
					BeanUtils.copyProperties(
							item,
							saleSupplierRectificationReportItem
					);

					// The same swap as for the head: buyer and supplier accounts trade places, and
					// id and relationId cross-link the purchase and sale items.
					saleSupplierRectificationReportItem.setElsAccount(item.getToElsAccount());
					saleSupplierRectificationReportItem.setToElsAccount(item.getElsAccount());
					saleSupplierRectificationReportItem.setId(item.getRelationId());
					saleSupplierRectificationReportItem.setRelationId(item.getId());

					//业务发生翻转  原来的headId 应该是 现在的主表Id
					saleSupplierRectificationReportItem.setHeadId(saleSupplierRectificationReportHead.getId());
					saleSupplierRectificationReportItems.add(saleSupplierRectificationReportItem);
				}
				saleSupplierRectificationReportItemService.saveBatch(saleSupplierRectificationReportItems);
			}

			// Attachments are not copied row by row here. The base service is asked to send the
			// purchase attachments stored under the purchase head id to the sale head id owned by
			// the supplier account in the map.
			if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
				AttachmentSendDTO sendVO = new AttachmentSendDTO();
				sendVO.setElsAccount(TenantContext.getTenant());
				sendVO.setHeadId(purchaseSupplierRectificationReportHead.getId());
				//<接收方单据id,接收方的账户></>
				Map<String, String> toSend = new HashMap<>();
				toSend.put(saleSupplierRectificationReportHead.getId(), saleSupplierRectificationReportHead.getElsAccount());
				sendVO.setToSend(toSend);
				invokeBaseRpcService.sendPurchaseFile(sendVO, true);
			}

			String s = "reportCode=" + purchaseSupplierRectificationReportHead.getReportCode();
		} else {
			// First publish: same status change and checked head update as above.
			purchaseSupplierRectificationReportHead.setPublishStatus(SupplierRectificationPublishStatusEnum.PUBLISH.getValue());
			purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RECTIFICATIONING.getValue());

			//先更新主表信息
			int count = purchaseSupplierRectificationReportHeadMapper.updateById(purchaseSupplierRectificationReportHead);

			if (count == 0) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
			}

			SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
			BeanUtils.copyProperties(purchaseSupplierRectificationReportHead, saleSupplierRectificationReportHead);
			saleSupplierRectificationReportHead.setId(purchaseSupplierRectificationReportHead.getRelationId());
			saleSupplierRectificationReportHead.setRelationId(purchaseSupplierRectificationReportHead.getId());
			saleSupplierRectificationReportHead.setElsAccount(purchaseSupplierRectificationReportHead.getToElsAccount());
			saleSupplierRectificationReportHead.setToElsAccount(purchaseSupplierRectificationReportHead.getElsAccount());
			// Inserts the sale head with its id already set to the purchase head's relationId,
			// which later calls use to find it.
			saleSupplierRectificationReportHeadMapper.insert(saleSupplierRectificationReportHead);

			//处理单据信息
			if (CollectionUtil.isNotEmpty(purchaseSupplierRectificationReportItems)) {
				List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItems = new ArrayList<>();
				for (PurchaseSupplierRectificationReportItem item : purchaseSupplierRectificationReportItems) {
					SaleSupplierRectificationReportItem saleSupplierRectificationReportItem = new SaleSupplierRectificationReportItem();
					BeanUtils.copyProperties(
							item,
							saleSupplierRectificationReportItem
					);
					saleSupplierRectificationReportItem.setElsAccount(item.getToElsAccount());
					saleSupplierRectificationReportItem.setToElsAccount(item.getElsAccount());
					saleSupplierRectificationReportItem.setId(item.getRelationId());
					saleSupplierRectificationReportItem.setRelationId(item.getId());
					//业务发生翻转  原来的headId 应该是 现在的主表Id
					saleSupplierRectificationReportItem.setHeadId(saleSupplierRectificationReportHead.getId());
					saleSupplierRectificationReportItems.add(saleSupplierRectificationReportItem);
				}
				saleSupplierRectificationReportItemService.saveBatch(saleSupplierRectificationReportItems);
			}

			if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
				AttachmentSendDTO sendVO = new AttachmentSendDTO();
				sendVO.setElsAccount(TenantContext.getTenant());
				sendVO.setHeadId(purchaseSupplierRectificationReportHead.getId());
				//<接收方单据id,接收方的账户></>
				Map<String, String> toSend = new HashMap<>();
				toSend.put(saleSupplierRectificationReportHead.getId(), saleSupplierRectificationReportHead.getElsAccount());
				sendVO.setToSend(toSend);
				invokeBaseRpcService.sendPurchaseFile(sendVO, true);
			}

			String s = "reportCode=" + purchaseSupplierRectificationReportHead.getReportCode();
		}

		// Both branches end by sending a message from the buyer account to the single receiver in
		// toElsAccount. The business type is "supplierRetification" with action "public", keyed by
		// the purchase head id and a named bus-data service.
		super.sendMessage(
				purchaseSupplierRectificationReportHead.getElsAccount(),
				"supplierRetification",
				"public",
				purchaseSupplierRectificationReportHead.getId(),
				"purchaseSupplierRectificationReportBusDataServiceImpl",
				Lists.newArrayList(new String[]{purchaseSupplierRectificationReportHead.getToElsAccount()})
		);
	}

	/**
	 * Records the login user's acceptance as one review team member, then recomputes the report
	 * status on both sides. The team must exist, the user must be on it by sub-account, and none
	 * of the user's rows may already hold a result.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void acceptRectification(PurchaseRetificationReviewTeam purchaseRetificationReviewTeam) {
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(purchaseRetificationReviewTeam.getHeadId());
		Assert.isNotEmpty(purchaseRetificationReviewTeamList, I18nUtil.translate("i18n_alert_APtFjUUXVWFLVW_9829c940", "当前单据的评审小组数据为空!"));
		// Membership is matched on sub-account; calling equals on the user's value tolerates team
		// rows whose sub-account is null.
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeams = purchaseRetificationReviewTeamList.stream().filter(item -> loginUser.getSubAccount().equals(item.getSubAccount())).collect(Collectors.toList());
		Assert.isNotEmpty(purchaseRetificationReviewTeams, I18nUtil.translate("i18n_alert_APEHLjWWWWxKrirtFjUULjWPKxORcrtkW_32783c2e", "当前登录人员${0}不是该整改单据的评审人员,暂时不能执行该操作!", new String[]{loginUser.getRealname()}));
		// Any earlier result on one of the user's rows blocks the call, so each member can review
		// only once until againRectification clears the results.
		for (PurchaseRetificationReviewTeam retificationReviewTeam : purchaseRetificationReviewTeams) {
			if (!StrUtil.isBlank(retificationReviewTeam.getReviewResult())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APEHLjWWWWIOkRUUWxOVBtk_c9900dce", "当前登录人员${0}已经做过评审，不能重复操作", new String[]{loginUser.getRealname()}));
			}
		}
		//这块更新整改小组的评审结果
		PurchaseRetificationReviewTeam retificationReviewTeam = new PurchaseRetificationReviewTeam();
		// Only the first matching row is written. A fresh entity holding just id, result and
		// option is used, so with the default MyBatis-Plus null-skipping update the other columns
		// are left as stored.
		retificationReviewTeam.setId(purchaseRetificationReviewTeams.get(0).getId());
		retificationReviewTeam.setReviewResult(SupplierRectificationReviewResultStatusEnum.ACCEPT.getValue());
		retificationReviewTeam.setReviesOption(purchaseRetificationReviewTeam.getReviesOption());
		purchaseRetificationReviewTeamMapper.updateById(retificationReviewTeam);
		// Recomputes EVALUATIONING or EVALUATIONED from the whole team after this vote.
		this.syncRetificationStatus(purchaseRetificationReviewTeam.getHeadId());
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void rejectRectification(PurchaseRetificationReviewTeam purchaseRetificationReviewTeam) {
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(purchaseRetificationReviewTeam.getHeadId());
		Assert.isNotEmpty(purchaseRetificationReviewTeamList, I18nUtil.translate("i18n_alert_APtFjUUXVWFLVW_9829c940", "当前单据的评审小组数据为空!"));
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeams = purchaseRetificationReviewTeamList.stream().filter(item -> loginUser.getSubAccount().equals(item.getSubAccount())).collect(Collectors.toList());
		Assert.isNotEmpty(purchaseRetificationReviewTeams, I18nUtil.translate("i18n_alert_APEHLjWWWWxKrirtFjUULjWPKxORcrtkW_32783c2e", "当前登录人员${0}不是该整改单据的评审人员,暂时不能执行该操作!", new String[]{loginUser.getRealname()}));
		for (PurchaseRetificationReviewTeam retificationReviewTeam : purchaseRetificationReviewTeams) {
			if (!StrUtil.isBlank(retificationReviewTeam.getReviewResult())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APEHLjWWWWIOkRUUWxOVBtk_c9900dce", "当前登录人员${0}已经做过评审，不能重复操作", new String[]{loginUser.getRealname()}));
			}
		}
		//这块更新整改小组的评审结果
		PurchaseRetificationReviewTeam retificationReviewTeam = new PurchaseRetificationReviewTeam();
		retificationReviewTeam.setId(purchaseRetificationReviewTeams.get(0).getId());
		// The reject is stored only on the member row and counts toward completion in
		// syncRetificationStatus the same way an accept does.
		retificationReviewTeam.setReviewResult(SupplierRectificationReviewResultStatusEnum.REJECT.getValue());
		retificationReviewTeam.setReviesOption(purchaseRetificationReviewTeam.getReviesOption());
		purchaseRetificationReviewTeamMapper.updateById(retificationReviewTeam);
		this.syncRetificationStatus(purchaseRetificationReviewTeam.getHeadId());

	}

	/**
	 * 完成整改
	 *
	 * @param purchaseSupplierRectificationReportHead
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void finishRectification(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead) {

		// The target status is chosen from the stored resultAudit rather than the caller's object:
		// "1" leads to EVALUATIONED, and anything else, including null, to RECTIFICATIONED.
		String rectificationStatus = null;
		PurchaseSupplierRectificationReportHead selectHead = baseMapper.selectById(purchaseSupplierRectificationReportHead.getId());
		if ("1".equals(selectHead.getResultAudit())) {
			rectificationStatus = SupplierRectificationStatusEnum.EVALUATIONED.getValue();
		} else {
			rectificationStatus = SupplierRectificationStatusEnum.RECTIFICATIONED.getValue();
		}

		purchaseSupplierRectificationReportHead.setRectificationStatus(rectificationStatus);
		// Writes the caller's head with the chosen status; the caller's other non-null fields,
		// such as the conclusion, are saved along with it.
		this.updateById(purchaseSupplierRectificationReportHead);

		// The sale head is matched by its relationId equal to the purchase id, and only status and
		// conclusion are set. A null conclusion is written as NULL here, because the wrapper sets
		// the column explicitly.
		UpdateWrapper<SaleSupplierRectificationReportHead> updateWrapper = new UpdateWrapper<>();
		updateWrapper.lambda().set(SaleSupplierRectificationReportHead::getRectificationStatus, rectificationStatus);
		updateWrapper.lambda().set(SaleSupplierRectificationReportHead::getRectificationConclusion, purchaseSupplierRectificationReportHead.getRectificationConclusion());
		updateWrapper.lambda().eq(SaleSupplierRectificationReportHead::getRelationId, purchaseSupplierRectificationReportHead.getId());

		// An empty entity is passed so that only the wrapper's set clauses reach the SQL.
		saleSupplierRectificationReportHeadMapper.update(new SaleSupplierRectificationReportHead(), updateWrapper);
		//需要提交下结果审核
		if ("1".equals(selectHead.getResultAudit())) {
			// The head is read again after the update so the workflow receives the new status and
			// the stored report code.
			selectHead = baseMapper.selectById(purchaseSupplierRectificationReportHead.getId());
			String subject = "供应商整改结果审批,单号：" + selectHead.getReportCode();
			SubmitAuditDTO dto = SubmitAuditDTO
					.builder()
					.businessId(purchaseSupplierRectificationReportHead.getId())
					.businessType("supplierRetificationResult")
					.processTitle(subject)
					.businessObj(JSONObject.parseObject(JSONObject.toJSONString(selectHead)))
					.build();
			// Starts the result approval workflow of type "supplierRetificationResult", with the
			// head serialized to JSON as the business object.
			WorkFlowUtil.submit(dto);
		}
	}

	@Override
	public void copy(String id) {
		// A blank id, or an id with no stored head, makes the copy do nothing.
		if (StrUtil.isNotBlank(id)) {
			PurchaseSupplierRectificationReportHead reportHead = purchaseSupplierRectificationReportHeadMapper.selectById(id);
			LoginUserDTO loginUser = SysUtil.getLoginUser();
			if (reportHead != null) {
				// Resets the copied head the same way saveMain initializes a new one: new code,
				// audit statuses from the flags, NEW and UN_PUBLISH, and applicant and department
				// from the current user.
				reportHead.setDeleted(Integer.parseInt("0"));
				reportHead.setReportCode(invokeBaseRpcService.getNextCode("saleRetification", reportHead));
				if ("0".equals(reportHead.getPreAudit())) {
					reportHead.setPreAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
				} else {
					reportHead.setPreAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
				}
				if ("0".equals(reportHead.getResultAudit())) {
					reportHead.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
				} else {
					reportHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
				}
				reportHead.setRectificationStatus(SupplierRectificationStatusEnum.NEW.getValue());
				reportHead.setPublishStatus(SupplierRectificationPublishStatusEnum.UN_PUBLISH.getValue());
				reportHead.setApplicant(loginUser.getRealname());
				reportHead.setApplicantId(loginUser.getSubAccount());

				//获取申请人部门信息
				List<PurchaseOrganizationInfoDTO> deptOrgList = this.getDeptById(loginUser.getOrgCode());
				if (CollectionUtil.isNotEmpty(deptOrgList)) {
					String deptName = getDeptName(deptOrgList);
					String deptId = getDeptCode(deptOrgList);
					if (!StrUtil.isBlank(deptName)) {
						reportHead.setApplicantDepartment(deptName);
					}
					if (!StrUtil.isBlank(deptId)) {
						reportHead.setApplicantDepartmentId(deptId);
					}
				}
				// A new relationId gives the copy its own future sale head id instead of sharing
				// the source's.
				reportHead.setRelationId(IdWorker.getIdStr());
				reportHead.setRectificationDate(new Date());

				// Clearing the id makes the insert generate a new key, which the team and item
				// loops below read back through reportHead.getId().
				reportHead.setId(null);
				reportHead.setCreateTime(new Date());
				reportHead.setUpdateTime(new Date());
				reportHead.setCreateBy(loginUser.getSubAccount());
				reportHead.setCreateById(loginUser.getId());
				reportHead.setUpdateBy(loginUser.getSubAccount());
				reportHead.setUpdateById(loginUser.getId());
				// Workflow codes and the conclusion are cleared, so nothing from the source's
				// approvals or outcome carries over.
				reportHead.setPreFlowCode(null);
				reportHead.setResultFlowCode(null);
				reportHead.setRectificationConclusion(null);

				purchaseSupplierRectificationReportHeadMapper.insert(reportHead);
				// Review team rows are copied with new ids and blank results and options, so every
				// member has to review the copy again.
				List<PurchaseRetificationReviewTeam> reviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(id);
				if (reviewTeamList != null && reviewTeamList.size() > 0) {
					for (PurchaseRetificationReviewTeam entity : reviewTeamList) {
						entity.setId(null);
						entity.setHeadId(reportHead.getId());
						entity.setReportCode(reportHead.getReportCode());
						entity.setReviesOption(null);
						entity.setReviewResult(null);
						SysUtil.setSysParam(entity, reportHead);
					}
					if (!reviewTeamList.isEmpty()) {
						purchaseRetificationReviewTeamService.saveBatch(reviewTeamList);
					}
				}

				// Items are copied with new ids and relationIds, and realCause, planType,
				// planDesc, salePrincipal and finishTime are cleared. Attachments are not copied.
				List<PurchaseSupplierRectificationReportItem> reportItemList = purchaseSupplierRectificationReportItemMapper.selectByMainId(id);
				if (reportItemList != null && reportItemList.size() > 0) {
					for (PurchaseSupplierRectificationReportItem entity : reportItemList) {
						entity.setId(null);
						entity.setHeadId(reportHead.getId());
						entity.setRelationId(IdWorker.getIdStr());
						entity.setToElsAccount(reportHead.getToElsAccount());
						entity.setReportCode(reportHead.getReportCode());
						entity.setRealCause(null);
						entity.setPlanType(null);
						entity.setPlanDesc(null);
						entity.setSalePrincipal(null);
						entity.setFinishTime(null);
						SysUtil.setSysParam(entity, reportHead);
					}
					if (!reportItemList.isEmpty()) {
						for (PurchaseSupplierRectificationReportItem item : reportItemList) {
							purchaseSupplierRectificationReportItemMapper.insert(item);
						}
					}
				}
			}
		}
	}

	/**
	 * 再次整改
	 *
	 * @param supplierRectificationReportHead
	 */
	@Override
	public void againRectification(PurchaseSupplierRectificationReportHead supplierRectificationReportHead) {
		// Returns the report to RECTIFICATIONING, writing the caller's head as given.
		supplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RECTIFICATIONING.getValue());
		purchaseSupplierRectificationReportHeadMapper.updateById(supplierRectificationReportHead);
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeams = purchaseRetificationReviewTeamMapper.selectByMainId(supplierRectificationReportHead.getId());
		// Every member's result and option are cleared with an update wrapper, because setting
		// them to null on an entity would be skipped by the default null-ignoring update. This
		// lets each member review again.
		if (CollectionUtil.isNotEmpty(purchaseRetificationReviewTeams)) {
			PurchaseRetificationReviewTeamService  bean = SpringUtil.getBean(PurchaseRetificationReviewTeamService.class);
			for (int i = 0; i < purchaseRetificationReviewTeams.size(); i++) {
				PurchaseRetificationReviewTeam purchaseRetificationReviewTeam = purchaseRetificationReviewTeams.get(i);
				LambdaUpdateWrapper<PurchaseRetificationReviewTeam> updateWrapper = new LambdaUpdateWrapper<>();
				updateWrapper.eq(ParentEntity::getId, purchaseRetificationReviewTeam.getId());
				updateWrapper.set(PurchaseRetificationReviewTeam::getReviewResult, null);
				updateWrapper.set(PurchaseRetificationReviewTeam::getReviesOption, null);
				bean.update(updateWrapper);
			}
		}
		// The head is read back to get its relationId, which the caller's object may not carry,
		// and the sale head is updated only if a published copy exists.
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadMapper.selectById(supplierRectificationReportHead.getId());
		SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = saleSupplierRectificationReportHeadMapper.selectById(purchaseSupplierRectificationReportHead.getRelationId());
		if (saleSupplierRectificationReportHead != null) {
			saleSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RECTIFICATIONING.getValue());
			saleSupplierRectificationReportHeadMapper.updateById(saleSupplierRectificationReportHead);
		}
	}

	/**
	 * 取消
	 *
	 * @param id
	 */
	@Override
	public void cancel(String id) {
		// Sets CANCEL on the purchase head and on the linked sale head when there is one; an
		// unknown id does nothing. It performs no status precondition check.
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadMapper.selectById(id);
		if (purchaseSupplierRectificationReportHead != null) {
			purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.CANCEL.getValue());
			purchaseSupplierRectificationReportHeadMapper.updateById(purchaseSupplierRectificationReportHead);
			SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = saleSupplierRectificationReportHeadMapper.selectById(purchaseSupplierRectificationReportHead.getRelationId());
			// 未发布的单据没有销售方数据
			if (saleSupplierRectificationReportHead != null) {
				saleSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.CANCEL.getValue());
				saleSupplierRectificationReportHeadMapper.updateById(saleSupplierRectificationReportHead);
			}
		}
	}

	@Override
	public JSONObject getDataById(String id) {

		// Loads the head and has it dictionary-translated into a JSON object for display.
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = getById(id);
		Result.ok(purchaseSupplierRectificationReportHead);

		JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseSupplierRectificationReportHead, new DictTranslateAspectParam());

		// Adds purchaseName from the enterprise record of the head's own account. When that lookup
		// returns nothing, it falls back to the login user's company name, and if there is no
		// login user the key is left out.
		String elsAccount = purchaseSupplierRectificationReportHead.getElsAccount();
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);

		if (ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)) {
			jsonObject.put("purchaseName", elsEnterpriseInfoDTO.getName());
		} else {
			//采购商的名称
			LoginUserDTO loginUser = SysUtil.getLoginUser();
			if (ObjectUtil.isNotEmpty(loginUser)) {
				jsonObject.put("purchaseName", loginUser.getCompanyName());
			}
		}
		return jsonObject;
	}

	/**
	 * Derives the review status from the team. When every row has a non-blank result the report
	 * becomes EVALUATIONED, otherwise EVALUATIONING. With three members and two results it stays
	 * EVALUATIONING, and the third result makes it EVALUATIONED.
	 */
	private void syncRetificationStatus(String headId) {
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadMapper.selectById(headId);

		PurchaseSupplierRectificationReportHead tempSuppplierRectificationRepostHead = new PurchaseSupplierRectificationReportHead();
		SaleSupplierRectificationReportHead tempSaleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();

		tempSuppplierRectificationRepostHead.setId(purchaseSupplierRectificationReportHead.getId());
		// The sale head is addressed by the purchase head's relationId, the same link publish used
		// as its primary key.
		tempSaleSupplierRectificationReportHead.setId(purchaseSupplierRectificationReportHead.getRelationId());


		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(headId);
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeam4HadCacluationList = purchaseRetificationReviewTeamList.stream().filter(item -> !StrUtil.isBlank(item.getReviewResult())).collect(Collectors.toList());
		// An empty team would compare 0 with 0 and count as EVALUATIONED; both callers assert the
		// team is not empty first.
		if (purchaseRetificationReviewTeamList.size() == purchaseRetificationReviewTeam4HadCacluationList.size()) {
			tempSuppplierRectificationRepostHead.setRectificationStatus(SupplierRectificationStatusEnum.EVALUATIONED.getValue());
		} else {
			tempSuppplierRectificationRepostHead.setRectificationStatus(SupplierRectificationStatusEnum.EVALUATIONING.getValue());
		}
		tempSaleSupplierRectificationReportHead.setRectificationStatus(tempSuppplierRectificationRepostHead.getRectificationStatus());

		// Both heads are updated through entities holding only id and status, so with
		// null-skipping updates no other column changes. The sale update's row count is not
		// checked.
		saleSupplierRectificationReportHeadMapper.updateById(tempSaleSupplierRectificationReportHead);
		purchaseSupplierRectificationReportHeadMapper.updateById(tempSuppplierRectificationRepostHead);
	}

	/**
	 * 整改单头及其整改行、评审小组、附件；单据不存在时返回 null
	 */
	@Override
	public PurchaseSupplierRectificationReportHeadVO queryById(String id) {
		// Returns null for an unknown id instead of throwing, so callers must handle a missing
		// report.
		PurchaseSupplierRectificationReportHead head = baseMapper.selectById(id);
		if (head == null) {
			return null;
		}
		PurchaseSupplierRectificationReportHeadVO vo = new PurchaseSupplierRectificationReportHeadVO();
		BeanUtils.copyProperties(head, vo);
		// Child lists are looked up by the head id: items and team locally, attachments through
		// the base RPC service.
		vo.setPurchaseSupplierRectificationReportItemList(purchaseSupplierRectificationReportItemMapper.selectByMainId(id));
		vo.setPurchaseRetificationReviewTeamList(purchaseRetificationReviewTeamService.selectByMainId(id));
		vo.setPurchaseAttachmentList(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
		return vo;
	}
}
