/*
 * Maps a row of supplier_delivery_form_head to a MyBatis-Plus entity, with each field bound to its
 * column by @TableField. Lombok adds accessors, setters that return this for chaining, and
 * equals/hashCode that use only the fields declared here and ignore those inherited from
 * BaseEntity. deliveryStatus is tagged with the standardStatus dictionary. department and
 * companyCode are tagged with purchase_organization_info and its org_name column, under a
 * condition whose ${...} placeholder names the field itself. auditTime is written to JSON as
 * yyyy-MM-dd HH:mm:ss in GMT+8 and parsed from request parameters in that same pattern, while
 * applyDate stays a plain string. Swagger positions 2 to 42 fix the documented field order.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商出库表单
 */
@Data
@TableName("supplier_delivery_form_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_delivery_form_head对象", description="供应商出库表单")
public class SupplierDeliveryFormHead  extends BaseEntity {

    /**
     * Fixed at 1, so that wherever instances go through Java serialization, streams stay readable
     * after compatible changes such as adding a field. Changing the value makes older serialized
     * forms fail to load with InvalidClassException. auditStatus below holds its codes 0 to 3 as
     * strings, not numbers, so comparisons must use "2" rather than 2. fbk1 to fbk20 are spare
     * string columns whose labels give them no fixed meaning, except fbk11, which is labelled as
     * the first OA requestId. Repurposing any of them must keep its column name.
     */
    private static final long serialVersionUID = 1L;

	/**模板编号*/
    @TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	private java.lang.String templateNumber;
	/**模板名称*/
    @TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	private java.lang.String templateName;
	/**模板版本*/
    @TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	private java.lang.String templateVersion;
	/**模板账号*/
    @TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
	private java.lang.String templateAccount;
	/**业务账号*/
    @TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 6)
	private java.lang.String busAccount;
	/**供应商ELS账号*/
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position = 7)
	private java.lang.String toElsAccount;
	/**单号*/
    @TableField(value = "delivery_no")
	@ApiModelProperty(value = "单号",position = 8)
    @KeyWord
	private java.lang.String deliveryNo;
	/**单据状态*/
    @Dict(dicCode = "standardStatus")
    @TableField(value = "delivery_status")
	@ApiModelProperty(value = "单据状态",position = 9)
	private java.lang.String deliveryStatus;
	/**申请日期*/
    @TableField(value = "apply_date")
	@ApiModelProperty(value = "申请日期",position = 10)
	private java.lang.String applyDate;
	/**申请人*/
    @TableField(value = "proposer")
	@ApiModelProperty(value = "申请人",position = 11)
	private java.lang.String proposer;
	/**申请部门*/
    @TableField(value = "department")
	@ApiModelProperty(value = "申请部门",position = 12)
    @Dict(dicCode = "id = '${department}'",dictTable = "purchase_organization_info",dicText = "org_name")
	private java.lang.String department;
	/**所属公司*/
    @TableField(value = "company_code")
	@ApiModelProperty(value = "所属公司",position = 13)
    @Dict(dicCode = "id = '${companyCode}'",dictTable = "purchase_organization_info",dicText = "org_name")
	private java.lang.String companyCode;
	/**所属公司*/
    @TableField(value = "company_name")
	@ApiModelProperty(value = "所属公司",position = 14)
	private java.lang.String companyName;
	/**流程id*/
    @TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id",position = 15)
	private java.lang.String flowId;
	/**工作流类型（OA）*/
    @TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型（OA）",position = 16)
	private java.lang.String workFlowType;
	/**审批状态（0：未审批、1：审批中、2：审批通过、3：审批拒绝）*/
    @TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态（0：未审批、1：审批中、2：审批通过、3：审批拒绝）",position = 17)
	private java.lang.String auditStatus;
	/**OA审批意见*/
    @TableField(value = "audit_comment")
	@ApiModelProperty(value = "OA审批意见",position = 18)
	private java.lang.String auditComment;
	/**最后一级审批人*/
    @TableField(value = "audit_by")
	@ApiModelProperty(value = "最后一级审批人",position = 19)
	private java.lang.String auditBy;
	/**最后一级审批时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "audit_time")
	@ApiModelProperty(value = "最后一级审批时间",position = 20)
	private java.util.Date auditTime;

	/*备注*/
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 21)
	private java.lang.String remark;
	/*备用字段*/
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 22)
	private java.lang.String fbk1;
	/*备用字段*/
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 23)
	private java.lang.String fbk2;
	/*备用字段*/
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 24)
	private java.lang.String fbk3;
	/*备用字段*/
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 25)
	private java.lang.String fbk4;
	/*备用字段*/
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 26)
	private java.lang.String fbk5;
	/*备用字段*/
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 27)
	private java.lang.String fbk6;
	/*备用字段*/
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 28)
	private java.lang.String fbk7;
	/*备用字段*/
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 29)
	private java.lang.String fbk8;
	/*备用字段*/
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 30)
	private java.lang.String fbk9;
	/*备用字段*/
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 31)
	private java.lang.String fbk10;
	/*OA第一次requestId*/
    @TableField(value = "fbk11")
	@ApiModelProperty(value = "OA第一次requestId",position = 32)
	private java.lang.String fbk11;
	/*备用字段*/
    @TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段",position = 33)
	private java.lang.String fbk12;
	/*备用字段*/
    @TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段",position = 34)
	private java.lang.String fbk13;
	/*备用字段*/
    @TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段",position = 35)
	private java.lang.String fbk14;
	/*备用字段*/
    @TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段",position = 36)
	private java.lang.String fbk15;
	/*备用字段*/
    @TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段",position = 37)
	private java.lang.String fbk16;
	/*备用字段*/
    @TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段",position = 38)
	private java.lang.String fbk17;
	/*备用字段*/
    @TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段",position = 39)
	private java.lang.String fbk18;
	/*备用字段*/
    @TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段",position = 40)
	private java.lang.String fbk19;
	/*备用字段*/
    @TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段",position = 41)
	private java.lang.String fbk20;
	/*扩展字段*/
    @TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段 ",position = 42)
	private java.lang.String extendFields;

}
