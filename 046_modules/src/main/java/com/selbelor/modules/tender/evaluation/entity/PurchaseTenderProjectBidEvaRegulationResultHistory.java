/*
 * Maps one row of the purchase_tender_project_bid_eva_regulation_result_history table through
 * MyBatis-Plus. Each field is bound to its column by @TableField, and Lombok's @Data supplies the
 * accessors and toString. A row ties a judge (name, account, sub-account, task head and item ids)
 * and a supplier to one regulation within an evaluation group, subpackage and project, and carries
 * a withdraw-record id. Verdicts are string codes, such as result 0 or 1 and eva_group_type 0 to
 * 3, while scores, prices and weights are BigDecimal. With callSuper false, equals and hashCode
 * compare only the fields declared here and ignore inherited ones. The Java names differ from
 * their columns in two places: invalid maps to is_invalid and orderBy maps to order_by.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 采购评标条例结果历史表
 */
@Data
@TableName("purchase_tender_project_bid_eva_regulation_result_history")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_project_bid_eva_regulation_result_history对象", description = "采购评标条例结果历史表")
public class PurchaseTenderProjectBidEvaRegulationResultHistory extends BaseHeadEntity {

	/**
	 * Fixed serialization version that Java checks when deserializing. Changing it makes instances
	 * serialized under the old value fail to load, while only adding fields keeps them compatible.
	 */
	private static final long serialVersionUID = 1L;

    /**供应商账号*/
    @Schema(description = "供应商账号")
    @TableField(value = "supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;

    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**评委名称*/
    @Schema(description = "评委名称")
    @TableField(value = "judges_name")
    @SrmLength(max = 100)
    private String judgesName;

    /**评委ELS账号*/
    @Schema(description = "评委ELS账号")
    @TableField(value = "judges_els_account")
    @SrmLength(max = 50)
    private String judgesElsAccount;

    /**评委ELS子账号*/
    @Schema(description = "评委ELS子账号")
    @TableField(value = "judges_els_sub_account")
    @SrmLength(max = 50)
    private String judgesElsSubAccount;

    /**专家任务头Id*/
    @Schema(description = "专家任务头Id")
    @TableField(value = "judges_task_head_id")
    @SrmLength(max = 50)
    private String judgesTaskHeadId;

    /**专家任务项Id*/
    @Schema(description = "专家任务项Id")
    @TableField(value = "judges_task_item_id")
    @SrmLength(max = 50)
    private String judgesTaskItemId;

    /**分包Id*/
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**项目id*/
    @Schema(description = "项目id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**条例组Id*/
    @Schema(description = "条例组Id")
    @TableField(value = "eva_group_id")
    @SrmLength(max = 50)
    private String evaGroupId;

    /**评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项*/
    @Schema(description = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项")
    @TableField(value = "eva_group_type")
    @SrmLength(max = 100)
    private String evaGroupType;

    /**条例Id*/
    @Schema(description = "条例Id")
    @TableField(value = "regulation_id")
    @SrmLength(max = 50)
    private String regulationId;

    /**撤回记录Id*/
    @Schema(description = "撤回记录Id")
    @TableField(value = "judges_withdraw_record_id")
    @SrmLength(max = 50)
    private String judgesWithdrawRecordId;

    /**条例名称*/
    @Schema(description = "条例名称")
    @TableField(value = "regulation_name")
    @SrmLength(max = 100)
    private String regulationName;

    /**物料唯一标识*/
    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    /**物料名称*/
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /**评审项/评分项/评审评分项结果: 0-不符合，1-符合*/
    @Schema(description = "评审项/评分项/评审评分项结果: 0-不符合，1-符合")
    @TableField(value = "result")
    @SrmLength(max = 100)
    private String result;

    /**评审项结果分数*/
    @Schema(description = "评审项结果分数")
    @TableField(value = "score")
    @SrmLength(max = 12)
    private BigDecimal score;

    /**价格评审项价格修正价*/
    @Schema(description = "价格评审项价格修正价")
    @TableField(value = "price_correction")
    @SrmLength(max = 12)
    private BigDecimal priceCorrection;

    /**价格评审项基准价*/
    @Schema(description = "价格评审项基准价")
    @TableField(value = "base_price")
    @SrmLength(max = 12)
    private BigDecimal basePrice;

    /**评审结果权重分数*/
    @Schema(description = "评审结果权重分数")
    @TableField(value = "weight_score")
    @SrmLength(max = 12)
    private BigDecimal weightScore;

    /**供应商投标报价*/
    @Schema(description = "供应商投标报价")
    @TableField(value = "quote")
    @SrmLength(max = 12)
    private BigDecimal quote;

    /**供应商投标评标价*/
    @Schema(description = "供应商投标评标价")
    @TableField(value = "eva_price")
    @SrmLength(max = 12)
    private BigDecimal evaPrice;

    /**条例权重*/
    @Schema(description = "条例权重")
    @TableField(value = "weight")
    @SrmLength(max = 12)
    private BigDecimal weight;

    /**废标: 0-正常，1-已作废*/
    @Schema(description = "废标: 0-正常，1-已作废")
    @TableField(value = "is_invalid")
    @SrmLength(max = 100)
    private String invalid;

    /**排名*/
    @Schema(description = "排名")
    @TableField(value = "order_by")
    @SrmLength(max = 100)
    private Integer orderBy;

    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    private String remark;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
