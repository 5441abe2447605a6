package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.common.spider.entity.VideoNumTopManBasicAnalysisEntity;
import com.selbelor.modules.common.spider.entity.VideoNumTopManDetailsBasicDataEntity;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.VideoNumTopManCollectDTO;
import com.selbelor.modules.topman.dto.VideoNumTopManDetailDTO;
import com.selbelor.modules.topman.entity.VideoNumTopManEntity;
import com.selbelor.modules.topman.vo.VideoNumRequestParamVO;
import com.selbelor.modules.topman.vo.VideoNumTopManChannelsVO;
import com.selbelor.modules.topman.vo.VideoNumTopManFanAnalysisVO;
import com.selbelor.modules.topman.vo.VideoNumTopManTopCasesVo;
import com.selbelor.modules.topman.vo.VideoNumTopManTopDetailsVO;
import com.selbelor.modules.topman.vo.VideoNumTopManTopSimilarVO;

import java.util.List;

/**
 * The WeChat video talent library: screen options, the spider's talents and those of the enterprise
 * library and the collections, collecting, adding to the library, and the detail pages of a talent.
 */
public interface VideoNumTopmanService extends IService<VideoNumTopManEntity> {

    /**
     * Collects the WeChat video talents named in the DTO for the current account.
     */
    void collect(VideoNumTopManCollectDTO dto);

    /**
     * Adds the talents named in the DTO to the library kept for the spider.
     */
    void addMarkToSpider(VideoNumTopManCollectDTO dto);

    /**
     * The screen options of the given type. clearCache is passed as a string flag that asks for
     * the options to be rebuilt.
     */
    List<TopManOptionsEntity> getOptions(String type, String clearCache);

    /**
     * One page of talents for the search. The page is typed with a wildcard because the spider
     * list and the library list return different row types.
     */
    IPage<?> queryTopManList(SimplePostRequestParam<VideoNumRequestParamVO> topManDto) throws Exception;

    VideoNumTopManTopDetailsVO bStationTopManDetails(String appid);

    VideoNumTopManTopCasesVo topManDetailsCases(VideoNumTopManDetailDTO dto);

    VideoNumTopManTopSimilarVO topManDetailsSimilar(VideoNumTopManDetailDTO dto);

    VideoNumTopManDetailsBasicDataEntity topManBasicData(VideoNumTopManDetailDTO dto);

    /**
     * One page of a talent's fan analysis for the fan code; pageNO is the page to fetch.
     */
    IPage<VideoNumTopManBasicAnalysisEntity> bStationTopManFanBasicAnalysisList(String bStationId, String fanCode, int pageNO);

    List<VideoNumTopManBasicAnalysisEntity.Screen> bStationTopManFanBasicAnalysisCategory();

    List<VideoNumTopManBasicAnalysisEntity> bStationTopManContentBasicAnalysisList(String bStationId);

    VideoNumTopManFanAnalysisVO topManFanAnalysisFanTrend(VideoNumTopManDetailDTO dto);

    VideoNumTopManFanAnalysisVO topManFanAnalysisFanDetails(VideoNumTopManDetailDTO dto);

    /**
     * The screen options of the enterprise library, with the same type and clearCache arguments as
     * getOptions.
     */
    List<TopManOptionsEntity> getEnterpriseOptions(String type, String clearCache);

    /**
     * The text form of the given tags.
     */
    String getTags(List<String> tags);

    /**
     * Clears the cache entry stored under cacheKey.
     */
    void cleanCache(String cacheKey);

    VideoNumTopManChannelsVO topManDetailsCasesChannels(VideoNumTopManDetailDTO dto);
}
