/*
 * Declares the operation that submits a purchase price request to an OA approval workflow.
 */
package com.selbelor.modules.price.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsRequestHeadVO;

public interface PurchaseInformationRecordsPushOAService {

	/**
	 * 提交OA表单
	 */
	JSONObject submitOA(PurchaseInformationRecordsRequestHeadVO vo);

}
