/*
 * Carries one initialisation record: a relation id, a business type, business and matching data as
 * a JSON string, ten spare text fields and an extension field. Lombok generates getters, setters
 * that return this for chaining, and equals and hashCode built only from this class's fields,
 * ignoring those of BaseDTO.
 */
package com.selbelor.modules.extend.base.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @desc: 初始化信息表 dto
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class ElsInitialTableExtendDTO extends BaseDTO {

    /**
     * A fixed serial version keeps the serialized form stable while the fields stay the same.
     */
    private static final long serialVersionUID=1L;

    /**
     * 关联ID
     */
    private String relationId;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 业务信息和匹配信息(json串)
     */
    private String businessInfoJson;

    /**
     * 备用字段1
     */
    private String fbk1;

    /**
     * 备用字段2
     */
    private String fbk2;

    /**
     * 备用字段3
     */
    private String fbk3;

    /**
     * 备用字段4
     */
    private String fbk4;

    /**
     * 备用字段5
     */
    private String fbk5;

    /**
     * 备用字段6
     */
    private String fbk6;

    /**
     * 备用字段7
     */
    private String fbk7;

    /**
     * 备用字段8
     */
    private String fbk8;

    /**
     * 备用字段9
     */
    private String fbk9;

    /**
     * 备用字段10
     */
    private String fbk10;

    /**
     * 扩展字段
     */
    private String extendField;

}
