/*
 * Builds side-by-side comparison data for at most three top men on one of six platforms, each
 * platform served by its own injected information service. contrastTopMan picks a service by the
 * platform code and returns one summary per top man. The per-platform *TopManContrast methods
 * instead pick a section by task type, such as base, video, fans or goods data. For each top man
 * they fetch head and body data, copy the display name and avatar onto every section object, fill
 * blank text with placeholders, and collect the results into lists on a fresh VO. No state is
 * shared between calls except the injected services, and entities returned by those services are
 * changed in place before they are returned.
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.industryinfo.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.industryinfo.dto.KsTopManDetailDTO;
import com.selbelor.modules.industryinfo.dto.RedBookTopManDetailDTO;
import com.selbelor.modules.industryinfo.dto.TopManContrastDTO;
import com.selbelor.modules.industryinfo.dto.TopManContrastParamDTO;
import com.selbelor.modules.industryinfo.dto.ZhiHuTopManDetailDTO;
import com.selbelor.modules.industryinfo.entity.BStationTopManInformationFanAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.BStationTopManInformationPromotionAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.BStationTopManInformationTopDetailsEntity;
import com.selbelor.modules.industryinfo.entity.BlogTopManInformationFanAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.BlogTopManInformationPromotionAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.BlogTopManInformationTopDetailsEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationFanAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationVideoDetailsAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBody;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.industryinfo.enumerate.BlogTopmanGenderEnum;
import com.selbelor.modules.industryinfo.enumerate.BlogVerifiedTypeEnum;
import com.selbelor.modules.industryinfo.service.BStationTopManInformationService;
import com.selbelor.modules.industryinfo.service.BlogTopManInformationService;
import com.selbelor.modules.industryinfo.service.KuaiShouTopManInformationService;
import com.selbelor.modules.industryinfo.service.RedBookTopManInformationService;
import com.selbelor.modules.industryinfo.service.TopManContrastService;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.service.ZhiHuTopManInformationService;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailBaseEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailFansEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailVideoAnalysisEntity;
import com.selbelor.modules.industryinfo.utils.spider.vo.KsTopManDetailHeadVO;
import com.selbelor.modules.industryinfo.utils.spider.vo.RedBookTopManDetailHeadVO;
import com.selbelor.modules.industryinfo.utils.spider.vo.ZhiHuManDetailHeadVO;
import com.selbelor.modules.industryinfo.vo.BiliTopManContrastVO;
import com.selbelor.modules.industryinfo.vo.BlogTopManContrastVO;
import com.selbelor.modules.industryinfo.vo.DyTopManContrastVO;
import com.selbelor.modules.industryinfo.vo.DyTopManFansDatasContrastVO;
import com.selbelor.modules.industryinfo.vo.KsTopManContrastVO;
import com.selbelor.modules.industryinfo.vo.RbTopManContrastVO;
import com.selbelor.modules.industryinfo.vo.TopManContrastVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailHeadVO;
import com.selbelor.modules.industryinfo.vo.ZhTopManContrastVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stateless Spring singleton: every request builds its own lists and VO, so concurrent calls share
 * nothing here beyond the injected services.
 */
@Service
public class TopManContrastServiceImpl implements TopManContrastService {

    /**
     * One information service per platform. contrastTopMan chooses among all six by platform code,
     * while each *TopManContrast method uses only the service for its own platform.
     */
    @Autowired
    private TopManInformationService douyinTopManInformationService;
    @Autowired
    private KuaiShouTopManInformationService kuaiShouTopManInformationService;
    @Autowired
    private RedBookTopManInformationService redBookTopManInformationService;
    @Autowired
    private BStationTopManInformationService bStationTopManInformationService;
    @Autowired
    private BlogTopManInformationService blogTopManInformationService;
    @Autowired
    private ZhiHuTopManInformationService zhiHuTopManInformationService;

