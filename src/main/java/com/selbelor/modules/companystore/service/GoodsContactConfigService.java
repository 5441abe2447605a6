package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.GoodsContactConfig;

import java.util.List;

/**
 * @Description: 联系人配置
 */
public interface GoodsContactConfigService extends IService<GoodsContactConfig> {

    /**
     * Single-row operations; deleteBatch takes a list of ids.
     */
    void add(GoodsContactConfig goodsContactConfig);

    void edit(GoodsContactConfig goodsContactConfig);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * 平台的联系人配置：本账号的配置，或公司为本账号的配置
     */
    GoodsContactConfig getByElsAccountOrAccount(String platform);
}
