/*
 * Declares goods search and analysis operations without extending IService, so none of the generic
 * CRUD is inherited. Most methods take an untyped Map of parameters and declare a checked
 * Exception, while searchList takes a typed SimplePostRequestParam of GoodsDTO. Results are either
 * a single analysis object or an IPage, and clearCache takes a Map and returns a String.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.goods.dto.GoodsDTO;
import com.selbelor.modules.goods.entity.GoodsAnalysisSearch;
import com.selbelor.modules.goods.entity.GoodsAnalysisTypes;
import com.selbelor.modules.goods.entity.GoodsAweme;
import com.selbelor.modules.goods.entity.GoodsDetail;
import com.selbelor.modules.goods.entity.GoodsItems;
import com.selbelor.modules.goods.entity.GoodsLive;
import com.selbelor.modules.goods.entity.GoodsOverview;
import com.selbelor.modules.goods.entity.GoodsTopManAnalysis;
import com.selbelor.modules.goods.vo.GoodsResultVO;
import com.selbelor.modules.goods.vo.GoodsVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import java.util.List;
import java.util.Map;

public interface GoodsService {

    /**
     * Takes no parameters and returns a plain list, not a page. Deprecated, so each call produces
     * a compiler warning.
     */
    @Deprecated
    List<GoodsResultVO> searchItems() throws Exception;

    /**
     * Deprecated Map-based search returning a page of GoodsItems. Callers must handle the checked
     * Exception.
     */
    @Deprecated
    IPage<GoodsItems> searchPromotion(Map param) throws Exception;

    /**
     * 搜索商品
     *
     * @param goodsDTOSimplePostRequestParam
     * @return
     */
    IPage<GoodsVO> searchList(SimplePostRequestParam<GoodsDTO> goodsDTOSimplePostRequestParam);

    /**
     * Each Map-based lookup from here to getGoodsTopManAnalysis declares Exception, so callers
     * must catch it or declare it themselves.
     */
    GoodsDetail searchGoodsDetails(Map param) throws Exception;

    GoodsOverview getGoodsOverviewTrend(Map param)  throws Exception;

    /**
     * The live, short-video and top-man analysis lookups return IPage, while the detail, overview,
     * search and types lookups return one object.
     */
    IPage<GoodsLive> getGoodsLive(Map param) throws Exception;

    IPage<GoodsAweme> getGoodsAweme(Map param) throws Exception;

    GoodsAnalysisSearch getGoodsTopManItem(Map param) throws Exception;

    GoodsAnalysisTypes getAnalysisTypes(Map param) throws Exception;

    IPage<GoodsTopManAnalysis> getGoodsTopManAnalysis(Map param) throws Exception;

    /**
     * 清除短期缓存数据
     * @param param
     * @return
     */
    String clearCache(Map param);
}
