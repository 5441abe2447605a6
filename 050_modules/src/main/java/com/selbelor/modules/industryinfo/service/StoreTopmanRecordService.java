package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.industryinfo.dto.StoreTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreTopmanRecord;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 店铺topman详情表
 */
public interface StoreTopmanRecordService extends IService<StoreTopmanRecord> {

    /**
     * 通过主表id查询
     *
     * @param mainId 主表id
     * @return List<StoreTopmanRecord>
     */
    List<StoreTopmanRecord> selectByMainId(String mainId);

    /**
     * 归类湖內分页
     *
     * @param page     分页参数
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 归类湖內分页
     */
    IPage<StoreTopmanRecord> queryTopmanPage(Page<StoreTopmanRecord> page, QueryWrapper<StoreTopmanRecord> wrappers, StoreTopmanItemQueryDTO queryDTO);

    /**
     * 根据条件构建归类湖內分页查询条件
     *
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 归类湖內分页查询条件
     */
    QueryWrapper<StoreTopmanRecord> criteriaQuery(QueryWrapper<StoreTopmanRecord> wrappers, StoreTopmanItemQueryDTO queryDTO);

    /**
     * 根据条件对店铺topman详情补充数据
     *
     * @param records  店铺topman详情信息
     * @param queryDTO 查询对象
     * @return 补充后的归类湖内信息
     */
    List<StoreTopmanRecord> replenish(List<StoreTopmanRecord> records, StoreTopmanItemQueryDTO queryDTO);

    /**
     * 内容类型统计
     *
     * @param topmanRecord topman详情
     * @param request      请求
     * @return 统计结果
     */
    List<CountVO> contentTypeCounts(StoreTopmanRecord topmanRecord, HttpServletRequest request);

    /**
     * woM类型统计
     *
     * @param topmanRecord topman详情
     * @param request      请求
     * @return 统计结果
     */
    List<CountVO> goodsWomCounts(StoreTopmanRecord topmanRecord, HttpServletRequest request);
}
