package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.industryinfo.dto.TopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreTopmanRecord;
import com.selbelor.modules.industryinfo.entity.TopManInformationHead;
import com.selbelor.modules.industryinfo.vo.TopmanItemVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: store_topman_record
 */
public interface StoreTopmanRecordService extends IService<StoreTopmanRecord> {

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<StoreTopmanRecord>
     */
    public List<StoreTopmanRecord> selectByMainId(String mainId);

    /**
     * 内容走向分页查询方法
     *
     * @param page         分页参数
     * @param queryWrapper 抖音信息实体
     * @param queryDTO     查询参数
     * @return IPage<TopmanItemVO>
     */
    IPage<TopmanItemVO> queryTopmanPage(Page<TopManInformationHead> page, QueryWrapper<TopManInformationHead> queryWrapper, TopmanItemQueryDTO queryDTO);

    /**
     * 获取达人投放分析内容走向统计
     *
     * @param queryDTO 查询参数
     * @return 统计数据
     */
    List<CountVO> contentTypeCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest request);

    /**
     * 获取达人投放分析商品归因统计
     *
     * @param queryDTO 查询参数
     * @return 统计数据
     */
    List<CountVO> goodsWomCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest request);
}
