/*
 * Carries the header of a sourcing strategy configuration between layers as a serializable bean.
 * Lombok generates getters, setters, equals, hashCode and toString, and chain mode makes each
 * setter return the object so calls can be chained. The Swagger annotations only shape the
 * generated API documentation.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
* @内容：寻源策略配置头 VO
  */
@Data
@Accessors(chain = true)
@ApiModel(value = "寻源策略配置暂存表头", description = "寻源策略配置暂存表头")
public class PurSearSourConHeadVo implements Serializable {


	/**
	 * Fixed so that serialized instances stay readable after recompiling, as long as the field set
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private Integer dataVersion;

	@ApiModelProperty("模板账号")
	private String templateAccount;
	@ApiModelProperty("模板编号")
	private String templateNumber;
	@ApiModelProperty("模板名称编号")
	private String templateName;
	@ApiModelProperty("模板版本")
	private Integer templateVersion;
	/**
	 * Position only orders properties in the generated docs, so the three fields at 10 sort ahead
	 * of remark at 11.
	 */
	@ApiModelProperty(value = "组织类型 ", position = 10)
	private String orgType;
	@ApiModelProperty(value = "采购组织", position = 10)
	private String purchaseOrgCode;
	@ApiModelProperty(value = "采购组织", position = 10)
	private String purchaseOrg;
	/**
	 * The length rule declares a maximum of 1000 for remark and supplies an i18n key and a title
	 * for its message.
	 */
	@ApiModelProperty(value = "备注", position = 11)
	@SrmLength(max = 1000,scopeI18key = "i18n_field_remark", scopeTitle = "备注")
	private String remark;
	/**
	 * Setting hidden keeps fbk1 to fbk20 out of the generated docs only; they still get accessors
	 * and take part in equals, hashCode and serialization.
	 */
	@ApiModelProperty(value = "fbk1",hidden = true)
	private String fbk1;
	@ApiModelProperty(value = "fbk2",hidden = true)
	private String fbk2;
	@ApiModelProperty(value = "fbk3",hidden = true)
	private String fbk3;
	@ApiModelProperty(value = "fbk4",hidden = true)
	private String fbk4;
	@ApiModelProperty(value = "fbk5",hidden = true)
	private String fbk5;
	@ApiModelProperty(value = "fbk6",hidden = true)
	private String fbk6;
	@ApiModelProperty(value = "fbk7",hidden = true)
	private String fbk7;
	@ApiModelProperty(value = "fbk8",hidden = true)
	private String fbk8;
	@ApiModelProperty(value = "fbk9",hidden = true)
	private String fbk9;
	@ApiModelProperty(value = "fbk10",hidden = true)
	private String fbk10;
	@ApiModelProperty(value = "fbk11",hidden = true)
	private String fbk11;
	@ApiModelProperty(value = "fbk12",hidden = true)
	private String fbk12;
	@ApiModelProperty(value = "fbk13",hidden = true)
	private String fbk13;
	@ApiModelProperty(value = "fbk14",hidden = true)
	private String fbk14;
	@ApiModelProperty(value = "fbk15",hidden = true)
	private String fbk15;
	@ApiModelProperty(value = "fbk16",hidden = true)
	private String fbk16;
	@ApiModelProperty(value = "fbk17",hidden = true)
	private String fbk17;
	@ApiModelProperty(value = "fbk18",hidden = true)
	private String fbk18;
	@ApiModelProperty(value = "fbk19",hidden = true)
	private String fbk19;
	@ApiModelProperty(value = "fbk20",hidden = true)
	private String fbk20;
	@ApiModelProperty(value = "扩展字段",hidden = true)
	private String extendField;
}
