/*
 * Holds the header fields of a sample application form as a plain data object, with no logic
 * beyond storing values. Lombok's @Data supplies the getters, toString, equals and hashCode, while
 * every setter is written by hand and returns this, so calls can be chained in one expression. The
 * twenty fbkN setters override declarations inherited from BaseDTO and narrow their return type to
 * this class, so a chain keeps access to the setters declared here. No setter validates, trims or
 * copies its argument, so null and empty values pass straight into the fields.
 */
package com.selbelor.modules.sample.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @desc 样品申请单头表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleSampleHeadDTO extends BaseDTO {

    /**
     * Pins the serialization version explicitly instead of letting the JVM compute one from the
     * class structure, so adding a field does not by itself change the version.
     */
    private static final long serialVersionUID = 1L;

	/****采购方账号*/
    @FieldDescribe(name = "采购方账号")
    private String toElsAccount;

   /****关联id*/
   @FieldDescribe(name = "关联id")
	private String relationId;

    /****采购方名称*/
    @FieldDescribe(name = "采购方名称")
    private String purchaseName;


    /****供应商名称*/
    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    /****供应商列表id*/
    @FieldDescribe(name = "供应商列表id")
    private String supplierListId;

    /****业务账号*/
    @FieldDescribe(name = "业务账号")
    private String busAccount;

    /****模板名称*/
    @FieldDescribe(name = "模板名称")
    private String templateName;

	/****模板编码*/
    @FieldDescribe(name = "模板编码")
    private String templateNumber;

    /****模板版本*/
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    /****模板账号*/
    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    @FieldDescribe(name = "样品申请单号")
    private String sampleNumber;

    @FieldDescribe(name = "样品申请类型")
    private String sampleType;

    @FieldDescribe(name = "样品申请标题")
    private String sampleSubject;

    @FieldDescribe(name = "项目编号")
    private String projectsNumber;

    @FieldDescribe(name = "项目名称")
    private String projectsName;

    @FieldDescribe(name = "产品编号")
    private String productsNumber;

    @FieldDescribe(name = "产品名称")
    private String productsName;

    @FieldDescribe(name = "产品描述")
    private String productsDesc;

    @FieldDescribe(name = "样品日期")
    private Date sampleDate;

    @FieldDescribe(name = "申请日期")
    private Date applyDate;

    @FieldDescribe(name = "申请部门")
    private String applyDept;

    @FieldDescribe(name = "申请人")
    private String applicant;

    @FieldDescribe(name = "交货地址")
    private String deliveryAddress;

    @FieldDescribe(name = "收货联系人")
    private String receiveContact;

    @FieldDescribe(name = "收货联系人电话")
    private String receivePhone;

    /**
     * The label reads as a reply deadline while the field is named applyEndTime; both name the
     * same stored value.
     */
    @FieldDescribe(name = "回复截止时间")
    private Date applyEndTime;

    @FieldDescribe(name = "样品单状态")
    private String sampleStatus;

    /**
     * Kept as a String rather than a Boolean, so the accepted flag values are whatever callers
     * write here; nothing in this class checks them.
     */
    @FieldDescribe(name = "物料编号必填")
    private String mustMaterialNumber;

    /**
     * Also a String flag, with the same lack of checking as mustMaterialNumber above.
     */
    @FieldDescribe(name = "是否允许发布新供应商")
    private String publishNewSupplier;

    @FieldDescribe(name = "发布时间")
    private Date publishTime;

    @FieldDescribe(name = "发布人")
    private String publishUser;

    @FieldDescribe(name = "发布前审批策略")
    private String publishAudit;

    @FieldDescribe(name = "审批状态")
    private String auditStatus;

    @FieldDescribe(name = "流程id")
    private String flowId;

    @FieldDescribe(name = "采购组")
    private String purchaseGroup;

    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;

    @FieldDescribe(name = "公司代码")
    private String company;

    @FieldDescribe(name = "工厂")
    private String factory;

    @FieldDescribe(name = "库存地点")
    private String storageLocation;

    @FieldDescribe(name = "需方负责人")
    private String purchasePrincipal;

    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * The twenty fbk fields and extendField carry no FieldDescribe label, unlike the fields above
     * them, and are all free-form Strings.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    /**
     * Stored as a single opaque String; this class enforces no format on it.
     */
    private String extendField;

	/**
	 * Because these setters exist by hand, Lombok generates no setter of the same name and the
	 * code here is what runs. Each one assigns the argument unchanged and returns this, so a call
	 * such as new SaleSampleHeadDTO().setToElsAccount(a).setRelationId(b) builds the object in one
	 * expression.
	 */
	public SaleSampleHeadDTO setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public SaleSampleHeadDTO setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	public SaleSampleHeadDTO setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
		return this;
	}

	public SaleSampleHeadDTO setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public SaleSampleHeadDTO setSupplierListId(String supplierListId) {
		this.supplierListId = supplierListId;
		return this;
	}

	public SaleSampleHeadDTO setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public SaleSampleHeadDTO setTemplateName(String templateName) {
		this.templateName = templateName;
		return this;
	}

	public SaleSampleHeadDTO setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	/**
	 * Takes an Integer rather than an int, so null stays distinct from a version of 0.
	 */
	public SaleSampleHeadDTO setTemplateVersion(Integer templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public SaleSampleHeadDTO setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public SaleSampleHeadDTO setSampleNumber(String sampleNumber) {
		this.sampleNumber = sampleNumber;
		return this;
	}

	public SaleSampleHeadDTO setSampleType(String sampleType) {
		this.sampleType = sampleType;
		return this;
	}

	public SaleSampleHeadDTO setSampleSubject(String sampleSubject) {
		this.sampleSubject = sampleSubject;
		return this;
	}

	public SaleSampleHeadDTO setProjectsNumber(String projectsNumber) {
		this.projectsNumber = projectsNumber;
		return this;
	}

	public SaleSampleHeadDTO setProjectsName(String projectsName) {
		this.projectsName = projectsName;
		return this;
	}

	public SaleSampleHeadDTO setProductsNumber(String productsNumber) {
		this.productsNumber = productsNumber;
		return this;
	}

	public SaleSampleHeadDTO setProductsName(String productsName) {
		this.productsName = productsName;
		return this;
	}

	public SaleSampleHeadDTO setProductsDesc(String productsDesc) {
		this.productsDesc = productsDesc;
		return this;
	}

	/**
	 * Stores the caller's Date object itself rather than a copy. If the caller later changes that
	 * Date, the value seen through this DTO changes too. The other Date setters below behave the
	 * same way.
	 */
	public SaleSampleHeadDTO setSampleDate(Date sampleDate) {
		this.sampleDate = sampleDate;
		return this;
	}

	public SaleSampleHeadDTO setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
		return this;
	}

	public SaleSampleHeadDTO setApplyDept(String applyDept) {
		this.applyDept = applyDept;
		return this;
	}

	public SaleSampleHeadDTO setApplicant(String applicant) {
		this.applicant = applicant;
		return this;
	}

	public SaleSampleHeadDTO setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
		return this;
	}

	public SaleSampleHeadDTO setReceiveContact(String receiveContact) {
		this.receiveContact = receiveContact;
		return this;
	}

	public SaleSampleHeadDTO setReceivePhone(String receivePhone) {
		this.receivePhone = receivePhone;
		return this;
	}

	public SaleSampleHeadDTO setApplyEndTime(Date applyEndTime) {
		this.applyEndTime = applyEndTime;
		return this;
	}

	/**
	 * Accepts any String, including null; no transition rule between statuses is checked here.
	 */
	public SaleSampleHeadDTO setSampleStatus(String sampleStatus) {
		this.sampleStatus = sampleStatus;
		return this;
	}

	public SaleSampleHeadDTO setMustMaterialNumber(String mustMaterialNumber) {
		this.mustMaterialNumber = mustMaterialNumber;
		return this;
	}

	public SaleSampleHeadDTO setPublishNewSupplier(String publishNewSupplier) {
		this.publishNewSupplier = publishNewSupplier;
		return this;
	}

	public SaleSampleHeadDTO setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
		return this;
	}

	public SaleSampleHeadDTO setPublishUser(String publishUser) {
		this.publishUser = publishUser;
		return this;
	}

	public SaleSampleHeadDTO setPublishAudit(String publishAudit) {
		this.publishAudit = publishAudit;
		return this;
	}

	public SaleSampleHeadDTO setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public SaleSampleHeadDTO setFlowId(String flowId) {
		this.flowId = flowId;
		return this;
	}

	public SaleSampleHeadDTO setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public SaleSampleHeadDTO setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public SaleSampleHeadDTO setCompany(String company) {
		this.company = company;
		return this;
	}

	public SaleSampleHeadDTO setFactory(String factory) {
		this.factory = factory;
		return this;
	}

	public SaleSampleHeadDTO setStorageLocation(String storageLocation) {
		this.storageLocation = storageLocation;
		return this;
	}

	public SaleSampleHeadDTO setPurchasePrincipal(String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}

	public SaleSampleHeadDTO setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public SaleSampleHeadDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	/**
	 * Last of the twenty overrides, which all follow the same pattern as setFbk1: assign the
	 * argument to the field of the same number declared here and return this.
	 */
	@Override
	public SaleSampleHeadDTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	public SaleSampleHeadDTO setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}
}
