/*
 * Holds one sales sample request header as a data object that MyBatis-Plus maps field by field to
 * the sale_sample_head table. Lombok generates accessors whose setters return the object, so calls
 * can chain. Equality and hash codes use only the fields declared here, so two heads that differ
 * only in inherited fields compare equal. Text fields carry @SrmLength caps of 50 to 1000
 * characters. Dates read and write as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss in GMT+8. Org fields take
 * their text from purchase_organization_info as concat(org_code,'_',org_name), so code 1000 with
 * name Plant A gives 1000_Plant A.
 */
package com.selbelor.modules.sample.entity;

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

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售样品头
 */
@Data
@TableName("sale_sample_head")
@ApiModel(value = "sale_sample_head对象", description = "销售样品头")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleSampleHead extends BaseEntity {

	/**
	 * Java serialization compares this value when it reads an instance back. Keeping it fixed at 1
	 * lets data written before a field was added still be read: the added field is left at its
	 * default value instead of the read failing.
	 */
	private static final long serialVersionUID = 1L;

	/**采购方账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购方账号", position = 3)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position = 2)
	@SrmLength(max = 50)
	private String relationId;

	/**采购方名称*/
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购方名称", position = 8)
	@SrmLength(max = 100)
	private String purchaseName;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 8)
	@SrmLength(max = 100)
	private String supplierName;

	/**供应商列表id*/
	@TableField(value = "supplier_list_id")
	@ApiModelProperty(value = "供应商列表id", position = 4)
	@SrmLength(max = 100)
	private String supplierListId;

	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 2)
	@SrmLength(max = 50)
	private String busAccount;

	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private String templateName;

	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码", position = 4)
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 5)
	@SrmLength(max = 12)
	private Integer templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 100)
	private String templateAccount;

	/**样品申请单号*/
	@KeyWord
	@TableField(value = "sample_number")
	@ApiModelProperty(value = "样品申请单号", position = 7)
	@SrmLength(max = 100)
	@BusinessNumber
	private String sampleNumber;

	/**样品申请类型*/
	@TableField(value = "sample_type")
	@ApiModelProperty(value = "样品申请类型", position = 8)
	@Dict(dicCode = "srmSampleType")
	@SrmLength(max = 100)
	private String sampleType;

	/**样品申请标题*/
	@KeyWord
	@TableField(value = "sample_subject")
	@ApiModelProperty(value = "样品申请标题", position = 9)
	@SrmLength(max = 100)
	private String sampleSubject;

	/**项目编号*/
	@TableField(value = "projects_number")
	@ApiModelProperty(value = "项目编号", position = 10)
	@SrmLength(max = 100)
	private String projectsNumber;

	/**项目名称*/
	@TableField(value = "projects_name")
	@ApiModelProperty(value = "项目名称", position = 11)
	@SrmLength(max = 100)
	private String projectsName;

	/**产品编号*/
	@TableField(value = "products_number")
	@ApiModelProperty(value = "产品编号", position = 12)
	@SrmLength(max = 100)
	private String productsNumber;

	/**产品名称*/
	@TableField(value = "products_name")
	@ApiModelProperty(value = "产品名称", position = 13)
	@SrmLength(max = 100)
	private String productsName;

	/**产品描述*/
	@TableField(value = "products_desc")
	@ApiModelProperty(value = "产品描述", position = 14)
	@SrmLength(max = 1000)
	private String productsDesc;

	/**样品日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "sample_date")
	@ApiModelProperty(value = "样品日期", position = 15)
	private Date sampleDate;

	/**申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "apply_date")
	@ApiModelProperty(value = "申请日期", position = 18)
	private Date applyDate;

	/**申请部门*/
	@TableField(value = "apply_dept")
	@ApiModelProperty(value = "申请部门", position = 19)
	@Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String applyDept;

	/**申请人*/
	@TableField(value = "applicant")
	@ApiModelProperty(value = "申请人", position = 21)
	@SrmLength(max = 100)
	private String applicant;

	/**交货地址*/
	@TableField(value = "delivery_address")
	@ApiModelProperty(value = "交货地址", position = 35)
	@SrmLength(max = 1000)
	private String deliveryAddress;

	/**收货联系人*/
	@TableField(value = "receive_contact")
	@ApiModelProperty(value = "收货联系人", position = 36)
	@SrmLength(max = 100)
	private String receiveContact;

	/**收货联系人电话*/
	@TableField(value = "receive_phone")
	@ApiModelProperty(value = "收货联系人电话", position = 37)
	@SrmLength(max = 100)
	private String receivePhone;

	/**回复截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "apply_end_time")
	@ApiModelProperty(value = "回复截止时间", position = 16)
	private Date applyEndTime;

	/**样品单状态*/
	@TableField(value = "sample_status")
	@ApiModelProperty(value = "样品单状态", position = 17)
	@Dict(dicCode = "srmSampleStatus")
	@SrmLength(max = 100)
	private String sampleStatus;

	/**物料编号必填：0:否、1：是*/
	@TableField(value = "is_must_material_number")
	@ApiModelProperty(value = "物料编号必填：0:否、1：是", position = 18)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String mustMaterialNumber;

	/**是否允许发布新供应商：0:否、1：是*/
	@TableField(value = "is_publish_new_supplier")
	@ApiModelProperty(value = "是否允许发布新供应商：0:否、1：是", position = 19)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String publishNewSupplier;

	/**发布时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "发布时间", position = 20)
	private Date publishTime;

	/**发布人*/
	@TableField(value = "publish_user")
	@ApiModelProperty(value = "发布人", position = 21)
	@SrmLength(max = 100)
	private String publishUser;

	/**发布前审批策略：0:否、1：是*/
	@TableField(value = "is_publish_audit")
	@ApiModelProperty(value = "发布前审批策略：0:否、1：是", position = 22)
	@Dict(dicCode = "yn")
	@SrmLength(max = 50)
	private String publishAudit;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 23)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 50)
	private String auditStatus;



	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id", position = 24)
	@SrmLength(max = 50)
	private String flowId;

	/**
	 * 采购组
	 */
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组", position = 25)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**
	 * 采购组织
	 */
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 26)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 27)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String company;

	/**工厂*/
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂", position = 28)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String factory;

	/**库存地点*/
	@TableField(value = "storage_location")
	@ApiModelProperty(value = "库存地点", position = 29)
	@Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String storageLocation;

	/**需方负责人*/
	@TableField(value = "purchase_principal")
	@ApiModelProperty(value = "需方负责人", position = 30)
	@SrmLength(max = 100)
	private String purchasePrincipal;

	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 31)
	@SrmLength(max = 1000)
	private String remark;

	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 32)
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 33)
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 34)
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 35)
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 36)
	@SrmLength(max = 100)
	private String fbk5;


	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 37)
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 38)
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 39)
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 40)
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 41)
	@SrmLength(max = 100)
	private String fbk10;

	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 42)
	@SrmLength(max = 100)
	private String fbk11;

	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 43)
	@SrmLength(max = 100)
	private String fbk12;

	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 44)
	@SrmLength(max = 100)
	private String fbk13;

	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 45)
	@SrmLength(max = 100)
	private String fbk14;

	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 46)
	@SrmLength(max = 100)
	private String fbk15;

	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 47)
	@SrmLength(max = 100)
	private String fbk16;

	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 48)
	@SrmLength(max = 100)
	private String fbk17;

	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 49)
	@SrmLength(max = 100)
	private String fbk18;

	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 50)
	@SrmLength(max = 100)
	private String fbk19;

	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 51)
	@SrmLength(max = 100)
	private String fbk20;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 52)
	@SrmLength(max = 1000)
	private String extendField;


}
