/*
 * Keeps the purchase-side bid margin (deposit) ledger for tender subpackages. There is one head
 * per supplier and subpackage, individual payment items under it, refund records, and frozen and
 * deducted amounts on the head. Every write mirrors its change to the sale-side margin service and
 * deduct-record service, and `relationId` fields link each purchase record to its sale copy. An
 * item moves from creation to submission, where it is validated, mirrored and optionally
 * confirmed, and then to confirmation, which raises the head totals and notifies suppliers.
 * Refunds, freezes and deductions then draw the head balance down, while the read methods rebuild
 * per-type balances from items and refunds.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeItem;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginDeductRecord;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginHead;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginItem;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginDeductTypeEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginHeadStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginItemMarginCollectionTypeEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginItemStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginRefundStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginRefundTypeEnum;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginDeductRecordService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginHeadService;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectMarginItemVO;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginDeductRecord;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginHead;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectRefund;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.mapper.PurchaseTenderProjectMarginHeadMapper;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginDeductRecordService;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginHeadService;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginItemService;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectRefundService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginHeadVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginHeanInfoVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginItemVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginStatVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginTypeInfoVO;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring service bean over the margin-head table. The inherited `baseMapper` reads and writes
 * heads, and the injected services reach items, refunds, deduct records and their sale-side
 * mirrors.
 */
@Slf4j
@Service
public class PurchaseTenderProjectMarginHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectMarginHeadMapper, PurchaseTenderProjectMarginHead> implements PurchaseTenderProjectMarginHeadService {
	/**
	 * Access to the individual margin payment rows that belong to a head through `headId`.
	 */
	@Autowired
	private PurchaseTenderProjectMarginItemService purchaseTenderProjectMarginItemService;
	/**
	 * Sale-side mirror of heads and items; called after each purchase-side change so both ledgers
	 * stay in step.
	 */
	@Autowired
	private SaleTenderProjectMarginHeadService saleTenderProjectMarginHeadService;
	/**
	 * Refund records, linked to a head by `headId` and grouped by supplier or refund type in the
	 * balance checks.
	 */
	@Autowired
	private PurchaseTenderProjectRefundService purchaseTenderProjectRefundService;
	/**
	 * Purchase-side deduction records written when a bid-winning service fee is paid out of the
	 * margin.
	 */
	@Autowired
	private PurchaseTenderProjectMarginDeductRecordService tenderProjectMarginDeductRecordService;
	/**
	 * Sale-side copy of each deduction record, stored under the sale head's id.
	 */
	@Autowired
	private SaleTenderProjectMarginDeductRecordService saleTenderProjectMarginDeductRecordService;
	@Resource
	@Lazy
	private TenderProjectSupplierService supplierService;
	/**
	 * Supplies the subpackage row whose JSON forms the body of the confirm and refund
	 * notifications.
	 */
	@Resource
	@Lazy
	private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
	/**
	 * Holds notification payloads under a generated key so the message sender can load them later.
	 */
	@Resource
	private RedisUtil redisUtil;

	/**
	 * Inserts one head as given, inside the project transaction annotation; no fields are checked
	 * or filled here.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void add(PurchaseTenderProjectMarginHead tenderProjectMarginHead) {
		baseMapper.insert(tenderProjectMarginHead);
	}

	/**
	 * Batch insert; MyBatis-Plus flushes every 1000 rows, so a large list is written in several
	 * JDBC batches.
	 */
	@Override
	public void addBatch(List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads){
		saveBatch(purchaseTenderProjectMarginHeads, 1000);
	}

