/*
 * Builds side-by-side comparisons of up to three accounts on one of six platforms by calling the
 * injected per-platform services and reshaping what they return. contrastTopMan returns one
 * detail-head result per account. Each platform's contrast method validates and caps the input
 * list, then uses the task type to pick a private loader. Each loader fetches data per account,
 * copies the avatar and name onto every section, fills display defaults and stores the lists in a
 * platform-specific result. An unknown platform or task type throws ELSBootException.
 */
package com.selbelor.modules.topman.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.common.spider.entity.BilibiliTopManPromotionAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManFanAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManPromotionAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManTopDetailsEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManFanAnalysisEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManVideoDetailsAnalysisEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailBaseEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoAnalysisEntity;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadVO;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO;
import com.selbelor.modules.common.spider.vo.TopManResultDetailBody;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.common.spider.vo.ZhiHuManDetailHeadVO;
import com.selbelor.modules.topman.dto.BiliBiliTopManDetailDTO;
import com.selbelor.modules.topman.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.topman.dto.KuaiShouTopManDetailDTO;
import com.selbelor.modules.industryinfo.dto.RedBookTopManDetailDTO;
import com.selbelor.modules.topman.dto.TopManContrastDTO;
import com.selbelor.modules.topman.dto.TopManContrastParamDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManDetailDTO;
import com.selbelor.modules.topman.enumerate.BlogTopmanGenderEnum;
import com.selbelor.modules.topman.enumerate.BlogVerifiedTypeEnum;
import com.selbelor.modules.topman.service.BilibiliTopManService;
import com.selbelor.modules.topman.service.BlogTopManService;
import com.selbelor.modules.topman.service.DouYinTopManService;
import com.selbelor.modules.topman.service.KuaiShouTopManService;
import com.selbelor.modules.topman.service.RedBookTopManService;
import com.selbelor.modules.topman.service.TopManContrastService;
import com.selbelor.modules.topman.service.ZhiHuTopManService;
import com.selbelor.modules.topman.vo.BiliTopManContrastVO;
import com.selbelor.modules.topman.vo.BilibiliTopManFanAnalysisVO;
import com.selbelor.modules.topman.vo.BilibiliTopManTopDetailsVO;
import com.selbelor.modules.topman.vo.BlogTopManContrastVO;
import com.selbelor.modules.topman.vo.DouYinTopManContrastVO;
import com.selbelor.modules.topman.vo.DouYinTopManFansDatasContrastVO;
import com.selbelor.modules.topman.vo.DouYinTopManVO;
import com.selbelor.modules.topman.vo.KuaiShouTopManContrastVO;
import com.selbelor.modules.topman.vo.RedBookTopManContrastVO;
import com.selbelor.modules.topman.vo.TopManContrastVO;
import com.selbelor.modules.topman.vo.TopManDetailHeadVO;
import com.selbelor.modules.topman.vo.ZhTopManContrastVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean holds no state other than the six injected services, so each request builds its own
 * DTOs and result lists.
 */
@Service
public class TopManContrastServiceImpl implements TopManContrastService {

    /**
     * Serves all Douyin lookups: detailHead, queryDetailHeadCore, queryDetailBody, and the fan and
     * video analyses.
     */
    @Autowired
    private DouYinTopManService douYinTopManService;
    /**
     * Serves Kuaishou lookups: getByUserId for the contrast head, plus the head, base, fans and
     * video body calls the Kuaishou loaders make.
     */
    @Autowired
    private KuaiShouTopManService kuaiShouTopManService;
    /**
     * Serves Red Book lookups: head, overview, promotion, fans and live-sales data, all keyed by
     * the userId that rbDtoTransfer sets.
     */
    @Autowired
    private RedBookTopManService redBookTopManService;
    /**
     * Serves Bilibili lookups: details, live info, fan analysis and promotion analysis.
     */
    @Autowired
    private BilibiliTopManService bilibiliTopManService;
    /**
     * Serves blog lookups. Its calls take only the account id, so the blog branches never pass a
     * cache flag.
     */
    @Autowired
    private BlogTopManService blogTopManService;
    /**
     * Serves Zhihu lookups. One getDetailHead call returns the head, core, fans and promotion data
     * together.
     */
    @Autowired
    private ZhiHuTopManService zhiHuTopManService;

    /**
     * dto转换为DouYinTopManDetailDTO
     **/
    private DouYinTopManDetailDTO dyDtoTransfer(TopManContrastParamDTO dto) {
        //补充dto
        DouYinTopManDetailDTO dyDTO = new DouYinTopManDetailDTO();
        // Copies only the four identity fields used by contrastTopMan. The cache flag is left
        // unset because the caller copies it from the outer request.
        dyDTO.setTopManId(dto.getTopManId());
        dyDTO.setTopManName(dto.getTopManName());
        dyDTO.setTopmanRegion(dto.getTopmanRegion());
        dyDTO.setAvatar(dto.getAvatar());
        return dyDTO;
    }

    /**
     * Same shape as dyDtoTransfer, but the source is a DouYinTopManVO and its uid becomes
     * topManId. Every Douyin task lookup is therefore keyed by uid, while topManBaseDataConverter
     * reads the VO's separate topManId field.
     */
    private DouYinTopManDetailDTO dyDtoTransferNew(DouYinTopManVO dto) {
        //补充dto
        DouYinTopManDetailDTO dyDTO = new DouYinTopManDetailDTO();
        dyDTO.setTopManId(dto.getUid());
        dyDTO.setTopManName(dto.getTopmanName());
        dyDTO.setTopmanRegion(dto.getTopmanRegion());
        dyDTO.setAvatar(dto.getAvatar());
        return dyDTO;
    }

    private KuaiShouTopManDetailDTO ksDtoTransfer(TopManContrastParamDTO dto) {
        //补充dto
        KuaiShouTopManDetailDTO dyDTO = new KuaiShouTopManDetailDTO();
        // Only userId, starId and starType are carried over. The parameter's topManId is not used
        // for the Kuaishou detail calls.
        dyDTO.setUserId(dto.getUserId());
        dyDTO.setStarId(dto.getStarId());
        dyDTO.setStarType(dto.getStarType());
        // Every Kuaishou contrast request uses the same fixed time range value, 1.
        dyDTO.setTimeRangeType(1);
        return dyDTO;
    }

    private RedBookTopManDetailDTO rbDtoTransfer(TopManContrastParamDTO dto) {
        RedBookTopManDetailDTO rbDTO = new RedBookTopManDetailDTO();
        // The account's topManId is sent to the Red Book service as userId.
        rbDTO.setUserId(dto.getTopManId());
        // dateType starts at "1". getRbHeadData sets it to "2" on this same object, so every later
        // service call made with this DTO sees "2".
        rbDTO.setDateType("1");
        return rbDTO;
    }
    private BiliBiliTopManDetailDTO biliDtoTransfer(TopManContrastParamDTO dto) {
        BiliBiliTopManDetailDTO biliDTO = new BiliBiliTopManDetailDTO();
        // Both the station id and the account id are passed. The fans type is fixed at 1 for every
        // contrast request.
        biliDTO.setStationId(dto.getStationId());
        biliDTO.setTopmanId(dto.getTopManId());
        biliDTO.setFansType(1);
        return biliDTO;
    }

    private ZhiHuTopManDetailDTO zhDtoTransfer(TopManContrastParamDTO dto) {
        ZhiHuTopManDetailDTO zhDTO = new ZhiHuTopManDetailDTO();
        // The platform value is the fixed string "6", and the account's topManId is sent as puId.
        zhDTO.setPlatform("6");
        zhDTO.setPuId(dto.getTopManId());
        return zhDTO;
    }

