/*
 * Service for BpProjectWeekReportConfig records, declaring explicit add, modify, delete and batch
 * delete operations besides the generic MyBatis-Plus IService methods.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.BpProjectWeekReportConfig;

import java.util.List;

/**
 * Callers identify the records to delete by id string, either singly or as a list.
 */
public interface BpProjectWeekReportConfigService extends IService<BpProjectWeekReportConfig> {

	/**
	 * 添加
	 */
	public void saveBpProjectWeekReportConfig(BpProjectWeekReportConfig bpProjectWeekReportConfig);
	
	/**
	 * 修改
	 */
	public void updateBpProjectWeekReportConfig(BpProjectWeekReportConfig bpProjectWeekReportConfig);
	
	/**
	 * 删除
	 */
	public void delBpProjectWeekReportConfig (String id);
	
	/**
	 * 批量删除
	 */
	public void delBatchBpProjectWeekReportConfig (List<String> idList);
	
}
