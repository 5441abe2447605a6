package com.selbelor.modules.custom.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.custom.entity.PurchaseCustomFormHead;

/**
 * @Description: 业务自定义-采方主表
 */
public interface PurchaseCustomFormHeadMapper extends ElsBaseMapper<PurchaseCustomFormHead> {
}
