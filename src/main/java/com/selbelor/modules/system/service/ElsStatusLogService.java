package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.base.entity.ElsStatusLog;

import java.util.List;

/**
 * @Description: 状态日志表
 */
public interface ElsStatusLogService extends IService<ElsStatusLog> {

	/**
	 * 保存, 若该记录ID不存在则新增一条记录
	 * 
	 * @param elsStatusLog
	 */
	void saveElsStatusLog(ElsStatusLog elsStatusLog);

	/**
	 * 修改一条记录
	 * 
	 * @param elsStatusLog
	 */
	void updateElsStatusLog(ElsStatusLog elsStatusLog);

	/**
	 * 删除一条记录
	 * 
	 * @param id
	 */
	void delElsStatusLog(String id);

	/**
	 * 批量删除
	 * 
	 * @param idList
	 */
	void delBatchElsStatusLog(List<String> idList);

	/**
	 * Records a status change for an account and business type as a before and after pair.
	 */
	void addStatusLog(String elsAccount, String businessType, String statusBefore, String statusAfter);
}
