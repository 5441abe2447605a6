/*
 * Service for BpServerFeesItem records, with explicit add, modify, delete and batch delete
 * operations on top of the MyBatis-Plus IService methods.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.BpServerFeesItem;

import java.util.List;

public interface BpServerFeesItemService extends IService<BpServerFeesItem> {

	/**
	 * 添加
	 */
	public void saveBpServerFeesItem(BpServerFeesItem bpServerFeesItem);
	
	/**
	 * 修改
	 */
	public void updateBpServerFeesItem(BpServerFeesItem bpServerFeesItem);
	
	/**
	 * 删除
	 */
	public void delBpServerFeesItem (String id);
	
	/**
	 * 批量删除
	 */
	public void delBatchBpServerFeesItem (List<String> idList);

    /**
     * Fetching and removing by head id come in addition to the per-id delete operations above.
     */
    List<BpServerFeesItem> selectByMainId(String headId);

    void deleteByMainId(String headId);
}
