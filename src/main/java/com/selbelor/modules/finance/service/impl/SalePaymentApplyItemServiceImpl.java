/*
 * Builds prepayment write-off reconciliation rows from sale payment apply items, and maps item ids
 * to relation ids for write-off lists, on top of the generic MyBatis-Plus service for the item
 * table. On the reconciliation path it loads the items for a filter and resolves each item's head
 * to that head's relation id. It then loads write-off statistics keyed by each item's relation id
 * and copies each item into a new reconciliation row, dropping rows with nothing left to write
 * off. The two exchange methods turn write-off lines into a map from item id to relation id, but
 * only when a line's reconciliation number contains "SR" or "SPR".
 */
package com.selbelor.modules.finance.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.finance.entity.SalePaymentApplyHead;
import com.selbelor.modules.finance.entity.SalePaymentApplyItem;
import com.selbelor.modules.finance.entity.SalePaymentApplyWriteOff;
import com.selbelor.modules.finance.mapper.SalePaymentApplyItemMapper;
import com.selbelor.modules.finance.service.SalePaymentApplyHeadService;
import com.selbelor.modules.finance.service.SalePaymentApplyItemService;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOff;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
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
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售收款申请单收款信息表
 */
@Service
public class SalePaymentApplyItemServiceImpl extends ServiceImpl<SalePaymentApplyItemMapper, SalePaymentApplyItem> implements SalePaymentApplyItemService {

	@Autowired
	private SalePaymentApplyItemMapper salePaymentApplyItemMapper;

	@Autowired
	private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

	/**
	 * Injected as a lazy proxy, so the head service bean is resolved on first use rather than when
	 * this service is built.
	 */
	@Autowired
	@Lazy
	private SalePaymentApplyHeadService salePaymentApplyHeadService;

	@Override
	public List<SalePaymentApplyItem> selectByMainId(String mainId) {
		return salePaymentApplyItemMapper.selectByMainId(mainId);
	}

	/**
	 * Delegates to the mapper's item query for the given reconciliation filter; the reconciliation
	 * builder below takes its input from here.
	 */
	@Override
	public List<SalePaymentApplyItem> listSalePaymentApplyItem(ReconciliationVO reconciliationVO) {
		return salePaymentApplyItemMapper.listPurchasePaymentApplyItem(reconciliationVO);
	}

