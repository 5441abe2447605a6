package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_open_interface_info
 */
@TableName("els_open_interface_info")
@Data
@Tag(name="els_open_interface_info对象", description="开放接口信息")
public class OpenInterfaceInfo extends BaseEntity {

	/**常量*/
	private static final long serialVersionUID = 1L;

	/**接口编号*/
	@Schema(description = "接口编号")
	@TableField("interface_code")
    @SrmLength(max = 50)
	@KeyWord
	private String interfaceCode;

	/**接口名称*/
	@Schema(description = "接口名称")
	@TableField("interface_name")
    @SrmLength(max = 50)
	@KeyWord
	private String interfaceName;

	/**接口描述*/
	@Schema(description = "接口描述")
	@TableField("interface_desc")
    @SrmLength(max = 4000)
	private String interfaceDesc;

	/**是否简单接口类型*/
	@Schema(description = "是否简单接口类型")
    @SrmLength(max = 100)
	@TableField("is_simple_type")
    @Dict("yn")
	private String simpleType;

	/**入参示例*/
	@Schema(description = "入参示例")
	@TableField("input_param")
    @SrmLength(max = 4000)
	private String inputParam;

	/**出参示例*/
	@Schema(description = "出参示例")
	@TableField("output_param")
    @SrmLength(max = 4000)
	private String outputParam;

	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField("fbk1")
    @SrmLength(max = 200)
	private String fbk1;

	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField("fbk2")
    @SrmLength(max = 50)
	private String fbk2;

	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField("fbk3")
    @SrmLength(max = 50)
	private String fbk3;

	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField("fbk4")
    @SrmLength(max = 50)
	private String fbk4;

	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField("fbk5")
    @SrmLength(max = 50)
	private String fbk5;

	/**开放状态（非表字段）*/
	@Dict("openStatus")
	@TableField(exist = false)
	private String openStatus;
}
