/*
 * Holds store-head query filters: category, experience score, linked creators and videos, sales
 * amount, live and video selling flags, and a time choice. Each field carries a FieldDescribe
 * display name, and the class inherits from BaseEntity.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each Lombok setter return this, so several filters can be set in one
 * expression.
 */
@Data
@Accessors(chain = true)
public class StoreHeadQueryDTO extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "带货分类")
    private String storeCategory;    //带货分类

    @FieldDescribe(name = "商家体验分")
    private String storeExperienceNum;    //商家体验分

    @FieldDescribe(name = "关联达人")
    private String storeTopmanNum;    //关联达人

    @FieldDescribe(name = "关联视频")
    private String storeVideosNum;    //关联视频

    @FieldDescribe(name = "销售额")
    private String storeSalesAmount;    //销售额

    @FieldDescribe(name = "直播带货")
    private Boolean goodsLive;    //选择 直播带货

    @FieldDescribe(name = "视频带货")
    private Boolean goodsVideo;    //选择 视频带货

    @FieldDescribe(name = "时间选择")
    private String timeSelect;

}
