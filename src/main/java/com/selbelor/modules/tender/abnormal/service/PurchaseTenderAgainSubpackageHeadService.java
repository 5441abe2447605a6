/*
 * Declares the service contract for re-subpackage documents. A head is saved or edited together
 * with its item rows and attachment DTOs, and can be looked up by subpackage id. The contract also
 * declares the submit, publish and re-subpackage steps. Extending MyBatis-Plus IService adds the
 * generic single-table save, query, update and remove methods for heads. How items and attachments
 * are stored is left to the implementing class.
 */
package com.selbelor.modules.tender.abnormal.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageHead;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageItem;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;

import java.util.List;

/**
 * @Description: 重新分包主表
 */
public interface PurchaseTenderAgainSubpackageHeadService extends IService<PurchaseTenderAgainSubpackageHead> {

	/**
	 * 添加
	 * @param purchaseTenderAgainSubpackageHead
	 * @param purchaseTenderAgainSubpackageItemList
	 * @param purchaseAttachmentDTOList
	 */
	void saveMain(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList,List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) ;
	
	/**
	 * 编辑
	 * @param purchaseTenderAgainSubpackageHead
	 * @param purchaseTenderAgainSubpackageItemList
	 * @param purchaseAttachmentDTOList
	 */
	void updateMain(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead,List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList,List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);
	
	/**
	 * 删除一对多
	 *
	 * @param id 主键id
	 */
	void deleteMain(String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	void deleteBatchMain(List<String> idList);

    /**
     * 根据分包id查询是否有重新分包单据
     *
     * @param id 分包id
     * @return 重新分包单据
     */
    PurchaseTenderAgainSubpackageHead queryAgainSubpackageBySubpackageId(String id);

	/**
	 * Receives the head and its item rows in one call and returns nothing, so outcomes show only
	 * as state changes or exceptions.
	 */
	void publish(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItems);

	void submit(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItems);

    /**
     * Unlike publish and submit, this step returns a list of project supplier records to the
     * caller.
     */
    List<TenderProjectSupplier> againSubpackage(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItems);
}
