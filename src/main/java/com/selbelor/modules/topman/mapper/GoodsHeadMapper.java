package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.goods.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.goods.vo.GoodsHeadStatisticsVO;
import com.selbelor.modules.topman.vo.TabCountVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 商品表
 */
public interface GoodsHeadMapper extends ElsBaseMapper<GoodsHead> {
    /**
     *  分页查询 条件查询
     * @param page
     * @param queryWrapper
     * @param queryDTO 参数
     * @return
     */
    IPage<GoodsHead> goodsHeadPage(Page<GoodsHead> page, @Param("ew")QueryWrapper<GoodsHead> queryWrapper, @Param("queryDTO") GoodsHeadQueryDTO queryDTO);

    /**
     * Page of the goods the given user has marked as favorite.
     */
    IPage<GoodsHead> goodsFavoritePage(Page<GoodsHead> page, @Param("ew") QueryWrapper<GoodsHead> queryWrapper, @Param("queryDTO") GoodsHeadQueryDTO queryDTO, @Param("loginUser") LoginUser loginUser);

    /**
     *  查询总数量
     * @param queryWrapper
     * @param queryDTO 参数
     * @return
     */
    Long queryCount(@Param("ew")QueryWrapper<GoodsHead> queryWrapper, @Param("queryDTO") GoodsHeadQueryDTO queryDTO);

    /**
     * 列表查询
     * @param queryWrapper
     * @param queryDTO
     * @return
     */
    List<GoodsHead> goodsHeadList(@Param("ew")QueryWrapper<GoodsHead> queryWrapper, @Param("queryDTO") GoodsHeadQueryDTO queryDTO);

    /**
     * 根据商品goodsId查询商品指标信息
     * @param goodsId
     * @return
     */
    GoodsHeadStatisticsVO selectGoodsInfo(String goodsId, String elsAccount);

    /**
     * 根据id查询商品
     * @param id
     * @return
     */
    GoodsHead queryById(String id);

    /**
     * 查询tab对应的数量
     * @param queryDTO
     * @return
     */
    List<TabCountVO> tabCountByShopId(@Param("queryDTO") GoodsHeadQueryDTO queryDTO);
}
