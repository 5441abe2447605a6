/*
 * Service contract for purchase-side quality reply tasks. It covers create, edit and delete,
 * publishing a task and its attachments to the supplier, and taking in the supplier's reply with
 * its attachments.
 */
package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseSupplierTask;
import com.selbelor.modules.quality.entity.SaleSupplierTask;

import java.util.List;

/**
 * @Description: 质量在线回复任务
 */
public interface PurchaseSupplierTaskService extends IService<PurchaseSupplierTask> {

	/**
	 * 新增并同步至供应商
	 *
	 * @param purchaseSupplierTask
	 */
	public void addAndSynSale(PurchaseSupplierTask purchaseSupplierTask);

	/**
	 * Plain insert, with no generated ids and no supplier sync, unlike addAndSynSale.
	 */
	public void add(PurchaseSupplierTask purchaseSupplierTask);

	/**
	 * 修改
	 *
	 * @param purchaseSupplierTask
	 */
	public void edit(PurchaseSupplierTask purchaseSupplierTask);

	/**
	 * 删除
	 *
	 * @param id
	 */
	public void delete(String id);

	/**
	 * 批量删除
	 *
	 * @param idList
	 */
	public void deleteBatch(List<String> idList);

	/**
	 * 供应商回复
	 * @param saleSupplierTask
	 * @param saleAttachmentList
	 */
    void reply(SaleSupplierTask saleSupplierTask, List<SaleAttachmentDTO> saleAttachmentList);
}
