package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyItem;

import java.util.List;

/**
 * 集团品类分配行表
 */
public interface PurchasMaterialCategoryCompanyItemService extends IService<PurchasMaterialCategoryCompanyItem> {


    /**
     * 新增
     *
     * @param purchasMaterialCategoryCompanyItem 实体信息
     */
    void savePurchasMaterialCategoryCompanyItem(PurchasMaterialCategoryCompanyItem purchasMaterialCategoryCompanyItem);

    /**
     * 修改
     *
     * @param purchasMaterialCategoryCompanyItem 实体信息
     */
    void updatePurchasMaterialCategoryCompanyItem(PurchasMaterialCategoryCompanyItem purchasMaterialCategoryCompanyItem);

    /**
     * 单个删除
     *
     * @param id 主键ID
     */
    void delPurchasMaterialCategoryCompanyItem(String id);

    /**
     * 批量删除
     *
     * @param ids 主键ID
     */
    void delBatchPurchasMaterialCategoryCompanyItem(List<String> ids);

    /**
     * 根据主表ID查询对应的子表数据
     *
     * @param mainId 主键ID
     * @return List<PurchasMaterialCategoryCompanyItem>
     */
    List<PurchasMaterialCategoryCompanyItem> selectByMainId(String mainId);
}
