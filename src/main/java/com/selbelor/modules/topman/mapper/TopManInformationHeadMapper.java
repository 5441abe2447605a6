package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.TopManInformationHead;

/**
 * Mapper of the talent heads (mcn_topMan_information_head).
 */
public interface TopManInformationHeadMapper extends ElsBaseMapper<TopManInformationHead> {
}
