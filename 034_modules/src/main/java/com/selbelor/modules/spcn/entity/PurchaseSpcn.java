/*
 * Holds one row of the purchase_spcn table as a MyBatis-Plus entity for a change application: the
 * supplier account, product, part, order and control identifiers, the free-form change text, and
 * status codes for the document, purchase confirmation, approval and write-back to a source
 * system. Each field is bound to its column through @TableField, and changeApplyTime is read and
 * written as a yyyy-MM-dd day in the GMT+8 zone. Lombok's @Data supplies the getters, equals,
 * hashCode and toString. Because callSuper=false, equals and hashCode compare only the fields
 * declared in this class, so two rows that differ only in inherited BaseEntity fields compare
 * equal. The hand-written setters replace the Lombok setters of the same names, and each one
 * returns this so that calls can be chained.
 */
package com.selbelor.modules.spcn.entity;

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
 * SPCN
 *
 */
@Data
@TableName("purchase_spcn")
@ApiModel(value = "purchase_spcn对象", description = "SPCN")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper=false)
public class PurchaseSpcn extends BaseEntity{

    /**
     * Kept at 1 so that instances written with Java serialization stay readable. Changing it makes
     * previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**关联id*/
    @ApiModelProperty(value = "关联id", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**供应商ELS号*/
    @ApiModelProperty(value = "供应商ELS号",position = 3)
    @TableField("to_els_account")
    @SrmLength(max = 50)
	private java.lang.String toElsAccount;
	/**变更单号*/
    @KeyWord
    @ApiModelProperty(value = "变更单号",position = 4)
    @TableField("spcn_number")
    @SrmLength(max = 100)
    @BusinessNumber
	private java.lang.String spcnNumber;
    /**采购方名称*/
    @ApiModelProperty(value = "采购方名称",position = 5)
    @TableField("purchase_name")
    @SrmLength(max = 100)
    private java.lang.String purchaseName;
	/**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 6)
    @TableField("supplier_name")
    @SrmLength(max = 100)
	private java.lang.String supplierName;
	/**产品编码*/
    @ApiModelProperty(value = "产品编码",position = 7)
    @TableField("product_number")
    @SrmLength(max = 100)
	private java.lang.String productNumber;
	/**产品名称*/
    @ApiModelProperty(value = "产品名称",position = 8)
    @TableField("product_name")
    @SrmLength(max = 100)
	private java.lang.String productName;
	/**部件号*/
    @ApiModelProperty(value = "部件号",position = 9)
    @TableField("part_number")
    @SrmLength(max = 100)
	private java.lang.String partNumber;
	/**P.O号*/
    @ApiModelProperty(value = "P.O号",position = 10)
    @TableField("order_numbers")
    @SrmLength(max = 100)
	private java.lang.String orderNumbers;
	/**控制号*/
    @ApiModelProperty(value = "控制号",position = 11)
    @TableField("control_number")
    @SrmLength(max = 100)
	private java.lang.String controlNumber;
	/**申请变更信息*/
    @ApiModelProperty(value = "申请变更信息",position = 12)
    @TableField("apply_change_info")
    @Dict(dicCode = "srmSpcnApplyChangeInfo")
    @SrmLength(max = 100)
	private java.lang.String applyChangeInfo;
	/**当前要求或过程*/
    @ApiModelProperty(value = "当前要求或过程",position = 13)
    @TableField("current_request")
    @SrmLength(max = 1000)
	private java.lang.Object currentRequest;
	/**申请变更内容*/
    @ApiModelProperty(value = "申请变更内容",position = 14)
    @TableField("apply_content")
    @SrmLength(max = 1000)
	private java.lang.Object applyContent;
    /**申请变更的原因或措施*/
    @ApiModelProperty(value = "申请变更的原因或措施",position = 15)
    @TableField("apply_change_reasont")
    @SrmLength(max = 1000)
    private java.lang.Object applyChangeReasont;
	/**变更申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "变更申请日期",position = 16)
    @TableField("change_apply_time")
	private java.util.Date changeApplyTime;
	/**数量*/
    @ApiModelProperty(value = "数量",position = 17)
    @TableField("quantity")
    @SrmLength(max = 100)
	private java.lang.String quantity;
	/**本申请影响内容*/
    @ApiModelProperty(value = "本申请影响内容",position = 18)
    @TableField("affect_content")
    @Dict(dicCode = "srmSPCNChangeAffect")
    @SrmLength(max = 100)
	private java.lang.String affectContent;
	/**单据状态：0：新建、1：正常、2：作废*/
    @ApiModelProperty(value = "单据状态：0：新建、1：正常、2：作废",position = 19)
    @TableField("spcn_status")
    @Dict(dicCode = "srmECNStatus")
    @SrmLength(max = 100)
	private java.lang.String spcnStatus;
	/**采购确认状态: 0:未确认、1:已确认、2-已拒绝*/
    @ApiModelProperty(value = "采购确认状态: 0:未确认、1:已确认、2-已拒绝",position = 20)
    @TableField("purchase_confirm_status")
    @Dict(dicCode = "srmSpcnConfirmStatus")
    @SrmLength(max = 100)
    private java.lang.String purchaseConfirmStatus;
    /**是否需要审批：0-否，1-是*/
    @ApiModelProperty(value = "是否需要审批：0-否，1-是",position = 21)
    @TableField("is_need_approve")
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private java.lang.String needApprove;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 22)
    @TableField("audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 50)
    private java.lang.String auditStatus;
    /**工作流类型*/
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
    @SrmLength(max = 100)
    private java.lang.String workFlowType;
    /**流程id*/
    @ApiModelProperty(value = "流程id",position = 23)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 24)
   	@TableField("remark")
    @SrmLength(max = 1000)
   	private java.lang.String remark;
	/**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 25)
    @TableField("template_number")
    @SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 26)
    @TableField("template_name")
    @SrmLength(max = 100)
	private java.lang.String templateName;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 27)
    @TableField("template_version")
    @SrmLength(max = 12)
	private java.lang.Integer templateVersion;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 28)
    @TableField("template_account")
    @SrmLength(max = 100)
	private java.lang.String templateAccount;
	/**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 29)
    @TableField("extend_fields")
	private java.lang.Object extendFields;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 30)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 31)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 32)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 33)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 34)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 35)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 36)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 37)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 38)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 39)
    @TableField("fbk10")
    @SrmLength(max = 100)
	private java.lang.String fbk10;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 40)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 41)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 42)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 43)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 44)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 45)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 46)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 47)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 48)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 49)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    
	/**来源类型*/
    @ApiModelProperty(value = "来源类型",position = 4)
    @TableField("source_type")
    @SrmLength(max = 100)
	private java.lang.String sourceType;
    /**来源系统*/
    @ApiModelProperty(value = "来源系统",position = 4)
    @TableField("source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private java.lang.String sourceSystem;
    /**来源id*/
    @ApiModelProperty(value = "来源id",position = 4)
    @TableField("source_id")
    @SrmLength(max = 50)
    private java.lang.String sourceId;
    /**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 4)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private java.lang.String returnState;
    /**接口返回信息*/
    @ApiModelProperty(value = "接口返回信息",position = 4)
    @TableField("interface_msg")
    @SrmLength(max = 1000)
    private java.lang.String interfaceMsg;

    /**
     * Like every setter below, this assigns the argument with no check for null, length or
     * dictionary code and then returns this. That lets a caller build a row in one expression, for
     * example new PurchaseSpcn().setRelationId(a).setToElsAccount(b). Because a method with this
     * name already exists, Lombok does not generate its own, so any change made here is the only
     * setter behaviour.
     */
    public PurchaseSpcn setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseSpcn setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseSpcn setSpcnNumber(String spcnNumber) {
        this.spcnNumber = spcnNumber;
        return this;
    }

    public PurchaseSpcn setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public PurchaseSpcn setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseSpcn setProductNumber(String productNumber) {
        this.productNumber = productNumber;
        return this;
    }

    public PurchaseSpcn setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public PurchaseSpcn setPartNumber(String partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    /**
     * The name is plural, but the column is a single String capped at 100 characters. Several
     * order numbers joined into one value must therefore fit within that limit together.
     */
    public PurchaseSpcn setOrderNumbers(String orderNumbers) {
        this.orderNumbers = orderNumbers;
        return this;
    }

    public PurchaseSpcn setControlNumber(String controlNumber) {
        this.controlNumber = controlNumber;
        return this;
    }

    /**
     * The value is meant to be a code from the srmSpcnApplyChangeInfo dictionary. This method
     * accepts any string, including one that appears in no dictionary.
     */
    public PurchaseSpcn setApplyChangeInfo(String applyChangeInfo) {
        this.applyChangeInfo = applyChangeInfo;
        return this;
    }

    /**
     * Declared as Object, so whatever instance is passed is kept as it is. How it is turned into a
     * column value is decided when the entity is mapped, not here. The same holds for
     * setApplyContent, setApplyChangeReasont and setExtendFields.
     */
    public PurchaseSpcn setCurrentRequest(Object currentRequest) {
        this.currentRequest = currentRequest;
        return this;
    }

    public PurchaseSpcn setApplyContent(Object applyContent) {
        this.applyContent = applyContent;
        return this;
    }

    public PurchaseSpcn setApplyChangeReasont(Object applyChangeReasont) {
        this.applyChangeReasont = applyChangeReasont;
        return this;
    }

    /**
     * Repeats the field's Jackson format on the setter, so JSON deserialization through this
     * method also parses a day string such as 2020-03-05 as midnight in GMT+8. Any time of day
     * sent in the JSON does not fit the pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseSpcn setChangeApplyTime(Date changeApplyTime) {
        this.changeApplyTime = changeApplyTime;
        return this;
    }

    /**
     * The quantity is stored as text, not as a number, so "12.5" and non-numeric strings are both
     * accepted. Callers that calculate with it must parse it and handle a failed parse themselves.
     */
    public PurchaseSpcn setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    /**
     * Takes a code from the srmSPCNChangeAffect dictionary, and only one string fits in the
     * column. Reporting several affected areas therefore depends on how callers encode them in
     * that single value.
     */
    public PurchaseSpcn setAffectContent(String affectContent) {
        this.affectContent = affectContent;
        return this;
    }

    /**
     * Codes come from the srmECNStatus dictionary, a different dictionary name from the one used
     * for the confirmation status. Nothing here enforces the order in which the codes may follow
     * each other, so any code can overwrite any other.
     */
    public PurchaseSpcn setSpcnStatus(String spcnStatus) {
        this.spcnStatus = spcnStatus;
        return this;
    }

    /**
     * Confirmation by the purchasing side is tracked separately from spcnStatus and auditStatus.
     * Setting one of these codes leaves the other two unchanged.
     */
    public PurchaseSpcn setPurchaseConfirmStatus(String purchaseConfirmStatus) {
        this.purchaseConfirmStatus = purchaseConfirmStatus;
        return this;
    }

    public PurchaseSpcn setNeedApprove(String needApprove) {
        this.needApprove = needApprove;
        return this;
    }

    /**
     * Holds the approval progress code from srmAuditStatus. It is independent of needApprove:
     * nothing here stops a row with needApprove "0" from carrying an approval-in-progress code.
     */
    public PurchaseSpcn setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * According to the property description, both null and "uflo" select the same workflow engine.
     * Code that reads this field should therefore treat a null value as uflo and not as missing
     * data.
     */
    public PurchaseSpcn setWorkFlowType(String workFlowType) {
        this.workFlowType = workFlowType;
        return this;
    }

    public PurchaseSpcn setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseSpcn setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PurchaseSpcn setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseSpcn setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PurchaseSpcn setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    /**
     * Together with templateNumber, templateName and templateVersion, this records which template
     * the row was created from. The setters are independent, so a caller changing templates must
     * set all four or the row will mix values from different templates.
     */
    public PurchaseSpcn setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchaseSpcn setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    /**
     * fbk1 through fbk20 are twenty spare String columns, each bound to a column of the same name
     * and each capped at 100 characters. They carry no dictionary, so their meaning is set
     * entirely by whoever writes them.
     */
    public PurchaseSpcn setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchaseSpcn setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchaseSpcn setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchaseSpcn setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchaseSpcn setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseSpcn setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchaseSpcn setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchaseSpcn setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchaseSpcn setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Same shape as the other spare fields. Its field declaration is indented with a tab where its
     * neighbours use spaces, which does not affect behaviour.
     */
    public PurchaseSpcn setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaseSpcn setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public PurchaseSpcn setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public PurchaseSpcn setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public PurchaseSpcn setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public PurchaseSpcn setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public PurchaseSpcn setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public PurchaseSpcn setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public PurchaseSpcn setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public PurchaseSpcn setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public PurchaseSpcn setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * The source fields below describe where a row came from. They are declared after the spare
     * columns, but their API position is 4, which places them beside spcnNumber in generated API
     * documentation.
     */
    public PurchaseSpcn setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * Takes a code from the srmSourceSystemType dictionary, and is stored independently of
     * sourceType and sourceId. Setting it does not clear or check either of them.
     */
    public PurchaseSpcn setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
        return this;
    }

    /**
     * Identifier of the record in the source system, capped at 50 characters. It is a plain
     * String, so no uniqueness is implied by this entity.
     */
    public PurchaseSpcn setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    /**
     * Records the outcome of pushing the row back to its source: not pushed, pushed, failed or not
     * needed. The value is stored as given, so a retry after a failure must set it again
     * explicitly.
     */
    public PurchaseSpcn setReturnState(String returnState) {
        this.returnState = returnState;
        return this;
    }

    /**
     * Holds the text returned by the interface call, capped at 1000 characters. A longer response
     * must be trimmed by the caller before it is set, or it will fail the length limit wherever
     * that limit is checked.
     */
    public PurchaseSpcn setInterfaceMsg(String interfaceMsg) {
        this.interfaceMsg = interfaceMsg;
        return this;
    }
}
