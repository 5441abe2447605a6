package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.GoodsHead;

/**
 * 商品表
 */
public interface GoodsHeadMapper extends ElsBaseMapper<GoodsHead> {



}
