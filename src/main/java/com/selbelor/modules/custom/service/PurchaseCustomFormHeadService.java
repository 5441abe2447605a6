package com.selbelor.modules.custom.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.custom.entity.PurchaseCustomFormHead;
import com.selbelor.modules.custom.entity.SaleCustomFormHead;

/**
 * @Description: 业务自定义-采方主表
 */
public interface PurchaseCustomFormHeadService extends IService<PurchaseCustomFormHead> {

	/**
	 * 添加一对多
	 * 
	 * @param json
	 */
	PurchaseCustomFormHead saveMain(JSONObject json);

	/**
	 * Unlike updateHead, this one is not documented as preserving the document status.
	 */
	void updateMain(JSONObject json);
	
	/**
	 * 修改一对多(不修改单据状态)
	 * @param json
	 */
	void updateHead(JSONObject json);

	/**
	 * 删除一对多
	 * 
	 * @param headId
	 * @param businessType
	 */
	void deleteMain(String headId, String businessType);
	
	/**
	 * 提交一对多
	 * 
	 * @param json
	 */
	void send(JSONObject json);
	
	/**
	 * 提交一对多(不提交供应商)
	 * 
	 * @param json
	 */
	void sendHead(JSONObject json);

	/**
	 * 提交/撤销/派发 同步
	 * @param json
	 * @param saleHead
	 */
	void recevie(JSONObject json, SaleCustomFormHead saleHead);
}
