package com.selbelor.modules.materialExtend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadKnowledge;

/**
 * 采方商品首营-知识产权信息
 */
public interface PurchaseMaterialHeadKnowledgeMapper extends ElsBaseMapper<PurchaseMaterialHeadKnowledge> {

}
