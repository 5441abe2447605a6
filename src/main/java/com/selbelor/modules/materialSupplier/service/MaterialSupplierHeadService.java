package com.selbelor.modules.materialSupplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierHead;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierItem;

import java.util.List;

/**
 * @Description: 物料推荐供应商维护
 */
public interface MaterialSupplierHeadService extends IService<MaterialSupplierHead> {

    /**
     * 添加一对多
     *
     * @param materialSupplierHead
     * @param materialSupplierItemList
     */
    public void saveMain(MaterialSupplierHead materialSupplierHead, List<MaterialSupplierItem> materialSupplierItemList);

    /**
     * 修改一对多
     *
     * @param materialSupplierHead
     * @param materialSupplierItemList
     */
    public void updateMain(MaterialSupplierHead materialSupplierHead, List<MaterialSupplierItem> materialSupplierItemList);

    /**
     * 删除一对多
     *
     * @param id
     */
    public void delMain(String id);

    /**
     * 批量删除一对多
     *
     * @param idList
     */
    public void delBatchMain(List<String> idList);

}
