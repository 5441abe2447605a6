package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.other.api.dto.LicenseDTO;

/**
 * 其他扩展接口
 */
public interface OtherRpcExtService {

    /**
     * 自定义获取license信息
     * @return
     */
    LicenseDTO getLicenseInfo();

	/**
	 * 调用Panshi接口，默认返回空对象
	 * @param interfaceCode
	 * @param body
	 * @return
	 */
	default JSONObject callPanshi(String interfaceCode, JSONObject body){
		// Default returns an empty object, never null, so callers can read keys without a null
		// check.
		return new JSONObject();
	}

}
