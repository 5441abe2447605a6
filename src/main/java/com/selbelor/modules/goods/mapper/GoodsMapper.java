package com.selbelor.modules.goods.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.goods.entity.Goods;
import com.selbelor.modules.goods.entity.GoodsItems;
import com.selbelor.modules.goods.vo.GoodsVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The saved goods (mcn_goods) and the goods the logged-in sub-account follows.
 */
public interface GoodsMapper extends ElsBaseMapper<Goods> {

    IPage<GoodsItems> queryPageList(IPage<GoodsItems> page, @Param("ew") QueryWrapper<Goods> queryWrapper, @Param("loginUser") LoginUser loginUser);

    IPage<GoodsVO> queryPageListNew(IPage<GoodsVO> page, @Param("ew") QueryWrapper<Goods> queryWrapper, @Param("loginUser") LoginUser loginUser);

    List<GoodsItems> checkCollect(@Param("ids") List<String> ids, @Param("loginUser") LoginUser loginUser, @Param("platform") Integer platform);

    List<GoodsVO> checkCollectNew(@Param("ids") List<String> ids, @Param("loginUser") LoginUser loginUser, @Param("platform") Integer platform);
}
