/*
 * Query filter for store listings, with the experience score, linked influencer count, linked
 * video count and sales amount held as strings, two Boolean flags for live-stream and video
 * selling, and a time selection; Lombok builds chainable accessors.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class StoreHeadQueryDTO {

    private static final long serialVersionUID = 1L;

    @FieldDescribe(name="商家体验分")
    private String storeExperienceNum;
    @FieldDescribe(name="关联达人")
    private String storeTopmanNum;
    @FieldDescribe(name="关联视频")
    private String storeVideosNum;
    @FieldDescribe(name="销售额")
    private String storeSalesAmount;
    /**
     * Both selling flags are boxed, so each defaults to null rather than false and an unset filter
     * differs from an explicit false.
     */
    @FieldDescribe(name="直播带货")
    private Boolean goodsLive;
    @FieldDescribe(name="视频带货")
    private Boolean goodsVideo;
    @FieldDescribe(name="时间选择")
    private String timeSelect;


}
