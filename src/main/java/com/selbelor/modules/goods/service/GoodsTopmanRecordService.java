/*
 * Declares the service for GoodsTopmanRecord rows. It offers paged and unpaged top-man queries
 * built on TopManInformationHead and shaped as TopmanItemVO. It has a criteria builder for record
 * queries and two count queries that return CountVO lists and take the HTTP request along with the
 * DTO.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsTopmanRecord;
import com.selbelor.modules.goods.vo.TopmanItemVO;
import com.selbelor.modules.topman.entity.TopManInformationHead;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: els_goods_topman_record
 */
public interface GoodsTopmanRecordService extends IService<GoodsTopmanRecord> {

	List<GoodsTopmanRecord> selectByMainId(String mainId);

    /**
     * The page and wrapper are typed on TopManInformationHead, but the results are TopmanItemVO,
     * so the conditions must use that head entity's columns.
     */
    IPage<TopmanItemVO> queryTopmanPage(Page<TopManInformationHead> page, QueryWrapper<TopManInformationHead> queryWrapper, TopmanItemQueryDTO queryVo);

    /**
     * This is the unpaged counterpart of queryTopmanPage, with the same wrapper type, DTO and
     * result type.
     */
    List<TopmanItemVO> queryTopmanList(QueryWrapper<TopManInformationHead> queryWrapper, TopmanItemQueryDTO queryVo);

    /**
     * Takes a QueryWrapper on GoodsTopmanRecord plus a GoodsTopmanItemQueryDTO and returns a
     * wrapper, so its result can be handed to a query or given further conditions.
     */
    QueryWrapper<GoodsTopmanRecord> criteriaQuery(QueryWrapper<GoodsTopmanRecord> queryWrapper, GoodsTopmanItemQueryDTO queryVo);

    /**
     * The HttpServletRequest is passed along with the DTO, so a call needs an active request
     * context.
     */
    List<CountVO> contentTypeCounts(TopmanItemQueryDTO queryVo, HttpServletRequest req);

    /**
     * 商品达人互动统计
     * @param queryVo
     * @param req
     * @return
     */
    List<CountVO> goodsWomCounts(TopmanItemQueryDTO queryVo, HttpServletRequest req);

}
