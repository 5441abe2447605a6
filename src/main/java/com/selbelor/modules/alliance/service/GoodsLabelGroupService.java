package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.GoodsLabelGroup;
import com.selbelor.modules.alliance.vo.GoodsLabelVo;
import com.selbelor.modules.alliance.vo.GoodsQueryVo;

import java.util.List;

/**
 * @Description: 商品标签组
 */
public interface GoodsLabelGroupService extends IService<GoodsLabelGroup> {

    void add(GoodsLabelGroup goodsLabelGroup);

    void edit(GoodsLabelGroup goodsLabelGroup);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void saveMain(GoodsLabelVo goodsLabelVo);

    /**
     * Takes no account argument, unlike getQueryConfig, where the caller names the account
     * explicitly.
     */
    GoodsLabelVo getByElsAccount();

    GoodsQueryVo getQueryConfig(String elsAccount);
}
