package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.CooperationIntention;

/**
 * @Description: prms_cooperation_intention
 */
public interface CooperationIntentionMapper extends ElsBaseMapper<CooperationIntention> {

}
