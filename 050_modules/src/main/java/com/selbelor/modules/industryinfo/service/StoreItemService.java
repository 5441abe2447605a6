package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreItem;

import java.util.List;

/**
 * 商品item表
 */
public interface StoreItemService extends IService<StoreItem> {

    /**
     * 通过主表id查询
     *
     * @param mainId 店铺表格id
     * @return List<StoreItem>
     */
    List<StoreItem> selectByMainId(String mainId);

    /**
     * 根据条件构建店铺列表并补充数据
     *
     * @param queryDTO 查询对象
     * @return 店铺列表
     */
    List<StoreItem> queryList(StoreHeadQueryDTO queryDTO);

    /**
     * 查询商品列表get数据
     *
     * @param mainId  collate id
     * @param goodsId 供应商代码
     * @return 归类信息
     */
    StoreItem queryStoreItem(String mainId, String goodsId);

}
