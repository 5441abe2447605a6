package com.selbelor.modules.cultivationDevelopment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentHead;

/**
 * @Description: 培养发展品类申请管理部
 */
public interface PurchaseCultivationDevelopmentHeadMapper extends ElsBaseMapper<PurchaseCultivationDevelopmentHead> {

}
