/*
 * Reads and deletes the additional-charge lines of a sale reconciliation, and rejects a save that
 * reuses vouchers already reconciled elsewhere. checkAdditional follows the same query, intersect,
 * filter and throw steps as the receive and return check. Its getIntersection, however, matches on
 * voucher number only.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.reconciliation.entity.SaleRecAdditionalCharges;
import com.selbelor.modules.reconciliation.mapper.SaleRecAdditionalChargesMapper;
import com.selbelor.modules.reconciliation.service.SaleRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 对账明细-附加费用表
 */
@Service
public class SaleRecAdditionalChargesServiceImpl extends ServiceImpl<SaleRecAdditionalChargesMapper, SaleRecAdditionalCharges> implements SaleRecAdditionalChargesService {

	@Autowired
	private SaleRecAdditionalChargesMapper saleRecAdditionalChargesMapper;
	
	@Override
	public List<SaleRecAdditionalCharges> selectByMainId(String mainId) {
		return saleRecAdditionalChargesMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
	    saleRecAdditionalChargesMapper.deleteByMainId(mainId);
    }

	/**
	 * 校验附加费用明细
	 *
	 * @param saleReconciliationVO
	 */
	@Override
	public void checkAdditional(SaleReconciliationVO saleReconciliationVO) {
		List<SaleRecAdditionalCharges> recAdditionalChargesList = saleReconciliationVO.getRecAdditionalChargesList();
		if (CollectionUtil.isEmpty(recAdditionalChargesList)) {
			return;
		}
		Set<String> voucherNumbers = recAdditionalChargesList.stream().map(SaleRecAdditionalCharges::getVoucherNumber).collect(Collectors.toSet());
		// An empty query result needs no separate check, because it yields an empty intersection
		// and the method returns just below.
		List<SaleRecAdditionalCharges> items = saleRecAdditionalChargesMapper.checkAdditional(voucherNumbers);
		List<SaleRecAdditionalCharges> resultList = getIntersection(recAdditionalChargesList, items);
		if (CollectionUtil.isEmpty(resultList)) {
			return;
		}

		// 校验重复才返回异常
		String reconciliationNumber = saleReconciliationVO.getReconciliationNumber();
		// Stored rows whose reconciliation number contains the current one are this
		// reconciliation's own rows and are skipped.
		resultList = resultList.stream().filter(item -> !item.getReconciliationNumber().contains(reconciliationNumber)).collect(Collectors.toList());
		if (CollectionUtil.isEmpty(resultList)) {
			return;
		}
		// Because matching ignores line numbers, any request charge that shares a voucher number
		// with a conflicting stored row is picked, and the first such request row names the error.
		List<SaleRecAdditionalCharges> sourceList = getIntersection(resultList, recAdditionalChargesList);
		Optional<SaleRecAdditionalCharges> optional = sourceList.stream().findFirst();
		if (optional.isPresent()) {
			SaleRecAdditionalCharges saleRecAdditionalCharges = optional.get();
			String message = I18nUtil.translate("i18n_alert_BuujTy0IhxIeVQG_4aab6ca1", "附加费用 序号${0} 已发布对账，请删除", new String[]{saleRecAdditionalCharges.getItemNumber()});
			throw new ELSBootException(message);
		}
	}

	/**
	 * 获取重复数据
	 *
	 * @param targetList
	 * @param sourceList
	 * @return
	 */
	private List<SaleRecAdditionalCharges> getIntersection(List<SaleRecAdditionalCharges> targetList,
														   List<SaleRecAdditionalCharges> sourceList) {
		// Matching is by voucher number alone, so two different lines of the same voucher count as
		// duplicates; the result keeps sourceList's order.
		return sourceList.stream().filter(item -> targetList.stream().map(SaleRecAdditionalCharges::getVoucherNumber)
				.collect(Collectors.toList()).contains(item.getVoucherNumber())).collect(Collectors.toList());
	}
}
