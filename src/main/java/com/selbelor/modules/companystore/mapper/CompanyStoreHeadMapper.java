package com.selbelor.modules.companystore.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import org.apache.ibatis.annotations.Param;

/**
 * 企业店铺
 */
public interface CompanyStoreHeadMapper extends ElsBaseMapper<CompanyStoreHead> {

    /**
     * 店铺分页：每个店铺带所选天数的统计行（销量、销售额、商品数、达人数、视频数、直播数），
     * 列名 salesNum、salesAmountMax、goodsNum、topmanNum 等可用于筛选
     */
    IPage<CompanyStoreHead> queryPage(Page<CompanyStoreHead> page, @Param("ew") QueryWrapper<CompanyStoreHead> queryWrapper,
                                      @Param("queryDay") String queryDay);
}
