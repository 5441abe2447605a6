package com.selbelor.modules.vmi.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.vmi.entity.VmiBoard;

import java.util.List;

/**
 * @Description: VMI物料库存看板
 */
public interface VmiBoardService extends IService<VmiBoard> {
    
    /**
     * 新增
     * @param vmiBoard
     */
	void saveVmiBoard(VmiBoard vmiBoard);
	
	/**
	 * 编辑
	 * @param vmiBoard
	 */
	void updateVmiBoard(VmiBoard vmiBoard);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delVmiBoard(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void delBatchVmiBoard(List<String> idList);

    /**
     * Deletes every board row of the given account and returns the affected row count;
     * generateBoard depends on this to clear the old board before inserting.
     */
    int deleteByAccount(String elsAccount);

    /**
     * 拉取VMI看板: pulls the VMI stock of all the tenant's suppliers from SAP onto the board.
     */
    void pullALLVmiBoard();
}
