/*
 * Serializable data carrier for an admission record: its id, number, ELS account and template
 * number and version. Lombok generates the accessors.
 */
package com.selbelor.modules.supplier.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 准入单
 */
@Data
public class AccessHeadVO implements Serializable {

    private String id;
    /**
     * 准入单号
     */
    private String accessNumber;

    /**
     * ELS账号
     */
    private String elsAccount;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板版本
     */
    private String templateVersion;

}
