package com.selbelor.modules.talentmanage.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentManageHead;

/**
 * @Description: 采购人才管理表头
 */
public interface PurchaserTalentManageHeadMapper extends ElsBaseMapper<PurchaserTalentManageHead> {
}
