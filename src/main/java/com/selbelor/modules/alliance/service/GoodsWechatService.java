package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.GoodsWechat;

/**
 * @Description: 微信用户信息
 */
public interface GoodsWechatService extends IService<GoodsWechat> {

    /**
     * Stores an H5 visitor, keyed by openId as in GoodsWechat.
     */
    void saveGoodsWechat(GoodsWechat goodsWechat);
}
