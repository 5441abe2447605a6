package com.selbelor.modules.promotional.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.ProCommissionItem;

/**
 * @Description: 推广提成表体
 */
public interface ProCommissionItemMapper extends ElsBaseMapper<ProCommissionItem> {

}
