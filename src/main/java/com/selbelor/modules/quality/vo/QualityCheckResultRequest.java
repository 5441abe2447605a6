/*
 * Holds the ERP payload for the inspection-result push: one Header and a list of Line entries,
 * filled in by the push implementation's before step. JSONField names set the upper-case
 * underscore keys fastjson writes, independent of the Java field names.
 */
package com.selbelor.modules.quality.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
public class QualityCheckResultRequest {

    private static final long serialVersionUID = 1L;

    private Header HEADER;
    private List<Line> LINE;


    @Data
    @Accessors(chain = true)
    public static class Header {
        private static final long serialVersionUID = 1L;

        @JSONField(name="ORG_ID")
        private String orgId;

        /**
         * Holds only the prefix before the first underscore of the responsible value.
         */
        @JSONField(name="RESPONSIBLE_NUMBER")
        private String responsibleNumber;

    }

    @Data
    @Accessors(chain = true)
    public static class Line {
        private static final long serialVersionUID = 1L;

        @JSONField(name="TRANSACTION_ID")
        private String transactionId;

        @JSONField(name="CHECK_NUMBER")
        private String checkNumber;

        @JSONField(name="ITEM_NUMBER")
        private String itemNumber;

        /**
         * The key is fixed by the annotation, so the field's spelling does not affect the payload;
         * it carries the item's test result.
         */
        @JSONField(name="SRM_CHECK_STATUS")
        private String srmChcekStatus;

        /**
         * The value is the item's defective quantity.
         */
        @JSONField(name="SRM_RETURN_QTY")
        private BigDecimal srmReturnQty;

        /**
         * fastjson writes this date as yyyy-MM-dd HH:mm:ss. Jackson uses the same pattern in
         * GMT+8, and DateTimeFormat applies the pattern when Spring binds the field from text.
         */
        @JSONField(name="TRANSACTION_DATE", format = "yyyy-MM-dd HH:mm:ss")
        @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
        private Date transantionDate;

    }


}
