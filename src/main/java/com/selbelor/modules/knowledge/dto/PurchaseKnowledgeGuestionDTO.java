/*
 * Carries the parameters of a question raised against a knowledge item: the linked record, the
 * counterpart account, the question's title, body, status, tag and publish scope, plus five spare
 * text fields. Lombok generates getters, setters that return this so calls can be chained, and
 * equals/hashCode built from only this class's fields, so two instances differing only in
 * inherited BaseDTO fields compare equal.
 */
package com.selbelor.modules.knowledge.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * @Description: 问题点参数
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class PurchaseKnowledgeGuestionDTO extends BaseDTO {

    /**
     * A fixed serialization version keeps earlier serialized instances readable after recompiling;
     * changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 关联id
     */
    @FieldDescribe(name="关联id")
    private String relationId;

    /**
     * 对方ELS账号
     */
    @FieldDescribe(name="ELS账号")
    private String toElsAccount;

    /**
     * 资料ID
     */
    @FieldDescribe(name="资料ID")
    private String knowledgeId;

    /**
     * 问题标题
     */
    @FieldDescribe(name="问题标题")
    private String knowledgeTitle;

    /**
     * 问题详情
     */
    @FieldDescribe(name="问题详情")
	private Object knowledgeQuestion;

    /**
     * 问题状态
     */
    @FieldDescribe(name="问题状态")
    private String status;

    /**
     * 问题标签
     */
    @FieldDescribe(name="问题标签")
    private String questionTag;

    /**
     * 发布范围
     */
    @FieldDescribe(name="发布范围")
    private String questionPerm;

    /**
     * 备用字段1
     */
    @FieldDescribe(name="备用字段1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @FieldDescribe(name="备用字段2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @FieldDescribe(name="备用字段3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @FieldDescribe(name="备用字段4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @FieldDescribe(name="备用字段5")
    private String fbk5;

}
