package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailBaseEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansProfileEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsItemEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsStoreEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveAnalysisEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveDataEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoAnalysisEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoInfoEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoListEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoPlayEntity;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadContacrVO;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.KuaiShouTopManCollectDTO;
import com.selbelor.modules.topman.dto.KuaiShouTopManDTO;
import com.selbelor.modules.topman.dto.KuaiShouTopManDetailDTO;
import com.selbelor.modules.topman.vo.KuaiShouTopManCategory;
import com.selbelor.modules.topman.vo.KuaiShouTopManVO;

import java.util.List;
import java.util.Map;

/**
 * 快手达人信息库
 */
public interface KuaiShouTopManService {

    /**
     * The category options of the Kuaishou talent list for the given type.
     */
    List<KuaiShouTopManCategory> getCategoryData(String type);

    /**
     * Clears the cached data this service keeps, so the next read builds it afresh.
     */
    void cleanCache();

    /**
     * One page of Kuaishou talents for the search in topManDto; errors of the request are passed
     * on to the caller.
     */
    IPage<KuaiShouTopManVO> queryTopManList(SimplePostRequestParam<KuaiShouTopManDTO> topManDto) throws Exception;

    /**
     * Collects the talents named in the DTO for the current account.
     */
    void collect(KuaiShouTopManCollectDTO kuaiShouTopManCollectDTO);

    /**
     * Adds the talents named in the DTO to the library kept for the spider.
     */
    void addMarkToSpider(KuaiShouTopManCollectDTO kuaiShouTopManCollectDTO);

    /**
     * The list entry of the talent with this user id.
     */
    KuaiShouTopManVO getByUserId(String userId);

    /**
     * The head of a talent's detail page. The other getDetailHead and getDetail variants return
     * the same view object, each for its own part of the page.
     */
    KuaiShouTopManDetailHeadVO getDetailHead(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailHeadVO getDetailHeadNew(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailHeadVO getDetailHeadPower(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailHeadVO getDetailBase(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailHeadVO getDetailCore(KuaiShouTopManDetailDTO param);

    /**
     * The contact block of a talent's detail page.
     */
    KuaiShouTopManDetailHeadContacrVO getDetailHeadContacr(KuaiShouTopManDetailDTO param);

    /**
     * The body sections of a talent's detail page, one method per section: base data, live, video,
     * fans and goods. Each takes the same DTO.
     */
    KuaiShouTopManDetailBaseEntity getDetailBodyBase(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailLiveAnalysisEntity getDetailBodyLiveNew(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailLiveEntity getDetailBodyLive(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailLiveDataEntity getDetailBodyLiveData(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailVideoAnalysisEntity getDetailBodyVideoNew(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailVideoInfoEntity getDetailBodyVideoInfo(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailVideoEntity getDetailBodyVideo(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailVideoListEntity getDetailBodyVideoList(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailFansEntity getDetailBodyFans(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailGoodsEntity getDetailBodyGoodsCategory(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailGoodsEntity getDetailBodyGoods(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailGoodsItemEntity getDetailBodyGoodsItem(KuaiShouTopManDetailDTO param);

    KuaiShouTopManDetailGoodsStoreEntity getDetailBodyGoodsStore(KuaiShouTopManDetailDTO param);

    /**
     * The spider's list request of the given search (used by the list and by the message search adapter).
     */
    Map<?, ?> apiGetList(SimplePostRequestParam<KuaiShouTopManDTO> topManDto) throws Exception;

    /**
     * The region text of a province code and a city code, as shown with a talent.
     */
    String formatRegion(Integer provinceCode, Integer cityCode);

    /**
     * The play data of a talent's videos.
     */
    KuaiShouTopManDetailVideoPlayEntity getDetailVideoPlay(KuaiShouTopManDetailDTO param);

    /**
     * The fan profile of a talent.
     */
    KuaiShouTopManDetailFansProfileEntity getDetailFansProfile(KuaiShouTopManDetailDTO param);
}
