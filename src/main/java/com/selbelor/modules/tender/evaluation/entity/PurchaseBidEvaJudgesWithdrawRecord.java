/*
 * Maps one row of the purchase_bid_eva_judges_withdraw_record table through MyBatis-Plus, each row
 * being one withdrawal of an evaluation expert's task. It holds the judge's account identity,
 * links to the task head and item, subpackage, project and evaluation group, the step codes, a
 * reason and a status, plus ten spare string columns. Lombok generates accessors; because of
 * @Accessors(chain = true), setters return this and can be chained. With callSuper = false, equals
 * and hashCode compare only the fields declared here, so two rows differing only in inherited
 * BaseHeadEntity fields such as an id compare equal. The reason field alone is typed Object and
 * carries no @SrmLength cap.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_bid_eva_judges_withdraw_record
 */

@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
@TableName("purchase_bid_eva_judges_withdraw_record")
@ApiModel(value="purchase_bid_eva_judges_withdraw_record对象", description="采购评标专家任务撤回记录表")
public class PurchaseBidEvaJudgesWithdrawRecord extends BaseHeadEntity {
    /**
     * Under Java serialization this value is checked on deserialization, and a mismatch throws
     * InvalidClassException. Keeping it fixed at 1L lets serialized forms still load after
     * compatible field changes such as adding a column, so it should only be changed when old
     * serialized instances must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**评委名称*/
    @ApiModelProperty(value = "评委名称", position = 2)
    @TableField(value = "judges_name")
    @SrmLength(max = 100)
    private java.lang.String judgesName;

    /**评委ELS账号*/
    @ApiModelProperty(value = "评委ELS账号", position = 3)
    @TableField(value = "judges_els_account")
    @SrmLength(max = 50)
    private java.lang.String judgesElsAccount;

    /**评委ELS子账号*/
    @ApiModelProperty(value = "评委ELS子账号", position = 4)
    @TableField(value = "judges_els_sub_account")
    @SrmLength(max = 50)
    private java.lang.String judgesElsSubAccount;

    /**专家任务头Id*/
    @ApiModelProperty(value = "专家任务头Id", position = 5)
    @TableField(value = "judges_task_head_id")
    @SrmLength(max = 50)
    private java.lang.String judgesTaskHeadId;

    /**专家任务项Id*/
    @ApiModelProperty(value = "专家任务项Id", position = 6)
    @TableField(value = "judges_task_item_id")
    @SrmLength(max = 50)
    private java.lang.String judgesTaskItemId;

    /**分包Id*/
    @ApiModelProperty(value = "分包Id", position = 7)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private java.lang.String subpackageId;

    /**项目id*/
    @ApiModelProperty(value = "项目id", position = 8)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private java.lang.String tenderProjectId;

    /**条例组Id*/
    @ApiModelProperty(value = "条例组Id", position = 9)
    @TableField(value = "eva_group_id")
    @SrmLength(max = 50)
    private java.lang.String evaGroupId;

    /**审查方式：0-预审、1-后审*/
    @TableField(value = "check_type")
    @ApiModelProperty(value = "审查方式：0-预审、1-后审", position = 4)
    @SrmLength(max = 100)
    private java.lang.String checkType;

    /**招标程序：0-一步法、1-两步法*/
    @TableField(value = "process_type")
    @ApiModelProperty(value = "招标程序：0-一步法、1-两步法", position = 12)
    @Dict(dicCode = "processType")
    @SrmLength(max = 100)
    private java.lang.String processType;

    /**招标程序步骤：0-第一步、1-第二步*/
    @TableField(value = "current_step")
    @ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步", position = 12)
    @SrmLength(max = 100)
    @Dict(dicCode = "resultTenderEvaluationPeriod")
    private java.lang.String currentStep;

    /**专家撤回原因*/
    @ApiModelProperty(value = "专家撤回原因", position = 11)
    @TableField(value = "reason")
    private Object reason;

    /**撤回状态*/
    @ApiModelProperty(value = "撤回状态", position = 12)
    @TableField(value = "with_draw_status")
    @SrmLength(max = 100)
    private java.lang.String withDrawStatus;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
}
