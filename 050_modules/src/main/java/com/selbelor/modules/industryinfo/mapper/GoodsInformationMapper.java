/*
 * Gives database access to GoodsInformation records through the methods inherited from
 * ElsBaseMapper, and declares none of its own.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.GoodsInformation;

public interface GoodsInformationMapper extends ElsBaseMapper<GoodsInformation> {


}
