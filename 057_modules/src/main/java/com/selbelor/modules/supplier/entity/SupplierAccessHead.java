/*
 * Maps one row of the supplier_access_head table to a MyBatis-Plus entity holding the header of a
 * supplier admission document. It records the supplier, the purchasing organisation and group, the
 * material category, the approval and workflow state, the template identity, and twenty spare text
 * columns (fbk1 to fbk20). The class has no methods of its own. Its behaviour comes from
 * annotations read by other components: @TableField binds column names, @SrmLength sets length
 * limits, @Dict names a dictionary or lookup query for display text, and @KeyWord and
 * @BusinessNumber mark particular fields. Most fields map by explicit column name. principal has
 * no @TableField, so it follows MyBatis-Plus default naming. participateQuantity is declared with
 * exist = false, so it is carried in memory only and never read from or written to the table.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("supplier_access_head")
@ApiModel(value="supplier_access_head对象", description="供应商准入头")
public class SupplierAccessHead extends BaseEntity {
	
	/**
	 * Fixed at 1 so that the serialized identity of the class stays the same when fields are added
	 * or removed, instead of a value derived from the class structure that would change with each
	 * edit.
	 */
	private static final long serialVersionUID = 1L;
    
	/**注入策略id*/
    @TableField("relation_id")
    @ApiModelProperty(value = "注入策略id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    
	/**准入单号*/
    @TableField("access_number")
    @ApiModelProperty(value = "准入单号", position = 3)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String accessNumber;
    
	/**准入描述*/
    @TableField("access_name")
    @ApiModelProperty(value = "准入描述", position = 4)
    @SrmLength(max = 1000)
    private String accessName;
    
	/**供应商ELS账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 5)
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;
    
	/**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 6)
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

	/**供应商类别编码 */
	@TableField("supplier_classify")
	@ApiModelProperty(value = "供应商类别编码 ", position = 7)
	@SrmLength(max = 100)
	private String supplierClassify;

	/**供应商类别名称 */
	@TableField("supplier_classify_name")
	@ApiModelProperty(value = "供应商类别名称 ", position = 8)
	@SrmLength(max = 100)
	private String supplierClassifyName;

    /**采购组织*/
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 9)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;
    
	/**采购组织名称*/
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 10)
    @SrmLength(max = 100)
    private String purchaseOrgName;

	/** 采购组*/
	@ApiModelProperty(value = "采购组", position = 8)
	@TableField("purchase_group")
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;
    
	/**物料分类编码*/
    @TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 11)
    @SrmLength(max = 100)
    private String cateCode;
    
	/**物料分类名称*/
    @TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 12)
    @SrmLength(max = 100)
    private String cateName;
    
	/**条例类型(准入方式：验厂，样品等)*/
    @TableField("regulation_type")
    @ApiModelProperty(value = "条例类型(准入方式：验厂，样品等)", position = 13)
    @Dict(dicCode = "regulationType")
    @SrmLength(max = 1000)
    private String regulationType;
    
	/**行业*/
    @TableField("industry")
    @ApiModelProperty(value = "行业", position = 14)
    @SrmLength(max = 100)
    private String industry;
    
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;
    
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 15)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    
	/**流程id*/
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id", position = 16)
    @SrmLength(max = 100)
    private String flowId;
    
	/**是否需要审批*/
    @TableField("required_audit")
    @ApiModelProperty(value = "是否需要审批", position = 17)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String requiredAudit;
    
	/**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 18)
    @SrmLength(max = 1000)
    private String remark;
    
	/**供应商范围 */
    @TableField("fbk1")
    @ApiModelProperty(value = "供应商范围 ", position = 19)
	@Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 100)
    private String fbk1;
    
	/**备用字段 */
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段 ", position = 20)
    @SrmLength(max = 100)
    private String fbk2;
    
	/**备用字段 */
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段 ", position = 21)
    @SrmLength(max = 100)
    private String fbk3;
    
	/**备用字段 */
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段 ", position = 22)
    @SrmLength(max = 100)
    private String fbk4;
    
	/**备用字段 */
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段 ", position = 23)
    @SrmLength(max = 100)
    private String fbk5;
    
	/**备用字段 */
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段 ", position = 24)
    @SrmLength(max = 100)
    private String fbk6;
    
	/**备用字段 */
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段 ", position = 25)
    @SrmLength(max = 100)
    private String fbk7;
    
	/**备用字段 */
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段 ", position = 26)
    @SrmLength(max = 100)
    private String fbk8;
    
	/**备用字段 */
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段 ", position = 27)
    @SrmLength(max = 100)
    private String fbk9;
    
	/**备用字段 */
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段 ", position = 28)
    @SrmLength(max = 100)
    private String fbk10;
    
	/**备用字段 */
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段 ", position = 29)
    @SrmLength(max = 100)
    private String fbk11;
    
	/**备用字段 */
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段 ", position = 30)
    @SrmLength(max = 100)
    private String fbk12;
    
	/**备用字段 */
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段 ", position = 31)
    @SrmLength(max = 100)
    private String fbk13;
    
	/**备用字段 */
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段 ", position = 32)
    @SrmLength(max = 100)
    private String fbk14;
    
	/**备用字段 */
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段 ", position = 33)
    @SrmLength(max = 100)
    private String fbk15;
    
	/**备用字段 */
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段 ", position = 34)
    @SrmLength(max = 100)
    private String fbk16;
    
	/**备用字段 */
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段 ", position = 35)
    @SrmLength(max = 100)
    private String fbk17;
    
	/**备用字段 */
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段 ", position = 36)
    @SrmLength(max = 100)
    private String fbk18;
    
	/**备用字段 */
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段 ", position = 37)
    @SrmLength(max = 100)
    private String fbk19;
    
	/**备用字段 */
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段 ", position = 38)
    @SrmLength(max = 100)
    private String fbk20;
    
	/**扩展字段 */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段 ", position = 39)
    private Object extendFields;
    
	/**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 40)
    @SrmLength(max = 100)
    private String templateName;
    
	/**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 41)
    @SrmLength(max = 100)
    private String templateNumber;
    
	/**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 42)
    @SrmLength(max = 100)
    private String templateVersion;
    
	/**准入策略描述*/
    @ApiModelProperty(value = "准入策略描述", position = 43)
    @TableField("policy_desc")
    @KeyWord
    @SrmLength(max = 1000)
    private String policyDesc;
    
	/**负责人*/
    @SrmLength(max = 100)
    private String principal;
    
	/**要求完成日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("required_completion_date")
    @ApiModelProperty(value = "要求完成日期", position = 44)
    private Date requiredCompletionDate;
    
	/**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 100)
    private String templateAccount;
    
	/**参与数量，非表字段*/
	@TableField(exist = false, value = "participate_quantity")
    private Integer participateQuantity;
    
	/**最低分*/
    @ApiModelProperty(value = "最低分", position = 31)
    @TableField("lowest_mark")
    @SrmLength(max = 12)
    private BigDecimal lowestMark;
    
	/**单据状态*/
    @TableField("access_status")
    @ApiModelProperty(value = "单据状态", position = 17)
    @Dict(dicCode = "accessStatus")
    @SrmLength(max = 100)
    private String accessStatus;
    
	/**准入类型*/
    @TableField("access_type")
    @ApiModelProperty(value = "准入类型", position = 17)
    @Dict(dicCode = "srmAccessPolicyType")
    @SrmLength(max = 100)
    private String accessType;
    

}
