package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: supplier_value_added对象
 */
@Data
@TableName("supplier_value_added")
@Tag(name = "supplier_value_added对象", description = "供应商增值服务")
public class SupplierValueAdded extends BaseEntity {

	/**
	 * Pins the serialized version so that adding or removing fields does not change it. If this
	 * value is changed, previously serialized instances will fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 模板名称 */
	@Schema(description = "模板名称")
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;

	/** 模板编码 */
	@Schema(description = "模板编码")
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/** 模板版本 */
	@Schema(description = "模板版本")
	@TableField("template_version")
	private Integer templateVersion;

	/** 模板账号 */
	@Schema(description = "模板账号")
	@TableField("template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	/** 关联初始化id */
	@Schema(description = "关联初始化id")
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;

	/** 服务id */
	@Schema(description = "服务id")
	@TableField("service_id")
	@SrmLength(max = 50)
	private String serviceId;

	/** 服务名称 */
	@Schema(description = "服务名称")
	@TableField("service_name")
	@Dict("serviceHead")
	@SrmLength(max = 100)
	private String serviceName;

	/** 服务项(数据字典) */
	@Schema(description = "服务项(数据字典)")
	@TableField("service_item")
	@Dict("serviceItem")
	@SrmLength(max = 100)
	private String serviceItem;

	/** 合作伙伴 **/
	@Schema(description = "合作伙伴")
	@TableField("partners")
	@KeyWord
	@SrmLength(max = 100)
	private String partners;

	/** 是否允许试用 **/
	@Schema(description = "是否允许试用")
	@TableField("is_try_out")
	@Dict("yn")
	@SrmLength(max = 100)
	private String tryOut;

	/** 是否生效 */
	@Schema(description = "是否生效")
	@TableField("is_effect")
	@Dict("yn")
	@SrmLength(max = 100)
	private String effect;

	/** 生效日期 **/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@Schema(description = "生效日期")
	@TableField("effect_date")
	private Date effectDate;

	/** 失效日期 **/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@Schema(description = "失效日期")
	@TableField("discard_date")
	private Date discardDate;

	/** 功能介绍 **/
	@Schema(description = "功能介绍")
	@TableField("function_desc")
	@SrmLength(max = 1000)
	private String functionDesc;

	/** 图片 **/
	@Schema(description = "图片")
	@TableField("picture")
	@SrmLength(max = 100)
	private String picture;

	/** 扩展字段 **/
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    @SrmLength(max = 1000)
    private String extendField;

	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**name*/
	@Schema(description = "name")
	@TableField("name")
	@SrmLength(max = 100)
	private String name;

	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}