    /**
     * Returns one summary per requested top man, in request order, for the platform code in dto. A
     * null dto or an empty parameter list returns an empty list rather than throwing, unlike the
     * *TopManContrast methods, which go through contrastDtoTransfer. Any code other than "1" to
     * "6" throws ELSBootException.
     */
    @Override
    public List<TopManContrastVO> contrastTopMan(TopManContrastDTO dto) {
        // Capacity 3 matches the cap applied just below, so the list never has to grow.
        List<TopManContrastVO> list = new ArrayList<>(3);
        if (dto == null || CollectionUtil.isEmpty(dto.getParamList())){
            return list;
        }
        List<TopManContrastParamDTO> paramList = dto.getParamList();
        // subList returns a view of the caller's list, not a copy. With five entries, only the
        // first three are queried, and the rest are ignored without an error.
        if (paramList.size() > 3){
            paramList = paramList.subList(0, 3);
        }
        // Switching on a String throws NullPointerException when the platform is null, so callers
        // must always set it.
        switch (dto.getPlatform()) {
            // 抖音
            case "1":
                // Each DTO carries the request's clearCache flag to the scoring call. A null
                // result is still added, so the list keeps one slot per top man.
                paramList.forEach(h -> {
                    DouYinTopManDetailDTO dyDTO = dyDtoTransfer(h);
                    dyDTO.setClearCache(dto.getClearCache());
                    list.add(douyinTopManInformationService.getTopmanScore(dyDTO));
                });
                break;
            // 快手
            case "2":
                // topManId is passed as the user id, and no clearCache flag reaches this service.
                paramList.forEach(h -> list.add(kuaiShouTopManInformationService.getByUserId(h.getTopManId())));
                break;
            // 小红书
            case "3":
                paramList.forEach(h -> {
                    RedBookTopManDetailDTO rbDTO = rbDtoTransfer(h);
                    rbDTO.setClearCache(dto.getClearCache());
                    list.add(redBookTopManInformationService.getDetailHead(rbDTO));
                });
                break;
            // B站
            case "4":
                // This branch needs both stationId and topManId from each parameter, and it
                // ignores clearCache, as the branch for code "5" does.
                paramList.forEach(h -> list.add(bStationTopManInformationService.bStationTopManDetails(h.getStationId(), h.getTopManId())));
                break;
            // 微博
            case "5":
                paramList.forEach(h -> list.add(blogTopManInformationService.blogTopManDetails(h.getTopManId())));
                break;
            // 知乎
            case "6":
                paramList.forEach(h -> {
                    ZhiHuTopManDetailDTO zhDTO = zhDtoTransfer(h);
                    zhDTO.setClearCache(dto.getClearCache());
                    list.add(zhiHuTopManInformationService.getDetailHead(zhDTO));
                });
                break;

            // The message text is passed through I18nUtil.translate before being thrown.
            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return list;
    }

    /**
     * Copies only id, name, region and avatar. Callers set clearCache and any body-query fields
     * afterwards on the returned object.
     */
    private DouYinTopManDetailDTO dyDtoTransfer(TopManContrastParamDTO dto) {
        DouYinTopManDetailDTO dyDTO = new DouYinTopManDetailDTO();
        dyDTO.setTopManId(dto.getTopManId());
        dyDTO.setTopManName(dto.getTopManName());
        dyDTO.setTopmanRegion(dto.getTopmanRegion());
        dyDTO.setAvatar(dto.getAvatar());
        return dyDTO;
    }

    /**
     * starType falls back to "1" when blank, and the time range is always "1". userId and starId
     * come from the parameter, not from topManId.
     */
    private KsTopManDetailDTO ksDtoTransfer(TopManContrastParamDTO dto) {
        KsTopManDetailDTO dyDTO = new KsTopManDetailDTO();
        dyDTO.setUserId(dto.getUserId());
        dyDTO.setStarId(dto.getStarId());
        dyDTO.setStarType(StringUtils.isNotBlank(dto.getStarType()) ? dto.getStarType() : "1");
        dyDTO.setTimeRangeType("1");
        return dyDTO;
    }

    /**
     * The generic topManId becomes the user id here, with a fixed date type of "1".
     */
    private RedBookTopManDetailDTO rbDtoTransfer(TopManContrastParamDTO dto) {
        RedBookTopManDetailDTO rbDTO = new RedBookTopManDetailDTO();
        rbDTO.setUserId(dto.getTopManId());
        rbDTO.setDateType("1");
        return rbDTO;
    }

    /**
     * Fixes the platform to "6" and uses topManId as the puId.
     */
    private ZhiHuTopManDetailDTO zhDtoTransfer(TopManContrastParamDTO dto) {
        ZhiHuTopManDetailDTO zhDTO = new ZhiHuTopManDetailDTO();
        zhDTO.setPlatform("6");
        zhDTO.setPuId(dto.getTopManId());
        return zhDTO;
    }

    /**
     * Fills exactly one section of a DyTopManContrastVO, chosen by taskType, and leaves the other
     * sections unset. An unknown task type throws ELSBootException, and a null one throws
     * NullPointerException at the switch.
     */
    @Override
    public TopManContrastVO dyTopManContrast(TopManContrastDTO dto) {
        DyTopManContrastVO vo = new DyTopManContrastVO();
        // Validation and the three-entry cap happen here, before the switch, so a missing
        // parameter list throws even when the task type is valid.
        List<TopManContrastParamDTO> paramList = contrastDtoTransfer(dto);
        // 判断任务类型
        switch (dto.getTaskType()) {
            // 基本信息
            case "baseData":
                getDyBaseData(paramList, dto.getClearCache(),vo);
                break;
            // 达人视频数据
            case "videoData":
                getDyVideoData(paramList,dto.getClearCache(), vo);
                break;
            // 粉丝数据(旧)
            case "fansDataOld":
                getDyFansDataOld(paramList, dto.getClearCache(),vo);
                break;
            // 粉丝数据(新)
            case "fansData":
                getDyFansData(paramList,dto.getClearCache(), vo);
                break;
            // 达人带货详情
            case "goodsData":
                getDyGoodsData(paramList, dto.getClearCache(),vo);
                break;

            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return vo;
    }

    /**
     * Builds goods comparison rows from each top man's head core data. Category and brand names
     * come from a second, body query and are stored as joined strings.
     */
    private void getDyGoodsData(List<TopManContrastParamDTO> paramList, String clearCache, DyTopManContrastVO vo) {
        List<TopManDetailHeadVO.TopManCoreData> goodsDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            DouYinTopManDetailDTO dyDTO = dyDtoTransfer(h);
            dyDTO.setClearCache(clearCache);
            // When there is no head data, the top man is skipped entirely, so goodsDatas can be
            // shorter than paramList.
            TopManDetailHeadVO coreData = douyinTopManInformationService.queryDetailHeadCore(dyDTO);
            if (coreData == null){
                return;
            }
            TopManDetailHeadVO.TopManCoreData topManCoreData = coreData.getTopManCoreData();

            // These body-query fields are set on the same DTO only after the head query, so that
            // call is made with them unset. The body request asks for the "base" body, popularize
            // type "1" and a "30d" statistics window.
            dyDTO.setBodyType("base");
            dyDTO.setPopularizeType("1");
            dyDTO.setStatisticsDateType("30d");
            TopManResultDetailBody goodsData = douyinTopManInformationService.queryDetailBody(dyDTO);
            if (topManCoreData != null && goodsData != null){
                // The cast assumes that a "base" body query returns a TopManResultDetailBodyBase;
                // any other subtype would throw ClassCastException.
                TopManResultDetailBodyBase bodyBase = (TopManResultDetailBodyBase)goodsData;
                // Category and brand names are joined with "、". For example, categories [Beauty,
                // Food] give "Beauty、Food". Either list being null or empty stores "-" instead.
                List<String> categoryNames = CollectionUtil.isNotEmpty(bodyBase.getCategoryAnalysisData()) ? bodyBase.getCategoryAnalysisData().stream()
                        .map(TopManResultDetailBodyBase.popularizeAnalysisEntity::getCategory).collect(Collectors.toList()) : null;
                List<String> brandNames = CollectionUtil.isNotEmpty(bodyBase.getBrandAnalysisData()) ? bodyBase.getBrandAnalysisData().stream()
                        .map(TopManResultDetailBodyBase.popularizeAnalysisEntity::getBrand).collect(Collectors.toList()) : null;
                topManCoreData.setCategoryAnalysisData(CollectionUtil.isNotEmpty(categoryNames) ? StrUtil.join("、", categoryNames) : "-");
                topManCoreData.setBrandAnalysisData(CollectionUtil.isNotEmpty(brandNames) ? StrUtil.join("、", brandNames) : "-");
            }
            // The name and avatar from the request overwrite whatever the service returned, so
            // rows display as the caller sent them.
            if (topManCoreData != null){
                topManCoreData.setTopmanAvatar(h.getAvatar());
                topManCoreData.setTopManName(h.getTopManName());
            }

            // Added even when the core data is null, so the client may receive null entries for
            // top men whose head had no core section.
            goodsDatas.add(topManCoreData);
        });
        vo.setGoodsDatas(goodsDatas);
    }

