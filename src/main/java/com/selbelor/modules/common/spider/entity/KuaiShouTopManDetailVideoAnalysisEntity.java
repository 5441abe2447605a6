/*
 * Holds one Kuaishou top-creator video analysis result as serializable data: a list of work
 * records plus a report of chart series. Lombok's @Data generates accessors, equals, hashCode and
 * toString for each class, and Response binds this entity to the generic SpiderResponse so a
 * spider reply can carry it.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description: 快手头部达人视频分析
 */
@Data
public class KuaiShouTopManDetailVideoAnalysisEntity implements Serializable {

	/**
	 * Fixed serial version keeps serialized instances compatible while fields stay unchanged; each
	 * nested class declares its own.
	 */
	private static final long serialVersionUID = -8804684716422510497L;

	/**
     * 作品
     */
    private List<Works> personWorks;

    /**
     * 达人上享数据-图表相关数据
     */
    private StarWorkReport starWorkReport;

    /**
     * Boxed types let any field stay null when a value is absent.
     */
    @Data
    @NoArgsConstructor
    public static class Works implements Serializable {

		private static final long serialVersionUID = 8174426869938687877L;

		private Boolean adsocialWork;
        private String caption;
        private Integer commentCnt;
        private Integer coverHeight;
        private String coverUrl;
        private Integer coverWeight;
        private Integer forwardCnt;
        private Boolean hasSkuInfo;
        private Integer likeCnt;
        private String photoId;
        private Integer photoStatus;
        /**
         * Long is needed because the int limit of 2,147,483,647 milliseconds is only about 24.8
         * days.
         */
        private Long releaseTimeMillis;
        private Boolean selected;
        private String url;
        private Long userId;
        private Integer viewCnt;
        private String webpUrl;
    }

    /**
     * Record for a live-stream work, with stream-specific counts such as peakCnt and
     * durationTimeMillis.
     */
    @Data
    @NoArgsConstructor
    public static class LiveWorks implements Serializable {

		private static final long serialVersionUID = 2101568387203463772L;

		private String caption;
        private Integer commentCnt;
        private String coverUrl;
        /**
         * As an Integer, this caps a duration at about 24.8 days of milliseconds.
         */
        private Integer durationTimeMillis;
        private Integer forwardCnt;
        private Boolean hasSkuInfo;
        private Integer likeCnt;
        private Integer orderId;
        private Integer peakCnt;
        private Long releaseTimeMillis;
        private String streamId;
        private String url;
        private Integer viewCnt;
    }


    /**
     * 达人上享数据-图表相关数据
     */
    @Data
    @NoArgsConstructor
    public static class StarWorkReport implements Serializable {

		private static final long serialVersionUID = 3529103316895490187L;

        /**
         * LinkedHashMap keeps keys in insertion order, so each chart series keeps the order its
         * entries were put in.
         */
        private LinkedHashMap<String,Double> pcompletePlayRateData;
        private LinkedHashMap<String, Double> photoInteractionRateData;
        private LinkedHashMap<String, Integer> pphotoCntData;
        private LinkedHashMap<String, Integer> pplayMedianData;
    }

    /**
     * Adds no fields; it only fixes SpiderResponse's type parameter to this entity.
     */
    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailVideoAnalysisEntity> implements Serializable{

		private static final long serialVersionUID = -8093787704487454501L;
    	
    }
}
