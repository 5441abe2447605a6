/*
 * Mapper for InviteServeBusinessItem rows, with every query inherited from ElsBaseMapper.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.InviteServeBusinessItem;

public interface InviteServeBusinessItemMapper extends ElsBaseMapper<InviteServeBusinessItem> {

}
