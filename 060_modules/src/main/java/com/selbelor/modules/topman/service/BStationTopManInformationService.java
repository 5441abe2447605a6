/*
 * Defines the B-station top-man operations: filter options, a paged list built from a request
 * wrapper, and per-man detail views keyed by a manId string and a login user string. The detail
 * views cover fans, content, promotion, recent videos, live, and the video, special and album
 * lists, and the user's cache can be cleared. Paging input differs from method to method: an int
 * page, string page number and size, or none at all. Results come back as IPage, List or single
 * entities accordingly, so callers must check each signature rather than assume one paging style.
 */
package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationAlbumListEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationBasicAnalysisEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationFanAnalysisEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationLatestTenVideoTrendsEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationLiveAnalysisEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationPromotionAnalysisEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationSpecialListEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationTopDetailsEntity;
import com.selbelor.modules.topman.entity.BStationTopManInformationVideoListEntity;
import com.selbelor.modules.topman.vo.BStationManInformationVO;

import java.util.List;

public interface BStationTopManInformationService {

    /**
     * 获取筛选器数据
     *
     * @param fieldName fieldName
     * @param platform  platform
     * @return List<TopManOptionsEntity>
     */
    List<TopManOptionsEntity> getOptions(String fieldName, String platform);

    /**
     * 大牛列表展示
     * @param requestParam requestParam
     * @return IPage<BStationTopManInformationEntity>
     */
    IPage<BStationTopManInformationEntity> queryTopManList(SimplePostRequestParam<BStationManInformationVO> requestParam) throws Exception;
    /**
     * 大牛个人详情数据
     *
     * @param manId    manId
     * @param loginUser 登陆用户
     * @return BStationTopManInformationTopDetailsEntity
     */
    BStationTopManInformationTopDetailsEntity bStationTopManDetails(String manId, String loginUser);

    /**
     * Takes its page number as an int, while the page size is not a parameter and must be chosen
     * by the implementation.
     */
    IPage<BStationTopManInformationBasicAnalysisEntity> bStationTopManFanBasicAnalysisList(String manId, String loginUser, int pageNum);

    /**
     * Takes no manId or user argument and returns the Screen type nested in the basic-analysis
     * entity.
     */
    public List<BStationTopManInformationBasicAnalysisEntity.Screen> bStationTopManFanBasicAnalysisCategory();

    /**
     * Unlike the fan variant above, this takes only manId and returns a plain List, with no user
     * and no paging.
     */
    List<BStationTopManInformationBasicAnalysisEntity> bStationTopManContentBasicAnalysisList(String manId);

    BStationTopManInformationFanAnalysisEntity bStationTopManFanAnalysisDetails(String manId, String loginUser);

    List<BStationTopManInformationPromotionAnalysisEntity> bStationTopManPromotionAnalysisDetails(String manId, String loginUser);

    List<BStationTopManInformationLatestTenVideoTrendsEntity> bStationTopManLatestTenVideoTrends(String manId, String loginUser);

    BStationTopManInformationLiveAnalysisEntity bStationTopManLiveAnalysis(String manId, String loginUser);

    /**
     * Page number and size arrive as Strings, so parsing them and handling null or non-numeric
     * values fall to the implementation.
     */
    BStationTopManInformationVideoListEntity bStationTopManVideoList(String manId, String loginUser, String pageNum, String pageSize);

    /**
     * Returns an IPage although no page number or size is passed in, so the page bounds are set
     * inside the implementation; the album list below behaves the same way.
     */
    IPage<BStationTopManInformationSpecialListEntity> bStationTopManSpecialList(String manId, String loginUser);

    IPage<BStationTopManInformationAlbumListEntity> bStationTopManAlbumList(String manId, String loginUser);

    /**
     * Takes only the login user string, with no manId, so what it clears is selected by user
     * alone.
     */
    void cleanCache(String loginUser);

}
