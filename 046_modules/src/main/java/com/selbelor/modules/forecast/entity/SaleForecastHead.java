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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because callSuper is false, fields inherited from BaseHeadEntity are left out of the generated
 * equals and hashCode, so two heads that differ only in those inherited values compare equal; keep
 * this in mind before putting instances in sets or using them as map keys.
 */
@Data
@TableName("sale_forecast_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_forecast_head对象", description = "销售需求预测头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleForecastHead extends BaseHeadEntity {

    /**
     * Fixed at 1 for Java serialization, so instances serialized before a field change still
     * deserialize; changing this value makes previously serialized heads fail to load with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号 */
    @TableField("bus_account")
    @Schema(description = "业务账号")
	@SrmLength(max = 50)
	private java.lang.String busAccount;

    /**采购方账号 */
    @TableField("to_els_account")
    @Schema(description = "采购方账号")
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;

    /**采购方名称 */
    @TableField("purchase_name")
    @Schema(description = "采购方名称")
	@SrmLength(max = 100)
	private java.lang.String purchaseName;

    /**关联id */
    @TableField("relation_id")
    @Schema(description = "关联id")
	@SrmLength(max = 50)
	private java.lang.String relationId;

    /**模板名称 */
    @TableField("template_name")
    @Schema(description = "模板名称")
	@SrmLength(max = 100)
	private java.lang.String templateName;

    /**模板编码 */
    @TableField("template_number")
    @Schema(description = "模板编码")
	@SrmLength(max = 100)
	private java.lang.String templateNumber;

    /**模板版本 */
    @TableField("template_version")
    @Schema(description = "模板版本")
	private java.lang.Integer templateVersion;

    /**模板账号 */
    @TableField("template_account")
    @Schema(description = "模板账号")
	@SrmLength(max = 50)
	private java.lang.String templateAccount;

    /**需求预测单号 */
    @TableField("forecast_number")
    @Schema(description = "需求预测单号")
	@SrmLength(max = 100)
	private java.lang.String forecastNumber;

    /**需求预测单状态 */
    @TableField("forecast_status")
    @Schema(description = "需求预测单状态：0：新建、1：生效、2：作废")
    @SrmLength(max = 100)
	private java.lang.String forecastStatus;

    /**需求预测单发布状态 */
    @TableField("publish_status")
    @Schema(description = "需求预测单发布状态：0：未发布、1：已发布")
    @SrmLength(max = 100)
	private java.lang.String publishStatus;

    /**是否需要供应商确认 */
    @TableField("is_supplier_confirm")
    @Schema(description = "是否需要供应商确认：0:否、1：是")
    @SrmLength(max = 100)
    private java.lang.String supplierConfirm;

    /**发布时间 */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
    @Schema(description = "发布时间")
    private java.util.Date publishTime;

    /**发布人 */
    @TableField("publish_user")
    @Schema(description = "发布人")
    @SrmLength(max = 100)
    private java.lang.String publishUser;

    /**备注 */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**是否确认*/
    @TableField("is_confirm")
    @Schema(description = "是否确认")
    @SrmLength(max = 100)
    @Dict("yn")
    private String confirm;

    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
}
