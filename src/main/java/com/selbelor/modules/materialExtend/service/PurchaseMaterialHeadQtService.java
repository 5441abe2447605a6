package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadQt;

import java.util.List;

/**
 * 采方商品首营-企业资质信息
 */
public interface PurchaseMaterialHeadQtService extends IService<PurchaseMaterialHeadQt> {

    /**
     * 保存
     *
     * @param purchaseMaterialHeadQt 采方商品首营-企业资质信息
     */
    void savePurchaseMaterialHeadQt(PurchaseMaterialHeadQt purchaseMaterialHeadQt);

    /**
     * 编辑
     *
     * @param purchaseMaterialHeadQt 采方商品首营-企业资质信息
     */
    void updatePurchaseMaterialHeadQt(PurchaseMaterialHeadQt purchaseMaterialHeadQt);

    /**
     * Looks up the single enterprise-qualification record of the given head id. It is the
     * counterpart to delByMainId for the same head.
     */
    PurchaseMaterialHeadQt selectByMainId(String headId);

    /**
     * 删除
     *
     * @param id id
     */
    void delPurchaseMaterialHeadQt(String id);

    /**
     * 根据mainId 批量删除
     *
     * @param headId 主表id
     */
    void delByMainId(String headId);

    /**
     * 批量删除
     * @param ids id集合
     */
    void delBatchPurchaseMaterialHeadQt(List<String> ids);
}
