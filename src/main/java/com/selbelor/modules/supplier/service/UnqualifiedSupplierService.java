package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.UnqualifiedSupplier;

import java.util.List;

/**
 * Service for unqualified-supplier records; plain CRUD over the entity, with no extra rules.
 */
public interface UnqualifiedSupplierService extends IService<UnqualifiedSupplier> {

    /**
     * @Description: 新增
     * @Param: [unqualifiedSupplier]
     * @return: void
     */
	void saveUnqualifiedSupplier(UnqualifiedSupplier unqualifiedSupplier);

    /**
     * @Description: 修改
     * @Param: [unqualifiedSupplier]
     * @return: void 
     */
	void updateUnqualifiedSupplier(UnqualifiedSupplier unqualifiedSupplier);

    /**
     * @Description: 根据主键删除
     * @Param: [id]
     * @return: void 
     */
	void delUnqualifiedSupplier(String id);

    /**
     * @Description: 根据主键批量删除
     * @Param: [idList]
     * @return: void 
     */
	void delBatchUnqualifiedSupplier(List<String> idList);
}
