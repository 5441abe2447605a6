package com.selbelor.modules.vmi.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.vmi.entity.VmiInventory;

import java.util.List;

/**
 * @Description: VMI每日库存
 */
public interface VmiInventoryService extends BaseOpenService<VmiInventory> {
    
    /**
     * 新增
     * @param vmiInventory
     */
	void saveVmiInventory(VmiInventory vmiInventory);
	
	/**
	 * 编辑
	 * @param vmiInventory
	 */
	void updateVmiInventory(VmiInventory vmiInventory);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delVmiInventory(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void delBatchVmiInventory(List<String> idList);


    /**
     * 生成VMI物料库存看板
     * @param elsAccount
     */
    void generateBoard(String elsAccount);

    /**
     * Takes the tenant from the current context, so it needs a tenant to be set on the calling
     * thread.
     */
    void getDataByErp();

    /**
     * ids is a comma-separated string of inventory ids, for example "a,b,c".
     */
    void pushDataToErp(String ids);
}
