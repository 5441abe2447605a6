/*
 * Defines the goods-information service: a paged query with extra DTO filters, plus save and
 * update that take the entity, on top of IService's generic CRUD.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.ElsGoodsInformationQueryDTO;
import com.selbelor.modules.industryinfo.entity.ElsGoodsInformation;

public interface ElsGoodsInformationService extends IService<ElsGoodsInformation> {
    /**
     * queryDTO must not be null because the implementation reads its fields directly; its filters
     * are added onto the given queryWrapper, which is changed in place.
     */
    IPage<ElsGoodsInformation> queryPage(Page<ElsGoodsInformation> page, QueryWrapper<ElsGoodsInformation> queryWrapper, ElsGoodsInformationQueryDTO queryDTO);

    void saveElsGoodsInformation(ElsGoodsInformation elsGoodsInformation);
    void updateElsGoodsInformation(ElsGoodsInformation elsGoodsInformation);
}
