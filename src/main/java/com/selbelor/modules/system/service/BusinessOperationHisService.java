package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.BusinessOperationHis;

import java.util.List;

/**
 * Operation history records. getOptCount counts only rows whose status is "0", so it is not a
 * count of all history rows for the account.
 */
public interface BusinessOperationHisService extends IService<BusinessOperationHis> {

	/**
	 * 保存, 若该记录ID不存在则新增一条记录
	 * 
	 * @param businessOperationHis
	 */
	void saveBusinessOperationHis(BusinessOperationHis businessOperationHis);

	/**
	 * 修改一条记录
	 * 
	 * @param businessOperationHis
	 */
	void updateBusinessOperationHis(BusinessOperationHis businessOperationHis);

	/**
	 * 删除一条记录
	 * 
	 * @param id
	 */
	void delBusinessOperationHis(String id);

	/**
	 * 批量删除
	 * 
	 * @param idList
	 */
	void delBatchBusinessOperationHis(List<String> idList);

	/**
	 * 获取数量
	 *
	 * @param elsAccount
	 * @param businessType
	 * @param operationType
	 * @return
	 */
	int getOptCount(String elsAccount, String businessType, String operationType);
}
