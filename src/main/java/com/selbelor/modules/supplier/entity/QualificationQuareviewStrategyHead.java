/*
 * Maps one row of the qualification_quareview_strategy_head table to a MyBatis-Plus entity,
 * binding each field to the column named in its @TableField. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString. @Accessors(chain = true) makes each setter return this,
 * so calls such as new QualificationQuareviewStrategyHead().setStrategyNumber(a).setStatus(b) can
 * be chained. @EqualsAndHashCode(callSuper = false) builds equality only from the fields declared
 * here. Two instances that differ only in fields inherited from BaseEntity therefore compare equal
 * and hash alike, which matters when they are used in sets or as map keys. The @ApiModelProperty
 * position values set the order of the fields in the generated Swagger model, from 2 for
 * templateNumber through 38 for fbk20. The status, strategyType and supplierType fields also carry
 * @Dict annotations with dictionary codes, which the common aspect package reads.
 */
package com.selbelor.modules.supplier.entity;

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
 * 
 * @Description: qualification_quareview_strategy_head
 */
@Data
@TableName("qualification_quareview_strategy_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="qualification_quareview_strategy_head对象", description="资质审查策略配置基本信息")
public class QualificationQuareviewStrategyHead extends BaseEntity {
	
	/**
	 * Because the version ID is fixed, Java serialization does not compute one from the class's
	 * shape. If instances are serialized through a Serializable supertype, adding or removing
	 * fields here does not by itself make earlier serialized forms fail to deserialize. Fields
	 * absent from the stream are left at their defaults. Keep the value at 1L unless old
	 * serialized instances should deliberately be rejected.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	private String templateNumber;

	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	private String templateName;

	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	private String templateVersion;

	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 5)
	private String templateAccount;

	/**供应商ELS账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商ELS账号", position = 6)
	private String toElsAccount;

	/**业务账号*/
	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号", position = 7)
	private String busAccount;

	/**审批状态*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态", position = 8)
	private String auditStatus;

	/**资质审查策略编码*/
	@TableField("strategy_number")
	@ApiModelProperty(value = "资质审查策略编码", position = 9)
	private String strategyNumber;

	/**资质审查策略标题*/
	@TableField("strategy_name")
	@ApiModelProperty(value = "资质审查策略标题", position = 10)
	private String strategyName;

	/**状态*/
	@TableField("status")
	@ApiModelProperty(value = "状态", position = 11)
	@Dict(dicCode = "quareviewStrategyStatus")
	private String status;


	/**策略类型*/
	@TableField("strategy_type")
	@ApiModelProperty(value = "策略类型", position = 12)
	@Dict(dicCode = "strategyType")
	private String strategyType;

	/**供应商类型*/
	@TableField("supplier_type")
	@ApiModelProperty(value = "供应商类型", position = 13)
	@Dict(dicCode = "supplierType")
	private String supplierType;

	/**流程id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "流程id", position = 14)
	private String flowId;

	/**创建人id*/
	@TableField("create_by_id")
	@ApiModelProperty(value = "创建人id", position = 15)
	private String createById;

	/**修改人id*/
	@TableField("update_by_id")
	@ApiModelProperty(value = "修改人id", position = 16)
	private String updateById;

	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 17)
	private Object remark;

	/**业务附件*/
	@TableField("bus_file")
	@ApiModelProperty(value = "业务附件", position = 18)
	private String busFile;

	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 19)
	private String fbk1;

	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 20)
	private String fbk2;

	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 21)
	private String fbk3;

	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 22)
	private String fbk4;

	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 23)
	private String fbk5;

	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 24)
	private String fbk6;

	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 25)
	private String fbk7;

	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 26)
	private String fbk8;

	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 27)
	private String fbk9;

	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 28)
	private String fbk10;

	/**fbk11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11", position = 29)
	private String fbk11;

	/**fbk12*/
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12", position = 30)
	private String fbk12;

	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13", position = 31)
	private String fbk13;

	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14", position = 32)
	private String fbk14;

	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15", position = 33)
	private String fbk15;

	/**fbk16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16", position = 34)
	private String fbk16;

	/**fbk17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17", position = 35)
	private String fbk17;

	/**fbk18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18", position = 36)
	private String fbk18;

	/**fbk19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19", position = 37)
	private String fbk19;

	/**fbk20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20", position = 38)
	private String fbk20;


}
