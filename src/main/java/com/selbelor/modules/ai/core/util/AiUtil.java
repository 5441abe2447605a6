package com.selbelor.modules.ai.core.util;

import com.selbelor.modules.ai.core.InputTextType;

/**
 * Text helpers of the AI prompts.
 */
public class AiUtil {

    private AiUtil() {
    }

    /**
     * Puts a JSON text into a prompt in the form the app's input text type asks for: as it is
     * (NONE or no type), or in a Markdown code block (MD_JSON, MD_HTML, MD_TEXT, MD).
     */
    public static String jsonTextFormat(String jsonText, String inputTextType) {
        InputTextType type = InputTextType.getType(inputTextType);
        // A null type leaves the text as is, the same as NONE.
        if (null == jsonText || null == type || InputTextType.NONE == type) {
            return jsonText;
        }
        String lang = switch (type) {
            case MD_JSON -> "json";
            case MD_HTML -> "html";
            case MD_TEXT -> "text";
            default -> "";
        };
        // E.g. MD_JSON turns {"a":1} into a ```json fence around it; MD gets a bare fence.
        return "```" + lang + "\n" + jsonText + "\n```";
    }
}
