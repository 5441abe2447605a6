/*
 * Mapper for InviteServeGoodsItem rows; all its queries come from ElsBaseMapper.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.InviteServeGoodsItem;

public interface InviteServeGoodsItemMapper extends ElsBaseMapper<InviteServeGoodsItem> {

}
