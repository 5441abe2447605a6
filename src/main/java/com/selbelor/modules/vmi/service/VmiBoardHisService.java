package com.selbelor.modules.vmi.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.vmi.entity.VmiBoardHis;

import java.util.List;

/**
 * @Description: VMI物料库存看板保存历史记录
 */
public interface VmiBoardHisService extends IService<VmiBoardHis> {
    
    /**
     * 新增
     * @param vmiBoardHis
     */
	void saveVmiBoardHis(VmiBoardHis vmiBoardHis);
	
	/**
	 * 编辑
	 * @param vmiBoardHis
	 */
	void updateVmiBoardHis(VmiBoardHis vmiBoardHis);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delVmiBoardHis(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void delBatchVmiBoardHis(List<String> idList);


}
