/*
 * Declares voucher item queries by three keys: a voucher number plus a reconciliation account, a
 * DTO carrying match criteria, and a set of numbers between a purchasing account and a
 * counterparty account. The last query returns the delivery module's PurchaseVoucherItemDTO, not
 * the extended DTO.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtDTO;

import java.util.List;
import java.util.Set;

public interface PurchaseVoucherItemExtRpcService {
	/**
	 * S2b对账
	 * @param voucherNumber
	 * @param deliveryOrderReconciliationElsAccount
	 * @return
	 */
	public List<PurchaseVoucherItemExtDTO> selectVoucherItemByNumber(String voucherNumber, String deliveryOrderReconciliationElsAccount);

	/**
	 * 查询凭证明细通过米数差值范围
	 *
	 * @param reconciliationVoucherItemExtDTO
	 * @return
	 */
	List<PurchaseVoucherItemExtDTO> selectReconciliationVoucher(PurchaseVoucherItemExtDTO reconciliationVoucherItemExtDTO);

	/**
	 * 按白药批号查询采购方与供应商之间的收货凭证行
	 */
	List<PurchaseVoucherItemDTO> checkVoucherByBaiyaoNums(Set<String> baiyaoNumbers, String elsAccount, String toElsAccount);
}
