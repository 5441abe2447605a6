package com.selbelor.modules.talentmanage.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentPotencyItem;

/**
 * @Description: 人才潜力
 */

public interface PurchaserTalentPotencyItemMapper extends ElsBaseMapper<PurchaserTalentPotencyItem> {
}
