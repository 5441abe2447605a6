/*
 * Blocks saving a purchase reconciliation whose additional-charge lines are already held by a
 * different reconciliation, and passes select and delete by header id straight to the mapper.
 * checkAdditional collects the submitted voucher numbers and fetches the matching stored rows. It
 * keeps the stored rows that belong to another reconciliation number, then throws for the first
 * submitted line that still clashes.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecAdditionalChargesMapper;
import com.selbelor.modules.reconciliation.service.PurchaseRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRecAdditionalChargesServiceImpl extends ServiceImpl<PurchaseRecAdditionalChargesMapper, PurchaseRecAdditionalCharges> implements PurchaseRecAdditionalChargesService {
	
	@Autowired
	private PurchaseRecAdditionalChargesMapper purchaseRecAdditionalChargesMapper;
	
	@Override
	public List<PurchaseRecAdditionalCharges> selectByMainId(String mainId) {
		return purchaseRecAdditionalChargesMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		purchaseRecAdditionalChargesMapper.deleteByMainId(mainId);
	}

	/**
	 * 校检是否已发布对账
	 * 
	 * @param purchaseReconciliationVO
	 */
	@Override
	public void checkAdditional(PurchaseReconciliationVO purchaseReconciliationVO) {
		List<PurchaseRecAdditionalCharges> recAdditionalChargesList = purchaseReconciliationVO.getRecAdditionalChargesList();
		if (CollectionUtil.isEmpty(recAdditionalChargesList)) {
			return;
		}
		// A set, so a voucher number repeated in the submission is sent to the mapper only once.
		Set<String> voucherNumbers = recAdditionalChargesList.stream().map(PurchaseRecAdditionalCharges::getVoucherNumber).collect(Collectors.toSet());
		List<PurchaseRecAdditionalCharges> items = purchaseRecAdditionalChargesMapper.checkAdditional(voucherNumbers);
		// Keeps only the stored rows whose voucher number is among the submitted lines, in the
		// mapper's order.
		List<PurchaseRecAdditionalCharges> resultList = getIntersection(recAdditionalChargesList, items);
		if (CollectionUtil.isEmpty(resultList)) {
			return;
		}
		// The next filter is a substring test: a stored reconciliation number that contains this
		// one anywhere counts as the current document and is dropped. For example, stored A→"R1"
		// and B→"R2" with current "R2" leave only A.
		String reconciliationNumber = purchaseReconciliationVO.getReconciliationNumber();
		// 如果是当前单据则无需处理
		resultList = resultList.stream().filter(e -> !e.getReconciliationNumber().contains(reconciliationNumber)).collect(Collectors.toList());
		if (CollectionUtil.isEmpty(resultList)) {
			return;
		}
		// 已发布对账的，排除后重新相交
		List<PurchaseRecAdditionalCharges> sourceList = getIntersection(resultList, recAdditionalChargesList);
		// Matching back onto the submitted list makes the error name the caller's own item number;
		// with A left over, the submitted line carrying voucher A is reported.
		Optional<PurchaseRecAdditionalCharges> optional = sourceList.stream().findFirst();
		if (optional.isPresent()) {
			PurchaseRecAdditionalCharges purchaseRecAdditionalCharges = optional.get();
			throw new ELSBootException(I18nUtil.translate("i18n_alert_BuujTy0IhxIeVQG_4aab6ca1", "附加费用 序号${0} 已发布对账，请删除", new String[] {purchaseRecAdditionalCharges.getItemNumber()}));
		}
	}

	/**
	 * 获取交集
	 * @param targetList 目标数据
	 * @param sourceList 要校验的数据
	 * @return
	 */
	private List<PurchaseRecAdditionalCharges> getIntersection(List<PurchaseRecAdditionalCharges> targetList, List<PurchaseRecAdditionalCharges> sourceList) {
		// Returns the sourceList elements whose voucher number occurs in targetList, keeping their
		// order and any duplicates; the target voucher list is rebuilt for every source element.
		return sourceList.stream().filter(e -> targetList.stream().map(PurchaseRecAdditionalCharges::getVoucherNumber).collect(Collectors.toList()).contains(e.getVoucherNumber())).collect(Collectors.toList());
	}
	
}
