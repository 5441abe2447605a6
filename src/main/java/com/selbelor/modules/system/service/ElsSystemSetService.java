package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsSystemSet;

import java.util.List;

/**
 * @Description: 系统设置
 */
public interface ElsSystemSetService extends IService<ElsSystemSet> {

	/**
	 * 保存, 若该记录ID不存在则新增一条记录
	 * 
	 * @param elsSystemSet
	 */
	void saveElsSystemSet(ElsSystemSet elsSystemSet);

	/**
	 * 修改一条记录
	 * 
	 * @param elsSystemSet
	 */
	void updateElsSystemSet(ElsSystemSet elsSystemSet);

	/**
	 * 删除一条记录
	 * 
	 * @param id
	 */
	void delElsSystemSet(String id);

	/**
	 * 批量删除
	 * 
	 * @param idList
	 */
	void delBatchElsSystemSet(List<String> idList);
}