    @Override
    public List<TopManContrastVO> contrastTopMan(TopManContrastDTO dto) {
        // A capacity of 3 matches the cap applied below, so the list never needs to grow.
        List<TopManContrastVO> list = new ArrayList<>(3);
        // A null request or an empty parameter list yields an empty list here. The task-specific
        // contrast methods throw instead, because they go through contrastDtoTransfer.
        if (dto == null || CollectionUtil.isEmpty(dto.getParamList())){
            return list;
        }
        List<TopManContrastParamDTO> paramList = dto.getParamList();
        // subList returns a view of the caller's list. With five parameters, only the first three
        // are fetched and the rest are ignored.
        if (paramList.size() > 3){
            paramList = paramList.subList(0, 3);
        }
        // Each case appends exactly one service result per parameter, in input order, so result i
        // belongs to parameter i. A null platform would make the String switch throw.
        switch (dto.getPlatform()) {
            // 抖音
            case "1":
                paramList.forEach(h -> {
                    DouYinTopManDetailDTO dyDTO = dyDtoTransfer(h);
                    // Only cases "1", "3" and "6" copy the cache flag, because only they build a
                    // DTO that has a setter for it before the call.
                    dyDTO.setClearCache(dto.getClearCache());
                    list.add(douYinTopManService.detailHead(dyDTO));
                });
                break;
            // 快手
            case "2":
                // The Kuaishou branch looks an account up by topManId alone and passes no cache
                // flag.
                paramList.forEach(h -> list.add(kuaiShouTopManService.getByUserId(h.getTopManId())));
                break;
            // 小红书
            case "3":
                paramList.forEach(h -> {
                    RedBookTopManDetailDTO rbDTO = rbDtoTransfer(h);
                    rbDTO.setClearCache(dto.getClearCache());
                    list.add(redBookTopManService.getDetailHead(rbDTO));
                });
                break;
            // B站
            case "4":
                // The Bilibili DTO is passed without the cache flag. The service call's return
                // value is added directly.
                paramList.forEach(h -> list.add(bilibiliTopManService.topManDetails(biliDtoTransfer(h))));
                break;
            // 微博
            case "5":
                // The blog branch passes only the id, so no cache flag reaches the service.
                paramList.forEach(h -> list.add(blogTopManService.blogTopManDetails(h.getTopManId())));
                break;
            // 知乎
            case "6":
                paramList.forEach(h -> {
                    ZhiHuTopManDetailDTO zhDTO = zhDtoTransfer(h);
                    zhDTO.setClearCache(dto.getClearCache());
                    list.add(zhiHuTopManService.getDetailHead(zhDTO));
                });
                break;

            default:
                // Any platform code outside "1" to "6" ends the request with a translated error,
                // and no partial list is returned.
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return list;
    }

    //***********************************************抖音*****************************************************************
    @Override
    public TopManContrastVO dyTopManContrast(TopManContrastDTO dto) {
        DouYinTopManContrastVO vo = new DouYinTopManContrastVO();
        // Douyin reads dataList of DouYinTopManVO rather than paramList. It throws a
        // RuntimeException when dataList is null or empty, and keeps at most three entries.
        List<DouYinTopManVO> paramList = contrastDtoTransferDy(dto);

        // The task type selects which section of the VO is filled. All other sections stay unset,
        // so a client requests each tab separately.
        switch (dto.getTaskType()) {
            case "baseData":
                this.getDyBaseData(paramList, dto.getClearCache(), vo);
                break;
            case "videoData":
                this.getDyVideoData(paramList, dto.getClearCache(), vo);
                break;
            case "fansDataOld":
                this.getDyFansDataOld(paramList, dto.getClearCache(), vo);
                break;
            case "fansData":
                this.getDyFansData(paramList, dto.getClearCache(), vo);
                break;
            case "goodsData":
                this.getDyGoodsData(paramList, dto.getClearCache(), vo);
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return vo;
    }

    /**
     * Builds the goods section in two steps. The head-core call supplies the core data object,
     * then a 30-day base body call supplies category and brand names, which are written into it as
     * joined text.
     */
    private void getDyGoodsData(List<DouYinTopManVO> paramList, String clearCache, DouYinTopManContrastVO vo) {
        List<TopManDetailHeadVO.TopManCoreData> goodsDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            DouYinTopManDetailDTO dyDTO = this.dyDtoTransferNew(h);
            dyDTO.setClearCache(clearCache);
            // When the head-core lookup returns null, the account contributes nothing, so this
            // list can be shorter than the input.
            TopManDetailHeadVO coreData = douYinTopManService.queryDetailHeadCore(dyDTO);
            if (coreData != null) {
                TopManDetailHeadVO.TopManCoreData topManCoreData = coreData.getTopManCoreData();
                // These three body-query settings are applied only after the head-core call, on
                // the same DTO. Only queryDetailBody sees them.
                dyDTO.setBodyType("base");
                dyDTO.setPopularizeType("1");
                dyDTO.setStatisticsDateType("30d");
                TopManResultDetailBody goodsData = douYinTopManService.queryDetailBody(dyDTO);
                if (topManCoreData != null && goodsData != null) {
                    // The cast requires the body query with bodyType "base" to return a
                    // TopManResultDetailBodyBase. Any other subtype would throw
                    // ClassCastException.
                    TopManResultDetailBodyBase bodyBase = (TopManResultDetailBodyBase) goodsData;
                    // Names are kept in the service's order. Categories A and B become "A、B", and
                    // an empty or missing list becomes "-".
                    List<String> categoryNames = CollectionUtil.isNotEmpty(bodyBase.getCategoryAnalysisData()) ? bodyBase.getCategoryAnalysisData().stream().map(TopManResultDetailBodyBase.popularizeAnalysisEntity::getCategory).collect(Collectors.toList()) : null;
                    List<String> brandNames = CollectionUtil.isNotEmpty(bodyBase.getBrandAnalysisData()) ? bodyBase.getBrandAnalysisData().stream().map(TopManResultDetailBodyBase.popularizeAnalysisEntity::getBrand).collect(Collectors.toList()) : null;
                    topManCoreData.setCategoryAnalysisData(CollectionUtil.isNotEmpty(categoryNames) ? StrUtil.join("、", categoryNames) : "-");
                    topManCoreData.setBrandAnalysisData(CollectionUtil.isNotEmpty(brandNames) ? StrUtil.join("、", brandNames) : "-");
                }
                // The avatar and name come from the request VO, not from the service data, so the
                // comparison table shows what the client sent.
                if (topManCoreData != null) {
                    topManCoreData.setTopmanAvatar(h.getAvatar());
                    topManCoreData.setTopManName(h.getTopmanName());
                }
                // The core data may still be null here and is added anyway, which keeps one entry
                // per account whose head-core lookup succeeded.
                goodsDatas.add(topManCoreData);
            }
        });
        vo.setGoodsDatas(goodsDatas);
    }


