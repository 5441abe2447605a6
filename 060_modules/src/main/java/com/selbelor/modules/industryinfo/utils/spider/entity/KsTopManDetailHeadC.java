/*
 * Holds the parsed header of a creator detail record from the spider API, grouping fan, profile,
 * live, video and core promotion figures into nested serializable types. Jackson fills the fields
 * from JSON, with @JsonProperty mapping the snake-case keys, and Lombok @Data generates the
 * accessors. Response and CoreData.Response bind these types as the payload of a SpiderResponse.
 */
package com.selbelor.modules.industryinfo.utils.spider.entity;

import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class KsTopManDetailHeadC implements Serializable {

    private static final long serialVersionUID = 12312311123662L;

    /**
     * 粉丝数据
     */
    private FansData fansData;

    /**
     * The JSON key differs from the field name, so this annotation is required for binding, as it
     * is for the next two fields.
     */
    @JsonProperty("starProfile_dict")
    private StarProfileDict starProfileDict;

    @JsonProperty("live_response")
    private LiveResponse liveResponse;

    @JsonProperty("video_response")
    private VideoResponse videoResponse;

    private CoreData coreData;

    /**
     * 是否收藏该达人 增加固定值为0
     */
    private String isCollection = "0";

    /**
     * 是否已经是我的达人 增加固定值为0
     */
    private String isAdded = "0";

    /**
     * A concrete SpiderResponse subtype, so Jackson can resolve the generic payload to this class
     * when deserializing.
     */
    @Data
    public static class Response extends SpiderResponse<KsTopManDetailHeadC> implements Serializable {

        private static final long serialVersionUID = 12312157141662L;
    }

    @Data
    public static class FansData implements Serializable {

        private static final long serialVersionUID = 12312567141662L;

        /**
         * The city and interest breakdowns use the ViewData element type from
         * KsTopManDetailFansEntity, so both classes share that shape.
         */
        private List<KsTopManDetailFansEntity.ViewData> cityDetailPercentage;

        /**
         * BigDecimal keeps rates and counts exact, with no floating-point rounding, and a missing
         * JSON key leaves the field null.
         */
        private BigDecimal fansIncreaseRateIn30;

        private BigDecimal fansIncreaseRateIn90;

        private List<KsTopManDetailFansEntity.ViewData> fansInterestPercentage;

        private List<KsTopManDetailFansEntity.StarActiveFansRate> starActiveFansRateDtoList;
    }

    @Data
    public static class StarProfileDict implements Serializable {

        private static final long serialVersionUID = 12312153141652L;

        private String address;

        private BigDecimal fansNumber;

        private String govName;

        private String headUrl;

        private String name;

        private String starTagStr;

        private Long userId;

        private String gender;

        /**
         * 达人ID，取自 userId
         */
        public String getTopManId() {
            // Because userId is a Long, a null id goes through String.valueOf(Object) and yields
            // the text "null" rather than throwing. Jackson also writes this getter out as a
            // topManId property.
            return String.valueOf(userId);
        }
    }

    @Data
    public static class LiveResponse implements Serializable {

        private static final long serialVersionUID = 12312117132662L;

        private BigDecimal goodsCount;

        private BigDecimal liveCount;

        private BigDecimal liveCpmExpectancy;

        private BigDecimal liveWatchCntMedian;
    }

    @Data
    public static class VideoResponse implements Serializable {

        private static final long serialVersionUID = 12312567141662L;

        private BigDecimal goodsCount;

        private BigDecimal videoCount;

        private BigDecimal videoCpmExpectancy;

        private BigDecimal videoPlayCntMedian;

        private BigDecimal videoWeeklyAvgWorksCnt;
    }

    @Data
    public static class CoreData implements Serializable {

        private static final long serialVersionUID = 23462121413241124L;

        private BigDecimal promoteAvgPrice;

        private BigDecimal promoteItemCount;

        private BigDecimal promoteStartTime;

        /**
         * Lets a response whose payload is CoreData alone be deserialized without the rest of the
         * header.
         */
        @Data
        public static class Response extends SpiderResponse<CoreData> implements Serializable {

            private static final long serialVersionUID = 124122364547L;
        }
    }
}
