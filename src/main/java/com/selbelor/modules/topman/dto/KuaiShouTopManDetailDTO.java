/*
 * Holds request parameters for one KuaiShou creator: identifiers, a time range type, channel and
 * brand filters, a price range and paging, with accessors, equals, hashCode and toString generated
 * by Lombok's @Data.
 */
package com.selbelor.modules.topman.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class KuaiShouTopManDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String platform;
    private String userId;
    private String starId;
    private String profileId;
    private String clearCache;
    private Integer timeRangeType;
    /**
     * The id lists and name lists are separate fields, and nothing here keeps them aligned.
     */
    private List<Integer> channelIdList;
    private List<String> channelNameList;
    private List<Integer> brandIdList;
    private List<String> brandNameList;
    /**
     * Neither price bound is checked against the other, and unset fields stay null.
     */
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    private Integer page;
    private Integer pageSize;
    private Integer orderType;
    private Long liveStreamId;
    private String contacrPhone;
    private String noteCode;
    private Integer starType;

}
