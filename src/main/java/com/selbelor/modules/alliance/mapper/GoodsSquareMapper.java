package com.selbelor.modules.alliance.mapper;

import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.GoodsSquare;

/**
 * @Description: GoodsSquare
 */
public interface GoodsSquareMapper extends ElsBaseMapper<GoodsSquare> {

    /**
     * 分页查询，flag 为当前子账号是否置顶
     */
    IPage<GoodsSquare> queryPage(Page<GoodsSquare> page, @Param(Constants.WRAPPER) Wrapper<GoodsSquare> queryWrapper,
                                 @Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);

    /**
     * H5 分页查询，flag 为该微信用户（openId）是否置顶
     */
    IPage<GoodsSquare> queryh5Page(Page<GoodsSquare> page, @Param(Constants.WRAPPER) Wrapper<GoodsSquare> queryWrapper,
                                   @Param("openId") String openId);

    /**
     * 删除由某条我的商品（relationId）发布到广场的记录
     */
    void deleteByMainId(@Param("mainId") String mainId);
}
