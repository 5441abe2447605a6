/*
 * Maps one row of the sale_forecast_head table through MyBatis-Plus, each @TableField naming its
 * column, while Lombok generates accessors whose setters return this so calls can chain. Two
 * fields drop the is_ prefix of their columns: supplierConfirm maps to is_supplier_confirm and
 * confirm maps to is_confirm. Status flags are kept as strings holding codes, such as
 * forecastStatus 0 new, 1 effective, 2 void, and publishStatus 0 or 1. @SrmLength caps most
 * strings, for example busAccount at 50 and remark at 1000. publishTime uses yyyy-MM-dd HH:mm:ss
 * for Jackson in GMT+8, for fastjson and for Spring binding.
 */
package com.selbelor.modules.forecast.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售需求预测头
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_forecast_head")
@Accessors(chain = true)
@ApiModel(value="sale_forecast_head对象", description="销售需求预测头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleForecastHead extends BaseHeadEntity {
	/**
	 * Fixing the serialization version at 1 stops it from being recomputed from the class shape,
	 * so adding a field keeps earlier serialized heads readable, while changing this value makes
	 * them fail to deserialize. Because equals and hashCode skip the superclass, two heads whose
	 * own fields all match compare equal even when their inherited BaseHeadEntity fields differ,
	 * so a set or map keyed by heads may merge distinct rows.
	 */
	private static final long serialVersionUID = 1L;
    
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position=2)
	@SrmLength(max = 50)
	private String busAccount;
	/**采购方账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购方账号",position=3)
	@SrmLength(max = 50)
	private String toElsAccount;
	/**采购方名称,销售方的采购名称*/
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购方名称",position=4)
	@SrmLength(max = 100)
	private String purchaseName;
	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position=5)
	@SrmLength(max = 50)
	private String relationId;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position=6)
	@SrmLength(max = 100)
	private String templateName;
	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码",position=7)
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position=8)
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position=9)
	@SrmLength(max = 50)
	private String templateAccount;
	/**需求预测单号*/
	@TableField(value = "forecast_number")
	@ApiModelProperty(value = "需求预测单号",position=10)
	@SrmLength(max = 100)
	private String forecastNumber;
	/**需求预测单状态：0：新建、1：生效、2：作废*/
	@TableField(value = "forecast_status")
	@ApiModelProperty(value = "需求预测单状态：0：新建、1：生效、2：作废",position=11)
	@SrmLength(max = 100)
	private String forecastStatus;
	/**需求预测单发布状态：0：未发布、1：已发布*/
	@TableField(value = "publish_status")
	@ApiModelProperty(value = "需求预测单发布状态：0：未发布、1：已发布",position=12)
	@SrmLength(max = 100)
	private String publishStatus;
	/**是否需要供应商确认：0:否、1：是*/
	@TableField(value = "is_supplier_confirm")
	@ApiModelProperty(value = "是否需要供应商确认：0:否、1：是",position=13)
	@SrmLength(max = 100)
	private String supplierConfirm;
	/**发布时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "发布时间",position=14)
	private Date publishTime;
	/**发布人*/
	@TableField(value = "publish_user")
	@ApiModelProperty(value = "发布人",position=15)
	@SrmLength(max = 100)
	private String publishUser;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position=16)
	@SrmLength(max = 1000)
	private String remark;
	/**是否确认*/
	@TableField(value = "is_confirm")
	@ApiModelProperty(value = "是否确认",position=16)
	@SrmLength(max = 100)
	private String confirm;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position=17)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position=18)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position=19)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position=20)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position=21)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position=22)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position=23)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position=24)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position=25)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position=26)
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position=27)
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position=28)
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position=29)
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position=30)
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position=31)
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position=32)
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position=33)
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position=34)
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position=35)
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position=36)
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position=37)
	@SrmLength(max = 100)
	private String extendField;

    /** 数据中台同步批次 */
    @TableField(value = "trace_id")
    private String traceId;
}
