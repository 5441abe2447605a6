package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsQueryHead;
import com.selbelor.modules.system.entity.ElsQueryItem;

import java.util.List;

/**
 * @Description: 查询头配置
 */
public interface ElsQueryHeadService extends IService<ElsQueryHead> {

	/**
	 * 保存, 若该记录ID不存在则新增一条记录
	 * 
	 * @param elsQueryHead
	 * @param elsQueryItemList
	 */
	void saveMain(ElsQueryHead elsQueryHead, List<ElsQueryItem> elsQueryItemList);

	/**
	 * 修改一对多
	 * 
	 * @param elsQueryHead
	 * @param elsQueryItemList
	 */
	void updateMain(ElsQueryHead elsQueryHead, List<ElsQueryItem> elsQueryItemList);

	/**
	 * 删除一对多
	 * 
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除一对多
	 * 
	 * @param idList
	 */
	void delBatchMain(List<String> idList);
}
