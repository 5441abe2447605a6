/*
 * Service for purchase item extension fields. Reads and deletes cover every item extension under
 * one head id and business type.
 */
package com.selbelor.modules.custom.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.custom.entity.PurchaseCustomFormItemExtend;

import java.util.List;

/**
 * @Description: 业务自定义-采方子表扩展字段
 */
public interface PurchaseCustomFormItemExtendService extends IService<PurchaseCustomFormItemExtend> {

	public List<PurchaseCustomFormItemExtend> selectByMainId(String headId, String businessType);

    void deleteByMainId(String headId, String businessType);

	/**
	 * Accepts one JSON item and overloads the inherited entity save methods.
	 */
	void save(JSONObject item);
}
