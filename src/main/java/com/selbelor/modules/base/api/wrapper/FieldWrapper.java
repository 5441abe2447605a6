/*
 * Holds one field entry of name, value and view and edit flags, matching the keys OAParamWrapper's
 * template uses for its field lists; Lombok @Data supplies the accessors.
 */
package com.selbelor.modules.base.api.wrapper;

import lombok.Data;

@Data
public class FieldWrapper {
    private boolean view;

    private String fieldName;

    private boolean edit;

    private Object fieldValue;

    public FieldWrapper(){}

    public FieldWrapper(boolean view, String fieldName, boolean edit, Object fieldValue) {
        this.view = view;
        this.fieldName = fieldName;
        this.edit = edit;
        this.fieldValue = fieldValue;
    }
}
