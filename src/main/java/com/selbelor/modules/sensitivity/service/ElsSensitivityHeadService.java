package com.selbelor.modules.sensitivity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sensitivity.entity.ElsSensitivityHead;

import java.util.List;

/**
 * @Description: 敏感数据头表
 */
public interface ElsSensitivityHeadService extends IService<ElsSensitivityHead> {

	/**
	 * 保存头信息
	 * @param elsSensitivityHead
	 */
	void saveElsSensitivityHead(ElsSensitivityHead elsSensitivityHead);
	
	/**
	 * 修改头信息
	 * @param elsSensitivityHead
	 */
	void updateElsSensitivityHead(ElsSensitivityHead elsSensitivityHead);

	/**
	 * 删除头信息
	 * @param id
	 */
	void delElsSensitivityHead(String id);

	/**
	 * 批量删除头信息
	 * @param idList
	 */
	void delBatchElsSensitivityHead(List<String> idList);

}
