/*
 * Maps masking codes "1" to "3" to masking rules; each constant overrides replace, and
 * getTypeByValue finds a constant by its code.
 */
package com.selbelor.modules.account.api.enumerate;

public enum FieldReplaceTypeEnum {
    /**
     * 脱敏枚举
     */
    ALL_REPLACE("1", "整个值替换成*"){
        @Override
        public String replace(String str) {
            // Returns a single star whatever the input, even for null or an empty string.
            return "*";
        }
    },
    SAVE_THREE("2", "保留前3位其余为*"){
        @Override
        public String replace(String str) {
            // Masks each non-space character that follows three non-space characters, so "abcdef"
            // becomes "abc***".
            return str == null ? "" : str.replaceAll("(?<=\\S{3})\\S", "*");
        }
    },
    THREE_FOUR("3", "保留前3后4位其余为*"){
        @Override
        public String replace(String str) {
            // Also needs four non-space characters after, so "12345678901" becomes "123****8901"
            // and a seven-character run stays unchanged.
            return str == null ? "" : str.replaceAll("(?<=\\S{3})\\S(?=\\S{4})", "*");
        }
    };

    private final String value;
    private final String name;

    FieldReplaceTypeEnum(String value, String name){
        this.value = value;
        this.name = name;
    }

    /**
     * 根据类型返回具体的脱敏方法
     * @param str
     * @return
     */
    public abstract String replace(String str);

    /**
     * 根据value返回对应的脱敏枚举值
     * @param value
     * @return
     */
    public static FieldReplaceTypeEnum getTypeByValue(String value){
        FieldReplaceTypeEnum[] typeEnums = FieldReplaceTypeEnum.values();
        for(FieldReplaceTypeEnum type: typeEnums){
            if(type.getValue().equals(value)){
                return type;
            }
        }
        // Unknown codes and null fall back to full masking.
        return ALL_REPLACE;
    }

    public String getValue(){
        return value;
    }

    public String getName(){
        return name;
    }
}
