/*
 * Maps one row of the tender_process_model_node table to a Java object for MyBatis-Plus, with each
 * field tied to a column through @TableField and described for the OpenAPI schema through @Schema.
 * A row records one process node (name, i18n key, node id, tender stage code, status) together
 * with the template name, number, version and account it belongs to, and links to a parent record
 * through headId. Most string fields carry an @SrmLength maximum of 50 or 100 characters, and
 * templateVersion is the only non-string field. Lombok @Data generates the getters, setters and
 * toString. Because equals and hashCode use callSuper = false, only the fields declared here are
 * compared, so two nodes that differ only in fields inherited from BaseHeadEntity count as equal
 * and share a hash code, which matters when nodes are put in sets or used as map keys.
 */
package com.selbelor.modules.tender.process.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: tender_process_model_node对象
 */
@Data
@TableName("tender_process_model_node")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "tender_process_model_node对象", description = "招标流程明细")
public class TenderProcessModelNode extends BaseHeadEntity {

    /**
     * Java serialization checks this value against the one stored with a serialized object, and a
     * mismatch makes the read fail with InvalidClassException. Keep it at 1L unless older
     * serialized node objects should no longer load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 招标阶段：100-预审,200-招标,300-投标,400-开标,500-评标,600-定标,700-结案,800-其他,900-异常
     */
    @TableField(value = "period_type")
    @Schema(description = "招标阶段：100-预审,200-招标,300-投标,400-开标,500-评标,600-定标,700-结案,800-其他,900-异常")
    @SrmLength(max = 100)
    private String periodType;

    /**
     * 头Id
     */
    @Schema(description = "头Id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 节点名称
     */
    @Schema(description = "节点名称")
    @TableField(value = "node_name")
    @KeyWord
    @SrmLength(max = 100)
    private String nodeName;
    /**
     * 节点国际化key
     */
    @Schema(description = "节点国际化key")
    @TableField(value = "i18n_key")
    @SrmLength(max = 100)
    private String i18nKey;
    /**
     * 节点Id
     */
    @Schema(description = "节点Id")
    @TableField(value = "node_id")
    @SrmLength(max = 50)
    private String nodeId;
    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
    /**
     * 模板状态：0-启用，1-作废
     */
    @Schema(description = "模板状态：0-启用，1-作废")
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;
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
