/*
 * Mapper for ElsGoodsInformation rows, taking all its operations from ElsBaseMapper.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.ElsGoodsInformation;

public interface ElsGoodsInformationMapper extends ElsBaseMapper<ElsGoodsInformation> {

}
