/*
 * Declares the sale-side rectification report service: a head with item rows and sale attachment
 * DTOs, with generic CRUD from IService. Save and update take head, items and attachments
 * together, and deletion works by one head id or a list of them. Three further actions confirm one
 * row, confirm the report and refuse it, each taking a different subset of the document's parts.
 */
package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;

import java.util.List;

/**
 * @Description: 销售整改
 */
public interface SaleSupplierRectificationReportHeadService extends IService<SaleSupplierRectificationReportHead> {

	/**
	 * 添加一对多
	 *
	 * @param saleSupplierRectificationReportHead
	 * @param saleSupplierRectificationReportItemList
	 */
	void saveMain(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead,List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList, List<SaleAttachmentDTO> attachmentList);

	/**
	 * 修改一对多
	 *
	 * @param saleSupplierRectificationReportHead
	 * @param saleSupplierRectificationReportItemList
	 */
	void updateMain(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead,List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList, List<SaleAttachmentDTO> attachmentList);

	/**
	 * 删除一对多
	 */
	void delMain (String id);

	/**
	 * 批量删除一对多
	 */
	void delBatchMain (List<String> idList);

	/**
	 * Takes the head and item list but no attachments.
	 */
	void comfirmRectificationRow(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList);

	/**
	 * Same arguments as comfirmRectificationRow: head and items, without attachments.
	 */
	void confirmRectification(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList);

	/**
	 * Takes the head and attachments but no item list, the reverse of the two confirm methods.
	 */
	void refuseRectification(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleAttachmentDTO> attachmentList);

}
