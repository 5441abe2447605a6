/*
 * Service contract for BpDeployModuleProgress records: explicit save, update, delete and batch
 * delete on top of the MyBatis-Plus IService methods, plus lookup, removal and batch
 * initialization keyed by parent ids.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.BpDeployModuleProgress;

import java.util.List;

public interface BpDeployModuleProgressService extends IService<BpDeployModuleProgress> {

	/**
	 * 添加
	 */
	public void saveBpDeployModuleProgress(BpDeployModuleProgress bpDeployModuleProgress);
	
	/**
	 * 修改
	 */
	public void updateBpDeployModuleProgress(BpDeployModuleProgress bpDeployModuleProgress);
	
	/**
	 * 删除
	 */
	public void delBpDeployModuleProgress (String id);
	
	/**
	 * 批量删除
	 */
	public void delBatchBpDeployModuleProgress (List<String> idList);

	List<BpDeployModuleProgress> selectByMainId(String mainId);

	void deleteByMainId(String headId);

	/**
	 * Has the same signature as the mapper's initItem, taking several head ids at once.
	 */
	List<BpDeployModuleProgress> initItem(List<String> headIds);
}
