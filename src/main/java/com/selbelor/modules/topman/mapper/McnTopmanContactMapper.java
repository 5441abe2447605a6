package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.TopmanContact;

/**
 * Talent contacts (table mcn_topman_contact).
 */
public interface McnTopmanContactMapper extends ElsBaseMapper<TopmanContact> {
}
