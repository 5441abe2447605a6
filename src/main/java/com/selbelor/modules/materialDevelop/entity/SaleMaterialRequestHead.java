/*
 * Holds one header row of a sale-side material request, mapped to the sale_material_request_head
 * table, with supplier, buyer, material, engineer, approval and publishing data plus twenty spare
 * fbk columns and one extension field. MyBatis-Plus reads and writes each field through its
 * @TableField column name, except participateQuantity, which is marked exist = false and so is
 * neither stored in nor loaded from that table. Yes/no flags such as requirePpap, audit,
 * purchaseResult and notifySQE are kept as strings whose Swagger descriptions give 0 and 1 as
 * values, while auditStatus uses codes 0 to 4 (0 not yet approved through 4 no approval needed).
 * Jackson writes dates in GMT+8 and Spring's @DateTimeFormat parses the same patterns from request
 * parameters. applicantDate and purchaseResultDate keep only yyyy-MM-dd, while engineerConfirmTime
 * and publishTime keep the time down to seconds.
 */
package com.selbelor.modules.materialDevelop.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@SuppressWarnings("serial")
@Data
@TableName("sale_material_request_head")
@EqualsAndHashCode(callSuper = false)
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
@ApiModel(value = "sale_material_request_head对象", description = "销售物料申请单（CAR/SER申请）")
public class SaleMaterialRequestHead extends BaseHeadEntity {

