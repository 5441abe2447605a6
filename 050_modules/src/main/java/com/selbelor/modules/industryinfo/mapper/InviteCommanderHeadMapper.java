/*
 * Mapper for InviteCommanderHead rows; all its queries come from ElsBaseMapper.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.InviteCommanderHead;

public interface InviteCommanderHeadMapper extends ElsBaseMapper<InviteCommanderHead> {

}
