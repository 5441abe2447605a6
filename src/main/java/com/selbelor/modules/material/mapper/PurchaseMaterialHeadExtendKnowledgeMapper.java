/*
 * MyBatis mapper for extension knowledge base rows; beyond ElsBaseMapper it declares only a delete
 * by one main id, which returns nothing.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendKnowledge;

/**
 * @Description: 商品首营扩展信息知识库表
 */
public interface PurchaseMaterialHeadExtendKnowledgeMapper extends ElsBaseMapper<PurchaseMaterialHeadExtendKnowledge> {

    void deleteByMainId(String fSH);
}
