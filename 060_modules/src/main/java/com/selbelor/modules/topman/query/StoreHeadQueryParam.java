/*
 * Builds store search conditions in two steps that share StoreHeadQueryDTO. getQueryParamExport
 * copies the first value of selected request parameters into a new DTO, and getQueryParam turns
 * such a DTO into range, equality and greater-than conditions on top of the wrapper QueryGenerator
 * builds. A filter is skipped when its DTO field is blank or null, and the column names carry no
 * table qualifier, unlike the goods query.
 */
package com.selbelor.modules.topman.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.topman.dto.StoreHeadQueryDTO;
import com.selbelor.modules.topman.entity.StoreHead;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description:   店铺查询参数构造
 */
public class StoreHeadQueryParam {
    private static final Logger log = LoggerFactory.getLogger(StoreHeadQueryParam.class);

    /**
     * 构建查询参数
     * @param storeHead
     * @param parameterMap
     * @param queryDTO
     * @return
     */
    public static QueryWrapper<StoreHead>  getQueryParam(StoreHead storeHead, Map<String, String[]> parameterMap, StoreHeadQueryDTO queryDTO){
        // queryDTO must be non-null since each getter is called directly; the conditions added
        // below join the generated ones with AND.
        QueryWrapper<StoreHead> queryWrapper = QueryGenerator.initQueryWrapper(storeHead, parameterMap);
        // 带货经验
        String experienceNum = queryDTO.getStoreExperienceNum();
        // Only the "a-b" form is read here: "1-5" gives experience_num between 1 and 5, while a
        // value without a dash adds no condition.
        if (StringUtils.isNotBlank(experienceNum) && experienceNum.contains("-")) {
            String[] strings = experienceNum.split("-");
            queryWrapper.between("experience_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
        }

        // 达人数量
        String topman = queryDTO.getStoreTopmanNum();
        // Same if/else rule as the goods filter: "10-50" is a range, ">100" is greater than 100,
        // and anything else such as "20" is matched for equality as the raw string.
        if (StringUtils.isNotBlank(topman)) {
            if (topman.contains("-")) {
                String[] strings = topman.split("-");
                queryWrapper.between("topman_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            } else if (topman.contains(">")) {
                String[] strings = topman.split(">");
                queryWrapper.gt("topman_num", new BigDecimal(strings[1]));
            } else {
                queryWrapper.eq("topman_num", topman);
            }
        }
        // 视频数量
        String videosNum = queryDTO.getStoreVideosNum();
        // Separate ifs: "a-b" adds between and ">n" adds greater-than, while a "<n" string adds
        // nothing.
        if (StringUtils.isNotBlank(videosNum)) {
            if (videosNum.contains("-")) {
                String[] strings = videosNum.split("-");
                queryWrapper.between("videos_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }
            if (videosNum.contains(">")) {
                String[] strings = videosNum.split(">");
                queryWrapper.gt("videos_num", new BigDecimal(strings[1]));
            }
        }
        // 销售额
        String salesAmount = queryDTO.getStoreSalesAmount();
        // The amount range is applied to sales_amount_max, so ">10000" keeps stores whose
        // sales_amount_max exceeds 10000.
        if (StringUtils.isNotBlank(salesAmount)) {
            if (salesAmount.contains("-")) {
                String[] strings = salesAmount.split("-");
                queryWrapper.between("sales_amount_max", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }
            if (salesAmount.contains(">")) {
                String[] strings = salesAmount.split(">");
                queryWrapper.gt("sales_amount_max", new BigDecimal(strings[1]));
            }
        }
        // 带货直播
        Boolean goodsLive = queryDTO.getGoodsLive();
        if (goodsLive != null &&  goodsLive) {
            queryWrapper.gt("lives_num",BigDecimal.ZERO);
        }
        // 带货视频
        Boolean goodsVideo = queryDTO.getGoodsVideo();
        // This flag also filters videos_num, so with a videos filter of "5-20" both videos_num
        // between 5 and 20 and videos_num > 0 apply.
        if (goodsVideo != null &&  goodsVideo) {
            queryWrapper.gt("videos_num",BigDecimal.ZERO);
        }
        return queryWrapper;
    }

    /**
     * 导出参数处理
     * @param goods 店铺信息
     * @param paramMap 请求信息
     * @return
     */
    public static StoreHeadQueryDTO getQueryParamExport(StoreHead goods, Map<String, String[]> paramMap){
        // Each parameter arrives as a String array; a missing key yields null, which the checks
        // below skip, so an absent filter stays null in the DTO.
        String[] storeExperienceNums = paramMap.get("storeExperienceNum");
        String[] storeTopmanNums = paramMap.get("storeTopmanNum");
        String[] storeVideosNums = paramMap.get("storeVideosNum");
        String[] storeSalesAmounts = paramMap.get("storeSalesAmount");
        String[] goodsLives = paramMap.get("goodsLive");
        String[] goodsVideos = paramMap.get("goodsVideo");
        String[] timeSelects = paramMap.get("timeSelect");

        StoreHeadQueryDTO queryDTO = new StoreHeadQueryDTO();
        // 带货经验
        if (storeExperienceNums != null && storeExperienceNums.length > 0) {
            // Only the first value is used when a parameter repeats.
            String storeExperienceNum = storeExperienceNums[0];
            queryDTO.setStoreExperienceNum(storeExperienceNum);
        }
        // 达人数量
        if (storeTopmanNums != null && storeTopmanNums.length > 0) {
            String storeTopmanNum = storeTopmanNums[0];
            queryDTO.setStoreTopmanNum(storeTopmanNum);
        }
        // 视频数量
        if (storeVideosNums != null && storeVideosNums.length > 0) {
            String storeVideosNum = storeVideosNums[0];
            queryDTO.setStoreVideosNum(storeVideosNum);
        }
        // 销售额
        if (storeSalesAmounts != null && storeSalesAmounts.length > 0) {
            String storeSalesAmount = storeSalesAmounts[0];
            queryDTO.setStoreSalesAmount(storeSalesAmount);
        }
        // 带货直播
        if (goodsLives != null && goodsLives.length > 0) {
            String goodsLive = goodsLives[0];
            // Boolean.valueOf gives true only for "true" in any letter case; "1" or "yes" become
            // false, which getQueryParam treats the same as no filter.
            queryDTO.setGoodsLive(Boolean.valueOf(goodsLive));
        }
        // 带货视频
        if (goodsVideos != null && goodsVideos.length > 0) {
            String goodsVideo = goodsVideos[0];
            queryDTO.setGoodsVideo(Boolean.valueOf(goodsVideo));
        }
        // 时间筛选
        if(timeSelects != null && timeSelects.length > 0){
            String timeSelect = timeSelects[0];
            // timeSelect adds no wrapper condition in getQueryParam; it travels only inside the
            // DTO.
            queryDTO.setTimeSelect(timeSelect);
        }
        return queryDTO;
    }

}
