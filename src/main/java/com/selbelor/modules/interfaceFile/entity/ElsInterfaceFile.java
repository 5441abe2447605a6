/*
 * Maps each row of the els_interface_file table to one object through MyBatis-Plus, with each
 * field bound to its column by @TableField. A row documents one interface: who it belongs to, its
 * template, its address, request method and format, its module, its parameter notes and examples,
 * and whether it is enabled. The @Schema and @Tag annotations describe the class and its fields in
 * the OpenAPI docs.
 */
package com.selbelor.modules.interfaceFile.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters, setters and toString. Because equals and hashCode are built with
 * callSuper = false, they compare only the fields declared here and ignore everything inherited
 * from BaseEntity. So two records with identical interface fields but different inherited values
 * count as equal, which matters if they are put in a HashSet or used as map keys.
 */
@Data
@TableName("els_interface_file")
@EqualsAndHashCode(callSuper = false)
@Tag(name="els_interface_file对象", description="接口文档")
public class ElsInterfaceFile extends BaseEntity {
	/**
	 * Keep this value fixed. Changing it makes objects serialized under the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**采购公司名称*/
	@Schema(description = "采购公司名称")
	@TableField("purchaser_company")
	private String purchaserCompany;

	/**业务账号*/
	@Schema(description = "业务账号")
	@TableField("bus_account")
	private String busAccount;

	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField("template_name")
	private String templateName;

	/**模板编码*/
	@Schema(description = "模板编码")
	@TableField("template_number")
	private String templateNumber;

	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField("template_version")
	private Integer templateVersion;

	/**模板账号*/
	@Schema(description = "模板账号")
	@TableField("template_account")
	private String templateAccount;

	/**接口名称*/
	@Schema(description = "接口名称")
	@TableField("interface_name")
	@KeyWord
	private String interfaceName;

	/**接口描述*/
	@Schema(description = "接口描述")
	@TableField("interface_desc")
	private String interfaceDesc;

	/**接口地址*/
	@Schema(description = "接口地址")
	@TableField("interface_url")
	private String interfaceUrl;

	/**接口请求方式*/
	@Schema(description = "接口请求方式")
	@TableField("interface_type")
	private String interfaceType;

	/**接口格式*/
	@Schema(description = "接口格式")
	@TableField("interface_format")
	private String interfaceFormat;

	/**接口所属模块*/
	@Schema(description = "接口所属模块")
	@TableField("bus_model")
	@Dict("srmBusinessType")
	private String busModel;

	/**认证参数说明*/
	@Schema(description = "认证参数说明")
	@TableField("auth_json")
	private Object authJson;

	/**入参参数说明*/
	@Schema(description = "入参参数说明")
	@TableField("input_json")
	private String inputJson;

	/**出参参数说明*/
	@Schema(description = "出参参数说明")
	@TableField("output_json")
	private String outputJson;

	/**入参事例*/
	@Schema(description = "入参事例")
	@TableField("input_example")
	private String inputExample;

	/**出参事例*/
	@Schema(description = "出参事例")
	@TableField("output_example")
	private String outputExample;

	/**返回状态码说明*/
	@Schema(description = "返回状态码说明")
	@TableField("error_code_explain")
	private Object errorCodeExplain;

	/**请求事例代码*/
	@Schema(description = "请求事例代码")
	@TableField("request_event_code")
	private String requestEventCode;

	/**是否启用*/
	@Schema(description = "是否启用")
	@TableField("is_enable")
	@Dict("yn")
	private String enable;

}