    /**
     * Builds the newer fans comparison by turning each fan-analysis dimension into a list of x/y
     * tags. Top men with no analysis are left out of the list.
     */
    private void getDyFansData(List<TopManContrastParamDTO> paramList, String clearCache, DyTopManContrastVO vo) {
        List<DyTopManFansDatasContrastVO> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            DouYinTopManDetailDTO dyDTO = dyDtoTransfer(h);
            dyDTO.setClearCache(clearCache);
            // The analysis is looked up by topManId, with the fixed arguments "0" and "1", and
            // cast from the service's return type.
            DouYinTopManInformationFanAnalysisEntity fansAnalysis = (DouYinTopManInformationFanAnalysisEntity) douyinTopManInformationService.douYinTopManInformationFanAnalysisEntity(h.getTopManId(), "0", "1");
            if (fansAnalysis != null){
                DyTopManFansDatasContrastVO fansData = new DyTopManFansDatasContrastVO();
                // The flag decides truncation. Gender, age, activity and guest price keep all
                // their buckets, while city level and category keep only the first three.
                List<DyTopManFansDatasContrastVO.Tag> gender = getDyFansDataTag(fansAnalysis.getGender(), false);
                fansData.setGender(gender);
                List<DyTopManFansDatasContrastVO.Tag> age = getDyFansDataTag(fansAnalysis.getAge(), false);
                fansData.setAge(age);
                List<DyTopManFansDatasContrastVO.Tag> activity = getDyFansDataTag(fansAnalysis.getActivity(), false);
                fansData.setActivity(activity);
                List<DyTopManFansDatasContrastVO.Tag> cityLevel = getDyFansDataTag(fansAnalysis.getCityLevel(), true);
                fansData.setCityLevel(cityLevel);
                List<DyTopManFansDatasContrastVO.Tag> province = getDyFansDataProvinceTag(fansAnalysis.getProvince());
                fansData.setProvince(province);
                List<DyTopManFansDatasContrastVO.Tag> guestPrice = getDyFansDataTag(fansAnalysis.getGuestPrice(), false);
                fansData.setGuestPrice(guestPrice);
                List<DyTopManFansDatasContrastVO.Tag> category = getDyFansDataTag(fansAnalysis.getCategory(), true);
                fansData.setCategory(category);
                fansData.setTopmanAvatar(h.getAvatar());
                fansData.setTopManName(h.getTopManName());

                fansDatas.add(fansData);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Pairs entity.getX().get(i) with entity.getY().get(i) into tags, optionally keeping only the
     * first three. It returns null, not an empty list, when the entity or its x list is missing or
     * empty. The y list must be at least as long as the kept x list, or get(i) throws
     * IndexOutOfBoundsException.
     */
    private List<DyTopManFansDatasContrastVO.Tag> getDyFansDataTag(DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute entity, boolean flag) {
        if (entity == null || CollectionUtil.isEmpty(entity.getX())){
            return null;
        }
        List<String> x = entity.getX();
        // For example, x = [a, b, c, d] with flag true becomes [a, b, c], and then only y[0..2] is
        // read.
        if (flag && x.size() > 3){
            x = x.subList(0, 3);
        }
        List<DyTopManFansDatasContrastVO.Tag> tags = new ArrayList<>(x.size());
        for (int i = 0; i < x.size(); i++) {
            DyTopManFansDatasContrastVO.Tag tag = new DyTopManFansDatasContrastVO.Tag();
            tag.setX(x.get(i));
            tag.setY(entity.getY().get(i));
            tags.add(tag);
        }
        return tags;
    }

    /**
     * Converts at most the first three regions into tags, and returns null for a null or empty
     * list. Each region's y must be non-null, because toPlainString is called on it.
     */
    private List<DyTopManFansDatasContrastVO.Tag> getDyFansDataProvinceTag(List<DouYinTopManInformationFanAnalysisEntity.Region> list) {
        if (CollectionUtil.isEmpty(list)){
            return null;
        }
        if (list.size() > 3){
            list = list.subList(0, 3);
        }
        List<DyTopManFansDatasContrastVO.Tag> tags = new ArrayList<>(list.size());
        list.forEach(h -> {
            DyTopManFansDatasContrastVO.Tag tag = new DyTopManFansDatasContrastVO.Tag();
            tag.setX(h.getX());
            // toPlainString avoids exponent notation. For example, a BigDecimal of 1E+2 becomes
            // "100".
            tag.setY(h.getY().toPlainString());
            tags.add(tag);
        });
        return tags;
    }

    /**
     * The older fans view returns whole fan-analysis entities. The only changes are the request's
     * avatar and name written onto them, and entities that come back null are skipped.
     */
    private void getDyFansDataOld(List<TopManContrastParamDTO> paramList, String clearCache, DyTopManContrastVO vo) {
        List<DouYinTopManInformationFanAnalysisEntity> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            DouYinTopManDetailDTO dyDTO = dyDtoTransfer(h);
            dyDTO.setClearCache(clearCache);
            DouYinTopManInformationFanAnalysisEntity fansData = (DouYinTopManInformationFanAnalysisEntity) douyinTopManInformationService.douYinTopManInformationFanAnalysisEntity(h.getTopManId(), "0", "1");
            if (fansData != null){
                fansData.setTopmanAvatar(h.getAvatar());
                fansData.setTopManName(h.getTopManName());
                fansDatas.add(fansData);
            }
        });
        vo.setFansDatasOld(fansDatas);
    }

