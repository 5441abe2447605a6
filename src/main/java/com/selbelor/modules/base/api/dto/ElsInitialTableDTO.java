/*
 * Carries an initialisation record: the id of a related business row, its business type, that
 * business data as a JSON string, ten spare strings and an extension field, beside BaseDTO's
 * fields.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ElsInitialTableDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 对应业务表ID“ability_factory:能力工厂”
     */
    private String relationId;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 业务json信息
     */
    private String businessInfoJson;
    /**
     * 预留字段1
     */
    private String fbk1;
    /**
     * 预留字段2
     */
    private String fbk2;
    /**
     * 预留字段3
     */
    private String fbk3;
    /**
     * 预留字段4
     */
    private String fbk4;
    /**
     * 预留字段5
     */
    private String fbk5;
    /**
     * 预留字段6
     */
    private String fbk6;
    /**
     * 预留字段7
     */
    private String fbk7;
    /**
     * 预留字段8
     */
    private String fbk8;
    /**
     * 预留字段9
     */
    private String fbk9;
    /**
     * 预留字段10
     */
    private String fbk10;
    /**
     * 拓展字段
     */
    private String extendField;

}
