package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormHead;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormItem;

import java.util.List;

/**
 * @Description: 供应商出库清单
 */
public interface SupplierDeliveryFormHeadService extends IService<SupplierDeliveryFormHead> {

	/**
	 * 删除一对多
	 * @param id
	 */
    void delMain(String id);
	
	/**
	 * 添加一对多
	 * @param supplierDeliveryFormHead
	 * @param supplierDeliveryFormItemList
	 * @param purchaseAttachmentList
	 */
    void saveMain(SupplierDeliveryFormHead supplierDeliveryFormHead, List<SupplierDeliveryFormItem> supplierDeliveryFormItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 修改一对多
	 * @param supplierDeliveryFormHead
	 * @param supplierDeliveryFormItemList
	 * @param purchaseAttachmentList
	 */
    void updateMain(SupplierDeliveryFormHead supplierDeliveryFormHead, List<SupplierDeliveryFormItem> supplierDeliveryFormItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 批量删除一对多
	 * @param idList
	 */
    void deleteBatchMain(List<String> idList);
    
}
