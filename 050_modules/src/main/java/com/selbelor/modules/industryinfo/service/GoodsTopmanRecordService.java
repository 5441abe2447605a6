package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanRecord;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * topman详情表
 */
public interface GoodsTopmanRecordService extends IService<GoodsTopmanRecord> {

    /**
     * 通过主表id查询
     *
     * @param mainId 主表id
     * @return List<GoodsTopmanRecord>
     */
    List<GoodsTopmanRecord> selectByMainId(String mainId);

    /**
     * 归类湖內分页
     *
     * @param page     分页参数
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 归类湖內分页
     */
    IPage<GoodsTopmanRecord> queryTopmanPage(Page<GoodsTopmanRecord> page, QueryWrapper<GoodsTopmanRecord> wrappers, GoodsTopmanItemQueryDTO queryDTO);

    /**
     * 根据条件构建归类湖內分页查询条件
     *
     * @param wrappers 查询条件
     * @param queryDTO 查询对象
     * @return 归类湖內分页查询条件
     */
    QueryWrapper<GoodsTopmanRecord> criteriaQuery(QueryWrapper<GoodsTopmanRecord> wrappers, GoodsTopmanItemQueryDTO queryDTO);

    /**
     * 根据条件对topman详情补充数据
     *
     * @param records  topman详情信息
     * @param queryDTO 查询对象
     * @return 补充后的归类湖内信息
     */
    List<GoodsTopmanRecord> replenish(List<GoodsTopmanRecord> records, GoodsTopmanItemQueryDTO queryDTO);

    /**
     * 内容类型统计
     *
     * @param topmanRecord topman详情
     * @param request      请求
     * @return 统计结果
     */
    List<CountVO> contentTypeCounts(GoodsTopmanRecord topmanRecord, HttpServletRequest request);

    /**
     * woM类型统计
     *
     * @param topmanRecord topman详情
     * @param request      请求
     * @return 统计结果
     */
    List<CountVO> goodsWomCounts(GoodsTopmanRecord topmanRecord, HttpServletRequest request);
}
