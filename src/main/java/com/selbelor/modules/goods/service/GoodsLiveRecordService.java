/*
 * Declares the service for GoodsLiveRecord rows: lookup by main id and a paged live query whose
 * page is built on a different entity.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsLiveRecord;
import com.selbelor.modules.goods.vo.GoodsLiveRecordVO;
import com.selbelor.modules.topman.entity.TopManLiveItemList;

import java.util.List;

/**
 * @Description: els_goods_live_record
 */
public interface GoodsLiveRecordService extends IService<GoodsLiveRecord> {

    List<GoodsLiveRecord> selectByMainId(String mainId);

    /**
     * The Page and QueryWrapper are typed on TopManLiveItemList, but the result is a page of
     * GoodsLiveRecordVO. The filter conditions therefore target that entity's columns, and the
     * returned rows are built from it.
     */
    IPage<GoodsLiveRecordVO> queryLivePage(Page<TopManLiveItemList> itemPage, QueryWrapper<TopManLiveItemList> queryWrapper, GoodsItemQueryDTO queryVo);

}
