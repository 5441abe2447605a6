package com.selbelor.modules.talentmanage.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentScheduleItem;

/**
 * @Description: 人才接待
 */

public interface PurchaserTalentScheduleItemMapper extends ElsBaseMapper<PurchaserTalentScheduleItem> {
}
