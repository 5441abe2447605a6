package com.selbelor.modules.enterpriseresource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;

/**
 * @Description: DyTopManInformationHead
 */
public interface ElsDyTopManInformationMapper extends ElsBaseMapper<DyTopManInformationHead> {

}
