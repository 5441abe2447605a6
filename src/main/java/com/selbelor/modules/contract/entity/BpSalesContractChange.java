/*
 * Maps a row of bp_sales_contract_change, one change to a sales contract, to a MyBatis-Plus entity
 * on BaseHeadEntity. Lombok makes setters return this for chaining, and the equals and hashCode it
 * generates use only the fields declared here, not inherited ones. A change number is tied to the
 * contract's id, number and name, and to the template's number, version, account and name. The
 * before, after and changed-field JSON carry no @SrmLength cap, unlike every other string. Audit
 * status is coded by the srmAuditStatus dictionary next to a flow id and workflow type, and
 * participateQuantity, marked exist = false, maps to no column.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 销售合同信息变更
 */
@Data
@TableName("bp_sales_contract_change")
@ApiModel(value="bp_sales_contract_change对象", description="销售合同信息变更")
@Accessors(chain = true)
public class BpSalesContractChange extends BaseHeadEntity {
	/**
	 * Java serialization compares this value when it reads an object back, so holding it at 1
	 * keeps instances written before a field was added or removed readable instead of failing with
	 * InvalidClassException. It only matters if the class is Serializable through BaseHeadEntity.
	 * Because participateQuantity is not transient, it would be written and read along with the
	 * mapped columns even though it has no database column.
	 */
	private static final long serialVersionUID = 1L;

	/**变更单号*/
	@ApiModelProperty(value = "变更单号",position = 2)
	@TableField(value = "change_number")
	@SrmLength(max = 100)
	@KeyWord
    private String changeNumber;
	/**销售合同id*/
	@ApiModelProperty(value = "销售合同id",position = 3)
	@TableField(value = "contract_id")
	@SrmLength(max = 50)
	private String contractId;
	/**销售合同编号*/
	@ApiModelProperty(value = "销售合同编号",position = 4)
	@TableField(value = "contract_number")
	@SrmLength(max = 50)
	@KeyWord
	private String contractNumber;
	/**销售合同名称*/
	@ApiModelProperty(value = "销售合同名称",position = 5)
	@TableField(value = "contract_name")
	@SrmLength(max = 100)
	@KeyWord
	private String contractName;
	/**模板编号*/
	@ApiModelProperty(value = "模板编号",position = 6)
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;
	/**版本*/
	@ApiModelProperty(value = "版本",position = 7)
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 8)
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private String templateAccount;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 9)
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;
	/**修改前的数据json*/
	@ApiModelProperty(value = "修改前的数据json",position = 10)
	@TableField(value = "before_data")
	private String beforeData;
	/**修改后的数据json*/
	@ApiModelProperty(value = "修改后的数据json",position = 11)
	@TableField(value = "after_data")
	private String afterData;
	/**修改的字段数据json*/
	@ApiModelProperty(value = "修改的字段数据json",position = 12)
	@TableField(value = "field_data")
	private String fieldData;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批",position = 13)
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
	/**流程id*/
	@ApiModelProperty(value = "流程id",position = 14)
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;
	/**工作流类型*/
	@ApiModelProperty(value = "工作流类型",position = 15)
	@TableField(value = "work_flow_type")
	@SrmLength(max = 100)
	private String workFlowType;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 16)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 17)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 18)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 19)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 20)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 21)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 22)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 23)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 24)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 25)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;


	/**
	 * 参与人数
	 */
	@TableField(exist = false, value = "participate_quantity")
	private Integer participateQuantity;

}
