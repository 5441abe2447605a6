/*
 * Service maintaining process node definitions: single create and edit, single and batch delete,
 * and a batch fetch by id that the template-node service uses to fill its link rows.
 */
package com.selbelor.modules.tender.process.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.process.entity.TenderProcessNode;

import java.util.List;

public interface TenderProcessNodeService extends IService<TenderProcessNode> {

	/**
	 * 创建节点
	 * 
	 * @param tenderProcessNode
	 */
	void add(TenderProcessNode tenderProcessNode);

	/**
	 * 编辑节点
	 * 
	 * @param tenderProcessNode
	 */
	void edit(TenderProcessNode tenderProcessNode);

	/**
	 * 删除节点
	 * 
	 * @param id
	 */
	void delete(String id);

	/**
	 * 批量删除节点
	 * 
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

    List<TenderProcessNode> selectBatchIds(List<String> nodeIds);

}
