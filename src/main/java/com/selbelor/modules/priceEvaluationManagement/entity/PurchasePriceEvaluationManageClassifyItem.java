/*
 * Maps one row of the purchase_price_evaluation_manage_classify_item table to a bean, and each row
 * holds one coefficient line tied to a head record through headId. MyBatis-Plus reads and writes
 * each field through its @TableField column. Excel import and export use the @Excel headers,
 * Swagger lists the @ApiModelProperty fields in position order, and @SrmLength sets a maximum for
 * each field. Lombok's @Data generates the accessors, and @Accessors(chain = true) makes each
 * setter return the object, so a row can be filled in one chained expression. Because callSuper is
 * false, equals and hashCode compare only the fields declared here and ignore those inherited from
 * BaseEntity.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 核价管理-其他费用
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_price_evaluation_manage_classify_item")
@ApiModel(value = "purchase_price_evaluation_manage_classify_item对象", description = "核价管理-其他费用")
@ReadConfig(value = ReadConfigType.ITEM)
@Accessors(chain = true)
public class PurchasePriceEvaluationManageClassifyItem extends BaseEntity {
    /**
     * Fixed serial version, so serialized rows stay compatible as long as the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max=50)
	private String headId;
    @Excel(name="系数分类" , width = 15)
	/**系数分类*/
	@TableField(value = "coefficient_classify")
	@ApiModelProperty(value = "系数分类", position = 3)
    @SrmLength(max=100)
	private String coefficientClassify;
    /**
     * The name has the same 100 limit as the classify value above, and Swagger places the two side
     * by side at positions 3 and 4.
     */
    @Excel(name="系数名称" , width = 15)
	/**系数名称*/
	@TableField(value = "coefficient_name")
	@ApiModelProperty(value = "系数名称", position = 4)
    @SrmLength(max=100)
	private String coefficientName;
    @Excel(name="系数值" , width = 15)
	/**系数值*/
	@TableField(value = "coefficient_value")
	@ApiModelProperty(value = "系数值", position = 5)
    @SrmLength(max=12)
	private BigDecimal coefficientValue;
    @Excel(name="费用基数" , width = 15)
	/**费用基数*/
	@TableField(value = "rate_base")
	@ApiModelProperty(value = "费用基数", position = 6)
    @SrmLength(max=12)
	private BigDecimal rateBase;
    /**
     * The total is stored in its own column. Nothing in this class computes it from the
     * coefficient value or the rate base.
     */
    @Excel(name="未税总金额" , width = 15)
	/**未税总金额*/
	@TableField(value = "total_net_amount")
	@ApiModelProperty(value = "未税总金额", position = 7)
    @SrmLength(max=12)
	private BigDecimal totalNetAmount;
    /**
     * The remark allows 1000 characters, ten times the limit of the classify and name fields.
     */
    @Excel(name="备注" , width = 15)
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 8)
    @SrmLength(max=1000)
	private String remark;
    /**
     * fbk1 through fbk20 all follow one pattern: a String column, a max of 100, an Excel header
     * equal to the column name, and Swagger positions 9 to 28 in order.
     */
    @Excel(name="fbk1" , width = 15)
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 9)
    @SrmLength(max=100)
	private String fbk1;
    @Excel(name="fbk2" , width = 15)
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 10)
    @SrmLength(max=100)
	private String fbk2;
    @Excel(name="fbk3" , width = 15)
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 11)
    @SrmLength(max=100)
	private String fbk3;
    @Excel(name="fbk4" , width = 15)
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 12)
    @SrmLength(max=100)
	private String fbk4;
    @Excel(name="fbk5" , width = 15)
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 13)
    @SrmLength(max=100)
	private String fbk5;
    @Excel(name="fbk6" , width = 15)
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 14)
    @SrmLength(max=100)
	private String fbk6;
    @Excel(name="fbk7" , width = 15)
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 15)
    @SrmLength(max=100)
	private String fbk7;
    @Excel(name="fbk8" , width = 15)
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 16)
    @SrmLength(max=100)
	private String fbk8;
    @Excel(name="fbk9" , width = 15)
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 17)
    @SrmLength(max=100)
	private String fbk9;
    @Excel(name="fbk10" , width = 15)
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 18)
    @SrmLength(max=100)
	private String fbk10;
    @Excel(name="fbk11" , width = 15)
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 19)
    @SrmLength(max=100)
	private String fbk11;
    @Excel(name="fbk12" , width = 15)
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 20)
    @SrmLength(max=100)
	private String fbk12;
    @Excel(name="fbk13" , width = 15)
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 21)
    @SrmLength(max=100)
	private String fbk13;
    @Excel(name="fbk14" , width = 15)
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 22)
    @SrmLength(max=100)
	private String fbk14;
    @Excel(name="fbk15" , width = 15)
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 23)
    @SrmLength(max=100)
	private String fbk15;
    @Excel(name="fbk16" , width = 15)
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 24)
    @SrmLength(max=100)
	private String fbk16;
    @Excel(name="fbk17" , width = 15)
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 25)
    @SrmLength(max=100)
	private String fbk17;
    @Excel(name="fbk18" , width = 15)
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 26)
    @SrmLength(max=100)
	private String fbk18;
    @Excel(name="fbk19" , width = 15)
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 27)
    @SrmLength(max=100)
	private String fbk19;
    @Excel(name="fbk20" , width = 15)
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 28)
    @SrmLength(max=100)
	private String fbk20;
    @Excel(name="扩展字段" , width = 15)
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 29)
    @SrmLength(max=100)
	private String extendField;
	/** 价格依据 */
	@Excel(name = "价格依据", width = 15)
	@TableField(value = "price_reason")
	@SrmLength(max = 1000)
    private String priceReason;
}
