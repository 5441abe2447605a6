/*
 * Service for BpServerFeesHead records, declaring explicit add, modify, delete and batch delete
 * operations besides the MyBatis-Plus IService methods.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.BpServerFeesHead;

import java.util.List;

/**
 * The delete operations take id strings, and the save and update operations take the entity.
 */
public interface BpServerFeesHeadService extends IService<BpServerFeesHead> {

	/**
	 * 添加
	 */
	public void saveBpServerFeesHead(BpServerFeesHead bpServerFeesHead);
	
	/**
	 * 修改
	 */
	public void updateBpServerFeesHead(BpServerFeesHead bpServerFeesHead);
	
	/**
	 * 删除
	 */
	public void delBpServerFeesHead (String id);
	
	/**
	 * 批量删除
	 */
	public void delBatchBpServerFeesHead (List<String> idList);
	
}
