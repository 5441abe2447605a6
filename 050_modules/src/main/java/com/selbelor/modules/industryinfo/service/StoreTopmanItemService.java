package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.StoreTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreTopmanItem;

import java.util.List;

/**
 * @Description: 归类项(店铺)
 */
public interface StoreTopmanItemService extends IService<StoreTopmanItem> {

    /**
     * 通过主表id查询
     *
     * @param mainId 主表id
     * @return List<StoreTopmanItem>
     */
    List<StoreTopmanItem> selectByMainId(String mainId);

    /**
     * 查询商品列表get数据
     *
     * @param mainId  collate id
     * @param goodsId 供应商代码
     * @return 商品topman信息
     */
    StoreTopmanItem queryTopmanItem(String mainId, String goodsId);

    /**
     * 根据条件构建店铺列表并补充数据
     *
     * @param queryDTO 查询对象
     * @return 店铺列表
     */
    List<StoreTopmanItem> queryList(StoreTopmanItemQueryDTO queryDTO);

}
