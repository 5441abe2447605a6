/*
 * Maps one row of els_knowledge_base_catalogue, linking a knowledge-base id to a catalogue value
 * together with a status, the classification time and the user who classified it. MyBatis-Plus
 * assigns the id on insert when it is empty. When the optimistic-lock interceptor is enabled, the
 * @Version field makes updates check and increment data_version. @SrmLength caps string lengths at
 * validation, and @Dict marks the status for dictionary lookup. Lombok generates accessors,
 * equals/hashCode and both constructors, so the all-args constructor takes its parameters in field
 * declaration order.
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

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 资料库对应资料目录
 */
@Data
@TableName("els_knowledge_base_catalogue")
@AllArgsConstructor
@NoArgsConstructor
public class KnowledgeBaseCatalogue implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @TableId(type = IdType.ASSIGN_ID)
    @Schema(description = "ID")
    @SrmLength(max = 50)
    private String id;
    
    /**
     * 租户ElsAccount
     */
    @Schema(description = "租户ElsAccount", hidden = true)
    @TableField(value = "els_account")
    @SrmLength(max = 50)
    private String elsAccount;
    
    /**
     * 资料库id
     */
    @TableField(value = "knowledge_id")
    @SrmLength(max = 50)
    private String knowledgeId;
    
    /**
     * 资料目录
     */
    @Schema(description = "资料目录")
    @TableField(value = "sale_knowledge_catalogue")
    @SrmLength(max = 100, scopeTitle = "资料目录", scopeI18key = "i18n_field_JLIH_41c365bc")
    private String saleKnowledgeCatalogue;
    
    /**
     * 资料状态
     */
    @Schema(description = "资料状态")
    @TableField(value = "sale_knowledge_status")
    @Dict("saleKnowledgeClassificationStatus")
    @SrmLength(max = 100, scopeTitle = "资料状态", scopeI18key = "i18n_dict_JLzE_41c2e3a0")
    private String saleKnowledgeStatus;

    /**
     * Jackson formats and parses this as yyyy-MM-dd HH:mm:ss in GMT+8, fastjson uses the same
     * pattern with no timezone given, and Spring binds request parameters with that pattern, so
     * all three patterns must be kept in step.
     */
    @Schema(description = "分类时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "classification_time")
    private Date classificationTime;
    
    /**
     * 分类操作者
     */
    @Schema(description = "分类操作者", hidden = true)
    @TableField(value = "classification_by")
    @SrmLength(max = 100, scopeTitle = "分类操作者", scopeI18key = "i18n_field_zAtkN_bdf64e61")
    private String classificationBy;
    
    /**
     * 版本号
     */
    @Version
    @TableField(value = "data_version")
    private Integer dataVersion;
    /**
     * Not a table column, so MyBatis-Plus leaves it out of generated SQL; it lives only on the
     * object and in serialized output, and the 100-character cap is still checked on validation.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String knowledgeCatalogue_dictText;

}
