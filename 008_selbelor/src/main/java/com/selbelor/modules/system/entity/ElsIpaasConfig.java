/*
 * Maps one row of the els_ipaas_config table through MyBatis-Plus. Each row holds an interface's
 * name, an internal interface code, a platform interface code, a type and five spare string
 * columns, fbk1 to fbk5. The type also carries the dictionary code ipaasServiceType. Lombok
 * generates accessors whose setters return this for chaining. Its equals and hashCode compare only
 * the fields declared here, so two configs with equal values but different inherited BaseEntity
 * fields still count as equal.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: ipaas接口配置
 */
@Data
@TableName("els_ipaas_config")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="els_ipaas_config对象", description="ipaas接口配置")
public class ElsIpaasConfig extends BaseEntity {

	/**
	 * Fixed version for Java serialization. Keeping it at 1L lets serialized instances load after
	 * recompiling; changing it makes older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**接口名称*/
	@ApiModelProperty(value = "接口名称", position = 2)
	@TableField("interface_name")
	private String interfaceName;
	/**SRM内部接口编码*/
	@ApiModelProperty(value = "SRM内部接口编码", position = 3)
	@TableField("srm_interface_code")
	private String srmInterfaceCode;
	/**接口平台接口编码*/
	@ApiModelProperty(value = "接口平台接口编码", position = 4)
	@TableField("interface_code")
	private String interfaceCode;
	/**接口类型（天眼查，电子签章，OCR等）*/
	@ApiModelProperty(value = "接口类型（天眼查，电子签章，OCR等）", position = 5)
	@TableField("interface_type")
	@Dict(dicCode = "ipaasServiceType")
	private String interfaceType;
	/**fbk1*/
	@ApiModelProperty(value = "备用字段1", position = 6)
	@TableField("fbk1")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "备用字段2", position = 7)
	@TableField("fbk2")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "备用字段3", position = 8)
	@TableField("fbk3")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "备用字段4", position = 9)
	@TableField("fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "备用字段5", position = 10)
	@TableField("fbk5")
	private String fbk5;

}
