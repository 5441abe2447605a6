package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.GoodsContactConfig;

/**
 * @Description: 联系人配置
 */
public interface GoodsContactConfigMapper extends ElsBaseMapper<GoodsContactConfig> {

}
