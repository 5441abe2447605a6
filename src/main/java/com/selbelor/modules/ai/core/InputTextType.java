/*
 * Names input text formats, each carrying its own name as code.
 */
package com.selbelor.modules.ai.core;

public enum InputTextType {
    NONE("NONE"),
    MD_JSON("MD_JSON"),
    MD_HTML("MD_HTML"),
    MD_TEXT("MD_TEXT"),
    MD("MD");

    private String type;

    /**
     * Scans the constants in order with a case-sensitive match; an unknown or null code returns
     * null.
     */
    public static InputTextType getType(String type){
        InputTextType[] values = InputTextType.values();
        for(InputTextType v:values){
            if(v.type.equals(type)){
                return v;
            }
        }
        return null;
    }
    InputTextType(String type){
        this.type = type;
    }

    public String getType(){
        return type;
    }

}
