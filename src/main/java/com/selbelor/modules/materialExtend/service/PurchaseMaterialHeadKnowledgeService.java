package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadKnowledge;

import java.util.List;

/**
 * 采方商品首营-知识产权信息
 */
public interface PurchaseMaterialHeadKnowledgeService extends IService<PurchaseMaterialHeadKnowledge> {

    /**
     * 保存
     *
     * @param purchaseMaterialHeadKnowledge 采方商品首营-知识产权信息
     */
    void savePurchaseMaterialHeadKnowledge(PurchaseMaterialHeadKnowledge purchaseMaterialHeadKnowledge);

    /**
     * 编辑
     *
     * @param purchaseMaterialHeadKnowledge 采方商品首营-知识产权信息
     */
    void updatePurchaseMaterialHeadKnowledge(PurchaseMaterialHeadKnowledge purchaseMaterialHeadKnowledge);

    /**
     * 删除
     *
     * @param id id
     */
    void delPurchaseMaterialHeadKnowledge(String id);

    /**
     * 批量删除
     *
     * @param ids id集合
     */
    void delBatchPurchaseMaterialHeadKnowledge(List<String> ids);

    /**
     * 根据mainId 批量删除
     * @param headId 主表id
     */
    void delByMainId(String headId);

    /**
     * 根据mainId 查询一条数据
     * @param headId 主表id
     * @return 知识产权信息
     */
    PurchaseMaterialHeadKnowledge selectByMainId(String headId);
}
