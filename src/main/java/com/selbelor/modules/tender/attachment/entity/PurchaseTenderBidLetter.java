/*
 * A MyBatis-Plus entity for table purchase_tender_bid_letter, where each row is one bid-letter
 * group of a tender document. It links to its subpackage, tender project, document head and format
 * group through string ids of up to 50 characters. Every coded setting is held as a String, not a
 * number: quote flag, quote column source, format type, status, process type and current step.
 * Code that compares them must therefore use values such as "1" rather than 1. @Dict ties most of
 * these codes to a named dictionary. @SrmLength caps each field's length, and ten fbk columns
 * carry no fixed meaning in this class.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode. With chain=true each
 * setter returns this, so new PurchaseTenderBidLetter().setName("A").setStatus("0") builds an
 * entity in one expression. callSuper=false makes equals and hashCode compare only the fields
 * declared here, and any field inherited from BaseCheckTypeEntity is ignored. So two rows that
 * differ only in inherited values count as equal, and they collapse into one entry in a HashSet.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_bid_letter")
@ApiModel(value="purchase_tender_bid_letter对象", description="招标大厅-招标文件-投标函分组信息")
public class PurchaseTenderBidLetter extends BaseCheckTypeEntity {

	/**
	 * The fixed value keeps the serialized form compatible when fields are added. Changing it
	 * makes data serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**分包Id*/
	@ApiModelProperty(value = "分包Id", position = 2)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id", position = 3)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
    /**招标文件头Id*/
	@TableField("head_id")
    @ApiModelProperty(value = "招标文件头Id", position = 2)
    @SrmLength(max = 50)
    private String headId;
	/**投标函格式组Id*/
	@ApiModelProperty(value = "投标函格式组Id", position = 4)
	@TableField("group_id")
	@SrmLength(max = 50)
	private String groupId;
	/**名称*/
	@ApiModelProperty(value = "名称", position = 5)
	@TableField("name")
	@SrmLength(max = 100)
	private String name;
	/**是否存在投标报价：0-否，1-是*/
	@ApiModelProperty(value = "是否存在投标报价：0-否，1-是", position = 5)
	@TableField("quote_bid_letter")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String quoteBidLetter;
	/**报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价*/
	@ApiModelProperty(value = "报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价", position = 5)
	@TableField("quote_column_source")
	@Dict(dicCode = "tenderQuoteColumnSource")
	@SrmLength(max = 100)
	private String quoteColumnSource;
	/**类型：0-开标一览表，1-第二步开标一览表 9-其他*/
	@ApiModelProperty(value = "类型：0-开标一览表，1-第二步开标一览表 9-其他", position = 6)
	@TableField("format_type")
	@Dict(dicCode = "tenderFormatType")
	@SrmLength(max = 100)
	private String formatType;
	/**类型：0-新增，1-编辑中，2-生效，3-失效*/
	@ApiModelProperty(value = "类型：0-新增，1-编辑中，2-生效，3-失效", position = 7)
	@TableField("status")
	@SrmLength(max = 100)
	private String status;
	/**评审阶段：0-一步法，1-二步法*/
	@ApiModelProperty(value = "评审阶段：0-一步法，1-二步法", position = 6)
	@TableField("process_type")
	@Dict(dicCode = "tenderProcessType")
	@SrmLength(max = 100)
	private String processType;
	/**阶段：0-一步，1-二步*/
	@ApiModelProperty(value = "阶段：0-一步，1-二步", position = 6)
	@TableField("current_step")
	@Dict(dicCode = "resultTenderEvaluationPeriod")
	@SrmLength(max = 100)
	private String currentStep;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField("fbk3")
	@SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField("fbk4")
	@SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField("fbk5")
	@SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField("fbk6")
	@SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField("fbk7")
	@SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField("fbk8")
	@SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk9")
	@SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk10")
	@SrmLength(max = 100)
    private String fbk10;
}
