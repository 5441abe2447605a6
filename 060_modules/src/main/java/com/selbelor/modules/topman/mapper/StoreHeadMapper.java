package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.dto.StoreHeadQueryDTO;
import com.selbelor.modules.topman.entity.StoreHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 店铺表
 */
public interface StoreHeadMapper extends ElsBaseMapper<StoreHead> {
    /**
     *  分页查询 条件查询
     * @param page
     * @param queryWrapper
     * @param queryDTO 参数
     * @return
     */
    IPage<StoreHead> storeHeadPage(Page<StoreHead> page, @Param("ew")QueryWrapper<StoreHead> queryWrapper, @Param("queryDTO") StoreHeadQueryDTO queryDTO);

    /**
     * 列表查询
     * @param queryWrapper
     * @param queryDTO
     * @return
     */
    List<StoreHead> storeHeadList(@Param("ew")QueryWrapper<StoreHead> queryWrapper, @Param("queryDTO") StoreHeadQueryDTO queryDTO);
}
