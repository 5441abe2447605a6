package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsInformationQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsInformation;

/**
 * Service for the information table. queryPage takes both a prepared QueryWrapper and a query DTO,
 * so filters can come from either; the save and update methods take the whole entity rather than
 * single fields.
 */
public interface GoodsInformationService extends IService<GoodsInformation> {

    /**
     * 获取信息表
     *
     * @param page     分页参数
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 信息表
     */
    IPage<GoodsInformation> queryPage(Page<GoodsInformation> page, QueryWrapper<GoodsInformation> wrappers, GoodsInformationQueryDTO queryDTO);

    /**
     * 保存信息
     *
     * @param goodsInformation 信息表
     */
    void saveElsGoodsInformation(GoodsInformation goodsInformation);

    /**
     * 修改信息
     *
     * @param goodsInformation 信息表
     */
    void updateElsGoodsInformation(GoodsInformation goodsInformation);
}
