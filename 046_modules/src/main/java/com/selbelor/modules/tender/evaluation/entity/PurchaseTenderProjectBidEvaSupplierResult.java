/*
 * Maps one row of table purchase_tender_project_bid_eva_supplier_result, which is one supplier's
 * evaluation result, to a MyBatis-Plus entity. Lombok's @Data generates the accessors, and the
 * Swagger annotations describe each field for the API docs. Each field is bound to its column by
 * an explicit @TableField name, so the Java name can differ from the column; for example, invalid
 * is read from and written to is_invalid. Status-like values such as invalid, checkType,
 * processType and currentStep are held as string codes like "0" or "1", not enums, so callers
 * compare strings. Columns not declared here come from BaseHeadEntity.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/** 
 *@Description: 评审结果-采购供应商明细表
 */
@Data
@TableName("purchase_tender_project_bid_eva_supplier_result")
@Tag(name="purchase_tender_project_bid_eva_supplier_result对象", description="采购供应商明细表")
public class PurchaseTenderProjectBidEvaSupplierResult extends BaseHeadEntity {
	/**
	 * Pinned version id for Java serialization, in effect if the class is serializable through its
	 * parent; changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**供应商账号*/
    @Schema(description = "供应商账号")
	@TableField("supplier_account")
	private String supplierAccount;
	/**供应商名称*/
    @Schema(description = "供应商名称")
	@TableField("supplier_name")
	private String supplierName;
	/**分包Id*/
    @Schema(description = "分包Id")
	@TableField("subpackage_id")
	private String subpackageId;
	/**项目id*/
    @Schema(description = "项目id")
	@TableField("tender_project_id")
	private String tenderProjectId;
	/**评标信息Id*/
    @Schema(description = "评标信息Id")
	@TableField("eva_info_id")
	private String evaInfoId;
	/**废标: 0-正常，1-已作废*/
    @Schema(description = "废标: 0-正常，1-已作废")
	@TableField("is_invalid")
	private String invalid;
	/**审查方式 0-预审 1-后审*/
    @Schema(description = "审查方式 0-预审 1-后审")
	@TableField("check_type")
	private String checkType;
	/**评审阶段 0-一步法 1-两步法*/
    @Schema(description = "评审阶段 0-一步法 1-两步法")
	@TableField("process_type")
	private String processType;
	/**招标程序步骤：0-第一步、1-第二步*/
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
	@TableField("current_step")
	private String currentStep;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk1")
	private String fbk1;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk2")
	private String fbk2;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk3")
	private String fbk3;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk4")
	private String fbk4;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk5")
	private String fbk5;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk6")
	private String fbk6;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk7")
	private String fbk7;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk8")
	private String fbk8;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk9")
	private String fbk9;
	/**备用字段*/
    @Schema(description = "备用字段")
	@TableField("fbk10")
	private String fbk10;
    /**创建人ID*/
    @Schema(description = "创建人ID")
    @TableField("create_by_id")
    private String createById;
    /**修改人ID*/
    @Schema(description = "修改人ID")
    @TableField("update_by_id")
    private String updateById;
}
