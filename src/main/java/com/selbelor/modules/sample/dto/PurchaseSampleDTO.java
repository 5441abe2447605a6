/*
 * Carries one sample application: header fields such as template, applicant, organization codes,
 * status and audit state, plus nested item, supplier and attachment lists. Lombok generates the
 * accessors, both constructors and a toString that also prints the BaseEntity fields. The
 * date-only fields are written by Jackson as yyyy-MM-dd in GMT+8. applyEndTime and publishTime
 * instead carry fastjson and Spring formats with seconds, so the two groups of dates serialize
 * differently. The organization fields name dictionary lookups in purchase_organization_info keyed
 * by their own code. The storageLocation condition also refers to ${factory}, so those two values
 * go together.
 */
package com.selbelor.modules.sample.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 样品申请单
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class PurchaseSampleDTO extends BaseEntity {

	/**
	 * Version stamp that Java serialization compares when an instance is read back, if the class
	 * is serializable through BaseEntity. While it stays 1L, compatible field additions or
	 * removals still read back. Changing the number makes every earlier serialized form fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 50)
	private String relationId;
	/**业务账号*/
	@ApiModelProperty(value = "业务账号",position = 2)
	@SrmLength(max = 50)
	private String busAccount;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 3)
	@SrmLength(max = 100)
	private String templateName;
	/**模板编码*/
	@ApiModelProperty(value = "模板编码",position = 4)
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@ApiModelProperty(value = "模板版本",position = 5)
	@SrmLength(max = 12)
	private Integer templateVersion;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 6)
	@SrmLength(max = 100)
	private String templateAccount;
	/**样品申请单号*/
	@ApiModelProperty(value = "样品申请单号",position = 7)
	@KeyWord
	@SrmLength(max = 100)
	private String sampleNumber;
	/**样品申请类型*/
	@ApiModelProperty(value = "样品申请类型",position = 8)
	@Dict(dicCode = "srmSampleType")
	@SrmLength(max = 100)
	private String sampleType;
	/**样品申请标题*/
	@ApiModelProperty(value = "样品申请标题",position = 9)
	@KeyWord
	@SrmLength(max = 100)
	private String sampleSubject;
	/**项目编号*/
	@ApiModelProperty(value = "项目编号",position = 10)
	@SrmLength(max = 100)
	private String projectsNumber;
	/**项目名称*/
	@ApiModelProperty(value = "项目名称",position = 11)
	@SrmLength(max = 100)
	private String projectsName;
	/**产品编号*/
	@ApiModelProperty(value = "产品编号",position = 12)
	@SrmLength(max = 100)
	private String productsNumber;
	/**产品名称*/
	@ApiModelProperty(value = "产品名称",position = 13)
	@SrmLength(max = 100)
	private String productsName;
	/**产品描述*/
	@ApiModelProperty(value = "产品描述",position = 14)
	@SrmLength(max = 1000)
	private String productsDesc;
	/**样品日期*/
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "样品日期",position = 15)
	private Date sampleDate;
	/**申请日期*/
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "申请日期",position = 18)
	private Date applyDate;
	/**申请部门*/
	@ApiModelProperty(value = "申请部门",position = 19)
	@Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String applyDept;
	/**申请人*/
	@ApiModelProperty(value = "申请人",position = 21)
	@SrmLength(max = 100)
	private String applicant;
	/**交货地址*/
	@ApiModelProperty(value = "交货地址",position = 35)
	@SrmLength(max = 1000)
	private String deliveryAddress;
	/**收货联系人*/
	@ApiModelProperty(value = "收货联系人",position = 36)
	@SrmLength(max = 100)
	private String receiveContact;
	/**收货联系人电话*/
	@ApiModelProperty(value = "收货联系人电话",position = 37)
	@SrmLength(max = 100)
	private String receivePhone;
	/**回复截止时间*/
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "回复截止时间",position = 16)
	private Date applyEndTime;
	/**样品单状态：0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭*/
	@ApiModelProperty(value = "样品单状态：0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭",position = 17)
	@Dict(dicCode = "srmSampleStatus")
	@SrmLength(max = 100)
	private String sampleStatus;
	/**物料编号必填：0:否、1：是*/
	@ApiModelProperty(value = "物料编号必填：0:否、1：是",position = 18)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String mustMaterialNumber;
	/**是否允许发布新供应商：0:否、1：是*/
	@ApiModelProperty(value = "是否允许发布新供应商：0:否、1：是",position = 19)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String publishNewSupplier;
	/**发布时间*/
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "发布时间",position = 20)
	private Date publishTime;
	/**发布人*/
	@ApiModelProperty(value = "发布人",position = 21)
	@SrmLength(max = 100)
	private String publishUser;
	/**发布前审批策略：0:否、1：是*/
	@ApiModelProperty(value = "发布前审批策略：0:否、1：是",position = 22)
	@Dict(dicCode = "yn")
	@SrmLength(max = 50)
	private String publishAudit;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批",position = 23)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 50)
	private String auditStatus;
	/**流程id*/
	@ApiModelProperty(value = "流程id",position = 24)
	@SrmLength(max = 50)
	private String flowId;
	/**采购组*/
	@ApiModelProperty(value = "采购组",position = 25)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组织*/
	@ApiModelProperty(value = "采购组织",position = 26)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**公司代码*/
	@ApiModelProperty(value = "公司代码",position = 27)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String company;
	/**工厂*/
	@ApiModelProperty(value = "工厂",position = 28)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String factory;
	/**库存地点*/
	@ApiModelProperty(value = "库存地点",position = 29)
	@Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location' and business_desc = '${factory}'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String storageLocation;
	/**需方负责人*/
	@ApiModelProperty(value = "需方负责人",position = 30)
	@SrmLength(max = 100)
	private String purchasePrincipal;
	/**备注*/
	@ApiModelProperty(value = "备注",position = 31)
	@SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 32)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 33)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 34)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 35)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 36)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 37)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 38)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 39)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 40)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 41)
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@ApiModelProperty(value = "fbk11",position = 42)
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@ApiModelProperty(value = "fbk12",position = 43)
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@ApiModelProperty(value = "fbk13",position = 44)
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@ApiModelProperty(value = "fbk14",position = 45)
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@ApiModelProperty(value = "fbk15",position = 46)
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@ApiModelProperty(value = "fbk16",position = 47)
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@ApiModelProperty(value = "fbk17",position = 48)
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@ApiModelProperty(value = "fbk18",position = 49)
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@ApiModelProperty(value = "fbk19",position = 50)
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@ApiModelProperty(value = "fbk20",position = 51)
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 52)
	@SrmLength(max = 1000)
	private String extendField;
	/**
	 *参与数量
	 */
	@ApiModelProperty(value = "参与数量",position = 25)
	@SrmLength(max = 12)
	private Integer participateQuantity;
	/**
	 * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
	 */
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
	@SrmLength(max = 100)
	private String workFlowType;
    /**
     *来源类型
     */
    @ApiModelProperty(value = "来源类型",position = 45)
    private  String sourceType;

    /**
     *来源单号
     */
    @ApiModelProperty(value = "来源单号",position = 46)
    private String sourceNumber;

    /**
     *来源Id
     */
    @ApiModelProperty(value = "来源Id",position = 47)
    private String sourceId;
	@Valid
	@SrmObjGroupMsg(templateGroupI18Key = "i18n_field_VNcVH_e5240e50", templateGroupName = "样品行信息")
	private List<PurchaseSampleItemDTO> purchaseSampleItemList;
	/**
	 * Supplier entries get the same cascading validation as the items, but without a group label.
	 * The attachment list below, unlike the two lists above, starts as an empty ArrayList. A DTO
	 * built with the no-arg constructor therefore returns an empty list rather than null for
	 * attachments, and callers may add to it directly. The all-args constructor and the setter
	 * still accept null. Lombok's getter hands back the live list itself, so changes made through
	 * it alter this DTO.
	 */
	@Valid
	private List<SampleSupplierListDTO> sampleSupplierList;
	/**样品申请附件表*/
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
}