    /**
     * Reshapes the Douyin fan analysis into x/y tag lists per dimension. City level is cut to the
     * top three by value, province to the first three entries, and categories are sorted in full.
     */
    private void getDyFansData(List<DouYinTopManVO> paramList, String clearCache, DouYinTopManContrastVO vo) {
        List<DouYinTopManFansDatasContrastVO> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            DouYinTopManDetailDTO dyDTO = this.dyDtoTransferNew(h);
            dyDTO.setClearCache(clearCache);
            // The service receives only the uid and the two fixed strings, so the cache flag set
            // on dyDTO has no effect on this call.
            DouYinTopManFanAnalysisEntity fansAnalysis = (DouYinTopManFanAnalysisEntity) douYinTopManService.queryDetailsFanAnalysis(dyDTO.getTopManId(), "0", "1");
            // An account without fan analysis is dropped, so fansDatas can be shorter than the
            // input.
            if (fansAnalysis != null) {
                DouYinTopManFansDatasContrastVO fansData = new DouYinTopManFansDatasContrastVO();
                //gender 性别占比
                List<DouYinTopManFansDatasContrastVO.Tag> gender = getDyFansDataTag(fansAnalysis.getGender());
                fansData.setGender(gender);
                //age 年龄占比
                List<DouYinTopManFansDatasContrastVO.Tag> age = getDyFansDataTag(fansAnalysis.getAge());
                fansData.setAge(age);
                //活跃时段
                List<DouYinTopManFansDatasContrastVO.Tag> activity = getDyFansDataTag(fansAnalysis.getActivity());
                fansData.setActivity(activity);
                //cityLevel 城市等级占比
                List<DouYinTopManFansDatasContrastVO.Tag> cityLevel = getDyFansDataTag(fansAnalysis.getCityLevel());
                // City levels are sorted by y in descending order and cut to three. Levels with y
                // 5, 40, 30 and 20 keep 40, 30 and 20.
                List<DouYinTopManFansDatasContrastVO.Tag> finalCityLevel = dataTagsSorted(cityLevel, true);
                fansData.setCityLevel(finalCityLevel);

                //province 省份占比
                List<DouYinTopManFansDatasContrastVO.Tag> province = getDyFansDataProvinceTag(fansAnalysis.getProvince());
                fansData.setProvince(province);
                //guestPrice 预估客单价
                List<DouYinTopManFansDatasContrastVO.Tag> guestPrice = getDyFansDataTag(fansAnalysis.getGuestPrice());
                fansData.setGuestPrice(guestPrice);
                //category 类目偏好
                List<DouYinTopManFansDatasContrastVO.Tag> category = getDyFansDataTag(fansAnalysis.getCategory());
                // Categories are sorted by y in descending order but not truncated (flag false).
                List<DouYinTopManFansDatasContrastVO.Tag> finalCategory = dataTagsSorted(category, false);
                fansData.setCategory(finalCategory);

                fansData.setTopmanAvatar(h.getAvatar());
                fansData.setTopManName(h.getTopmanName());
                fansDatas.add(fansData);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Returns a new list sorted by y from high to low and, when flag is true, cut to at most three
     * entries. A null or empty input is returned as is. For example, y values 10, 40, 30 and 20
     * with flag true give 40, 30, 20.
     */
    private List<DouYinTopManFansDatasContrastVO.Tag> dataTagsSorted(List<DouYinTopManFansDatasContrastVO.Tag> list, boolean flag) {
        if (CollectionUtil.isEmpty(list)) {
            return list;
        }
        // The sort produces a new list, so the caller's tag list keeps its original order.
        List<DouYinTopManFansDatasContrastVO.Tag> finalList = list.stream().sorted(Comparator.comparing(DouYinTopManFansDatasContrastVO.Tag::getY).reversed()).collect(Collectors.toList());
        if (flag && finalList.size() > 3) {
            finalList = finalList.subList(0, 3);
        }
        return finalList;
    }

    /**
     * Pairs x[i] with y[i] by index. This requires y to have at least as many entries as x, with
     * Integer elements. It returns null when the attribute or its x list is absent, and that null
     * then reaches the VO unchanged.
     */
    private List<DouYinTopManFansDatasContrastVO.Tag> getDyFansDataTag(DouYinTopManFanAnalysisEntity.FanCommonAttribute entity) {
        if (entity != null && !CollectionUtil.isEmpty(entity.getX())) {
            List<String> x = entity.getX();
            List<DouYinTopManFansDatasContrastVO.Tag> tags = new ArrayList<>(x.size());
            for (int i = 0; i < x.size(); i++) {
                DouYinTopManFansDatasContrastVO.Tag tag = new DouYinTopManFansDatasContrastVO.Tag();
                tag.setX(x.get(i));
                tag.setY((Integer) entity.getY().get(i));
                tags.add(tag);
            }
            return tags;
        }
        return null;
    }

    /**
     * Takes the first three regions as given and maps each region's x and percent to a tag. It
     * returns null for a null or empty list.
     */
    private List<DouYinTopManFansDatasContrastVO.Tag> getDyFansDataProvinceTag(List<DouYinTopManFanAnalysisEntity.Region> list) {
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        if (list.size() > 3) {
            // This reassigns only the local reference to a subList view. The entity's own region
            // list keeps all its entries.
            list = list.subList(0, 3);
        }
        List<DouYinTopManFansDatasContrastVO.Tag> tags = new ArrayList<>(list.size());
        list.forEach(h -> {
            DouYinTopManFansDatasContrastVO.Tag tag = new DouYinTopManFansDatasContrastVO.Tag();
            tag.setX(h.getX());
            tag.setY(h.getPercent());
            tags.add(tag);
        });
        return tags;
    }

    /**
     * The earlier variant returns the service's fan analysis entity unchanged, except that the
     * request avatar and name are written onto that returned object.
     */
    private void getDyFansDataOld(List<DouYinTopManVO> paramList, String clearCache, DouYinTopManContrastVO vo) {
        List<DouYinTopManFanAnalysisEntity> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            DouYinTopManDetailDTO dyDTO = this.dyDtoTransferNew(h);
            dyDTO.setClearCache(clearCache);
            DouYinTopManFanAnalysisEntity fansData = (DouYinTopManFanAnalysisEntity) douYinTopManService.queryDetailsFanAnalysis(dyDTO.getTopManId(), "0", "1");
            if (fansData != null) {
                fansData.setTopmanAvatar(h.getAvatar());
                fansData.setTopManName(h.getTopmanName());
                fansDatas.add(fansData);
            }
        });
        vo.setFansDatasOld(fansDatas);
    }

    /**
     * Collects video and live sections from the head core. It then overlays completion and
     * interaction rates from the video analysis, or zeros when that analysis or its details are
     * missing.
     */
    private void getDyVideoData(List<DouYinTopManVO> paramList, String clearCache, DouYinTopManContrastVO vo) {
        List<TopManDetailHeadVO.TopManVideoData> videoDatas = new ArrayList<>(paramList.size());
        List<TopManDetailHeadVO.TopManLiveData> liveDatas = new ArrayList<>(paramList.size());
        for (DouYinTopManVO h : paramList) {
            DouYinTopManDetailDTO dyDTO = this.dyDtoTransferNew(h);
            dyDTO.setClearCache(clearCache);
            TopManDetailHeadVO headVO = douYinTopManService.queryDetailHeadCore(dyDTO);
            // An account with no head core is skipped for both lists, so the two lists stay the
            // same length.
            if (headVO == null) {
                continue;
            }
            TopManDetailHeadVO.TopManVideoData topManVideoData = headVO.getTopManVideoData();
            // The string "true" is passed through as the service expects it, keyed by uid.
            DouYinTopManVideoDetailsAnalysisEntity videoData = douYinTopManService.queryDetailsVideoAnalysis(dyDTO.getTopManId(), "true");
            DouYinTopManVideoDetailsAnalysisEntity.VideoDetails videoDetails;
            if (topManVideoData != null) {
                topManVideoData.setTopmanAvatar(h.getAvatar());
                topManVideoData.setTopManName(h.getTopmanName());
                // A missing video rate shows as zero rather than null.
                topManVideoData.setVideoRate(topManVideoData.getVideoRate() != null ? topManVideoData.getVideoRate() : BigDecimal.ZERO);
                // The assignment inside the condition reads videoDetails only after videoData is
                // known to be non-null.
                if (videoData != null && (videoDetails = videoData.getVideoDetails()) != null) {
                    topManVideoData.setCompletionRate(videoDetails.getCompletionRate() != null ? videoDetails.getCompletionRate() : BigDecimal.ZERO);
                    topManVideoData.setInteractRate(StringUtils.isNotBlank(videoDetails.getInteractRate()) ? videoDetails.getInteractRate() : "0");
                } else {
                    topManVideoData.setCompletionRate(BigDecimal.ZERO);
                    topManVideoData.setInteractRate("0");
                }
            }
            // A null video section is still added, so videoDatas and liveDatas keep the same index
            // for the same account.
            videoDatas.add(topManVideoData);
            TopManDetailHeadVO.TopManLiveData topManLiveData = headVO.getTopManLiveData();
            if (topManLiveData != null) {
                topManLiveData.setTopmanAvatar(h.getAvatar());
                topManLiveData.setTopManName(h.getTopmanName());
            }
            liveDatas.add(topManLiveData);
        }

        vo.setVideoDatas(videoDatas);
        vo.setLiveDatas(liveDatas);
    }

