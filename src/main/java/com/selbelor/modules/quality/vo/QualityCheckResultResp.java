/*
 * Models a quality-check result message as one header plus a list of lines. Lombok generates the
 * accessors, and each setter returns the object so calls can be chained. Fastjson maps the
 * upper-case JSON keys onto the camel-case fields of the nested types.
 */
package com.selbelor.modules.quality.vo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@Accessors(chain = true)
public class QualityCheckResultResp {
    private static final long serialVersionUID = 1L;

    private QualityCheckResultRequest.Header HEADER;

    private List<QualityCheckResultRequest.Line> LINE;

    @Data
    @Accessors(chain = true)
    public static class Header{
        private static final long serialVersionUID = 1L;
        @JSONField(name="ORG_ID")
        private String orgId;

        @JSONField(name="RESPONSIBLE_NUMBER")
        private String responsibleNumber;
    }

    @Data
    @Accessors(chain = true)
    public static class LINE{
        private static final long serialVersionUID = 1L;
        @JSONField(name="TRANSACTION_ID")
        private String transactionId;

        @JSONField(name="CHECK_NUMBER")
        private String checkNumber;

        @JSONField(name="ITEM_NUMBER")
        private String itemNumber;

        @JSONField(name="SRM_CHECK_STATUS")
        private String srmCheckStatus;

        /**
         * BigDecimal keeps the returned quantity exact instead of rounding it through binary
         * floating point.
         */
        @JSONField(name="SRM_RETURN_QTY")
        private BigDecimal srmReturnQty;

        @JSONField(name="TRANSACTION_DATE")
        private Date transactionDate;
    }
}
