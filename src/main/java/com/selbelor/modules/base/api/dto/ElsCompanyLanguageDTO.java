/*
 * Holds a language key, its plain and i18n values, a remark and five spare fkb strings.
 * @Accessors(chain = true) makes Lombok's generated setters return this, so several fields can be
 * set in one expression.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsCompanyLanguageDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 语言Key值
     */
    private java.lang.String languagesKey;
    /**
     * 语言value值
     */
    private java.lang.String languagesValue;
    /**
     * 多语言value值
     */
    private java.lang.String languagesI18nValue;
    /**
     * 描述
     */
    private String remark;

    private String fkb1;
    private String fkb2;
    private String fkb3;
    private String fkb4;
    private String fkb5;

}
