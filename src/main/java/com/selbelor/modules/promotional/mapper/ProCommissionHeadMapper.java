package com.selbelor.modules.promotional.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.ProCommissionHead;

/**
 * @Description: 推广提成表头
 */
public interface ProCommissionHeadMapper extends ElsBaseMapper<ProCommissionHead> {

}
