/*
 * Holds one row of the price schedule for a supplier's bid, mapped by MyBatis-Plus to the table
 * sale_tender_price_openings and described for Swagger and Excel export. Each row links the bid to
 * its subpackage, project, head record, bid letter and quoted-price item through string ids that
 * SrmLength caps at 50 characters, while the other validated text fields are capped at 100. The
 * encrypted quote columns are stored only in the byte array quoteColumnEncryptionByte. The String
 * quoteColumnEncryption is marked exist = false, so the mapper never reads or writes it, and it
 * carries that content only in memory or in request and response bodies. Lombok generates the
 * accessors, and Accessors(chain = true) makes each setter return this, so calls such as
 * setStage(2).setFinalQuote("1") can be chained.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * EqualsAndHashCode with callSuper = false compares and hashes only the fields declared in this
 * class. Two rows that differ only in fields inherited from BaseEntity therefore count as equal
 * and share a hash code, which matters when instances go into sets or serve as map keys. Dict tags
 * processType, checkType and currentStep with the dictionary codes tenderProcessType,
 * tenderCheckType and resultTenderEvaluationPeriod. stage is an Integer, so it stays null until a
 * round number is set, and code that unboxes it must handle that case. The ten fbk columns all
 * share one Excel header name.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("sale_tender_price_openings")
@Accessors(chain = true)
@ApiModel(value="sale_tender_price_openings对象", description="投标大厅-文件递交-价格一览表")
public class SaleTenderPriceOpenings extends BaseEntity {

	/**
	 * Fixed version id for Java serialization. Changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**分包id*/
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id",position = 2)
    @SrmLength(max = 50)
    private String subpackageId;
    /**关联项目*/
    @Excel(name = "项目ID", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "项目ID",position = 3)
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**头表ID*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID",position = 4)
    @SrmLength(max = 50)
    private String headId;
    /**投标函表ID*/
    @Excel(name = "投标函表Id", width = 15)
    @TableField(value = "bid_letter_id")
    @ApiModelProperty(value = "投标函表Id",position = 5)
    @SrmLength(max = 50)
    private String bidLetterId;
    /**邀请供应商多轮报价id/最终报价id*/
    @Excel(name = "邀请供应商多轮报价/最终报价id", width = 15)
    @TableField(value = "quoted_price_item_id")
    @ApiModelProperty(value = "邀请供应商多轮报价/最终报价id",position = 5)
    @SrmLength(max = 50)
    private String quotedPriceItemId;
    /**招标程序：0-一步法、1-两步法*/
    @TableField(value = "process_type")
    @Dict(dicCode = "tenderProcessType")
    @ApiModelProperty(value = "招标程序：0-一步法、1-两步法",position = 6)
    @SrmLength(max = 100)
    private java.lang.String processType;
    /**审查方式：0-预审、1-后审*/
    @TableField(value = "check_type")
    @Dict(dicCode = "tenderCheckType")
    @ApiModelProperty(value = "审查方式：0-预审、1-后审",position = 6)
    @SrmLength(max = 100)
    private java.lang.String checkType;
    /**招标程序步骤：0-第一步、1-第二步*/
    @TableField(value = "current_step")
    @ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步",position = 12)
    @SrmLength(max = 100)
    @Dict(dicCode = "resultTenderEvaluationPeriod")
    private java.lang.String currentStep;
    /**供应商名称*/
    @Excel(name = "投标单位名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "投标单位名称",position = 6)
    @SrmLength(max = 100)
    private String supplierName;
    /**自定义列模型数据*/
    @ApiModelProperty(value = "自定义列模型数据",position = 10)
    @TableField(value = "customize_field_model")
    private String customizeFieldModel;
    /**自定义列业务数据*/
    @ApiModelProperty(value = "自定义列业务数据",position = 10)
    @TableField(value = "customize_field_data")
    private String customizeFieldData;
    /**报价列的内容*/
    @ApiModelProperty(value = "报价列加密物料行数据",position = 10)
    @TableField(value = "quote_column_encryption")
    private byte[] quoteColumnEncryptionByte;
    /**报价列的内容*/
    @ApiModelProperty(value = "报价列加密物料行数据",position = 10)
    @TableField(exist = false)
    private String quoteColumnEncryption;
    /**是否已加密*/
    @ApiModelProperty(value = "是否已加密 0-未加密 1-已加密 2-已解密",position = 10)
    @TableField(value = "is_encryption")
    private String encryption;
    /**报价数据*/
    @ApiModelProperty(value = "报价列模型数据(多轮报价使用)",position = 10)
    @TableField(value = "price_data")
    private String priceData;
    /**是否多轮报价*/
    @ApiModelProperty(value = "是否多轮报价：0-否，1-是",position = 10)
    @TableField(value = "is_stage_quote")
    @SrmLength(max = 100)
    private String stageQuote;
    /**轮次*/
    @ApiModelProperty(value = "轮次",position = 10)
    @TableField(value = "stage")
    private Integer stage;
    /**是否最终报价*/
    @ApiModelProperty(value = "是否最终报价：0-否，1-是",position = 10)
    @TableField(value = "is_final_quote")
    @SrmLength(max = 100)
    private String finalQuote;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 8)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 9)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
 

}
