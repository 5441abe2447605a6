/*
 * Maps one row of the purchase_tender_eva_clarification_supplier table, linking a supplier to an
 * evaluation clarification through headId and recording whether that supplier has replied. The
 * status column holds the codes 0 and 1 as strings, and the "tenderEvaClarificationSupplierStatus"
 * dictionary is used to turn them into labels. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString from these fields. Every field except headId and status carries
 * @Excel, so those two do not appear in spreadsheet exports. @SrmLength limits headId and
 * supplierAccount to 50 characters and every other field to 100, including the ten spare fbk
 * columns.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_eva_clarification_supplier对象
 * 评标澄清接收供应商
 */
@Data
@TableName("purchase_tender_eva_clarification_supplier")
@Tag(name = "purchase_tender_eva_clarification_supplier对象", description = "评标澄清接收供应商")
public class PurchaseTenderEvaClarificationSupplier extends BaseEntity {

	/**
	 * Java serialization compares this value when it reads an instance back. Keeping it fixed at
	 * 1L lets objects written by an earlier build of this class still load after compatible field
	 * changes. Changing the number makes those stored objects fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**澄清头id*/
    @TableField(value = "head_id")
	@Schema(description = "澄清头id")
    @SrmLength(max = 50)
	private String headId;
	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
    @TableField(value = "supplier_account")
	@Schema(description = "供应商账号")
    @SrmLength(max = 50)
	private String supplierAccount;
	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
    @SrmLength(max = 100)
	private String supplierName;
	/**供应商编码*/
	@Excel(name = "供应商编码", width = 15)
    @TableField(value = "supplier_code")
	@Schema(description = "供应商编码")
    @SrmLength(max = 100)
	private String supplierCode;
	/**状态：0-待回复，1-已回复*/
    @TableField(value = "status")
	@Schema(description = "状态：0-待回复，1-已回复")
	@Dict("tenderEvaClarificationSupplierStatus")
    @SrmLength(max = 100)
	private String status;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk10;
}
