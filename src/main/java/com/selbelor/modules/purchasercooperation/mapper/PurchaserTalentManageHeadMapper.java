package com.selbelor.modules.purchasercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;

/**
 * @Description: 寻源管理
 */
public interface PurchaserTalentManageHeadMapper extends ElsBaseMapper<PurchaserTalentManageHead> {

}
