package com.selbelor.modules.custom.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.custom.entity.PurchaseCustomFormHead;
import com.selbelor.modules.custom.entity.SaleCustomFormHead;

/**
 * @Description: 业务自定义-供方主表
 */
public interface SaleCustomFormHeadService extends IService<SaleCustomFormHead> {

	/**
	 * 添加一对多
	 * 
	 * @param json
	 */
	SaleCustomFormHead saveMain(JSONObject json);

	/**
	 * 修改主表数据
	 * @param json
	 */
	void updateMain(JSONObject json);
	
	/**
	 * 修改(不修改单据状态、物料、标准名称、备注)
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
	 * 提交/撤销/派发 同步
	 * @param json
	 * @param purchaseHead
	 */
	void recevie(JSONObject json, PurchaseCustomFormHead purchaseHead);

	/**
	 * 撤销 同步
	 * @param purchaseHead
	 */
	void recevieHead(PurchaseCustomFormHead purchaseHead);
}
