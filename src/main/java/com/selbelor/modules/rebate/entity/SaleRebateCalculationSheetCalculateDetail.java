/*
 * Holds one calculated line of a sales rebate calculation sheet as a MyBatis-Plus entity mapped to
 * table sale_rebate_calculation_sheet_calculate_detail, with each field bound to a column by
 * @TableField. Lombok builds the accessors, and the annotations describe how the fields are
 * validated, documented in Swagger, serialized by Jackson and dictionary-translated. String keys
 * such as headId and relationId are capped at 50 characters by @SrmLength, while the free-form
 * fbk1 to fbk10 columns allow 100. The rebate amounts, rates and quantities use BigDecimal so
 * monetary and percentage values keep exact decimal scale instead of binary floating point.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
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

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_rebate_calculation_sheet_calculate_detail")
@ApiModel(value="sale_rebate_calculation_sheet_calculate_detail对象", description="销售返利计算单计算明细表")
public class SaleRebateCalculationSheetCalculateDetail extends BaseEntity {

    /**
     * Pinning the serial version to 1L keeps serialized instances compatible across recompiles for
     * as long as the value stays unchanged, whereas altering it makes older serialized copies fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**head_id*/
    @ApiModelProperty(value = "head_id", position = 2)
    @TableField(value="head_id")
    @SrmLength(max = 50)
    private String headId;
    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**采购方els账号*/
    @ApiModelProperty(value = "采购方els账号", position = 4)
    @TableField(value="to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**业务账号(采购账号)*/
    @ApiModelProperty(value = "业务账号(采购账号)", position = 5)
    @TableField(value="bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**行号*/
    @ApiModelProperty(value = "行号", position = 6)
    @TableField(value="item_number")
    @SrmLength(max = 100)
    private String itemNumber;
    /**规则编号*/
    @Excel(name = "规则编号", width = 15)
    @TableField(value="rule_number")
    @ApiModelProperty(value = "规则编号", position = 7)
    @SrmLength(max = 100)
    private String ruleNumber;
    /**返利商品[计算商品]*/
    @ApiModelProperty(value = "返利商品[计算商品]", position = 7)
    @TableField(value="rebate_product")
    private String rebateProduct;
    /**计算项目(1.返利门槛 2.基本返利 3.追加返利)*/
    @ApiModelProperty(value = "计算项目(1.返利门槛 2.基本返利 3.追加返利)", position = 8)
    @TableField(value="calculate_project")
    @SrmLength(max = 100)
    private String calculateProject;
    /**总完成率*/
    @ApiModelProperty(value = "总完成率", position = 9)
    @TableField(value="total_completion_rate")
    @SrmLength(max = 12)
    private BigDecimal totalCompletionRate;
    /**完成率*/
    @ApiModelProperty(value = "完成率", position = 10)
    @TableField(value="completion_rate")
    @SrmLength(max = 12)
    private BigDecimal completionRate;
    /**返利数量*/
    @ApiModelProperty(value = "返利数量", position = 11)
    @TableField(value="rebate_quantity")
    @SrmLength(max = 12)
    private BigDecimal rebateQuantity;
    /**返利金额*/
    @ApiModelProperty(value = "返利金额", position = 12)
    @TableField(value="rebate_amount")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;
    /**明细*/
    @ApiModelProperty(value = "明细", position = 7)
    @TableField(value="detail")
    private String detail;
    /**extendfields*/
    @ApiModelProperty(value = "extendfields", position = 8)
    @TableField(value="extendfields")
    private String extendfields;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 9)
    @TableField(value="fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 10)
    @TableField(value="fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 11)
    @TableField(value="fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 12)
    @TableField(value="fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 13)
    @TableField(value="fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 14)
    @TableField(value="fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 15)
    @TableField(value="fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 16)
    @TableField(value="fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 17)
    @TableField(value="fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 18)
    @TableField(value="fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**caculation_cycle*/
    @TableField(value="caculation_cycle")
    @SrmLength(max = 100)
    @Dict(dicCode = "caculationCycle")
    private String caculationCycle;
    /**截止日期*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value="end_date")
    private Date endDate;
    /**物料名称*/
    @TableField(value="material_name")
    private String materialName;
    /**规格型号*/
    @TableField(value="material_spec")
    private String materialSpec;
    /**厂商*/
    @TableField(value="manufacturor")
    private String manufacturor;
    /**计算金额*/
    @TableField(value="caculated_amount")
    @SrmLength(max = 12)
    private BigDecimal caculatedAmount;
    /**返利指标*/
    @TableField(value="rebate_index")
    private String rebateIndex;
    /**返利标准*/
    @TableField(value="rebate_standard")
    private String rebateStandard;
    /**返利目标*/
    @TableField(value="rebate_target")
    private String rebateTarget;
    /**返利数量*/
    @TableField(value="rebate_qunatity")
    private String rebateQunatity;
    /**实际达成率*/
    @TableField(value="actual_compliance_rate")
    private String actualComplianceRate;
    /**是否目标*/
    @TableField(value="is_target")
    @Dict(dicCode = "yn")
    private String isTarget;



}
