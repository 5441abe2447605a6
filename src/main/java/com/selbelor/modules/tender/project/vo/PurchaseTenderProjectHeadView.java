/*
 * Holds one row of a paged tender listing: each field's @TableField names either a "pro." or a
 * "sub." aliased column, so the query that fills it must expose a project table as pro and a
 * subpackage table as sub. Fields marked exist = false map to no column; they carry request input
 * such as keyWord, column, order, selectResponse and selections, or values set in code such as
 * status, responseNumber and elsStatusLogList. Create and update times are written and read as
 * yyyy-MM-dd HH:mm:ss in GMT+8 through Jackson and fastjson. equals, hashCode and toString all
 * read every instance field through its getter, including the request-only ones.
 */
package com.selbelor.modules.tender.project.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.ElsStatusLog;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 分包视图类
 */
public class PurchaseTenderProjectHeadView implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization from computing one from the class shape,
     * so adding or dropping a field does not by itself make older streams fail with an identifier
     * mismatch; missing fields then read as their defaults. Serializing an instance also needs
     * elsStatusLogList and its ElsStatusLog elements to be serializable, or writing the object
     * throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID", position = 1)
    private String id;

    /**
     * 公司ID
     */
    @ApiModelProperty(value = "租户ID", hidden = true)
    @TableField(value = "pro.els_account")
    private String elsAccount;

    /**
     * 创建人账号
     */
    @ApiModelProperty(value = "创建人", hidden = true)
    @TableField(value = "pro.create_by")
    @Dict(dicCode = "id = '${createById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String createBy;
    /**
     * 创建人Id
     */
    @ApiModelProperty(value = "创建人Id", hidden = true)
    @TableField(value = "pro.create_by_id")
    private String createById;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "pro.create_time")
    private Date createTime;
    /**
     * 更新人
     */
    @ApiModelProperty(value = "更新人", hidden = true)
    @TableField(value = "pro.update_by")
    @Dict(dicCode = "id = '${updateById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String updateBy;
    /**
     * 更新人ID
     */
    @ApiModelProperty(value = "更新人ID", hidden = true)
    @TableField(value = "pro.update_by_id")
    private String updateById;
    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "pro.update_time")
    private Date updateTime;
    /**
     * 删除标记
     */
    @ApiModelProperty(value = "删除标识", hidden = true)
    @TableLogic
    @Dict(dicCode = "del_flag")
    @TableField(exist = false)
    private Integer deleted;

    @ApiModelProperty("关键字")
    @TableField(exist = false)
    private String keyWord;

    /**
     * 分包ID
     */
    @ApiModelProperty(value = "分包ID", position = 2)
    @TableField(value = "sub.id")
    private String subpackageId;

    /**
     * 分包编码
     */
    @ApiModelProperty(value = "分包编码", position = 2)
    @TableField(value = "sub.subpackage_number")
    @KeyWord
    private String subpackageNumber;

    /**
     * 项目ID
     */
    @ApiModelProperty(value = "分包ID", position = 2)
    @TableField(value = "pro.id")
    private String projectId;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 2)
    @TableField(exist = false)
    private String templateName;

    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码", position = 3)
    @TableField(exist = false)
    private String templateNumber;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField(exist = false)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField(exist = false)
    private String templateAccount;

    /**
     * 项目编码
     */
    @ApiModelProperty(value = "项目编码", position = 26)
    @TableField(value = "pro.tender_project_number")
    @KeyWord
    private String tenderProjectNumber;

    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称", position = 26)
    @TableField(value = "pro.tender_project_name")
    @KeyWord
    private String tenderProjectName;

    /**
     * 分包名称
     */
    @ApiModelProperty(value = "分包名称", position = 26)
    @TableField(value = "sub.subpackage_name")
    @KeyWord
    private String subpackageName;

    /**
     * 采购组织形式：0-自行采购，1-代理采购
     */
    @Dict(dicCode = "tenderOrgType")
    @ApiModelProperty(value = "采购组织形式：0-自行采购，1-代理采购", position = 26)
    @TableField(value = "pro.purchase_org_type")
    private String purchaseOrgType;

    /**
     * 代理机构账号
     */
    @ApiModelProperty(value = "代理机构账号", position = 16)
    @TableField(value = "pro.agency_els_account")
    private String agencyElsAccount;

    /**
     * 代理机构名称
     */
    @ApiModelProperty(value = "代理机构名称", position = 16)
    @TableField(value = "pro.agency_els_name")
    private String agencyElsName;

    /**
     * 采购执行人名称
     */
    @ApiModelProperty(value = "采购执行人名称", position = 25)
    @TableField(value = "pro.purchase_executor_name")
    private String purchaseExecutorName;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 47)
    @Dict(dicCode = "srmAuditStatus")
    @TableField(value = "pro.audit_status")
    private String auditStatus;

    /**
     * 招标单位名称
     */
    @ApiModelProperty(value = "招标单位名称", position = 22)
    @TableField(value = "pro.purchase_enterprise_name")
    private String purchaseEnterpriseName;

    /**
     * 采购执行人els账号
     */
    @ApiModelProperty(value = "采购执行人els账号", position = 23)
    @SrmLength(max = 50)
    @TableField(value = "pro.purchase_executor_account")
    private String purchaseExecutorAccount;

    /**
     * 采购执行人els子账号
     */
    @ApiModelProperty(value = "采购执行人els子账号", position = 24)
    @SrmLength(max = 50)
    @TableField(value = "pro.purchase_executor_sub_account")
    private String purchaseExecutorSubAccount;

    /**
     * 项目类型:0-货物，1-工程，2-服务
     */
    @ApiModelProperty(value = "项目类型:0-货物，1-工程，2-服务", position = 10)
    @Dict(dicCode = "tenderProjectType")
    @TableField(value = "pro.tender_project_type")
    private String tenderProjectType;

    /**
     * 行业分类
     */
    @ApiModelProperty(value = "行业分类", position = 11)
    @Dict(dicCode = "invoiceKindOcr")
    @TableField(value = "pro.industry_category")
    private String industryCategory;

    /**
     * 分包预算金额(万元)
     */
    @ApiModelProperty(value = "分包预算金额(万元)", position = 12)
    @TableField(value = "sub.budget")
    private BigDecimal subpackageBudget;

    /**
     * 币种
     */
    @ApiModelProperty(value = "币种", position = 13)
    @Dict(dicCode = "srmCurrency")
    @TableField(value = "pro.currency")
    private String currency;

    /**
     * 变更原因
     */
    @ApiModelProperty(value = "变更原因", position = 5)
    @TableField(value = "pro.change_desc")
    private Object changeDesc;

    /**
     * 招标项目状态:0-新建,1-已发布
     */
    @ApiModelProperty(value = "招标项目状态:0-新建,1-已发布", position = 37)
    @Dict(dicCode = "tenderStatus")
    @TableField(value = "pro.tender_status")
    private String tenderStatus;

    /**
     * 采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源
     */
    @ApiModelProperty(value = "采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源", position = 26)
    @Dict(dicCode = "modelPurchaseType")
    @TableField(value = "sub.purchase_type")
    private String purchaseType;

    /**
     * 分包状态
     */
    @ApiModelProperty(value = "分包状态", position = 37)
    @Dict(dicCode = "subpackageStatus")
    @TableField(exist = false)
    private String status;

    /**
     * 列表标签页状态
     */
    @ApiModelProperty(value = "列表标签页状态", position = 37)
    @TableField(exist = false)
    private String subpackageStageStatus;

    @TableField(exist = false)
    private String column;

    /**
     * Paired with column as another request-side value that maps to no column. The name order is
     * kept as it stands. Because it is only a Java field, no SQL keyword clash arises from the
     * field itself. It is compared in equals like any other field.
     */
    @TableField(exist = false)
    private String order;

    /**
     * 是否查询响应情况
     *
     * 0 不查询 ， 1 查询
     */
    @ApiModelProperty(value = "是否查询响应情况，0 不查询 ，1 查询", position = 26)
    @TableField(exist = false)
    private String selectResponse;

    /**
     * 响应人数
     */
    @ApiModelProperty(value = "响应人数", position = 26)
    @TableField(exist = false)
    private Integer responseNumber = 0;
    /**
     * 预审开标时间
     */
    @ApiModelProperty(value = "预审开标时间", position = 26)
    @TableField(value = "sub.pre_open_bidding_time")
    private Date preOpenBiddingTime;
    /**
     * 结果开标时间
     */
    @ApiModelProperty(value = "开标时间", position = 26)
    @TableField(value = "sub.result_open_bidding_time")
    private Date resultOpenBiddingTime;

    //账号注入标识
    @TableField(exist = false)
    @ApiModelProperty(hidden = true)
    private Boolean injectionEls = false;

    //状态记录表
    @TableField(exist = false)
    @ApiModelProperty(hidden = true)
    private List<ElsStatusLog> elsStatusLogList;

    /**
     * Hidden from the API model and not a column. It starts as null, not as an empty list, so code
     * that reads it must handle null. The list is stored and returned by reference, with no copy
     * made.
     */
    @TableField(exist = false)
    @ApiModelProperty(hidden = true)
    private List<String> selections;


    /**
     * Returns the unaliased id described on the field. It may be null on a view built in code;
     * equals treats two null ids as matching and then goes on to compare the other fields.
     */
    public String getId() {
        return id;
    }

    /**
     * Account value read from pro.els_account. Like the rest of the project columns it comes from
     * the pro side of the join, not the subpackage side.
     */
    public String getElsAccount() {
        return elsAccount;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateById() {
        return createById;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateById() {
        return updateById;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getDeleted() {
        return deleted;
    }

    /**
     * Holds whatever text the caller sent. The shown code neither trims it nor checks it for
     * empty.
     */
    public String getKeyWord() {
        return keyWord;
    }

    /**
     * Read from sub.id. Two views with the same projectId but different subpackageId values are
     * unequal, since equals compares both.
     */
    public String getSubpackageId() {
        return subpackageId;
    }

    public String getSubpackageNumber() {
        return subpackageNumber;
    }

    /**
     * Read from pro.id. The Swagger label on the field repeats the subpackage label, so go by the
     * column mapping when telling it apart from subpackageId.
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * The four template getters return fields with exist = false, so the select never fills them
     * and they are null unless code or a request sets them.
     */
    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    /**
     * Integer rather than int, so an unset version is null and not 0. This is one of the
     * non-String fields that equals and hashCode handle first.
     */
    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getTenderProjectNumber() {
        return tenderProjectNumber;
    }

    public String getTenderProjectName() {
        return tenderProjectName;
    }

    public String getSubpackageName() {
        return subpackageName;
    }

    /**
     * The code is kept as a String; the field note lists "0" and "1". Compare it with string
     * values such as "1".equals(getPurchaseOrgType()), because an int comparison will never match.
     */
    public String getPurchaseOrgType() {
        return purchaseOrgType;
    }

    /**
     * Read from pro.agency_els_account. It sits beside agencyElsName, and both are filled only
     * when those columns hold values.
     */
    public String getAgencyElsAccount() {
        return agencyElsAccount;
    }

    public String getAgencyElsName() {
        return agencyElsName;
    }

    public String getPurchaseExecutorName() {
        return purchaseExecutorName;
    }

    /**
     * String code from pro.audit_status; the field note lists "0" to "3". As with the other status
     * codes, compare it as a string.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public String getPurchaseEnterpriseName() {
        return purchaseEnterpriseName;
    }

    public String getPurchaseExecutorAccount() {
        return purchaseExecutorAccount;
    }

    public String getPurchaseExecutorSubAccount() {
        return purchaseExecutorSubAccount;
    }

    public String getTenderProjectType() {
        return tenderProjectType;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    /**
     * BigDecimal equality depends on scale, so a view holding 1.0 and one holding 1.00 are not
     * equal in equals, and their hashCodes usually differ as well. Keep the scale as the mapper
     * returns it when comparing views.
     */
    public BigDecimal getSubpackageBudget() {
        return subpackageBudget;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Declared as Object, unlike the other mapped columns, so its runtime type depends on what the
     * mapper puts there. equals and hashCode defer to that runtime type's own methods.
     */
    public Object getChangeDesc() {
        return changeDesc;
    }

    /**
     * String code from pro.tender_status; the field note lists "0" and "1". Keep it apart from
     * status, which is a subpackage-level value with no column.
     */
    public String getTenderStatus() {
        return tenderStatus;
    }

    /**
     * Read from sub.purchase_type, the subpackage side, even though the other classification codes
     * come from pro.
     */
    public String getPurchaseType() {
        return purchaseType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Also exist = false and null by default. It is independent of status, and equals compares
     * both.
     */
    public String getSubpackageStageStatus() {
        return subpackageStageStatus;
    }

    public String getColumn() {
        return column;
    }

    public String getOrder() {
        return order;
    }

    /**
     * A String flag, with "0" and "1" given in the field note, not a Boolean. Test it with string
     * comparison; a null value is neither "0" nor "1".
     */
    public String getSelectResponse() {
        return selectResponse;
    }

    /**
     * Starts at 0 instead of null, so a freshly built view reports 0 responses.
     * setResponseNumber(null) can still make it null, and that changes the value hashCode adds for
     * this field.
     */
    public Integer getResponseNumber() {
        return responseNumber;
    }

    public Date getPreOpenBiddingTime() {
        return preOpenBiddingTime;
    }

    public Date getResultOpenBiddingTime() {
        return resultOpenBiddingTime;
    }

    /**
     * Starts as Boolean.FALSE. Because the type is the wrapper, a caller can still set it to null,
     * so unbox it only after a null check.
     */
    public Boolean getInjectionEls() {
        return injectionEls;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this view's equals and
     * hashCode results. It is null unless set.
     */
    public List<ElsStatusLog> getElsStatusLogList() {
        return elsStatusLogList;
    }

    /**
     * Returns the same reference setSelections stored, or null if it was never set.
     */
    public List<String> getSelections() {
        return selections;
    }

    /**
     * Every setter stores its argument as given, with no null, empty or range check; any
     * validation has to happen before the call.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setElsAccount(final String elsAccount) {
        this.elsAccount = elsAccount;
    }

    public void setCreateBy(final String createBy) {
        this.createBy = createBy;
    }

    public void setCreateById(final String createById) {
        this.createById = createById;
    }

    /**
     * The same pattern and GMT+8 zone as on the field are placed on the setter, so Jackson parses
     * an incoming "2024-01-05 09:30:00" as that wall time in GMT+8 and not in the JVM's default
     * zone.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateBy(final String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateById(final String updateById) {
        this.updateById = updateById;
    }

    /**
     * Mirrors setCreateTime: an update time given in JSON is parsed with the yyyy-MM-dd HH:mm:ss
     * pattern in GMT+8.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setDeleted(final Integer deleted) {
        this.deleted = deleted;
    }

    public void setKeyWord(final String keyWord) {
        this.keyWord = keyWord;
    }

    public void setSubpackageId(final String subpackageId) {
        this.subpackageId = subpackageId;
    }

    public void setSubpackageNumber(final String subpackageNumber) {
        this.subpackageNumber = subpackageNumber;
    }

    public void setProjectId(final String projectId) {
        this.projectId = projectId;
    }

    public void setTemplateName(final String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
    }

    public void setTemplateVersion(final Integer templateVersion) {
        this.templateVersion = templateVersion;
    }

    public void setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
    }

    public void setTenderProjectNumber(final String tenderProjectNumber) {
        this.tenderProjectNumber = tenderProjectNumber;
    }

    public void setTenderProjectName(final String tenderProjectName) {
        this.tenderProjectName = tenderProjectName;
    }

    public void setSubpackageName(final String subpackageName) {
        this.subpackageName = subpackageName;
    }

    public void setPurchaseOrgType(final String purchaseOrgType) {
        this.purchaseOrgType = purchaseOrgType;
    }

    public void setAgencyElsAccount(final String agencyElsAccount) {
        this.agencyElsAccount = agencyElsAccount;
    }

    public void setAgencyElsName(final String agencyElsName) {
        this.agencyElsName = agencyElsName;
    }

    public void setPurchaseExecutorName(final String purchaseExecutorName) {
        this.purchaseExecutorName = purchaseExecutorName;
    }

    public void setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setPurchaseEnterpriseName(final String purchaseEnterpriseName) {
        this.purchaseEnterpriseName = purchaseEnterpriseName;
    }

    public void setPurchaseExecutorAccount(final String purchaseExecutorAccount) {
        this.purchaseExecutorAccount = purchaseExecutorAccount;
    }

    public void setPurchaseExecutorSubAccount(final String purchaseExecutorSubAccount) {
        this.purchaseExecutorSubAccount = purchaseExecutorSubAccount;
    }

    public void setTenderProjectType(final String tenderProjectType) {
        this.tenderProjectType = tenderProjectType;
    }

    public void setIndustryCategory(final String industryCategory) {
        this.industryCategory = industryCategory;
    }

    /**
     * The value is stored with its scale unchanged, so the scale the caller passes decides later
     * equals results, as noted on getSubpackageBudget.
     */
    public void setSubpackageBudget(final BigDecimal subpackageBudget) {
        this.subpackageBudget = subpackageBudget;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setChangeDesc(final Object changeDesc) {
        this.changeDesc = changeDesc;
    }

    public void setTenderStatus(final String tenderStatus) {
        this.tenderStatus = tenderStatus;
    }

    public void setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setSubpackageStageStatus(final String subpackageStageStatus) {
        this.subpackageStageStatus = subpackageStageStatus;
    }

    public void setColumn(final String column) {
        this.column = column;
    }

    public void setOrder(final String order) {
        this.order = order;
    }

    public void setSelectResponse(final String selectResponse) {
        this.selectResponse = selectResponse;
    }

    /**
     * Replaces the default of 0. Passing null is allowed and keeps null, and later arithmetic on
     * the getter's result must handle that.
     */
    public void setResponseNumber(final Integer responseNumber) {
        this.responseNumber = responseNumber;
    }

    public void setPreOpenBiddingTime(final Date preOpenBiddingTime) {
        this.preOpenBiddingTime = preOpenBiddingTime;
    }

    public void setResultOpenBiddingTime(final Date resultOpenBiddingTime) {
        this.resultOpenBiddingTime = resultOpenBiddingTime;
    }

    /**
     * Overwrites the false default. null is accepted, and equals then matches only another view
     * whose flag is also null.
     */
    public void setInjectionEls(final Boolean injectionEls) {
        this.injectionEls = injectionEls;
    }

    /**
     * Stores the caller's list without copying it, so the caller and this view share one list and
     * later edits show through either side.
     */
    public void setElsStatusLogList(final List<ElsStatusLog> elsStatusLogList) {
        this.elsStatusLogList = elsStatusLogList;
    }

    public void setSelections(final List<String> selections) {
        this.selections = selections;
    }

    /**
     * Two views are equal only when every instance field matches. That includes request-only
     * fields such as keyWord, column, order and selections, not just the row keys.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity check returns early for the same instance, skipping all the field
        // comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without any null
        // dereference.
        if (!(o instanceof PurchaseTenderProjectHeadView)) return false;
        final PurchaseTenderProjectHeadView other = (PurchaseTenderProjectHeadView) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual to accept only its own type refuses to equal a plain view in both directions.
        if (!other.canEqual((Object) this)) return false;
        // The four non-String fields (deleted, templateVersion, responseNumber, injectionEls) are
        // compared first; the rest follow in declaration order. Comparison stops at the first
        // mismatch.
        final Object this$deleted = this.getDeleted();
        final Object other$deleted = other.getDeleted();
        // Null-safe test used for every field: two nulls match, a null against a value does not,
        // and two values defer to the left value's equals.
        if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted)) return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$responseNumber = this.getResponseNumber();
        final Object other$responseNumber = other.getResponseNumber();
        if (this$responseNumber == null ? other$responseNumber != null : !this$responseNumber.equals(other$responseNumber))
            return false;
        final Object this$injectionEls = this.getInjectionEls();
        final Object other$injectionEls = other.getInjectionEls();
        if (this$injectionEls == null ? other$injectionEls != null : !this$injectionEls.equals(other$injectionEls))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$elsAccount = this.getElsAccount();
        final Object other$elsAccount = other.getElsAccount();
        if (this$elsAccount == null ? other$elsAccount != null : !this$elsAccount.equals(other$elsAccount))
            return false;
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        final Object this$createById = this.getCreateById();
        final Object other$createById = other.getCreateById();
        if (this$createById == null ? other$createById != null : !this$createById.equals(other$createById))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateBy = this.getUpdateBy();
        final Object other$updateBy = other.getUpdateBy();
        if (this$updateBy == null ? other$updateBy != null : !this$updateBy.equals(other$updateBy)) return false;
        final Object this$updateById = this.getUpdateById();
        final Object other$updateById = other.getUpdateById();
        if (this$updateById == null ? other$updateById != null : !this$updateById.equals(other$updateById))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$keyWord = this.getKeyWord();
        final Object other$keyWord = other.getKeyWord();
        if (this$keyWord == null ? other$keyWord != null : !this$keyWord.equals(other$keyWord)) return false;
        final Object this$subpackageId = this.getSubpackageId();
        final Object other$subpackageId = other.getSubpackageId();
        if (this$subpackageId == null ? other$subpackageId != null : !this$subpackageId.equals(other$subpackageId))
            return false;
        final Object this$subpackageNumber = this.getSubpackageNumber();
        final Object other$subpackageNumber = other.getSubpackageNumber();
        if (this$subpackageNumber == null ? other$subpackageNumber != null : !this$subpackageNumber.equals(other$subpackageNumber))
            return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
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
        final Object this$tenderProjectNumber = this.getTenderProjectNumber();
        final Object other$tenderProjectNumber = other.getTenderProjectNumber();
        if (this$tenderProjectNumber == null ? other$tenderProjectNumber != null : !this$tenderProjectNumber.equals(other$tenderProjectNumber))
            return false;
        final Object this$tenderProjectName = this.getTenderProjectName();
        final Object other$tenderProjectName = other.getTenderProjectName();
        if (this$tenderProjectName == null ? other$tenderProjectName != null : !this$tenderProjectName.equals(other$tenderProjectName))
            return false;
        final Object this$subpackageName = this.getSubpackageName();
        final Object other$subpackageName = other.getSubpackageName();
        if (this$subpackageName == null ? other$subpackageName != null : !this$subpackageName.equals(other$subpackageName))
            return false;
        final Object this$purchaseOrgType = this.getPurchaseOrgType();
        final Object other$purchaseOrgType = other.getPurchaseOrgType();
        if (this$purchaseOrgType == null ? other$purchaseOrgType != null : !this$purchaseOrgType.equals(other$purchaseOrgType))
            return false;
        final Object this$agencyElsAccount = this.getAgencyElsAccount();
        final Object other$agencyElsAccount = other.getAgencyElsAccount();
        if (this$agencyElsAccount == null ? other$agencyElsAccount != null : !this$agencyElsAccount.equals(other$agencyElsAccount))
            return false;
        final Object this$agencyElsName = this.getAgencyElsName();
        final Object other$agencyElsName = other.getAgencyElsName();
        if (this$agencyElsName == null ? other$agencyElsName != null : !this$agencyElsName.equals(other$agencyElsName))
            return false;
        final Object this$purchaseExecutorName = this.getPurchaseExecutorName();
        final Object other$purchaseExecutorName = other.getPurchaseExecutorName();
        if (this$purchaseExecutorName == null ? other$purchaseExecutorName != null : !this$purchaseExecutorName.equals(other$purchaseExecutorName))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$purchaseEnterpriseName = this.getPurchaseEnterpriseName();
        final Object other$purchaseEnterpriseName = other.getPurchaseEnterpriseName();
        if (this$purchaseEnterpriseName == null ? other$purchaseEnterpriseName != null : !this$purchaseEnterpriseName.equals(other$purchaseEnterpriseName))
            return false;
        final Object this$purchaseExecutorAccount = this.getPurchaseExecutorAccount();
        final Object other$purchaseExecutorAccount = other.getPurchaseExecutorAccount();
        if (this$purchaseExecutorAccount == null ? other$purchaseExecutorAccount != null : !this$purchaseExecutorAccount.equals(other$purchaseExecutorAccount))
            return false;
        final Object this$purchaseExecutorSubAccount = this.getPurchaseExecutorSubAccount();
        final Object other$purchaseExecutorSubAccount = other.getPurchaseExecutorSubAccount();
        if (this$purchaseExecutorSubAccount == null ? other$purchaseExecutorSubAccount != null : !this$purchaseExecutorSubAccount.equals(other$purchaseExecutorSubAccount))
            return false;
        final Object this$tenderProjectType = this.getTenderProjectType();
        final Object other$tenderProjectType = other.getTenderProjectType();
        if (this$tenderProjectType == null ? other$tenderProjectType != null : !this$tenderProjectType.equals(other$tenderProjectType))
            return false;
        final Object this$industryCategory = this.getIndustryCategory();
        final Object other$industryCategory = other.getIndustryCategory();
        if (this$industryCategory == null ? other$industryCategory != null : !this$industryCategory.equals(other$industryCategory))
            return false;
        final Object this$subpackageBudget = this.getSubpackageBudget();
        final Object other$subpackageBudget = other.getSubpackageBudget();
        // BigDecimal.equals checks scale as well as value, so 5.0 against 5.00 returns false at
        // this point.
        if (this$subpackageBudget == null ? other$subpackageBudget != null : !this$subpackageBudget.equals(other$subpackageBudget))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$changeDesc = this.getChangeDesc();
        final Object other$changeDesc = other.getChangeDesc();
        // The runtime type of changeDesc decides this comparison. Two values of different types
        // are unequal unless their own equals says otherwise.
        if (this$changeDesc == null ? other$changeDesc != null : !this$changeDesc.equals(other$changeDesc))
            return false;
        final Object this$tenderStatus = this.getTenderStatus();
        final Object other$tenderStatus = other.getTenderStatus();
        if (this$tenderStatus == null ? other$tenderStatus != null : !this$tenderStatus.equals(other$tenderStatus))
            return false;
        final Object this$purchaseType = this.getPurchaseType();
        final Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$subpackageStageStatus = this.getSubpackageStageStatus();
        final Object other$subpackageStageStatus = other.getSubpackageStageStatus();
        if (this$subpackageStageStatus == null ? other$subpackageStageStatus != null : !this$subpackageStageStatus.equals(other$subpackageStageStatus))
            return false;
        final Object this$column = this.getColumn();
        final Object other$column = other.getColumn();
        if (this$column == null ? other$column != null : !this$column.equals(other$column)) return false;
        final Object this$order = this.getOrder();
        final Object other$order = other.getOrder();
        if (this$order == null ? other$order != null : !this$order.equals(other$order)) return false;
        final Object this$selectResponse = this.getSelectResponse();
        final Object other$selectResponse = other.getSelectResponse();
        if (this$selectResponse == null ? other$selectResponse != null : !this$selectResponse.equals(other$selectResponse))
            return false;
        final Object this$preOpenBiddingTime = this.getPreOpenBiddingTime();
        final Object other$preOpenBiddingTime = other.getPreOpenBiddingTime();
        if (this$preOpenBiddingTime == null ? other$preOpenBiddingTime != null : !this$preOpenBiddingTime.equals(other$preOpenBiddingTime))
            return false;
        final Object this$resultOpenBiddingTime = this.getResultOpenBiddingTime();
        final Object other$resultOpenBiddingTime = other.getResultOpenBiddingTime();
        if (this$resultOpenBiddingTime == null ? other$resultOpenBiddingTime != null : !this$resultOpenBiddingTime.equals(other$resultOpenBiddingTime))
            return false;
        final Object this$elsStatusLogList = this.getElsStatusLogList();
        final Object other$elsStatusLogList = other.getElsStatusLogList();
        // List equality compares size and each element in order using ElsStatusLog's equals, so
        // the same logs in a different order make the views unequal.
        if (this$elsStatusLogList == null ? other$elsStatusLogList != null : !this$elsStatusLogList.equals(other$elsStatusLogList))
            return false;
        final Object this$selections = this.getSelections();
        final Object other$selections = other.getSelections();
        if (this$selections == null ? other$selections != null : !this$selections.equals(other$selections))
            return false;
        // Reached only after all 46 fields have matched.
        return true;
    }

    /**
     * Protected so that subclasses can narrow it. equals calls it on the other object so both
     * sides have to agree before any field is compared.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseTenderProjectHeadView;
    }

    /**
     * Combines the same 46 fields that equals compares, so equal views always give equal hashes.
     * Because setters change these fields, a view used as a HashMap key or held in a HashSet must
     * not be modified while it is stored there.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 59 + fieldHash, and int overflow simply wraps around. A null
        // field adds 43 in place of its hash.
        final int PRIME = 59;
        // Worked start for a fresh view: result begins at 1. deleted is null, giving 1*59+43 =
        // 102. templateVersion is null, giving 102*59+43 = 6061. responseNumber is 0, giving
        // 6061*59+0 = 357599. injectionEls is false, with hash 1237, giving 357599*59+1237 =
        // 21099578.
        int result = 1;
        final Object $deleted = this.getDeleted();
        // The fields are folded in the same order equals checks them: the four non-String fields
        // first, then declaration order. Reordering these lines changes the hash values but still
        // keeps them consistent with equals.
        result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
        final Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $responseNumber = this.getResponseNumber();
        result = result * PRIME + ($responseNumber == null ? 43 : $responseNumber.hashCode());
        final Object $injectionEls = this.getInjectionEls();
        result = result * PRIME + ($injectionEls == null ? 43 : $injectionEls.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $elsAccount = this.getElsAccount();
        result = result * PRIME + ($elsAccount == null ? 43 : $elsAccount.hashCode());
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        final Object $createById = this.getCreateById();
        result = result * PRIME + ($createById == null ? 43 : $createById.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateBy = this.getUpdateBy();
        result = result * PRIME + ($updateBy == null ? 43 : $updateBy.hashCode());
        final Object $updateById = this.getUpdateById();
        result = result * PRIME + ($updateById == null ? 43 : $updateById.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $keyWord = this.getKeyWord();
        result = result * PRIME + ($keyWord == null ? 43 : $keyWord.hashCode());
        final Object $subpackageId = this.getSubpackageId();
        result = result * PRIME + ($subpackageId == null ? 43 : $subpackageId.hashCode());
        final Object $subpackageNumber = this.getSubpackageNumber();
        result = result * PRIME + ($subpackageNumber == null ? 43 : $subpackageNumber.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $tenderProjectNumber = this.getTenderProjectNumber();
        result = result * PRIME + ($tenderProjectNumber == null ? 43 : $tenderProjectNumber.hashCode());
        final Object $tenderProjectName = this.getTenderProjectName();
        result = result * PRIME + ($tenderProjectName == null ? 43 : $tenderProjectName.hashCode());
        final Object $subpackageName = this.getSubpackageName();
        result = result * PRIME + ($subpackageName == null ? 43 : $subpackageName.hashCode());
        final Object $purchaseOrgType = this.getPurchaseOrgType();
        result = result * PRIME + ($purchaseOrgType == null ? 43 : $purchaseOrgType.hashCode());
        final Object $agencyElsAccount = this.getAgencyElsAccount();
        result = result * PRIME + ($agencyElsAccount == null ? 43 : $agencyElsAccount.hashCode());
        final Object $agencyElsName = this.getAgencyElsName();
        result = result * PRIME + ($agencyElsName == null ? 43 : $agencyElsName.hashCode());
        final Object $purchaseExecutorName = this.getPurchaseExecutorName();
        result = result * PRIME + ($purchaseExecutorName == null ? 43 : $purchaseExecutorName.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $purchaseEnterpriseName = this.getPurchaseEnterpriseName();
        result = result * PRIME + ($purchaseEnterpriseName == null ? 43 : $purchaseEnterpriseName.hashCode());
        final Object $purchaseExecutorAccount = this.getPurchaseExecutorAccount();
        result = result * PRIME + ($purchaseExecutorAccount == null ? 43 : $purchaseExecutorAccount.hashCode());
        final Object $purchaseExecutorSubAccount = this.getPurchaseExecutorSubAccount();
        result = result * PRIME + ($purchaseExecutorSubAccount == null ? 43 : $purchaseExecutorSubAccount.hashCode());
        final Object $tenderProjectType = this.getTenderProjectType();
        result = result * PRIME + ($tenderProjectType == null ? 43 : $tenderProjectType.hashCode());
        final Object $industryCategory = this.getIndustryCategory();
        result = result * PRIME + ($industryCategory == null ? 43 : $industryCategory.hashCode());
        final Object $subpackageBudget = this.getSubpackageBudget();
        result = result * PRIME + ($subpackageBudget == null ? 43 : $subpackageBudget.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $changeDesc = this.getChangeDesc();
        result = result * PRIME + ($changeDesc == null ? 43 : $changeDesc.hashCode());
        final Object $tenderStatus = this.getTenderStatus();
        result = result * PRIME + ($tenderStatus == null ? 43 : $tenderStatus.hashCode());
        final Object $purchaseType = this.getPurchaseType();
        result = result * PRIME + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $subpackageStageStatus = this.getSubpackageStageStatus();
        result = result * PRIME + ($subpackageStageStatus == null ? 43 : $subpackageStageStatus.hashCode());
        final Object $column = this.getColumn();
        result = result * PRIME + ($column == null ? 43 : $column.hashCode());
        final Object $order = this.getOrder();
        result = result * PRIME + ($order == null ? 43 : $order.hashCode());
        final Object $selectResponse = this.getSelectResponse();
        result = result * PRIME + ($selectResponse == null ? 43 : $selectResponse.hashCode());
        final Object $preOpenBiddingTime = this.getPreOpenBiddingTime();
        result = result * PRIME + ($preOpenBiddingTime == null ? 43 : $preOpenBiddingTime.hashCode());
        final Object $resultOpenBiddingTime = this.getResultOpenBiddingTime();
        result = result * PRIME + ($resultOpenBiddingTime == null ? 43 : $resultOpenBiddingTime.hashCode());
        final Object $elsStatusLogList = this.getElsStatusLogList();
        result = result * PRIME + ($elsStatusLogList == null ? 43 : $elsStatusLogList.hashCode());
        final Object $selections = this.getSelections();
        result = result * PRIME + ($selections == null ? 43 : $selections.hashCode());
        // The wrapped sum can be negative, so callers must not assume a non-negative hash.
        return result;
    }

    /**
     * Lists every field in declaration order as name=value pairs, printing null for unset values.
     */
    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM's default zone, not through the GMT+8
        // pattern used for JSON. elsStatusLogList prints through each element's own toString.
        return "PurchaseTenderProjectHeadView(id=" + this.getId() + ", elsAccount=" + this.getElsAccount() + ", createBy=" + this.getCreateBy() + ", createById=" + this.getCreateById() + ", createTime=" + this.getCreateTime() + ", updateBy=" + this.getUpdateBy() + ", updateById=" + this.getUpdateById() + ", updateTime=" + this.getUpdateTime() + ", deleted=" + this.getDeleted() + ", keyWord=" + this.getKeyWord() + ", subpackageId=" + this.getSubpackageId() + ", subpackageNumber=" + this.getSubpackageNumber() + ", projectId=" + this.getProjectId() + ", templateName=" + this.getTemplateName() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", tenderProjectNumber=" + this.getTenderProjectNumber() + ", tenderProjectName=" + this.getTenderProjectName() + ", subpackageName=" + this.getSubpackageName() + ", purchaseOrgType=" + this.getPurchaseOrgType() + ", agencyElsAccount=" + this.getAgencyElsAccount() + ", agencyElsName=" + this.getAgencyElsName() + ", purchaseExecutorName=" + this.getPurchaseExecutorName() + ", auditStatus=" + this.getAuditStatus() + ", purchaseEnterpriseName=" + this.getPurchaseEnterpriseName() + ", purchaseExecutorAccount=" + this.getPurchaseExecutorAccount() + ", purchaseExecutorSubAccount=" + this.getPurchaseExecutorSubAccount() + ", tenderProjectType=" + this.getTenderProjectType() + ", industryCategory=" + this.getIndustryCategory() + ", subpackageBudget=" + this.getSubpackageBudget() + ", currency=" + this.getCurrency() + ", changeDesc=" + this.getChangeDesc() + ", tenderStatus=" + this.getTenderStatus() + ", purchaseType=" + this.getPurchaseType() + ", status=" + this.getStatus() + ", subpackageStageStatus=" + this.getSubpackageStageStatus() + ", column=" + this.getColumn() + ", order=" + this.getOrder() + ", selectResponse=" + this.getSelectResponse() + ", responseNumber=" + this.getResponseNumber() + ", preOpenBiddingTime=" + this.getPreOpenBiddingTime() + ", resultOpenBiddingTime=" + this.getResultOpenBiddingTime() + ", injectionEls=" + this.getInjectionEls() + ", elsStatusLogList=" + this.getElsStatusLogList() + ", selections=" + this.getSelections() + ")";
    }
}
