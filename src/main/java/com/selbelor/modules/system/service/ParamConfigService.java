package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ParamConfig;

import java.util.List;

/**
 * @Description: 系统参数配置
 */
public interface ParamConfigService extends IService<ParamConfig> {

	/**
	 * 保存, 若该记录ID不存在则新增一条记录
	 * 
	 * @param paramConfig
	 */
	void saveParamConfig(ParamConfig paramConfig);

	/**
	 * 修改一条记录
	 * 
	 * @param paramConfig
	 */
	void updateParamConfig(ParamConfig paramConfig);

	/**
	 * 删除一条记录
	 * 
	 * @param id
	 */
	void delParamConfig(String id);

	/**
	 * 批量删除
	 * 
	 * @param idList
	 */
	void delBatchParamConfig(List<String> idList);

	/**
	 * Returns the configuration of the given type as a JSON object, not as a ParamConfig entity.
	 */
	JSONObject getParamConfigObj(String type);
}
