package com.selbelor.modules.letter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetterItem;

import java.util.List;

/**
 * @Description: 采购往来对账单管理
 */
public interface PurchaseCurrentReconciliationLetterService extends IService<PurchaseCurrentReconciliationLetter> {

	/**
	 * 添加一对多
	 *
	 * @param purchaseCurrentReconciliationLetter
	 * @param purchaseCurrentReconciliationLetterItemList
	 * @param purchaseAttachmentList
	 */
	void saveMain(PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter, List<PurchaseCurrentReconciliationLetterItem> purchaseCurrentReconciliationLetterItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 修改一对多
	 *
	 * @param purchaseCurrentReconciliationLetter
	 * @param purchaseCurrentReconciliationLetterItemList
	 * @param purchaseAttachmentList
	 */
	void updateMain(PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter, List<PurchaseCurrentReconciliationLetterItem> purchaseCurrentReconciliationLetterItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

	/**
	 * 批量发布
	 *
	 * @param idList
	 */
	void punishBatch(List<String> idList);

	/**
	 * 发布
	 *
	 * @param purchaseCurrentReconciliationLetter
	 * @param purchaseCurrentReconciliationLetterItemList
	 * @param purchaseAttachmentList
	 */
	void punish(PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter, List<PurchaseCurrentReconciliationLetterItem> purchaseCurrentReconciliationLetterItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

}
