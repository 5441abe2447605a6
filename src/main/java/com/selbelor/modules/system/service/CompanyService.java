package com.selbelor.modules.system.service;

import java.util.Map;

/**
 * @Description: 公司基本信息
 */
public interface CompanyService {

	/**
	 * @Description 采购方获取供方名称
	 * @param elsAccount
	 * @return java.util.Map
	 */
    public Map<String, String> getCompanyName(String elsAccount);
}
