/*
 * Declares queries over StoreTopmanRecord rows, which StoreHeadServiceImpl ties to a store head
 * and deletes by that head's id.
 */
package com.selbelor.modules.store.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.goods.vo.TopmanItemVO;
import com.selbelor.modules.store.entity.StoreTopmanRecord;
import com.selbelor.modules.topman.entity.TopManInformationHead;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 店铺商品达人
 */
public interface StoreTopmanRecordService extends IService<StoreTopmanRecord> {

    List<StoreTopmanRecord> selectByMainId(String mainId);

    /**
     * Pages over TopManInformationHead but yields TopmanItemVO records, so the result's type
     * parameter differs from the input page's.
     */
    IPage<TopmanItemVO> queryTopmanPage(Page<TopManInformationHead> page, QueryWrapper<TopManInformationHead> queryWrapper, TopmanItemQueryDTO queryDTO);

    /**
     * Both count methods take the same query DTO plus the servlet request and return CountVO
     * lists.
     */
    List<CountVO> contentTypeCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req);

    List<CountVO> goodsWomCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req);
}
