/*
 * Declares the service for a purchase price evaluation standard: a
 * PurchasePriceEvaluationStandardHead with item, processing procedure price, management classify
 * and supplier evaluation standard child lists plus a list of PurchaseAttachmentDTO. saveMain and
 * updateMain receive the head and every list in one call, with attachments placed before supplier
 * standards as the last two arguments. deleteMain and deleteBatchMain take ids; submit and start
 * take the head entity, while publish and generatePrice take a
 * PurchasePriceEvaluationStandardHeadVO instead. copyPriceEvaluationStandard and upVersion each
 * take an id and return a String.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.vo.PurchasePriceEvaluationStandardHeadVO;

import java.util.List;

import javax.validation.Valid;

public interface PurchasePriceEvaluationStandardHeadService extends IService<PurchasePriceEvaluationStandardHead> {

	/**
	 * 保存主表和子表
	 * @param purchasePriceEvaluationStandardHead
	 * @param purchasePriceEvaluationItemList
	 * @param purchaseProcessingProcedurePriceItemList
	 * @param purchaseManagementClassifyItemList
	 * @param list
	 * @param purchaseSupplierEvaluationStanderList
	 */
	void saveMain(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead, List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList, List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList, List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList, List<PurchaseAttachmentDTO> list, @Valid List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList);

	/**
	 * 编辑
	 * @param purchasePriceEvaluationStandardHead
	 * @param purchasePriceEvaluationItemList
	 * @param purchaseProcessingProcedurePriceItemList
	 * @param purchaseManagementClassifyItemList
	 * @param list
	 * @param purchaseSupplierEvaluationStanderList
	 */
	void updateMain(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead, List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList, List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList, List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList, List<PurchaseAttachmentDTO> list, List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList);

	/**
	 * 删除主表以及子表
	 * @param id
	 */
    void deleteMain(String id);
	
	/**
	 * 批量删除主表子表
	 * @param idList
	 */
    void deleteBatchMain(List<String> idList);

	/**
	 * 提交
	 * @param purchasePriceEvaluationStandardHead
	 */
	void submit(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead);

	/**
	 * 启用
	 * @param purchasePriceEvaluationStandardHead
	 */
	void start(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead);

	/**
	 * 发布
	 * @param purchasePriceEvaluationStandardHeadVO
	 */
	void publish(PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadVO);

	/**
	 * 生成采购价格
	 * @param purchasePriceEvaluationStandardHeadVO
	 */
	void generatePrice(PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadVO);

	/**
	 * 复制
	 * @param id
	 */
	String copyPriceEvaluationStandard(String id);

	/**
	 * 升版
	 * @param id
	 */
	String upVersion(String id);
}
