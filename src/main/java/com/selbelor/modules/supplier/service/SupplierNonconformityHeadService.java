package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierNonconformityHead;
import com.selbelor.modules.supplier.entity.SupplierNonconformityItem;

import java.util.List;

/**
 * @Description: 供应商不合规档案 服务类
 */
public interface SupplierNonconformityHeadService extends IService<SupplierNonconformityHead> {

	/**
	 * 添加一对多
	 * @param supplierNonconformityHead
	 * @param supplierNonconformityItemList
	 * @param purchaseAttachmentList
	 */
    void saveMain(SupplierNonconformityHead supplierNonconformityHead, List<SupplierNonconformityItem> supplierNonconformityItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 修改一对多
	 * @param supplierNonconformityHead
	 * @param supplierNonconformityItemList
	 * @param purchaseAttachmentList
	 */
    void updateMain(SupplierNonconformityHead supplierNonconformityHead, List<SupplierNonconformityItem> supplierNonconformityItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 删除一对多
	 * @param id
	 */
	public void deleteMain(String id);

	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);
    
}
