/*
 * Builds and maintains winning-bid service fee heads and their item rows for a tender subpackage.
 * saveMain creates one unpaid head per winning supplier from bid confirmations. updateMain
 * overwrites an unpaid head from a VO but keeps its stored status, paid amount, audit flag,
 * supplier and subpackage, then replaces all item rows and their attachments through insertData.
 * submit runs updateMain, validates the payment rows, freezes any margin used, and then either
 * hands the head to the workflow service or marks it paid and calls publish. publish totals the
 * item payments into the head and records margin deductions.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.enumerate.BidWinningServiceFeeItemPaymentTypeEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginHeadStatusEnum;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderBidWinningServiceFeeItem;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.mapper.PurchaseTenderBidWinningServiceFeeHeadMapper;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderBidWinningServiceFeeHeadService;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderBidWinningServiceFeeItemService;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginHeadService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderBidWinningServiceFeeHeadVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderBidWinningServiceFeeItemVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 中标服务费头
 */
@Service
public class PurchaseTenderBidWinningServiceFeeHeadServiceImpl extends BaseServiceImpl<PurchaseTenderBidWinningServiceFeeHeadMapper, PurchaseTenderBidWinningServiceFeeHead> implements PurchaseTenderBidWinningServiceFeeHeadService {
	/**
	 * Item rows are read, deleted and batch-saved through this service; the head service does not
	 * use the item mapper directly.
	 */
	@Autowired
	private PurchaseTenderBidWinningServiceFeeItemService purchaseTenderBidWinningServiceFeeItemService;
	@Resource
	@Lazy
	private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;
	@Resource
	@Lazy
	private TenderProjectSupplierService tenderProjectSupplierService;
	/**
	 * Remote calls that delete and insert the purchase attachments belonging to item rows.
	 */
	@Lazy
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Owns the margin heads whose frozen amount and deduction records change when items are paid
	 * by margin.
	 */
	@Autowired
	private PurchaseTenderProjectMarginHeadService purchaseTenderProjectMarginHeadService;
	/**
	 * Starts the approval workflow in submit when the head's audit flag is "1".
	 */
	@Resource
	private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;

