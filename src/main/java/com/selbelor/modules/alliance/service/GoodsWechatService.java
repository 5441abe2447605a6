package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.GoodsWechat;

/**
 * @Description: 
 */
public interface GoodsWechatService extends IService<GoodsWechat> {

    void saveGoodsWechat(GoodsWechat goodsWechat);
}

