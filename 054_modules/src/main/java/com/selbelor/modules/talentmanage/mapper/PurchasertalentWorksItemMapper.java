package com.selbelor.modules.talentmanage.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.talentmanage.entity.PurchasertalentWorksItem;

/**
 * @Description: 人才培育
 */

public interface PurchasertalentWorksItemMapper extends ElsBaseMapper<PurchasertalentWorksItem> {
}
