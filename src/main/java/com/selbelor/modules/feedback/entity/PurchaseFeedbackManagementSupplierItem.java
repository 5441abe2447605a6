/*
 * Holds one supplier row of a feedback record, mapped by MyBatis-Plus to the
 * purchase_feedback_management_supplier_item table, with each field tied to its column through
 * @TableField and linked to its parent record through headId. Lombok @Data generates the getters,
 * setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this, so calls such as new
 * PurchaseFeedbackManagementSupplierItem().setHeadId(h).setSupplierCode(c) can be chained. The
 * fields also carry @Excel headers (all at width 15), Swagger positions numbered 2 to 19 in
 * declaration order, and @SrmLength maximums of 50 or 100. headId is the only field without an
 * @Excel annotation. The ten fbk columns are plain strings with no typing of their own.
 */
package com.selbelor.modules.feedback.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_feedback_management_supplier_item
 */
@TableName("purchase_feedback_management_supplier_item")
@ApiModel(value="purchase_feedback_management_supplier_item对象", description="反馈回复记录列表")
@Data
@Accessors(chain = true)
public class PurchaseFeedbackManagementSupplierItem extends BaseEntity {
	/**
	 * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape, so
	 * adding a field later does not by itself make earlier serialized instances unreadable.
	 * Changing this value makes Java reject previously serialized copies with an
	 * InvalidClassException when they are read back.
	 */
	private static final long serialVersionUID = 1L;


	/**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position = 2)
    @SrmLength(max = 50)
	private String headId;
	/**供应商账号*/
    @Excel(name = "供应商账号",width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    @SrmLength(max = 50)
	private String toElsAccount;
	/**供应商ERP编码*/
    @Excel(name = "供应商ERP编码",width = 15)
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 4)
    @SrmLength(max = 100)
	private String supplierCode;
	/**供应商名称*/
    @Excel(name = "供应商名称",width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 5)
    @SrmLength(max = 100)
	private String supplierName;
	/**供应商分类*/
    @Excel(name = "供应商分类",width = 15)
    @TableField(value = "supplier_classify")
    @ApiModelProperty(value = "供应商分类",position = 6)
    @SrmLength(max = 100)
	private String supplierClassify;
	/**供应商状态*/
    @Excel(name = "供应商状态",width = 15)
    @TableField(value = "supplier_status")
    @ApiModelProperty(value = "供应商状态",position = 7)
    @SrmLength(max = 100)
	private String supplierStatus;
	/**创建人ID*/
    @Excel(name = "创建人ID",width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 8)
    @SrmLength(max = 50)
	private String createById;
	/**修改人ID*/
    @Excel(name = "修改人ID",width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 9)
    @SrmLength(max = 50)
	private String updateById;
	/**fbk1*/
    @Excel(name = "fbk1",width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 10)
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
    @Excel(name = "fbk2",width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 11)
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
    @Excel(name = "fbk3",width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 12)
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
    @Excel(name = "fbk4",width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 13)
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
    @Excel(name = "fbk5",width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 14)
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
    @Excel(name = "fbk6",width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 15)
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
    @Excel(name = "fbk7",width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 16)
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
    @Excel(name = "fbk8",width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 17)
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
    @Excel(name = "fbk9",width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 18)
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
    @Excel(name = "fbk10",width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 19)
    @SrmLength(max = 100)
	private String fbk10;
}
