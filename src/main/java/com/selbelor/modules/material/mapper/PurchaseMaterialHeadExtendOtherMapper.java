/*
 * MyBatis mapper for other extension rows, relying only on operations inherited from
 * ElsBaseMapper.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendOther;

public interface PurchaseMaterialHeadExtendOtherMapper extends ElsBaseMapper<PurchaseMaterialHeadExtendOther> {
}
