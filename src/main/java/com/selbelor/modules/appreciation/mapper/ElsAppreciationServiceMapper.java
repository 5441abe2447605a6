package com.selbelor.modules.appreciation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.appreciation.entity.ElsAppreciationService;

/**
 * @Description: els_appreciation_service
 */
public interface ElsAppreciationServiceMapper extends ElsBaseMapper<ElsAppreciationService> {

}