	/**
	 * Builds one view per supplier head, with a per-collection-type breakdown of payments, refunds
	 * and balance. It returns null, not an empty list, when the subpackage has no heads, so
	 * callers must handle null.
	 */
	@Override
	public List<PurchaseTenderProjectMarginHeadVO> queryList(String subpackageId) {
		// Passing null as the supplier argument fetches the heads of every supplier in the
		// subpackage.
		List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads = baseMapper.selectBySubpackageId(subpackageId, null);
		if (CollectionUtil.isEmpty(purchaseTenderProjectMarginHeads)) {
			return null;
		}
		// Works on VO copies so the computed fields can be added without touching the entities.
		List<PurchaseTenderProjectMarginHeadVO> marginHeadVOS = SysUtil.copyProperties(purchaseTenderProjectMarginHeads, PurchaseTenderProjectMarginHeadVO.class);
		// Refused and draft items are left out. Submitted items count toward paid amounts even
		// before confirmation, so this view shows reported payments, not only confirmed ones.
		List<String> statusList = Arrays.asList(TenderProjectMarginItemStatusEnum.SUBMIT.getValue(), TenderProjectMarginItemStatusEnum.CONFIRMED.getValue());
		//查询提交和确认的保证金
		PurchaseTenderProjectMarginItem queryItem = new PurchaseTenderProjectMarginItem();
		queryItem.setSubpackageId(subpackageId);
		List<PurchaseTenderProjectMarginItem> purchaseTenderProjectMarginItems = purchaseTenderProjectMarginItemService.selectBySubpackageId(queryItem, statusList);
		// Indexed by head id so each supplier's items are found without a further query per head.
		Map<String, List<PurchaseTenderProjectMarginItem>> projectMarginItemMap = purchaseTenderProjectMarginItems.stream().collect(Collectors.groupingBy(PurchaseTenderProjectMarginItem::getHeadId));
		//查询退款记录
		List<PurchaseTenderProjectRefund> refundList = purchaseTenderProjectRefundService.selectBySubpackageId(subpackageId, null, null);
		// All refunds of every status are loaded once and then split per head.
		Map<String, List<PurchaseTenderProjectRefund>> refundMap = refundList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectRefund::getHeadId));
		for (PurchaseTenderProjectMarginHeadVO marginHeadVO : marginHeadVOS) {
			//转换统计信息
			Map<String, PurchaseTenderProjectMarginHeanInfoVO> marginStatMap = new HashMap<>();
			// Outstanding amount, clamped at zero: due 1000 and paid 600 gives 400, while paid
			// 1200 gives 0 rather than -200.
			BigDecimal toPayAmount = marginHeadVO.getDueAmount().compareTo(marginHeadVO.getPaidAmount()) == 1 ? marginHeadVO.getDueAmount().subtract(marginHeadVO.getPaidAmount()) : BigDecimal.ZERO;
			marginHeadVO.setToPayAmount(toPayAmount);
			List<PurchaseTenderProjectRefund> refunds = refundMap.get(marginHeadVO.getId());
			// Refund figures are stored under the refund type. Item figures are later merged into
			// the same map entry when an item's collection type equals that key, so one row per
			// type can hold both.
			if (CollectionUtil.isNotEmpty(refunds)) {
				Map<String, List<PurchaseTenderProjectRefund>> refundTypeMap = refunds.stream().collect(Collectors.groupingBy(PurchaseTenderProjectRefund::getRefundType));
				for (Map.Entry<String, List<PurchaseTenderProjectRefund>> refundListEntry : refundTypeMap.entrySet()) {
					PurchaseTenderProjectMarginHeanInfoVO refundStatVO = new PurchaseTenderProjectMarginHeanInfoVO();
					refundStatVO.setMarginCollectionType(refundListEntry.getKey());
					// `refundAmount` sums only the REFUNDED records. `lockedAmount` sums the
					// refund amounts, not the locked amounts, of records still in REFUNDING.
					BigDecimal refundAmount = refundListEntry.getValue().stream().filter(refund -> TenderProjectMarginRefundStatusEnum.REFUNDED.getValue().equals(refund.getStatus())).map(PurchaseTenderProjectRefund::getRefundAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
					BigDecimal lockedAmount = refundListEntry.getValue().stream().filter(refund -> TenderProjectMarginRefundStatusEnum.REFUNDING.getValue().equals(refund.getStatus())).map(PurchaseTenderProjectRefund::getRefundAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
					refundStatVO.setLockedAmount(lockedAmount);
					refundStatVO.setRefundAmount(refundAmount);
					marginStatMap.put(refundListEntry.getKey(), refundStatVO);
				}
			}
			List<PurchaseTenderProjectMarginItem> marginItems = projectMarginItemMap.get(marginHeadVO.getId());
			// A head with refunds but no submitted or confirmed items keeps only the refund-side
			// figures for its types.
			if (CollectionUtil.isNotEmpty(marginItems)) {
				//组装头表保证金统计信息
				Map<String, List<PurchaseTenderProjectMarginItem>> marginItemMap = marginItems.stream().collect(Collectors.groupingBy(PurchaseTenderProjectMarginItem::getMarginCollectionType));
				for (Map.Entry<String, List<PurchaseTenderProjectMarginItem>> marginItemEntry : marginItemMap.entrySet()) {
					// Reuses the entry built from refunds of the same type so the refund total is
					// available when the balance is computed below.
					PurchaseTenderProjectMarginHeanInfoVO marginStatVO = marginStatMap.get(marginItemEntry.getKey());
					if (marginStatVO == null) {
						marginStatVO = new PurchaseTenderProjectMarginHeanInfoVO();
						marginStatVO.setMarginCollectionType(marginItemEntry.getKey());
					}
					List<PurchaseTenderProjectMarginItem> marginItemList = marginItemEntry.getValue();
					// `payNumber` counts submitted and confirmed items, and `confirmNumber` counts
					// confirmed ones only.
					marginStatVO.setPayNumber(marginItemList.size());
					long count = marginItemList.stream().filter(item -> TenderProjectMarginItemStatusEnum.CONFIRMED.getValue().equals(item.getStatus())).count();
					marginStatVO.setConfirmNumber(count);
					BigDecimal paidAmount = marginItemList.stream().map(PurchaseTenderProjectMarginItem::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
					// The head-wide frozen amount is subtracted from each type's balance, not
					// split across the types.
					BigDecimal frozenAmount = marginHeadVO.getFrozenAmount() == null ? BigDecimal.ZERO : marginHeadVO.getFrozenAmount();
					marginStatVO.setPaidAmount(paidAmount);
					// Available balance = paid - refunded - frozen. Example: paid 1000, refunded
					// 200, frozen 100 gives 700.
					marginStatVO.setAvailableAmount(paidAmount.subtract(marginStatVO.getRefundAmount()).subtract(frozenAmount));
					//如果类型为其他，需要扣减应扣减款
					if (TenderProjectMarginItemMarginCollectionTypeEnum.OTHER.getValue().equals(marginItemEntry.getKey())) {
						marginStatVO.setAvailableAmount(marginStatVO.getAvailableAmount().subtract(marginHeadVO.getDeductAmount()));
					}
					marginStatMap.put(marginItemEntry.getKey(), marginStatVO);
				}
			}
			// Rows come from a HashMap, so the list has no defined order by type.
			List<PurchaseTenderProjectMarginHeanInfoVO> MarginStatList = marginStatMap.values().parallelStream().collect(Collectors.toList());
			marginHeadVO.setMarginList(MarginStatList);
		}
		return marginHeadVOS;
	}

	/**
	 * Builds subpackage-wide dashboard figures from every supplier head plus all REFUNDED refund
	 * records.
	 */
	@Override
	public PurchaseTenderProjectMarginStatVO queryStat(String subpackageId) {
		PurchaseTenderProjectMarginStatVO marginStatVO = new PurchaseTenderProjectMarginStatVO();
		List<PurchaseTenderProjectMarginHead> marginHeads = baseMapper.selectBySubpackageId(subpackageId, null);
		// No heads means the VO is returned with nothing set. Otherwise the supplier counts are
		// computed next. Unpaid covers UNPAID and PART_PAID heads. The to-refund count covers
		// every head, whatever its status, whose paid amount exceeds its guarantee-letter amount,
		// meaning cash is still held.
		if (CollectionUtil.isEmpty(marginHeads)) {
			return marginStatVO;
		}
		//未缴纳数量
		long unpaidNumber = marginHeads.stream().filter(marginHead -> TenderProjectMarginHeadStatusEnum.UNPAID.getValue().equals(marginHead.getStatus()) || TenderProjectMarginHeadStatusEnum.PART_PAID.getValue().equals(marginHead.getStatus())).count();
		//已缴纳数量
		long paidNumber = marginHeads.stream().filter(marginHead -> TenderProjectMarginHeadStatusEnum.PAID.getValue().equals(marginHead.getStatus())).count();
		//已退还数量
		long refundNumber = marginHeads.stream().filter(marginHead -> TenderProjectMarginHeadStatusEnum.REFUNDED.getValue().equals(marginHead.getStatus())).count();
		//待退款供应商数量
		long toRefundedNumber = marginHeads.stream().filter(marginHead -> marginHead.getPaidAmount().compareTo(marginHead.getGuaranteePaidAmount()) == 1).count();
		//缴纳金额
		BigDecimal paidTotalAmount = marginHeads.stream().filter(marginHead -> TenderProjectMarginHeadStatusEnum.PART_PAID.getValue().equals(marginHead.getStatus()) || TenderProjectMarginHeadStatusEnum.PAID.getValue().equals(marginHead.getStatus())).map(PurchaseTenderProjectMarginHead::getPaidTotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		// The three paid sums take only PART_PAID and PAID heads, so heads already REFUNDED add
		// nothing. The frozen and deducted sums that follow cover every head and skip null values.
		BigDecimal paidAmount = marginHeads.stream().filter(marginHead -> TenderProjectMarginHeadStatusEnum.PART_PAID.getValue().equals(marginHead.getStatus()) || TenderProjectMarginHeadStatusEnum.PAID.getValue().equals(marginHead.getStatus())).map(PurchaseTenderProjectMarginHead::getPaidAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal guaranteePaidAmount = marginHeads.stream().filter(marginHead -> TenderProjectMarginHeadStatusEnum.PART_PAID.getValue().equals(marginHead.getStatus()) || TenderProjectMarginHeadStatusEnum.PAID.getValue().equals(marginHead.getStatus())).map(PurchaseTenderProjectMarginHead::getGuaranteePaidAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		//锁定金额
		BigDecimal frozenAmount = marginHeads.stream().filter(marginHead -> marginHead.getFrozenAmount() != null).map(PurchaseTenderProjectMarginHead::getFrozenAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		//应扣减
		BigDecimal deductAmount = marginHeads.stream().filter(marginHead -> marginHead.getDeductAmount() != null).map(PurchaseTenderProjectMarginHead::getDeductAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		//已退还金额
		List<PurchaseTenderProjectRefund> refundList = purchaseTenderProjectRefundService.selectBySubpackageId(subpackageId, TenderProjectMarginRefundStatusEnum.REFUNDED.getValue(), null);
		// `refundedAmount` is set only when such refunds exist and otherwise stays unset rather
		// than zero.
		if (CollectionUtil.isNotEmpty(refundList)) {
			BigDecimal refundedAmount = refundList.stream().map(PurchaseTenderProjectRefund::getRefundAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			marginStatVO.setRefundedAmount(refundedAmount);
		}

		marginStatVO.setUnpaidNumber(unpaidNumber);
		marginStatVO.setPaidNumber(paidNumber);
		marginStatVO.setToRefundNumber(toRefundedNumber);
		marginStatVO.setRefundedNumber(refundNumber);
		// Guarantee letters are not cash, so they are removed from the reported paid total: paid
		// total 8000 with 2000 in guarantees reports 6000.
		marginStatVO.setPaidTotalAmount(paidTotalAmount.subtract(guaranteePaidAmount));
		// Cash balance = paid - guarantees - frozen - deducted. Example: 5000 - 2000 - 500 - 300 =
		// 2200.
		BigDecimal totalBalance = paidAmount.subtract(guaranteePaidAmount).subtract(frozenAmount).subtract(deductAmount);
		marginStatVO.setTotalBalance(totalBalance);

		return marginStatVO;
	}

	/**
	 * Lists, for one collection or refund type, the refundable balance of each supplier who has
	 * confirmed payments of that type.
	 */
	@Override
	public List<PurchaseTenderProjectMarginTypeInfoVO> queryMarginInfo(String subpackageId, String refundType) {
		// Spring `Assert` throws IllegalArgumentException with the translated message, which fails
		// the request before any query runs.
		Assert.isTrue(StrUtil.isNotBlank(subpackageId), I18nUtil.translate("i18n_field_zsWWxOLVW_b61e1b17","分包id不能为空!"));
		Assert.isTrue(StrUtil.isNotBlank(refundType), I18nUtil.translate("i18n_field_YVAcxOLVW_9e93bca3","退款类型不能为空!"));
		// Returns null, not an empty list, when the subpackage has no heads.
		List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads = baseMapper.selectBySubpackageId(subpackageId, null);
		if (CollectionUtil.isEmpty(purchaseTenderProjectMarginHeads)) {
			return null;
		}
		List<PurchaseTenderProjectMarginTypeInfoVO> marginTypeInfoVOS = new ArrayList<>();
		List<PurchaseTenderProjectMarginHeadVO> marginHeadVOS = SysUtil.copyProperties(purchaseTenderProjectMarginHeads, PurchaseTenderProjectMarginHeadVO.class);
		// Only confirmed items count here, unlike `queryList`, which also counts submitted ones.
		List<String> statusList = Arrays.asList(TenderProjectMarginItemStatusEnum.CONFIRMED.getValue());
		//查询已确认的保证金
		PurchaseTenderProjectMarginItem queryItem = new PurchaseTenderProjectMarginItem();
		queryItem.setSubpackageId(subpackageId);
		// The refund type doubles as the item collection type, so both queries are narrowed to the
		// same type value.
		queryItem.setMarginCollectionType(refundType);
		List<PurchaseTenderProjectMarginItem> purchaseTenderProjectMarginItems = purchaseTenderProjectMarginItemService.selectBySubpackageId(queryItem, statusList);
		Map<String, List<PurchaseTenderProjectMarginItem>> projectMarginItemMap = purchaseTenderProjectMarginItems.stream().collect(Collectors.groupingBy(PurchaseTenderProjectMarginItem::getHeadId));
		//查询退款记录
		List<PurchaseTenderProjectRefund> refundList = purchaseTenderProjectRefundService.selectBySubpackageId(subpackageId, null, refundType);
		Map<String, List<PurchaseTenderProjectRefund>> refundMap = refundList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectRefund::getHeadId));
		for (PurchaseTenderProjectMarginHeadVO marginHeadVO : marginHeadVOS) {
			List<PurchaseTenderProjectMarginItem> marginItems = projectMarginItemMap.get(marginHeadVO.getId());
			// Suppliers with no confirmed item of this type are left out of the result entirely.
			if (CollectionUtil.isEmpty(marginItems)) {
				continue;
			}
			// Called `dueAmount`, but it is the sum of the supplier's confirmed payments of the
			// requested type.
			BigDecimal dueAmount = marginItems.stream().map(PurchaseTenderProjectMarginItem::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			PurchaseTenderProjectMarginTypeInfoVO marginTypeInfoVO = new PurchaseTenderProjectMarginTypeInfoVO();
			marginTypeInfoVO.setRefundType(refundType);
			marginTypeInfoVO.setSupplierAccount(marginHeadVO.getSupplierAccount());
			marginTypeInfoVO.setSupplierName(marginHeadVO.getSupplierName());
			marginTypeInfoVO.setSubpackageId(marginHeadVO.getSubpackageId());
			marginTypeInfoVO.setTenderProjectId(marginHeadVO.getTenderProjectId());
			BigDecimal refundAmount = BigDecimal.ZERO;
			BigDecimal lockedAmount = BigDecimal.ZERO;
			BigDecimal frozenAmount = marginHeadVO.getFrozenAmount() == null ? BigDecimal.ZERO : marginHeadVO.getFrozenAmount();
			BigDecimal deductAmount = marginHeadVO.getDeductAmount() == null ? BigDecimal.ZERO : marginHeadVO.getDeductAmount();
			List<PurchaseTenderProjectRefund> refunds = refundMap.get(marginHeadVO.getId());
			if (CollectionUtil.isNotEmpty(refunds)) {
				 refundAmount = refunds.stream().filter(refund -> TenderProjectMarginRefundStatusEnum.REFUNDED.getValue().equals(refund.getStatus())).map(PurchaseTenderProjectRefund::getRefundAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
				 // Here the locked figure sums the `lockedAmount` field of REFUNDING records,
				 // where `queryList` sums their refund amounts.
				 lockedAmount = refunds.stream().filter(refund -> TenderProjectMarginRefundStatusEnum.REFUNDING.getValue().equals(refund.getStatus())).map(PurchaseTenderProjectRefund::getLockedAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			}
			marginTypeInfoVO.setLockedAmount(lockedAmount);
			// Available = confirmed - refunded - locked - frozen - deducted. Example: 3000 - 500 -
			// 200 - 100 - 0 = 2200. Frozen and deducted amounts are head-wide and are taken off in
			// full for whichever type is asked.
			marginTypeInfoVO.setAvailableAmount(dueAmount.subtract(refundAmount).subtract(lockedAmount).subtract(frozenAmount).subtract(deductAmount));
			marginTypeInfoVOS.add(marginTypeInfoVO);
		}

		return marginTypeInfoVOS;
	}

	/**
	 * Records a new margin payment item for a supplier and creates the supplier's head first when
	 * none exists. It returns the saved item, which carries its new id.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public PurchaseTenderProjectMarginItem addMargin(PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO) {
		Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItemVO.getSupplierAccount()), I18nUtil.translate("i18n_field_eBtLxOLVW_df534627","投标单位不能为空!"));
		//获取supplierHead 并写入headId
		List<PurchaseTenderProjectMarginHead> tenderProjectMarginHeadList = baseMapper.selectBySubpackageId(tenderProjectMarginItemVO.getSubpackageId(), tenderProjectMarginItemVO.getSupplierAccount());
		PurchaseTenderProjectMarginHead tenderProjectMarginHead = null;
		//如果没有有头表，则补充头表
		if (CollectionUtil.isEmpty(tenderProjectMarginHeadList)){
			TenderProjectSupplier supplier = new TenderProjectSupplier();
			supplier.setSubpackageId(tenderProjectMarginItemVO.getSubpackageId());
			// The registration lookup uses the current tenant's account, not the account in the
			// request, and only registrations whose invalid flag is "0".
			supplier.setSupplierAccount(TenantContext.getTenant());
			supplier.setInvalid("0");
			List<TenderProjectSupplier>  supplierList = supplierService.selectBySubpackageId(supplier);
			// Both assertions abort the transaction. The first fires when the tenant has no valid
			// registration for the subpackage, the second when the sale-side add returns null.
			Assert.isTrue(CollectionUtil.isNotEmpty(supplierList), I18nUtil.translate("i18n_field_LsRxqSusiHtH_a9f5ac19","未报名不可添加保证金记录"));
			SaleTenderProjectMarginHead saleTenderProjectMarginHead = saleTenderProjectMarginHeadService.add(supplierList.get(0));
			Assert.notNull(saleTenderProjectMarginHead, I18nUtil.translate("i18n_alert_JmUUyOxqSusiHtH_4168a0f7","资格预审阶段不可添加保证金记录"));
			tenderProjectMarginHead = new PurchaseTenderProjectMarginHead();
			// Only the id is set on this head object; it serves to link the item and is not saved
			// here.
			tenderProjectMarginHead.setId(saleTenderProjectMarginHead.getRelationId());
		}else {
			tenderProjectMarginHead = tenderProjectMarginHeadList.get(0);
		}
		tenderProjectMarginItemVO.setHeadId(tenderProjectMarginHead.getId());
		// The id is set on the VO before copying so the item row and its attachments share the
		// same key.
		tenderProjectMarginItemVO.setId(IdWorker.getIdStr());
		tenderProjectMarginItemVO.setElsAccount(tenderProjectMarginHead.getElsAccount());
		PurchaseTenderProjectMarginItem tenderProjectMarginItem = new PurchaseTenderProjectMarginItem();
		// Spring `BeanUtils` copies same-named properties from the VO, including the head id and
		// account just set.
		BeanUtils.copyProperties(tenderProjectMarginItemVO, tenderProjectMarginItem);
		// The item is saved with whatever status the request carries; only `submitMargin` forces
		// SUBMIT.
		purchaseTenderProjectMarginItemService.save(tenderProjectMarginItem);
		//保存附件信息
		saveAttachment(tenderProjectMarginItemVO.getId(), tenderProjectMarginItemVO.getAttachmentDTOList());
		return tenderProjectMarginItem;
	}

	/**
	 * Updates an existing item's editable fields and replaces its attachments, and fails when the
	 * id matches no row.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public PurchaseTenderProjectMarginItem editMargin(PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO) {
		PurchaseTenderProjectMarginItem tenderProjectMarginItem = purchaseTenderProjectMarginItemService.getById(tenderProjectMarginItemVO.getId());
		Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectMarginItem), I18nUtil.translate("i18n_field_WFxMKW_b697ca02","数据不存在"));
		// The listed properties are excluded from the copy, so an edit cannot move the item to
		// another head or supplier or change its status.
		BeanUtils.copyProperties(tenderProjectMarginItemVO, tenderProjectMarginItem, "headId", "status", "supplierAccount", "supplierName","elsAccount");
		purchaseTenderProjectMarginItemService.updateById(tenderProjectMarginItem);
		//保存附件信息
		saveAttachment(tenderProjectMarginItemVO.getId(), tenderProjectMarginItemVO.getAttachmentDTOList());
		return tenderProjectMarginItem;
	}

	/**
	 * Submits an item, mirrors it to the sale side and, when the request asks for CONFIRMED,
	 * confirms it in the same transaction.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public PurchaseTenderProjectMarginItem submitMargin(PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO) {
		String status = tenderProjectMarginItemVO.getStatus();
		// The requested status is read from the VO first because the item is forced to SUBMIT
		// below. Validation runs on the stored row, not the VO, so field changes must be saved
		// through add or edit beforehand.
		PurchaseTenderProjectMarginItem tenderProjectMarginItem = purchaseTenderProjectMarginItemService.getById(tenderProjectMarginItemVO.getId());
		//校验录入信息
		checkMarginItemParam(tenderProjectMarginItem);
		//提交保证信息
		tenderProjectMarginItem.setStatus(TenderProjectMarginItemStatusEnum.SUBMIT.getValue());
		//保存附件信息
		saveAttachment(tenderProjectMarginItemVO.getId(), tenderProjectMarginItemVO.getAttachmentDTOList());
		//保存销售保证信息
		SaleTenderProjectMarginItemVO saleTenderProjectMarginItemVO = SysUtil.copyProperties(tenderProjectMarginItem, SaleTenderProjectMarginItemVO.class);
		// Attachments are converted field by field to the sale-side DTO type so the sale copy gets
		// its own attachment list.
		List<SaleAttachmentDTO> attachmentDTOList = SysUtil.copyProperties(tenderProjectMarginItemVO.getAttachmentDTOList(), SaleAttachmentDTO.class);
		saleTenderProjectMarginItemVO.setAttachmentDTOList(attachmentDTOList);
		// Two-way link: the sale item records this item's id here, and this item stores the sale
		// item's id just below.
		saleTenderProjectMarginItemVO.setRelationId(tenderProjectMarginItemVO.getId());
		SaleTenderProjectMarginItem saleTenderProjectMarginItem = saleTenderProjectMarginHeadService.addMargin(saleTenderProjectMarginItemVO);
		//修改采购保证信息的 relationId
		tenderProjectMarginItem.setRelationId(saleTenderProjectMarginItem.getId());
		// `updateById` reports false when no row matched, for example after the row was removed;
		// the assertion then rolls back the whole submission, including the sale-side copy.
		boolean marginItemCount = purchaseTenderProjectMarginItemService.updateById(tenderProjectMarginItem);
		Assert.isTrue(marginItemCount, I18nUtil.translate("i18n_field_DJKmWAPcWFIKXWVVVXVSDJHrW_5e42679e","提交失败，当前行数据已失效，请重新刷新后提交更改！"));
		// The item was just stored as SUBMIT, which satisfies the state check in `confirmMargin`.
		// After the optional confirm, the request's attachments are archived under the
		// earnest-money category for the project and subpackage.
		if (TenderProjectMarginItemStatusEnum.CONFIRMED.getValue().equals(status)){
			confirmMargin(Arrays.asList(tenderProjectMarginItem.getId()));
		}
		//存档
		ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(tenderProjectMarginItemVO.getAttachmentDTOList(), tenderProjectMarginItemVO.getId(),
				tenderProjectMarginItemVO.getSubpackageId(), tenderProjectMarginItemVO.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.EARNEST_MONEY.getValue());
		return tenderProjectMarginItem;
	}

	/**
	 * Confirms a batch of submitted items, adds their amounts to the owning heads, mirrors the
	 * result to the sale side and notifies the affected suppliers.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void confirmMargin(List<String> ids) {
		List<PurchaseTenderProjectMarginItem> tenderProjectMarginItems = purchaseTenderProjectMarginItemService.selectBatchIds(ids);
		tenderProjectMarginItems.forEach(tenderProjectMarginItem -> {
			// Every item must be in SUBMIT; one item in any other state fails the call and rolls
			// back the whole batch.
			Assert.isTrue(TenderProjectMarginItemStatusEnum.SUBMIT.getValue().equals(tenderProjectMarginItem.getStatus()), I18nUtil.translate("i18n_field_APWFzExiTRL_21934657","当前数据状态不允许确认"));
			tenderProjectMarginItem.setStatus(TenderProjectMarginItemStatusEnum.CONFIRMED.getValue());
		});
		//操作明细确认信息
		boolean marginItemCount = purchaseTenderProjectMarginItemService.updateBatchById(tenderProjectMarginItems);
		// False from the batch update aborts before any head totals change.
		Assert.isTrue(marginItemCount, I18nUtil.translate("i18n_field_RLKmWAPcWFIKXWVVVXVSDJHrW_1921253c","确认失败，当前行数据已失效，请重新刷新后提交更改！"));
		//操作头表金额信息
		Map<String, List<PurchaseTenderProjectMarginItem>> marginItemMap = tenderProjectMarginItems.stream().collect(Collectors.groupingBy(PurchaseTenderProjectMarginItem::getHeadId));
		Set<String> headIds = tenderProjectMarginItems.stream().map(PurchaseTenderProjectMarginItem::getHeadId).collect(Collectors.toSet());
		List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads = baseMapper.selectBatchIds(headIds);
		log.info("缴纳信息headIds：{}，查询结果{}", headIds, JSON.toJSON(purchaseTenderProjectMarginHeads));
		// Every referenced head must still exist. A head id that resolves to no row makes the
		// sizes differ and aborts the call.
		Assert.isTrue(headIds.size() == purchaseTenderProjectMarginHeads.size(), I18nUtil.translate("i18n_field_MKSXWFWVXVsK_54dec862","存在无效数据，请刷新重试"));
		for (PurchaseTenderProjectMarginHead marginHead : purchaseTenderProjectMarginHeads) {
			List<PurchaseTenderProjectMarginItem> marginItemList = marginItemMap.get(marginHead.getId());
			// Only the items confirmed in this call are added, so totals build up across calls: a
			// head with 400 paid that gets 300 confirmed moves to 700.
			BigDecimal totalAmount = marginItemList.stream().map(PurchaseTenderProjectMarginItem::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			// Null totals are read as zero so the head's first confirmation starts from nothing.
			BigDecimal paidTotalAmount = marginHead.getPaidTotalAmount() == null ? BigDecimal.ZERO : marginHead.getPaidTotalAmount();
			BigDecimal paidAmount = marginHead.getPaidAmount() == null ? BigDecimal.ZERO : marginHead.getPaidAmount();
			marginHead.setPaidTotalAmount(paidTotalAmount.add(totalAmount));
			marginHead.setPaidAmount(paidAmount.add(totalAmount));
			// Only guarantee-letter items raise the guarantee total, starting from the head's
			// stored value. Cash items raise the paid amounts alone.
			BigDecimal guaranteePaidAmount = marginItemList.stream().filter(item -> TenderProjectMarginItemMarginCollectionTypeEnum.LETTER_GUARANTEE.getValue().equals(item.getMarginCollectionType())).map(PurchaseTenderProjectMarginItem::getAmount).reduce(marginHead.getGuaranteePaidAmount(), BigDecimal::add);
			marginHead.setGuaranteePaidAmount(guaranteePaidAmount);
			// Status comes from the new paid amount: due 1000 with paid 700 is PART_PAID, and paid
			// 1000 or more is PAID.
			String marginHeadStatus = marginHead.getDueAmount().compareTo(marginHead.getPaidAmount()) == 1 ? TenderProjectMarginHeadStatusEnum.PART_PAID.getValue():TenderProjectMarginHeadStatusEnum.PAID.getValue();
			marginHead.setStatus(marginHeadStatus);
		}
		// A false result from the head update rolls back the item confirmations as well.
		boolean marginHeadCount = updateBatchById(purchaseTenderProjectMarginHeads);
		Assert.isTrue(marginHeadCount, I18nUtil.translate("i18n_field_RLKmWAPWFIKXWVVVXVSDJHrW_875c750","确认失败，当前数据已失效，请重新刷新后提交更改！"));
		//回写销售保证信息
		saleTenderProjectMarginHeadService.confirmMargin(purchaseTenderProjectMarginHeads, tenderProjectMarginItems);
		//发送站内消息和邮件
		PurchaseTenderProjectMarginItem marginItem = tenderProjectMarginItems.get(0);
		// The notification context comes from the first item, so one call is expected to cover a
		// single project and subpackage.
		StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(marginItem.getTenderProjectId()).append("&subpackageId=").append(marginItem.getSubpackageId());
		PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(marginItem.getSubpackageId());
		// One account per item, so a supplier with several confirmed items appears more than once.
		List<String> accountList = tenderProjectMarginItems.stream().map(PurchaseTenderProjectMarginItem::getSupplierAccount).collect(Collectors.toList());
		String idStr = IdWorker.getIdStr();
		// The subpackage entity is round-tripped through JSON to get a mutable object to which the
		// link parameters can be added.
		JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(subpackageInfo));
		jsonObject.put("urlParams", urlParams);
		// The payload is stored under a fresh id with an expiry of 172800 passed to the Redis
		// helper. The message call passes only that id, and the handler named in the call reads
		// the payload by it.
		redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
		super.sendMessage(TenantContext.getTenant(), "tender", "tenderConfirmPayment", idStr, "tenderBusDataServiceImpl", accountList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void reject(String id) {
		// Turns a submitted item down. The item must be in SUBMIT, and the sale copy is updated
		// through the `relationId` set at submission.
		PurchaseTenderProjectMarginItem tenderProjectMarginItem = purchaseTenderProjectMarginItemService.getById(id);
		Assert.isTrue(TenderProjectMarginItemStatusEnum.SUBMIT.getValue().equals(tenderProjectMarginItem.getStatus()), I18nUtil.translate("i18n_field_APWFzExiTYM_2195ec3f","当前数据状态不允许退回"));
		tenderProjectMarginItem.setStatus(TenderProjectMarginItemStatusEnum.REFUSED.getValue());
		boolean marginItemCount = purchaseTenderProjectMarginItemService.updateById(tenderProjectMarginItem);
		Assert.isTrue(marginItemCount, I18nUtil.translate("i18n_field_FKKmWAPcWFIKXWVVVXVSDJHrW_9d78a047","拒绝失败，当前行数据已失效，请重新刷新后提交更改！"));
		//回写销售保证信息
		saleTenderProjectMarginHeadService.reject(tenderProjectMarginItem.getRelationId());
	}

	/**
	 * Records refunds for one or more suppliers of a subpackage, lowers each head's paid amount,
	 * mirrors the records to the sale side and notifies the suppliers.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void refund(List<PurchaseTenderProjectRefund> purchaseTenderProjectRefunds) {
		// Distinct supplier accounts. An empty request gives an empty set and fails this
		// assertion.
		Set<String> supplierList = purchaseTenderProjectRefunds.stream().map(PurchaseTenderProjectRefund::getSupplierAccount).collect(Collectors.toSet());
		Assert.isTrue(CollectionUtil.isNotEmpty(supplierList), I18nUtil.translate("i18n_field_sWxOLVW_5bfbf8e3","参数不能为空!"));
		//校验录入信息
		checkRefundParam(purchaseTenderProjectRefunds);
		LambdaQueryWrapper<PurchaseTenderProjectMarginHead> marginHeadQw = new LambdaQueryWrapper<>();
		// Heads are selected by the first refund's subpackage, so every refund in one call is
		// taken to belong to that subpackage.
		marginHeadQw.eq(PurchaseTenderProjectMarginHead::getSubpackageId, purchaseTenderProjectRefunds.get(0).getSubpackageId())
				.in(PurchaseTenderProjectMarginHead::getSupplierAccount, supplierList);
		List<PurchaseTenderProjectMarginHead> tenderProjectMarginHeads = baseMapper.selectList(marginHeadQw);
		//校验退款金额
		checkRefundAmount(purchaseTenderProjectRefunds, supplierList, tenderProjectMarginHeads);
		// One head must exist per distinct supplier. This runs after the balance check, which
		// reads each head's frozen and deducted amounts from the same list.
		Assert.isTrue(tenderProjectMarginHeads.size() == supplierList.size(), I18nUtil.translate("i18n_field_eBtLxOLVW_df534627","投标单位不能为空!"));
		//组装退款信息
		Map<String, PurchaseTenderProjectMarginHead> supplierMap = tenderProjectMarginHeads.stream().collect(Collectors.toMap(PurchaseTenderProjectMarginHead::getSupplierAccount, marginHead1 -> marginHead1,(existing, replacement) -> existing));
		for (PurchaseTenderProjectRefund purchaseTenderProjectRefund : purchaseTenderProjectRefunds) {
			PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = supplierMap.get(purchaseTenderProjectRefund.getSupplierAccount());
			purchaseTenderProjectRefund.setHeadId(purchaseTenderProjectMarginHead.getId());
			purchaseTenderProjectRefund.setId(IdWorker.getIdStr());
			purchaseTenderProjectRefund.setElsAccount(purchaseTenderProjectMarginHead.getElsAccount());
			// `checkRefundParam` accepts only the OTHER type, so every refund in a successful call
			// takes this branch: it has no lock and is stored as already REFUNDED.
			if (TenderProjectMarginRefundTypeEnum.OTHER.getValue().equals(purchaseTenderProjectRefund.getRefundType())){
				purchaseTenderProjectRefund.setLockedAmount(BigDecimal.ZERO);
				purchaseTenderProjectRefund.setStatus(TenderProjectMarginRefundStatusEnum.REFUNDED.getValue());
			}
			// Several refunds for one supplier reduce the same head object one after another.
			// Example: paid 1000, a refund of 400 leaves 600, and a second refund of 600 leaves 0,
			// which marks the head REFUNDED below.
			BigDecimal paidAmount = purchaseTenderProjectMarginHead.getPaidAmount().subtract(purchaseTenderProjectRefund.getRefundAmount()).subtract(purchaseTenderProjectRefund.getLockedAmount());
			purchaseTenderProjectMarginHead.setPaidAmount(paidAmount);
			// `compareTo` is used instead of `equals` so that 0 and 0.00 both count as zero.
			if (BigDecimal.ZERO.compareTo(paidAmount) == 0){
				purchaseTenderProjectMarginHead.setStatus(TenderProjectMarginHeadStatusEnum.REFUNDED.getValue());
			}
		}
		//回写销售保证信息
		List<SaleTenderProjectRefund> saleTenderProjectRefunds = SysUtil.copyProperties(purchaseTenderProjectRefunds, SaleTenderProjectRefund.class);
		// The copies line up with the input by index, so position i links purchase refund i to
		// sale refund i in both directions.
		for (int i = 0; i < saleTenderProjectRefunds.size(); i++) {
			SaleTenderProjectRefund saleTenderProjectRefund = saleTenderProjectRefunds.get(i);
			PurchaseTenderProjectRefund purchaseTenderProjectRefund = purchaseTenderProjectRefunds.get(i);
			saleTenderProjectRefund.setRelationId(purchaseTenderProjectRefund.getId());
			// Sale records get their own ids; the purchase id is kept only as the sale record's
			// relation.
			saleTenderProjectRefund.setId(IdWorker.getIdStr());
			purchaseTenderProjectRefund.setRelationId(saleTenderProjectRefund.getId());
		}
		// The sale side is written before the purchase refunds and head totals are saved; a
		// failure in any later step rolls back the whole call.
		saleTenderProjectMarginHeadService.refund(tenderProjectMarginHeads, saleTenderProjectRefunds);
		//操作退款单及保证头表金额信息
		purchaseTenderProjectRefundService.saveBatch(purchaseTenderProjectRefunds);
		boolean marginHeadCount = updateBatchById(tenderProjectMarginHeads);
		Assert.isTrue(marginHeadCount, I18nUtil.translate("i18n_field_YVKmWVVVXVSDJHrW_84245fd3","退款失败，请重新刷新后提交更改！"));
		//发送站内消息和邮件
		PurchaseTenderProjectMarginHead marginHead = tenderProjectMarginHeads.get(0);
		StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(marginHead.getTenderProjectId()).append("&subpackageId=").append(marginHead.getSubpackageId());
		PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(marginHead.getSubpackageId());
		// Recipients are the distinct supplier accounts from the request, each listed once.
		List<String> accountList = new ArrayList<>(supplierList);
		String idStr = IdWorker.getIdStr();
		JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(subpackageInfo));
		jsonObject.put("urlParams", urlParams);
		redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
		super.sendMessage(TenantContext.getTenant(), "tender", "tenderRefundPayment", idStr, "tenderBusDataServiceImpl", accountList);
	}

	/**
	 * Reserves part of a supplier's margin balance, for example ahead of a fee deduction. It fails
	 * when the free balance is smaller than the amount asked for.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void addFrozenAmount(String subpackageId,String supplierAccount, BigDecimal frozenAmount){
		LambdaQueryWrapper<PurchaseTenderProjectMarginHead> marginHeadQw = new LambdaQueryWrapper<>();
		marginHeadQw.eq(PurchaseTenderProjectMarginHead::getSubpackageId, subpackageId).eq(PurchaseTenderProjectMarginHead::getSupplierAccount, supplierAccount);
		List<PurchaseTenderProjectMarginHead> tenderProjectMarginHeads = baseMapper.selectList(marginHeadQw);
		// Takes the first head matching the subpackage and supplier; no head at all makes `get(0)`
		// throw.
		PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = tenderProjectMarginHeads.get(0);
		BigDecimal dbFrozenAmount = purchaseTenderProjectMarginHead.getFrozenAmount() == null ? BigDecimal.ZERO : purchaseTenderProjectMarginHead.getFrozenAmount();
		BigDecimal deductAmount = purchaseTenderProjectMarginHead.getDeductAmount() == null ? BigDecimal.ZERO : purchaseTenderProjectMarginHead.getDeductAmount();
		//缴纳金额-保函金额-锁定金额-扣减金额
		BigDecimal availableAmount = purchaseTenderProjectMarginHead.getPaidAmount().subtract(purchaseTenderProjectMarginHead.getGuaranteePaidAmount()).subtract(dbFrozenAmount).subtract(deductAmount);
		// Free balance = paid - guarantee - frozen - deducted. Example: 1000 - 300 - 200 - 100 =
		// 400, so a request of 400 passes and 401 fails. `compareTo > -1` means greater than or
		// equal.
		Assert.isTrue(availableAmount.compareTo(frozenAmount) > -1, I18nUtil.translate("i18n_alert_siHUfxVWShnV_d3907398","保证金余额不足,无法抵扣"));
		// Frozen amounts add up across calls: 200 already frozen plus 150 now gives 350.
		purchaseTenderProjectMarginHead.setFrozenAmount(dbFrozenAmount.add(frozenAmount));
		baseMapper.updateById(purchaseTenderProjectMarginHead);
		//同步修改销售方数据
		SaleTenderProjectMarginHead saleTenderProjectMarginHead = new SaleTenderProjectMarginHead();
		// The sale head object carries only the id and the new frozen total, so just those values
		// are pushed to the sale side.
		saleTenderProjectMarginHead.setId(purchaseTenderProjectMarginHead.getRelationId());
		saleTenderProjectMarginHead.setFrozenAmount(purchaseTenderProjectMarginHead.getFrozenAmount());
		saleTenderProjectMarginHeadService.updateById(saleTenderProjectMarginHead);
	}

	/**
	 * An empty or null id list returns an empty list without querying.
	 */
	@Override
	public List<PurchaseTenderProjectMarginHead> selectBySubpackageIds(List<String> supackageIdList){
		if (CollectionUtil.isEmpty(supackageIdList)){
			return Collections.emptyList();
		}
		return baseMapper.selectBySubpackageIds(supackageIdList);
	}


	/**
	 * Settles a bid-winning service fee against the supplier's frozen margin. The fee item amounts
	 * are released from the frozen total and, when the fee head's status equals the PAID value,
	 * also booked as a deduction with records on both sides.
	 */
	@Override
	public void addMarginDeductRecord(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead, List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems ) {
		LambdaQueryWrapper<PurchaseTenderProjectMarginHead> marginHeadQw = new LambdaQueryWrapper<>();
		marginHeadQw.eq(PurchaseTenderProjectMarginHead::getSubpackageId, purchaseTenderBidWinningServiceFeeHead.getSubpackageId()).eq(PurchaseTenderProjectMarginHead::getSupplierAccount, purchaseTenderBidWinningServiceFeeHead.getSupplierAccount());
		List<PurchaseTenderProjectMarginHead> tenderProjectMarginHeads = baseMapper.selectList(marginHeadQw);
		// Takes the first matching head; `get(0)` throws when the supplier has no head in the
		// subpackage.
		PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = tenderProjectMarginHeads.get(0);
		//锁定保证金扣减
		BigDecimal totalPaymentMarginAmount = purchaseTenderBidWinningServiceFeeItems.stream().map(PurchaseTenderBidWinningServiceFeeItem::getPaymentAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		// The frozen amount is reduced without a null check, so the head is expected to have been
		// frozen through `addFrozenAmount` first. Example: frozen 500 with fee items of 200 and
		// 100 leaves 200.
		purchaseTenderProjectMarginHead.setFrozenAmount(purchaseTenderProjectMarginHead.getFrozenAmount().subtract(totalPaymentMarginAmount));
		// Created outside the branch so the frozen update below is sent even when no deduction is
		// recorded.
		SaleTenderProjectMarginHead saleTenderProjectMarginHead = new SaleTenderProjectMarginHead();
		//同步扣减保证金
		if (TenderProjectMarginHeadStatusEnum.PAID.getValue().equals(purchaseTenderBidWinningServiceFeeHead.getStatus())){
			PurchaseTenderProjectMarginDeductRecord deductRecord = new PurchaseTenderProjectMarginDeductRecord();
			deductRecord.setHeadId(purchaseTenderProjectMarginHead.getId());
			deductRecord.setServiceFeeId(purchaseTenderBidWinningServiceFeeHead.getId());
			deductRecord.setTenderProjectId(purchaseTenderBidWinningServiceFeeHead.getTenderProjectId());
			deductRecord.setSubpackageId(purchaseTenderBidWinningServiceFeeHead.getSubpackageId());
			deductRecord.setSupplierAccount(purchaseTenderBidWinningServiceFeeHead.getSupplierAccount());
			deductRecord.setSupplierName(purchaseTenderBidWinningServiceFeeHead.getSupplierName());
			deductRecord.setDeductAmount(totalPaymentMarginAmount);
			deductRecord.setDeductType(TenderProjectMarginDeductTypeEnum.BID_WINNING_SERVICE_FEE.getValue());
			// The purchase record is saved first so its fields can be copied into the sale record
			// below.
			tenderProjectMarginDeductRecordService.save(deductRecord);
			//回写销售方抵扣记录
			SaleTenderProjectMarginDeductRecord saleTenderProjectMarginDeductRecord = SysUtil.copyProperties(deductRecord, SaleTenderProjectMarginDeductRecord.class);
			// The sale record gets a new id and the sale head id (the head's `relationId`). Its
			// account is the supplier's account, not the head's.
			saleTenderProjectMarginDeductRecord.setId(IdWorker.getIdStr());
			saleTenderProjectMarginDeductRecord.setHeadId(purchaseTenderProjectMarginHead.getRelationId());
			saleTenderProjectMarginDeductRecord.setElsAccount(purchaseTenderBidWinningServiceFeeHead.getSupplierAccount());
			saleTenderProjectMarginDeductRecordService.save(saleTenderProjectMarginDeductRecord);
			BigDecimal deductAmount = purchaseTenderProjectMarginHead.getDeductAmount() == null ? BigDecimal.ZERO : purchaseTenderProjectMarginHead.getDeductAmount();
			// Deductions add up: 0 before plus the 300 settled above gives 300, and both the
			// purchase head and the sale mirror receive the same figure.
			purchaseTenderProjectMarginHead.setDeductAmount(deductAmount.add(totalPaymentMarginAmount));
			saleTenderProjectMarginHead.setDeductAmount(deductAmount.add(totalPaymentMarginAmount));
		}

		// Always saved, so the frozen amount is released even when no deduction was recorded.
		baseMapper.updateById(purchaseTenderProjectMarginHead);
		//同步修改销售方数据
		saleTenderProjectMarginHead.setId(purchaseTenderProjectMarginHead.getRelationId());
		// Only the id, the frozen amount and, in the paid case, the deduction are set on the sale
		// object that is updated.
		saleTenderProjectMarginHead.setFrozenAmount(purchaseTenderProjectMarginHead.getFrozenAmount());
		saleTenderProjectMarginHeadService.updateById(saleTenderProjectMarginHead);
	}

	/**
	 * 验证保证金信息录入是否合法
	 * @param tenderProjectMarginItem item
	 */
	private void checkMarginItemParam(PurchaseTenderProjectMarginItem tenderProjectMarginItem) {
		// Checks a stored item before submission. Project, subpackage, supplier account and name,
		// collection type and amount are always required. A guarantee letter also needs a
		// guarantor, and the OTHER type needs the payer account, payer name, bank and pay type.
		// Any other collection type is rejected through a deliberately false assertion.
		Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getTenderProjectId()), I18nUtil.translate("i18n_field_dIxOLVW_2db2c59c","项目不能为空!"));
		Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getSubpackageId()), I18nUtil.translate("i18n_alert_zsxOLVW_2edb7bb2","分包不能为空!"));
		Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getSupplierAccount()), I18nUtil.translate("i18n_field_eBtLxOLVW_df534627","投标单位不能为空!"));
		Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getSupplierName()), I18nUtil.translate("i18n_field_eBtLRLxOLVW_b6922b04","投标单位名称不能为空!"));
		Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getMarginCollectionType()), I18nUtil.translate("i18n_field_siHlMCKxOLVW_d85cd1ce","保证金收取方式不能为空!"));
		Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectMarginItem.getAmount()), I18nUtil.translate("i18n_field_siHHfxOLVW_62315538","保证金金额不能为空!"));
		if (TenderProjectMarginItemMarginCollectionTypeEnum.LETTER_GUARANTEE.getValue().equals(tenderProjectMarginItem.getMarginCollectionType())){
			Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getGuarantor()), I18nUtil.translate("i18n_field_tsLxOLVW_b99c6f4f","担保人不能为空!"));
		}else if (TenderProjectMarginItemMarginCollectionTypeEnum.OTHER.getValue().equals(tenderProjectMarginItem.getMarginCollectionType())){
			Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getPayAccount()), I18nUtil.translate("i18n_field_MVeyxOLVW_bc58ed69","汇款账号不能为空!"));
			Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getPayName()), I18nUtil.translate("i18n_field_MVeDRxOLVW_2553840c","汇款账户名不能为空!"));
			Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getBankName()), I18nUtil.translate("i18n_field_vDcxOLVW_2c48a33c","开户行不能为空!"));
			Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getPayType()), I18nUtil.translate("i18n_field_JpCKCKxOLVW_40b60f06","缴纳方式方式不能为空!"));
		}else {
			Assert.isTrue(false, I18nUtil.translate("i18n_field_PxRuWTxJeyeRWCKRBW_2dc93e83","暂不支持【虚拟子账号托管】方式支付!"));
		}
	}

	/**
	 * 校验参数是否合法
	 * @param purchaseTenderProjectRefunds purchaseTenderProjectRefunds
	 */
	private void checkRefundParam(List<PurchaseTenderProjectRefund> purchaseTenderProjectRefunds){
		// Each refund needs supplier account and name, a type and an amount above zero;
		// `ZERO.compareTo(amount) == -1` holds only when 0 < amount.
		for (PurchaseTenderProjectRefund tenderProjectRefund : purchaseTenderProjectRefunds) {
			Assert.isTrue(StrUtil.isNotBlank(tenderProjectRefund.getSupplierAccount()), I18nUtil.translate("i18n_field_eBtLxOLVW_df534627","投标单位不能为空!"));
			Assert.isTrue(StrUtil.isNotBlank(tenderProjectRefund.getSupplierName()), I18nUtil.translate("i18n_field_eBtLRLxOLVW_b6922b04","投标单位名称不能为空!"));
			Assert.isTrue(StrUtil.isNotBlank(tenderProjectRefund.getRefundType()), I18nUtil.translate("i18n_field_YVCKCKxOLVW_192a90a7","退款方式方式不能为空!"));
			Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectRefund.getRefundAmount()), I18nUtil.translate("i18n_field_YVHfxOLVW_507f93a7","退款金额不能为空!"));
			Assert.isTrue(BigDecimal.ZERO.compareTo(tenderProjectRefund.getRefundAmount()) == -1, I18nUtil.translate("i18n_field_YVHfxOXUWWWW_dde28d72","退款金额不能小于[0]!"));
			// OTHER is the only refund type accepted, and it requires the refund account, account
			// name and bank. Every other type fails.
			if (TenderProjectMarginRefundTypeEnum.OTHER.getValue().equals(tenderProjectRefund.getRefundType())){
				Assert.isTrue(StrUtil.isNotBlank(tenderProjectRefund.getRefundAccount()), I18nUtil.translate("i18n_field_YVeyxOLVW_3cfa4822","退款账号不能为空!"));
				Assert.isTrue(StrUtil.isNotBlank(tenderProjectRefund.getRefundName()), I18nUtil.translate("i18n_field_YVeyDRxOLVW_e4d8d0ec","退款账号户名不能为空!"));
				Assert.isTrue(StrUtil.isNotBlank(tenderProjectRefund.getBankName()), I18nUtil.translate("i18n_field_YVeDvDcxOLVW_82cf21cb","退款账户开户行不能为空!"));
			}else {
				Assert.isTrue(false, I18nUtil.translate("i18n_field_PxRuW_c9880304","暂不支持!"));
			}
		}
	}

	/**
	 * Rejects a refund batch when any supplier's confirmed payments of the refund type are smaller
	 * than what is already committed plus what is now asked. The check takes the subpackage and
	 * type from the first refund and applies them to every refund in the batch.
	 */
	private void checkRefundAmount(List<PurchaseTenderProjectRefund> purchaseTenderProjectRefunds, Set<String> supplierList, List<PurchaseTenderProjectMarginHead> tenderProjectMarginHeads) {
		//校验退款金额
		PurchaseTenderProjectRefund projectRefund = purchaseTenderProjectRefunds.get(0);
		LambdaQueryWrapper<PurchaseTenderProjectRefund> marginRefundQw = new LambdaQueryWrapper<>();
		// Existing refunds of any status are loaded here; only REFUNDING ones are counted below.
		marginRefundQw.eq(PurchaseTenderProjectRefund::getSubpackageId, projectRefund.getSubpackageId())
				.eq(PurchaseTenderProjectRefund::getRefundType, projectRefund.getRefundType())
				.in(PurchaseTenderProjectRefund::getSupplierAccount, supplierList);
		List<PurchaseTenderProjectRefund> purchaseTenderProjectRefundList = purchaseTenderProjectRefundService.list(marginRefundQw);
		Map<String, List<PurchaseTenderProjectRefund>> refundMap = purchaseTenderProjectRefundList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectRefund::getSupplierAccount));
		// Head lookup by supplier, keeping the first head on duplicates in the same way as
		// `refund`.
		Map<String, PurchaseTenderProjectMarginHead> marginHeadMap = tenderProjectMarginHeads.stream().collect(Collectors.toMap(PurchaseTenderProjectMarginHead::getSupplierAccount, marginHead -> marginHead, (existing, replacement) -> existing));
		LambdaQueryWrapper<PurchaseTenderProjectMarginItem> marginItemQw = new LambdaQueryWrapper<>();
		// The payment base is the sum of confirmed items of the refund type. Submitted items are
		// not yet counted.
		marginItemQw.eq(PurchaseTenderProjectMarginItem::getSubpackageId, projectRefund.getSubpackageId())
				.eq(PurchaseTenderProjectMarginItem::getMarginCollectionType, projectRefund.getRefundType())
				.eq(PurchaseTenderProjectMarginItem::getStatus, TenderProjectMarginItemStatusEnum.CONFIRMED.getValue())
				.in(PurchaseTenderProjectMarginItem::getSupplierAccount, supplierList);
		List<PurchaseTenderProjectMarginItem> purchaseTenderProjectMarginItems = purchaseTenderProjectMarginItemService.list(marginItemQw);
		Map<String, List<PurchaseTenderProjectMarginItem>> marginItemMap = purchaseTenderProjectMarginItems.stream().collect(Collectors.groupingBy(PurchaseTenderProjectMarginItem::getSupplierAccount));
		for (PurchaseTenderProjectRefund purchaseTenderProjectRefund : purchaseTenderProjectRefunds) {
			PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = marginHeadMap.get(purchaseTenderProjectRefund.getSupplierAccount());
			List<PurchaseTenderProjectRefund> refunds = refundMap.get(purchaseTenderProjectRefund.getSupplierAccount());
			List<PurchaseTenderProjectMarginItem> marginItemList = marginItemMap.get(purchaseTenderProjectRefund.getSupplierAccount());
			// A supplier with no confirmed payment of this type cannot be refunded at all.
			Assert.isTrue(CollectionUtil.isNotEmpty(marginItemList), I18nUtil.translate("i18n_field_MKRdXrSrAcJutHWxqYVW_eb3710fc","存在供应商该无该类型缴费记录，不可退款!"));
			BigDecimal paidAmount = marginItemList.stream().map(PurchaseTenderProjectMarginItem::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			BigDecimal frozenAmount = purchaseTenderProjectMarginHead.getFrozenAmount() == null ? BigDecimal.ZERO : purchaseTenderProjectMarginHead.getFrozenAmount();
			BigDecimal deductAmount = purchaseTenderProjectMarginHead.getDeductAmount() == null ? BigDecimal.ZERO : purchaseTenderProjectMarginHead.getDeductAmount();
			// The committed total starts from the new refund's locked amount plus the head's
			// frozen and deducted amounts, which are head-wide and not split by type.
			BigDecimal lockedTotalAmount = purchaseTenderProjectRefund.getLockedAmount().add(frozenAmount).add(deductAmount);
			BigDecimal refundTotalAmount = purchaseTenderProjectRefund.getRefundAmount();
			// Refunds already in progress (REFUNDING) add both their locked and refund amounts.
			// Completed REFUNDED records are not added in.
			if (CollectionUtil.isNotEmpty(refunds)){
				lockedTotalAmount = refunds.stream().filter(refund -> TenderProjectMarginRefundStatusEnum.REFUNDING.getValue().equals(refund.getStatus())).map(PurchaseTenderProjectRefund::getLockedAmount).reduce(lockedTotalAmount, BigDecimal::add);
				refundTotalAmount = refunds.stream().filter(refund -> TenderProjectMarginRefundStatusEnum.REFUNDING.getValue().equals(refund.getStatus())).map(PurchaseTenderProjectRefund::getRefundAmount).reduce(refundTotalAmount, BigDecimal::add);
			}
			BigDecimal usrAmount = lockedTotalAmount.add(refundTotalAmount);
			// Example: confirmed 1000, frozen 100, nothing deducted, a new refund of 800 and an
			// existing REFUNDING refund of 150 give 100 + 800 + 150 = 1050 > 1000, so the batch is
			// rejected.
			Assert.isTrue(paidAmount.compareTo(usrAmount) > -1,I18nUtil.translate("i18n_field_YVHfBGqjUfW_b9c32ea5","退款金额超出可用余额!"));
		}
	}

	/**
	 * Replaces all attachments of a record over RPC. Existing rows for `mainId` are deleted first,
	 * so a null or empty list simply clears them.
	 */
	private void saveAttachment(String mainId, List<PurchaseAttachmentDTO> attachmentDTOList){
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(mainId);
		if (CollectionUtil.isNotEmpty(attachmentDTOList)){
			// Each DTO is re-pointed at the record and given a fresh id, so ids sent by the caller
			// are never reused. Each element is changed only by its own task, which keeps the
			// parallel pass free of shared writes.
			attachmentDTOList.parallelStream().forEach(attachment -> {attachment.setHeadId(mainId);attachment.setId(IdWorker.getIdStr());});
			SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentDTOList);
		}
	}
}
