package com.selbelor.modules.vmi.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.vmi.entity.VmiWaterLineHistory;

import java.util.List;

/**
 * @Description: 供货水位线设置的历史数据
 */
public interface VmiWaterLineHistoryService extends IService<VmiWaterLineHistory> {
    
    /**
     * 新增
     * @param vmiWaterLineHistory
     */
	void saveVmiWaterLineHistory(VmiWaterLineHistory vmiWaterLineHistory);
	
	/**
	 * 编辑
	 * @param vmiWaterLineHistory
	 */
	void updateVmiWaterLineHistory(VmiWaterLineHistory vmiWaterLineHistory);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delVmiWaterLineHistory(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void delBatchVmiWaterLineHistory(List<String> idList);


}
