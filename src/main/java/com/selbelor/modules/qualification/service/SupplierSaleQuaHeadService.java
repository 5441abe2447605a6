package com.selbelor.modules.qualification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;
import com.selbelor.modules.qualification.entity.SupplierSaleQuaHead;

import java.util.List;

/**
 * @Description: 采购商接收到的销售资质
 */
public interface SupplierSaleQuaHeadService extends IService<SupplierSaleQuaHead> {

	/**
	 * 信息更新
	 * @param supplierSaleQuaHead
	 * @param saleAttachmentList
	 * @param saleAttachmentList2
	 */
	void updateSupplierSaleQuaHead(SupplierSaleQuaHead supplierSaleQuaHead, List<SaleAttachmentDTO> saleAttachmentList, List<SaleAttachmentDTO> saleAttachmentList2);

	/**
	 * 拒绝
	 * @param supplierPurchaseQuaHead 供应商采购资质对象
	 */
	void rejectSupplierSaleQuaHead(SupplierPurchaseQuaHead supplierPurchaseQuaHead);

	/**
	 * 回退
	 * @param supplierSaleQuaHead
	 * @param saleAttachmentList
	 * @param saleAttachmentList2
	 */
	void callBackPurchase(SupplierSaleQuaHead supplierSaleQuaHead, List<SaleAttachmentDTO> saleAttachmentList, List<SaleAttachmentDTO> saleAttachmentList2);


}
