package com.selbelor.modules.minerals.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.minerals.entity.PurchaseMineralsCollect;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.entity.PurchaseMineralsMetal;
import com.selbelor.modules.minerals.entity.PurchaseMineralsSupplier;

import java.util.List;

/**
 * @Description: 采购矿产汇总计划表
 */
public interface PurchaseMineralsCollectService extends IService<PurchaseMineralsCollect> {

	/**
	 * 添加一对多
	 *
	 * @param purchaseMineralsCollect
	 * @param purchaseMineralsMetalList
	 * @param purchaseMineralsDetailList
	 * @param purchaseMineralsSupplierList
	 * @param attachmentList 附件列表
	 */
	void saveMain(PurchaseMineralsCollect purchaseMineralsCollect,List<PurchaseMineralsMetal> purchaseMineralsMetalList,List<PurchaseMineralsDetail> purchaseMineralsDetailList,List<PurchaseMineralsSupplier> purchaseMineralsSupplierList,
				  List<PurchaseAttachmentDTO> attachmentList) ;

	/**
	 * 修改一对多
	 *
   * @param purchaseMineralsCollect
   * @param purchaseMineralsMetalList
   * @param purchaseMineralsDetailList
	 * @param purchaseMineralsSupplierList
	 * @param attachmentList 附件列表
	 */
	void updateMain(PurchaseMineralsCollect purchaseMineralsCollect,List<PurchaseMineralsMetal> purchaseMineralsMetalList,List<PurchaseMineralsDetail> purchaseMineralsDetailList,List<PurchaseMineralsSupplier> purchaseMineralsSupplierList,
					List<PurchaseAttachmentDTO> attachmentList);

	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	void deleteMain(String id);

	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	void deleteBatchMain(List<String> idList);


	/**
	 *  发布
	 * @param purchaseMineralsCollect
	 * @param purchaseMineralsSupplierList
	 * @param purchaseMineralsMetalList
	 * @param attachmentList 附件列表
	 *
	 */
	void publish(PurchaseMineralsCollect purchaseMineralsCollect, List<PurchaseMineralsSupplier> purchaseMineralsSupplierList,
                 List<PurchaseMineralsMetal> purchaseMineralsMetalList,List<PurchaseAttachmentDTO> attachmentList);

	/**
	 * 校验发布之前
	 * @param purchaseMineralsCollect
	 * @param purchaseMineralsSupplierList
	 * @param purchaseMineralsMetalList
	 * @param attachmentList 附件列表
	 */
	void checkBeforePublish(PurchaseMineralsCollect purchaseMineralsCollect,List<PurchaseMineralsSupplier> purchaseMineralsSupplierList,
							List<PurchaseMineralsMetal> purchaseMineralsMetalList,List<PurchaseAttachmentDTO> attachmentList);

	/**
	 * 批量确认
	 *
	 * @param idList
	 */
	void confirmBatch(List<String> idList);

	/**
	 * 批量驳回
	 *
	 * @param idList
	 * @param rejectReason
	 */
	void rejectBatch(List<String> idList, String rejectReason);

	/**
	 * 报价截止合作帐号生效
	 *
	 * @param id  collectId
	 * @param cooperationAccount 合作账户
	 */
	void invalid(String id, String cooperationAccount);

	/**
	 * 批量作废（报价截止帐号失效）
	 *
	 * @param idList  collectIds
	 * @param cooperationAccount  合作账户
	 * @param endDate 报价截止日期
	 */
	void invalids(List<String> idList, String cooperationAccount, String endDate);

	/**
	 * 截止日期修改
	 *
	 * @param idList  collectIds
	 * @param endDate 报价截止日期
	 */
	void updateEndDate(List<String> idList, String endDate);

	/**
	 * 作废
	 *
	 * @param idList  collectIds
	 * @param reason
	 */
	void toInvalid(List<String> idList, String reason);

	/**
	 * 采购汇总计划完成驳回
	 * @param id
	 * @param operateType
	 */
	void completeOrderRejectBatch(String id, String operateType);

	/**
	 * 根据id获取数据
	 * @param id
	 * @return
	 */
	JSONObject getDataById(String id);

}
