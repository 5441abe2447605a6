/*
 * Maps one row of the qualification_quareview_strategy_range table to an object through
 * MyBatis-Plus, pairing each String field with the column named in its TableField annotation.
 * Lombok generates the getters, setters, equals, hashCode and toString. Because of the chain
 * accessors, each setter returns this, so calls such as setHeadId(a).setCatalogCode(b) can be
 * chained. Since callSuper is false, equals and hashCode compare only the fields declared here and
 * ignore anything inherited from BaseEntity, so two instances that differ only in inherited values
 * count as equal. The Swagger positions from 2 to 23 set the order of the fields in the generated
 * API documentation.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 资质审查策略配置-供货范围
 */
@Data
@TableName("qualification_quareview_strategy_range")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "qualification_quareview_strategy_range对象", description = "资质审查策略配置-供货范围")
public class QualificationQuareviewStrategyRange extends BaseEntity {
	
	/**
	 * Under Java serialization, this fixed value is compared with the one stored in a serialized
	 * instance. Keeping it at 1L lets the class still read instances written before compatible
	 * field changes, while changing it makes those older serialized forms fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**供应商ELS账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position = 2)
	private java.lang.String toElsAccount;
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 3)
	private java.lang.String busAccount;
	/**表头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id",position = 4)
	private java.lang.String headId;
	/**资质审查策略编码*/
	@TableField(value = "strategy_number")
	@ApiModelProperty(value = "资质审查策略编码",position = 5)
	private java.lang.String strategyNumber;
	/**供货范围行号*/
	@TableField(value = "range_item_number")
	@ApiModelProperty(value = "供货范围行号",position = 6)
	private java.lang.String rangeItemNumber;
	/**目录代码*/
	@TableField(value = "catalog_code")
	@ApiModelProperty(value = "目录代码",position = 7)
	private java.lang.String catalogCode;
	/**目录名称*/
	@TableField(value = "catalog_name")
	@ApiModelProperty(value = "目录名称",position = 8)
	private java.lang.String catalogName;
	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id",position = 9)
	private java.lang.String flowId;
	/**创建人id*/
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人id",position = 10)
	private java.lang.String createById;
	/**修改人id*/
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人id",position = 11)
	private java.lang.String updateById;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 12)
	private java.lang.String remark;
	/**业务附件*/
	@TableField(value = "bus_file")
	@ApiModelProperty(value = "业务附件",position = 13)
	private java.lang.String busFile;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 14)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 15)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 16)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 17)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 18)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 19)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 20)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 21)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 22)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 23)
	private java.lang.String fbk10;
}
