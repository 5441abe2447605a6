/*
 * Maps one row of the purchase_reconciliation_confirmation table to a MyBatis-Plus entity that
 * extends BaseEntity, with Lombok's @Data generating accessors, equals, hashCode and toString.
 * Each persisted field names its column explicitly through @TableField. This includes the four
 * Java fields teamwork, sign, signInitiate and audited, whose columns carry an is_ prefix that the
 * field names drop. Coded status and currency fields are held as strings tagged with a @Dict code,
 * and most strings carry an @SrmLength maximum. The two date fields use yyyy-MM-dd both for
 * Jackson output in GMT+8 and for Spring request binding, so any time of day is not part of their
 * text form.
 */
package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 往来对账确认函
 */
@Data
@TableName("purchase_reconciliation_confirmation")
@Tag(name = "purchase_reconciliation_confirmation对象", description = "往来对账确认函")
public class PurchaseReconciliationConfirmation extends BaseEntity {

    /**
     * Fixed at 1 so the serialized form stays compatible while fields change; altering it makes
     * instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored in relation_id with a 50-character cap, the same limit used for the account, flow and
     * source id fields; unlike its neighbours it has no Javadoc, so its meaning rests only on the
     * schema description.
     */
    @Schema(description = "relationId")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 编制单位名称
     */
    @Schema(description = "编制单位名称")
    @TableField(value = "els_account_name")
    @SrmLength(max = 100)
    private String elsAccountName;
    /**
     * 供应商ELS号
     */
    @Schema(description = "供应商ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 数据创建方(els账号)
     */
    @TableField(value = "create_account")
    @Schema(description = "数据创建方ELS账号")
    @SrmLength(max = 50)
    private String createAccount;
    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 对方单位名称
     */
    @Schema(description = "对方单位名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 公司代码
     */
    @Schema(description = "公司代码")
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company ;
    /**
     * 单据编号
     */
    @Schema(description = "单据编号")
    @TableField(value = "prepared_by_number")
    @KeyWord
    @SrmLength(max = 100)
    private String preparedByNumber ;
    /**
     * 单据状态(0-新建， 1-发布中，  2-待对方确认， 3-待编方确认， 4-已确认, 5已作废)
     */
    @Schema(description = "单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)")
    @TableField(value = "prepared_by_status")
    @Dict("preparedByStatus")
    @SrmLength(max = 100)
    private String preparedByStatus ;
    /**
     * 对账开始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "对账开始日期")
    @TableField(value = "begin_date")
    private Date beginDate ;

    /**
     * 对账结束日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "对账结束日期")
    @TableField(value = "end_date")
    private Date endDate ;
    /**
     * 编制方本位币
     */
    @Schema(description = "编制方本位币")
    @TableField(value = "local_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String localCurrency ;
    /**
     * 对方本位币
     */
    @Schema(description = "对方本位币")
    @TableField(value = "to_local_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String toLocalCurrency ;
    /**
     * 协同方式
     */
    @Schema(description = "协同方式")
    @TableField(value = "is_teamwork")
    @Dict("srmReconciliationCoordinationWay")
    @SrmLength(max = 100)
    private String teamwork ;
    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark ;
    /**
     * 是否电子签章：0-否 1-是
     */
    @Schema(description = "是否电子签章：0-否 1-是")
    @TableField(value = "is_sign")
    @Dict("yn")
    @SrmLength(max = 100)
    private String sign ;
    /**
     * 签署状态
     * 1.未发起,未发起签署流程的状态
     * 2.已发起,已发起签署流程的状态
     * 3.已退回,签署流程被退回的状态
     * 4.无需发起,是否启用电子签章=否的状态
     * 5.已归档,流程归档
     */
    @Schema(description = "签署状态：1.未发起，未发起签署流程的状态 2.已发起，已发起签署流程的状态 3.已退回，签署流程被退回的状态 4.无需发起，是否启用电子签章=否的状态 5.已归档，流程归档")
    @TableField(value = "sign_status")
    @Dict("srmConfirmationSignStatus")
    @SrmLength(max = 100)
    private String signStatus ;

    /**
     * 电子签章状态
     * 1.无需发起,是否启用电子签章=否的状态
     * 2.未发起,未发起一步签署的状态
     * 3.已发起,已发起一步签署的状态
     * 4.已完成,签署完成的状态,第三方回传
     * 5.已撤销,签署撤销的状态,第三方回传
     * 6.已过期,签署文件过期的状态,第三方回传
     * 7.已拒签,一方拒绝签署的状态,第三方回传
     */
    @Schema(description = "电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传")
    @TableField(value = "electronic_sign_status")
    @Dict("srmElectronicSignStatus")
    @SrmLength(max = 100)
    private String electronicSignStatus ;
    /**
     * 是否已发起签署：0-否 1-是
     */
    @Schema(description = "是否已发起签署：0-否1-是")
    @TableField(value = "is_sign_initiate")
    @Dict("yn")
    @SrmLength(max = 100)
    private String signInitiate ;
    /**
     * 是否审批
     */
    @Schema(description = "是否审批")
    @TableField(value = "is_audited")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited ;
    /**
     * 审批状态：
     * 0：未审批
     * 1：审批中
     * 2：审批通过
     * 3：审批拒绝
     * 4.无需审批
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批")
    @TableField(value = "audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus ;

    /** 审批流程编号 */
    @Schema(description = "审批流程编号")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 模板编号
     */
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber ;
    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName ;
    /**
     * 模板版本
     */
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    @SrmLength(max = 11)
    private String templateVersion ;
    /**
     * 模板账号
     */
    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount ;
    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_fields")
    private String extendFields ;
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1 ;
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2 ;
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3 ;
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4 ;
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5 ;
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6 ;
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7 ;
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8 ;
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9 ;
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10 ;

    /**
     * Together with sourceType and sourceSystem this records where the confirmation came from; the
     * id is capped at 50 characters while the two descriptive fields allow 100.
     */
    @TableField(value = "source_id")
    @Schema(description = "来源id")
    @SrmLength(max = 50)
    private String sourceId;

    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * Only one of the three source fields bound to a dictionary code, srmSourceSystemType, so its
     * stored value is a code rather than free text.
     */
    @TableField(value = "source_system")
    @Schema(description = "来源系统")
    @SrmLength(max = 100)
    @Dict("srmSourceSystemType")
    private String sourceSystem;

    /**
     * Holds a string code rather than a number: per the schema, 0 not pushed, 1 pushed, 2 push
     * failed, 3 no push needed, resolved through the returnState dictionary.
     */
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @TableField("return_state")
    @Dict("returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * Capped at 1000 characters, the same as remark, giving room for a full interface reply.
     */
    @Schema(description = "接口返回信息")
    @TableField(value = "interface_msg")
    @SrmLength(max = 1000)
    private String interfaceMsg;

    /**
     * exist = false keeps this field out of every SQL statement MyBatis-Plus generates, so it is
     * never read from or written to the table; it stays null unless other code sets it after
     * loading, and being an Integer it can stay null rather than default to 0.
     */
    @Schema(description = "参与数量")
    @TableField(exist = false)
    private Integer participateQuantity ;

    @Schema(description = "金额单位")
    @TableField(value = "amount_unit")
    @SrmLength(max = 100)
    private String amountUnit ;

}
