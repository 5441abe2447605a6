/*
 * Maps one row of the qualification_quareview_strategy_supplier table to a MyBatis-Plus entity,
 * where every field is a String bound to its column by an explicit @TableField name. Lombok @Data
 * generates getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes
 * each setter return this so calls can be chained. The explicit column names let a Java name
 * differ from its column, as with upload for is_upload and limited for is_limited. The fields
 * fileType, upload and limited also carry @Dict codes, srmAccessMgmtFileType for the first and yn
 * for the other two. The Swagger position values, from 2 through 24, fix the order in which the
 * properties appear in the generated API model, leaving positions before 2 free. The fbk1 to fbk10
 * columns are mapped one to one with no further handling in this class.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 资质审查策略配置-供应商类型
 */
@Data
@TableName("qualification_quareview_strategy_supplier")
@ApiModel(value="qualification_quareview_strategy_supplier对象", description="资质审查策略配置-供应商类型")
@Accessors(chain = true)
public class QualificationQuareviewStrategySupplier extends BaseEntity {
	
	/**
	 * Fixed at 1L so Java serialization treats the class as the same version across builds;
	 * changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**供应商ELS账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商ELS账号", position = 2)
    private String toElsAccount;
	/**业务账号*/
	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号", position = 3)
    private String busAccount;
	/**头id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头id", position = 4)
    private String headId;
	/**资质审查策略编码*/
	@TableField("strategy_number")
	@ApiModelProperty(value = "资质审查策略编码", position = 5)
    private String strategyNumber;
	/**供应商类型行号*/
	@TableField("supplier_item_number")
	@ApiModelProperty(value = "供应商类型行号", position = 6)
    private String supplierItemNumber;
	/**文件类型*/
	@Dict(dicCode = "srmAccessMgmtFileType")
	@TableField("file_type")
	@ApiModelProperty(value = "文件类型", position = 7)
    private String fileType;
	/**是否必传*/
	@Dict(dicCode = "yn")
	@TableField("is_upload")
	@ApiModelProperty(value = "是否必传", position = 8)
    private String upload;
	/**是否有效期*/
	@Dict(dicCode = "yn")
	@TableField("is_limited")
	@ApiModelProperty(value = "是否有效期", position = 9)
    private String limited;
	/**流程id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "流程id", position = 10)
    private String flowId;
	/**创建人id*/
	@TableField("create_by_id")
	@ApiModelProperty(value = "创建人id", position = 11)
    private String createById;
	/**修改人id*/
	@TableField("update_by_id")
	@ApiModelProperty(value = "修改人id", position = 12)
    private String updateById;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 13)
    private String remark;
	/**业务附件*/
	@TableField("bus_file")
	@ApiModelProperty(value = "业务附件", position = 14)
    private String busFile;
	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 15)
    private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 16)
    private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 17)
    private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 18)
    private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 19)
    private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 20)
    private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 21)
    private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 22)
    private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 23)
    private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 24)
    private String fbk10;

}
