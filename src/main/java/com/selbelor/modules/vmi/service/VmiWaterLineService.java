package com.selbelor.modules.vmi.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.vmi.entity.VmiWaterLine;

import java.util.List;

/**
 * @Description: 供货水位线设置
 */
public interface VmiWaterLineService extends IService<VmiWaterLine> {
    
    /**
     * 新增
     * @param vmiWaterLine
     */
	void saveVmiWaterLine(VmiWaterLine vmiWaterLine);
	
	/**
	 * 编辑
	 * @param vmiWaterLine
	 */
	void updateVmiWaterLine(VmiWaterLine vmiWaterLine);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delVmiWaterLine(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void delBatchVmiWaterLine(List<String> idList);


}
