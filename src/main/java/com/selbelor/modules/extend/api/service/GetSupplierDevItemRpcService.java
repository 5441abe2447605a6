/*
 * Declares remote operations for supplier development: reading demand links for purchase requests,
 * creating a development demand header from request lines, and saving, batch-inserting, reverting
 * or deleting sample-check and inspection records. Callers pass DTOs and ids, and several calls
 * return the saved record's key as a String or a boolean result.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseInspectionHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseRequestItemInfoDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleCheckHeadDTO;
import com.selbelor.modules.extend.api.dto.SupplierDevDemandHeadDTO;
import com.selbelor.modules.extend.api.dto.SupplierDevDemandItemDemandDTO;

import java.util.List;

public interface GetSupplierDevItemRpcService {



	/**
	 * 根据采购申请ids查询关联的需求信息
	 *
	 * @param prIdList
	 * @return
	 */
	public List<SupplierDevDemandItemDemandDTO> selectByRelationId(List<String> prIdList);

	/**
	 * Saves a development demand header for the given purchase request lines and returns it; the
	 * notice id, the two pay-code flags and devType are plain strings, so callers must supply
	 * codes the implementation accepts.
	 */
	public SupplierDevDemandHeadDTO saveSupplierDevDemandHead(List<PurchaseRequestItemInfoDTO> prLineList, String noticeId, String isSamplePayCode, String isInspectPayCode, String devType);


	/** 删除关联批次号主数据 **/
	void deleteMgmtSamplecheckByMainId(String id);

	/** 批量插入送样信息 **/
	void saveBatchSampleCheckItem(PurchaseSampleCheckHeadDTO sampleCheck);

	/************************************* 送样信息相关 *********************************************/
	/** 新增送样验货记录 **/
	String saveSampleCheckItem(PurchaseSampleCheckHeadDTO sampleCheck);
	/************************************* 验货记录信息相关 *********************************************/
	/** 批量插入验货记录 **/
	String saveBatchInspectionItem(PurchaseInspectionHeadDTO sampleCheck);

	/** 回撤送样信息 **/
	void recoverRecordToMgmtSampleCheck(PurchaseSampleCheckHeadDTO sampleCheck);

	/** 回撤验货记录 **/
	void recoverRecordToInspectionItem(PurchaseInspectionHeadDTO inspectionHead);

	/** 单个删除验货记录信息 **/
	boolean removeInspectionItem(String id);

}
