/*
 * Maps one row of the mcn_topMan_video_item_list table to a MyBatis-Plus entity, with each field
 * bound to its column through @TableField and inheriting whatever BaseEntity declares. The same
 * fields feed three other layers: @Excel sets spreadsheet column titles and widths,
 * @ApiModelProperty orders the Swagger model by position, and Jackson plus Spring format
 * publishTime as yyyy-MM-dd HH:mm:ss, with JSON read and written in GMT+8. Lombok @Data generates
 * the getters, setters, equals, hashCode and toString, and by Lombok's default equals and hashCode
 * compare only the fields declared here, not those of BaseEntity. @Accessors(chain = true) makes
 * each setter return this, so calls such as new TopManVideoItemList().setVideoId(id).setMainId(m)
 * can be chained.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 视频列表
 */
@Data
@TableName("mcn_topMan_video_item_list")
@ApiModel(value="mcn_topMan_video_item_list对象", description="视频列表")
@Accessors(chain = true)
public class TopManVideoItemList extends BaseEntity {

    /**
     * Fixed value that Java serialization compares when reading an instance back; changing it
     * makes previously serialized instances fail to deserialize, while adding fields under the
     * same value keeps them readable.
     */
    private static final long serialVersionUID = 1L;

    /**次级账户*/
    @Excel(name = "subAccount", width = 15)
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "subAccount",position = 2)
    private String subAccount;

    @TableField("head_id")
    @ApiModelProperty(value = "headId",position = 3)
    private String headId;

    /** main表的id*/
    @Excel(name = "main表的id", width = 15)
    @TableField("main_id")
    @ApiModelProperty(value = "main表的id",position = 4)
    private String mainId;

    /**视频ID*/
    @Excel(name = "视频ID", width = 15)
    @TableField("video_id")
    @ApiModelProperty(value = "视频ID",position = 5)
    private String videoId;

    /**视频信息*/
    @Excel(name = "视频信息", width = 15)
    @TableField("video_info")
    @ApiModelProperty(value = "视频信息",position = 6)
    private String videoInfo;

    /**视频发布时间*/
    @Excel(name = "视频发布时间", width = 20,format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
    @ApiModelProperty(value = "视频发布时间",position = 7)
    private Date publishTime;

    /**播放量*/
    @Excel(name = "播放量", width = 15)
    @TableField("play_quantity")
    @ApiModelProperty(value = "播放量",position = 8)
    private BigDecimal playQuantity;

    /**互动率*/
    @Excel(name = "互动率", width = 15)
    @TableField("interaction_rate")
    @ApiModelProperty(value = "互动率",position = 9)
    private BigDecimal interactionRate;


    /**销售额-最低*/
    @Excel(name = "销售额-最低", width = 15)
    @TableField("sales_amount_low")
    @ApiModelProperty(value = "销售额-最低",position = 10)
    private BigDecimal salesAmountLow;

    /**销售额-最高*/
    @Excel(name = "销售额-最高", width = 15)
    @TableField("sales_amount_high")
    @ApiModelProperty(value = "销售额-最高",position = 10)
    private BigDecimal salesAmountHigh;

    /**视频GPM-最低*/
    @Excel(name = "视频GPM-最低", width = 15)
    @TableField("gpm_low")
    @ApiModelProperty(value = "视频GPM-最低",position = 11)
    private BigDecimal gpmLow;

    /**视频GPM-最高*/
    @Excel(name = "视频GPM-最高", width = 15)
    @TableField("gpm_high")
    @ApiModelProperty(value = "视频GPM-最高",position = 11)
    private BigDecimal gpmHigh;

    /**带货商品数*/
    @Excel(name = "带货商品数", width = 15)
    @TableField("goods_quantity")
    @ApiModelProperty(value = "带货商品数",position = 12)
    private BigDecimal goodsQuantity;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 13)
    private Object remark;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 14)
    private String fbk1;
    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 15)
    private String fbk2;
    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 16)
    private String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 17)
    private String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 18)
    private String fbk5;



}
