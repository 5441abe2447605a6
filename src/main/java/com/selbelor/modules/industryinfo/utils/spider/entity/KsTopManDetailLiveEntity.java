/*
 * Models a detail result as a list of live-session records plus a top-level item count, where each
 * record nests brand and channel breakdowns. The nested Response binds SpiderResponse to this
 * class, and Lombok's @Data supplies accessors, equals, hashCode and toString for each type.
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
public class KsTopManDetailLiveEntity implements  Serializable{
    private  static final long serialVersionUID = 12312344441111L;
    /**
     * Jackson reads the JSON key result_list into this field; the other fields carry no
     * annotation, so they bind by the mapper's own naming.
     */
    @JsonProperty("result_list")
    private List<LiveInfo>  resultList;
    /**
     * Each LiveInfo has its own promoteItemCount; this one sits beside the list rather than inside
     * any record.
     */
    private BigDecimal promoteItemCount;
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class Response extends SpiderResponse<KsTopManDetailLiveEntity> implements Serializable {
        private  static final long serialVersionUID = 12312344441112L;

    }
    @Data
    public static class LiveInfo implements  Serializable{
        private  static final long serialVersionUID = 12312344441113L;

        private List<BrandInfo> brandList;
        private List<ChannelInfo> channelList;
        private BigDecimal liveStreamStartTime;
        private BigDecimal liveStreamEndTime;
        private BigDecimal liveStreamId;
        private String liveStreamTitle;
        private String liveStreamPageImg;
        private BigDecimal promoteAvgPrice;
        private BigDecimal promoteItemCount;
        private BigDecimal soldCountEnum;

    }
    @Data
    public static class  BrandInfo  implements Serializable {
        private  static final long serialVersionUID = 12312344441116L;
        private Long brandId;
        private String brandName;
        private BigDecimal brandItemCount;
    }

    @Data
    public static class  ChannelInfo  implements Serializable {
        private  static final long serialVersionUID = 12312344441117L;
        private Long channelId;
        private String channelName;
        private BigDecimal channelItemCount;
    }
}
