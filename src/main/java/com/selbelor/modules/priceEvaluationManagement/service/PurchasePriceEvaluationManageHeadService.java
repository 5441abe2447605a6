/*
 * Declares the service for a purchase price evaluation management document: a
 * PurchasePriceEvaluationManageHead with price, base material, procedure price and classify child
 * lists plus a list of PurchaseAttachmentDTO, all passed together to saveMain and updateMain.
 * generateEvaluationPriceDocument is the entry from the enquiry module, taking a
 * PurchaseEnquiryHead and a PurchaseEnquiryItem list, while updataEnquiryItem, declared to update
 * enquiry lines, receives only price rows. The later steps cancel, acceptItem, refuseItem, refund
 * and accept each take the head, and all but cancel also take a list of
 * PurchasePriceEvaluationManagePriceItem, so price rows are the only child type these steps
 * receive.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageBaseMaterialItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManagePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageProcedurePriceItem;

import java.util.List;

/**
 * The inherited IService save and update methods accept a PurchasePriceEvaluationManageHead alone,
 * so any write that must include child rows or attachments belongs in saveMain or updateMain. Both
 * keep the same argument order: price, base material, procedure price, classify, then attachments
 * last; swapping two lists of different element types fails to compile, but that order must be
 * kept in both methods when a new list is added.
 */
public interface PurchasePriceEvaluationManageHeadService extends IService<PurchasePriceEvaluationManageHead> {

	/**
	 * 保存实体
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 * @param purchasePriceEvaluationManageBaseMaterialItemList
	 * @param purchasePriceEvaluationManageProcedurePriceItemList
	 * @param purchasePriceEvaluationManageClassifyItemList
	 * @param list
	 */
	void saveMain(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList, List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList, List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList, List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList, List<PurchaseAttachmentDTO> list);

	/**
	 * 修改实体
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 * @param purchasePriceEvaluationManageBaseMaterialItemList
	 * @param purchasePriceEvaluationManageProcedurePriceItemList
	 * @param purchasePriceEvaluationManageClassifyItemList
	 * @param list
	 */
	void updateMain(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList, List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList, List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList, List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList, List<PurchaseAttachmentDTO> list);

	/**
	 * 删除主键
	 * @param id
	 */
    void deleteMain(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
    void deleteBatchMain(List<String> idList);

	/**
	 * 生成估价单
	 */
	void generateEvaluationPriceDocument(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> purchaseEnquiryItemList);

	/**
	 * 作废
	 * @param head
	 */
	void cancel(PurchasePriceEvaluationManageHead head);

	/**
	 * 供应商报价，接收报价
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 */
	void acceptItem(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList);

	/**
	 * 供应商报价，拒绝报价
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 */
	void refuseItem(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList);

	/**
	 * 撤回回复截止时间
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 */
	void refund(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList);

	/**
	 * 接收报价
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 */
	void accept(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList);

	/**
	 * 更新询价行
	 * @param records
	 */
	void updataEnquiryItem(List<PurchasePriceEvaluationManagePriceItem> records);
}
