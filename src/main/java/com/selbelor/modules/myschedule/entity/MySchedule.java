/*
 * Maps one schedule entry to a row of table els_my_schedule through MyBatis-Plus, with each field
 * bound to its column by @TableField. Lombok generates the getters and setters, and chain-style
 * accessors make each setter return this so calls can be chained. Equality and hash codes compare
 * only the fields declared here, ignoring those inherited from BaseHeadEntity. Begin and end times
 * are written to JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8 and parsed from request parameters with
 * the same pattern. Year, month and day are held as separate strings beside the full timestamps,
 * and nothing here keeps them in step.
 */
package com.selbelor.modules.myschedule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_my_schedule
 */
@Data
@Accessors(chain = true)
@TableName("els_my_schedule")
@EqualsAndHashCode(callSuper = false)
@Tag(name="els_my_schedule对象", description="我的日程")
public class MySchedule extends BaseHeadEntity {
	/**
	 * Fixed at 1, so Java serialization treats recompiled copies of the class as compatible.
	 * Changing it makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**子账号*/
	@Schema(description = "子账号")
	@TableField("sub_account")
	private String subAccount;
	/**来源单id*/
	@Schema(description = "来源单id")
	@TableField("source_id")
	private String sourceId;
	/**来源单号*/
	@Schema(description = "来源单号")
	@TableField("source_number")
	private String sourceNumber;
	/**开始时间*/
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "开始时间")
	@TableField("begin_time")
	private Date beginTime;
	/**结束时间*/
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "结束时间")
	@TableField("end_time")
	private Date endTime;
	/**提示内容*/
	@Schema(description = "提示内容")
	@TableField("content")
	private String content;
	/**年*/
	@Schema(description = "年")
	@TableField("schedule_year")
	private String scheduleYear;
	/**月*/
    @Schema(description = "月")
	@TableField("schedule_month")
	private String scheduleMonth;
	/**日*/
    @Schema(description = "日")
	@TableField("schedule_day")
	private String scheduleDay;
	/**日程名称*/
	@TableField("schedule_name")
	private String scheduleName;
	/**日程类型*/
	@TableField("schedule_type")
	private String scheduleType;
	/**创建人ID*/
	@Schema(description = "创建人ID")
	@TableField("create_by_id")
	private String createById;
	/**修改人ID*/
	@Schema(description = "修改人ID")
	@TableField("update_by_id")
	private String updateById;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField("fbk1")
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField("fbk2")
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField("fbk3")
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField("fbk4")
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField("fbk5")
	private String fbk5;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField("extend_field")
	private String extendField;

}