	/**
	 * A fixed id keeps the serialized form stable when fields are added, because the JVM would
	 * otherwise compute an id from the class shape. Changing this value makes streams written
	 * under the old id fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
    @ApiModelProperty(value = "关联id", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**联查id*/
	@ApiModelProperty(value = "联查id", position = 3)
	@TableField("document_id")
	@SrmLength(max = 65535)
	private Object documentId;
	/**父节点id*/
	@ApiModelProperty(value = "父节点id", position = 4)
	@TableField("document_parent_id")
	@SrmLength(max = 65535)
	private Object documentParentId;
	/**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 5)
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 6)
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;
	/**模板编码*/
    @ApiModelProperty(value = "模板编码", position = 7)
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 8)
	@TableField("template_version")
	private Integer templateVersion;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 9)
	@TableField("template_account")
	@SrmLength(max = 50)
	private String templateAccount;
	/**对方账号*/
    @ApiModelProperty(value = "对方账号", position = 10)
	@TableField("to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码", position = 11)
	@TableField("supplier_code")
	@SrmLength(max = 100)
	private String supplierCode;
	/**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 12)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	/**采购商名称*/
    @ApiModelProperty(value = "采购商名称", position = 13)
	@TableField("purchase_name")
	@SrmLength(max = 100)
	private String purchaseName;
	/**单号*/
    @ApiModelProperty(value = "单号", position = 14)
	@TableField("material_request_number")
	@SrmLength(max = 100)
    @KeyWord
	private String materialRequestNumber;
	/**单据状态*/
    @ApiModelProperty(value = "单据状态", position = 15)
	@TableField("material_request_status")
	@SrmLength(max = 100)
	private String materialRequestStatus;
	/**文件编号*/
    @ApiModelProperty(value = "文件编号", position = 16)
	@TableField("file_request_number")
	@SrmLength(max = 100)
	private String fileRequestNumber;
	/**物料id*/
    @ApiModelProperty(value = "物料id", position = 17)
	@TableField("material_id")
	@SrmLength(max = 50)
	private String materialId;
	/**物料编号*/
    @ApiModelProperty(value = "物料编号", position = 18)
	@TableField("material_number")
	@SrmLength(max = 100)
    @KeyWord
	private String materialNumber;
	/**物料名称*/
    @ApiModelProperty(value = "物料名称", position = 19)
	@TableField("material_name")
	@SrmLength(max = 100)
    @KeyWord
	private String materialName;
	/**物料版本*/
    @ApiModelProperty(value = "物料版本", position = 20)
	@TableField("material_version")
	@SrmLength(max = 100)
	private String materialVersion;
	/**送测次数*/
    @ApiModelProperty(value = "送测次数", position = 21)
	@TableField("test_count")
	private Integer testCount;
	/**申请人*/
    @ApiModelProperty(value = "申请人", position = 22)
	@TableField("applicant_user")
	@SrmLength(max = 100)
	private String applicantUser;
	/**申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "申请日期", position = 23)
	@TableField("applicant_date")
	private Date applicantDate;
	/**是否需要PPAP*/
    @ApiModelProperty(value = "是否需要PPAP：0:否、1：是", position = 24)
	@TableField("is_require_ppap")
	@SrmLength(max = 10)
	private String requirePpap;
	/**SQE人员*/
    @ApiModelProperty(value = "SQE人员", position = 25)
	@TableField("sqe_user")
	@SrmLength(max = 100)
	private String sqeUser;
	/**SQE编码*/
    @ApiModelProperty(value = "SQE编码", position = 26)
	@TableField("sqe_number")
	@SrmLength(max = 100)
	private String sqeNumber;
	/**工程师*/
    @ApiModelProperty(value = "工程师", position = 27)
	@TableField("engineer")
	@SrmLength(max = 500)
	private String engineer;
	/**工程师电话*/
    @ApiModelProperty(value = "工程师电话", position = 28)
	@TableField("engineer_tel")
	@SrmLength(max = 500)
	private String engineerTel;
	/**工程确认时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "工程确认时间", position = 29)
	@TableField("engineer_confirm_time")
	private Date engineerConfirmTime;
	/**采购员*/
    @ApiModelProperty(value = "采购员", position = 30)
	@TableField("buyer")
	@SrmLength(max = 100)
	private String buyer;
	/**采购员电话*/
    @ApiModelProperty(value = "采购员电话", position = 31)
	@TableField("buyer_tel")
	@SrmLength(max = 100)
	private String buyerTel;
	/**需方处理结果*/
    @ApiModelProperty(value = "需方处理结果：0:不接受、1：接受", position = 32)
	@TableField("purchase_result")
	@SrmLength(max = 10)
	private String purchaseResult;
	/**处理日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "处理日期", position = 33)
	@TableField("purchase_result_date")
	private Date purchaseResultDate;
	/**需方处理备注*/
    @ApiModelProperty(value = "需方处理备注", position = 34)
	@TableField("purchase_result_remark")
	@SrmLength(max = 200)
	private String purchaseResultRemark;
	/**关联物料开发单号*/
    @ApiModelProperty(value = "关联物料开发单号", position = 35)
	@TableField("ref_material_develop_number")
	@SrmLength(max = 100)
	private String refMaterialDevelopNumber;
	/**关联物料开发单id*/
    @ApiModelProperty(value = "关联物料开发单id", position = 36)
	@TableField("ref_material_develop_id")
	@SrmLength(max = 100)
	private String refMaterialDevelopId;
	/**需方负责人*/
    @ApiModelProperty(value = "需方负责人", position = 37)
	@TableField("purchase_principal")
	@SrmLength(max = 100)
	private String purchasePrincipal;
	/**发布时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发布时间", position = 38)
	@TableField("publish_time")
	private Date publishTime;
	/**发布人*/
    @ApiModelProperty(value = "发布人", position = 39)
	@TableField("publish_user")
	@SrmLength(max = 100)
	private String publishUser;
	/**备注*/
    @ApiModelProperty(value = "备注", position = 40)
	@TableField("remark")
	@SrmLength(max = 200)
	private String remark;
	/**需方备注*/
    @ApiModelProperty(value = "需方备注", position = 41)
	@TableField("purchase_remark")
	@SrmLength(max = 200)
	private String purchaseRemark;
	/**供方备注*/
    @ApiModelProperty(value = "供方备注", position = 42)
	@TableField("supplier_remark")
	@SrmLength(max = 200)
	private String supplierRemark;
	/**采购组*/
    @ApiModelProperty(value = "采购组", position = 43)
	@TableField("purchase_group")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组名称*/
    @ApiModelProperty(value = "采购组名称", position = 44)
	@TableField("purchase_group_name")
	@SrmLength(max = 100)
	private String purchaseGroupName;
	/**采购组织*/
    @ApiModelProperty(value = "采购组织", position = 45)
	@TableField("purchase_org")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组织名称*/
    @ApiModelProperty(value = "采购组织名称", position = 46)
	@TableField("purchase_org_name")
	@SrmLength(max = 100)
	private String purchaseOrgName;
	/**公司代码*/
    @ApiModelProperty(value = "公司代码", position = 47)
	@TableField("company")
	@SrmLength(max = 100)
	private String company;
	/**公司名称*/
    @ApiModelProperty(value = "公司名称", position = 48)
	@TableField("company_name")
	@SrmLength(max = 100)
	private String companyName;
	/**审批策略*/
    @ApiModelProperty(value = "审批策略：0:否、1：是", position = 49)
	@TableField("is_audit")
	@SrmLength(max = 10)
	private String audit;
	/**审批状态*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 50)
	@TableField("audit_status")
	@SrmLength(max = 10)
	private String auditStatus;
	/**审批流程编号*/
    @ApiModelProperty(value = "审批流程编号", position = 51)
	@TableField("flow_id")
	@SrmLength(max = 50)
	private String flowId;
	/**工作流类型*/
    @ApiModelProperty(value = "工作流类型", position = 52)
	@TableField("work_flow_type")
	@SrmLength(max = 100)
	private String workFlowType;
	/**当前处理人*/
    @ApiModelProperty(value = "当前处理人", position = 53)
	@TableField("current_by")
	@SrmLength(max = 100)
	private String currentBy;
	/**当前处理人ID*/
    @ApiModelProperty(value = "当前处理人ID", position = 54)
	@TableField("current_by_id")
	@SrmLength(max = 50)
    private String currentById;
	/**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 55)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 56)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 57)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 58)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 59)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 60)
	@TableField("fbk6")
	@SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 61)
	@TableField("fbk7")
	@SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 62)
	@TableField("fbk8")
	@SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 63)
	@TableField("fbk9")
	@SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 64)
	@TableField("fbk10")
	@SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @ApiModelProperty(value = "fbk11", position = 65)
	@TableField("fbk11")
	@SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @ApiModelProperty(value = "fbk12", position = 66)
	@TableField("fbk12")
	@SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @ApiModelProperty(value = "fbk13", position = 67)
	@TableField("fbk13")
	@SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @ApiModelProperty(value = "fbk14", position = 68)
	@TableField("fbk14")
	@SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @ApiModelProperty(value = "fbk15", position = 69)
	@TableField("fbk15")
	@SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @ApiModelProperty(value = "fbk16", position = 70)
	@TableField("fbk16")
	@SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @ApiModelProperty(value = "fbk17", position = 71)
	@TableField("fbk17")
	@SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @ApiModelProperty(value = "fbk18", position = 72)
	@TableField("fbk18")
	@SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @ApiModelProperty(value = "fbk19", position = 73)
	@TableField("fbk19")
	@SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @ApiModelProperty(value = "fbk20", position = 74)
	@TableField("fbk20")
	@SrmLength(max = 100)
    private String fbk20;
	/**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 75)
	@TableField("extend_field")
	@SrmLength(max = 100)
    private String extendField;
    /**参与数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 88)
    private Integer participateQuantity;
    /**是否已通知SQE：0:否、1：是*/
    @TableField("is_notify_sqe")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "是否已通知SQE：0:否、1：是", position = 33)
    @Dict(dicCode = "yn")
    private String notifySQE;
    @ApiModelProperty(value = "退回原因", position = 10)
    @TableField("return_reason")
    @SrmLength(max = 500)
    private String returnReason;
}
