/*
 * Carries one sale-side knowledge question between layers. Lombok generates getters, setters,
 * equals, hashCode and toString, and chained accessors make each setter return the object, so
 * several values can be set in one expression. Every field carries a FieldDescribe label, and the
 * fbk fields are spare strings.
 */
package com.selbelor.modules.knowledge.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SaleKnowledgeQuestionDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "关联id")
    private String relationId;

    /**
     * 对方账号
     */
    @FieldDescribe(name = "对方账号")
    private String toElsAccount;

    /**
     * 资料ID
     */
    @FieldDescribe(name = "资料ID")
    private String knowledgeId;

    /**
     * 问题标题
     */
    @FieldDescribe(name = "问题标题")
    private String knowledgeTitle;

    /**
     * Typed as Object rather than String, so it can hold any structure, and readers must check or
     * cast its type before use.
     */
    @FieldDescribe(name = "问题详情")
    private Object knowledgeQuestion;
    @FieldDescribe(name = "问题状态")
    private String status;

    @FieldDescribe(name = "问题标签")
    private String questionTag;

    @FieldDescribe(name = "发布范围")
    private String questionPerm;


    /**
     * 备用字段1
     */
    @FieldDescribe(name = "备用字段1")
    private String fbk1;
    /**
     * 备用字段2
     */
    @FieldDescribe(name = "备用字段2")
    private String fbk2;
    /**
     * 备用字段3
     */
    @FieldDescribe(name = "备用字段3")
    private String fbk3;
    /**
     * 备用字段4
     */
    @FieldDescribe(name = "备用字段4")
    private String fbk4;
    /**
     * 备用字段5
     */
    @FieldDescribe(name = "备用字段5")
    private String fbk5;
}
