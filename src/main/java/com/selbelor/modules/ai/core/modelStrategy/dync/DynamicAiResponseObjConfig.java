/*
 * Names a generated response class and maps each of its field names to that field's description
 * text.
 */
package com.selbelor.modules.ai.core.modelStrategy.dync;

import java.util.Map;

import lombok.Data;

@Data
public class DynamicAiResponseObjConfig {
    public static String BASE_PACKAGE = "com.selbelor.modules.ai.core.modelStrategy.dync";
    private String responseClassName;
    /**
     * Keys become String field names and values become their annotation text.
     */
    private Map<String, String> fieldDescriptions;

    //返回包名+类名
    public String getLastResponseClassName() {
        // For example, "Foo" gives "com.selbelor.modules.ai.core.modelStrategy.dync.Foo".
        return BASE_PACKAGE + "." + responseClassName;
    }
}
