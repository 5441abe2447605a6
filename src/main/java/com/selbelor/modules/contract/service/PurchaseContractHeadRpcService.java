/*
 * Operations on purchase contract heads: removing them singly or in batches, publishing, upgrading
 * the version or changing status, and reading a head with its item lists or its HTML.
 */
package com.selbelor.modules.contract.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;

import java.util.List;

public interface PurchaseContractHeadRpcService {

	void delMain(String id);

	void delBatchMain(List<String> list);

	void publish(String id);

	void upgradeVersion(String id);

	void updateStatus(PurchaseContractHeadDTO purchaseContractHeadDTO);

	PurchaseContractHeadDTO getById(String purchaseContractId);

	List<PurchaseContractItemDTO> getItemListByMainId(String id);

	List<PurchaseContractContentItemDTO> getContentItemListByMainId(String id);

	String getHtmlById(String id);

	void updateEntityById(PurchaseContractHeadDTO purchaseContractHeadDTO);

	/**
	 * Returns a fastjson JSONObject, not typed DTOs, and takes every filter, dates included, as a
	 * plain string, with separate page number and size.
	 */
	JSONObject listContractItem(Integer pageNo, Integer pageSize, String contractNo, String contractNo1, String itemName, String modelNum,
							   String purchaser, String business, String contractStartDate, String endDate);

	/**
	 * Filters heads by subpackage id and by a list of status codes given as strings.
	 */
	List<PurchaseContractHeadDTO> selectTenderContractBySubpackageId(String subpackageId, List<String> statusCodeList);
}
