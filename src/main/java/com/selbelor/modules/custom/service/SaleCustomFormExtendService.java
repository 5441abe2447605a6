/*
 * Supplier head extension-field service. Reads and deletes each act on the set of rows for one
 * head id and business type.
 */
package com.selbelor.modules.custom.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.custom.entity.SaleCustomFormExtend;

import java.util.List;

/**
 * @Description: 业务自定义-供方主表扩展字段
 */
public interface SaleCustomFormExtendService extends IService<SaleCustomFormExtend> {

	public List<SaleCustomFormExtend> selectByMainId(String headId, String businessType);

    void deleteByMainId(String headId, String businessType);

	/**
	 * Saves from a JSON item rather than an entity.
	 */
	void save(JSONObject item);
}
