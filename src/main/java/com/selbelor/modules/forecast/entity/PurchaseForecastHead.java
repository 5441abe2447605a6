/*
 * Maps one row of the purchase_forecast_head table to a MyBatis-Plus entity, with each field bound
 * to its column by @TableField. Lombok's @Data and @Accessors(chain = true) generate getters and
 * setters, and each setter returns the entity, so calls can be chained, e.g. new
 * PurchaseForecastHead().setForecastNumber(n).setForecastStatus("0"). Because @EqualsAndHashCode
 * uses callSuper = false, two heads compare equal when only the fields declared here match, even
 * if their inherited fields differ. Status-like fields such as forecastStatus, publishStatus and
 * supplierConfirm are Strings holding digit codes, so comparisons must use string values like "1".
 * The block of fields at the end keeps the raw column names (banfn, matnr, werks and so on) and
 * declares no @SrmLength limit. In that block the delivery date lfdat is a String rather than a
 * Date, while the quantity menge is a BigDecimal.
 */
package com.selbelor.modules.forecast.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * @Description: purchase_forecast_head
 */
@Data
@TableName("purchase_forecast_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_forecast_head对象", description = "采购需求预测头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseForecastHead extends BaseHeadEntity {

	/**
	 * Fixed at 1L so the serialized form stays stable when compatible fields are added. Changing
	 * it makes instances serialized under the old value fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;



	/**业务账号*/
	@ApiModelProperty(value = "业务账号", position = 2)
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 3)
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;

	/**模板编码*/
	@ApiModelProperty(value = "模板编码", position = 4)
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 5)
	@TableField("template_version")
	private Integer templateVersion;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 6)
	@TableField("template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	/**需求预测单号*/
	@ApiModelProperty(value = "需求预测单号", position = 7)
	@TableField("forecast_number")
	@SrmLength(max = 100)
	private String forecastNumber;

	/**需求预测单状态：0：新建、1：生效、2：作废*/
	@ApiModelProperty(value = "需求预测单状态：0：新建、1：生效、2：作废", position = 8)
	@TableField("forecast_status")
	@SrmLength(max = 100)
	private String forecastStatus;

	/**需求预测单发布状态：0：未发布、1：已发布*/
	@ApiModelProperty(value = "需求预测单发布状态：0：未发布、1：已发布", position = 9)
	@TableField("publish_status")
	@SrmLength(max = 100)
	private String publishStatus;

	/**是否需要供应商确认：0:否、1：是*/
	@ApiModelProperty(value = "是否需要供应商确认：0:否、1：是", position = 10)
	@TableField("is_supplier_confirm")
	@SrmLength(max = 100)
	private String supplierConfirm;

	/**发布时间*/
	@ApiModelProperty(value = "发布时间", position = 11)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("publish_time")
	private Date publishTime;

	/**发布人*/
	@ApiModelProperty(value = "发布人", position = 12)
	@TableField("publish_user")
	@SrmLength(max = 100)
	private String publishUser;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 13)
	@TableField("remark")
	@SrmLength(max = 1000)
	private String remark;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 14)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 15)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 16)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 17)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 18)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 19)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 20)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 21)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 22)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 23)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**fbk11*/
	@ApiModelProperty(value = "fbk11", position = 24)
	@TableField("fbk11")
	@SrmLength(max = 100)
	private String fbk11;

	/**fbk12*/
	@ApiModelProperty(value = "fbk12", position = 25)
	@TableField("fbk12")
	@SrmLength(max = 100)
	private String fbk12;

	/**fbk13*/
	@ApiModelProperty(value = "fbk13", position = 26)
	@TableField("fbk13")
	@SrmLength(max = 100)
	private String fbk13;

	/**fbk14*/
	@ApiModelProperty(value = "fbk14", position = 27)
	@TableField("fbk14")
	@SrmLength(max = 100)
	private String fbk14;

	/**fbk15*/
	@ApiModelProperty(value = "fbk15", position = 28)
	@TableField("fbk15")
	@SrmLength(max = 100)
	private String fbk15;

	/**fbk16*/
	@ApiModelProperty(value = "fbk16", position = 29)
	@TableField("fbk16")
	@SrmLength(max = 100)
	private String fbk16;

	/**fbk17*/
	@ApiModelProperty(value = "fbk17", position = 30)
	@TableField("fbk17")
	@SrmLength(max = 100)
	private String fbk17;

	/**fbk18*/
	@ApiModelProperty(value = "fbk18", position = 31)
	@TableField("fbk18")
	@SrmLength(max = 100)
	private String fbk18;

	/**fbk19*/
	@ApiModelProperty(value = "fbk19", position = 32)
	@TableField("fbk19")
	@SrmLength(max = 100)
	private String fbk19;

	/**fbk20*/
	@ApiModelProperty(value = "fbk20", position = 33)
	@TableField("fbk20")
	@SrmLength(max = 100)
	private String fbk20;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 34)
	@TableField("extend_field")
	@SrmLength(max = 100)
	private String extendField;

    @ApiModelProperty(value = "来源类型",position = 4)
    @TableField("source_type")
    @SrmLength(max = 100)
    private String sourceType;

    @ApiModelProperty(value = "来源系统",position = 4)
    @TableField("source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * Limited to 50 characters, half the limit of sourceType and sourceSystem, so an identifier
     * copied in from another system must fit that narrower width.
     */
    @ApiModelProperty(value = "来源id",position = 4)
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;

    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 4)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;

    @ApiModelProperty(value = "接口返回信息", position = 4)
    @TableField("interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;

    /**
     * 供应商ELS账号
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号")
    private String toElsAccount;

    /** SAP 采购申请号 */
    @TableField(value = "banfn")
    private String banfn;

    /** SAP 采购申请行号 */
    @TableField(value = "bnfpo")
    private String bnfpo;

    /** SAP 处理状态 */
    @TableField(value = "status")
    private String status;

    /** 采购组 */
    @TableField(value = "ekgrp")
    private String ekgrp;

    /** 申请者 */
    @TableField(value = "afnam")
    private String afnam;

    /** 短文本 */
    @TableField(value = "txz")
    private String txz;

    /** 物料编码 */
    @TableField(value = "matnr")
    private String matnr;

    /** 工厂 */
    @TableField(value = "werks")
    private String werks;

    /** 申请数量 */
    @TableField(value = "menge")
    private java.math.BigDecimal menge;

    /** 单位 */
    @TableField(value = "meins")
    private String meins;

    /** 交货日期 */
    @TableField(value = "lfdat")
    private String lfdat;

    /** 收货标识 */
    @TableField(value = "wepos")
    private String wepos;

    /** 固定供应商 */
    @TableField(value = "flief")
    private String flief;

    /** 版本 */
    @TableField(value = "revlv")
    private String revlv;

    /** 供应商名称 */
    @TableField(value = "supplier_name")
    private String supplierName;

    /** 数据中台同步批次 */
    @TableField(value = "trace_id")
    private String traceId;
}
