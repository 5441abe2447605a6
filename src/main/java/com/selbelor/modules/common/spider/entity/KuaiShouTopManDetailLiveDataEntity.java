/*
 * Holds one page of goods rows from a live-stream detail lookup, along with a total. Response
 * binds the generic SpiderResponse to this type so that the payload deserializes into it.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class KuaiShouTopManDetailLiveDataEntity implements Serializable {
    private static final long serialVersionUID = 12312344441111L;

    /**
     * Maps the snake_case JSON key result_list onto this camel-case field.
     */
    @JsonProperty("result_list")
    private List<GoodsInfo> resultList;

    private Integer total;

    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailLiveDataEntity> implements Serializable {
        private static final long serialVersionUID = 12312344441112L;
    }

    @Data
    public static class GoodsInfo implements Serializable {
        private static final long serialVersionUID = 12312344441113L;

        private Long itemId;

        private String itemImgUrl;

        private String itemTitle;

        private BigDecimal itemPrice;

        /**
         * Count and sales are kept as text, so no numeric parsing happens here, unlike itemPrice.
         */
        private String itemNum;

        private String itemSale;

    }

}