	/**
	 * The list must not be empty. Project and subpackage details are looked up once from the first
	 * item and copied onto every head, so all items must belong to the same subpackage.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(List<BidWinningAffirmItem> bidWinningAffirmItems) {
		BidWinningAffirmItem bidWinningAffirmItem = bidWinningAffirmItems.get(0);
		PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(bidWinningAffirmItem.getSubpackageId());
		TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(bidWinningAffirmItem.getSubpackageId());
		List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
		// Indexes the subpackage's suppliers by account. Collectors.toMap throws
		// IllegalStateException if two suppliers share an account.
		Map<String, TenderProjectSupplier> supplierMap = tenderProjectSuppliers.stream().collect(Collectors.toMap(TenderProjectSupplier::getSupplierAccount, Function.identity()));
		List<PurchaseTenderBidWinningServiceFeeHead> bidWinningServiceFeeHeads = new ArrayList<>();
		for (BidWinningAffirmItem winningAffirmItem : bidWinningAffirmItems) {
			PurchaseTenderBidWinningServiceFeeHead bidWinningServiceFeeHead = new PurchaseTenderBidWinningServiceFeeHead();
			bidWinningServiceFeeHead.setElsAccount(TenantContext.getTenant());
			bidWinningServiceFeeHead.setTenderProjectId(purchaseTenderProjectInfoVO.getTenderProjectId());
			bidWinningServiceFeeHead.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
			bidWinningServiceFeeHead.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
			bidWinningServiceFeeHead.setSubpackageId(purchaseTenderProjectInfoVO.getSubpackageId());
			bidWinningServiceFeeHead.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
			bidWinningServiceFeeHead.setSupplierAccount(winningAffirmItem.getSupplierAccount());
			bidWinningServiceFeeHead.setSupplierName(winningAffirmItem.getSupplierName());
			// New heads start unpaid, with a paid amount of zero, audit flag "0" and a new audit
			// status. The bid price becomes the winning amount and the score sort becomes the
			// rank.
			bidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.UNPAID.getValue());
			bidWinningServiceFeeHead.setBidWinningAmount(winningAffirmItem.getEvaPrice());
			bidWinningServiceFeeHead.setAudit("0");
			bidWinningServiceFeeHead.setPaidAmount(BigDecimal.ZERO);
			bidWinningServiceFeeHead.setRank(winningAffirmItem.getScopeSort());
			bidWinningServiceFeeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			// The combination fields come from the subpackage supplier record, and the next line
			// dereferences it, so every winning account must be among the subpackage's suppliers.
			TenderProjectSupplier tenderProjectSupplier = supplierMap.get(winningAffirmItem.getSupplierAccount());
			bidWinningServiceFeeHead.setCombination(tenderProjectSupplier.getCombination());
			bidWinningServiceFeeHead.setCombinationName(tenderProjectSupplier.getCombinationName());
			bidWinningServiceFeeHeads.add(bidWinningServiceFeeHead);
		}
		// All heads are inserted in batches of up to 2000 rows inside one transaction, so a
		// runtime failure saves none of them.
		this.saveBatch(bidWinningServiceFeeHeads, 2000);
	}


	/**
	 * When no stored row is found, the status check and the field restoration are skipped, and the
	 * copied VO goes straight to updateById.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public PurchaseTenderBidWinningServiceFeeHead updateMain(PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadVO) {
		PurchaseTenderBidWinningServiceFeeHead dbBidWinningServiceFeeHead = baseMapper.selectById(purchaseTenderBidWinningServiceFeeHeadVO.getId());
		if (dbBidWinningServiceFeeHead != null) {
			// Only heads still in the unpaid status may be edited; otherwise Assert throws
			// IllegalArgumentException with the translated message.
			Assert.isTrue(TenderProjectMarginHeadStatusEnum.UNPAID.getValue().equals(dbBidWinningServiceFeeHead.getStatus()), I18nUtil.translate("i18n_alert_APzExqcrW_3ebe12cf","当前状态不可修改！"));
		}
		PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead = new PurchaseTenderBidWinningServiceFeeHead();
		BeanUtils.copyProperties(purchaseTenderBidWinningServiceFeeHeadVO, purchaseTenderBidWinningServiceFeeHead);
		// Stored values overwrite the ones copied from the VO, so status, paid amount, audit flag,
		// supplier and subpackage cannot be changed through this method.
		if (dbBidWinningServiceFeeHead != null) {
			purchaseTenderBidWinningServiceFeeHead.setStatus(dbBidWinningServiceFeeHead.getStatus());
			purchaseTenderBidWinningServiceFeeHead.setPaidAmount(dbBidWinningServiceFeeHead.getPaidAmount());
			purchaseTenderBidWinningServiceFeeHead.setAudit(dbBidWinningServiceFeeHead.getAudit());
			purchaseTenderBidWinningServiceFeeHead.setSupplierAccount(dbBidWinningServiceFeeHead.getSupplierAccount());
			purchaseTenderBidWinningServiceFeeHead.setSupplierName(dbBidWinningServiceFeeHead.getSupplierName());
			purchaseTenderBidWinningServiceFeeHead.setSubpackageId(dbBidWinningServiceFeeHead.getSubpackageId());
		}
		int count = baseMapper.updateById(purchaseTenderBidWinningServiceFeeHead);
		// A zero row count means no row matched the id, so the call fails and the transaction
		// rolls back.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems = purchaseTenderBidWinningServiceFeeItemService.selectByMainId(purchaseTenderBidWinningServiceFeeHead.getId());
		// Old item ids are captured before deleteByMainId removes the rows, because insertData
		// needs them to delete the attachments that point at those items.
		List<String> itemIds = purchaseTenderBidWinningServiceFeeItems.stream().map(BaseEntity::getId).collect(Collectors.toList());
		purchaseTenderBidWinningServiceFeeItemService.deleteByMainId(purchaseTenderBidWinningServiceFeeHead.getId());
		//3.明细保存
		insertData(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeHeadVO.getPurchaseTenderBidWinningServiceFeeItemList(), itemIds);
		// Returns the entity built from the VO with the restored fields, not a fresh read from the
		// database.
		return purchaseTenderBidWinningServiceFeeHead;
	}

	/**
	 * Replaces the item rows wholesale. Attachments of the old items are removed; each incoming
	 * item gets the head id and a new id, its attachments are re-pointed to that new id and
	 * inserted remotely, and then the items are batch-saved. An empty or null VO list leaves the
	 * head with no items.
	 */
	private void insertData(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead, List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemListVO, List<String> itemIds) {
		if (CollectionUtil.isNotEmpty(itemIds)) {
			invokeBaseRpcService.deletePurchaseAttachmentByMainIds(itemIds);
		}
		if (!CollectionUtils.isEmpty(purchaseTenderBidWinningServiceFeeItemListVO)) {
			List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
			for (PurchaseTenderBidWinningServiceFeeItemVO entity : purchaseTenderBidWinningServiceFeeItemListVO) {
				//外键设置
				entity.setHeadId(purchaseTenderBidWinningServiceFeeHead.getId());
				//ID创建
				entity.setId(IdWorker.getIdStr());
				SysUtil.setSysParam(entity, purchaseTenderBidWinningServiceFeeHead);
				List<PurchaseAttachmentDTO> attachmentDTOS = entity.getAttachmentDTOList();
				if (CollectionUtil.isNotEmpty(attachmentDTOS)) {
					for (PurchaseAttachmentDTO attachmentDTO : attachmentDTOS) {
						// Attachments are bound to the freshly generated item id, so they follow
						// the item's new id rather than any id sent with the request.
						attachmentDTO.setHeadId(entity.getId());
					}
					attachmentDTOList.addAll(attachmentDTOS);
				}
			}
			if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
				invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOList);
			}
			// The VOs are converted only after their ids and head ids are set, so the saved items
			// carry those values.
			List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems = SysUtil.copyProperties(purchaseTenderBidWinningServiceFeeItemListVO, PurchaseTenderBidWinningServiceFeeItem.class);
			purchaseTenderBidWinningServiceFeeItemService.saveBatch(purchaseTenderBidWinningServiceFeeItems, 2000);
		}
	}

	/**
	 * Deletes the item rows before the head, both in one transaction.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		purchaseTenderBidWinningServiceFeeItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id removes its item rows and then its head. Any runtime exception rolls back the
		// whole batch.
		for (Serializable id : idList) {
			purchaseTenderBidWinningServiceFeeItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	/**
	 * Persists the VO through updateMain before validating and relies on the transaction: a failed
	 * Assert throws IllegalArgumentException, which is a RuntimeException, so the database update
	 * and item replacement made here are rolled back.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void submit(PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadPage) {
		//更新缴纳方式,缴纳金额等信息
		PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead = updateMain(purchaseTenderBidWinningServiceFeeHeadPage);
		//提交校验
		checkParamAndSetMargin(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeHeadPage.getPurchaseTenderBidWinningServiceFeeItemList());
		//1.需要审批时启动中标服务费审批,否则直接置为已缴纳并发布
		if ("1".equals(purchaseTenderBidWinningServiceFeeHead.getAudit())) {
			// The audit flag tested here is the stored one that updateMain restored; heads created
			// by saveMain start with "0" and take the else branch. On the approval path, the
			// workflow receives the head id as business id and the head serialised as JSON, and
			// the status stays unchanged.
			AuditInputParamDTO dto = new AuditInputParamDTO();
			dto.setBusinessId(purchaseTenderBidWinningServiceFeeHeadPage.getId());
			dto.setBusinessType("");
			dto.setAuditSubject("中标服务费审批");
			dto.setParams(JSONObject.toJSONString(purchaseTenderBidWinningServiceFeeHead));
			inquiryInvokeWorkFlowRpcService.submit(dto);
		} else {
			//2.修改状态
			purchaseTenderBidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.PAID.getValue());
			// Without approval, the head is saved as paid before publish re-reads its items and
			// totals them.
			baseMapper.updateById(purchaseTenderBidWinningServiceFeeHead);
			//3.发布
			this.publish(purchaseTenderBidWinningServiceFeeHead);
		}
	}

	/**
	 * Not transactional itself; when submit calls it through this, it runs inside submit's
	 * transaction. Items are re-read from the database instead of being taken from a VO.
	 */
	@Override
	public void publish(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead) {
		List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems = purchaseTenderBidWinningServiceFeeItemService.selectByMainId(purchaseTenderBidWinningServiceFeeHead.getId());
		//1. 更新已缴纳金额
		if (TenderProjectMarginHeadStatusEnum.PAID.getValue().equals(purchaseTenderBidWinningServiceFeeHead.getStatus())){
			// Sums the item payment amounts starting from zero; items of 300 and 700 give the head
			// a paid amount of 1000.
			BigDecimal paidAmount = purchaseTenderBidWinningServiceFeeItems.stream().map(PurchaseTenderBidWinningServiceFeeItem::getPaymentAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			purchaseTenderBidWinningServiceFeeHead.setPaidAmount(paidAmount);
			this.updateById(purchaseTenderBidWinningServiceFeeHead);
		}
		//2. 如果保证金抵扣,则创建保证金抵扣记录
		purchaseTenderBidWinningServiceFeeItems = purchaseTenderBidWinningServiceFeeItems.stream().filter(item -> BidWinningServiceFeeItemPaymentTypeEnum.MARGIN.getValue().equals(item.getPaymentType())).collect(Collectors.toList());
		// Only margin-type items are passed to addMarginDeductRecord, and with none no deduction
		// record is created.
		if (CollectionUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItems)) {
			purchaseTenderProjectMarginHeadService.addMarginDeductRecord(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeItems);
		}
	}

	/**
	 * 提交的时候,检测参数
	 */
	public void checkParamAndSetMargin(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead, List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemListVO) {
		// These head checks use the entity built by updateMain, so the payment type and due amount
		// come from the submitted VO.
		Assert.hasText(purchaseTenderBidWinningServiceFeeHead.getPaymentType(),I18nUtil.translate("i18n_alert_JpCKxOLVW_54f4d47c","缴纳方式不能为空!"));
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeHead.getDueAmount()), I18nUtil.translate("i18n_alert_dJHfxOLVW_33173985","应缴金额不能为空!"));
		Assert.notEmpty(purchaseTenderBidWinningServiceFeeItemListVO, I18nUtil.translate("i18n_alert_BSJptHxOLVW_d9106df9","服务缴纳记录不能为空!"));
		BigDecimal totalPaymentAmount = BigDecimal.ZERO;
		for (PurchaseTenderBidWinningServiceFeeItemVO purchaseTenderBidWinningServiceFeeItemVO : purchaseTenderBidWinningServiceFeeItemListVO) {
			// Every item needs an amount and a payment time, and cash items also need at least one
			// attachment.
			Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItemVO.getPaymentAmount()), I18nUtil.translate("i18n_alert_JpHfxOLVW_13451dc6","缴纳金额不能为空!"));
			Assert.notNull(purchaseTenderBidWinningServiceFeeItemVO.getPaymentTime(), I18nUtil.translate("i18n_alert_JpKIxOLVW_9c484334","缴纳时间不能为空!"));
			if (BidWinningServiceFeeItemPaymentTypeEnum.CASH.getValue().equals(purchaseTenderBidWinningServiceFeeItemVO.getPaymentType())){
				Assert.notEmpty(purchaseTenderBidWinningServiceFeeItemVO.getAttachmentDTOList(), I18nUtil.translate("i18n_alert_JpCKLWHWBIxOLVW_2c93f299","缴纳方式为现金，附件不能为空!"));
			}
			totalPaymentAmount = totalPaymentAmount.add(purchaseTenderBidWinningServiceFeeItemVO.getPaymentAmount());
		}
		// compareTo ignores scale, so a due amount of 1000.00 matches items of 400 and 600.0,
		// while any difference in value fails.
		Assert.isTrue(purchaseTenderBidWinningServiceFeeHead.getDueAmount().compareTo(totalPaymentAmount) == 0, I18nUtil.translate("i18n_alert_dJHflTEUJpknW_4b1dbe4a","应缴金额必须等于缴纳总和!"));

		List<PurchaseTenderBidWinningServiceFeeItemVO> marginList = purchaseTenderBidWinningServiceFeeItemListVO.stream().filter(item -> BidWinningServiceFeeItemPaymentTypeEnum.MARGIN.getValue().equals(item.getPaymentType())).collect(Collectors.toList());
		//4. 如果有保证金抵扣,增加供应商报名项目保证金头冻结金额
		if (CollectionUtil.isNotEmpty(marginList)) {
			// In that example, if the 600 item is paid by margin, 600 is added to the frozen
			// amount of the margin head found by subpackage and supplier account.
			BigDecimal totalPaymentMarginAmount = marginList.stream().map(PurchaseTenderBidWinningServiceFeeItem::getPaymentAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			purchaseTenderProjectMarginHeadService.addFrozenAmount(purchaseTenderBidWinningServiceFeeHead.getSubpackageId(), purchaseTenderBidWinningServiceFeeHead.getSupplierAccount(), totalPaymentMarginAmount);
		}
	}
}
