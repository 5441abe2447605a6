package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadExtend;

import java.util.List;

/**
 * 采方商品首营扩展表
 */
public interface PurchaseMaterialHeadExtendService extends IService<PurchaseMaterialHeadExtend> {

    /**
     * 保存
     *
     * @param purchaseMaterialHeadExtend 采方商品首营扩展表
     */
    void savePurchaseMaterialHeadExtend(PurchaseMaterialHeadExtend purchaseMaterialHeadExtend);

    /**
     * 编辑
     *
     * @param purchaseMaterialHeadExtend 采方商品首营扩展表
     */
    void updatePurchaseMaterialHeadExtend(PurchaseMaterialHeadExtend purchaseMaterialHeadExtend);

    /**
     * 删除
     *
     * @param id id
     */
    void delPurchaseMaterialHeadExtend(String id);

    /**
     * 批量删除
     *
     * @param ids id集合
     */
    void delBatchPurchaseMaterialHeadExtend(List<String> ids);
}
