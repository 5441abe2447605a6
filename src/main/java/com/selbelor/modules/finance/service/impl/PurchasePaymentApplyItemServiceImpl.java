/*
 * Reads payment-apply items and turns them into pre-payment write-off rows, either as
 * PurchasePrePaymentWriteOffReconciliation for reconciliation or as PurchasePaymentApplyWriteOff
 * for payment apply. Both paths load the items through the mapper and look up each item's
 * write-off statistics by source id. Each item's amounts are copied into a new PRE_PAYMENT row
 * that has a cleared id and the item id as businessId. Items whose statistics show a zero
 * unwritten-off amount are dropped. Items with no statistics row are kept without written-off
 * figures.
 */
package com.selbelor.modules.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.finance.enumerate.WriteOffStatusEnum;
import com.selbelor.modules.finance.enumerate.WriteOffTypeEnum;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyItemMapper;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOff;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchasePaymentApplyItemServiceImpl extends ServiceImpl<PurchasePaymentApplyItemMapper, PurchasePaymentApplyItem> implements PurchasePaymentApplyItemService {

	@Resource
	private PurchasePaymentApplyItemMapper purchasePaymentApplyItemMapper;
	@Autowired
	private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

	@Override
	public List<PurchasePaymentApplyItem> selectByMainId(String mainId) {
		return purchasePaymentApplyItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<PurchasePaymentApplyItem> listPurchasePaymentApplyItem(ReconciliationVO reconciliationVO,String elsAccount) {
		return purchasePaymentApplyItemMapper.listPurchasePaymentApplyItem(reconciliationVO);
	}

	@Override
	public List<PurchasePrePaymentWriteOffReconciliation> getPurchasePrePaymentWriteOffReconciliations(ReconciliationVO reconciliationVO, String elsAccount) {
		// A null or empty item list yields null rather than an empty list, so callers have to
		// check for null.
		List<PurchasePaymentApplyItem> purchasePaymentApplyItems = listPurchasePaymentApplyItem(reconciliationVO, elsAccount);
		List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffReconciliationList = new ArrayList<>();
		if(CollectionUtils.isEmpty(purchasePaymentApplyItems)){
			return null;
		}
		// The helper fills this map in place, keyed by item id (the statistics source_id).
		Map<String, ElsPurchaseStatisticsWriteOff> map = new HashMap<>();
		getElsPurchaseStatisticsWriteOffMap(purchasePaymentApplyItems, map);
		for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
			PurchasePrePaymentWriteOffReconciliation prePaymentWriteOffReconciliation = new PurchasePrePaymentWriteOffReconciliation();
			BeanUtils.copyProperties(purchasePaymentApplyItem, prePaymentWriteOffReconciliation);
			prePaymentWriteOffReconciliation.setSourceType(ReconcilationItemTypeEmun.PRE_PAYMENT.getValue());
			// Amounts map onto the source fields: shouldTaxAmount → sourceTaxAmount,
			// shouldNoTaxAmount → sourceNetAmount and taxAmount → sourceTax. payAmount fills both
			// payAmount and sourcePrice.
			prePaymentWriteOffReconciliation.setPayAmount(purchasePaymentApplyItem.getPayAmount());
			prePaymentWriteOffReconciliation.setSourceTaxAmount(purchasePaymentApplyItem.getShouldTaxAmount());
			prePaymentWriteOffReconciliation.setSourceNetAmount(purchasePaymentApplyItem.getShouldNoTaxAmount());
			prePaymentWriteOffReconciliation.setSourceTax(purchasePaymentApplyItem.getTaxAmount());
			prePaymentWriteOffReconciliation.setSourcePrice(purchasePaymentApplyItem.getPayAmount());
			prePaymentWriteOffReconciliation.setPreHeadId(purchasePaymentApplyItem.getHeadId());
			// The id copied from the item is cleared so the row is saved as new, and the item id
			// is kept in businessId instead.
			prePaymentWriteOffReconciliation.setId(null);
			prePaymentWriteOffReconciliation.setBusinessId(purchasePaymentApplyItem.getId());
			prePaymentWriteOffReconciliation.setWriteOffStatus(WriteOffStatusEnum.UN_WRITE_OFF.getValue());
			ElsPurchaseStatisticsWriteOff writeOff = map.get(purchasePaymentApplyItem.getId());
			if (writeOff != null) {
				// A null unwritten-off amount counts as zero, so the item is skipped as fully
				// written off. compareTo ignores scale. Example: 0.00 equals ZERO and is dropped,
				// while 50.00 keeps the row.
				BigDecimal sourceUnWrittenOffAmount = writeOff.getSourceUnWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceUnWrittenOffAmount();
				// 未核销为0
				if (BigDecimal.ZERO.compareTo(sourceUnWrittenOffAmount) == 0) {
					continue;
				}
				prePaymentWriteOffReconciliation.setUnWrittenOffAmount(writeOff.getSourceUnWrittenOffAmount());
				// writtenOffAmount is copied as it is stored and may be null.
				prePaymentWriteOffReconciliation.setWrittenOffAmount(writeOff.getSourceWrittenOffAmount());
			}
			purchasePrePaymentWriteOffReconciliationList.add(prePaymentWriteOffReconciliation);
		}
		return purchasePrePaymentWriteOffReconciliationList;
	}

	@Override
	public List<PurchasePaymentApplyWriteOff> getPurchasePrePaymentWriteOffReconciliations(PurchasePaymentApplyHead purchasePaymentApplyHead, String elsAccount) {
		List<PurchasePaymentApplyItem> purchasePaymentApplyItems = listPurchasePaymentApplyItem(purchasePaymentApplyHead, elsAccount);
		List<PurchasePaymentApplyWriteOff> purchasePrePaymentWriteOffReconciliationList = new ArrayList<>();
		// As in the other variant, no items gives null, not an empty list.
		if(CollectionUtils.isEmpty(purchasePaymentApplyItems)){
			return null;
		}
		Map<String, ElsPurchaseStatisticsWriteOff> map = new HashMap<>();
		getElsPurchaseStatisticsWriteOffMap(purchasePaymentApplyItems, map);
		for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
			PurchasePaymentApplyWriteOff paymentWriteOff = new PurchasePaymentApplyWriteOff();
			BeanUtils.copyProperties(purchasePaymentApplyItem, paymentWriteOff);
			paymentWriteOff.setSourceType(ReconcilationItemTypeEmun.PRE_PAYMENT.getValue());
			paymentWriteOff.setPayAmount(purchasePaymentApplyItem.getPayAmount());
			paymentWriteOff.setTaxAmount(purchasePaymentApplyItem.getShouldTaxAmount());
			paymentWriteOff.setNetAmount(purchasePaymentApplyItem.getShouldNoTaxAmount());
			paymentWriteOff.setTax(purchasePaymentApplyItem.getTaxAmount());
			paymentWriteOff.setPrice(purchasePaymentApplyItem.getPayAmount());
			paymentWriteOff.setPreHeadId(purchasePaymentApplyItem.getHeadId());
			paymentWriteOff.setId(null);
			paymentWriteOff.setBusinessId(purchasePaymentApplyItem.getId());
			paymentWriteOff.setWriteOffType(WriteOffTypeEnum.PAYMENT.getValue());
			ElsPurchaseStatisticsWriteOff writeOff = map.get(purchasePaymentApplyItem.getId());
			if (writeOff != null) {
				BigDecimal sourceUnWrittenOffAmount = writeOff.getSourceUnWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceUnWrittenOffAmount();
				// 未核销为0
				if (BigDecimal.ZERO.compareTo(sourceUnWrittenOffAmount) == 0) {
					continue;
				}
				paymentWriteOff.setUnWrittenOffAmount(writeOff.getSourceUnWrittenOffAmount());
				paymentWriteOff.setWrittenOffAmount(writeOff.getSourceWrittenOffAmount());
			}
			purchasePrePaymentWriteOffReconciliationList.add(paymentWriteOff);
		}
		return purchasePrePaymentWriteOffReconciliationList;
	}

	@Override
	public List<PurchasePaymentApplyItem> listPurchasePaymentApplyItem(PurchasePaymentApplyHead purchasePaymentApplyHead,String elsAccount) {
		return purchasePaymentApplyItemMapper.listPurchasePaymentApplyItem(purchasePaymentApplyHead);
	}

	/**
	 * Collects the distinct item ids and loads every statistics row whose source_id is among them
	 * into the caller's map. If two rows share a source id, the last one listed wins. Both callers
	 * pass a non-empty item list, so the IN clause always has values.
	 */
	private void getElsPurchaseStatisticsWriteOffMap(List<PurchasePaymentApplyItem> purchasePaymentApplyItems, Map<String, ElsPurchaseStatisticsWriteOff> map) {
		Set<String> ids = new HashSet<>();
		for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
			ids.add(purchasePaymentApplyItem.getId());
		}

		QueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new QueryWrapper<>();
		queryWrapper.in("source_id", ids);
		List<ElsPurchaseStatisticsWriteOff> list = elsPurchaseStatisticsWriteOffService.list(queryWrapper);
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		for (ElsPurchaseStatisticsWriteOff writeOff : list) {
			map.put(writeOff.getSourceId(), writeOff);
		}

	}
}
