package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsLiveItem;

import java.util.List;

/**
 * 直播表
 */
public interface GoodsLiveItemService extends IService<GoodsLiveItem> {

    /**
     * 获取直播列表
     *
     * @param mainId goods head id
     * @return 直播列表
     */
    List<GoodsLiveItem> selectByMainId(String mainId);


    /**
     * 根据条件构建商品列表并补充数据
     *
     * @param id       collate id
     * @param queryDTO 查询对象
     * @return 商品列表
     */
    List<GoodsLiveItem> videoList(String id, GoodsItemQueryDTO queryDTO);
}
