/*
 * Declares the write operations on a report head together with its item rows and attachments:
 * saving, editing, deleting one or many, voiding and publishing. These sit on top of the generic
 * MyBatis-Plus service methods inherited from IService.
 */
package com.selbelor.modules.rohsreport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportHead;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportItem;

import java.util.List;

/**
 * @Description: ROHS检测报告
 *
 */
public interface SaleRohsReportHeadService extends IService<SaleRohsReportHead> {

	/**
	 * 保存,ROHS检测报告
	 *
	 * @param saleRohsReportHead
	 * @param saleRohsReportItemList
	 */
	void saveMain(SaleRohsReportHead saleRohsReportHead, List<SaleRohsReportItem> saleRohsReportItemList,List<SaleAttachmentDTO> saleRohsReportAttachmentList);

	/**
	 * 修改,ROHS检测报告
	 *
	 * @param saleRohsReportHead
	 * @param saleRohsReportItemList
	 */
	void updateMain(SaleRohsReportHead saleRohsReportHead,List<SaleRohsReportItem> saleRohsReportItemList,List<SaleAttachmentDTO> saleRohsReportAttachmentList,List<SaleAttachmentDTO> smAttachmentList);

	/**
	 * 删除,ROHS检测报告
	 *
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除,ROHS检测报告
	 *
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

	/**
	 * Voids the report with the given head id; it takes no item or attachment lists, so only the
	 * head row changes.
	 */
	void invalid(String id);

	/**
	 * Takes the same arguments as updateMain and replaces items and attachments the same way, but
	 * also moves the report to its published state.
	 */
	void publish(SaleRohsReportHead saleRohsReportHead, List<SaleRohsReportItem> saleRohsReportItemList,List<SaleAttachmentDTO> saleRohsReportAttachmentList,List<SaleAttachmentDTO> smAttachmentList);
}
