/*
 * Checks that deduction lines submitted with an ordinary or a performance reconciliation are not
 * already held by another reconciliation, and passes select and delete by header id to the mapper.
 * The two check methods follow the same steps and differ only in the VO type and the mapper query.
 * Each collects voucher numbers and fetches stored rows. It keeps the rows whose voucher was
 * submitted and whose reconciliation number does not contain the current one, then throws naming
 * the first matching submitted line. Both checks share getIntersection and one message key.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecChargeMapper;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRecChargeServiceImpl extends ServiceImpl<PurchaseRecChargeMapper, PurchaseRecCharge> implements PurchaseRecChargeService {
	
	@Autowired
	private PurchaseRecChargeMapper purchaseRecChargeMapper;
	
	@Override
	public List<PurchaseRecCharge> selectByMainId(String mainId) {
		return purchaseRecChargeMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		purchaseRecChargeMapper.deleteByMainId(mainId);
	}

	/**
	 * 校检明细是否已发布对账
	 * 
	 * @param purchaseReconciliationVO
	 */
	@Override
	public void checkReconcilationCharge(PurchaseReconciliationVO purchaseReconciliationVO) {
		List<PurchaseRecCharge> recChargeList = purchaseReconciliationVO.getRecChargeList();
		if (CollectionUtil.isEmpty(recChargeList)) {
			return;
		}
		// An empty or null list has already returned, so this query set always holds at least one
		// entry.
		Set<String> voucherNumbers = recChargeList.stream().map(PurchaseRecCharge::getVoucherNumber).collect(Collectors.toSet());
		List<PurchaseRecCharge> items = purchaseRecChargeMapper.checkHasReconcilationed(voucherNumbers);
		// Argument order matters: the stored rows are filtered by the submitted vouchers, so the
		// reconciliation numbers tested next come from the stored side.
		List<PurchaseRecCharge> resultList = getIntersection(recChargeList, items);

		if (CollectionUtil.isEmpty(resultList)) {
			return;
		}
		// Stored rows whose reconciliation number contains the current number as a substring count
		// as this document and are dropped; if none remain, the check passes.
		String reconciliationNumber = purchaseReconciliationVO.getReconciliationNumber();
		// 如果是当前单据则无需处理
		resultList = resultList.stream().filter(e -> !e.getReconciliationNumber().contains(reconciliationNumber)).collect(Collectors.toList());
		if (CollectionUtil.isEmpty(resultList)) {
			return;
		}
		// 已发布对账的，排除后重新相交
		List<PurchaseRecCharge> sourceList = getIntersection(resultList, recChargeList);
		// Maps back to the submitted lines so the message shows the caller's item number; only the
		// first clash in submitted order is reported, e.g. if submitted vouchers V1 and V2 both
		// clash, V1's item is named.
		Optional<PurchaseRecCharge> optional = sourceList.stream().findFirst();
		if (optional.isPresent()) {
			PurchaseRecCharge purchaseRecCharge = optional.get();
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VVRHWTyWWWWWIhxIeWVQG_d3c7fd99", "扣款明细 序号${0} 已发布对账，请删除", new String[] {purchaseRecCharge.getItemNumber()}));
		}
	}

	/**
	 * 获取交集
	 * @param targetList 目标数据
	 * @param sourceList 要校验的数据
	 * @return
	 */
	private List<PurchaseRecCharge> getIntersection(List<PurchaseRecCharge> targetList, List<PurchaseRecCharge> sourceList) {
		// Keeps sourceList elements whose voucher number appears in targetList, preserving order
		// and duplicates; the target voucher numbers are collected again for each element.
		return sourceList.stream().filter(e -> targetList.stream().map(PurchaseRecCharge::getVoucherNumber).collect(Collectors.toList()).contains(e.getVoucherNumber())).collect(Collectors.toList());
	}

	/**
	 * 绩效校检明细是否已发布对账
	 * @param reconciliationVO
	 */
	@Override
	public void checkPerformanceReconcilationCharge(PurchasePerformanceReconciliationVO reconciliationVO) {
		// Same sequence as checkReconcilationCharge, but reads the performance VO and queries
		// through checkHasPerformanceReconcilationed.
		List<PurchaseRecCharge> recChargeList = reconciliationVO.getRecChargeList();
		if (CollectionUtil.isEmpty(recChargeList)) {
			return;
		}
		Set<String> voucherNumbers = recChargeList.stream().map(PurchaseRecCharge::getVoucherNumber).collect(Collectors.toSet());
		List<PurchaseRecCharge> items = purchaseRecChargeMapper.checkHasPerformanceReconcilationed(voucherNumbers);
		List<PurchaseRecCharge> resultList = getIntersection(recChargeList, items);
		if (CollectionUtil.isEmpty(resultList)) {
			return;
		}
		String reconciliationNumber = reconciliationVO.getReconciliationNumber();
		// 如果是当前单据则无需处理
		resultList = resultList.stream().filter(e -> !e.getReconciliationNumber().contains(reconciliationNumber)).collect(Collectors.toList());
		if (CollectionUtil.isEmpty(resultList)) {
			return;
		}
		// 已发布对账的，排除后重新相交
		List<PurchaseRecCharge> sourceList = getIntersection(resultList, recChargeList);
		Optional<PurchaseRecCharge> optional = sourceList.stream().findFirst();
		if (optional.isPresent()) {
			PurchaseRecCharge purchaseRecCharge = optional.get();
			// Same message key and fallback text as the ordinary check, so a clash is reported the
			// same way from both paths.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VVRHWTyWWWWWIhxIeWVQG_d3c7fd99", "扣款明细 序号${0} 已发布对账，请删除", new String[] {purchaseRecCharge.getItemNumber()}));
		}
	}
}
