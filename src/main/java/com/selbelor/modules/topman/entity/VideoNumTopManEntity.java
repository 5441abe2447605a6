/*
 * Maps one row of mcn_topman_videonum_information_head to a Java object through MyBatis-Plus.
 * Lombok generates getters, setters, equals, hashCode and toString, and @Accessors(chain = true)
 * makes each setter return this so calls can be chained. Fields whose @TableField names a column
 * are read from and written to that column. Fields marked exist = false live only in memory and in
 * API output, and are left out of the SQL MyBatis-Plus builds. Swagger reads the @ApiModelProperty
 * values to describe the model in generated API docs.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_topman_videonum_information_head
 */
@Data
@Accessors(chain = true)
@TableName("mcn_topman_videonum_information_head")
@ToString
@ApiModel(value="mcn_topman_videonum_information_head对象", description="视频号达人信息头数据表")
public class VideoNumTopManEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

    /**
     * Given position 2, so Swagger lists it ahead of properties left at the default position.
     */
    @ApiModelProperty(value = "平台", position = 2)
    @TableField("platform")
    private String platform;

    @ApiModelProperty(value = "appid")
    @TableField("appid")
    private String appid;

    @TableField("topman_id")
    private String topmanId;

    /**
     * Snake_case field names are kept as they are, so Lombok generates accessors such as
     * getAuth_company and setAuth_company; renaming a field changes its accessor names and its
     * JSON property name for callers.
     */
    @ApiModelProperty(value = "auth_company")
    @TableField("auth_company")
    private String auth_company;

    @ApiModelProperty(value = "auth_profession")
    @TableField("auth_profession")
    private String auth_profession;

    @ApiModelProperty(value = "avatar")
    @TableField("avatar")
    private String avatar;

    /**
     * Counts, rates and prices here and in the fields below are held as String, so code doing
     * arithmetic or numeric comparison must parse them and handle null or non-numeric text first.
     */
    @ApiModelProperty(value = "avg_interaction_count")
    @TableField("avg_interaction_count")
    private String avg_interaction_count;

    @ApiModelProperty(value = "avg_like_count")
    @TableField("avg_like_count")
    private String avg_like_count;

    @ApiModelProperty(value = "avg_read_count")
    @TableField("avg_read_count")
    private String avg_read_count;

    @ApiModelProperty(value = "category_level1")
    @TableField("category_level1")
    private String category_level1;

    @ApiModelProperty(value = "category_level2")
    @TableField("category_level2")
    private String category_level2;

    @ApiModelProperty(value = "city_label")
    @TableField("city_label")
    private String city_label;

    @ApiModelProperty(value = "expected_cpm")
    @TableField("expected_cpm")
    private String expected_cpm;

    @ApiModelProperty(value = "fans_num")
    @TableField("fans_num")
    private String fans_num;

    @ApiModelProperty(value = "fans_num_growth_rate")
    @TableField("fans_num_growth_rate")
    private String fans_num_growth_rate;

    @ApiModelProperty(value = "fans_num_increment")
    @TableField("fans_num_increment")
    private String fans_num_increment;

    @ApiModelProperty(value = "interaction_rate")
    @TableField("interaction_rate")
    private String interaction_rate;

    @ApiModelProperty(value = "long_video_price")
    @TableField("long_video_price")
    private String long_video_price;

    @ApiModelProperty(value = "long_video_price_deprecated")
    @TableField("long_video_price_deprecated")
    private String long_video_price_deprecated;

    @ApiModelProperty(value = "median_read_count")
    @TableField("median_read_count")
    private String median_read_count;

    @ApiModelProperty(value = "nickname")
    @TableField("nickname")
    private String nickname;

    @ApiModelProperty(value = "play_finish_rate")
    @TableField("play_finish_rate")
    private String play_finish_rate;

    @ApiModelProperty(value = "plus_v")
    @TableField("plus_v")
    private String plus_v;

    @ApiModelProperty(value = "qr_code")
    @TableField("qr_code")
    private String qr_code;

    @ApiModelProperty(value = "recall_type")
    @TableField("recall_type")
    private String recall_type;

    @ApiModelProperty(value = "release_date")
    @TableField("release_date")
    private String release_date;

    @ApiModelProperty(value = "short_video_price")
    @TableField("short_video_price")
    private String short_video_price;

    @ApiModelProperty(value = "short_video_price_deprecated")
    @TableField("short_video_price_deprecated")
    private String short_video_price_deprecated;

    @ApiModelProperty(value = "synopsis")
    @TableField("synopsis")
    private String synopsis;

    @ApiModelProperty(value = "view_id")
    @TableField("view_id")
    private String view_id;

    @ApiModelProperty(value = "tags")
    @TableField("tags")
    String tags;

    /** 备注 */
    @ApiModelProperty(value = "备注", position = 23)
    @TableField("remark")
    private String remark;
    /** fbk1 */
    @ApiModelProperty(value = "fbk1", position = 24)
    @TableField("fbk1")
    private String fbk1;
    /** fbk2 */
    @ApiModelProperty(value = "fbk2", position = 25)
    @TableField("fbk2")
    private String fbk2;
    /** fbk3 */
    @ApiModelProperty(value = "fbk3", position = 26)
    @TableField("fbk3")
    private String fbk3;
    /** fbk4 */
    @ApiModelProperty(value = "fbk4", position = 27)
    @TableField("fbk4")
    private String fbk4;
    /** fbk5 */
    @ApiModelProperty(value = "fbk5", position = 28)
    @TableField("fbk5")
    private String fbk5;
    /** fbk6 */
    @ApiModelProperty(value = "fbk6", position = 29)
    @TableField("fbk6")
    private String fbk6;
    /** fbk7 */
    @ApiModelProperty(value = "fbk7", position = 30)
    @TableField("fbk7")
    private String fbk7;
    /** fbk8 */
    @ApiModelProperty(value = "fbk8", position = 31)
    @TableField("fbk8")
    private String fbk8;
    /** fbk9 */
    @ApiModelProperty(value = "fbk9", position = 32)
    @TableField("fbk9")
    private String fbk9;
    /** fbk10 */
    @ApiModelProperty(value = "fbk10", position = 33)
    @TableField("fbk10")
    private String fbk10;
    /** 达人状态：1:已确认 2:待确认 5:已冻结 6:已移除*/
    @ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
    @TableField(exist = false)
    @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
    private String decideStatus ;


    /**
     * Not a column: it starts at 0 on every new instance and keeps that value unless code sets it,
     * including after a query fills the persisted fields.
     */
    @TableField(exist = false)
    private Integer isCollection= 0;

    /**
     * Same in-memory default of 0 as isCollection, so unlike the String fields it is not null on a
     * fresh instance unless set to null.
     */
    @TableField(exist = false)
    private Integer isAdded= 0;

    @TableField(exist = false)
    private String categoryLevel1Label;

    @TableField(exist = false)
    private String categoryLevel2Label;

    @TableField(exist = false)
    private String tagslabel;

    /**
     * Documented in Swagger but excluded from SQL, so a value set here is lost when the entity is
     * saved and reloaded.
     */
    @ApiModelProperty(value = "公司")
    @TableField(exist = false)
    private String company;
    /**
     * Handled the same way as company: present in API output, absent from the table.
     */
    @ApiModelProperty(value = "公司名称")
    @TableField(exist = false)
    private String companyName;

}
