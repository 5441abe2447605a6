package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadKnowledge;

import java.util.List;

/**
 * 供方商品首营-知识产权信息
 */
public interface SaleMaterialHeadKnowledgeService extends IService<SaleMaterialHeadKnowledge> {

    /**
     * 保存
     *
     * @param saleMaterialHeadKnowledge 供方商品首营-知识产权信息
     */
    void saveSaleMaterialHeadKnowledge(SaleMaterialHeadKnowledge saleMaterialHeadKnowledge);

    /**
     * 编辑
     *
     * @param saleMaterialHeadKnowledge 供方商品首营-知识产权信息
     */
    void updateSaleMaterialHeadKnowledge(SaleMaterialHeadKnowledge saleMaterialHeadKnowledge);

    /**
     * 删除
     *
     * @param id id
     */
    void delSaleMaterialHeadKnowledge(String id);

    /**
     * 批量删除
     *
     * @param ids id集合
     */
    void delBatchSaleMaterialHeadKnowledge(List<String> ids);

    /**
     * 根据mainId删除
     *
     * @param id id
     */
    void delByMainId(String id);

    /**
     * 根据mainId查询
     *
     * @param id id
     */
    SaleMaterialHeadKnowledge selectByMainId(String id);
}
