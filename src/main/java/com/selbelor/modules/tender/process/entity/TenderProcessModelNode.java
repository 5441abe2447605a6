/*
 * Maps one row of the tender_process_model_node table, describing one node of a tender process
 * template, to a MyBatis-Plus entity whose fields line up with columns through @TableField. Each
 * row carries the template's name, number, version and account, the stage code in periodType (for
 * example "300" for bidding, "500" for evaluation), the headId of the record it belongs to, the
 * node's name, id and i18n key, a status of "0" for enabled or "1" for voided, and ten spare text
 * columns. Stage and status are held as strings, so callers compare them as text, not as numbers.
 * Lombok generates the getters, the setters (which return this, so calls can be chained) and
 * equals/hashCode. Because callSuper is false, equals and hashCode use only the fields declared
 * here and ignore those inherited from BaseHeadEntity, so two rows that differ only in inherited
 * fields count as equal in sets and maps. @SrmLength caps the string fields at 50 or 100
 * characters.
 */
package com.selbelor.modules.tender.process.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: tender_process_model_node
 */
@TableName("tender_process_model_node")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "tender_process_model_node对象", description = "招标流程明细")
public class TenderProcessModelNode extends BaseHeadEntity {

	/**
	 * The value stays fixed, so Java serialization accepts a serialized instance only if the
	 * receiving class declares the same ID. Changing this number makes streams written with the
	 * old number fail to deserialize. Leaving it unchanged after adding or removing fields lets
	 * old streams still load, with fields missing from the stream left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
  
    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 2)
    @SrmLength(max = 100)
    private String templateName;
    /**模板编码*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 3)
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    @SrmLength(max = 50)
    private String templateAccount;
    /**招标阶段：100-预审,200-招标,300-投标,400-开标,500-评标,600-定标,700-结案,800-其他,900-异常*/
    @ApiModelProperty(value = "招标阶段：100-预审,200-招标,300-投标,400-开标,500-评标,600-定标,700-结案,800-其他,900-异常", position = 2)
    @TableField(value = "period_type")
    @SrmLength(max = 100)
    private String periodType;
    /**头Id*/
    @ApiModelProperty(value = "头Id", position = 3)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**节点名称*/
    @ApiModelProperty(value = "节点名称", position = 4)
    @TableField(value = "node_name")
    @KeyWord
    @SrmLength(max = 100)
    private String nodeName;
    /**节点国际化key*/
    @ApiModelProperty(value = "节点国际化key", position = 31)
    @TableField(value = "i18n_key")
    @SrmLength(max = 100)
    private String i18nKey;
    /**节点Id*/
    @ApiModelProperty(value = "节点Id", position = 5)
    @TableField(value = "node_id")
    @SrmLength(max = 50)
    private String nodeId;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 6)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
    /**模板状态：0-启用，1-作废*/
    @ApiModelProperty(value = "模板状态：0-启用，1-作废", position = 7)
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


}
