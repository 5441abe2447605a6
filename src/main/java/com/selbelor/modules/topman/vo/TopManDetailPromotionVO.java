/*
 * Wraps a list of nested price entries in a serializable value object. Lombok @Data generates
 * accessors and field-by-field equality for both classes.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class TopManDetailPromotionVO implements Serializable {

    private static final long serialVersionUID = 5772143564161868832L;
    private List<PriceInfo> priceInfo;

    @Data
    public static class PriceInfo implements Serializable {
        private static final long serialVersionUID = -2113184728104080668L;
        private String authorId;
        private String desc;
        /**
         * BigDecimal keeps the price as an exact decimal, but its equals also compares scale, so
         * entries holding 1.0 and 1.00 are not equal.
         */
        private BigDecimal price;
        private String settlementDesc;
        private String priceSource;
        private Boolean needPrice;
        private Integer settlementType;
        private Integer taskCategory;
        private Integer taskCategoryStatus;
    }
}
