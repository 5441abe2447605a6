package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.industryinfo.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsHead;
import com.selbelor.modules.industryinfo.vo.GoodsHeadVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 爆品HEAD
 */
public interface GoodsHeadService extends IService<GoodsHead> {

    /**
     * 获取爆品信息
     *
     * @param page     分页参数
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 商品表格信息
     */
    IPage<GoodsHead> queryPage(Page<GoodsHead> page, QueryWrapper<GoodsHead> wrappers, GoodsHeadQueryDTO queryDTO);

    /**
     * 获得爆品收藏列表
     *
     * @param page     分页参数
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 收藏列表
     */
    IPage<GoodsHead> queryFavoritePage(Page<GoodsHead> page, QueryWrapper<GoodsHead> wrappers, GoodsHeadQueryDTO queryDTO);

    /**
     * 根据条件构建爆品表格查询条件
     *
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 爆品表格查询条件
     */
    QueryWrapper<GoodsHead> criteriaQuery(QueryWrapper<GoodsHead> wrappers, GoodsHeadQueryDTO queryDTO);

    /**
     * 根据条件对爆品表格补充数据
     *
     * @param goodsHeads 爆品表格信息
     * @param queryDTO   查询对象
     * @return 补充后的爆品表格信息
     */
    List<GoodsHead> replenish(List<GoodsHead> goodsHeads, GoodsHeadQueryDTO queryDTO);

    /**
     * 归类详情
     *
     * @param id       爆品id
     * @param queryDTO 查询对象
     * @return 爆品表格信息
     */
    GoodsHead collateById(String id, GoodsTopmanItemQueryDTO queryDTO);

    /**
     * 获取服务主体GoodsHeadVO数据
     *
     * @param id 商品表格id
     * @return 商品表格信息
     */
    GoodsHeadVO queryById(String id);

    /**
     * 添加服务主体GoodsHeadVO数据
     *
     * @param goodsHead   商品表格
     * @param goodsHeadVO 商品表格VO
     */
    void saveMain(GoodsHead goodsHead, GoodsHeadVO goodsHeadVO);

    /**
     * 修改服务主体GoodsHeadVO数据
     *
     * @param goodsHead   商品表格
     * @param goodsHeadVO 商品表格VO
     */
    void updateMain(GoodsHead goodsHead, GoodsHeadVO goodsHeadVO);

    /**
     * 添加商品收藏
     *
     * @param id         商品表格id
     */
    void favorite(String id);

    /**
     * 取消商品收藏
     *
     * @param id         商品表格id
     */
    void cancelFavorite(String id);

    /**
     * 删除服务主体VO数据
     *
     * @param id 商品表格id
     */
    void delMain(String id);

    /**
     * 批量删除服务主体VO数据
     *
     * @param ids 商品表格id
     */
    void delBatchMain(List<String> ids);

    /**
     * 类别统计
     *
     * @param goodsHead 爆品表格
     * @param request   请求
     * @return 统计结果
     */
    List<CountVO> categoryCounts(GoodsHead goodsHead, HttpServletRequest request);
}
