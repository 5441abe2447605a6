/*
 * Holds one translated text: a key, an account, a language and the value.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Only getters, setters and toString are generated, so two instances are equal only if they are
 * the same object. toString also includes Object's own toString.
 */
@Getter
@ToString(callSuper = true)
public class I18nDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @Setter
    private String i18nKey;
    @Setter
    private String elsAccount;
    @Setter
    private String language;
    @Setter
    private String i18nValue;

    public I18nDTO() {
        super();
    }

    /**
     * Fills all four fields in one step.
     */
    public I18nDTO(String i18nKey, String elsAccount, String language, String i18nValue) {
        super();
        this.i18nKey = i18nKey;
        this.elsAccount = elsAccount;
        this.language = language;
        this.i18nValue = i18nValue;
    }
}
