package com.selbelor.modules.materialFlow.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowHead;

/**
 * @Description: 物料流向单头表
 */
public interface PurchaseMaterialFlowHeadMapper extends BaseMapper<PurchaseMaterialFlowHead> {

}
