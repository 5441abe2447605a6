/*
 * Declares the service for GoodsVideoRecord rows, with lookup by main id and a paged video query
 * built on another entity.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsVideoRecord;
import com.selbelor.modules.goods.vo.GoodsVideoRecordVO;
import com.selbelor.modules.topman.entity.TopManVideoItemList;

import java.util.List;

/**
 * @Description: 商品视频达人
 */
public interface GoodsVideoRecordService extends IService<GoodsVideoRecord> {

    List<GoodsVideoRecord> selectByMainId(String mainId);

    /**
     * The Page and QueryWrapper are typed on TopManVideoItemList, while the returned page holds
     * GoodsVideoRecordVO. The conditions therefore target the video item list entity.
     */
    IPage<GoodsVideoRecordVO> queryVideoPage(Page<TopManVideoItemList> itemPage, QueryWrapper<TopManVideoItemList> queryWrapper, GoodsItemQueryDTO queryVo);

}
