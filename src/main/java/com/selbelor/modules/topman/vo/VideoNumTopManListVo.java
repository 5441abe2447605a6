/*
 * Holds one row of a talent list for transfer and display: a Lombok @Data bean that inherits
 * common entity fields from BaseEntity and can be Java-serialized. Fields marked @JsonProperty
 * keep their snake_case JSON names when Jackson reads or writes them. Unmarked fields use the
 * property names taken from their Lombok accessors. Counts, rates and prices are all kept as
 * String, so they pass through as text with no numeric parsing or range checks here.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class VideoNumTopManListVo  extends BaseEntity implements Serializable {

    /**
     * Fixed so that Java-serialized instances stay readable after rebuilds, as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -6554280584135158594L;

    /**
     * Any new instance starts with platform "7". Deserialized input without a platform value keeps
     * this default.
     */
    @ApiModelProperty(value = "平台")
    private String platform = "7";

    /**
     * Often null for list rows; per its description, only collected or added talents carry an ID.
     */
    @ApiModelProperty(value = "达人ID，列表接口没有返回，只有收藏过的或者添加到企业库里的才有")
    private String topManId;

    /**
     * Starts as "0" on every new instance, and so does isAdded. Input that omits these flags
     * leaves them at "0" rather than null.
     */
    @ApiModelProperty(value = "是否被收藏")
    private String isCollection = "0";

    @ApiModelProperty(value = "是否已添加到企业资源库")
    private String isAdded = "0";

    @ApiModelProperty(value = "appid")
    @JsonProperty("appid")
    private String appid;

    @ApiModelProperty(value = "auth_company")
    @JsonProperty("auth_company")
    private String authCompany;

    @ApiModelProperty(value = "auth_profession")
    @JsonProperty("auth_profession")
    private String authProfession;

    @ApiModelProperty(value = "avatar")
    @JsonProperty("avatar")
    private String avatar;

    @ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
    @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
    private String decideStatus;

    private String els_account;

    @ApiModelProperty(value = "avg_interaction_count")
    @JsonProperty("avg_interaction_count")
    private String avgInteractionCount;

    @ApiModelProperty(value = "avg_like_count")
    @JsonProperty("avg_like_count")
    private String avgLikeCount;

    @ApiModelProperty(value = "avg_read_count")
    @JsonProperty("avg_read_count")
    private String avgReadCount;

    @ApiModelProperty(value = "category_level1")
    @JsonProperty("category_level1")
    private String categoryLevel1;

    @ApiModelProperty(value = "category_level2")
    @JsonProperty("category_level2")
    private String categoryLevel2;

    @ApiModelProperty(value = "city_label")
    @JsonProperty("city_label")
    private String cityLabel;

    @ApiModelProperty(value = "expected_cpm")
    @JsonProperty("expected_cpm")
    private String expectedCpm;

    @ApiModelProperty(value = "fans_num")
    @JsonProperty("fans_num")
    private String fansNum;

    @ApiModelProperty(value = "fans_num_growth_rate")
    @JsonProperty("fans_num_growth_rate")
    private String fansNumGrowthRate;

    @ApiModelProperty(value = "fans_num_increment")
    @JsonProperty("fans_num_increment")
    private String fansNumIncrement;

    @ApiModelProperty(value = "interaction_rate")
    @JsonProperty("interaction_rate")
    private String interactionRate;

    @ApiModelProperty(value = "long_video_price")
    @JsonProperty("long_video_price")
    private String longVideoPrice;

    @ApiModelProperty(value = "long_video_price_deprecated")
    @JsonProperty("long_video_price_deprecated")
    private String longVideoPriceDeprecated;

    @ApiModelProperty(value = "median_read_count")
    @JsonProperty("median_read_count")
    private String medianReadCount;

    @ApiModelProperty(value = "nickname")
    @JsonProperty("nickname")
    private String nickname;

    @ApiModelProperty(value = "play_finish_rate")
    @JsonProperty("play_finish_rate")
    private String playFinishRate;

    @ApiModelProperty(value = "plus_v")
    @JsonProperty("plus_v")
    private String plusV;

    @ApiModelProperty(value = "qr_code")
    @JsonProperty("qr_code")
    private String qrCode;

    @ApiModelProperty(value = "recall_type")
    @JsonProperty("recall_type")
    private String recallType;

    @ApiModelProperty(value = "release_date")
    @JsonProperty("release_date")
    private String releaseDate;

    @ApiModelProperty(value = "short_video_price")
    @JsonProperty("short_video_price")
    private String shortVideoPrice;

    @ApiModelProperty(value = "short_video_price_deprecated")
    @JsonProperty("short_video_price_deprecated")
    private String shortVideoPriceDeprecated;

    @ApiModelProperty(value = "负责人")
    private String leader;

    @ApiModelProperty(value = "synopsis")
    @JsonProperty("synopsis")
    private String synopsis;

    @ApiModelProperty(value = "view_id")
    @JsonProperty("view_id")
    private String viewId;

    @ApiModelProperty(value = "tags")
    @JsonProperty("tags")
    List<String> tags;

    @ApiModelProperty(value = "queryTags")
    @JsonProperty("queryTags")
    private String  queryTags;

    /**
     * This field and the two category label fields have no JSON mapping of their own. They hold
     * display text for tags and categories apart from the raw values.
     */
    private String tagslabel;

    private String categoryLevel1Label;

    private String categoryLevel2Label;

    @ApiModelProperty(value = "公司")
    private String company;

    @ApiModelProperty(value = "公司名称")
    private String companyName;

    private Date confirmedTime;

    private String remark;
}
