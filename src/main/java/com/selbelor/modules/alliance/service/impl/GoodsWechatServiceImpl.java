/*
 * Saves WeChat user records as an upsert keyed by open_id. The incoming object is inserted when no
 * row with its openId is found, and otherwise the fields of the existing row are updated through
 * the same condition.
 */
package com.selbelor.modules.alliance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.GoodsWechat;
import com.selbelor.modules.alliance.mapper.GoodsWechatMapper;
import com.selbelor.modules.alliance.service.GoodsWechatService;

import org.springframework.stereotype.Service;

/**
 * @description: 微信用户信息服务
 */
@Service
public class GoodsWechatServiceImpl extends BaseServiceImpl<GoodsWechatMapper, GoodsWechat> implements GoodsWechatService {

    @Override
    public void saveGoodsWechat(GoodsWechat goodsWechat) {
        QueryWrapper<GoodsWechat> query = new QueryWrapper<>();
        query.eq("open_id",goodsWechat.getOpenId());
        // selectOne expects at most one row per open_id, and MyBatis throws if several match.
        GoodsWechat result = baseMapper.selectOne(query);
        if(result == null || result.getOpenId() == null) {
            baseMapper.insert(goodsWechat);
        }else {
            baseMapper.update(goodsWechat, query);
        }
    }
}
