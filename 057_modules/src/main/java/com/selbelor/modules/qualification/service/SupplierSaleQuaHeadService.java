package com.selbelor.modules.qualification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.dto.SaleAttachmentDataDTO;
import com.selbelor.modules.qualification.entity.SaleSalesman;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;
import com.selbelor.modules.qualification.entity.SupplierSaleQuaHead;
import com.selbelor.modules.supplier.entity.SaleAddressInfo;
import com.selbelor.modules.supplier.entity.SaleBankInfo;
import com.selbelor.modules.supplier.entity.SaleContactsInfo;
import com.selbelor.modules.supplier.entity.SaleMassTube;

import java.util.List;

/**
 * @Description: 采购商接收到的销售资质
 */
public interface SupplierSaleQuaHeadService extends IService<SupplierSaleQuaHead> {

	/**
	 * 信息更新
	 * @param supplierSaleQuaHead
	 * @param saleAttachmentList
	 * @param saleMassTube
	 * @param saleSalesmanList
	 * @param addressInfoList
	 * @param bankInfoList
	 * @param contactsInfoList
	 */
	void updateSupplierSaleQuaHead(SupplierSaleQuaHead supplierSaleQuaHead, List<SaleAttachmentDataDTO> saleAttachmentList, SaleMassTube saleMassTube, List<SaleSalesman> saleSalesmanList, List<SaleAddressInfo> addressInfoList, List<SaleBankInfo> bankInfoList, List<SaleContactsInfo> contactsInfoList);

	/**
	 * 拒绝
	 * @param supplierPurchaseQuaHead 供应商采购资质对象
	 */
	void rejectSupplierSaleQuaHead(SupplierPurchaseQuaHead supplierPurchaseQuaHead);

	/**
	 * 回退
	 * @param supplierSaleQuaHead
	 * @param saleAttachmentList
	 * @param saleMassTube
	 * @param saleSalesmanList
	 * @param addressInfoList
	 * @param bankInfoList
	 * @param contactsInfoList
	 */
	void callBackPurchase(SupplierSaleQuaHead supplierSaleQuaHead, List<SaleAttachmentDataDTO> saleAttachmentList, SaleMassTube saleMassTube, List<SaleSalesman> saleSalesmanList, List<SaleAddressInfo> addressInfoList, List<SaleBankInfo> bankInfoList, List<SaleContactsInfo> contactsInfoList);


}
