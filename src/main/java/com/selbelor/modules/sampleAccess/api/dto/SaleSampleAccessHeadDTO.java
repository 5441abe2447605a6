/*
 * Carries the header data of a sample request as a plain mutable bean: 41 business fields that
 * each carry an @FieldDescribe name, twenty generic string slots fbk1 to fbk20, and one
 * extendField string. Lombok's @Data supplies the getters, equals, hashCode and toString. Because
 * Lombok does not call the superclass by default, those methods compare and print only the fields
 * declared here, not any inherited from BaseDTO. Every field has a hand-written setter that
 * returns this, so calls chain in any order. No setter validates, converts or rejects null, so
 * each field holds exactly the last value passed in.
 */
package com.selbelor.modules.sampleAccess.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 样品申请单头表
 */
@Data
@Accessors(chain = true)
public class SaleSampleAccessHeadDTO extends BaseDTO {

    /**
     * Pinned so that Java serialization, if the inherited type enables it, does not derive a
     * version from the class shape; adding or removing a field leaves this value at 1, while
     * changing it makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
        /**
    * 采购方账号
    */
    @FieldDescribe(name = "采购方账号")
    private String toElsAccount;
        /**
    * 关联id
    */
    @FieldDescribe(name = "关联id")
    private String relationId;
        /**
    * 采购方名称
    */
    @FieldDescribe(name = "采购方名称")
    private String purchaseName;
        /**
    * 供应商名称
    */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
        /**
    * 供应商列表id
    */
    @FieldDescribe(name = "供应商列表id")
    private String supplierListId;
        /**
    * 业务账号
    */
    @FieldDescribe(name = "业务账号")
    private String busAccount;
        /**
    * 模板名称
    */
    @FieldDescribe(name = "模板名称")
    private String templateName;
        /**
    * 模板编码
    */
    @FieldDescribe(name = "模板编码")
    private String templateNumber;
        /**
    * 模板版本
    */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
        /**
    * 模板账号
    */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
        /**
    * 样品申请单号
    */
    @FieldDescribe(name = "样品申请单号")
    private String sampleNumber;
        /**
    * 样品申请类型
    */
    @FieldDescribe(name = "样品申请类型")
    private String sampleType;
        /**
    * 样品申请标题
    */
    @FieldDescribe(name = "样品申请标题")
    private String sampleSubject;
        /**
    * 项目编号
    */
    @FieldDescribe(name = "项目编号")
    private String projectsNumber;
        /**
    * 项目名称
    */
    @FieldDescribe(name = "项目名称")
    private String projectsName;
        /**
    * 产品编号
    */
    @FieldDescribe(name = "产品编号")
    private String productsNumber;
        /**
    * 产品名称
    */
    @FieldDescribe(name = "产品名称")
    private String productsName;
        /**
    * 产品描述
    */
    @FieldDescribe(name = "产品描述")
    private String productsDesc;
        /**
    * 样品日期
    */
    @FieldDescribe(name = "样品日期")
    private Date sampleDate;
        /**
    * 申请日期
    */
    @FieldDescribe(name = "申请日期")
    private Date applyDate;
        /**
    * 申请部门
    */
    @FieldDescribe(name = "申请部门")
    private String applyDept;
        /**
    * 申请人
    */
    @FieldDescribe(name = "申请人")
    private String applicant;
        /**
    * 交货地址
    */
    @FieldDescribe(name = "交货地址")
    private String deliveryAddress;
        /**
    * 收货联系人
    */
    @FieldDescribe(name = "收货联系人")
    private String receiveContact;
        /**
    * 收货联系人电话
    */
    @FieldDescribe(name = "收货联系人电话")
    private String receivePhone;
        /**
    * 回复截止时间
    */
    @FieldDescribe(name = "回复截止时间")
    private Date applyEndTime;
        /**
    * 样品单状态
    */
    @FieldDescribe(name = "样品单状态")
    private String sampleStatus;
        /**
    * 物料编号必填
    */
    @FieldDescribe(name = "物料编号必填")
    private String mustMaterialNumber;
        /**
    * 是否允许发布新供应商
    */
    @FieldDescribe(name = "是否允许发布新供应商")
    private String publishNewSupplier;
        /**
    * 发布时间
    */
    @FieldDescribe(name = "发布时间")
    private Date publishTime;
        /**
    * 发布人
    */
    @FieldDescribe(name = "发布人")
    private String publishUser;
        /**
    * 发布前审批策略
    */
    @FieldDescribe(name = "发布前审批策略")
    private String publishAudit;
        /**
    * 审批状态
    */
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
        /**
    * 流程id
    */
    @FieldDescribe(name = "流程id")
    private String flowId;
        /**
    * 采购组
    */
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
        /**
    * 采购组织
    */
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;
        /**
    * 公司代码
    */
    @FieldDescribe(name = "公司代码")
    private String company;
        /**
    * 工厂
    */
    @FieldDescribe(name = "工厂")
    private String factory;
        /**
    * 库存地点
    */
    @FieldDescribe(name = "库存地点")
    private String storageLocation;
        /**
    * 需方负责人
    */
    @FieldDescribe(name = "需方负责人")
    private String purchasePrincipal;
        /**
    * 备注
    */
    @FieldDescribe(name = "备注")
    private String remark;
        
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
     * A single unannotated string; nothing in this class parses or checks its content, so any
     * structure inside it is set by the code that writes it and read back by the code that reads
     * it.
     */
    private String extendField;

    public SaleSampleAccessHeadDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SaleSampleAccessHeadDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public SaleSampleAccessHeadDTO setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public SaleSampleAccessHeadDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SaleSampleAccessHeadDTO setSupplierListId(String supplierListId) {
        this.supplierListId = supplierListId;
        return this;
    }

    public SaleSampleAccessHeadDTO setBusAccount(String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public SaleSampleAccessHeadDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public SaleSampleAccessHeadDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    /**
     * Takes the boxed Integer, so null is stored as is; code that unboxes the getter result into
     * an int would throw NullPointerException on such an instance.
     */
    public SaleSampleAccessHeadDTO setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SaleSampleAccessHeadDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public SaleSampleAccessHeadDTO setSampleNumber(String sampleNumber) {
        this.sampleNumber = sampleNumber;
        return this;
    }

    public SaleSampleAccessHeadDTO setSampleType(String sampleType) {
        this.sampleType = sampleType;
        return this;
    }

    public SaleSampleAccessHeadDTO setSampleSubject(String sampleSubject) {
        this.sampleSubject = sampleSubject;
        return this;
    }

    public SaleSampleAccessHeadDTO setProjectsNumber(String projectsNumber) {
        this.projectsNumber = projectsNumber;
        return this;
    }

    public SaleSampleAccessHeadDTO setProjectsName(String projectsName) {
        this.projectsName = projectsName;
        return this;
    }

    public SaleSampleAccessHeadDTO setProductsNumber(String productsNumber) {
        this.productsNumber = productsNumber;
        return this;
    }

    public SaleSampleAccessHeadDTO setProductsName(String productsName) {
        this.productsName = productsName;
        return this;
    }

    public SaleSampleAccessHeadDTO setProductsDesc(String productsDesc) {
        this.productsDesc = productsDesc;
        return this;
    }

    /**
     * Stores the caller's Date object itself, not a copy, and the Lombok getter hands back the
     * same reference, so calling setTime on that object afterwards changes the value seen through
     * this DTO too. The same holds for applyDate, applyEndTime and publishTime.
     */
    public SaleSampleAccessHeadDTO setSampleDate(Date sampleDate) {
        this.sampleDate = sampleDate;
        return this;
    }

    public SaleSampleAccessHeadDTO setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
        return this;
    }

    public SaleSampleAccessHeadDTO setApplyDept(String applyDept) {
        this.applyDept = applyDept;
        return this;
    }

    public SaleSampleAccessHeadDTO setApplicant(String applicant) {
        this.applicant = applicant;
        return this;
    }

    public SaleSampleAccessHeadDTO setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public SaleSampleAccessHeadDTO setReceiveContact(String receiveContact) {
        this.receiveContact = receiveContact;
        return this;
    }

    public SaleSampleAccessHeadDTO setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
        return this;
    }

    public SaleSampleAccessHeadDTO setApplyEndTime(Date applyEndTime) {
        this.applyEndTime = applyEndTime;
        return this;
    }

    /**
     * Status is a plain string with no check against any set of values, so any text, including
     * null or empty, is accepted and kept.
     */
    public SaleSampleAccessHeadDTO setSampleStatus(String sampleStatus) {
        this.sampleStatus = sampleStatus;
        return this;
    }

    /**
     * Stored as a String rather than a Boolean, so the meaningful values are whatever the readers
     * of this field compare against; the setter passes anything through, and this holds for
     * publishNewSupplier below too.
     */
    public SaleSampleAccessHeadDTO setMustMaterialNumber(String mustMaterialNumber) {
        this.mustMaterialNumber = mustMaterialNumber;
        return this;
    }

    public SaleSampleAccessHeadDTO setPublishNewSupplier(String publishNewSupplier) {
        this.publishNewSupplier = publishNewSupplier;
        return this;
    }

    public SaleSampleAccessHeadDTO setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public SaleSampleAccessHeadDTO setPublishUser(String publishUser) {
        this.publishUser = publishUser;
        return this;
    }

    public SaleSampleAccessHeadDTO setPublishAudit(String publishAudit) {
        this.publishAudit = publishAudit;
        return this;
    }

    public SaleSampleAccessHeadDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public SaleSampleAccessHeadDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public SaleSampleAccessHeadDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public SaleSampleAccessHeadDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public SaleSampleAccessHeadDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public SaleSampleAccessHeadDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public SaleSampleAccessHeadDTO setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public SaleSampleAccessHeadDTO setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public SaleSampleAccessHeadDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Like fbk1 to fbk9, it writes only this class's private fbk10 field; dynamic dispatch sends
     * calls made through a BaseDTO-typed reference here as well, so they fill the same field that
     * the getter generated for this class returns.
     */
    @Override
    public SaleSampleAccessHeadDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public SaleSampleAccessHeadDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public SaleSampleAccessHeadDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }
}
