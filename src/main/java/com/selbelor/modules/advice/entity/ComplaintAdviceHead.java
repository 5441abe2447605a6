/*
 * Holds one complaint or suggestion record as a MyBatis-Plus entity on table
 * complaint_advice_head, each field bound to a column by @TableField, with Lombok's @Data
 * generating accessors, equals, hashCode and toString. Status, type and both yes/no flags are
 * stored as code strings tagged with @Dict keys. Per the schema text, status is 0 new, 1 in
 * progress, 2 closed, and type is 0 complaint, 1 suggestion. Jackson reads and writes both
 * timestamps as yyyy-MM-dd HH:mm:ss in GMT+8, and Spring request binding parses the same pattern.
 * participateQuantity has exist = false, so MyBatis-Plus leaves it out of inserts, updates and
 * selects, and code must fill it.
 */
package com.selbelor.modules.advice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.hibernate.validator.constraints.Length;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 投诉建议管理
 */
@Data
@TableName("complaint_advice_head")
@Tag(name="complaint_advice_head对象", description="投诉建议管理")
public class ComplaintAdviceHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**公司名称*/
    @TableField("company_name")
	@Schema(description = "公司名称")
	@Length(message="公司名称不能超过个 {max} 字符",max=100)
    private String companyName;

    /**项目ID*/
    @TableField("project_id")
	@Schema(description = "项目ID")
    private String projectId;

    /**项目名称*/
    @TableField("project_name")
	@Schema(description = "项目名称")
    private String projectName;


    /**项目类型*/
    @Dict("projectType")
    @TableField("project_type")
	@Schema(description = "项目类型")
    private String projectType;

    /**SRM版本号*/
    @TableField("app_version")
	@Schema(description = "SRM版本号")
	@Length(message="SRM版本号不能超过个 {max} 字符",max=100)
    private String appVersion;

    /**单据单号*/
    @TableField("advice_number")
	@Schema(description = "单据单号")
    @KeyWord
    private String adviceNumber;

    /**单据状态*/
    @Dict("adviceStatus")
    @TableField("advice_status")
	@Schema(description = "单据状态 0：新建、1：处理中、2：已关闭")
    private String adviceStatus;

    /**单据类型*/
    @Dict("adviceType")
    @TableField("advice_type")
	@Schema(description = "单据类型 0：投诉、1：建议")
    private String adviceType;

    /**单据标题*/
    @KeyWord
    @TableField("title")
	@Schema(description = "单据标题")
	@Length(message="单据标题不能超过个 {max} 字符",max=100)
    private String title;

    /**单据内容*/
    @TableField("content")
	@Schema(description = "单据内容")
    private String content;


    /**是否回传*/
    @Dict("yn")
    @TableField("is_send")
	@Schema(description = "是否回传 0否，1是")
    private String send;

    /**处理速度*/
    @TableField("process_speed")
	@Schema(description = "处理速度")
    private BigDecimal processSpeed;

    /**服务质量*/
    @TableField("service_quality")
	@Schema(description = "服务质量")
    private BigDecimal serviceQuality;

    /**服务态度*/
    @TableField("service_attitude")
	@Schema(description = "服务态度")
    private BigDecimal serviceAttitude;

    /**是否评分*/
    @Dict("yn")
    @TableField("is_score")
	@Schema(description = "是否评分 0否，1是")
    private String score;


    /**处理人*/
    @TableField("advice_handler")
	@Schema(description = "处理人")
    private String adviceHandler;

    /**提交时间*/
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("submit_time")
	@Schema(description = "提交时间")
    private Date submitTime;

    /**提交方账号*/
    @TableField("submit_account")
	@Schema(description = "提交方账号")
    private String submitAccount;

    /**提交方子账号*/
    @TableField("submit_sub_account")
	@Schema(description = "提交方子账号")
    private String submitSubAccount;


	/**完成时间*/
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("complete_time")
	@Schema(description = "完成时间")
    private Date completeTime;

    /**fbk1*/
    @TableField("fbk1")
	@Schema(description = "fbk1")
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
	@Schema(description = "fbk2")
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
	@Schema(description = "fbk3")
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
	@Schema(description = "fbk4")
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
	@Schema(description = "fbk5")
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
	@Schema(description = "fbk6")
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
	@Schema(description = "fbk7")
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
	@Schema(description = "fbk8")
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
	@Schema(description = "fbk9")
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
	@Schema(description = "fbk10")
    private String fbk10;

	/**参与数量（非数据库字段）*/
	@TableField(exist = false)
	private Integer participateQuantity;

}
