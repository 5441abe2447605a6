/*
 * Service for purchase-side form attachments. Attachments are saved from JSON and then read or
 * removed by their head record's id.
 */
package com.selbelor.modules.custom.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.custom.entity.PurchaseCustomFormAttachment;

import java.util.List;

/**
 * @Description: 业务自定义-采方数据
 */
public interface PurchaseCustomFormAttachmentService extends IService<PurchaseCustomFormAttachment> {

	/**
	 * Takes a JSON payload rather than entities. Conversion to attachment rows happens in the
	 * implementation.
	 */
	public void saveAttachment(JSONObject jsonObject);

	/**
	 * Removal needs the business type as well as the head id.
	 */
	void deleteByMainId(String headId, String businessType);

	public List<PurchaseCustomFormAttachment> selectByMainId(String headId);
}
