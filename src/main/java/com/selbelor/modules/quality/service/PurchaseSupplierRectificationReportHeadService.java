/*
 * Declares the purchase-side supplier rectification report service: a head with item rows, review
 * team members and attachment DTOs, plus generic CRUD from IService. Save, update and publish each
 * take all four parts together, so the caller holds the whole document at once. Supplier
 * acceptance and rejection are keyed on a single review team record rather than on the head.
 * Finishing and re-opening a rectification take only the head, and delete, copy and cancel take
 * only head ids. Reads come as a JSONObject from getDataById or as a typed VO from queryById.
 */
package com.selbelor.modules.quality.service;

import com.selbelor.modules.quality.vo.PurchaseSupplierRectificationReportHeadVO;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;

import java.util.List;

/**
 * @Description: 供应商整改报告主表
 */
public interface PurchaseSupplierRectificationReportHeadService extends IService<PurchaseSupplierRectificationReportHead> {

	/**
	 * 添加一对多
	 *
	 * @param purchaseSupplierRectificationReportHead
	 * @param purchaseSupplierRectificationReportItemList
	 * @param reviewTeamList
	 */
	void saveMain(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList, List<PurchaseRetificationReviewTeam> reviewTeamList, List<PurchaseAttachmentDTO> attachmentList);

	/**
	 * 修改一对多
	 *
	 * @param purchaseSupplierRectificationReportHead
	 * @param purchaseSupplierRectificationReportItemList
	 * @param reviewTeamList
	 */
	void updateMain(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList, List<PurchaseRetificationReviewTeam> reviewTeamList, List<PurchaseAttachmentDTO> attachmentList);

	/**
	 * 删除一对多
	 */
	void delMain(String id);

	/**
	 * 批量删除一对多
	 */
	void delBatchMain(List<String> idList);

	/**
	 * 发起整改
	 * @param purchaseSupplierRectificationReportHead
	 * @param purchaseSupplierRectificationReportItemList
	 * @param reviewTeamList
	 * @param attachmentList
	 */
	void publish(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList, List<PurchaseRetificationReviewTeam> reviewTeamList, List<PurchaseAttachmentDTO> attachmentList);

	/**
	 *供应商接受整改
	 * @param purchaseRetificationReviewTeam
	 */
	void acceptRectification(PurchaseRetificationReviewTeam purchaseRetificationReviewTeam);

	/**
	 *供应商拒绝整改
	 * @param purchaseRetificationReviewTeam
	 */
	void rejectRectification(PurchaseRetificationReviewTeam purchaseRetificationReviewTeam);

	/**
	 *完成整改
	 * @param purchaseSupplierRectificationReportHead
	 */
	void finishRectification(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead);

	/**
	 * Takes only the head id of the report to copy.
	 */
	void copy(String id);

	/**
	 * Receives just the head, unlike publish, which also takes items, team members and
	 * attachments.
	 */
	void againRectification(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead);

	/**
	 * Keyed by head id alone; no item, team or attachment data is passed in.
	 */
	void cancel(String id);

	//获取整改单详情
	JSONObject getDataById(String id);

    /**
     * 整改单头及其整改行、评审小组、附件
     */
    PurchaseSupplierRectificationReportHeadVO queryById(String id);
}
