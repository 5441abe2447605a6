package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.common.spider.entity.DouYinTopManBaseSimilarTalentEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseInfoEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManInfoEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManLiveDetailsAnalysisEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManLiveListEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManVideoDetailsAnalysisEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManVideoListEntity;
import com.selbelor.modules.common.spider.vo.DouYinTopManResultVO;
import com.selbelor.modules.common.spider.vo.TopManResultDetailBody;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.DouYinTopManCollectDTO;
import com.selbelor.modules.topman.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.topman.entity.DouYinTopManEntity;
import com.selbelor.modules.topman.entity.TopManGoodsListEntity;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyContacr;
import com.selbelor.modules.topman.entity.TopManShopListEntity;
import com.selbelor.modules.topman.enumerate.TopManQueryType;
import com.selbelor.modules.topman.vo.DouYinTopManAddPopupVO;
import com.selbelor.modules.topman.vo.DouYinTopManDetailSimilarTalentVO;
import com.selbelor.modules.topman.vo.DouYinTopManVO;
import com.selbelor.modules.topman.vo.TopManDetailDouYinIdVO;
import com.selbelor.modules.topman.vo.TopManDetailDouYinMcnVO;
import com.selbelor.modules.topman.vo.TopManDetailHeadVO;
import com.selbelor.modules.topman.vo.TopManDetailPromotionVO;
import com.selbelor.modules.topman.vo.TopManInformationVO;

import java.util.List;
import java.util.Map;

/**
 * The Douyin talents: screens, lists and details read from the talent spider, the collect and add
 * of a talent and the talent rows of mcn_topman_dy_information_head.
 */
public interface DouYinTopManService extends IService<DouYinTopManEntity> {

    List<TopManOptionsEntity> getOptions(String type, String clearCache);

    /**
     * Deprecated, but still part of the interface. queryTopManListNew takes RequestOptionVO and
     * returns DouYinTopManVO rows rather than a subtype of DouYinTopManResultVO.
     */
    @Deprecated
    IPage<? extends DouYinTopManResultVO> queryTopManList(SimplePostRequestParam<TopManInformationVO> topManDto, TopManQueryType topManQueryType);

    IPage<DouYinTopManVO> queryTopManListNew(SimplePostRequestParam<RequestOptionVO> topManDto);

    /**
     * Takes the same parameter type as queryTopManListNew, so a change to RequestOptionVO affects
     * both methods.
     */
    Map<String, Object> getApiParam(SimplePostRequestParam<RequestOptionVO> topManDto);

    /**
     * Returns a String, unlike the void collect methods of the Bilibili and Weibo services.
     */
    String collectNew(DouYinTopManCollectDTO dto);

    String addToMySqlNew(DouYinTopManCollectDTO dto);

    DouYinTopManAddPopupVO addPopupInfo(DouYinTopManDetailDTO param);

    /**
     * Fills the given target from source and returns nothing, so the caller keeps and persists the
     * target.
     */
    void transferBean(DouYinTopManInfoEntity source, DouYinTopManEntity target);

    String getTopmanByTopmanName(String topmanName, String topmanAvatar);

    TopManDetailHeadVO detailHead(DouYinTopManDetailDTO param);

    TopManDetailHeadVO detailGoodsWom(DouYinTopManDetailDTO param);

    TopManResultDetailBodyContacr getContact(DouYinTopManDetailDTO param);

    TopManDetailDouYinMcnVO getDouYinIdNew(DouYinTopManDetailDTO param);

    TopManDetailDouYinIdVO getDouYinId(DouYinTopManDetailDTO param);

    TopManDetailDouYinMcnVO getDouYinIdMcn(DouYinTopManDetailDTO param);

    TopManDetailHeadVO queryDetailHeadCore(DouYinTopManDetailDTO param);

    TopManResultDetailBodyBase queryDetailBase(DouYinTopManDetailDTO param);

    List<DouYinTopManBaseSimilarTalentEntity> queryBaseSimilarTalent(String fromUid, String product);

    DouYinTopManDetailSimilarTalentVO detailBaseTalent(DouYinTopManDetailDTO param);

    DouYinTopManLiveDetailsAnalysisEntity queryDetailsLiveAnalysis(String uid, String product, String days);

    /**
     * Takes paging as long page and size, while the goods and shop lists carry paging inside
     * SimplePostRequestParam.
     */
    IPage<DouYinTopManLiveListEntity> queryDetailsLiveList(String uid, String product, String days, long page, long size);

    DouYinTopManVideoDetailsAnalysisEntity queryDetailsVideoAnalysis(String uid, String product);

    IPage<DouYinTopManVideoListEntity> queryDetailsVideoList(String uid, String product, long page, long size);

    TopManResultDetailBody queryDetailBody(DouYinTopManDetailDTO param);

    IPage<TopManGoodsListEntity> queryGoodsListNew(SimplePostRequestParam<DouYinTopManDetailDTO> param);

    IPage<TopManShopListEntity> queryShopListNew(SimplePostRequestParam<DouYinTopManDetailDTO> param);

    /**
     * Returns Object, so callers cast to the shape they expect for the given fanType and
     * worksType.
     */
    Object queryDetailsFanAnalysis(String uid, String fanType, String worksType);

    String queryStarList(DouYinTopManDetailDTO param);

    TopManDetailPromotionVO queryDetailPromotion(DouYinTopManDetailDTO param);

    /**
     * Takes a list of the same entity as the mapper's insertBatch, whose statement sees it as
     * "list".
     */
    void insertBatch(List<DouYinTopManEntity> batchInsertList);

    /**
     * Takes a list of the same entity as the mapper's updateBatch.
     */
    void updateBatch(List<DouYinTopManEntity> batchUpdateList);

    DouYinTopManDetailBaseInfoEntity.Traffic listTraffic(DouYinTopManDetailDTO param);

    DouYinTopManDetailBaseInfoEntity.RelatedLive getRelatedLive(DouYinTopManDetailDTO param);

    DouYinTopManDetailBaseInfoEntity.RelatedVideo getRelatedVideo(DouYinTopManDetailDTO param);
}
