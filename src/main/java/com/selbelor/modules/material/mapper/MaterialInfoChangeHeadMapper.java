package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.MaterialInfoChangeHead;

/**
 * @Description: 商品信息变更申请头表
 */
public interface MaterialInfoChangeHeadMapper extends ElsBaseMapper<MaterialInfoChangeHead> {

}
