/*
 * Declares the goods detail service over GoodsInformation: a paged query driven by both a
 * MyBatis-Plus QueryWrapper and a GoodsInformationQueryDTO, plus dedicated save and update methods
 * alongside the inherited CRUD.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.goods.dto.GoodsInformationQueryDTO;
import com.selbelor.modules.goods.entity.GoodsInformation;

/**
 * @Description: 商品详情
 */
public interface GoodsInformationService extends IService<GoodsInformation> {

    /**
     * 分页查询
     * @param page
     * @param queryWrapper
     * @param queryVo
     * @return
     */
    IPage<GoodsInformation> queryPage(Page<GoodsInformation> page, QueryWrapper<GoodsInformation> queryWrapper, GoodsInformationQueryDTO queryVo);

    /**
     * Named save, separate from the save inherited from IService; callers choose which one to use.
     */
    void saveElsGoodsInformation(GoodsInformation goodsInformation);

    /**
     * Named update, separate from the updateById inherited from IService.
     */
    void updateElsGoodsInformation(GoodsInformation goodsInformation);

}
