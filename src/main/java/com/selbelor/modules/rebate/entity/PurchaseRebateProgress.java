/*
 * Holds one rebate-task completion-progress header row, with each persistent field bound to a
 * column of purchase_rebate_progress by its @TableField name and documented for the API by its
 * @ApiModelProperty. The fields group into the rebate rule's identity, amount and quantity (kept
 * as BigDecimal so decimal values are not rounded), the supplier, the validity window and
 * redemption date, a status string tied to the srmRebateRuleStatus dictionary, template details,
 * ten free-form fbk columns, and source and write-back tracking. The class has no logic of its
 * own. Lombok generates every accessor, and the last two fields travel with the object but are
 * never stored.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("purchase_rebate_progress")
@ApiModel(value = "purchase_rebate_progress对象", description = "返利任务完成进度头")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseRebateProgress extends BaseHeadEntity {

    /**
     * Pinned so that Java serialization, available through the parent class if it is serializable,
     * still accepts previously serialized instances after compatible field changes. Changing the
     * value makes those older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 规则编号
     */
    @TableField("rule_number")
    @ApiModelProperty(value = "规则编号", position = 2)
    @SrmLength(max = 100)
    @KeyWord
    private String ruleNumber;

    /**
     * 系统单号
     */
    @TableField("business_id")
    @ApiModelProperty(value = "规则编号", position = 2)
    @SrmLength(max = 100)
    private String businessId;

    /**
     * 返利规则名称
     */
    @TableField("rule_name")
    @ApiModelProperty(value = "返利规则名称", position = 3)
    @SrmLength(max = 100)
    @KeyWord
    private String ruleName;

    /**
     * 返利金额
     */
    @TableField("rebate_amount")
    @ApiModelProperty(value = "返利金额", position = 4)
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;


    /**
     * 返利数量
     */
    @TableField("rebate_quantity")
    @ApiModelProperty(value = "返利数量", position = 5)
    @SrmLength(max = 12)
    private BigDecimal rebateQuantity;


    /**
     * 供应商ELS账号
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS号", position = 6)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 7)
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 8)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 规则有效期起
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("begin_date")
    @ApiModelProperty(value = "规则有效期起", position = 9)
    private Date beginDate;

    /**
     * 规则有效期止
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("end_date")
    @ApiModelProperty(value = "规则有效期止", position = 10)
    private Date endDate;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("rebate_redemption_period")
    @ApiModelProperty(value = "返利兑换期限", position = 11)
    private Date rebateRedemptionPeriod;

    /**
     * 单据状态
     */
    @TableField("rule_status")
    @ApiModelProperty(value = "单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已作废, 6-已失效)", position = 12)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmRebateRuleStatus")
    private String ruleStatus;

    /**
     * 采购负责人
     */
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购负责人", position = 13)
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /**
     * 销售负责人
     */
    @TableField("sale_principal")
    @ApiModelProperty(value = "销售负责人", position = 14)
    @SrmLength(max = 100)
    private String salePrincipal;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 15)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 16)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 17)
    @SrmLength(max = 11)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 18)
    @SrmLength(max = 100)
    private String templateAccount;

    /**
     * 创建人ID
     */
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 19)
    @SrmLength(max = 50)
    private String createById;

    /**
     * 修改人ID
     */
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 20)
    @SrmLength(max = 50)
    private String updateById;

    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 21)
    private String extendFields;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 22)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 23)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 24)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 25)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 26)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 27)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 28)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 29)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 30)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 31)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 来源id
     */
    @TableField("source_id")
    @ApiModelProperty(value = "来源id", position = 32)
    @SrmLength(max = 100)
    private String sourceId;

    /**
     * 来源类型
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 33)
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源系统
     */
    @TableField("source_system")
    @ApiModelProperty(value = "来源系统", position = 34)
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * 回写状态: 0未推送，1已推送，2推送失败，3无需推送
     */
    @TableField("return_state")
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，2推送失败，3无需推送", position = 35)
    @SrmLength(max = 100)
    private String returnState;

    /**
     * 接口返回信息
     */
    @TableField("interface_msg")
    @ApiModelProperty(value = "接口返回信息", position = 36)
    @SrmLength(max = 1000)
    private String interfaceMsg;

    @TableField(exist = false)
    private String rebateForm;

    /**
     * Also excluded from persistence by exist = false. It is carried on the object only and is
     * never written to or read from purchase_rebate_progress.
     */
    @TableField(exist = false)
    private String ids;
}
