package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsLogStatistics;

import java.util.List;

/**
 * @Description: els_log_statistics
 */
public interface ElsLogStatisticsService extends IService<ElsLogStatistics> {

	/**
	 * 添加
	 * @param elsLogStatistics
	 */
	public void saveElsLogStatistics(ElsLogStatistics elsLogStatistics);
	
	/**
	 * 修改
	 * @param elsLogStatistics
	 */
	public void updateElsLogStatistics(ElsLogStatistics elsLogStatistics);
	
	/**
	 * 删除
	 * @param id
	 */
	public void delElsLogStatistics(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void delBatchElsLogStatistics(List<String> idList);

	/**
	 * 刷新日志
	 */
    void refreshLog();

}
