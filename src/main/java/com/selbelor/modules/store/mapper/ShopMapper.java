/*
 * Mapper for shop records whose extra queries return ShopVO rows and take the current LoginUser.
 * Each @Param name is how the mapped SQL statement refers to that argument.
 */
package com.selbelor.modules.store.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.store.entity.Shop;
import com.selbelor.modules.store.vo.ShopVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 店铺配置表
 */
public interface ShopMapper extends ElsBaseMapper<Shop> {

    /**
     * "ew" is the name MyBatis-Plus gives a wrapper's conditions in custom SQL. The page argument
     * supplies the bounds and carries the result records back.
     */
    IPage<ShopVO> queryPageList(IPage<ShopVO> page, @Param("ew") QueryWrapper<Shop> queryWrapper, @Param("loginUser") LoginUser loginUser);

    List<ShopVO> checkCollect(@Param("ids") List<String> ids, @Param("loginUser") LoginUser loginUser, @Param("platform") Integer platform);

    /**
     * The account and company are passed as separate strings here, not as a LoginUser as in the
     * other two queries.
     */
    List<String> getAddsShopId(@Param("ids") List<String> ids, @Param("platform") Integer platform, @Param("elsAccount") String elsAccount,  @Param("company") String company);
}
