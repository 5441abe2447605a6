package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsBasicDataEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManAlbumListEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManBasicAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManLatestTenVideoTrendsEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManLiveAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManPromotionAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManSpecialListEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManVideoListEntity;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.BiliBiliTopManDetailDTO;
import com.selbelor.modules.topman.dto.BilibiliTopManCollectDTO;
import com.selbelor.modules.topman.entity.BilibiliTopManEntity;
import com.selbelor.modules.topman.vo.BilibiliManInformationVO;
import com.selbelor.modules.topman.vo.BilibiliTopManFanAnalysisVO;
import com.selbelor.modules.topman.vo.BilibiliTopManTopDetailsVO;
import com.selbelor.modules.topman.vo.BilibiliTopManWorkAnalysisVO;

import java.util.List;

/**
 * The Bilibili talents (B站达人信息库): the filter options, the talent list of the spider or of the
 * collected talents, a talent's details and analyses from the spider, collecting a talent and adding it
 * to the talent library.
 */
public interface BilibiliTopManService extends BaseService<BilibiliTopManEntity> {

    /**
     * clearCache is a String, not a boolean, so which values clear the cache is decided by the
     * implementation.
     */
    List<TopManOptionsEntity> getEnterpriseOptions(String type, String clearCache);

    void collect(BilibiliTopManCollectDTO dto);

    void addMarkToSpider(BilibiliTopManCollectDTO dto);

    List<TopManOptionsEntity> getOptions(String type, String clearCache);

    /**
     * Declares throws Exception, so every caller must catch it or rethrow it.
     */
    IPage<BilibiliTopManEntity> queryTopManList(SimplePostRequestParam<BilibiliManInformationVO> topManDto) throws Exception;

    /**
     * Looks a talent up by both the Bilibili id and topmanId, while topManDetails takes its keys
     * through the DTO.
     */
    BilibiliTopManTopDetailsVO bStationTopManDetails(String bStationId, String topmanId);

    BilibiliTopManTopDetailsVO topManDetails(BiliBiliTopManDetailDTO dto);

    BilibiliTopManTopDetailsVO topManDetailsLiveInfo(BiliBiliTopManDetailDTO dto);

    BiliBiliTopManDetailsBasicDataEntity topManBasicData(BiliBiliTopManDetailDTO dto);

    /**
     * The page number here is an int named pageNO. The special and album lists take it as a String
     * instead.
     */
    IPage<BilibiliTopManBasicAnalysisEntity> bStationTopManFanBasicAnalysisList(String bStationId, String fanCode, int pageNO);

    List<BilibiliTopManBasicAnalysisEntity.Screen> bStationTopManFanBasicAnalysisCategory();

    List<BilibiliTopManBasicAnalysisEntity> bStationTopManContentBasicAnalysisList(String bStationId);

    BilibiliTopManFanAnalysisVO topManFanAnalysisFanTrend(BiliBiliTopManDetailDTO dto);

    BilibiliTopManFanAnalysisVO topManFanAnalysisFanDetails(BiliBiliTopManDetailDTO dto);

    BilibiliTopManFanAnalysisVO bStationTopManFanAnalysisDetails(String bStationId, String topmanId);

    List<BilibiliTopManPromotionAnalysisEntity> bStationTopManPromotionAnalysisDetails(String bStationId, String topmanId);

    BilibiliTopManWorkAnalysisVO bStationTopManWorkAnalysis(BiliBiliTopManDetailDTO dto);

    List<BilibiliTopManLatestTenVideoTrendsEntity> bStationTopManLatestTenVideoTrends(String bStationId, String type);

    BilibiliTopManLiveAnalysisEntity bStationTopManLiveAnalysis(String bStationId, String topmanId);

    /**
     * All arguments, page included, are Strings, so any conversion happens in the implementation.
     */
    BilibiliTopManVideoListEntity bStationTopManVideoList(String bStationId, String categoryId, String page, String keyword);

    /**
     * Takes the page number as a String, unlike the int pageNO of the fan analysis list.
     */
    IPage<BilibiliTopManSpecialListEntity> bStationTopManSpecialList(String bStationId, String pageNo);

    IPage<BilibiliTopManAlbumListEntity> bStationTopManAlbumList(String bStationId, String pageNo);

    /**
     * Takes the cache key itself, whereas getOptions and getEnterpriseOptions take only a
     * clearCache flag.
     */
    void cleanCache(String cacheKey);
}
