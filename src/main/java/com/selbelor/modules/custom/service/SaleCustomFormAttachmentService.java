/*
 * Supplier-side attachment service, mirroring the purchase attachment service. Its saves take
 * JSON, and its lookups and deletes are keyed by head id.
 */
package com.selbelor.modules.custom.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.custom.entity.SaleCustomFormAttachment;

import java.util.List;

/**
 * @Description: 业务自定义-供方数据
 */
public interface SaleCustomFormAttachmentService extends IService<SaleCustomFormAttachment> {

	public void saveAttachment(JSONObject jsonObject);

	/**
	 * Requires the business type, which the lookup does not.
	 */
	void deleteByMainId(String headId, String businessType);

	public List<SaleCustomFormAttachment> selectByMainId(String headId);
}