    /**
     * Every account produces one base entry, even when the head lookup fails, because
     * getDyHeadData never returns null and a blank base object is created when one is absent.
     */
    private void getDyBaseData(List<DouYinTopManVO> paramList, String clearCache, DouYinTopManContrastVO vo) {
        List<TopManDetailHeadVO.TopManBaseData> baseDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            DouYinTopManDetailDTO dyDTO = this.dyDtoTransferNew(h);
            dyDTO.setClearCache(clearCache);
            // getDyHeadData turns both a null result and any exception into an empty head, so one
            // failing account does not abort the comparison.
            TopManDetailHeadVO detailHead = getDyHeadData(dyDTO);
            TopManDetailHeadVO.TopManBaseData topManBaseData = detailHead.getTopManBaseData();
            if (topManBaseData == null) {
                // A blank object lets the identity copy and the defaults below still produce a row
                // for this account.
                topManBaseData = new TopManDetailHeadVO.TopManBaseData();
            }
            // Identity fields are always overwritten from the request VO, after the service data
            // is read.
            this.topManBaseDataConverter(h, topManBaseData);
            // The display defaults are "-" for goods rating, zero for credit score, "未签约" for
            // agency and "暂无" for introduction. Each applies only when the service value is blank
            // or null.
            topManBaseData.setGoodsWom(StringUtils.isNotBlank(topManBaseData.getGoodsWom()) ? topManBaseData.getGoodsWom() : "-");
            topManBaseData.setCreditScore(topManBaseData.getCreditScore() != null ? topManBaseData.getCreditScore() : BigDecimal.ZERO);
            topManBaseData.setAgency(StringUtils.isNotBlank(topManBaseData.getAgency()) ? topManBaseData.getAgency() : "未签约");
            topManBaseData.setIntroduction(StringUtils.isNotBlank(topManBaseData.getIntroduction()) ? topManBaseData.getIntroduction() : "暂无");
            baseDatas.add(topManBaseData);
        });
        vo.setBaseDatas(baseDatas);
    }

    /**
     * Copies the request VO's identity fields onto the base row. fansNum must be non-null.
     * toPlainString avoids exponent notation, so 1.2E+5 becomes "120000".
     */
    private void topManBaseDataConverter(DouYinTopManVO h, TopManDetailHeadVO.TopManBaseData topManBaseData) {
        topManBaseData.setTopManId(h.getTopManId());
        topManBaseData.setTopmanAvatar(h.getAvatar());
        topManBaseData.setTopManName(h.getTopmanName());
        topManBaseData.setTopManLevel(h.getTopmanLevel());
        topManBaseData.setTopManSex(h.getTopmanGender());
        topManBaseData.setTopManRegion(h.getTopmanRegion());
        topManBaseData.setFansNum(h.getFansNum().toPlainString());
    }

    /**
     * 获取详情头部数据
     **/
    private TopManDetailHeadVO getDyHeadData(DouYinTopManDetailDTO dyDTO) {
        // Catches every exception from detailHead and returns an empty head instead, so the caller
        // can always dereference the result.
        try {
            TopManDetailHeadVO detailHead = douYinTopManService.detailHead(dyDTO);
            if (detailHead != null) {
                return detailHead;
            }
            return new TopManDetailHeadVO();
        } catch (Exception e) {
            return new TopManDetailHeadVO();
        }
    }

    //***********************************************快手*****************************************************************
    @Override
    public TopManContrastVO ksTopManContrast(TopManContrastDTO dto) {
        KuaiShouTopManContrastVO vo = new KuaiShouTopManContrastVO();
        // Kuaishou uses paramList through contrastDtoTransfer, which throws when it is empty and
        // keeps at most three entries.
        List<TopManContrastParamDTO> paramList = contrastDtoTransfer(dto);

        // The video task fills both video and live sections. The other tasks each fill one
        // section.
        switch (dto.getTaskType()) {
            case "baseData":
                this.getKsBaseData(paramList, dto.getClearCache(), vo);
                break;
            case "videoData":
                this.getKsVideoData(paramList, dto.getClearCache(), vo);
                break;
            case "fansData":
                this.getKsFansData(paramList, dto.getClearCache(), vo);
                break;
            case "goodsData":
                this.getKsGoodsData(paramList, dto.getClearCache(), vo);
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return vo;
    }

    /**
     * Builds the goods section from the base body's key data. It writes hot channel and brand
     * names as joined text, the profile's avatar and name, and the promoted item count.
     */
    private void getKsGoodsData(List<TopManContrastParamDTO> paramList, String clearCache, KuaiShouTopManContrastVO vo) {
        List<KuaiShouTopManDetailBaseEntity.KeyData> goodsDatas = new ArrayList<>(paramList.size());
        for (TopManContrastParamDTO h : paramList) {
            KuaiShouTopManDetailDTO ksDTO = this.ksDtoTransfer(h);
            ksDTO.setClearCache(clearCache);
            // The head is fetched before the body, even for accounts skipped later. getKsHeadData
            // never returns null.
            KuaiShouTopManDetailHeadVO detailHead = getKsHeadData(ksDTO);
            KuaiShouTopManDetailBaseEntity goodsData = kuaiShouTopManService.getDetailBodyBase(ksDTO);
            // An account with no base body is dropped, so goodsDatas can be shorter than the
            // input.
            if (goodsData == null) {
                continue;
            }
            KuaiShouTopManDetailBaseEntity.KeyData keyData = goodsData.getKeyData();
            KuaiShouTopManDetailBaseEntity.CommerceCapacity commerceCapacity = goodsData.getCommerceCapacity();
            // When key data or commerce data is missing, the key data, which may be null, is added
            // without joined names or a name and avatar.
            if (keyData == null || commerceCapacity == null) {
                goodsDatas.add(keyData);
                continue;
            }
            // Channel and brand names keep the service's order and are joined with "、". An empty
            // source gives "-".
            List<String> channelNames = CollectionUtil.isNotEmpty(commerceCapacity.getHotSaleChannelInfo()) ? commerceCapacity.getHotSaleChannelInfo().stream().map(KuaiShouTopManDetailBaseEntity.HotSaleChannelInfo::getHotSaleChannelName).collect(Collectors.toList()) : null;
            List<String> brandNames = CollectionUtil.isNotEmpty(commerceCapacity.getHotSaleBrandInfo()) ? commerceCapacity.getHotSaleBrandInfo().stream().map(KuaiShouTopManDetailBaseEntity.HotSaleBrandInfo::getHotSaleBrandTitle).collect(Collectors.toList()) : null;
            keyData.setHotSaleChannelInfo(CollectionUtil.isNotEmpty(channelNames) ? StrUtil.join("、", channelNames) : "-");
            keyData.setHotSaleBrandInfo(CollectionUtil.isNotEmpty(brandNames) ? StrUtil.join("、", brandNames) : "-");

            KuaiShouTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
            if (starProfileDict != null) {
                keyData.setHeadUrl(starProfileDict.getHeadUrl());
                keyData.setName(starProfileDict.getName());
            }
            KuaiShouTopManDetailHeadVO.CoreData coreData = detailHead.getCoreData();
            if (coreData != null) {
                // The count is written as plain text, or "-" when it is null. If the head has no
                // core data, the field keeps its service value.
                keyData.setPromoteItemCount(coreData.getPromoteItemCount() != null ? coreData.getPromoteItemCount().toPlainString() : "-");
            }
            goodsDatas.add(keyData);
        }
        vo.setGoodsDatas(goodsDatas);
    }

    /**
     * Returns the fans body for each account that has one, with the profile avatar and name copied
     * in when the head has a profile.
     */
    private void getKsFansData(List<TopManContrastParamDTO> paramList, String clearCache, KuaiShouTopManContrastVO vo) {
        List<KuaiShouTopManDetailFansEntity> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            KuaiShouTopManDetailDTO ksDTO = this.ksDtoTransfer(h);
            ksDTO.setClearCache(clearCache);
            KuaiShouTopManDetailHeadVO detailHead = getKsHeadData(ksDTO);
            KuaiShouTopManDetailFansEntity fansData = kuaiShouTopManService.getDetailBodyFans(ksDTO);
            // An account without a fans body is dropped.
            if (fansData != null) {
                KuaiShouTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
                if (starProfileDict != null) {
                    fansData.setHeadUrl(starProfileDict.getHeadUrl());
                    fansData.setName(starProfileDict.getName());
                }
                fansDatas.add(fansData);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Combines head data with the newer video analysis. videoDatas gets an entry only when the
     * analysis exists, while liveDatas gets one for every account, so the two lists can differ in
     * length.
     */
    private void getKsVideoData(List<TopManContrastParamDTO> paramList, String clearCache, KuaiShouTopManContrastVO vo) {
        List<KuaiShouTopManDetailHeadVO.VideoResponse> videoDatas = new ArrayList<>(paramList.size());
        List<KuaiShouTopManDetailHeadVO.LiveResponse> liveDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            KuaiShouTopManDetailDTO ksDTO = this.ksDtoTransfer(h);
            ksDTO.setClearCache(clearCache);
            KuaiShouTopManDetailHeadVO detailHead = getKsHeadData(ksDTO);
            //videoData
            KuaiShouTopManDetailVideoAnalysisEntity videoDataNew = kuaiShouTopManService.getDetailBodyVideoNew(ksDTO);
            if (videoDataNew != null) {
                KuaiShouTopManDetailHeadVO.VideoResponse videoResponse = detailHead.getVideoResponse();
                KuaiShouTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
                KuaiShouTopManDetailVideoAnalysisEntity.StarWorkReport starWorkReport = videoDataNew.getStarWorkReport();
                if (videoResponse != null && starProfileDict != null) {
                    videoResponse.setExpectedCpe(starProfileDict.getExpectedCpe());
                    videoResponse.setHeadUrl(starProfileDict.getHeadUrl());
                    videoResponse.setName(starProfileDict.getName());
                }
                if (videoResponse != null && starWorkReport != null) {
                    // Each of the four report maps must be non-null. Its value under key "30" is
                    // cast to Integer or Double, and a value of another numeric type would throw
                    // ClassCastException.
                    videoResponse.setPphotoCntData((Integer) starWorkReport.getPphotoCntData().get("30"));
                    videoResponse.setPplayMedianData((Integer) starWorkReport.getPplayMedianData().get("30"));
                    videoResponse.setPcompletePlayRateData((Double) starWorkReport.getPcompletePlayRateData().get("30"));
                    videoResponse.setPhotoInteractionRateData((Double) starWorkReport.getPhotoInteractionRateData().get("30"));
                }
                // The head's video response is added even when it is null, as long as the analysis
                // exists.
                videoDatas.add(videoResponse);
            }
            KuaiShouTopManDetailHeadVO.LiveResponse liveResponse = detailHead.getLiveResponse();
            KuaiShouTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
            if (liveResponse != null && starProfileDict != null) {
                liveResponse.setHeadUrl(starProfileDict.getHeadUrl());
                liveResponse.setName(starProfileDict.getName());
            }
            // The live response is added for every account, including when it is null.
            liveDatas.add(liveResponse);
        });
        vo.setVideoDatas(videoDatas);
        vo.setLiveDatas(liveDatas);
    }

    /**
     * Produces one profile row per account, possibly null. It fills the agency default and a
     * quoted price string whose wording depends on starType.
     */
    private void getKsBaseData(List<TopManContrastParamDTO> paramList, String clearCache, KuaiShouTopManContrastVO vo) {
        List<KuaiShouTopManDetailHeadVO.StarProfileDict> baseDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            KuaiShouTopManDetailDTO ksDTO = this.ksDtoTransfer(h);
            ksDTO.setClearCache(clearCache);
            KuaiShouTopManDetailHeadVO detailHead = getKsHeadData(ksDTO);
            KuaiShouTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
            if (starProfileDict != null) {
                // A blank agency name shows as "未签约".
                starProfileDict.setGovName(StringUtils.isNotBlank(starProfileDict.getGovName()) ? starProfileDict.getGovName() : "未签约");
                // starType must be non-null. The value 4 selects the hourly live quote; any other
                // value selects the per-video order bid.
                if (h.getStarType() == 4) {
                    // The quote is divided by 1000 before display, so a perHour of 250000 gives
                    // "直播报价：￥250/小时". No live quote info gives "-". When live quote info is
                    // present, perHour must be non-null.
                    String perHour = starProfileDict.getLiveQuotedInfo() != null ? starProfileDict.getLiveQuotedInfo().getPerHour().divide(new BigDecimal(1000), 4).toPlainString() : "-";
                    starProfileDict.setPromotionPrice("直播报价：￥" + perHour + "/小时");
                } else {
                    String perHour = starProfileDict.getOrderBid() != null ? starProfileDict.getOrderBid().divide(new BigDecimal(1000), 4).toPlainString() : "-";
                    starProfileDict.setPromotionPrice("视频报价：￥" + perHour + "/个");
                }
                // getHidePrice must be non-null. When it is true, the computed quote is replaced,
                // so the agreement-price label always wins.
                if (starProfileDict.getHidePrice()) {
                    starProfileDict.setPromotionPrice("按协议价");
                }
            }
            baseDatas.add(starProfileDict);
        });
        vo.setBaseDatas(baseDatas);
    }

    /**
     * 获取详情头部数据
     **/
    private KuaiShouTopManDetailHeadVO getKsHeadData(KuaiShouTopManDetailDTO ksDTO) {
        // Returns an empty head rather than null, so every Kuaishou loader can read its parts
        // without a null check on the head itself.
        KuaiShouTopManDetailHeadVO detailHead = kuaiShouTopManService.getDetailHeadNew(ksDTO);
        if (detailHead != null) {
            return detailHead;
        }
        return new KuaiShouTopManDetailHeadVO();
    }

    //***********************************************小红书***************************************************************
    @Override
    public TopManContrastVO rbTopManContrast(TopManContrastDTO dto) {
        RedBookTopManContrastVO vo = new RedBookTopManContrastVO();
        // Red Book supports only the base, fans and goods tasks.
        List<TopManContrastParamDTO> paramList = contrastDtoTransfer(dto);

        switch (dto.getTaskType()) {
            case "baseData":
                this.getRbBaseData(paramList, dto.getClearCache(), vo);
                break;
            case "fansData":
                this.getRbFansData(paramList, dto.getClearCache(), vo);
                break;
            case "goodsData":
                this.getRbGoodsData(paramList, dto.getClearCache(), vo);
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return vo;
    }

    /**
     * Builds the goods section from live-sales data. It writes the first three category names as
     * joined text and copies the head photo and name.
     */
    private void getRbGoodsData(List<TopManContrastParamDTO> paramList, String clearCache, RedBookTopManContrastVO vo) {
        List<RedBookTopManDetailHeadVO.Sales> goodsDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            RedBookTopManDetailDTO rbDTO = this.rbDtoTransfer(h);
            rbDTO.setClearCache(clearCache);
            // Fetching the head first changes rbDTO's dateType to "2", so getDetailLiveSales runs
            // with "2".
            RedBookTopManDetailHeadVO detailHead = getRbHeadData(rbDTO);
            RedBookTopManDetailHeadVO goodsData = redBookTopManService.getDetailLiveSales(rbDTO);
            // An account with no live-sales data or no sales part is dropped.
            if (goodsData != null && goodsData.getSales() != null) {
                RedBookTopManDetailHeadVO.Sales sales = goodsData.getSales();
                RedBookTopManDetailHeadVO.DetailHead baseData = detailHead.getDetailHead();
                List<RedBookTopManDetailHeadVO.Sales.Category> downs = sales.getRgmvCategory();
                List<String> categoryNames;
                if (CollectionUtil.isNotEmpty(downs)) {
                    // This keeps the first three categories in service order without sorting. Five
                    // categories A to E give "A、B、C".
                    downs = downs.size() > 3 ? downs.subList(0, 3) : downs;
                    categoryNames = downs.stream().map(RedBookTopManDetailHeadVO.Sales.Category::getCategoryName).collect(Collectors.toList());
                    // When there are no categories, setCategories is never called, so the field
                    // keeps its service value.
                    sales.setCategories(CollectionUtil.isNotEmpty(categoryNames) ? StrUtil.join("、", categoryNames) : "-");

                }
                if (baseData != null) {
                    sales.setHeadPhoto(baseData.getHeadPhoto());
                    sales.setName(baseData.getName());
                }
                goodsDatas.add(sales);
            }
        });
        vo.setGoodsDatas(goodsDatas);
    }

    /**
     * Returns each account's fans part with the head photo and name copied in. fans can be null
     * and is still added whenever the fans response exists.
     */
    private void getRbFansData(List<TopManContrastParamDTO> paramList, String clearCache, RedBookTopManContrastVO vo) {
        List<RedBookTopManDetailHeadVO.FansData> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            RedBookTopManDetailDTO rbDTO = this.rbDtoTransfer(h);
            rbDTO.setClearCache(clearCache);
            RedBookTopManDetailHeadVO detailHead = getRbHeadData(rbDTO);
            RedBookTopManDetailHeadVO fansData = redBookTopManService.getDetailFans(rbDTO);
            if (fansData != null) {
                RedBookTopManDetailHeadVO.FansData fans = fansData.getFansData();
                RedBookTopManDetailHeadVO.DetailHead baseData = detailHead.getDetailHead();
                if (fans != null && baseData != null) {
                    fans.setHeadPhoto(baseData.getHeadPhoto());
                    fans.setName(baseData.getName());
                }
                fansDatas.add(fans);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Fills three parallel lists (base, notes, live) with one entry per account, each possibly
     * null, so index i in every list refers to the same account.
     */
    private void getRbBaseData(List<TopManContrastParamDTO> paramList, String clearCache, RedBookTopManContrastVO vo) {
        List<RedBookTopManDetailHeadVO.DetailHead> baseDatas = new ArrayList<>(paramList.size());
        List<RedBookTopManDetailHeadVO.NotesData> noteDatas = new ArrayList<>(paramList.size());
        List<RedBookTopManDetailHeadVO.LivesData> liveDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            RedBookTopManDetailDTO rbDTO = this.rbDtoTransfer(h);
            rbDTO.setClearCache(clearCache);
            RedBookTopManDetailHeadVO detailHead = getRbHeadData(rbDTO);
            RedBookTopManDetailHeadVO.DetailHead baseData = detailHead.getDetailHead();
            // The promotion lookup runs after getRbHeadData, so it uses dateType "2".
            RedBookTopManDetailHeadVO detailPromotion = redBookTopManService.getDetailPromotion(rbDTO);
            if (baseData != null && detailPromotion != null) {
                RedBookTopManDetailHeadVO.Promotion promotion = detailPromotion.getPromotion();
                // The MCN name comes from the note sign's name. A missing sign or a blank name
                // gives "未签约".
                baseData.setMcnName(baseData.getNoteSign() != null && StringUtils.isNotBlank(baseData.getNoteSign().getName()) ? baseData.getNoteSign().getName() : "未签约");
                if (promotion != null) {
                    // A picture price of 5000 and no video price give "图文笔记：￥5000，视频笔记：-".
                    String picturePrice = StrUtil.format("图文笔记：{}，", promotion.getPicturePrice() != null ? "￥"+promotion.getPicturePrice() : "-");
                    String videoPrice = StrUtil.format("视频笔记：{}", promotion.getVideoPrice() != null ? "￥"+promotion.getVideoPrice() : "-");
                    baseData.setPromotionPrice(picturePrice + videoPrice);

                    // A picture read cost of 0.5 and no video cost give "图文笔记：￥0.5/阅读，视频笔记：-".
                    String pictureReadCost = StrUtil.format("图文笔记：{}，", promotion.getPictureReadCost() != null ? StrUtil.format("￥{}/阅读", promotion.getPictureReadCost()) : "-");
                    String videoReadCost = StrUtil.format("视频笔记：{}", promotion.getVideoReadCost() != null ? StrUtil.format("￥{}/阅读", promotion.getVideoReadCost()) : "-");
                    baseData.setPictureReadPrice(pictureReadCost + videoReadCost);
                }
            }
            // A null base entry is still added to keep the lists aligned. Without promotion data,
            // the MCN name and prices are not filled.
            baseDatas.add(baseData);

            RedBookTopManDetailHeadVO.NotesData notesData = detailHead.getNotesData();
            RedBookTopManDetailHeadVO.CoreData coreData = detailHead.getCoreData();
            if (notesData != null && coreData != null) {
                // The note count and the likes-and-collects figure are copied from the head's core
                // data into the notes section.
                notesData.setTotalNoteCount(coreData.getTotalNoteCount());
                notesData.setLikeCollectCountInfo(coreData.getLikeCollectCountInfo());
            }
            if (notesData != null && baseData != null) {
                notesData.setHeadPhoto(baseData.getHeadPhoto());
                notesData.setName(baseData.getName());
            }
            noteDatas.add(notesData);

            RedBookTopManDetailHeadVO.LivesData livesData = detailHead.getLivesData();
            if (livesData != null && baseData != null) {
                livesData.setHeadPhoto(baseData.getHeadPhoto());
                livesData.setName(baseData.getName());
            }
            liveDatas.add(livesData);
        });
        vo.setBaseDatas(baseDatas);
        vo.setNoteDatas(noteDatas);
        vo.setLiveDatas(liveDatas);
    }

    /**
     * 获取详情头部数据
     **/
    private RedBookTopManDetailHeadVO getRbHeadData(RedBookTopManDetailDTO rbDTO) {
        // The head call runs with the DTO's current dateType, then dateType is set to "2" for the
        // overview. The change stays on the caller's object.
        RedBookTopManDetailHeadVO detailHead = redBookTopManService.getDetailHead(rbDTO);
        rbDTO.setDateType("2");
        RedBookTopManDetailHeadVO.OverView voerView = redBookTopManService.getDetailOverview(rbDTO);
        if (detailHead != null) {
            //为直播模块赋值
            RedBookTopManDetailHeadVO.LivesData livesData = detailHead.getLivesData();
            if (livesData != null && voerView != null) {
                livesData.setLiveTimeAvg(voerView.getAvg_live_duration());
                livesData.setViewsAvg(voerView.getLive_viewer_num());
                // The rate is turned into text by concatenation, and the average live time and
                // viewer count are copied as they are.
                livesData.setEngagementRate(voerView.getEngage_fans_rate() + "");
            }
            return detailHead;
        }
        // When the head is null, an empty head is returned even if an overview was found, so the
        // overview data is lost for that account.
        return new RedBookTopManDetailHeadVO();
    }

    //***********************************************B站******************************************************************
    @Override
    public TopManContrastVO biliTopManContrast(TopManContrastDTO dto) {
        BiliTopManContrastVO vo = new BiliTopManContrastVO();
        // Bilibili supports only the base and fans tasks.
        List<TopManContrastParamDTO> paramList = contrastDtoTransfer(dto);

        switch (dto.getTaskType()) {
            case "baseData":
                this.getBiliBaseData(paramList, dto.getClearCache(), vo);
                break;
            case "fansData":
                this.getBiliFansData(paramList, dto.getClearCache(), vo);
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return vo;
    }

    /**
     * Returns the fan analysis per account. A second details call supplies the avatar and name,
     * and accounts without fan analysis are dropped.
     */
    private void getBiliFansData(List<TopManContrastParamDTO> paramList, String clearCache, BiliTopManContrastVO vo) {
        List<BilibiliTopManFanAnalysisVO> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            BiliBiliTopManDetailDTO biliDTO = this.biliDtoTransfer(h);
            biliDTO.setClearCache(clearCache);
            BilibiliTopManFanAnalysisVO fansData = bilibiliTopManService.topManFanAnalysisFanDetails(biliDTO);
            if (fansData != null) {
                //查询详情头部
                BilibiliTopManTopDetailsVO baseData = bilibiliTopManService.topManDetails(biliDTO);
                if (baseData != null && baseData.getTopManInfo() != null) {
                    BilibiliTopManTopDetailsVO.TopManInfo topManInfo = baseData.getTopManInfo();
                    fansData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                    fansData.setTopmanName(topManInfo.getTopmanName());
                }
                fansDatas.add(fansData);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Fills base, video and live lists from the details call and a separate live-info call.
     * Accounts without details are skipped entirely, and liveDatas gets an entry only when live
     * info exists.
     */
    private void getBiliBaseData(List<TopManContrastParamDTO> paramList, String clearCache, BiliTopManContrastVO vo) {
        List<BilibiliTopManTopDetailsVO.TopManInfo> baseDatas = new ArrayList<>(paramList.size());
        List<BilibiliTopManTopDetailsVO.TopManVideoData> videoDatas = new ArrayList<>(paramList.size());
        List<BilibiliTopManTopDetailsVO.TopManLiveData> liveDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            BiliBiliTopManDetailDTO biliDTO = this.biliDtoTransfer(h);
            biliDTO.setClearCache(clearCache);
            BilibiliTopManTopDetailsVO baseData = bilibiliTopManService.topManDetails(biliDTO);
            // The live info is fetched before the details null check, so it is requested even for
            // accounts that are skipped.
            BilibiliTopManTopDetailsVO liveInfo = bilibiliTopManService.topManDetailsLiveInfo(biliDTO);
            if (baseData != null) {
                BilibiliTopManTopDetailsVO.TopManInfo topManInfo = baseData.getTopManInfo();

                //获取推广价格
                List<BilibiliTopManPromotionAnalysisEntity> promotions = bilibiliTopManService.bStationTopManPromotionAnalysisDetails(h.getStationId(), h.getTopManId());
                if (topManInfo != null && CollectionUtil.isNotEmpty(promotions)) {
                    // Each quote becomes "type：￥price", and the quotes are joined with "，". Two
                    // quotes, A at 1000 and B at 2000, give "A：￥1000，B：￥2000".
                    List<String> prices = promotions.stream().map(j -> StrUtil.format("{}：￥{}", j.getQuotationType(), j.getPrice())).collect(Collectors.toList());
                    String promotionPrice = StrUtil.join("，", prices);
                    topManInfo.setPromotionPrice(promotionPrice);
                }
                if (topManInfo != null) {
                    // These "-" defaults run before the live step. The authentication value here
                    // is replaced at the live step whenever live data exists.
                    topManInfo.setAuthentication(StringUtils.isNotBlank(topManInfo.getAuthentication())?topManInfo.getAuthentication():"-");
                    topManInfo.setMcnCompanyName(StringUtils.isNotBlank(topManInfo.getMcnCompanyName())?topManInfo.getMcnCompanyName():"-");
                }

                BilibiliTopManTopDetailsVO.TopManVideoData topManVideoData = baseData.getTopManVideoData();
                BilibiliTopManTopDetailsVO.TopManCoreData topManCoreData = baseData.getTopManCoreData();
                if (topManVideoData != null && topManCoreData != null) {
                    // The video section takes its counts from the core data, so both columns show
                    // the same values.
                    topManVideoData.setVideoNum(topManCoreData.getVideoNum());
                    topManVideoData.setLikeNum(topManCoreData.getLikeNum());
                    topManVideoData.setPlayNum(topManCoreData.getPlayNum());
                }
                if (topManVideoData != null && topManInfo != null) {
                    topManVideoData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                    topManVideoData.setTopmanName(topManInfo.getTopmanName());
                }
                // The video section is added even when it is null, which keeps one entry per
                // account that has details.
                videoDatas.add(topManVideoData);

                // Without live info, liveDatas skips this account, so it can be shorter than
                // baseDatas.
                if (liveInfo!=null){
                    BilibiliTopManTopDetailsVO.TopManLiveData topManLiveData = liveInfo.getTopManLiveData();
                    if (topManLiveData!=null && topManInfo!=null){
                        topManLiveData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                        topManLiveData.setTopmanName(topManInfo.getTopmanName());
                        // The live data's authentication overrides the details value and falls
                        // back to "-" when blank.
                        topManInfo.setAuthentication(StringUtils.isNotBlank(topManLiveData.getAuthentication())?topManLiveData.getAuthentication():"-");
                    }
                    liveDatas.add(topManLiveData);
                }

                // This is the same TopManInfo object mutated above, so all the edits appear in the
                // returned list.
                baseDatas.add(baseData.getTopManInfo());
            }
        });
        vo.setBaseDatas(baseDatas);
        vo.setVideoDatas(videoDatas);
        vo.setLiveDatas(liveDatas);
    }

    //***********************************************博客**************************************************************
    @Override
    public TopManContrastVO blogTopManContrast(TopManContrastDTO dto) {
        // The blog task methods receive no cache flag, because the blog service calls take only
        // the id.
        BlogTopManContrastVO vo = new BlogTopManContrastVO();
        List<TopManContrastParamDTO> paramList = this.contrastDtoTransfer(dto);

        switch (dto.getTaskType()) {
            case "baseData":
                this.getBlogBaseData(paramList, vo);
                break;
            case "fansData":
                this.getBlogFansData(paramList, vo);
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }

        return vo;
    }

    /**
     * Returns the fan analysis per account, with the avatar and name taken from a separate details
     * call. Accounts without analysis are dropped.
     */
    private void getBlogFansData(List<TopManContrastParamDTO> paramList, BlogTopManContrastVO vo) {
        List<BlogTopManFanAnalysisEntity> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            BlogTopManFanAnalysisEntity fansData = blogTopManService.blogTopManFanAnalysisDetails(h.getTopManId());
            if (fansData != null) {
                BlogTopManTopDetailsEntity baseData = blogTopManService.blogTopManDetails(h.getTopManId());
                if (baseData != null && baseData.getTopManInfo() != null) {
                    BlogTopManTopDetailsEntity.TopManInfo topManInfo = baseData.getTopManInfo();
                    fansData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                    fansData.setTopmanName(topManInfo.getTopmanName());
                }
                fansDatas.add(fansData);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Fills the base and core lists from the details call, adding a promotion price string and
     * translated gender and verification labels. Accounts without details are skipped in both
     * lists.
     */
    private void getBlogBaseData(List<TopManContrastParamDTO> paramList, BlogTopManContrastVO vo) {
        List<BlogTopManTopDetailsEntity.TopManInfo> baseDatas = new ArrayList<>(paramList.size());
        List<BlogTopManTopDetailsEntity.TopManCoreData> coreDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            BlogTopManTopDetailsEntity baseData = blogTopManService.blogTopManDetails(h.getTopManId());
            if (baseData != null) {
                BlogTopManTopDetailsEntity.TopManInfo topManInfo = baseData.getTopManInfo();
                //获取推广价格
                BlogTopManPromotionAnalysisEntity promotion = this.blogTopManService.blogTopManInformationPromotionAnalysis(h.getTopManId());
                // Each price becomes "type：￥price", and the prices are joined with "，". Without
                // promotion data, the field keeps its service value.
                if (topManInfo != null && promotion != null && CollectionUtil.isNotEmpty(promotion.getPrice())) {
                    List<String> prices = promotion.getPrice().stream().map(j -> StrUtil.format("{}：￥{}", j.getPriceType(), j.getPrice())).collect(Collectors.toList());
                    topManInfo.setPromotionPrice(CollectionUtil.isNotEmpty(prices) ? StrUtil.join("，", prices) : "-");
                }
                if (topManInfo != null){
                    // Gender and verified type are translated through each enum's getDesc. A null
                    // or empty source value gives "-".
                    topManInfo.setTopmanGender(StringUtils.isNotEmpty(topManInfo.getTopmanGender())? BlogTopmanGenderEnum.getDesc(topManInfo.getTopmanGender()):"-");
                    // An empty verified reason shows as "-".
                    topManInfo.setVerifiedReason(StringUtils.isNotEmpty(topManInfo.getVerifiedReason())?topManInfo.getVerifiedReason():"-");
                    topManInfo.setVerifiedType(StringUtils.isNotEmpty(topManInfo.getVerifiedTypeExt())? BlogVerifiedTypeEnum.getDesc(topManInfo.getVerifiedTypeExt()) :"-");
                    // The partner is also translated through BlogVerifiedTypeEnum.getDesc. An
                    // empty partner shows as "未签约".
                    topManInfo.setPartner(StringUtils.isNotEmpty(topManInfo.getPartner()) ? BlogVerifiedTypeEnum.getDesc(topManInfo.getPartner()): "未签约");
                }
                baseDatas.add(baseData.getTopManInfo());

                BlogTopManTopDetailsEntity.TopManCoreData coreData = baseData.getTopManCoreData();
                if (coreData != null && topManInfo != null) {
                    coreData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                    coreData.setTopmanName(topManInfo.getTopmanName());
                }
                // The core entry is added even when it is null, so baseDatas and coreDatas stay
                // aligned.
                coreDatas.add(coreData);
            }
        });
        vo.setBaseDatas(baseDatas);
        vo.setCoreDatas(coreDatas);
    }

    //***********************************************知乎**************************************************************
    @Override
    public TopManContrastVO zhTopManContrast(TopManContrastDTO dto) {
        ZhTopManContrastVO vo = new ZhTopManContrastVO();

        List<TopManContrastParamDTO> paramList = this.contrastDtoTransfer(dto);

        // These capacities use the uncapped parameter list size. They affect only the initial
        // allocation, not what is fetched.
        List<ZhiHuManDetailHeadVO.DetailHead> baseDatas = new ArrayList<>(dto.getParamList().size());
        List<ZhiHuManDetailHeadVO.CoreData> coreDatas = new ArrayList<>(dto.getParamList().size());
        List<ZhiHuManDetailHeadVO.FansData.PuFollower> fansDatas = new ArrayList<>(dto.getParamList().size());
        // One getDetailHead call per account supplies the base, core, fans and promotion data
        // together.
        for (TopManContrastParamDTO h : paramList) {
            ZhiHuTopManDetailDTO zhDTO = this.zhDtoTransfer(h);
            zhDTO.setClearCache(dto.getClearCache());
            ZhiHuManDetailHeadVO detailHead = this.zhiHuTopManService.getDetailHead(zhDTO);
            // A talent without head data is skipped; the data of the others is kept.
            if (detailHead == null) {
                continue;
            }

            ZhiHuManDetailHeadVO.DetailHead baseData = detailHead.getDetailHead();
            if (baseData != null) {
                // The price list is always non-empty. It is ["-"] when no usable offers exist.
                List<String> promotionPrice = this.getZhPromotionPrice(detailHead.getPromotionData());
                baseData.setPromotionPrice(promotionPrice);
            }
            // baseDatas and coreDatas each get an entry, possibly null, for every account that has
            // a head, so those two lists stay aligned.
            baseDatas.add(baseData);

            ZhiHuManDetailHeadVO.CoreData coreData = detailHead.getCoreData();
            if (coreData != null && baseData != null) {
                coreData.setAvatarPath(baseData.getAvatarPath());
                coreData.setName(baseData.getName());
            }
            coreDatas.add(coreData);

            ZhiHuManDetailHeadVO.FansData fansData = detailHead.getFansData();
            // fansDatas gets an entry only when a follower section exists, so it can be shorter
            // than the other two lists.
            if (fansData != null && fansData.getPuFollower() != null) {
                ZhiHuManDetailHeadVO.FansData.PuFollower puFollower = fansData.getPuFollower();
                if (baseData != null) {
                    puFollower.setAvatarPath(baseData.getAvatarPath());
                    puFollower.setName(baseData.getName());
                }
                fansDatas.add(puFollower);
            }
        }
        vo.setBaseDatas(baseDatas);
        vo.setCoreDatas(coreDatas);
        vo.setFansDatas(fansDatas);
        return vo;
    }

    /**
     * Returns ["-"] when there is no promotion data, no offers, or a null first offer. Otherwise
     * it returns one converted string per offer.
     */
    private List<String> getZhPromotionPrice(ZhiHuManDetailHeadVO.PromotionData promotionData) {
        List<String> list = new ArrayList<>(1);
        list.add("-");
        if (promotionData == null) {
            return list;
        }
        List<ZhiHuManDetailHeadVO.PromotionData.Offer> offers = promotionData.getOffer();
        // Only the first offer is checked for null, and every offer in the list is passed to the
        // converter.
        if (CollectionUtil.isEmpty(offers) || offers.get(0) == null) {
            return list;
        }
        return offers.stream().map(this::promotionPriceConverter).collect(Collectors.toList());
    }

    /**
     * Converts one offer into a labelled price string. The order type is checked first, then the
     * second type, then third types 1 to 4. An unmatched third type or a missing price gives "".
     */
    private String promotionPriceConverter(ZhiHuManDetailHeadVO.PromotionData.Offer offer) {
        String promotionPrice = "";
        BigDecimal finalOrderPrice = null;
        Integer orderPrice = offer.getOrderPrice();
        if (orderPrice != null) {
            // 价格以分为单位，换算为元
            finalOrderPrice = new BigDecimal(orderPrice).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        }

        // The type fields are compared with == 1 and must be non-null. With an orderType of 1 and
        // a price of 12345, the result is "回答&文章：￥123.45".
        if (offer.getOrderType() == 1) {
            promotionPrice = finalOrderPrice != null ? StrUtil.format("回答&文章：￥{}", finalOrderPrice) : "";
        } else if (offer.getOrderSecondType() == 1) {
            promotionPrice = finalOrderPrice != null ? StrUtil.format("视频-脚本撰写：￥{}", finalOrderPrice) : "";
        } else {
            // These checks are independent ifs on one value, so at most one matches. A third type
            // of 5 leaves the result as "".
            if (offer.getOrderThirdType() == 1) {
                promotionPrice = finalOrderPrice != null ? StrUtil.format("视频-全片定制1-3min：￥{}", finalOrderPrice) : "";
            }
            if (offer.getOrderThirdType() == 2) {
                promotionPrice = finalOrderPrice != null ? StrUtil.format("视频-全片定制3-5min：￥{}", finalOrderPrice) : "";
            }
            if (offer.getOrderThirdType() == 3) {
                promotionPrice = finalOrderPrice != null ? StrUtil.format("视频-全片定制5-10min：￥{}", finalOrderPrice) : "";
            }
            if (offer.getOrderThirdType() == 4) {
                promotionPrice = finalOrderPrice != null ? StrUtil.format("视频-全片定制10min以上：￥{}", finalOrderPrice) : "";
            }
        }
        return promotionPrice;
    }

    /**
     * 对比列表数据转换
     **/
    private List<TopManContrastParamDTO> contrastDtoTransfer(TopManContrastDTO dto) {
        // A null request or an empty parameter list throws a plain RuntimeException with a
        // translated message.
        if (dto == null || CollectionUtil.isEmpty(dto.getParamList())) {
            throw new RuntimeException(I18nUtil.translate("", "参数错误"));
        }

        List<TopManContrastParamDTO> paramList = dto.getParamList();
        // The cap is a subList view of the request's list, so only the first three entries are
        // compared.
        if (paramList.size() > 3) {
            paramList = paramList.subList(0, 3);
        }
        return paramList;
    }

    /**
     * 对比列表数据转换
     **/
    private List<DouYinTopManVO> contrastDtoTransferDy(TopManContrastDTO dto) {
        // The same check and cap as contrastDtoTransfer, but applied to dataList, which the Douyin
        // branch uses.
        if (dto == null || CollectionUtil.isEmpty(dto.getDataList())) {
            throw new RuntimeException(I18nUtil.translate("", "参数错误"));
        }

        List<DouYinTopManVO> paramList = dto.getDataList();
        if (paramList.size() > 3) {
            paramList = paramList.subList(0, 3);
        }
        return paramList;
    }

}
