/*
 * A MyBatis-Plus entity mapped to table els_knowledge_base_catalogue that links a knowledge item
 * to a catalogue, with a status and the time and user of classification. The catalogue and status
 * fields carry @Dict markers for dictionary translation, and knowledgeCatalogue_dictText is marked
 * exist = false, so it is never read from or written to the table. The classification time is
 * formatted as yyyy-MM-dd HH:mm:ss for Jackson (in GMT+8), fastjson and Spring request binding
 * alike.
 */
package com.selbelor.modules.knowledge.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.Version;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

@NoArgsConstructor
@AllArgsConstructor
@Data
@TableName("els_knowledge_base_catalogue")
public class KnowledgeBaseCatalogue implements Serializable {
    /**
     * A fixed serial version keeps serialized copies readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "ID", position = 1)
    @SrmLength(max = 50)
    private String id;

    /** 租户ElsAccount */
    @ApiModelProperty(value = "租户ElsAccount", hidden = true)
    @TableField(value = "els_account")
    @SrmLength(max = 50)
    private String elsAccount;

    /** 资料ID */
    @TableField(value = "knowledge_id")
    @SrmLength(max = 50)
    private String knowledgeId;

    /** 资料目录 */
    @ApiModelProperty(value = "资料目录", position = 5)
    @TableField(value = "sale_knowledge_catalogue")
    @Dict(dicCode = "id = '${saleKnowledgeCatalogue}'", dictTable = "els_knowledge_catalogue", dicText = "catalogue_name")
    @SrmLength(max = 100, scopeTitle = "资料目录", scopeI18key = "i18n_field_JLIH_41c365bc")
    private String saleKnowledgeCatalogue;

    /** 资料状态 */
    @ApiModelProperty(value = "资料状态", position = 11)
    @TableField(value = "sale_knowledge_status")
    @Dict(dicCode = "saleKnowledgeClassificationStatus")
    @SrmLength(max = 100, scopeTitle = "资料状态", scopeI18key = "i18n_dict_JLzE_41c2e3a0")
    private String saleKnowledgeStatus;

    /** 分类时间 */
    @ApiModelProperty(value = "分类时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "classification_time")
    private Date classificationTime;

    /** 分类操作者 */
    @ApiModelProperty(value = "分类操作者", hidden = true)
    @TableField(value = "classification_by")
    @SrmLength(max = 100, scopeTitle = "分类操作者", scopeI18key = "i18n_field_zAtkN_bdf64e61")
    private String classificationBy;

    /** 乐观锁 */
    @Version
    @TableField(value = "data_version")
    private Integer dataVersion;

    /** 资料目录字典转义 */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String knowledgeCatalogue_dictText;


}
