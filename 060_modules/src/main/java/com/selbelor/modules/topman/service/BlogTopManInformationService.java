/*
 * Declares the service contract for top-man data: option lookup by field code, a paged list query,
 * per-id detail and analysis lookups, collect and mark actions on a DTO, cache clearing by id, and
 * an SMS call driven by the servlet request.
 */
package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.BlogTopManCollectDTO;
import com.selbelor.modules.topman.entity.BlogTopManInformationBasicAnalysisEntity;
import com.selbelor.modules.topman.entity.BlogTopManInformationEntity;
import com.selbelor.modules.topman.entity.BlogTopManInformationFanAnalysisEntity;
import com.selbelor.modules.topman.entity.BlogTopManInformationFanTrendEntity;
import com.selbelor.modules.topman.entity.BlogTopManInformationMicroAnalysisEntity;
import com.selbelor.modules.topman.entity.BlogTopManInformationPromotionAnalysisEntity;
import com.selbelor.modules.topman.entity.BlogTopManInformationTopDetailsEntity;
import com.selbelor.modules.topman.vo.BlogTopManInformationVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface BlogTopManInformationService {
    Object getOptions(String fieldCode);

    /**
     * Declares the checked Exception, so every caller must catch or rethrow it.
     */
    IPage<BlogTopManInformationEntity> queryTopManList(SimplePostRequestParam<BlogTopManInformationVO> simplePostRequestParam) throws Exception;

    BlogTopManInformationTopDetailsEntity blogTopManDetails(String id);

    BlogTopManInformationBasicAnalysisEntity blogTopManBasicAnalysisChartEntity(String topmanId);

    BlogTopManInformationFanAnalysisEntity blogTopManFanAnalysisDetails(String topmanId);

    BlogTopManInformationFanTrendEntity blogTopManInformationFanTrend(String id);

    /**
     * Returns a list, unlike the single-entity analysis lookups; timeType and sortField come in as
     * plain strings with no type checking.
     */
    List<BlogTopManInformationMicroAnalysisEntity> blogTopManInformationMicroOriginalAndHot(String id, String timeType,String sortField);

    BlogTopManInformationPromotionAnalysisEntity blogTopManInformationPromotionAnalysis(String param);

    /**
     * Returns void, so callers learn of failure only through an exception.
     */
    void collect(BlogTopManCollectDTO dto);

    void addMarkToSpider(BlogTopManCollectDTO dto);

    void cleanCache(String id);

    /**
     * Depends on the raw servlet request instead of typed arguments.
     */
    void getSms(HttpServletRequest request);

}
