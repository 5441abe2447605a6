/*
 * Declares the service for route-differentiation child items. Items are generated from an enquiry
 * head and its items, or from an e-bidding head and its items, for a list of supplier ids. They
 * can be listed by head or by account, material and plant, deleted by source ids, refreshed for
 * variance ratio, and imported from Excel.
 */
package com.selbelor.modules.logisticspurchase.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;
import com.selbelor.modules.logisticspurchase.base.vo.LineSupplierListVO;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 路线差异化子表
 */
public interface LineDifferenceItemService extends IService<LineDifferenceItem> {

	List<LineDifferenceItem> selectByMainId(String mainId);

	/**
	 * Overloaded with the e-bidding form below; which one runs depends on the static types of the
	 * head and item arguments.
	 */
	void generateLineDifferenceItems(PurchaseEnquiryHeadLp enquiryHead, List<PurchaseEnquiryItemLp> enquiryItemList, List<String> supplierIdList);

	void generateLineDifferenceItems(PurchaseEbiddingHeadLp ebiddingHead, List<PurchaseEbiddingItemLp> ebiddingItemList, List<String> supplierIdList);

	void tempGenerateLineDifferenceItems(PurchaseEbiddingHeadLp ebiddingHead, List<PurchaseEbiddingItemLp> ebiddingItemList, List<String> collect);

	List<LineSupplierListVO> getLineSupplierList(String elsAccount, String materialNumber, String plantCode);

	/**
	 * The two ids match the parameter pair of the mapper's deleteBySourceId.
	 */
	void deleteBatchBySourceId(String sourceId, String sourceItemId);

	void deleteLineDifference(LineDifferenceItem lineDifferenceItem);

	void refreshCenterVarianceRatio(List<LineDifferenceItem> lineDifferenceItemList, PurchaseEnquiryHeadLp enquiryHead);

	Map<String, Object> importExcel(MultipartFile file, Map<String, Object> params);

	void asynImportExcel(List<LineDifferenceItem> lineDifferenceItemList);
}
