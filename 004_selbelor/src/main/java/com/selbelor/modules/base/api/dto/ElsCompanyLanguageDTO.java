/*
 * Serializable bean for one language entry: a key, its value and i18n value, a remark and five
 * spare string fields.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsCompanyLanguageDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String languagesKey;

    private String languagesValue;

    private String languagesI18nValue;

    private String remark;

    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;
}
