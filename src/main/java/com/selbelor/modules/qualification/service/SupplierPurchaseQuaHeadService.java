package com.selbelor.modules.qualification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;

import java.util.List;

/**
 * @Description: 供应商提供的资质
 */
public interface SupplierPurchaseQuaHeadService extends IService<SupplierPurchaseQuaHead> {

	/**
	 * 草稿箱-添加
	 * @param supplierPurchaseQuaHead
	 * @param purchaseAttachmentList
	 * @param purchaseAttachmentList2
	 */
	void saveSupplierPurchaseQuaHead(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentList2);

	/**
	 * 草稿箱-编辑
	 * @param supplierPurchaseQuaHead
	 * @param purchaseAttachmentList
	 * @param purchaseAttachmentList2
	 */
	void updateSupplierPurchaseQuaHead(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentList2);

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
	 * @param purchaseAttachmentList2
	 */
	void sendSale(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentList2);

	/**
	 * 供应待办（驳回）
	 * @param supplierPurchaseQuaHead
	 * @param purchaseAttachmentList
	 * @param purchaseAttachmentList2
	 */
	void reject(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentList2);

	/**
	 * 通过资质申请编号获取供应商采购资质
	 * @param qualificationCode 资质申请编号
	 * @return 供应商采购资质
	 */
	SupplierPurchaseQuaHead selectByApplyNumber(String qualificationCode);


}
