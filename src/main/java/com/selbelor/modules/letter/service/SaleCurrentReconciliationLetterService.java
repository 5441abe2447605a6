package com.selbelor.modules.letter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetterItem;

import java.util.List;

/**
 * @Description: 销售往来对账单管理
 */
public interface SaleCurrentReconciliationLetterService extends IService<SaleCurrentReconciliationLetter> {

	/**
	 * 添加一对多
	 *
	 * @param saleCurrentReconciliationLetter
	 * @param saleCurrentReconciliationLetterItemList
	 * @param saleAttachmentByLetterList
	 */
	void saveMain(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter, List<SaleCurrentReconciliationLetterItem> saleCurrentReconciliationLetterItemList, List<SaleAttachmentDTO> saleAttachmentByLetterList);

	/**
	 * 修改一对多
	 *
	 * @param saleCurrentReconciliationLetter
	 * @param saleCurrentReconciliationLetterItemList
	 * @param saleAttachmentByLetterList
	 */
	void updateMain(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter, List<SaleCurrentReconciliationLetterItem> saleCurrentReconciliationLetterItemList, List<SaleAttachmentDTO> saleAttachmentByLetterList);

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
	 * @param saleCurrentReconciliationLetter
	 * @param saleCurrentReconciliationLetterItemList
	 * @param saleAttachmentByLetterList
	 * @throws Exception
	 */
    void punish(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter, List<SaleCurrentReconciliationLetterItem> saleCurrentReconciliationLetterItemList, List<SaleAttachmentDTO> saleAttachmentByLetterList) throws Exception;

	/**
	 * 根据来源单据号查询
	 * @param reconciliationLetterNumber
	 * @return
	 */
    SaleCurrentReconciliationLetter selectByMainNumber(String reconciliationLetterNumber,String elsAccount);
}
