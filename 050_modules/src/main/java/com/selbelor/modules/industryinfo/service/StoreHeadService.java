package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreHead;
import com.selbelor.modules.industryinfo.vo.StoreHeadVO;

import java.util.List;

/**
 * 销售店铺HEAD
 */
public interface StoreHeadService extends IService<StoreHead> {

    /**
     * 获取店铺信息
     *
     * @param page     分页参数
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 店铺表格信息
     */
    IPage<StoreHead> queryPage(Page<StoreHead> page, QueryWrapper<StoreHead> wrappers, StoreHeadQueryDTO queryDTO);

    /**
     * 获得店铺收藏列表
     *
     * @param page     分页参数
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 收藏列表
     */
    IPage<StoreHead> queryFavoritePage(Page<StoreHead> page, QueryWrapper<StoreHead> wrappers, StoreHeadQueryDTO queryDTO);

    /**
     * 根据条件构建店铺查询条件
     *
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 店铺表格查询条件
     */
    QueryWrapper<StoreHead> criteriaQuery(QueryWrapper<StoreHead> wrappers, StoreHeadQueryDTO queryDTO);

    /**
     * 根据条件对店铺补充数据
     *
     * @param heads    店铺信息
     * @param queryDTO 查询对象
     * @return 补充后的店铺信息
     */
    List<StoreHead> replenish(List<StoreHead> heads, StoreHeadQueryDTO queryDTO);

    /**
     * 获取服务主体StoreHeadVO数据
     *
     * @param id 店铺表格id
     * @return 店铺表格信息
     */
    StoreHeadVO queryById(String id);

    /**
     * 添加服务主体StoreHeadVO数据
     *
     * @param storeHead   店铺表格
     * @param storeHeadVO 店铺表格VO
     */
    void saveMain(StoreHead storeHead, StoreHeadVO storeHeadVO);

    /**
     * 修改服务主体StoreHeadVO数据
     *
     * @param storeHead   店铺表格
     * @param storeHeadVO 店铺表格VO
     */
    void updateMain(StoreHead storeHead, StoreHeadVO storeHeadVO);

    /**
     * 添加店铺收藏
     *
     * @param id         店铺表格id
     */
    void favorite(String id);

    /**
     * 取消店铺收藏
     *
     * @param id         店铺表格id
     */
    void cancelFavorite(String id);

    /**
     * 删除服务主体VO数据
     *
     * @param id 店铺表格id
     */
    void delMain(String id);

    /**
     * 批量删除服务主体VO数据
     *
     * @param ids 店铺表格id
     */
    void delBatchMain(List<String> ids);

}
