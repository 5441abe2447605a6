/*
 * Mapper for mcn_my_promotional rows: the generic CRUD from ElsBaseMapper plus one paged query.
 */
package com.selbelor.modules.alliance.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyPromotional;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: mcn_my_promotional
 */
public interface MyPromotionalMapper extends ElsBaseMapper<MyPromotional> {

    /**
     * The wrapper is bound as ew, the name MyBatis-Plus mapped statements use to splice in its
     * conditions.
     */
    IPage<MyPromotional> myPromotionalPage(Page<MyPromotional> page, @Param("ew") QueryWrapper<MyPromotional> wrapper);

}
