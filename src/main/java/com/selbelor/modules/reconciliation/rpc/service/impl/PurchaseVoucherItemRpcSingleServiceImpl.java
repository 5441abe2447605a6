/*
 * Implements the reconciliation module's local interface for settlement voucher lines by
 * forwarding every call, arguments and results unchanged, to the delivery module's
 * PurchaseVoucherItemRpcService. It covers lookups by id, by delivery source ids and by query DTO,
 * a receive count and list per account, batch line updates, confirmation queries for the purchase
 * and sale sides, confirmation status updates and a voucher check. Filtering, status rules and
 * null handling all live in the delivery service.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc RPC服务 - 结算凭证行PurchaseVoucherItemRpcService
 */
@Service
public class PurchaseVoucherItemRpcSingleServiceImpl implements PurchaseVoucherItemLocalRpcService {

	/**
	 * Injected eagerly by type, so the delivery service must exist when this bean is created.
	 */
	@Resource
	private PurchaseVoucherItemRpcService purchaseVoucherItemRpcService;

	@Override
	public PurchaseVoucherItemDTO getById(String id) {
		return purchaseVoucherItemRpcService.getById(id);
	}

	@Override
	public List<PurchaseVoucherItemDTO> selectVoucherItemListByDeliverySourceIds(List<String> deliverySourceIds) {
		return purchaseVoucherItemRpcService.selectVoucherItemListByDeliverySourceIds(deliverySourceIds);
	}

	@Override
	public List<PurchaseVoucherItemDTO> selectVoucherItemListByIds(List<String> purchaseVoucherItemsIds) {
		return purchaseVoucherItemRpcService.selectVoucherItemListByIds(purchaseVoucherItemsIds);
	}

	/**
	 * The count is produced entirely by the delivery service for the given account.
	 */
	@Override
	public Integer selectVoucherItemReceiveCount(String elsAccount) {
		return purchaseVoucherItemRpcService.selectVoucherItemReceiveCount(elsAccount);
	}

	/**
	 * Argument order is kept as subAccount then elsAccount; swapping them would silently query the
	 * wrong account.
	 */
	@Override
	public List<PurchaseVoucherItemDTO> selectVoucherItemReceiveList(String subAccount, String elsAccount) {
		return purchaseVoucherItemRpcService.selectVoucherItemReceiveList(subAccount,elsAccount);
	}

	@Override
	public void updatePurchaseVoucherItemListById(List<PurchaseVoucherItemDTO> purchaseVoucherItemsList) {
		purchaseVoucherItemRpcService.updatePurchaseVoucherItemListById(purchaseVoucherItemsList);
	}

	@Override
	public List<PurchaseVoucherItemDTO> selectReconciliationVoucher(PurchaseVoucherItemDTO purchaseVoucherItemDTO) {
		return purchaseVoucherItemRpcService.selectReconciliationVoucher(purchaseVoucherItemDTO);
	}

	@Override
	public List<PurchaseVoucherItemDTO> selectPurchaseAttachmentByOrderId(String reconciliationNumber) {
		return purchaseVoucherItemRpcService.selectPurchaseAttachmentByOrderId(reconciliationNumber);
	}

	/**
	 * Purchase-side confirmation query, paired with saleSelectConfirmVoucher below, which takes
	 * the same DTO type for the sale side.
	 */
	@Override
	public List<PurchaseVoucherItemDTO> selectConfirmVoucher(PurchaseReconciliationConfirmationDTO purchaseReconciliationConfirmationDTO) {
		return purchaseVoucherItemRpcService.selectConfirmVoucher(purchaseReconciliationConfirmationDTO);
	}

	@Override
	public List<PurchaseVoucherItemDTO> saleSelectConfirmVoucher(PurchaseReconciliationConfirmationDTO querySignDataDTO) {
		return purchaseVoucherItemRpcService.saleSelectConfirmVoucher(querySignDataDTO);
	}

	/**
	 * The status and sub-status are applied to every confirmation number in the list by the
	 * delivery service.
	 */
	@Override
	public void updateConfirmStatusByConfirmNumber(List<String> confirmationNumber, String status,String subStatus) {
		purchaseVoucherItemRpcService.updateConfirmStatusByConfirmNumber(confirmationNumber, status, subStatus);
	}

	/**
	 * Both party accounts and the set of business numbers are passed in the order the delivery
	 * service expects: purchase account before sale account.
	 */
	@Override
	public List<PurchaseVoucherItemDTO> checkVoucher(Set<String> businessNumbers, String purchaseElsAccount, String saleElsAccount) {
		return purchaseVoucherItemRpcService.checkVoucher(businessNumbers, purchaseElsAccount,saleElsAccount);
	}
}
