package com.selbelor.modules.org.service;

import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

/**
 * @Description: 业务单位表
 */
public interface SyncPurchaseOrganizationInfoService {

	/**
	 * 同步业务单位信息
	 * @param elsAccount
	 * @param syncTime
	 * @param pageNum
	 * @param templateHeadDTO
	 */
	void syncOrgData(String elsAccount, String syncTime, Integer pageNum, TemplateHeadDTO templateHeadDTO);
}
