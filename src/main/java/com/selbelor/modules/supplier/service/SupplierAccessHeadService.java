package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;
import java.util.List;

/**********************************************************************************
 * Description: 准入管理单头接口服务实现类
 **********************************************************************************/
public interface SupplierAccessHeadService extends IService<SupplierAccessHead> {

    /**
	 * Sets the audit and access status, draws a new access number, inserts the head and then the
	 * items; runs in one transaction, so a runtime failure in the item insert rolls back the head.
	 */
    void saveMain(SupplierAccessHead supplierAccessHead, List<SupplierAccessItem> supplierAccessItemList);

    /**
	 * Makes a new draft from an existing head: ids, numbers, workflow and audit fields are cleared
	 * so saveMain treats it as new and draws a fresh number.
	 */
    void copyById(String id);

    /**
	 * Replaces all items instead of merging them: the old rows are deleted and the passed list is
	 * inserted again, so items left out of the list are lost.
	 */
    void updateMain(SupplierAccessHead supplierAccessHead,List<SupplierAccessItem> supplierAccessItemList);

    /**
	 * Deletes the items before the head, in one transaction.
	 */
    void delMain(String id);

    /**
     * Batch counterpart of delMain for a list of head ids.
     */
    void delBatchMain(List<String> idList);

    /**
     * Paged head query; the queryWrapper carries the filter conditions and the page carries the
     * page size and number.
     */
    IPage<SupplierAccessHead> selectCustomPage(Page<SupplierAccessHead> page, QueryWrapper<SupplierAccessHead> queryWrapper);

}