    /**
     * Builds two parallel lists, video and live, from one head-core query per top man. Both lists
     * get an entry, possibly null, for every top man whose head data exists.
     */
    private void getDyVideoData(List<TopManContrastParamDTO> paramList, String clearCache, DyTopManContrastVO vo) {
        List<TopManDetailHeadVO.TopManVideoData> videoDatas = new ArrayList<>(paramList.size());
        List<TopManDetailHeadVO.TopManLiveData> liveDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            DouYinTopManDetailDTO dyDTO = dyDtoTransfer(h);
            dyDTO.setClearCache(clearCache);
            TopManDetailHeadVO headVO = douyinTopManInformationService.queryDetailHeadCore(dyDTO);
            if (headVO == null){
                return;
            }
            TopManDetailHeadVO.TopManVideoData topManVideoData = headVO.getTopManVideoData();
            // The detailed video analysis supplies completion and interaction rates that the head
            // data lacks. The second argument is passed as the string "true".
            DouYinTopManInformationVideoDetailsAnalysisEntity videoData = douyinTopManInformationService.douYinTopManInformationVideoDetailsAnalysis(h.getTopManId(), "true");
            // The rates are only copied when the head video section, the analysis and its video
            // details all exist. Otherwise the head's own values stay.
            if (topManVideoData != null && videoData != null && videoData.getVideoDetails() != null){
                DouYinTopManInformationVideoDetailsAnalysisEntity.VideoDetails videoDetails = videoData.getVideoDetails();
                topManVideoData.setCompletionRate(videoDetails.getCompletionRate());
                topManVideoData.setInteractRate(videoDetails.getInteractRate());
            }
            if (topManVideoData != null){
                topManVideoData.setTopmanAvatar(h.getAvatar());
                topManVideoData.setTopManName(h.getTopManName());
            }
            // A null video section is still added, keeping videoDatas aligned with liveDatas index
            // by index.
            videoDatas.add(topManVideoData);

            // Live data comes from the same head object, so no extra query is needed.
            TopManDetailHeadVO.TopManLiveData topManLiveData = headVO.getTopManLiveData();
            if (topManLiveData != null){
                topManLiveData.setTopmanAvatar(h.getAvatar());
                topManLiveData.setTopManName(h.getTopManName());
            }
            liveDatas.add(topManLiveData);
        });
        vo.setVideoDatas(videoDatas);
        vo.setLiveDatas(liveDatas);
    }

    /**
     * One base-data row per requested top man. Unlike the other Douyin sections, no top man is
     * skipped, because a missing head is replaced with a row built from the request fields.
     */
    private void getDyBaseData(List<TopManContrastParamDTO> paramList, String clearCache, DyTopManContrastVO vo) {
        List<TopManDetailHeadVO.TopManBaseData> baseDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            DouYinTopManDetailDTO dyDTO = dyDtoTransfer(h);
            dyDTO.setClearCache(clearCache);
            // getDyHeadData never returns null, so getTopManBaseData can be called without a
            // check.
            TopManDetailHeadVO detailHead = getDyHeadData(dyDTO);
            TopManDetailHeadVO.TopManBaseData topManBaseData = detailHead.getTopManBaseData();
            // Without service data, the row is built only from what the caller sent: id, avatar,
            // name and region.
            if (topManBaseData == null){
                topManBaseData = new TopManDetailHeadVO.TopManBaseData();
                topManBaseData.setTopManId(h.getTopManId());
                topManBaseData.setTopmanAvatar(h.getAvatar());
                topManBaseData.setTopManName(h.getTopManName());
                topManBaseData.setTopManRegion(h.getTopmanRegion());
            } else {
                // A blank agency is shown as "未签约". This default applies only to rows that came
                // from the service.
                topManBaseData.setAgency(StringUtils.isNotBlank(topManBaseData.getAgency()) ? topManBaseData.getAgency() : "未签约");
            }
            baseDatas.add(topManBaseData);
        });
        vo.setBaseDatas(baseDatas);
    }

    /**
     * Wraps getDetailHead so that both a null result and any exception become an empty
     * TopManDetailHeadVO. A failure for one top man therefore does not abort the whole comparison,
     * but the error itself is discarded.
     */
    private TopManDetailHeadVO getDyHeadData(DouYinTopManDetailDTO dyDTO) {
        try {
            TopManDetailHeadVO detailHead = douyinTopManInformationService.getDetailHead(dyDTO);
            if (detailHead != null) {
                return detailHead;
            }
            return new TopManDetailHeadVO();
        } catch (Exception e) {
            return new TopManDetailHeadVO();
        }
    }

    /**
     * Fills one section of a KsTopManContrastVO by taskType. Every branch builds its request
     * through ksDtoTransfer, so each parameter must carry userId and starId, and may carry
     * starType.
     */
    @Override
    public TopManContrastVO ksTopManContrast(TopManContrastDTO dto) {
        KsTopManContrastVO vo = new KsTopManContrastVO();
        List<TopManContrastParamDTO> paramList = contrastDtoTransfer(dto);
        // 判断任务类型
        switch (dto.getTaskType()) {
            // 基本信息
            case "baseData":
                getKsBaseData(paramList, dto.getClearCache(), vo);
                break;
            // 达人视频数据
            case "videoData":
                getKsVideoData(paramList, dto.getClearCache(), vo);
                break;
            // 粉丝数据(新)
            case "fansData":
                getKsFansData(paramList, dto.getClearCache(), vo);
                break;
            // 达人带货详情
            case "goodsData":
                getKsGoodsData(paramList, dto.getClearCache(), vo);
                break;

            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return vo;
    }

    /**
     * Builds goods rows from each top man's body base data, enriched with profile and core data
     * from the head. Top men whose body query returns null are skipped.
     */
    private void getKsGoodsData(List<TopManContrastParamDTO> paramList, String clearCache, KsTopManContrastVO vo) {
        List<KsTopManDetailBaseEntity.KeyData> goodsDatas = new ArrayList<>(paramList.size());
        for (TopManContrastParamDTO h : paramList) {
            KsTopManDetailDTO ksDTO = ksDtoTransfer(h);
            ksDTO.setClearCache(clearCache);
            // getKsHeadData never returns null, so the detailHead getters below are safe to call
            // without a null check.
            KsTopManDetailHeadVO detailHead = getKsHeadData(ksDTO);
            KsTopManDetailBaseEntity goodsData = kuaiShouTopManInformationService.getDetailBodyBase(ksDTO);
            if (goodsData == null){
                continue;
            }
            KsTopManDetailBaseEntity.KeyData keyData = goodsData.getKeyData();
            KsTopManDetailBaseEntity.CommerceCapacity commerceCapacity = goodsData.getCommerceCapacity();
            if (keyData != null && commerceCapacity != null){
                // Channel names and brand titles are joined with "、". An empty or missing list
                // becomes "-", and the joined strings replace the objects on keyData.
                List<String> channelNames = CollectionUtil.isNotEmpty(commerceCapacity.getHotSaleChannelInfo()) ? commerceCapacity.getHotSaleChannelInfo().stream()
                        .map(KsTopManDetailBaseEntity.HotSaleChannelInfo::getHotSaleChannelName).collect(Collectors.toList()) : null;
                List<String> brandNames = CollectionUtil.isNotEmpty(commerceCapacity.getHotSaleBrandInfo()) ? commerceCapacity.getHotSaleBrandInfo().stream()
                        .map(KsTopManDetailBaseEntity.HotSaleBrandInfo::getHotSaleBrandTitle).collect(Collectors.toList()) : null;
                keyData.setHotSaleChannelInfo(CollectionUtil.isNotEmpty(channelNames) ? StrUtil.join("、", channelNames) : "-");
                keyData.setHotSaleBrandInfo(CollectionUtil.isNotEmpty(brandNames) ? StrUtil.join("、", brandNames) : "-");

                KsTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
                if (starProfileDict != null){
                    keyData.setHeadUrl(starProfileDict.getHeadUrl());
                    keyData.setName(starProfileDict.getName());
                }
                KsTopManDetailHeadVO.CoreData coreData = detailHead.getCoreData();
                if (coreData != null){
                    // A null promote count shows "-". Otherwise toPlainString keeps the number
                    // free of exponent notation.
                    keyData.setPromoteItemCount(coreData.getPromoteItemCount() != null ? coreData.getPromoteItemCount().toPlainString() : "-");
                }
            }
            // keyData can be null here, because the enrichment above runs only when both keyData
            // and commerceCapacity exist, and null is still added.
            goodsDatas.add(keyData);
        }
        vo.setGoodsDatas(goodsDatas);
    }

    /**
     * Fans rows come from the fans body query, with the head URL and name taken from the head's
     * star profile when it is present.
     */
    private void getKsFansData(List<TopManContrastParamDTO> paramList, String clearCache, KsTopManContrastVO vo) {
        List<KsTopManDetailFansEntity> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            KsTopManDetailDTO ksDTO = ksDtoTransfer(h);
            ksDTO.setClearCache(clearCache);
            KsTopManDetailHeadVO detailHead = getKsHeadData(ksDTO);
            KsTopManDetailFansEntity fansData = kuaiShouTopManInformationService.getDetailBodyFans(ksDTO);
            if (fansData != null){
                KsTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
                if (starProfileDict != null){
                    fansData.setHeadUrl(starProfileDict.getHeadUrl());
                    fansData.setName(starProfileDict.getName());
                }
                fansDatas.add(fansData);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Builds video and live lists. A video entry is added only when the new video analysis exists,
     * but a live entry is added for every top man, so the two lists can differ in length.
     */
    private void getKsVideoData(List<TopManContrastParamDTO> paramList, String clearCache, KsTopManContrastVO vo) {
        List<KsTopManDetailHeadVO.VideoResponse> videoDatas = new ArrayList<>(paramList.size());
        List<KsTopManDetailHeadVO.LiveResponse> liveDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            KsTopManDetailDTO ksDTO = ksDtoTransfer(h);
            ksDTO.setClearCache(clearCache);
            KsTopManDetailHeadVO detailHead = getKsHeadData(ksDTO);
            KsTopManDetailVideoAnalysisEntity videoDataNew = kuaiShouTopManInformationService.getDetailBodyVideoNew(ksDTO);
            if (videoDataNew != null){
                KsTopManDetailHeadVO.VideoResponse videoResponse = detailHead.getVideoResponse();
                KsTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
                KsTopManDetailVideoAnalysisEntity.StarWorkReport starWorkReport = videoDataNew.getStarWorkReport();
                // Expected CPE, head URL and name are copied from the profile onto the video
                // section.
                if (videoResponse != null && starProfileDict != null){
                    videoResponse.setExpectedCpe(starProfileDict.getExpectedCpe());
                    videoResponse.setHeadUrl(starProfileDict.getHeadUrl());
                    videoResponse.setName(starProfileDict.getName());
                }
                if (videoResponse != null && starWorkReport != null){
                    // Each report series is a map, and only the value stored under the key "30" is
                    // copied. A missing key yields null, while a null map itself would throw.
                    videoResponse.setPphotoCntData(starWorkReport.getPphotoCntData().get("30"));
                    videoResponse.setPplayMedianData(starWorkReport.getPplayMedianData().get("30"));
                    videoResponse.setPcompletePlayRateData(starWorkReport.getPcompletePlayRateData().get("30"));
                    videoResponse.setPhotoInteractionRateData(starWorkReport.getPhotoInteractionRateData().get("30"));
                }
                // The video response is added even if the head lacked it, as long as videoDataNew
                // was non-null.
                videoDatas.add(videoResponse);
            }
            // Live data is independent of the video analysis and always gets a slot, possibly
            // null.
            KsTopManDetailHeadVO.LiveResponse liveResponse = detailHead.getLiveResponse();
            KsTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
            if (liveResponse != null && starProfileDict != null){
                liveResponse.setHeadUrl(starProfileDict.getHeadUrl());
                liveResponse.setName(starProfileDict.getName());
            }
            liveDatas.add(liveResponse);
        });
        vo.setVideoDatas(videoDatas);
        vo.setLiveDatas(liveDatas);
    }

    /**
     * Base rows are the head's star profiles, with the agency defaulted to "未签约" and a price label
     * built from either the live quote or the order bid.
     */
    private void getKsBaseData(List<TopManContrastParamDTO> paramList, String clearCache, KsTopManContrastVO vo) {
        List<KsTopManDetailHeadVO.StarProfileDict> baseDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            KsTopManDetailDTO ksDTO = ksDtoTransfer(h);
            ksDTO.setClearCache(clearCache);
            KsTopManDetailHeadVO detailHead = getKsHeadData(ksDTO);
            KsTopManDetailHeadVO.StarProfileDict starProfileDict = detailHead.getStarProfileDict();
            if (starProfileDict != null){
                starProfileDict.setGovName(StringUtils.isNotBlank(starProfileDict.getGovName()) ? starProfileDict.getGovName() : "未签约");
                // Only star type "4" uses the hourly live quote. Every other value, including the
                // default "1", uses the per-video order bid.
                String starType = "4";
                if (starType.equals(h.getStarType())){
                    // BigDecimal.divide(divisor, int) treats 4 as the half-up rounding mode and
                    // keeps the dividend's scale. For example, a perHour of 150000 becomes "150",
                    // which yields "直播报价：￥150/小时". A missing quote shows "-".
                    String perHour = starProfileDict.getLiveQuotedInfo() != null ? starProfileDict.getLiveQuotedInfo().getPerHour().divide(new BigDecimal(1000), 4).toPlainString() : "-";
                    starProfileDict.setPromotionPrice("直播报价：￥" + perHour + "/小时");
                } else {
                    String perHour = starProfileDict.getOrderBid() != null ? starProfileDict.getOrderBid().divide(new BigDecimal(1000), 4).toPlainString() : "-";
                    starProfileDict.setPromotionPrice("视频报价：￥" + perHour + "/个");
                }
                // When the profile hides its price, this label replaces the one just built. The
                // check runs last so that it takes precedence.
                if (starProfileDict.getHidePrice()){
                    starProfileDict.setPromotionPrice("按协议价");
                }
            }
            // A null profile is still added, keeping one row per top man.
            baseDatas.add(starProfileDict);
        });
        vo.setBaseDatas(baseDatas);
    }

    /**
     * Returns an empty KsTopManDetailHeadVO instead of null, so callers can chain getters. Unlike
     * getDyHeadData, exceptions from the service are not caught.
     */
    private KsTopManDetailHeadVO getKsHeadData(KsTopManDetailDTO ksDTO) {
        KsTopManDetailHeadVO detailHead = kuaiShouTopManInformationService.getDetailHead(ksDTO);
        if (detailHead != null) {
            return detailHead;
        }
        return new KsTopManDetailHeadVO();
    }

    /**
     * Fills one section of an RbTopManContrastVO by taskType, using rbDtoTransfer for every query.
     * Only base, fans and goods data are supported.
     */
    @Override
    public TopManContrastVO rbTopManContrast(TopManContrastDTO dto) {
        RbTopManContrastVO vo = new RbTopManContrastVO();
        List<TopManContrastParamDTO> paramList = contrastDtoTransfer(dto);
        // 判断任务类型
        switch (dto.getTaskType()) {
            // 基本信息
            case "baseData":
                getRbBaseData(paramList, dto.getClearCache(), vo);
                break;
            // 达人粉丝数据
            case "fansData":
                getRbFansData(paramList, dto.getClearCache(), vo);
                break;
            // 达人带货详情
            case "goodsData":
                getRbGoodsData(paramList, dto.getClearCache(), vo);
                break;

            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return vo;
    }

    /**
     * Goods rows are the sales section of the live-sales query, labelled with the head's photo and
     * name. Top men without sales data are skipped.
     */
    private void getRbGoodsData(List<TopManContrastParamDTO> paramList, String clearCache, RbTopManContrastVO vo) {
        List<RedBookTopManDetailHeadVO.Sales> goodsDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            RedBookTopManDetailDTO rbDTO = rbDtoTransfer(h);
            rbDTO.setClearCache(clearCache);
            RedBookTopManDetailHeadVO detailHead = getRbHeadData(rbDTO);
            RedBookTopManDetailHeadVO goodsData = redBookTopManInformationService.getDetailLiveSales(rbDTO);
            if (goodsData != null && goodsData.getSales() != null){
                RedBookTopManDetailHeadVO.Sales sales = goodsData.getSales();
                RedBookTopManDetailHeadVO.DetailHead baseData = detailHead.getDetailHead();
                List<RedBookTopManDetailHeadVO.Sales.Category> rgmvCategorys = sales.getRgmvCategory();
                if (CollectionUtil.isNotEmpty(rgmvCategorys)){
                    // Only the first three categories are kept. For example, five categories give
                    // "A、B、C". When there are no categories, the categories field is left as
                    // returned.
                    rgmvCategorys = rgmvCategorys.size() > 3 ? rgmvCategorys.subList(0, 3) : rgmvCategorys;
                    List<String> categoryNames = rgmvCategorys.stream().map(RedBookTopManDetailHeadVO.Sales.Category::getCategoryName).collect(Collectors.toList());
                    sales.setCategories(CollectionUtil.isNotEmpty(categoryNames) ? StrUtil.join("、", categoryNames) : "-");
                }
                if (baseData != null){
                    sales.setHeadPhoto(baseData.getHeadPhoto());
                    sales.setName(baseData.getName());
                }
                goodsDatas.add(sales);
            }
        });
        vo.setGoodsDatas(goodsDatas);
    }

    /**
     * Fans rows come from the fans query. An entry is added whenever that query returns non-null,
     * even if its fans section is null.
     */
    private void getRbFansData(List<TopManContrastParamDTO> paramList, String clearCache, RbTopManContrastVO vo) {
        List<RedBookTopManDetailHeadVO.FansData> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            RedBookTopManDetailDTO rbDTO = rbDtoTransfer(h);
            rbDTO.setClearCache(clearCache);
            RedBookTopManDetailHeadVO detailHead = getRbHeadData(rbDTO);
            RedBookTopManDetailHeadVO fansData = redBookTopManInformationService.getDetailFans(rbDTO);
            if (fansData != null){
                RedBookTopManDetailHeadVO.FansData fans = fansData.getFansData();
                RedBookTopManDetailHeadVO.DetailHead baseData = detailHead.getDetailHead();
                if (fans != null && baseData != null){
                    fans.setHeadPhoto(baseData.getHeadPhoto());
                    fans.setName(baseData.getName());
                }
                fansDatas.add(fans);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Builds three parallel lists, base, notes and lives, from one head query and one promotion
     * query per top man. Each list gets exactly one entry, possibly null, per top man.
     */
    private void getRbBaseData(List<TopManContrastParamDTO> paramList, String clearCache,RbTopManContrastVO vo) {
        List<RedBookTopManDetailHeadVO.DetailHead> baseDatas = new ArrayList<>(paramList.size());
        List<RedBookTopManDetailHeadVO.NotesData> noteDatas = new ArrayList<>(paramList.size());
        List<RedBookTopManDetailHeadVO.LivesData> liveDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            RedBookTopManDetailDTO rbDTO = rbDtoTransfer(h);
            rbDTO.setClearCache(clearCache);
            RedBookTopManDetailHeadVO detailHead = getRbHeadData(rbDTO);
            RedBookTopManDetailHeadVO.DetailHead baseData = detailHead.getDetailHead();
            RedBookTopManDetailHeadVO detailPromotion = redBookTopManInformationService.getDetailPromotion(rbDTO);
            if (baseData != null && detailPromotion != null){
                RedBookTopManDetailHeadVO.Promotion promotion = detailPromotion.getPromotion();
                // The MCN name is taken from the note sign when it has a non-blank name, otherwise
                // it is "未签约".
                baseData.setMcnName(baseData.getNoteSign() != null && StringUtils.isNotBlank(baseData.getNoteSign().getName()) ? baseData.getNoteSign().getName() : "未签约");
                if (promotion != null){
                    // StrUtil.format replaces each {} in order. For example, a picture price of
                    // 2000 and no video price give "图文笔记：￥2000，视频笔记：-".
                    String picturePrice = StrUtil.format("图文笔记：{}，", promotion.getPicturePrice() != null ? "￥" + promotion.getPicturePrice() : "-");
                    String videoPrice = StrUtil.format("视频笔记：{}", promotion.getVideoPrice() != null ? "￥" + promotion.getVideoPrice() : "-");
                    baseData.setPromotionPrice(picturePrice + videoPrice);
                    // Read costs follow the same pattern with a per-read suffix. For example, 0.5
                    // gives "图文笔记：￥0.5/阅读，".
                    String pictureReadCost = StrUtil.format("图文笔记：{}，", promotion.getPictureReadCost() != null ? StrUtil.format("￥{}/阅读", promotion.getPictureReadCost()) : "-");
                    String videoReadCost = StrUtil.format("视频笔记：{}", promotion.getVideoReadCost() != null ? StrUtil.format("￥{}/阅读", promotion.getVideoReadCost()) : "-");
                    baseData.setPictureReadPrice(pictureReadCost + videoReadCost);
                }
            }
            // baseData is added even when it is null, which keeps the three lists aligned index by
            // index.
            baseDatas.add(baseData);

            RedBookTopManDetailHeadVO.NotesData notesData = detailHead.getNotesData();
            RedBookTopManDetailHeadVO.CoreData coreData = detailHead.getCoreData();
            // The note totals and like/collect info live in the core section and are copied onto
            // the notes row, so one object carries everything needed for the comparison.
            if (notesData != null && coreData != null){
                notesData.setTotalNoteCount(coreData.getTotalNoteCount());
                notesData.setLikeCollectCountInfo(coreData.getLikeCollectCountInfo());
            }
            if (notesData != null && baseData != null){
                notesData.setHeadPhoto(baseData.getHeadPhoto());
                notesData.setName(baseData.getName());
            }
            noteDatas.add(notesData);

            RedBookTopManDetailHeadVO.LivesData livesData = detailHead.getLivesData();
            if (livesData != null && baseData != null){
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
     * Returns an empty RedBookTopManDetailHeadVO instead of null, so callers can chain getters
     * without null checks.
     */
    private RedBookTopManDetailHeadVO getRbHeadData(RedBookTopManDetailDTO rbDTO) {
        RedBookTopManDetailHeadVO detailHead = redBookTopManInformationService.getDetailHead(rbDTO);
        if (detailHead != null) {
            return detailHead;
        }
        return new RedBookTopManDetailHeadVO();
    }

    /**
     * Fills one section of a BiliTopManContrastVO. These queries take stationId and topManId and
     * never receive clearCache.
     */
    @Override
    public TopManContrastVO biliTopManContrast(TopManContrastDTO dto) {
        BiliTopManContrastVO vo = new BiliTopManContrastVO();
        List<TopManContrastParamDTO> paramList = contrastDtoTransfer(dto);
        // 判断任务类型
        switch (dto.getTaskType()) {
            // 基本信息
            case "baseData":
                getBiliBaseData(paramList, vo);
                break;
            // 达人粉丝数据
            case "fansData":
                getBiliFansData(paramList, vo);
                break;

            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return vo;
    }

    /**
     * Fans analysis is fetched first, and the details are queried only when it exists, to supply
     * the avatar and name. Top men without fans data are skipped.
     */
    private void getBiliFansData(List<TopManContrastParamDTO> paramList, BiliTopManContrastVO vo) {
        List<BStationTopManInformationFanAnalysisEntity> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            BStationTopManInformationFanAnalysisEntity fansData = bStationTopManInformationService.bStationTopManFanAnalysisDetails(h.getStationId(), h.getTopManId());
            if (fansData != null){
                BStationTopManInformationTopDetailsEntity baseData = bStationTopManInformationService.bStationTopManDetails(h.getStationId(), h.getTopManId());
                if (baseData != null && baseData.getTopManInfo() != null){
                    BStationTopManInformationTopDetailsEntity.TopManInfo topManInfo = baseData.getTopManInfo();
                    fansData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                    fansData.setTopmanName(topManInfo.getTopmanName());
                }
                fansDatas.add(fansData);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Builds base, video and live lists from one details query per top man, plus a promotion query
     * for prices. A top man whose details are null is skipped in all three lists, which keeps the
     * lists aligned.
     */
    private void getBiliBaseData(List<TopManContrastParamDTO> paramList, BiliTopManContrastVO vo) {
        List<BStationTopManInformationTopDetailsEntity.TopManInfo> baseDatas = new ArrayList<>(paramList.size());
        List<BStationTopManInformationTopDetailsEntity.TopManVideoData> videoDatas = new ArrayList<>(paramList.size());
        List<BStationTopManInformationTopDetailsEntity.TopManLiveData> liveDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            BStationTopManInformationTopDetailsEntity baseData = bStationTopManInformationService.bStationTopManDetails(h.getStationId(), h.getTopManId());
            if (baseData != null){
                BStationTopManInformationTopDetailsEntity.TopManInfo topManInfo = baseData.getTopManInfo();
                List<BStationTopManInformationPromotionAnalysisEntity> promotions = bStationTopManInformationService.bStationTopManPromotionAnalysisDetails(h.getStationId(), h.getTopManId());
                if (topManInfo != null && CollectionUtil.isNotEmpty(promotions)){
                    // Each quotation becomes "type：￥price" and the entries are joined with "，".
                    // For example, two quotes give "Video：￥800，Live：￥1200".
                    List<String> prices = promotions.stream().map(j -> StrUtil.format("{}：￥{}", j.getQuotationType(), j.getPrice())).collect(Collectors.toList());
                    String promotionPrice = StrUtil.join("，", prices);
                    topManInfo.setPromotionPrice(promotionPrice);
                }
                if (topManInfo != null){
                    topManInfo.setAuthentication(StringUtils.isNotBlank(topManInfo.getAuthentication()) ? topManInfo.getAuthentication() : "-");
                    topManInfo.setMcnCompanyName(StringUtils.isNotBlank(topManInfo.getMcnCompanyName()) ? topManInfo.getMcnCompanyName() : "-");
                }
                baseDatas.add(topManInfo);

                BStationTopManInformationTopDetailsEntity.TopManVideoData topManVideoData = baseData.getTopManVideoData();
                BStationTopManInformationTopDetailsEntity.TopManCoreData topManCoreData = baseData.getTopManCoreData();
                // Video, like and play counts are copied from the core section onto the video row.
                if (topManVideoData != null && topManCoreData != null){
                    topManVideoData.setVideoNum(topManCoreData.getVideoNum());
                    topManVideoData.setLikeNum(topManCoreData.getLikeNum());
                    topManVideoData.setPlayNum(topManCoreData.getPlayNum());
                }
                if (topManVideoData != null && topManInfo != null){
                    topManVideoData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                    topManVideoData.setTopmanName(topManInfo.getTopmanName());
                }
                videoDatas.add(topManVideoData);

                BStationTopManInformationTopDetailsEntity.TopManLiveData topManLiveData = baseData.getTopManLiveData();
                if (topManLiveData != null && topManInfo != null){
                    topManLiveData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                    topManLiveData.setTopmanName(topManInfo.getTopmanName());
                }
                liveDatas.add(topManLiveData);
            }
        });
        vo.setBaseDatas(baseDatas);
        vo.setVideoDatas(videoDatas);
        vo.setLiveDatas(liveDatas);
    }

    /**
     * Fills one section of a BlogTopManContrastVO. Blog queries take only topManId and receive no
     * clearCache flag.
     */
    @Override
    public TopManContrastVO blogTopManContrast(TopManContrastDTO dto) {
        BlogTopManContrastVO vo = new BlogTopManContrastVO();
        List<TopManContrastParamDTO> paramList = contrastDtoTransfer(dto);
        // 判断任务类型
        switch (dto.getTaskType()) {
            // 基本信息
            case "baseData":
                getBlogBaseData(paramList, vo);
                break;
            // 达人粉丝数据
            case "fansData":
                getBlogFansData(paramList, vo);
                break;

            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return vo;
    }

    /**
     * Fans analysis comes first, and the details are fetched only to label it with the avatar and
     * name. Top men with no analysis are skipped.
     */
    private void getBlogFansData(List<TopManContrastParamDTO> paramList, BlogTopManContrastVO vo) {
        List<BlogTopManInformationFanAnalysisEntity> fansDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            BlogTopManInformationFanAnalysisEntity fansData = blogTopManInformationService.blogTopManFanAnalysisDetails(h.getTopManId());
            if (fansData != null){
                BlogTopManInformationTopDetailsEntity baseData = blogTopManInformationService.blogTopManDetails(h.getTopManId());
                if (baseData != null && baseData.getTopManInfo() != null){
                    BlogTopManInformationTopDetailsEntity.TopManInfo topManInfo = baseData.getTopManInfo();
                    fansData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                    fansData.setTopmanName(topManInfo.getTopmanName());
                }
                fansDatas.add(fansData);
            }
        });
        vo.setFansDatas(fansDatas);
    }

    /**
     * Builds base and core lists from the details query, plus a promotion-analysis query for
     * prices. A top man whose details are null is skipped in both lists.
     */
    private void getBlogBaseData(List<TopManContrastParamDTO> paramList, BlogTopManContrastVO vo) {
        List<BlogTopManInformationTopDetailsEntity.TopManInfo> baseDatas = new ArrayList<>(paramList.size());
        List<BlogTopManInformationTopDetailsEntity.TopManCoreData> coreDatas = new ArrayList<>(paramList.size());
        paramList.forEach(h -> {
            BlogTopManInformationTopDetailsEntity baseData = blogTopManInformationService.blogTopManDetails(h.getTopManId());
            if (baseData != null){
                BlogTopManInformationTopDetailsEntity.TopManInfo topManInfo = baseData.getTopManInfo();
                BlogTopManInformationPromotionAnalysisEntity promotion = blogTopManInformationService.blogTopManInformationPromotionAnalysis(h.getTopManId());
                // Each price becomes "type：￥price", joined with "，". When there is no promotion or
                // no prices, the promotion price is left as returned.
                if (topManInfo != null && promotion != null && CollectionUtil.isNotEmpty(promotion.getPrice())) {
                    List<String> prices = promotion.getPrice().stream().map(j -> StrUtil.format("{}：￥{}", j.getPriceType(), j.getPrice())).collect(Collectors.toList());
                    topManInfo.setPromotionPrice(CollectionUtil.isNotEmpty(prices) ? StrUtil.join("，", prices) : "-");
                }
                if (topManInfo != null){
                    // Gender, verified type and partner codes are replaced by their getDesc text
                    // when present. Otherwise placeholders are used: "-", or "未签约" for partner.
                    // The verified type is read from verifiedTypeExt.
                    topManInfo.setTopmanGender(StringUtils.isNotEmpty(topManInfo.getTopmanGender()) ? BlogTopmanGenderEnum.getDesc(topManInfo.getTopmanGender()) : "-");
                    topManInfo.setVerifiedReason(StringUtils.isNotEmpty(topManInfo.getVerifiedReason()) ? topManInfo.getVerifiedReason() : "-");
                    topManInfo.setVerifiedType(StringUtils.isNotEmpty(topManInfo.getVerifiedTypeExt()) ? BlogVerifiedTypeEnum.getDesc(topManInfo.getVerifiedTypeExt()) : "-");
                    topManInfo.setPartner(StringUtils.isNotEmpty(topManInfo.getPartner()) ? BlogVerifiedTypeEnum.getDesc(topManInfo.getPartner()) : "未签约");
                }
                // This is the same object as topManInfo, so the rewrites above are included, and
                // it may be null.
                baseDatas.add(baseData.getTopManInfo());

                BlogTopManInformationTopDetailsEntity.TopManCoreData coreData = baseData.getTopManCoreData();
                if (coreData != null && topManInfo != null){
                    coreData.setTopmanAvatar(topManInfo.getTopmanAvatar());
                    coreData.setTopmanName(topManInfo.getTopmanName());
                }
                coreDatas.add(coreData);
            }
        });
        vo.setBaseDatas(baseDatas);
        vo.setCoreDatas(coreDatas);
    }

    /**
     * Unlike the other platforms, taskType is ignored here. Every call fills base, core and fans
     * lists together from a single head query per top man.
     */
    @Override
    public TopManContrastVO zhTopManContrast(TopManContrastDTO dto) {
        ZhTopManContrastVO vo = new ZhTopManContrastVO();
        List<TopManContrastParamDTO> paramList = contrastDtoTransfer(dto);
        // The capacity uses the uncapped parameter list size, which only affects the initial
        // allocation. The loop still runs over at most three entries.
        List<ZhiHuManDetailHeadVO.DetailHead> baseDatas = new ArrayList<>(dto.getParamList().size());
        List<ZhiHuManDetailHeadVO.CoreData> coreDatas = new ArrayList<>(dto.getParamList().size());
        List<ZhiHuManDetailHeadVO.FansData.PuFollower> fansDatas = new ArrayList<>(dto.getParamList().size());
        // A plain loop is used so that continue can skip top men without head data.
        for (TopManContrastParamDTO h : paramList) {
            ZhiHuTopManDetailDTO zhDTO = zhDtoTransfer(h);
            zhDTO.setClearCache(dto.getClearCache());
            ZhiHuManDetailHeadVO detailHead = zhiHuTopManInformationService.getDetailHead(zhDTO);
            if (detailHead == null) {
                continue;
            }
            ZhiHuManDetailHeadVO.DetailHead baseData = detailHead.getDetailHead();
            if (baseData != null){
                // The MCN name falls back to "未签约" when the MCN object or its name is missing. The
                // badge text comes from the first badge's topics only.
                baseData.setMcnName(baseData.getMcn() != null && StringUtils.isNotBlank(baseData.getMcn().getName()) ? baseData.getMcn().getName() : "未签约");
                baseData.setBadgesName(CollectionUtil.isNotEmpty(baseData.getBadges()) ? baseData.getBadges().get(0).getTopics() : null);

                // The head's promotion data is turned into one price label by getZhPromotionPrice.
                String promotionPrice = getZhPromotionPrice(detailHead.getPromotionData());
                baseData.setPromotionPrice(promotionPrice);
            }
            baseDatas.add(baseData);

            ZhiHuManDetailHeadVO.CoreData coreData = detailHead.getCoreData();
            // Core rows take the avatar and name from the base row so that each section can be
            // shown alone.
            if (coreData != null && baseData != null){
                coreData.setAvatarPath(baseData.getAvatarPath());
                coreData.setName(baseData.getName());
            }
            coreDatas.add(coreData);

            ZhiHuManDetailHeadVO.FansData fansData = detailHead.getFansData();
            // A fans entry is added only when a follower section exists, so fansDatas can be
            // shorter than baseDatas and coreDatas.
            if (fansData != null && fansData.getPuFollower() != null){
                ZhiHuManDetailHeadVO.FansData.PuFollower puFollower = fansData.getPuFollower();
                if (baseData != null){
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
     * Turns the first offer into one price label. It returns "-" when there is no promotion data
     * or no usable first offer, and an empty string when no type matches or the matched offer has
     * no price. Later offers are never looked at.
     */
    private String getZhPromotionPrice(ZhiHuManDetailHeadVO.PromotionData promotionData) {
        if (promotionData == null) {
            return "-";
        }
        List<ZhiHuManDetailHeadVO.PromotionData.Offer> offers = promotionData.getOffer();
        if (CollectionUtil.isEmpty(offers) || offers.get(0) == null) {
            return "-";
        }
        String promotionPrice = "";
        ZhiHuManDetailHeadVO.PromotionData.Offer offer = offers.get(0);
        // Order type 1 is checked first, then second type 1, then the third-type values. For
        // example, order type 2, second type 0, third type 3 and price 5000 give
        // "视频-全片定制5-10min：￥5000".
        if (offer.getOrderType() == 1) {
            promotionPrice = offer.getOrderPrice() != null ? StrUtil.format("回答&文章：￥{}", offer.getOrderPrice()) : "";
        } else if (offer.getOrderSecondType() == 1) {
            promotionPrice = offer.getOrderPrice() != null ? StrUtil.format("视频-脚本撰写：￥{}", offer.getOrderPrice()) : "";
        } else {
            // These checks compare one value against distinct constants, so at most one of them
            // matches. A third type outside 1 to 4 leaves the label empty.
            if (offer.getOrderThirdType() == 1) {
                promotionPrice = offer.getOrderPrice() != null ? StrUtil.format("视频-全片定制1-3min：￥{}", offer.getOrderPrice()) : "";
            }
            if (offer.getOrderThirdType() == 2) {
                promotionPrice = offer.getOrderPrice() != null ? StrUtil.format("视频-全片定制3-5min：￥{}", offer.getOrderPrice()) : "";
            }
            if (offer.getOrderThirdType() == 3) {
                promotionPrice = offer.getOrderPrice() != null ? StrUtil.format("视频-全片定制5-10min：￥{}", offer.getOrderPrice()) : "";
            }
            if (offer.getOrderThirdType() == 4) {
                promotionPrice = offer.getOrderPrice() != null ? StrUtil.format("视频-全片定制10min以上：￥{}", offer.getOrderPrice()) : "";
            }
        }
        return promotionPrice;
    }

    /**
     * Shared guard for every *TopManContrast method. A null dto or an empty parameter list throws
     * a RuntimeException with the translated parameter-error text. Otherwise it returns at most
     * the first three entries, as a view of the caller's list.
     */
    private List<TopManContrastParamDTO> contrastDtoTransfer(TopManContrastDTO dto) {
        if (dto == null || CollectionUtil.isEmpty(dto.getParamList())){
            throw new RuntimeException(I18nUtil.translate("", "参数错误"));
        }
        List<TopManContrastParamDTO> paramList = dto.getParamList();
        if (paramList.size() > 3){
            paramList = paramList.subList(0, 3);
        }
        return paramList;
    }
}
