/*
 * Mapper for store head rows offering a paged query, an unpaged list and a paged favorites query.
 * Each takes both the wrapper as "ew" and the raw StoreHeadQueryDTO. Statements can therefore
 * combine conditions built by StoreHeadQueryParam with DTO fields that have no wrapper condition,
 * such as timeSelect.
 */
package com.selbelor.modules.store.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.store.dto.StoreHeadQueryDTO;
import com.selbelor.modules.store.entity.StoreHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 店铺配置表
 */
public interface StoreHeadMapper extends ElsBaseMapper<StoreHead> {

    /**
     * MyBatis-Plus pagination uses the Page argument to bound the query; the returned IPage holds
     * that page's records.
     */
    IPage<StoreHead> storeHeadPage(Page<StoreHead> page,
                                   @Param("ew") QueryWrapper<StoreHead> queryWrapper,
                                   @Param("queryDTO") StoreHeadQueryDTO queryDTO);

    List<StoreHead> storeHeadList(@Param("ew") QueryWrapper<StoreHead> queryWrapper,
                                  @Param("queryDTO") StoreHeadQueryDTO queryDTO);

    /**
     * The extra LoginUser lets the statement relate favorites to the calling user.
     */
    IPage<StoreHead> storeFavoritePage(Page<StoreHead> page,
                                   @Param("ew") QueryWrapper<StoreHead> queryWrapper,
                                   @Param("queryDTO") StoreHeadQueryDTO queryDTO,
                                   @Param("loginUser") LoginUser loginUser);
}
