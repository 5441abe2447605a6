/*
 * Maps one row of the purchase_tender_offline_bid_eva_supplier_record table as a MyBatis-Plus
 * entity: a supplier's result in an offline bid evaluation. String ids link it to a subpackage, a
 * tender project and an evaluation info record. It holds the total score, quote, evaluated price,
 * yes/no flags for candidate and invalid, a ranking, the review mode, stage and step, ten spare
 * columns, and creator and updater ids. Each field names its column explicitly, so the Java name
 * and the column can differ: candidate reads is_candidate, invalid reads is_invalid, and orderBy
 * reads order_by. The candidate, invalid and currentStep fields also carry @Dict codes, "yn" for
 * the two flags and "resultTenderEvaluationPeriod" for the step.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_offline_bid_eva_supplier_record")
@ApiModel(value="purchase_tender_offline_bid_eva_supplier_record对象", description="线下供应商记录表")
public class PurchaseTenderOfflineBidEvaSupplierRecord extends BaseEntity {
    /**
     * Fixed serialization version. Java serialization refuses to read a stream whose stored
     * version differs, so changing this value makes instances serialized under 1L unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 2)
    @TableField(value = "supplier_account")
    @SrmLength(max = 100)
    private java.lang.String supplierAccount;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 3)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;

    /**分包Id*/
    @ApiModelProperty(value = "分包Id", position = 4)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 100)
    private java.lang.String subpackageId;

    /**项目id*/
    @ApiModelProperty(value = "项目id", position = 5)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 100)
    private java.lang.String tenderProjectId;

    /**评标信息Id*/
    @ApiModelProperty(value = "评标信息Id", position = 6)
    @TableField(value = "eva_info_id")
    @SrmLength(max = 100)
    private java.lang.String evaInfoId;

    /**汇总得分*/
    @ApiModelProperty(value = "汇总得分", position = 7)
    @TableField(value = "total_score")
    @SrmLength(max = 100)
    private BigDecimal totalScore;

    /**投标报价*/
    @ApiModelProperty(value = "投标报价", position = 8)
    @TableField(value = "quote")
    @SrmLength(max = 100)
    private BigDecimal quote;

    /**供应商投标评标价*/
    @ApiModelProperty(value = "供应商投标评标价", position = 9)
    @TableField(value = "eva_price")
    @SrmLength(max = 100)
    private BigDecimal evaPrice;

    /**是否入围：0-否，1-是*/
    @ApiModelProperty(value = "是否入围：0-否，1-是", position = 10)
    @TableField(value = "is_candidate")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String candidate;

    /**是否作废: 0-否，1-是*/
    @ApiModelProperty(value = "是否作废: 0-否，1-是", position = 11)
    @TableField(value = "is_invalid")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String invalid;

    /**排名*/
    @ApiModelProperty(value = "排名", position = 12)
    @TableField(value = "order_by")
    @SrmLength(max = 100)
    private java.lang.Integer orderBy;

    /**审查方式 0-预审 1-后审*/
    @ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 13)
    @TableField(value = "check_type")
    @SrmLength(max = 100)
    private java.lang.String checkType;

    /**评审阶段 0-一步法 1-两步法*/
    @ApiModelProperty(value = "评审阶段 0-一步法 1-两步法", position = 14)
    @TableField(value = "process_type")
    @SrmLength(max = 100)
    private java.lang.String processType;

    /**招标程序步骤：0-第一步、1-第二步*/
    @ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步", position = 15)
    @TableField(value = "current_step")
    @SrmLength(max = 100)
    @Dict(dicCode = "resultTenderEvaluationPeriod")
    private java.lang.String currentStep;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 26)
    @TableField(value = "create_by_id")
    @SrmLength(max = 100)
    private String createById;

    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 27)
    @TableField(value = "update_by_id")
    @SrmLength(max = 100)
    private String updateById;
}
