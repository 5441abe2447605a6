/*
 * Service for purchase head extension fields. Each operation works on the set of extension rows
 * that belongs to one head id and business type.
 */
package com.selbelor.modules.custom.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.custom.entity.PurchaseCustomFormExtend;

import java.util.List;

/**
 * @Description: 业务自定义-采方主表扩展字段
 */
public interface PurchaseCustomFormExtendService extends IService<PurchaseCustomFormExtend> {

	public List<PurchaseCustomFormExtend> selectByMainId(String headId, String businessType);

    void deleteByMainId(String headId, String businessType);

	/**
	 * Takes a single JSON item, unlike the entity-based save methods inherited from IService.
	 */
	void save(JSONObject item);
}
