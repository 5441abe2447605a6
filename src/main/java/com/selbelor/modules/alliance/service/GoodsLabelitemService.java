package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.GoodsLabelitem;

import java.util.List;

/**
 * @Description: 商品标签
 */
public interface GoodsLabelitemService extends IService<GoodsLabelitem> {

    void add(GoodsLabelitem goodsLabelitem);

    void edit(GoodsLabelitem goodsLabelitem);

    void delete(String id);

    void deleteBatch(List<String> idList);
}
