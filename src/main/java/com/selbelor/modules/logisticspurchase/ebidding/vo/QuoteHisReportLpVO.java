/*
 * Holds a quote history report for bidding: a report-level maximum quote count plus one head row
 * per subject and supplier, each carrying its totals and a list of individual quotes. Lombok
 * generates accessors, builders and both constructors for the three data classes, while the nested
 * page type writes its own accessors.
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

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class QuoteHisReportLpVO {
    //供应商最高报价单数
    /**供应商最高报价单数*/
    private Integer maxQuoteCount;
    /**报价历史明细表头集合*/
    private List<QuoteHisReportHeadVO> quoteHisReportHeadVOS;

    /**
     * One quote entry; quoteTime uses the same pattern for Jackson output (fixed to GMT+8),
     * fastjson output and Spring request binding, so all three agree.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class QuoteDetail{
        //竞价区间
        /**竞价区间*/
        private BigDecimal ebiddingRange;
        //供应商报价含税总价
        /**供应商报价含税总价*/
        private BigDecimal netTotalAmount;
        //报价时间
        /**报价时间*/
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
        @JSONField(format = "yyyy-MM-dd HH:mm:ss")
        @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
        private Date quoteTime;
        //第N次报价
        /**第N次报价*/
        private Integer quoteCount;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class QuoteHisReportHeadVO {
        /**标的数据id*/
        private String headId;
        /**标的物料编码*/
        private String subjectNumber;
        /**标的物料名称*/
        private String subjectName;
        /**供应商编码*/
        private String supplierCode;
        /**供应商名称*/
        private String supplierName;
        /**总报价单数*/
        private Integer totalQuoteCount;
        /**供应商账号*/
        private String toElsAccount;
        /**最终最新含税总价*/
        private BigDecimal lastNetTotalAmount;
        /**报价明细数据*/
        private List<QuoteDetail> quoteDetailList;

        /**
         * Extends the MyBatis-Plus Page so a paged query over head rows can also carry
         * maxQuoteCount; it has no Lombok annotations, hence the hand-written accessors.
         */
        public static class QuoteHisReportHeadPage extends Page<QuoteHisReportHeadVO> {
            private Integer maxQuoteCount;

            /**
             * Leaves paging at the Page defaults and sets only the count.
             */
            public QuoteHisReportHeadPage(Integer maxQuoteCount) {
                this.maxQuoteCount = maxQuoteCount;
            }

            public QuoteHisReportHeadPage() {
            }

            /**
             * Passes a total of zero to Page and leaves maxQuoteCount null until set.
             */
            public QuoteHisReportHeadPage(long current, long size) {
                super(current, size, 0L);
            }

            // 添加 getter 和 setter
            public Integer getMaxQuoteCount() {
                return maxQuoteCount;
            }

            public void setMaxQuoteCount(Integer maxQuoteCount) {
                this.maxQuoteCount = maxQuoteCount;
            }
        }
    }
}
