package com.selbelor.modules.qualification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.dto.PurchaseAttachmentDataDTO;
import com.selbelor.modules.qualification.entity.PurchaseSalesman;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;

import java.util.List;

/**
 * @Description: 供应商提供的资质
 */
public interface SupplierPurchaseQuaHeadService extends IService<SupplierPurchaseQuaHead> {

	/**
	 * 草稿箱-添加
	 * @param supplierPurchaseQuaHead
	 * @param purchaseAttachmentList
	 * @param purchaseMassTube
	 * @param purchaseSalesmanList
	 * @param supplierAddressInfoList
	 * @param supplierBankInfoList
	 * @param supplierContactsInfoList
	 */
	void saveSupplierPurchaseQuaHead(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDataDTO> purchaseAttachmentList, PurchaseMassTube purchaseMassTube, List<PurchaseSalesman> purchaseSalesmanList, List<SupplierAddressInfo> supplierAddressInfoList, List<SupplierBankInfo> supplierBankInfoList, List<SupplierContactsInfo> supplierContactsInfoList);

	/**
	 * 草稿箱-编辑
	 * @param supplierPurchaseQuaHead
	 * @param purchaseAttachmentList
	 * @param purchaseMassTube
	 * @param purchaseSalesmanList
	 * @param supplierAddressInfoList
	 * @param supplierBankInfoList
	 * @param supplierContactsInfoList
	 */
	void updateSupplierPurchaseQuaHead(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDataDTO> purchaseAttachmentList, PurchaseMassTube purchaseMassTube, List<PurchaseSalesman> purchaseSalesmanList, List<SupplierAddressInfo> supplierAddressInfoList, List<SupplierBankInfo> supplierBankInfoList, List<SupplierContactsInfo> supplierContactsInfoList);

	/**
	 * 草稿箱-删除
	 * @param id
	 */
	void delSupplierPurchaseQuaHead(String id);

	/**
	 * 草稿箱-批量删除
	 * @param ids
	 */
	void delBatchSupplierPurchaseQuaHead(List<String> ids);

	/**
	 * 提交（发布）
	 * @param supplierPurchaseQuaHead
	 * @param purchaseAttachmentList
	 * @param purchaseMassTube
	 * @param purchaseSalesmanList
	 * @param supplierAddressInfoList
	 * @param supplierBankInfoList
	 * @param supplierContactsInfoList
	 */
	void sendSale(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDataDTO> purchaseAttachmentList, PurchaseMassTube purchaseMassTube, List<PurchaseSalesman> purchaseSalesmanList, List<SupplierAddressInfo> supplierAddressInfoList, List<SupplierBankInfo> supplierBankInfoList, List<SupplierContactsInfo> supplierContactsInfoList);

	/**
	 * 供应待办（驳回）
	 * @param supplierPurchaseQuaHead
	 * @param purchaseAttachmentList
	 * @param massTube
	 * @param purchaseSalesmanList
	 * @param supplierAddressInfoList
	 * @param supplierBankInfoList
	 * @param supplierContactsInfoList
	 */
	void reject(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDataDTO> purchaseAttachmentList, PurchaseMassTube massTube, List<PurchaseSalesman> purchaseSalesmanList, List<SupplierAddressInfo> supplierAddressInfoList, List<SupplierBankInfo> supplierBankInfoList, List<SupplierContactsInfo> supplierContactsInfoList);

	/**
	 * 通过资质申请编号获取供应商采购资质
	 * @param qualificationCode 资质申请编号
	 * @return 供应商采购资质
	 */
	SupplierPurchaseQuaHead selectByApplyNumber(String qualificationCode);

	/**
	 * 供应待办（同意）
	 * @param supplierPurchaseQuaHead 供应商采购资质
	 * @param purchaseAttachmentList 采购附件信息
	 * @param purchaseSalesmanList 采购业务员
	 * @param supplierAddressInfoList 供应商地址信息
	 * @param supplierBankInfoList 供应商银行信息
	 * @param supplierContactsInfoList 供应商联系人信息
	 */
	void accept(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDataDTO> purchaseAttachmentList, List<PurchaseSalesman> purchaseSalesmanList, List<SupplierAddressInfo> supplierAddressInfoList, List<SupplierBankInfo> supplierBankInfoList, List<SupplierContactsInfo> supplierContactsInfoList);

	/**
	 * 供应待办（撤回）
	 * @param supplierPurchaseQuaHead 供应商采购资质
	 * @param purchaseAttachmentList 采购附件信息
	 */
	void cancel(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDataDTO> purchaseAttachmentList);

}
