package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.common.spider.entity.BlogTopManBasicAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManFanAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManFanTrendEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManMicroAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManPromotionAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManTopDetailsEntity;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.BlogTopManCollectDTO;
import com.selbelor.modules.topman.entity.BlogTopManEntity;
import com.selbelor.modules.topman.vo.BlogTopManInformationVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * The Weibo bloggers (微博达人信息): the filter options, the blogger list of the spider or of the
 * collected bloggers, a blogger's details and analyses from the spider, collecting a blogger, adding it
 * to the talent library and the Weibo login code read from a forwarded SMS.
 */
public interface BlogTopManService {

    /**
     * Returns Object rather than a typed list, so callers must know the shape returned for each
     * type. Unlike getOptions of the Bilibili service, it has no clearCache flag.
     */
    Object getOptions(String type);

    /**
     * Declares throws Exception, so every caller must catch it or rethrow it.
     */
    IPage<BlogTopManEntity> queryTopManList(SimplePostRequestParam<BlogTopManInformationVO> topManDto) throws Exception;

    BlogTopManTopDetailsEntity blogTopManDetails(String topmanId);

    BlogTopManBasicAnalysisEntity blogTopManBasicAnalysisChartEntity(String topmanId);

    BlogTopManFanAnalysisEntity blogTopManFanAnalysisDetails(String topmanId);

    BlogTopManFanTrendEntity blogTopManInformationFanTrend(String topmanId);

    List<BlogTopManMicroAnalysisEntity> blogTopManMicroOriginalAndHot(String topmanId, String pageNo, String type);

    BlogTopManPromotionAnalysisEntity blogTopManInformationPromotionAnalysis(String topmanId);

    void collect(BlogTopManCollectDTO dto);

    void addMarkToSpider(BlogTopManCollectDTO dto);

    /**
     * Takes the cache key itself, because getOptions has no clear flag.
     */
    void cleanCache(String cacheKey);

    /**
     * Takes the raw servlet request and returns nothing, so its effect is visible only through
     * what it stores or sends.
     */
    void getSms(HttpServletRequest httpServletRequest);
}
