/*
 * Maps one row of table purchase_tender_project_jury_head for MyBatis-Plus. A row is the header
 * record of a tender jury: the template it came from, the subpackage and project it belongs to,
 * the jury's code, name and type, how members are drawn and confirmed, contact and venue details,
 * head counts, the evaluation time, ten spare text columns, and approval and workflow fields. Each
 * column is a private field with a plain getter and a fluent setter that returns the same
 * instance, so a record can be built or updated in one chained expression. toString, equals and
 * hashCode all read through the getters and cover the same fields declared in this class; none of
 * them calls the superclass versions. The evaluation time carries Jackson and Spring format
 * annotations, so JSON input and bound request values are parsed with the same pattern.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_tender_project_jury_head对象
 */
@TableName("purchase_tender_project_jury_head")
@ApiModel(value = "purchase_tender_project_jury_head对象", description = "投标大厅-评委会-基本信息")
public class PurchaseTenderProjectJuryHead extends BaseCheckTypeEntity {

    /**
     * Declared explicitly so Java serialization uses this fixed value instead of one computed from
     * the class shape. Adding or removing a field therefore does not by itself stop earlier
     * serialized instances from loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 2)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 3)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 分包唯一标识
     */
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包唯一标识", position = 2)
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 项目ID
     */
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "项目ID", position = 3)
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 评委会编码
     */
    @TableField(value = "jury_number")
    @ApiModelProperty(value = "评委会编码", position = 4)
    @SrmLength(max = 100)
    private String juryNumber;

    /**
     * 评委会名称
     */
    @TableField(value = "jury_name")
    @ApiModelProperty(value = "评委会名称", position = 5)
    @SrmLength(max = 100)
    private String juryName;

    /**
     * 评委会类型：0-预审评委会，1-评委会
     */
    @TableField(value = "jury_type")
    @ApiModelProperty(value = "评委会类型：0-预审评委会，1-评委会", position = 6)
    @Dict(dicCode = "tenderJuryType")
    @SrmLength(max = 100)
    private String juryType;

    /**
     * 抽取方式：0-线下，1-线上
     */
    @TableField(value = "sampling_way")
    @ApiModelProperty(value = "抽取方式：0-线下，1-线上", position = 6)
    @Dict(dicCode = "tenderSamplingWay")
    @SrmLength(max = 1)
    private String samplingWay;

    /**
     * 确认方式：0-人工确认，1-语言确认，2-短信确认
     */
    @TableField(value = "confirm_way")
    @ApiModelProperty(value = "确认方式：0-人工确认，1-语言确认，2-短信确认", position = 6)
    @Dict(dicCode = "tenderConfirmWay")
    @SrmLength(max = 1)
    private String confirmWay;

    /**
     * 状态：0-新建，1-生效
     */
    @TableField(value = "head_status")
    @ApiModelProperty(value = "状态：0-新建，1-生效", position = 6)
    @SrmLength(max = 100)
    private String headStatus;

    /**
     * 联系人
     */
    @TableField(value = "contacts")
    @ApiModelProperty(value = "联系人", position = 7)
    @SrmLength(max = 100)
    private String contacts;

    /**
     * 联系人电话
     */
    @TableField(value = "contacts_phone")
    @ApiModelProperty(value = "联系人电话", position = 8)
    @SrmLength(max = 100)
    private String contactsPhone;

    /**
     * 评标地址
     */
    @TableField(value = "bid_eva_address")
    @ApiModelProperty(value = "评标地址", position = 9)
    @SrmLength(max = 100)
    private String bidEvaAddress;

    /**
     * 招标人代表人数
     */
    @TableField(value = "bid_represent_total")
    @ApiModelProperty(value = "招标人代表人数", position = 10)
    private Integer bidRepresentTotal;

    /**
     * 评标专家人数
     */
    @TableField(value = "eva_expert_total")
    @ApiModelProperty(value = "评标专家人数", position = 11)
    private Integer evaExpertTotal;

    /**
     * 评标总人数
     */
    @TableField(value = "count_total")
    @ApiModelProperty(value = "评标总人数", position = 23)
    private Integer countTotal;

    /**
     * 评标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "bid_eva_time")
    @ApiModelProperty(value = "评标时间", position = 12)
    private Date bidEvaTime;

    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 22)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 是否审批
     */
    @TableField(value = "audit")
    @ApiModelProperty(value = "是否审批", position = 29)
    @SrmLength(max = 100)
    private String audit;

    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 30)
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程ID
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程ID", position = 31)
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 工作流类型
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 22)
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * Getters return the stored values unchanged and apply no defaults. Any column that was not
     * selected, loaded or set reads as null.
     */
    public String getTemplateName() {
        return this.templateName;
    }

    public String getTemplateNumber() {
        return this.templateNumber;
    }

    /**
     * templateVersion is a boxed Integer. A caller that unboxes it to int gets a
     * NullPointerException whenever the column is null.
     */
    public Integer getTemplateVersion() {
        return this.templateVersion;
    }

    public String getTemplateAccount() {
        return this.templateAccount;
    }

    public String getSubpackageId() {
        return this.subpackageId;
    }

    public String getTenderProjectId() {
        return this.tenderProjectId;
    }

    public String getJuryNumber() {
        return this.juryNumber;
    }

    public String getJuryName() {
        return this.juryName;
    }

    /**
     * Returns the raw code text. The field comment lists "0" for a pre-qualification jury and "1"
     * for a jury, but nothing in this class checks that the stored value is one of those codes.
     */
    public String getJuryType() {
        return this.juryType;
    }

    public String getSamplingWay() {
        return this.samplingWay;
    }

    public String getConfirmWay() {
        return this.confirmWay;
    }

    /**
     * headStatus is plain text, listed as "0" for new and "1" for effective. No transition between
     * the two is enforced here, because the setter accepts any string at any time.
     */
    public String getHeadStatus() {
        return this.headStatus;
    }

    public String getContacts() {
        return this.contacts;
    }

    public String getContactsPhone() {
        return this.contactsPhone;
    }

    public String getBidEvaAddress() {
        return this.bidEvaAddress;
    }

    /**
     * bidRepresentTotal, evaExpertTotal and countTotal are three independent boxed columns. None
     * of them is derived from the others in this class, and each may be null.
     */
    public Integer getBidRepresentTotal() {
        return this.bidRepresentTotal;
    }

    public Integer getEvaExpertTotal() {
        return this.evaExpertTotal;
    }

    public Integer getCountTotal() {
        return this.countTotal;
    }

    /**
     * Returns the Date object the entity holds, not a copy. Calling setTime on the result changes
     * this entity's evaluation time, and with it the entity's equals and hashCode results.
     */
    public Date getBidEvaTime() {
        return this.bidEvaTime;
    }

    /**
     * fbk1 through fbk10 are spare columns whose meaning this class does not define. Each getter
     * returns whatever text was stored there.
     */
    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    /**
     * audit, auditStatus, flowId and workFlowType are independent text columns. This class does
     * not tie the approval status to a flow id or check one against the other.
     */
    public String getAudit() {
        return this.audit;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getFlowId() {
        return this.flowId;
    }

    public String getWorkFlowType() {
        return this.workFlowType;
    }

    /**
     * Every setter assigns its argument as given, null included, and returns this. For example,
     * new PurchaseTenderProjectJuryHead().setJuryNumber("J1").setJuryType("1") yields one instance
     * with both values set. No setter checks the length limits declared on the fields.
     */
    public PurchaseTenderProjectJuryHead setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PurchaseTenderProjectJuryHead setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseTenderProjectJuryHead setTemplateVersion(final Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseTenderProjectJuryHead setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchaseTenderProjectJuryHead setSubpackageId(final String subpackageId) {
        this.subpackageId = subpackageId;
        return this;
    }

    public PurchaseTenderProjectJuryHead setTenderProjectId(final String tenderProjectId) {
        this.tenderProjectId = tenderProjectId;
        return this;
    }

    public PurchaseTenderProjectJuryHead setJuryNumber(final String juryNumber) {
        this.juryNumber = juryNumber;
        return this;
    }

    public PurchaseTenderProjectJuryHead setJuryName(final String juryName) {
        this.juryName = juryName;
        return this;
    }

    /**
     * Stores any string. Nothing here checks the value against the codes listed in the field's
     * comment or its dictionary code.
     */
    public PurchaseTenderProjectJuryHead setJuryType(final String juryType) {
        this.juryType = juryType;
        return this;
    }

    public PurchaseTenderProjectJuryHead setSamplingWay(final String samplingWay) {
        this.samplingWay = samplingWay;
        return this;
    }

    public PurchaseTenderProjectJuryHead setConfirmWay(final String confirmWay) {
        this.confirmWay = confirmWay;
        return this;
    }

    /**
     * Overwrites the status directly. Moving from "1" back to "0", or to any other text, is not
     * blocked at this level.
     */
    public PurchaseTenderProjectJuryHead setHeadStatus(final String headStatus) {
        this.headStatus = headStatus;
        return this;
    }

    public PurchaseTenderProjectJuryHead setContacts(final String contacts) {
        this.contacts = contacts;
        return this;
    }

    public PurchaseTenderProjectJuryHead setContactsPhone(final String contactsPhone) {
        this.contactsPhone = contactsPhone;
        return this;
    }

    public PurchaseTenderProjectJuryHead setBidEvaAddress(final String bidEvaAddress) {
        this.bidEvaAddress = bidEvaAddress;
        return this;
    }

    /**
     * Changing this count does not touch countTotal. A caller that wants the total to reflect the
     * representative and expert counts has to set it separately.
     */
    public PurchaseTenderProjectJuryHead setBidRepresentTotal(final Integer bidRepresentTotal) {
        this.bidRepresentTotal = bidRepresentTotal;
        return this;
    }

    public PurchaseTenderProjectJuryHead setEvaExpertTotal(final Integer evaExpertTotal) {
        this.evaExpertTotal = evaExpertTotal;
        return this;
    }

    /**
     * The total is stored exactly as passed. It is not recomputed from bidRepresentTotal and
     * evaExpertTotal, so a value of 7 stays 7 even if those two add up to something else.
     */
    public PurchaseTenderProjectJuryHead setCountTotal(final Integer countTotal) {
        this.countTotal = countTotal;
        return this;
    }

    /**
     * Repeats the field's JsonFormat so that Jackson, when it deserializes through this setter,
     * reads the text with pattern yyyy-MM-dd HH:mm:ss in zone GMT+8. The resulting Date is that
     * wall-clock time at UTC+8, whatever the server's default zone is.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public PurchaseTenderProjectJuryHead setBidEvaTime(final Date bidEvaTime) {
        // Keeps the caller's Date reference. Later changes the caller makes to that object show up
        // in this entity.
        this.bidEvaTime = bidEvaTime;
        return this;
    }

    /**
     * Spare-field setters replace the old value rather than merging with it. Passing null clears
     * the column value held by this object.
     */
    public PurchaseTenderProjectJuryHead setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchaseTenderProjectJuryHead setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchaseTenderProjectJuryHead setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchaseTenderProjectJuryHead setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchaseTenderProjectJuryHead setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseTenderProjectJuryHead setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchaseTenderProjectJuryHead setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchaseTenderProjectJuryHead setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchaseTenderProjectJuryHead setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchaseTenderProjectJuryHead setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * setAudit and setAuditStatus are independent, so setting one leaves the other as it was.
     */
    public PurchaseTenderProjectJuryHead setAudit(final String audit) {
        this.audit = audit;
        return this;
    }

    public PurchaseTenderProjectJuryHead setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * The flow id is stored as given. Nothing here checks it against workFlowType or auditStatus.
     */
    public PurchaseTenderProjectJuryHead setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Last of the fluent setters. Like the others, it returns this so the call can end a chain.
     */
    public PurchaseTenderProjectJuryHead setWorkFlowType(final String workFlowType) {
        this.workFlowType = workFlowType;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text by concatenating every getter in declaration order. A null field prints
        // as "null", and bidEvaTime prints through Date.toString in the JVM default zone rather
        // than in the GMT+8 JSON pattern. Fields held in the superclass do not appear in the
        // output.
        return "PurchaseTenderProjectJuryHead(templateName=" + this.getTemplateName() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", subpackageId=" + this.getSubpackageId() + ", tenderProjectId=" + this.getTenderProjectId() + ", juryNumber=" + this.getJuryNumber() + ", juryName=" + this.getJuryName() + ", juryType=" + this.getJuryType() + ", samplingWay=" + this.getSamplingWay() + ", confirmWay=" + this.getConfirmWay() + ", headStatus=" + this.getHeadStatus() + ", contacts=" + this.getContacts() + ", contactsPhone=" + this.getContactsPhone() + ", bidEvaAddress=" + this.getBidEvaAddress() + ", bidRepresentTotal=" + this.getBidRepresentTotal() + ", evaExpertTotal=" + this.getEvaExpertTotal() + ", countTotal=" + this.getCountTotal() + ", bidEvaTime=" + this.getBidEvaTime() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", audit=" + this.getAudit() + ", auditStatus=" + this.getAuditStatus() + ", flowId=" + this.getFlowId() + ", workFlowType=" + this.getWorkFlowType() + ")";
    }

    /**
     * Two instances are equal when every field declared here matches pairwise. A null matches only
     * a null, and non-null values are compared with their own equals.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: equal at once, without reading any field.
        if (o == this) return true;
        // instanceof also rejects null. It accepts subclasses, which is why the canEqual check
        // follows.
        if (!(o instanceof PurchaseTenderProjectJuryHead)) return false;
        final PurchaseTenderProjectJuryHead other = (PurchaseTenderProjectJuryHead) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to require its own type makes a plain instance unequal to it, so equality stays
        // symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        // The boxed Integer fields are compared first. Integer.equals compares values, so two
        // distinct Integer objects both holding 5 match.
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$bidRepresentTotal = this.getBidRepresentTotal();
        final Object other$bidRepresentTotal = other.getBidRepresentTotal();
        if (this$bidRepresentTotal == null ? other$bidRepresentTotal != null : !this$bidRepresentTotal.equals(other$bidRepresentTotal))
            return false;
        final Object this$evaExpertTotal = this.getEvaExpertTotal();
        final Object other$evaExpertTotal = other.getEvaExpertTotal();
        if (this$evaExpertTotal == null ? other$evaExpertTotal != null : !this$evaExpertTotal.equals(other$evaExpertTotal))
            return false;
        final Object this$countTotal = this.getCountTotal();
        final Object other$countTotal = other.getCountTotal();
        if (this$countTotal == null ? other$countTotal != null : !this$countTotal.equals(other$countTotal))
            return false;
        // String fields use String.equals, which is case-sensitive and exact. "J1" and "j1"
        // differ, and an empty string does not match null.
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$subpackageId = this.getSubpackageId();
        final Object other$subpackageId = other.getSubpackageId();
        if (this$subpackageId == null ? other$subpackageId != null : !this$subpackageId.equals(other$subpackageId))
            return false;
        final Object this$tenderProjectId = this.getTenderProjectId();
        final Object other$tenderProjectId = other.getTenderProjectId();
        if (this$tenderProjectId == null ? other$tenderProjectId != null : !this$tenderProjectId.equals(other$tenderProjectId))
            return false;
        final Object this$juryNumber = this.getJuryNumber();
        final Object other$juryNumber = other.getJuryNumber();
        if (this$juryNumber == null ? other$juryNumber != null : !this$juryNumber.equals(other$juryNumber))
            return false;
        final Object this$juryName = this.getJuryName();
        final Object other$juryName = other.getJuryName();
        if (this$juryName == null ? other$juryName != null : !this$juryName.equals(other$juryName))
            return false;
        // Codes are compared as text. "1" and " 1" make two otherwise identical records unequal.
        final Object this$juryType = this.getJuryType();
        final Object other$juryType = other.getJuryType();
        if (this$juryType == null ? other$juryType != null : !this$juryType.equals(other$juryType))
            return false;
        final Object this$samplingWay = this.getSamplingWay();
        final Object other$samplingWay = other.getSamplingWay();
        if (this$samplingWay == null ? other$samplingWay != null : !this$samplingWay.equals(other$samplingWay))
            return false;
        final Object this$confirmWay = this.getConfirmWay();
        final Object other$confirmWay = other.getConfirmWay();
        if (this$confirmWay == null ? other$confirmWay != null : !this$confirmWay.equals(other$confirmWay))
            return false;
        final Object this$headStatus = this.getHeadStatus();
        final Object other$headStatus = other.getHeadStatus();
        if (this$headStatus == null ? other$headStatus != null : !this$headStatus.equals(other$headStatus))
            return false;
        final Object this$contacts = this.getContacts();
        final Object other$contacts = other.getContacts();
        if (this$contacts == null ? other$contacts != null : !this$contacts.equals(other$contacts))
            return false;
        final Object this$contactsPhone = this.getContactsPhone();
        final Object other$contactsPhone = other.getContactsPhone();
        if (this$contactsPhone == null ? other$contactsPhone != null : !this$contactsPhone.equals(other$contactsPhone))
            return false;
        final Object this$bidEvaAddress = this.getBidEvaAddress();
        final Object other$bidEvaAddress = other.getBidEvaAddress();
        if (this$bidEvaAddress == null ? other$bidEvaAddress != null : !this$bidEvaAddress.equals(other$bidEvaAddress))
            return false;
        // Date.equals compares the millisecond instant. Two different Date objects for the same
        // instant are equal, while a one-millisecond difference is not.
        final Object this$bidEvaTime = this.getBidEvaTime();
        final Object other$bidEvaTime = other.getBidEvaTime();
        if (this$bidEvaTime == null ? other$bidEvaTime != null : !this$bidEvaTime.equals(other$bidEvaTime))
            return false;
        // Each spare column counts as much as any named field. Two records that differ only in
        // fbk1 are unequal.
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$audit = this.getAudit();
        final Object other$audit = other.getAudit();
        if (this$audit == null ? other$audit != null : !this$audit.equals(other$audit)) return false;
        // Approval fields take part like the rest, so the same jury record before and after its
        // audit status changes compares unequal.
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$workFlowType = this.getWorkFlowType();
        final Object other$workFlowType = other.getWorkFlowType();
        if (this$workFlowType == null ? other$workFlowType != null : !this$workFlowType.equals(other$workFlowType))
            return false;
        // Reached only when every field declared here matched. Values held in the superclass are
        // never read, so two instances that differ only there still compare equal.
        return true;
    }

    /**
     * Overrides the hook inherited from the superclass and accepts any instance of this class or a
     * subclass. equals calls it on the other object to keep comparison symmetric.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseTenderProjectJuryHead;
    }

    /**
     * Combines the same fields that equals compares, in the same order, so any two instances equal
     * under equals always get the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and then adds the next field's hash. A
        // null field contributes the constant 43 instead of a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $templateVersion = this.getTemplateVersion();
        // Worked trace: result starts at 1. With templateVersion = 2, this step gives 1 * 59 + 2 =
        // 61. If bidRepresentTotal is null, the next step gives 61 * 59 + 43 = 3642.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $bidRepresentTotal = this.getBidRepresentTotal();
        result = result * PRIME + ($bidRepresentTotal == null ? 43 : $bidRepresentTotal.hashCode());
        final Object $evaExpertTotal = this.getEvaExpertTotal();
        result = result * PRIME + ($evaExpertTotal == null ? 43 : $evaExpertTotal.hashCode());
        final Object $countTotal = this.getCountTotal();
        result = result * PRIME + ($countTotal == null ? 43 : $countTotal.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $subpackageId = this.getSubpackageId();
        result = result * PRIME + ($subpackageId == null ? 43 : $subpackageId.hashCode());
        final Object $tenderProjectId = this.getTenderProjectId();
        result = result * PRIME + ($tenderProjectId == null ? 43 : $tenderProjectId.hashCode());
        final Object $juryNumber = this.getJuryNumber();
        result = result * PRIME + ($juryNumber == null ? 43 : $juryNumber.hashCode());
        final Object $juryName = this.getJuryName();
        result = result * PRIME + ($juryName == null ? 43 : $juryName.hashCode());
        final Object $juryType = this.getJuryType();
        result = result * PRIME + ($juryType == null ? 43 : $juryType.hashCode());
        final Object $samplingWay = this.getSamplingWay();
        result = result * PRIME + ($samplingWay == null ? 43 : $samplingWay.hashCode());
        final Object $confirmWay = this.getConfirmWay();
        result = result * PRIME + ($confirmWay == null ? 43 : $confirmWay.hashCode());
        final Object $headStatus = this.getHeadStatus();
        result = result * PRIME + ($headStatus == null ? 43 : $headStatus.hashCode());
        final Object $contacts = this.getContacts();
        result = result * PRIME + ($contacts == null ? 43 : $contacts.hashCode());
        final Object $contactsPhone = this.getContactsPhone();
        result = result * PRIME + ($contactsPhone == null ? 43 : $contactsPhone.hashCode());
        final Object $bidEvaAddress = this.getBidEvaAddress();
        result = result * PRIME + ($bidEvaAddress == null ? 43 : $bidEvaAddress.hashCode());
        final Object $bidEvaTime = this.getBidEvaTime();
        // Date.hashCode is derived from the millisecond instant, so equal Dates contribute
        // equally, matching Date.equals.
        result = result * PRIME + ($bidEvaTime == null ? 43 : $bidEvaTime.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $audit = this.getAudit();
        result = result * PRIME + ($audit == null ? 43 : $audit.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $workFlowType = this.getWorkFlowType();
        result = result * PRIME + ($workFlowType == null ? 43 : $workFlowType.hashCode());
        // The int arithmetic wraps silently on overflow, which is harmless for a hash. Because
        // every field is mutable, calling any setter after putting the instance in a HashSet or
        // HashMap key changes its hash, and the collection may no longer find it.
        return result;
    }
}
