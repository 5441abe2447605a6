package com.selbelor.modules.amateur.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.amateur.entity.PurchaseAmateurHead;

/**
 * @Description: PurchaseAmateurHead
 */
public interface PurchaseAmateurHeadMapper extends ElsBaseMapper<PurchaseAmateurHead> {

}
