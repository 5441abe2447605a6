/*
 * Holds one purchase material source record as a plain mutable bean. It covers template details,
 * material, factory, supplier, organisation, quota, validity dates, approval and write-back data.
 * The implicit no-argument constructor leaves every field null, each field changes only through
 * its own setter, and each getter returns the stored reference unchanged with no defaulting or
 * copying. When Jackson reads or writes the class, each getter/setter pair fixes a JSON property
 * name, and the two Date properties become day-only strings in GMT+8. No method validates
 * anything, so coded values such as status or returnState stay free strings whose meaning callers
 * must keep consistent.
 */
package com.selbelor.modules.mainData.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * With no constructor, equals, hashCode or toString declared, instances compare by identity. Two
 * DTOs holding identical values are therefore distinct keys in a HashSet or HashMap.
 */
public class PurchaseMaterialSourceExtendDTO {
    
    /**
     * Being static, this constant is not an instance property, so Jackson and bean-copy tools that
     * work through getters and setters never see it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id has no annotation, so its format and uniqueness are set wholly by whoever fills it.
     * This class checks neither.
     */
    private String id;

    /**
     * The FieldDescribe name is the only metadata on the template fields. Nothing in this class
     * reads it, so setting these fields has no side effects here.
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    /**
     * templateVersion is a boxed Integer, unlike the String fields around it, so unset means null
     * rather than 0.
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**
     * elsAccount and busAccount are separate properties with separate accessors. Setting one never
     * fills the other.
     */
    @FieldDescribe(name = "业务账号")
    private String elsAccount;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 5)
    private String busAccount;

    /**
     * 货源清单id
     */
    @ApiModelProperty(value = "货源清单id", position = 6)
    private String sourceId;

    /**
     * 货源类型：物料/物料组
     */
    @ApiModelProperty(value = "货源类型：物料或物料组", position = 7)
    private String materialSourceType;

    /**
     * 来源类型
     */
    @ApiModelProperty(value = "来源类型", position = 7)
    private String sourceType;


    /**
     * 排除标识
     */
    @ApiModelProperty(value = "排除标识", position = 8)
    private String exclusionMark;

    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 9)
    private String materialNumber;

    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 10)
    private String materialDesc;

    /**
     * 供应商物料编号
     */
    @ApiModelProperty(value = "供应商物料编号", position = 11)
    private String saleMaterialNumber;

    /**
     * 工厂
     */
    @ApiModelProperty(value = "工厂", position = 11)
    private String factory;

    /**
     * 工厂名称
     */
    @ApiModelProperty(value = "工厂名称", position = 12)
    private String factoryName;

    /**
     * 原产地
     */
    @ApiModelProperty(value = "原产地", position = 14)
    private String countryOfOrigin;

    /**
     * 原产地证书编号
     */
    @ApiModelProperty(value = "原产地证书编号", position = 15)
    private String certificateOfOrigin;

    /**
     * 制造商
     */
    @ApiModelProperty(value = "制造商", position = 16)
    private String manufacturer;

    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌", position = 17)
    private String brand;

    /**
     * 首选供应商
     */
    @ApiModelProperty(value = "首选供应商(Y/N)", position = 18)
    private String preferredSupplier;

    /**
     * 供应商ELS账号
     */
    @ApiModelProperty(value = "供应商ELS账号", position = 19)
    private String toElsAccount;


    /**
     * 供应商代码
     */

    private String supplierCode;

    /**
     * 供应商ELS名称
     */
    @ApiModelProperty(value = "供应商ELS名称", position = 20)
    private String toElsDesc;

    /**
     * 物料组
     */
    @ApiModelProperty(value = "物料组", position = 21)
    private String materialGroup;

    /**
     * 物料组描述
     */
    @ApiModelProperty(value = "物料组描述", position = 22)
    private String materialGroupDesc;

    /**
     * 物料类别
     */
    @ApiModelProperty(value = "物料类别", position = 23)
    private String materialCategory;

    /**
     * 物料类别描述
     */
    @ApiModelProperty(value = "物料类别描述", position = 24)
    private String materialCategoryDesc;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 25)
    private String purchaseOrg;

    /**
     * 采购组
     */
    @ApiModelProperty(value = "采购组", position = 8)
    private String purchaseGroup;

    /**
     * 采购组织描述
     */
    @ApiModelProperty(value = "采购组织描述", position = 26)
    private String purchaseOrgName;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 27)
    private String company;

    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称", position = 28)
    private String companyName;

    /**
     * 配额
     */
    @ApiModelProperty(value = "配额", position = 29)
    private BigDecimal quota;

    /**
     * 状态 1：正常；2：冻结；3：作废
     */
    @ApiModelProperty(value = "状态 1：正常；2：冻结；3：作废", position = 30)
    private String status;

    /**
     * 有效开始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "有效开始日期", position = 31)
    private Date effectiveDate;

    /**
     * 有效结束日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "有效结束日期", position = 32)
    private Date expiryDate;

    /**
     * 是否需要审批（y/n）
     */
    @ApiModelProperty(value = "是否需要审批（yn）", position = 33)
    private String needAudit;

    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号", position = 34)
    private String flowId;

    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态", position = 35)
    private String auditStatus;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 36)
    private String remark;

    /**
     *  拓展字段
     */
    @ApiModelProperty(value = "拓展字段", position = 37)
    private String extendFields;

    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 38)
    private String fbk1;

    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 39)
    private String fbk2;

    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 40)
    private String fbk3;

    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 41)
    private String fbk4;

    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 42)
    private String fbk5;

    /**
     * 备用字段6
     */
    @ApiModelProperty(value = "备用字段6", position = 43)
    private String fbk6;

    /**
     * 备用字段7
     */
    @ApiModelProperty(value = "备用字段7", position = 44)
    private String fbk7;

    /**
     * 备用字段8
     */
    @ApiModelProperty(value = "备用字段8", position = 45)
    private String fbk8;

    /**
     * 备用字段9
     */
    @ApiModelProperty(value = "备用字段9", position = 46)
    private String fbk9;

    /**
     * 备用字段10
     */
    @ApiModelProperty(value = "备用字段10", position = 47)
    private String fbk10;

    /**
     * 备用字段11
     */
    @ApiModelProperty(value = "备用字段11", position = 48)
    private String fbk11;

    /**
     * 备用字段12
     */
    @ApiModelProperty(value = "备用字段12", position = 49)
    private String fbk12;

    /**
     * 备用字段13
     */
    @ApiModelProperty(value = "备用字段13", position = 50)
    private String fbk13;

    /**
     * 备用字段14
     */
    @ApiModelProperty(value = "备用字段14", position = 51)
    private String fbk14;

    /**
     * 备用字段15
     */
    @ApiModelProperty(value = "备用字段15", position = 52)
    private String fbk15;

    /**
     * 备用字段16
     */
    @ApiModelProperty(value = "备用字段16", position = 53)
    private String fbk16;

    /**
     * 备用字段17
     */
    @ApiModelProperty(value = "备用字段17", position = 54)
    private String fbk17;

    /**
     * 备用字段18
     */
    @ApiModelProperty(value = "备用字段18", position = 55)
    private String fbk18;

    /**
     * 备用字段19
     */
    @ApiModelProperty(value = "备用字段19", position = 56)
    private String fbk19;

    /**
     * 备用字段20
     */
    @ApiModelProperty(value = "备用字段20", position = 57)
    private String fbk20;

    /**
     * 来源系统
     */
    @ApiModelProperty(value = "来源系统", position = 58)
    private String sourceSystem;

    /**
     * 回写状态: 0未推送，1已推送，，2推送失败，3无需推送
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 59)
    private String returnState;

    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息", position = 60)
    private String interfaceMsg;

    /**
     * Returns null until setId is called, because no constructor or initializer assigns it.
     */
    public String getId() {
        return id;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    /**
     * Assigning this result to an int auto-unboxes it and throws NullPointerException when the
     * version was never set. Compare against null first.
     */
    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getElsAccount() {
        return elsAccount;
    }

    public Integer getParticipateQuantity() {
        return participateQuantity;
    }

    public String getBusAccount() {
        return busAccount;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getMaterialSourceType() {
        return materialSourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getExclusionMark() {
        return exclusionMark;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public String getSaleMaterialNumber() {
        return saleMaterialNumber;
    }

    public String getFactory() {
        return factory;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getCountryOfOrigin() {
        return countryOfOrigin;
    }

    public String getCertificateOfOrigin() {
        return certificateOfOrigin;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * preferredSupplier is documented as Y or N, but it is a plain String and String.equals is
     * case-sensitive. "y".equals("Y") is false, so compare using the exact letters the data holds.
     */
    public String getPreferredSupplier() {
        return preferredSupplier;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    /**
     * supplierCode lacks the ApiModelProperty annotation the neighbouring fields carry. It is
     * still a readable and writable property through this getter and setSupplierCode.
     */
    public String getSupplierCode() {
        return supplierCode;
    }

    public String getToElsDesc() {
        return toElsDesc;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public String getMaterialGroupDesc() {
        return materialGroupDesc;
    }

    public String getMaterialCategory() {
        return materialCategory;
    }

    public String getMaterialCategoryDesc() {
        return materialCategoryDesc;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getPurchaseOrgName() {
        return purchaseOrgName;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * quota is a BigDecimal, so equals also compares scale: 1.0 and 1.00 are not equal, while
     * compareTo returns 0 for them. Use compareTo when checking numeric value. A null return means
     * no quota was set, not zero.
     */
    public BigDecimal getQuota() {
        return quota;
    }

    /**
     * status is documented as 1 normal, 2 frozen, 3 void, but it is stored as a String. Test it
     * with "1".equals(getStatus()); comparing it with the number 1 cannot compile.
     */
    public String getStatus() {
        return status;
    }

    /**
     * The field's JsonFormat writes this date as yyyy-MM-dd in GMT+8, dropping the time of day. An
     * instant at 20:00 UTC is 04:00 the next day in GMT+8, so the string shows the day after the
     * UTC calendar day. The returned Date is the stored mutable object, so calling setTime on it
     * changes this DTO.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * expiryDate uses the same GMT+8 day-only format as effectiveDate. Nothing here checks that it
     * falls on or after the start date.
     */
    public Date getExpiryDate() {
        return expiryDate;
    }

    /**
     * needAudit is documented as y or n. Like preferredSupplier, it is an unchecked String, so its
     * value depends entirely on what the caller set.
     */
    public String getNeedAudit() {
        return needAudit;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getExtendFields() {
        return extendFields;
    }

    /**
     * The twenty fbk properties are each annotated as a spare field. They accept any string or
     * null, and this class gives none of them special handling.
     */
    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    public String getFbk11() {
        return fbk11;
    }

    public String getFbk12() {
        return fbk12;
    }

    public String getFbk13() {
        return fbk13;
    }

    public String getFbk14() {
        return fbk14;
    }

    public String getFbk15() {
        return fbk15;
    }

    public String getFbk16() {
        return fbk16;
    }

    public String getFbk17() {
        return fbk17;
    }

    public String getFbk18() {
        return fbk18;
    }

    public String getFbk19() {
        return fbk19;
    }

    public String getFbk20() {
        return fbk20;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    /**
     * returnState is documented as 0 not pushed, 1 pushed, 2 push failed, 3 no push needed, stored
     * as a String. The setter does not restrict it to those four codes.
     */
    public String getReturnState() {
        return returnState;
    }

    /**
     * interfaceMsg is a plain String with no length limit in this class. Any limit comes from
     * wherever the value is stored or shown.
     */
    public String getInterfaceMsg() {
        return interfaceMsg;
    }

    /**
     * Reads materialId, which is declared at the end of the class. Java resolves fields anywhere
     * in the class body, so the placement does not matter to this accessor or to Jackson's
     * property discovery through getter and setter names.
     */
    public String getMaterialId() {
        return materialId;
    }

    /**
     * Setters store the argument as given, so null clears a field and duplicate calls simply
     * overwrite. Calling setters in any order gives the same final state.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
    }

    public void setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
    }

    public void setElsAccount(String elsAccount) {
        this.elsAccount = elsAccount;
    }

    public void setParticipateQuantity(Integer participateQuantity) {
        this.participateQuantity = participateQuantity;
    }

    public void setBusAccount(String busAccount) {
        this.busAccount = busAccount;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setMaterialSourceType(String materialSourceType) {
        this.materialSourceType = materialSourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setExclusionMark(String exclusionMark) {
        this.exclusionMark = exclusionMark;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public void setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setCountryOfOrigin(String countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    public void setCertificateOfOrigin(String certificateOfOrigin) {
        this.certificateOfOrigin = certificateOfOrigin;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setPreferredSupplier(String preferredSupplier) {
        this.preferredSupplier = preferredSupplier;
    }

    public void setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setToElsDesc(String toElsDesc) {
        this.toElsDesc = toElsDesc;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public void setMaterialGroupDesc(String materialGroupDesc) {
        this.materialGroupDesc = materialGroupDesc;
    }

    public void setMaterialCategory(String materialCategory) {
        this.materialCategory = materialCategory;
    }

    public void setMaterialCategoryDesc(String materialCategoryDesc) {
        this.materialCategoryDesc = materialCategoryDesc;
    }

    public void setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public void setPurchaseOrgName(String purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Stores the given BigDecimal reference without changing its scale or rounding. A quota set as
     * 2.50 keeps scale 2 and is serialized with that scale.
     */
    public void setQuota(BigDecimal quota) {
        this.quota = quota;
    }

    /**
     * No check limits the value to the documented codes 1, 2 or 3. Any string, including an empty
     * one or null, is stored as is.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The setter repeats the field's JsonFormat with identical values. Jackson merges annotations
     * from the field and the accessor, and with the same pattern and zone they agree. Input
     * "yyyy-MM-dd" is parsed as midnight GMT+8, which is 16:00 UTC on the previous day.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
    /**
     * The same merged format applies as for the effective date. A string with a time part or
     * another layout does not match the pattern, and Jackson fails to deserialize it.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setNeedAudit(String needAudit) {
        this.needAudit = needAudit;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExtendFields(String extendFields) {
        this.extendFields = extendFields;
    }

    public void setFbk1(String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setFbk2(String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk3(String fbk3) {
        this.fbk3 = fbk3;
    }

    public void setFbk4(String fbk4) {
        this.fbk4 = fbk4;
    }

    public void setFbk5(String fbk5) {
        this.fbk5 = fbk5;
    }

    public void setFbk6(String fbk6) {
        this.fbk6 = fbk6;
    }

    public void setFbk7(String fbk7) {
        this.fbk7 = fbk7;
    }

    public void setFbk8(String fbk8) {
        this.fbk8 = fbk8;
    }

    public void setFbk9(String fbk9) {
        this.fbk9 = fbk9;
    }

    public void setFbk10(String fbk10) {
        this.fbk10 = fbk10;
    }

    public void setFbk11(String fbk11) {
        this.fbk11 = fbk11;
    }

    public void setFbk12(String fbk12) {
        this.fbk12 = fbk12;
    }

    public void setFbk13(String fbk13) {
        this.fbk13 = fbk13;
    }

    public void setFbk14(String fbk14) {
        this.fbk14 = fbk14;
    }

    public void setFbk15(String fbk15) {
        this.fbk15 = fbk15;
    }

    public void setFbk16(String fbk16) {
        this.fbk16 = fbk16;
    }

    public void setFbk17(String fbk17) {
        this.fbk17 = fbk17;
    }

    public void setFbk18(String fbk18) {
        this.fbk18 = fbk18;
    }

    public void setFbk19(String fbk19) {
        this.fbk19 = fbk19;
    }

    public void setFbk20(String fbk20) {
        this.fbk20 = fbk20;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    /**
     * Overwrites any previous write-back code without checking the move between codes. Changing
     * from 1 back to 0, for example, is accepted here.
     */
    public void setReturnState(String returnState) {
        this.returnState = returnState;
    }

    public void setInterfaceMsg(String interfaceMsg) {
        this.interfaceMsg = interfaceMsg;
    }

    /**
     * Only this setter assigns materialId. Until it is called, getMaterialId returns null.
     */
    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    /**
     * A plain String with no annotations. Unlike the other fields, it has no documentation or
     * display name attached.
     */
    private String materialId;
}
