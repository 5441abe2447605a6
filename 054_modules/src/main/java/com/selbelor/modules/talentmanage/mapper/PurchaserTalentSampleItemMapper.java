package com.selbelor.modules.talentmanage.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentSampleItem;

/**
 * @Description: 人才抽样
 */

public interface PurchaserTalentSampleItemMapper extends ElsBaseMapper<PurchaserTalentSampleItem> {
}
