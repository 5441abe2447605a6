/*
 * Declares the service for sample check heads on top of MyBatis-Plus IService, which already
 * supplies generic CRUD and paging for PurchaseSampleCheckHead. Each write method takes the head,
 * its PurchaseSampleCheckItem lines and its attachment DTOs together, so one call carries the
 * whole document. updateMain and resultRecord also take an Integer state. Other methods page
 * heads, copy, cancel, fetch one head, and sync a head with its lines and attachments.
 */
package com.selbelor.modules.sample.service;

import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadVO;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;

import java.util.List;

/**
 * @Description: purchase_sample_check_head
 */
public interface PurchaseSampleCheckHeadService extends IService<PurchaseSampleCheckHead> {

	/**
	 * 添加
	 * @param purchaseSampleCheckHead
	 * @param purchaseSampleCheckItemList
	 */
	void saveMain(PurchaseSampleCheckHead purchaseSampleCheckHead, List<PurchaseSampleCheckItem> purchaseSampleCheckItemList,List<PurchaseAttachmentDTO> attachmentList);

	/**
	 * 修改
	 * @param purchaseSampleCheckHead
	 * @param purchaseSampleCheckItemList
	 */
	void updateMain(PurchaseSampleCheckHead purchaseSampleCheckHead, List<PurchaseSampleCheckItem> purchaseSampleCheckItemList,List<PurchaseAttachmentDTO> attachmentList,Integer state);

	/**
	 * 结果记录
	 *
	 * @param purchaseSampleCheckHead
	 * @param purchaseSampleCheckItemList
	 */
	void resultRecord(PurchaseSampleCheckHead purchaseSampleCheckHead, List<PurchaseSampleCheckItem> purchaseSampleCheckItemList,List<PurchaseAttachmentDTO> attachmentList,Integer state);

	/**
	  * 删除
	 * @param id
	 */
	void delMain(String id);
	
	/**
	  *  批量删除
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

    /**
     * The head instance travels with the page request, and the returned IPage holds one page of
     * PurchaseSampleCheckHead records plus the total count.
     */
    IPage<PurchaseSampleCheckHead> getSalePage(Page<PurchaseSampleCheckHead> page, PurchaseSampleCheckHead purchaseSampleCheckHead);

	/**
	 * Returns nothing, so a caller that needs the new copy must look it up afterwards.
	 */
	void copy(String id);

    /**
     * Yields the bare head entity; queryById is the lookup whose result type also carries lines,
     * attachments and results.
     */
    PurchaseSampleCheckHead getSaleSampleCheckOne(String id);

	void cancel(String id);

	/**
	 * The item list is typed PurchaseSampleCheckItem even though its parameter name says sale, and
	 * no state argument is taken, unlike updateMain and resultRecord.
	 */
	void syncSimpleCheckToSale(PurchaseSampleCheckHead head, List<PurchaseSampleCheckItem> saleSampleCheckItemList,List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 样品检测单头及其检测行、附件、检测结果
     */
    PurchaseSampleCheckHeadVO queryById(String id);
}
