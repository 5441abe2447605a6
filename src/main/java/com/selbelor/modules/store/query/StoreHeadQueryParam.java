/*
 * Turns store filter parameters into a MyBatis-Plus QueryWrapper for store heads. getQueryParam
 * starts from QueryGenerator's wrapper for the entity and request map. It then parses the DTO's
 * text filters into range, lower-bound or equality conditions and adds positive-count conditions
 * for the live and video flags. getQueryParamExport fills such a DTO from a request map, taking
 * the first value of each parameter.
 */
package com.selbelor.modules.store.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.store.dto.StoreHeadQueryDTO;
import com.selbelor.modules.store.entity.StoreHead;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StoreHeadQueryParam {
    private static final Logger log = LoggerFactory.getLogger(StoreHeadQueryParam.class);

    public static QueryWrapper<StoreHead> getQueryParam(StoreHead head,
                                                      Map<String, String[]> parameterMap,
                                                      StoreHeadQueryDTO queryDTO) {
        QueryWrapper<StoreHead> queryWrapper = QueryGenerator.initQueryWrapper(head, parameterMap);

        // Experience accepts only the "lo-hi" form; "10-50" becomes experience_num BETWEEN 10 AND
        // 50, and a value without "-" adds nothing. A part that is not a number makes BigDecimal
        // throw NumberFormatException.
        String experienceNum = queryDTO.getStoreExperienceNum();
        if(StringUtils.isNotBlank(experienceNum) && experienceNum.contains("-")){
            String[] strings = experienceNum.split("-");
            queryWrapper.between("experience_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
        }
        String topman = queryDTO.getStoreTopmanNum();
        if(StringUtils.isNotBlank(topman)){
            // Three forms are handled: "lo-hi" gives BETWEEN, ">n" gives greater than n, and
            // anything else is matched as equal text. For ">100", split gives ["", "100"], so the
            // bound is strings[1].
            if(topman.contains("-")){
                String[] strings = topman.split("-");
                queryWrapper.between("topman_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            } else if(topman.contains(">")){
                String[] strings = topman.split(">");
                queryWrapper.gt("topman_num", new BigDecimal(strings[1]));
            } else {
                queryWrapper.eq("topman_num", topman);
            }
        }

        String videosNum = queryDTO.getStoreVideosNum();
        if(StringUtils.isNotBlank(videosNum)){
            // Unlike topman, the "-" and ">" checks here are independent with no fallback, so a
            // value with neither character adds no condition.
            if(videosNum.contains("-")){
                String[] strings = videosNum.split("-");
                queryWrapper.between("videos_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }
            if(videosNum.contains(">")){
                String[] strings = videosNum.split(">");
                queryWrapper.gt("videos_num", new BigDecimal(strings[1]));
            }
        }

        String salesAmount = queryDTO.getStoreSalesAmount();
        if(StringUtils.isNotBlank(salesAmount)){
            if(salesAmount.contains("-")){
                String[] strings = salesAmount.split("-");
                // The amount range is compared against the sales_amount_max column.
                queryWrapper.between("sales_amount_max", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }
            if(salesAmount.contains(">")){
                String[] strings = salesAmount.split(">");
                queryWrapper.gt("sales_amount_max", new BigDecimal(strings[1]));
            }
        }
        Boolean goodsLive = queryDTO.getGoodsLive();
        // Only TRUE adds a condition; false or null leave lives unfiltered rather than asking for
        // zero lives.
        if(goodsLive!=null && goodsLive){
            queryWrapper.gt("lives_num", BigDecimal.ZERO);
        }
        Boolean goodsVideo = queryDTO.getGoodsVideo();
        if(goodsVideo!=null && goodsVideo){
            // This is ANDed with any videos range above. For example, "0-10" with goodsVideo true
            // keeps counts from 1 to 10.
            queryWrapper.gt("videos_num", BigDecimal.ZERO);
        }
        return queryWrapper;
    }

    /**
     * Reads the same parameter names as the export service. A missing or empty parameter leaves
     * its DTO field null, and Boolean.valueOf turns any text other than "true" (any case) into
     * false.
     */
    public static StoreHeadQueryDTO getQueryParamExport(StoreHead head, Map<String, String[]> paramMap) {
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
