package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierValueAdded;

import java.util.List;

/**
 * @Description: 供应商增值服务开通表
 */
public interface SupplierValueAddedService extends IService<SupplierValueAdded> {

    /**
     * 添加一对多
     *
     */
    void saveSupplierValueAdded(SupplierValueAdded supplierValueAdded);

    /**
     * 修改一对多
     *
     */
    void updateSupplierValueAdded(SupplierValueAdded supplierValueAdded);

    /**
     * 删除一对多
     */
    void delSupplierValueAdded(String id);

    /**
     * 批量删除一对多
     */
    void delBatchSupplierValueAdded(List<String> idList);

    /**
     * 添加外勤拜访超过时间的不提供
     * @param page
     * @param wrapper
     * @return
     */
    <E extends IPage<SupplierValueAdded>> E getPageUserList(E page, Wrapper<SupplierValueAdded> wrapper);
}
