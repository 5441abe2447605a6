package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsItem;

import java.util.List;

/**
 * 商品item表
 */
public interface GoodsItemService extends IService<GoodsItem> {

    /**
     * 通过主表id查询
     *
     * @param mainId goods head id
     * @return 商品列表
     */
    List<GoodsItem> selectByMainId(String mainId);

    /**
     * 根据条件构建商品列表并补充数据
     *
     * @param queryDTO 查询对象
     * @return 商品列表
     */
    List<GoodsItem> queryList(GoodsHeadQueryDTO queryDTO);

    /**
     * 查询商品列表get数据
     *
     * @param mainId  collate id
     * @param goodsId 供应商代码
     * @return 归类信息
     */
    GoodsItem queryGoodsItem(String mainId, String goodsId);

}
