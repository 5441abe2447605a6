package com.selbelor.modules.enterpriseresource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseresource.entity.ElsTopManParamEntity;

/**
 * @Description: ElsTopManParamEntity
 */
public interface ElsTopManInformationMapper extends ElsBaseMapper<ElsTopManParamEntity> {

}
