package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadOther;

import java.util.List;

/**
 * 采方商品首营-其他资质表
 */
public interface PurchaseMaterialHeadOtherService extends IService<PurchaseMaterialHeadOther> {

    /**
     * 保存
     *
     * @param purchaseMaterialHeadOther 采方商品首营-其他资质表
     */
    void savePurchaseMaterialHeadOther(PurchaseMaterialHeadOther purchaseMaterialHeadOther);

    /**
     * 编辑
     *
     * @param purchaseMaterialHeadOther 采方商品首营-其他资质表
     */
    void updatePurchaseMaterialHeadOther(PurchaseMaterialHeadOther purchaseMaterialHeadOther);

    /**
     * 删除
     *
     * @param id id
     */
    void delPurchaseMaterialHeadOther(String id);

    /**
     * 批量删除
     *
     * @param ids id集合
     */
    void delBatchPurchaseMaterialHeadOther(List<String> ids);

    /**
     * 根据headId 批量删除
     * @param headId 主表id
     */
    void delByMainId(String headId);

    /**
     * 根据mainId 查询一条数据
     * @param headId 主表id
     * @return 其他资质
     */
    PurchaseMaterialHeadOther selectByMainId(String headId);

    /**
     * Returns every other-qualification row of the head as a list, not the single row of
     * selectByMainId. It is the query made without the ElsAccountId condition.
     */
    List<PurchaseMaterialHeadOther> selectWithoutElsAccountByMainId(String headId);
}
