/*
 * Turns the store list filters into a MyBatis-Plus QueryWrapper for StoreHead rows.
 * getQueryParamExport copies the first value of each filter request parameter into a
 * StoreHeadQueryDTO. getQueryParam starts from the wrapper QueryGenerator builds from the entity
 * and the request parameters, then appends range, lower-bound and equality conditions parsed from
 * the DTO's text fields. Each appended condition is joined with AND, so every filter that is set
 * narrows the result further.
 */
package com.selbelor.modules.industryinfo.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreHead;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StoreHeadQueryParam {
    private static final Logger log = LoggerFactory.getLogger(StoreHeadQueryParam.class);

    /**
     * Each numeric filter is text of the form "low-high" or ">low" and is parsed with BigDecimal.
     * A part that is not a number makes the constructor throw NumberFormatException, which reaches
     * the caller. Blank or null filters add nothing.
     */
    static public QueryWrapper<StoreHead> getQueryParam(StoreHead head, Map<String, String[]> parameterMap,
            StoreHeadQueryDTO queryDTO) {
        QueryWrapper<StoreHead> queryWrapper = QueryGenerator.
                        initQueryWrapper(head, parameterMap);

        String experienceNum = queryDTO.getStoreExperienceNum();
        // Only the dash form is read here: for "3-5" the split gives ["3","5"], so experience_num
        // must lie between 3 and 5 inclusive. A value with no dash adds no condition.
        if (StringUtils.isNotBlank(experienceNum) && experienceNum.contains("-")) {
            String[] strings = experienceNum.split("-");
            queryWrapper.between("experience_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
        }

        String topman = queryDTO.getStoreTopmanNum();
        if (StringUtils.isNotBlank(topman)) {
            // These checks are an if/else chain, so a dash takes precedence. ">100" splits into
            // ["","100"] and becomes topman_num > 100, and any other text is matched literally as
            // a string.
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

        String videosNum = queryDTO.getStoreVideosNum();
        if (StringUtils.isNotBlank(videosNum)) {
            // Unlike the topman filter, these two checks are independent, so both run when the
            // text holds both signs.
            if (videosNum.contains("-")) {
                String[] strings = videosNum.split("-");
                queryWrapper.between("videos_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }
            if (videosNum.contains(">")) {
                String[] strings = videosNum.split(">");
                queryWrapper.gt("videos_num", new BigDecimal(strings[1]));
            }
        }

        String salesAmount = queryDTO.getStoreSalesAmount();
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

        // Null and false both leave the filter off; true requires lives_num above zero.
        Boolean goodsLive = queryDTO.getGoodsLive();
        if (goodsLive != null && goodsLive) {
            queryWrapper.gt("lives_num", BigDecimal.ZERO);
        }

        Boolean goodsVideo = queryDTO.getGoodsVideo();
        // This stacks with any videos_num range set above, since both conditions are ANDed.
        if (goodsVideo != null && goodsVideo) {
            queryWrapper.gt("videos_num", BigDecimal.ZERO);
        }

        return queryWrapper;
    }

    /**
     * Only the first value of each parameter is used. A missing or empty array leaves the DTO
     * field null, which getQueryParam treats as no filter.
     */
    static public StoreHeadQueryDTO getQueryParamExport(StoreHead head, Map<String, String[]> paramMap) {
        String[] storeExperienceNums = paramMap.get("storeExperienceNum");
        String[] storeTopmanNums = paramMap.get("storeTopmanNum");
        String[] storeVideosNums = paramMap.get("storeVideosNum");
        String[] storeSalesAmounts = paramMap.get("storeSalesAmount");
        String[] goodsLives = paramMap.get("goodsLive");
        String[] goodsVideos = paramMap.get("goodsVideo");
        String[] timeSelects = paramMap.get("timeSelect");
        StoreHeadQueryDTO queryDTO = new StoreHeadQueryDTO();
        if (storeExperienceNums != null && storeExperienceNums.length > 0) {
            String storeExperienceNum = storeExperienceNums[0];
            queryDTO.setStoreExperienceNum(storeExperienceNum);
        }
        if (storeTopmanNums != null && storeTopmanNums.length > 0) {
            String storeTopmanNum = storeTopmanNums[0];
            queryDTO.setStoreTopmanNum(storeTopmanNum);
        }
        if (storeVideosNums != null && storeVideosNums.length > 0) {
            String storeVideosNum = storeVideosNums[0];
            queryDTO.setStoreVideosNum(storeVideosNum);
        }
        if (storeSalesAmounts != null && storeSalesAmounts.length > 0) {
            String storeSalesAmount = storeSalesAmounts[0];
            queryDTO.setStoreSalesAmount(storeSalesAmount);
        }
        if (goodsLives != null && goodsLives.length > 0) {
            String goodsLive = goodsLives[0];
            // Boolean.valueOf gives true only for "true" in any letter case; every other value,
            // including "1", becomes false.
            queryDTO.setGoodsLive(Boolean.valueOf(goodsLive));
        }
        if (goodsVideos != null && goodsVideos.length > 0) {
            String goodsVideo = goodsVideos[0];
            queryDTO.setGoodsVideo(Boolean.valueOf(goodsVideo));
        }
        if (timeSelects != null && timeSelects.length > 0) {
            String timeSelect = timeSelects[0];
            queryDTO.setTimeSelect(timeSelect);
        }
        return queryDTO;
    }
}
