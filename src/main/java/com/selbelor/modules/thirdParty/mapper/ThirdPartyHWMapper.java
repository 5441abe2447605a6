/*
 * MyBatis mapper for ThirdPartyEntityHW rows that adds nothing to the generic ElsBaseMapper
 * operations.
 */
package com.selbelor.modules.thirdParty.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.thirdParty.entity.ThirdPartyEntityHW;

public interface ThirdPartyHWMapper extends ElsBaseMapper<ThirdPartyEntityHW> {

}
