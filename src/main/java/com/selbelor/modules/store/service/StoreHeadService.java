package com.selbelor.modules.store.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.store.dto.StoreHeadQueryDTO;
import com.selbelor.modules.store.entity.StoreHead;
import com.selbelor.modules.store.vo.StoreHeadVO;

import java.util.List;

/**
 * @Description: 店铺信息
 */
public interface StoreHeadService extends IService<StoreHead> {
    /**
     * 分页查询
     *
     * @param page
     * @param queryWrapper
     * @param queryDTO
     * @return
     */
    IPage<StoreHead> queryPage(Page<StoreHead> page, QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO);

    /**
     * list查询
     *
     * @param queryWrapper
     * @param queryDTO
     * @return
     */
    List<StoreHead> queryList(QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO);

    /**
     * 分页查询
     *
     * @param page
     * @param queryWrapper
     * @param queryDTO
     * @return
     */
    IPage<StoreHead> queryFavoritePage(Page<StoreHead> page, QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO);

    /**
     * 条件表达式转换
     *
     * @param queryWrapper
     * @param queryDTO
     * @return
     */
    public QueryWrapper<StoreHead> criteriaQuery(QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO);

    /**
     * 查询
     *
     * @param id
     * @return
     */
    StoreHeadVO queryById(String id);

    /**
     * 查询
     *
     * @param shopId
     * @return
     */
    StoreHead queryByShopId(String shopId);

    /**
     * 新增
     *
     * @param storeHead
     * @param storeHeadVO
     */
    void saveMain(StoreHead storeHead, StoreHeadVO storeHeadVO);

    /**
     * 修改
     *
     * @param storeHead
     * @param storeHeadVO
     */
    void updateMain(StoreHead storeHead, StoreHeadVO storeHeadVO);

    /**
     * 店铺收藏
     *
     * @param id
     */
    void favorite(String id);

    /**
     * 取消店铺收藏
     *
     * @param id
     */
    void cancelFavorite(String id);

    /**
     * 删除
     *
     * @param id
     */
    void delMain(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchMain(List<String> idList);
}
