package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.GoodsWechat;

/**
 * @Description: GoodsWechat
 */
public interface GoodsWechatMapper extends ElsBaseMapper<GoodsWechat> {
}
