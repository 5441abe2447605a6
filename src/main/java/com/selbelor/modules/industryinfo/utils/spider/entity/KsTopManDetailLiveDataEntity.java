/*
 * Holds a deserialized spider response: a list of goods under result_list plus a total, which
 * Response wraps as the payload of the shared SpiderResponse type.
 */
package com.selbelor.modules.industryinfo.utils.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class KsTopManDetailLiveDataEntity implements Serializable {

    private final static long serialVersionUID = 12312344441111L;

    @JsonProperty("result_list")
    private List<KsTopManDetailLiveDataEntity.GoodsInfo> resultList;

    /**
     * Being an object rather than a primitive, total stays null when the JSON leaves it out.
     */
    private BigDecimal total;



    @Data
    public static class GoodsInfo implements Serializable {
        private final static long serialVersionUID = 12312344441113L;

        /**
         * These fields have no JsonProperty, so they bind by their Java names.
         */
        private Long itemId;

        private String itemImgUrl;

        private BigDecimal itemPrice;
        private String itemTitle;
        private BigDecimal soldCountEnum;

    }

    /**
     * With callSuper = false, equals and hashCode ignore the fields inherited from SpiderResponse.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class Response extends SpiderResponse<KsTopManDetailLiveDataEntity> implements Serializable {
        private final static long serialVersionUID = 12312344441112L;
    }
}
