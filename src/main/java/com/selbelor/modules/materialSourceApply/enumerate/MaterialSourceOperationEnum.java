/*
 * Pairs each freeze or thaw operation code with a display description, and maps a code back to its
 * description.
 */
package com.selbelor.modules.materialSourceApply.enumerate;

public enum MaterialSourceOperationEnum {
    /**
     * 操作
     */
    FROZEN("0","冻结"),
    THAW("1","解冻");
    MaterialSourceOperationEnum(String value,String desc){
        this.value=value;
        this.desc=desc;
    }
    private final String value;
    private final String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
    /**
     * Scans the constants in order. "1" returns THAW's description, while an unknown or null key
     * matches nothing and returns null.
     */
    public static String getDescByValue(String key) {
        MaterialSourceOperationEnum[] enums = values();
        String result = null;
        for(MaterialSourceOperationEnum materialSourceOperationEnum:enums){
            if(materialSourceOperationEnum.getValue().equals(key)){
                result = materialSourceOperationEnum.getDesc();
                break;
            }
        }
        return result;
    }
}