	/**
	 * Returns null, not an empty list, when the query finds no items; otherwise it returns one row
	 * per item, except rows skipped for a zero open amount.
	 */
	@Override
	public List<SalePrePaymentWriteOffReconciliation> getSalePrePaymentWriteOffReconciliations(ReconciliationVO reconciliationVO) {
		List<SalePaymentApplyItem> salePaymentApplyItems = listSalePaymentApplyItem(reconciliationVO);
		List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffReconciliationList = new ArrayList<>();
		if(CollectionUtils.isEmpty(salePaymentApplyItems)){
			return null;
		}

		// Blank head ids are left out so the head lookup only gets real keys; items with a blank
		// head id get no pre-head id.
		Set<String> salePayHeadIds = salePaymentApplyItems.stream().filter(item->!StrUtil.isBlank(item.getHeadId())).map(SalePaymentApplyItem::getHeadId).collect(Collectors.toSet());
		Map<String,String> purchasePreHeadMap = new HashMap<>();
		if(!CollectionUtils.isEmpty(salePayHeadIds)){
			// Each head id is mapped to the head's relation id, which becomes the row's pre-head
			// id.
			List<SalePaymentApplyHead> salePaymentApplyHeadList = salePaymentApplyHeadService.listByIds(salePayHeadIds);
			if(!CollectionUtils.isEmpty(salePaymentApplyHeadList)){
				for (SalePaymentApplyHead salePaymentApplyHead : salePaymentApplyHeadList) {
					purchasePreHeadMap.put(salePaymentApplyHead.getId(),salePaymentApplyHead.getRelationId());
				}
			}
		}

		Map<String, ElsPurchaseStatisticsWriteOff> map = new HashMap<>();
		getElsStatisticsWriteOffMap(salePaymentApplyItems, map);

		for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItems) {
			SalePrePaymentWriteOffReconciliation prePaymentWriteOffReconciliation = new SalePrePaymentWriteOffReconciliation();
			// copyProperties also copies the item's id, which is why the id is cleared below.
			BeanUtils.copyProperties(salePaymentApplyItem,prePaymentWriteOffReconciliation);
			prePaymentWriteOffReconciliation.setSourceType(ReconcilationItemTypeEmun.PRE_PAYMENT.getValue());
			// 收款
			prePaymentWriteOffReconciliation.setPayAmount(salePaymentApplyItem.getPayAmount());
			// 原币单据总税金额
			prePaymentWriteOffReconciliation.setSourceTaxAmount(salePaymentApplyItem.getShouldTaxAmount());
			// 原币单总不含税金额
			prePaymentWriteOffReconciliation.setSourceNetAmount(salePaymentApplyItem.getShouldNoTaxAmount());
			// 原币单据税金金额(原币)
			prePaymentWriteOffReconciliation.setSourceTax(salePaymentApplyItem.getTaxAmount());
			// 原价
			prePaymentWriteOffReconciliation.setSourcePrice(salePaymentApplyItem.getPayAmount());
			// Clears the copied id so the row counts as new; the item's own id is kept as the
			// business id instead.
			prePaymentWriteOffReconciliation.setId(null);
			prePaymentWriteOffReconciliation.setBusinessId(salePaymentApplyItem.getId());
			if(!StrUtil.isBlank(salePaymentApplyItem.getHeadId()) && purchasePreHeadMap.get(salePaymentApplyItem.getHeadId())!=null
			){
				String preHeadId = purchasePreHeadMap.get(salePaymentApplyItem.getHeadId());
				prePaymentWriteOffReconciliation.setPreHeadId(preHeadId);
			}
			// Statistics are keyed by source id, which is matched against the item's relation id;
			// an item with no statistics row is still added, with write-off amounts left as
			// copied.
			ElsPurchaseStatisticsWriteOff writeOff = map.get(salePaymentApplyItem.getRelationId());
			if(writeOff!=null){
				// A null open amount counts as zero, so that row is skipped. Example: open 0 or
				// null drops the row, while open 50 and written 30 keeps it with those two
				// amounts.
				BigDecimal sourceUnWrittenOffAmount = writeOff.getSourceUnWrittenOffAmount()==null?BigDecimal.ZERO:writeOff.getSourceUnWrittenOffAmount();
				//未核销为0时不需要展示
				if(BigDecimal.ZERO.compareTo(sourceUnWrittenOffAmount)==0){
					continue;
				}
				prePaymentWriteOffReconciliation.setUnWrittenOffAmount(writeOff.getSourceUnWrittenOffAmount());
				prePaymentWriteOffReconciliation.setWrittenOffAmount(writeOff.getSourceWrittenOffAmount());
			}
			salePrePaymentWriteOffReconciliationList.add(prePaymentWriteOffReconciliation);
		}
		return salePrePaymentWriteOffReconciliationList;
	}

	@Override
	public void deleteByMainId(String mainId) {
		salePaymentApplyItemMapper.deleteByMainId(mainId);
	}

	/**
	 * Returns an empty map when no line qualifies or no items are found. Each qualifying line
	 * repeats the same lookup over the business ids of the whole list, so later matches put the
	 * same entries again.
	 */
	@Override
	public Map<String,String> exchangePurchaseSaleIds(List<PurchasePaymentApplyWriteOff> writeOffList) {
		Map<String,String> purchaseSaleIdsMap = new HashMap<>();
		for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
			if(CollectionUtils.isEmpty(writeOffList)){
				return purchaseSaleIdsMap;
			}
			// Only lines whose reconciliation number contains "SR" or "SPR" trigger the lookup; a
			// blank number is skipped.
			if(!StrUtil.isBlank(writeOff.getReconciliationNumber()) && (writeOff.getReconciliationNumber().contains("SR") || writeOff.getReconciliationNumber().contains("SPR"))){
				Set<String> salePaymentItemIds = writeOffList.stream().map(PurchasePaymentApplyWriteOff::getBusinessId).collect(Collectors.toSet());
				List<SalePaymentApplyItem> salePaymentApplyItemList = salePaymentApplyItemMapper.listByItemIds(salePaymentItemIds);
				if(CollectionUtils.isEmpty(salePaymentApplyItemList)){
					return purchaseSaleIdsMap;
				}
				for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItemList) {
					purchaseSaleIdsMap.put(salePaymentApplyItem.getId(),salePaymentApplyItem.getRelationId());
				}
			}
		}
		return purchaseSaleIdsMap;
	}

	/**
	 * Same mapping as the method above, for sale-side write-off lines: once a line qualifies, the
	 * business ids of all lines are looked up, giving item id to relation id.
	 */
	@Override
	public Map<String, String> exchangePurchaseSaleIdsFromSale(List<SalePaymentApplyWriteOff> writeOffList) {
		Map<String,String> purchaseSaleIdsMap = new HashMap<>();
		for (SalePaymentApplyWriteOff writeOff : writeOffList) {
			if(CollectionUtils.isEmpty(writeOffList)){
				return purchaseSaleIdsMap;
			}
			if(!StrUtil.isBlank(writeOff.getReconciliationNumber()) && (writeOff.getReconciliationNumber().contains("SR") || writeOff.getReconciliationNumber().contains("SPR"))){
				Set<String> salePaymentItemIds = writeOffList.stream().map(SalePaymentApplyWriteOff::getBusinessId).collect(Collectors.toSet());
				List<SalePaymentApplyItem> salePaymentApplyItemList = salePaymentApplyItemMapper.listByItemIds(salePaymentItemIds);
				if(CollectionUtils.isEmpty(salePaymentApplyItemList)){
					return purchaseSaleIdsMap;
				}
				for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItemList) {
					purchaseSaleIdsMap.put(salePaymentApplyItem.getId(),salePaymentApplyItem.getRelationId());
				}
			}
		}
		return purchaseSaleIdsMap;
	}


	/**
	 * Fills the caller's map from source id to statistics row, filtering the source_id column by
	 * every item's relation id. When several rows share a source id the last one read wins, and
	 * when none match the map stays empty.
	 */
	private void getElsStatisticsWriteOffMap(List<SalePaymentApplyItem> salePaymentApplyItems, Map<String, ElsPurchaseStatisticsWriteOff> map) {
		Set<String> ids = new HashSet<>();
		for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItems) {
			ids.add(salePaymentApplyItem.getRelationId());
		}

		QueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new QueryWrapper<>();
		queryWrapper.in("source_id",ids);
		List<ElsPurchaseStatisticsWriteOff> list = elsPurchaseStatisticsWriteOffService.list(queryWrapper);

		if(CollectionUtils.isEmpty(list)){
			return;
		}
		for (ElsPurchaseStatisticsWriteOff writeOff : list) {
			map.put(writeOff.getSourceId(),writeOff);
		}
	}
}
