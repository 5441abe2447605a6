/*
 * Builds Douyin creator detail views from a spider API, with Redis as a cache in front of it. The
 * cached lookups first check the DTO. Unless clearCache is "1", they then read a Redis key built
 * from the creator name and region. On a miss they call SpiderApiUtil and map the returned entity
 * into a view object. On a hit they ask checkCache whether a re-pull is needed and, if so, rerun
 * themselves on SpiderApiUtil.taskExecutor with clearCache set, so the caller gets the cached copy
 * now and fresher data later. getDouYinIdNew chains three lookups to find an account id, and
 * getTopmanScore also adds per-user added and collected flags from the mapper.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryInfo.api.optiondic.DouYinTopManOptionSource;
import com.selbelor.modules.industryinfo.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManDetailBaseInfoEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.TopManDetailDouYinIdEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.TopManDetailDouYinMcnEntity;
import com.selbelor.modules.industryinfo.utils.spider.properties.SpiderMethodType;
import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryinfo.vo.TopManDetailDouYinIdVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailDouYinMcnVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailHeadVO;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Spring service bean; extending BaseServiceImpl supplies baseMapper, which getTopmanScore uses
 * for the per-user added and collected check.
 */
@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity> implements TopManInformationService {
    private static final Logger log = LoggerFactory.getLogger(TopManInformationServiceImpl.class);
    /**
     * Client for the spider endpoints chosen by SpiderMethodType; it also provides checkCache and
     * the shared static taskExecutor used for background refreshes.
     */
    @Resource
    private SpiderApiUtil spiderApiUtil;
    /**
     * Holds the converted view objects, keyed by a per-method prefix plus creator name and region.
     */
    @Resource
    private RedisUtil redisUtil;


    /**
     * Returns the header view for a creator. Id, name and region must all be non-blank, or a
     * RuntimeException with a translated message is thrown. Only id is sent to the spider, while
     * only name and region form the cache key.
     */
    @Override
    public TopManDetailHeadVO getDetailHead(DouYinTopManDetailDTO param) {
        String id = param.getTopManId();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();
        if (StringUtils.isBlank(id) || StringUtils.isBlank(name) || StringUtils.isBlank(region)) {
            throw new RuntimeException(I18nUtil.translate("", "参数错误"));
        }
        String key = "TopManDetailHead_" + name + "_" + region;
        TopManDetailHeadVO topManDetailHeadVO = null;
        // 验证缓存
        if (!"1".equals(param.getClearCache())) {
            // The cast assumes the key holds a TopManDetailHeadVO; a miss yields null and sends
            // control into the fetch branch below.
            topManDetailHeadVO = (TopManDetailHeadVO) redisUtil.get(key);
        }
        // 封装请求参数
        Map<String, Object> paramBean = new HashMap<>(1);
        // The spider identifies the creator by uid only.
        paramBean.put("uid", id);
        // 从接口中获取数据
        if (topManDetailHeadVO == null) {
            DyTopManDetailBaseInfoEntity baseInfo = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_BASE_INFO, paramBean, DyTopManDetailBaseInfoEntity.class);
            // The result is null when the spider returns no entity, and that null goes straight
            // back to the caller.
            topManDetailHeadVO = transitionDetailHead(baseInfo, key);
        } else {
            // 检查是否需要重新拉取数据
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_BASE_INFO, paramBean);
            // When checkCache reports false, a refresh is queued, but the cached value is still
            // returned at once.
            if (!check) {
                // Runs asynchronously and changes the caller's DTO, setting clearCache to "1" so
                // the recursive call skips the Redis read and goes to the spider. The recursion
                // stops there, because that call takes the fetch branch rather than this one.
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDetailHead(param);
                });
            }
        }
        return topManDetailHeadVO;
    }

    /**
     * Maps spider base info into the header view, returning null when there is no entity. Level
     * and gender codes are looked up in the DouYinTopManOptionSource maps and become "" when the
     * code is null; a missing credit score becomes zero.
     */
    private TopManDetailHeadVO transitionDetailHead(DyTopManDetailBaseInfoEntity baseInfo, String key) {
        if (baseInfo == null) {
            return null;
        }
        TopManDetailHeadVO topManDetailHeadVO = new TopManDetailHeadVO();
        TopManDetailHeadVO.TopManBaseData topManBaseData = new TopManDetailHeadVO.TopManBaseData();
        topManBaseData.setTopManId(baseInfo.getAccountDouyin());
        topManBaseData.setTopManLevel(baseInfo.getLevel() != null ? (String) DouYinTopManOptionSource.level.get(baseInfo.getLevel()) : "");
        topManBaseData.setTopManName(baseInfo.getNickname());
        topManBaseData.setSaleType(baseInfo.getSaleType());
        topManBaseData.setTopManRegion(baseInfo.getCity());
        // Credit score is scaled down by 100 to two decimals, rounding half up: a raw 456.7 gives
        // 4.567, stored as 4.57, and a raw 9000 gives 90.00.
        topManBaseData.setCreditScore(baseInfo.getCreditScore() != null ? baseInfo.getCreditScore().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
        topManBaseData.setFansNum(baseInfo.getFansSum());
        topManBaseData.setGoodsWom(baseInfo.getSalesScore());
        topManBaseData.setTiktokNo(baseInfo.getAccountDouyin());
        topManBaseData.setTopmanAvatar(baseInfo.getAvatar());
        // Platform is fixed to "1"; getTopmanScore passes this value to checkAddAndCollect.
        topManBaseData.setPlatform("1");
        topManBaseData.setTopManSex(baseInfo.getGender() != null ? (String) DouYinTopManOptionSource.gender.get(baseInfo.getGender()) : "");
        topManBaseData.setAgency(baseInfo.getAgency());
        topManBaseData.setIntroduction(baseInfo.getIntroduction());
        topManDetailHeadVO.setTopManBaseData(topManBaseData);
        return topManDetailHeadVO;
    }

    /**
     * Fetches by uid without caching and converts inline, also filling content type and taking
     * goods score from getScore instead of getSalesScore.
     */
    @Deprecated
    private TopManDetailHeadVO getBaseInfo(String id) {
        DyTopManDetailBaseInfoEntity baseInfo = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_BASE_INFO, Collections.singletonMap("uid", id), DyTopManDetailBaseInfoEntity.class);
        TopManDetailHeadVO topManDetailHeadVO = new TopManDetailHeadVO();
        TopManDetailHeadVO.TopManBaseData topManBaseData = new TopManDetailHeadVO.TopManBaseData();
        topManBaseData.setTopManId(baseInfo.getAccountDouyin());
        topManBaseData.setTopManLevel((String) DouYinTopManOptionSource.level.get(baseInfo.getLevel()));
        topManBaseData.setTopManName(baseInfo.getNickname());
        topManBaseData.setTopManRegion(baseInfo.getCity());
        topManBaseData.setContentType(StringUtils.join(baseInfo.getWorksType(), "-"));
        topManBaseData.setCreditScore(baseInfo.getCreditScore().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        topManBaseData.setFansNum(baseInfo.getFansSum());
        topManBaseData.setGoodsWom(baseInfo.getScore());
        topManBaseData.setTiktokNo(baseInfo.getAccountDouyin());
        topManBaseData.setTopmanAvatar(baseInfo.getAvatar());
        topManBaseData.setPlatform("1");
        topManBaseData.setTopManSex((String) DouYinTopManOptionSource.gender.get(baseInfo.getGender()));
        topManDetailHeadVO.setTopManBaseData(topManBaseData);
        return topManDetailHeadVO;
    }

    /**
     * Cached base-info lookup used as the first step of getDouYinIdNew. It follows the same
     * validation and refresh pattern as getDetailHead under the DetailBaseInfo_ prefix, and it
     * writes the converted result back to Redis.
     */
    private TopManDetailHeadVO getBaseInfoNew(DouYinTopManDetailDTO param) {
        String id = param.getTopManId();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();
        if (StringUtils.isBlank(id) || StringUtils.isBlank(name) || StringUtils.isBlank(region)) {
            throw new RuntimeException(I18nUtil.translate("", "参数错误"));
        }
        String key = "DetailBaseInfo_" + name + "_" + region;
        TopManDetailHeadVO topManDetailHeadVO = null;
        // 验证缓存
        if (!"1".equals(param.getClearCache())) {
            topManDetailHeadVO = (TopManDetailHeadVO) redisUtil.get(key);
        }
        // 封装请求参数
        Map<String, Object> paramBean = new HashMap<>(1);
        paramBean.put("uid", id);
        // 从接口中获取数据
        if (topManDetailHeadVO == null) {
            // The elapsed milliseconds of the spider call are logged for timing.
            long time = System.currentTimeMillis();
            DyTopManDetailBaseInfoEntity baseInfo = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_BASE_INFO, paramBean, DyTopManDetailBaseInfoEntity.class);
            topManDetailHeadVO = transitionBaseInfo(baseInfo);
            long endTime = System.currentTimeMillis();
            log.info("api接口-DOU_YIN_BASE_INFO：" + (endTime - time));
            // 缓存数据 缓存5小时
            if (topManDetailHeadVO.getTopManBaseData() != null && StringUtils.isNotBlank(topManDetailHeadVO.getTopManBaseData().getTopManId())) {
                // Only results with a non-blank account id are stored, for 3600 * 5 = 18000, so an
                // empty result is fetched again next time instead of being served from Redis.
                redisUtil.set(key, topManDetailHeadVO, 3600 * 5);
            }
        } else {
            // 检查是否需要重新拉取数据
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_BASE_INFO, paramBean);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getBaseInfoNew(param);
                });
            }
        }
        return topManDetailHeadVO;
    }

    /**
     * Joins the works types with "-" into content type, so ["food","travel"] becomes
     * "food-travel". Goods score comes from getScore, and saleType, agency and introduction are
     * left unset.
     */
    private TopManDetailHeadVO transitionBaseInfo(DyTopManDetailBaseInfoEntity baseInfo) {
        TopManDetailHeadVO topManDetailHeadVO = new TopManDetailHeadVO();
        TopManDetailHeadVO.TopManBaseData topManBaseData = new TopManDetailHeadVO.TopManBaseData();
        topManBaseData.setTopManId(baseInfo.getAccountDouyin());
        topManBaseData.setTopManLevel((String) DouYinTopManOptionSource.level.get(baseInfo.getLevel()));
        topManBaseData.setTopManName(baseInfo.getNickname());
        topManBaseData.setTopManRegion(baseInfo.getCity());
        topManBaseData.setContentType(StringUtils.join(baseInfo.getWorksType(), "-"));
        topManBaseData.setCreditScore(baseInfo.getCreditScore().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        topManBaseData.setFansNum(baseInfo.getFansSum());
        topManBaseData.setGoodsWom(baseInfo.getScore());
        topManBaseData.setTiktokNo(baseInfo.getAccountDouyin());
        topManBaseData.setTopmanAvatar(baseInfo.getAvatar());
        topManBaseData.setPlatform("1");
        topManBaseData.setTopManSex((String) DouYinTopManOptionSource.gender.get(baseInfo.getGender()));
        topManDetailHeadVO.setTopManBaseData(topManBaseData);
        return topManDetailHeadVO;
    }

    /**
     * Returns the score header plus two per-user flags. It posts to DOU_YIN_BASE_TOPMAN_SCORE and
     * caches under DetailTopmanScore_ for 18000 when an account id came back. The flags are
     * recomputed after the cache step on every call, so they follow the logged-in user rather than
     * whoever filled the cache.
     */
    @Override
    public TopManDetailHeadVO getTopmanScore(DouYinTopManDetailDTO param) {
        String id = param.getTopManId();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();
        if (StringUtils.isBlank(id) || StringUtils.isBlank(name) || StringUtils.isBlank(region)) {
            throw new RuntimeException(I18nUtil.translate("", "参数错误"));
        }
        // 验证缓存
        String key = "DetailTopmanScore_" + name + "_" + region;
        TopManDetailHeadVO topManDetailHeadVO = null;
        if (!"1".equals(param.getClearCache())) {
            topManDetailHeadVO = (TopManDetailHeadVO) redisUtil.get(key);
        }
        // 封装请求参数
        Map<String, Object> paramBean = new HashMap<>(1);
        paramBean.put("uid", id);
        // 从接口中获取数据
        if (topManDetailHeadVO == null) {
            // The view is created before the call so transitionTopmanScore can always fill it;
            // with a null entity it gets an empty TopManBaseData, and the id check below then
            // keeps that empty result out of Redis.
            topManDetailHeadVO = new TopManDetailHeadVO();
            DyTopManDetailBaseInfoEntity baseInfo = spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_BASE_TOPMAN_SCORE, paramBean, DyTopManDetailBaseInfoEntity.class);
            transitionTopmanScore(baseInfo, topManDetailHeadVO);
            // 缓存数据 缓存5小时
            if (StringUtils.isNotBlank(topManDetailHeadVO.getTopManBaseData().getTopManId())) {
                redisUtil.set(key, topManDetailHeadVO, 3600 * 5);
            }
        } else {
            // 检查是否需要重新拉取数据
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_BASE_TOPMAN_SCORE, paramBean);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getTopmanScore(param);
                });
            }
        }
        TopManDetailHeadVO.TopManBaseData topManBaseData = topManDetailHeadVO.getTopManBaseData();
        // The returned code is read as two flags: 1 means collected, 2 means added, 3 means both,
        // and any other value means neither. For example, i = 3 gives isAdded "1" and isCollection
        // "1", while i = 2 gives "1" and "0".
        int i = baseMapper.checkAddAndCollect(topManBaseData.getPlatform(), topManBaseData.getTopManId(), SysUtil.getLoginUser());
        topManBaseData.setIsAdded(i == 2 || i == 3 ? "1" : "0");
        topManBaseData.setIsCollection(i == 1 || i == 3 ? "1" : "0");
        return topManDetailHeadVO;
    }

    /**
     * Writes into the supplied view instead of returning one. A null entity still installs an
     * empty TopManBaseData, so getTopmanScore can read it without a null check.
     */
    private void transitionTopmanScore(DyTopManDetailBaseInfoEntity baseInfo, TopManDetailHeadVO topManDetailHeadVO) {
        TopManDetailHeadVO.TopManBaseData topManBaseData = new TopManDetailHeadVO.TopManBaseData();
        if (baseInfo == null) {
            topManDetailHeadVO.setTopManBaseData(topManBaseData);
            return;
        }
        topManBaseData.setTopManId(baseInfo.getAccountDouyin());
        topManBaseData.setTopManLevel(baseInfo.getLevel() != null ? (String) DouYinTopManOptionSource.level.get(baseInfo.getLevel()) : "");
        topManBaseData.setTopManName(baseInfo.getNickname());
        topManBaseData.setSaleType(baseInfo.getSaleType());
        topManBaseData.setTopManRegion(baseInfo.getCity());
        topManBaseData.setCreditScore(baseInfo.getCreditScore() != null ? baseInfo.getCreditScore().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
        topManBaseData.setFansNum(baseInfo.getFansSum());
        topManBaseData.setGoodsWom(baseInfo.getSalesScore());
        topManBaseData.setTiktokNo(baseInfo.getAccountDouyin());
        topManBaseData.setTopmanAvatar(baseInfo.getAvatar());
        topManBaseData.setPlatform("1");
        topManBaseData.setTopManSex(baseInfo.getGender() != null ? (String) DouYinTopManOptionSource.gender.get(baseInfo.getGender()) : "");
        topManBaseData.setAgency(baseInfo.getAgency());
        topManDetailHeadVO.setTopManBaseData(topManBaseData);
    }

    /**
     * Resolves the creator's Douyin account id from up to three sources in order, returning as
     * soon as one yields a non-blank id: the cached base info, then the DOU_YIN_ID lookup, then
     * the DOU_YIN_CMM lookup. Exceptions from the first two, including their parameter checks, are
     * swallowed so the next source is tried; the third runs without a catch, so its errors reach
     * the caller.
     */
    @Override
    public TopManDetailDouYinMcnVO getDouYinIdNew(DouYinTopManDetailDTO param) {
        TopManDetailDouYinMcnVO vo = new TopManDetailDouYinMcnVO();
        // One start time is shared by all steps, so each log line reports the total time up to the
        // step that succeeded.
        long time = System.currentTimeMillis();
        // 第一步走其他接口获取抖音号
        if (StringUtils.isBlank(vo.getUniqueId())) {
            try {
                // Needs id, name and region; if one is blank, the exception is caught below and
                // control moves on to step two.
                TopManDetailHeadVO headVO = getBaseInfoNew(param);
                if (headVO != null && headVO.getTopManBaseData() != null && StringUtils.isNotBlank(headVO.getTopManBaseData().getTopManId())) {
                    TopManDetailHeadVO.TopManBaseData topManBaseData = headVO.getTopManBaseData();
                    vo.setUniqueId(topManBaseData.getTopManId());
                    vo.setAvatar(topManBaseData.getTopmanAvatar());
                    vo.setNickname(topManBaseData.getTopManName());
                    long endTime = System.currentTimeMillis();
                    log.info("详情接口-获取达人ID：" + (endTime - time));
                    return vo;
                }
            } catch (Exception ignored) {}
        }
        // 第二步走其他接口获取抖音号
        if (StringUtils.isBlank(vo.getUniqueId())) {
            try {
                // Needs avatar, name and region instead of id.
                TopManDetailDouYinIdVO dyVO = getDouYinId(param);
                if (StringUtils.isBlank(vo.getUniqueId()) && dyVO != null && dyVO.getUserInfo() != null && StringUtils.isNotBlank(dyVO.getUserInfo().getUniqueId())) {
                    TopManDetailDouYinIdVO.DyUserInfo userInfo = dyVO.getUserInfo();
                    vo.setUniqueId(userInfo.getUniqueId());
                    vo.setAvatar(userInfo.getAvatar());
                    vo.setNickname(userInfo.getNickname());
                    long endTime = System.currentTimeMillis();
                    log.info("抖音官网接口-获取达人ID：" + (endTime - time));
                    return vo;
                }
            } catch (Exception ignored) {
            }
        }
        // 第3步走原有的接口获取抖音号
        if (StringUtils.isBlank(vo.getUniqueId())) {
            // This result is returned as is, without the non-blank id check applied to the earlier
            // steps.
            vo = getDouYinIdMcn(param);
            long endTime = System.currentTimeMillis();
            log.info("蝉妈妈接口-获取达人ID：" + (endTime - time));
            return vo;
        }
        log.error("获取抖音号接口失败：" + param);
        return vo;
    }

    /**
     * Looks up the account by creator name through DOU_YIN_ID, and validation requires avatar
     * rather than id. The request carries only topman_name, while the cache key adds region; for
     * name "abc" and region "x" the key is "DetailDouYinId_abc_x". The avatar and key are handed
     * to transitionDouYinId.
     */
    @Override
    public TopManDetailDouYinIdVO getDouYinId(DouYinTopManDetailDTO param) {
        String avatar = param.getAvatar();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();
        if (StringUtils.isBlank(avatar) || StringUtils.isBlank(name) || StringUtils.isBlank(region)) {
            throw new RuntimeException(I18nUtil.translate("", "参数错误"));
        }
        String key = "DetailDouYinId_" + name + "_" + region;
        TopManDetailDouYinIdVO douYinIdVO = null;
        if (!"1".equals(param.getClearCache())) {
            douYinIdVO = (TopManDetailDouYinIdVO) redisUtil.get(key);
        }
        Map<String, Object> paramBean = new HashMap<>(1);
        paramBean.put("topman_name", name);
        if (douYinIdVO == null) {
            long time = System.currentTimeMillis();
            TopManDetailDouYinIdEntity entity = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_ID, paramBean, TopManDetailDouYinIdEntity.class);
            long endTime = System.currentTimeMillis();
            log.info("api接口-DOU_YIN_ID：" + (endTime - time));
            douYinIdVO = transitionDouYinId(entity, avatar, key);
        } else {
            // Same re-pull check and background re-run with clearCache "1" as the other cached
            // lookups.
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_ID, paramBean);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDouYinId(param);
                });
            }
        }
        return douYinIdVO;
    }

    /**
     * Mirrors getDouYinId against DOU_YIN_CMM, returning the MCN view under the DetailDouYinMcn_
     * prefix; getDouYinIdNew uses it as its last fallback.
     */
    @Override
    public TopManDetailDouYinMcnVO getDouYinIdMcn(DouYinTopManDetailDTO param) {
        String avatar = param.getAvatar();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();
        if (StringUtils.isBlank(avatar) || StringUtils.isBlank(name) || StringUtils.isBlank(region)) {
            throw new RuntimeException(I18nUtil.translate("", "参数错误"));
        }
        String key = "DetailDouYinMcn_" + name + "_" + region;
        TopManDetailDouYinMcnVO vo = null;
        if (!"1".equals(param.getClearCache())) {
            vo = (TopManDetailDouYinMcnVO) redisUtil.get(key);
        }
        Map<String, Object> paramBean = new HashMap<>(1);
        paramBean.put("topman_name", name);
        if (vo == null) {
            long time = System.currentTimeMillis();
            TopManDetailDouYinMcnEntity entity = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_CMM, paramBean, TopManDetailDouYinMcnEntity.class);
            long endTime = System.currentTimeMillis();
            log.info("api接口-DOU_YIN_CMM：" + (endTime - time));
            vo = transitionDouYinMcn(entity, avatar, key);
        } else {
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_CMM, paramBean);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDouYinIdMcn(param);
                });
            }
        }
        return vo;
    }

}
