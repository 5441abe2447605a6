/*
 * Maps one row of the els_my_schedule table. The row holds a schedule entry's sub-account, source
 * document id and number, start and end times, content text, and its date split into separate
 * year, month and day strings. It also holds a name, a type, and creator and updater ids. Lombok
 * generates accessors, and setters return the entity so calls can be chained. Equality ignores
 * fields inherited from BaseHeadEntity, so two entries that differ only in inherited fields
 * compare equal. Both time fields use yyyy-MM-dd HH:mm:ss, in GMT+8 for JSON, and the same pattern
 * applies when the controller binds list filters from request parameters.
 */
package com.selbelor.modules.myschedule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * MySchedule
 * </p>
 *
 */
@Data
@TableName("els_my_schedule")
@ApiModel(value = "els_my_schedule对象", description = "我的日程")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class MySchedule extends BaseHeadEntity {
    /**
     * A fixed value keeps previously serialized instances readable after the class is changed, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 子账号
     */
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField(value = "sub_account")
    private String subAccount;

    /**
     * 来源单Id
     */
    @ApiModelProperty(value = "来源单id", position = 2)
    @TableField(value = "source_id")
    private String sourceId;

    /**
     * 来源单号
     */
    @ApiModelProperty(value = "来源单号", position = 3)
    @TableField(value = "source_number")
    private String sourceNumber;

    /**
     * 开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "开始时间", position = 4)
    @TableField(value = "begin_time")
    private Date beginTime;

    /**
     * 结束时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "结束时间", position = 5)
    @TableField(value = "end_time")
    private Date endTime;

    /**
     * 提示内容
     */
    @ApiModelProperty(value = "提示内容", position = 6)
    @TableField(value = "content")
    private String content;

    /**
     * 年
     */
    @ApiModelProperty(value = "年", position = 7)
    @TableField(value = "schedule_year")
    private String scheduleYear;

    /**
     * 月
     */
    @ApiModelProperty(value = "月", position = 8)
    @TableField(value = "schedule_month")
    private String scheduleMonth;

    /**
     * 日
     */
    @ApiModelProperty(value = "日", position = 9)
    @TableField(value = "schedule_day")
    private String scheduleDay;


    /**
     * 日程名称
     */
    @TableField(value = "schedule_name")
    private String scheduleName;


    /**
     * 日程类型
     */
    @TableField(value = "schedule_type")
    private String scheduleType;

    /**
     * createById
     */
    @ApiModelProperty(value = "创建人ID", position = 10)
    @TableField(value = "create_by_id")
    private String createById;

    /**
     * updateById
     */
    @ApiModelProperty(value = "修改人ID", position = 11)
    @TableField(value = "update_by_id")
    private String updateById;


    /**
     * fbk1 through fbk5 are plain string columns with the same names; nothing in this class reads
     * or sets them. In the API model they take positions 12 to 16, after the updater id.
     */
    @ApiModelProperty(value = "fbk1", position = 12)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 13)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 14)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 15)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 16)
    @TableField(value = "fbk5")
    private String fbk5;

    /**
     * Free-form string column extend_field, listed last in the API model at position 17.
     */
    @ApiModelProperty(value = "扩展字段", position = 17)
    @TableField(value = "extend_field")
    private String extendField;

}
