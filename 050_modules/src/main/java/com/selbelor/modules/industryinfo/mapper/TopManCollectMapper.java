package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.TopManCollectBean;

/**
 * @desc: 达人收藏收藏表 Mapper 接口
 */
public interface TopManCollectMapper extends ElsBaseMapper<TopManCollectBean> {

}
