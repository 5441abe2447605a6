/*
 * Models a historical quote report as a report-wide maximum quote count plus a list of header
 * rows, each holding bidding-sheet and supplier fields and its own list of individual quotes. The
 * nested page type lets a MyBatis-Plus paged query return header rows together with that maximum
 * count. Lombok generates accessors, constructors and builders for the three data classes.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 历史报价单
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class QuoteHisReportLpVO {

    /*历史报价表头最大值*/
    private Integer maxQuoteCount;
    /*历史报价表头对象*/
    private List<QuoteHisReportHeadVO> quoteHisReportHeadVOS;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class QuoteHisReportHeadVO{
        /*竞价单id*/
        private String headId;
        /*竞价单号*/
        private String subjectNumber;
        /*采购类型*/
        private String subjectName;
        /*供应商账号*/
        private String supplierCode;
        /*供应商名称*/
        private String supplierName;
        /*总报价次数*/
        private Integer totalQuoteCount;
        /*租户*/
        private String toElsAccount;

        /*最后一次报价总金额*/
        private BigDecimal lastNetTotalAmount;
        /*历史报价集合*/
        private List<QuoteDetail> quoteDetailList;

        /**
         * Not annotated with Lombok, so its accessors and constructors are written by hand below.
         */
        public static class QuoteHisReportHeadPage extends Page<QuoteHisReportHeadVO> {
            /*历史报价表头最大值*/
            private Integer maxQuoteCount;

            public Integer getMaxQuoteCount() {
                return maxQuoteCount;
            }

            public void setMaxQuoteCount(Integer maxQuoteCount) {
                this.maxQuoteCount = maxQuoteCount;
            }

            /**
             * Sets only the maximum count, leaving paging fields at the Page defaults.
             */
            public QuoteHisReportHeadPage(Integer maxQuoteCount){
                this.maxQuoteCount = maxQuoteCount;
            }

            public QuoteHisReportHeadPage(){

            }

            /**
             * Passes 0 as the total, so the total count starts at zero and maxQuoteCount stays
             * null until set.
             */
            public QuoteHisReportHeadPage(long current, long size) {
                super(current, size,0);
            }
        }
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class QuoteDetail{
        private BigDecimal ebiddingRange;

        private BigDecimal netTotalAmount;

        /**
         * Jackson writes this time in GMT+8, fastjson uses the same pattern, and Spring binding
         * parses request values with it.
         */
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
        @JSONField(format = "yyyy-MM-dd HH:mm:ss")
        @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
        private Date quoteTime;

        private Integer quoteCount;
    }
}
