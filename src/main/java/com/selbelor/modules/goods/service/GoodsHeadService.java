package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.goods.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.goods.entity.GoodsItem;
import com.selbelor.modules.goods.vo.GoodsHeadStatisticsVO;
import com.selbelor.modules.goods.vo.GoodsHeadVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 商品属性
 */
public interface GoodsHeadService extends IService<GoodsHead> {

    /**
     * 分页查询
     * @param page
     * @param queryWrapper
     * @param queryVo
     * @return
     */
    IPage<GoodsHead> queryPage(Page<GoodsHead> page, QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryVo);

    /**
     * 查询所有数据
     * @param queryWrapper
     * @param queryVo
     * @return
     */
    List<GoodsHead> queryList(QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryVo);

    /**
     * 查询已关注的商品
     * @param page
     * @param queryWrapper
     * @param queryVo
     * @return
     */
    IPage<GoodsHead> queryFavoritePage(Page<GoodsHead> page, QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryVo);

    /**
     * 转换类目
     * @param queryVo
     * @return
     */
    GoodsHeadQueryDTO categoryConvert(GoodsHeadQueryDTO queryVo);

    /**
     * Converts a list of categories in the query, as categoryConvert does for a single category.
     */
    GoodsHeadQueryDTO categoryListConvert(GoodsHeadQueryDTO queryVo);

    /**
     * Builds statistics rows for the given item records, filling in values the records do not
     * hold.
     */
    List<GoodsHeadStatisticsVO> replenishNew(GoodsTopmanItemQueryDTO queryVo, List<GoodsItem> records);

    /**
     * Computes the statistics summary for a single goods query.
     */
    GoodsHeadStatisticsVO goodsStat(GoodsTopmanItemQueryDTO queryVo);

    /**
     * Pages goods items and returns them as statistics rows instead of raw items; the wrapper
     * parameter is named queueWrapper.
     */
    IPage<GoodsHeadStatisticsVO> queryGoodsItemPage(Page<GoodsItem> itemPage, QueryWrapper<GoodsItem> queueWrapper, GoodsTopmanItemQueryDTO queryVo);

    /**
     * Loads one goods entry by its primary key; queryByIdNew is the other detail lookup.
     */
    GoodsHeadVO queryById(String id);

    /**
     * 根据ID获取商品详情
     * @param id
     * @return
     */
    public GoodsHeadVO queryByIdNew(String id);

    /**
     * 根据商品ID查询商品信息
     * @param goodsId
     * @return
     */
    public GoodsHead selectByGoodsId(String goodsId);

    /**
     * 根据商品ID列表批量查询商品信息
     * @param goodsIds
     * @return
     */
    List<GoodsHead> selectByGoodsIds(List<String> goodsIds);

	/**
	 * 添加一对多
	 *
	 * @param goodsHead
	 * @param goodsHeadVO
	 */
	public void saveMain(GoodsHead goodsHead, GoodsHeadVO goodsHeadVO);

	/**
	 * 修改一对多
	 *
	 * @param goodsHead
	 * @param goodsHeadVO
	 */
	public void updateMain(GoodsHead goodsHead, GoodsHeadVO goodsHeadVO);

    /**
     * 关注商品
     * @param id
     */
    void favorite(String id);

    /**
     * 取消关注商品
     * @param id
     */
    void cancelFavorite(String id);

	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	public void delMain(String id);

	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);

    /**
     * 统计类目下商品数
     * @param queryWrapper
     * @param req
     * @return
     */
    List<CountVO> categoryCounts(GoodsHeadQueryDTO queryWrapper, HttpServletRequest req);
}
