/*
 * Holds one question record, mapped to the els_knowledge_question table column by column through
 * the TableField names, with bus_account hidden from the API description. Lombok generates the
 * accessors and both constructors; the all-args constructor takes only the fields declared here,
 * not those inherited from BaseHeadEntity. Equality and hash codes ignore inherited fields, so two
 * questions with the same title, status, tag, scope and spare fields compare equal even if their
 * inherited fields differ. Bean validation rejects an empty title or an empty publish scope.
 * SrmLength caps lengths: business account at 50, the other tagged strings at 100, while the
 * detail text has no cap. Status and publish scope are tagged with the dictionary codes
 * knowledgeStatus and knowledgeQuestionVisitorPerm.
 */
package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @description: 资料问题
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_knowledge_question")
@ApiModel(value="knowledge_question对象", description="资料问题")
@NoArgsConstructor
@AllArgsConstructor
public class KnowledgeQuestion extends BaseHeadEntity {

	/**
	 * Java serialization checks this fixed version number, so objects written before a field
	 * change can still be read as long as it stays 1L. Changing it makes those older serialized
	 * forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号", hidden = true)
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeI18key = "i18n_field_busAccount", scopeTitle = "业务账号")
    private String busAccount;

    /**问题标题*/
    @NotEmpty(message = "is required")
    @ApiModelProperty(value = "问题标题", position = 6)
    @TableField(value = "knowledge_question_title")
    @KeyWord
    @SrmLength(max = 100, scopeI18key = "i18n_field_QDBD_46717f5b", scopeTitle = "问题标题")
    private String knowledgeQuestionTitle;

    /**问题详情*/
    @ApiModelProperty(value = "问题详情", position = 6)
    @TableField(value = "knowledge_question_detail")
    private String knowledgeQuestionDetail;

    /**问题状态*/
    @ApiModelProperty(value = "问题状态", position = 7)
    @TableField(value = "status")
    @Dict(dicCode = "knowledgeStatus")
    @SrmLength(max = 100, scopeI18key = "i18n_field_QDzE_467291f5", scopeTitle = "问题状态")
    private String status;

    /**问题标签*/
    @ApiModelProperty(value = "问题标签", position = 8)
    @TableField(value = "question_tag")
    @SrmLength(max = 100, scopeI18key = "i18n_field_QDBP_46716241", scopeTitle = "问题标签")
    private String questionTag;

    /**发布范围*/
    @NotEmpty(message = "is required")
    @ApiModelProperty(value = "发布范围", position = 9)
    @TableField(value = "question_perm")
    @Dict(dicCode = "knowledgeQuestionVisitorPerm")
    @SrmLength(max = 100, scopeI18key = "i18n_field_hxvL_278aec23", scopeTitle = "发布范围")
    private String questionPerm;

    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1", position = 10)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeI18key = "i18n_field_qjJOW_1d340412", scopeTitle = "备用字段1")
    private String fbk1;

    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2", position = 11)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeI18key = "i18n_field_qjJOW_1d340413", scopeTitle = "备用字段2")
    private String fbk2;

    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3", position = 12)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeI18key = "i18n_field_qjJOW_1d340414", scopeTitle = "备用字段3")
    private String fbk3;

    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4", position = 13)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeI18key = "i18n_field_qjJOW_1d340415", scopeTitle = "备用字段4")
    private String fbk4;

    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5", position = 14)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeI18key = "i18n_field_qjJOW_1d340416", scopeTitle = "备用字段5")
    private String fbk5;


}
