/*
 * Holds one template header as plain data: its business type, number, name, integer version,
 * status, account, default flag, three layout strings, twenty reserved string slots and one
 * extension field. Lombok builds all accessors, and BaseDTO contributes whatever it declares.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok's equals and hashCode here compare only this class's fields, not those inherited from
 * BaseDTO. Chained setters return this, so a call such as setTemplateName(n).setTemplateVersion(2)
 * builds the object in one expression.
 */
@Data
@Accessors(chain = true)
public class TemplateHeadDTO extends BaseDTO {

    /**
     * Java serialization checks this value when reading objects back; changing it makes previously
     * written instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 模板编号
     */
    private String templateNumber;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 模板版本
     */
    private Integer templateVersion;
    /**
     * 模板状态
     */
    private String templateStatus;
    /**
     * 模板账号
     */
    private String templateAccount;
    /**
     * 是否默认
     */
    private String defaultType;
    /**
     * 编辑布局
     */
    private String editLayout;
    /**
     * 审核布局
     */
    private String examineLayout;
    /**
     * 审批布局
     */
    private String auditLayout;

    /**
     * 扩展预留字段1
     */
    private String fbk1;

    /**
     * 扩展预留字段2
     */
    private String fbk2;

    /**
     * 扩展预留字段3
     */
    private String fbk3;

    /**
     * 扩展预留字段4
     */
    private String fbk4;

    /**
     * 扩展预留字段5
     */
    private String fbk5;

    /**
     * 扩展预留字段6
     */
    private String fbk6;
    /**
     * 扩展预留字段7
     */
    private String fbk7;

    /**
     * 扩展预留字段8
     */
    private String fbk8;

    /**
     * 扩展预留字段9
     */
    private String fbk9;
    /**
     * 扩展预留字段10
     */
    private String fbk10;
    /**
     * 扩展预留字段11
     */
    private String fbk11;
    /**
     * 扩展预留字段12
     */
    private String fbk12;
    /**
     * 扩展预留字段13
     */
    private String fbk13;
    /**
     * 扩展预留字段14
     */
    private String fbk14;
    /**
     * 扩展预留字段15
     */
    private String fbk15;
    /**
     * 扩展预留字段16
     */
    private String fbk16;
    /**
     * 扩展预留字段17
     */
    private String fbk17;
    /**
     * 扩展预留字段18
     */
    private String fbk18;
    /**
     * 扩展预留字段19
     */
    private String fbk19;
    /**
     * 扩展预留字段20
     */
    private String fbk20;

    /**
     * 扩展字段
     */
    private String extendField;

}
