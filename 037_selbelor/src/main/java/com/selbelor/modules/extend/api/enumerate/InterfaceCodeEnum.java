package com.selbelor.modules.extend.api.enumerate;

/**
 * @Description: OA接口代码枚举
 */
public enum InterfaceCodeEnum {
    /**
     * Each constant pairs a method name with an interface code; the code, not the name, identifies
     * the external interface.
     */
    OA_SEND_TODO("sendTodoToEKP","JK20240722000001", "发送待办（SRM->OA）"),
    OA_SET_TODO_DONE("setTodoDoneToEKP","JK20240731000001", "发送已办（SRM->OA）"),
    OA_CREATE("createTodo", "", "创建待办（SRM->OA）"),
    OA_COMPLETE("completeTodo", "", "完成待办（SRM->OA）"),
    OA_DELETE("deleteTodo", "", "删除待办（SRM->OA）"),
    /**
     * 接口返回的失败状态
     */
    E("E", "", "失败");
    /**
     * 方法名
     */
    private final String value;

    /**
     * 代码
     */
    private final String code;

    /**
     * 描述
     */
    private final String desc;

    InterfaceCodeEnum(String value, String code, String desc) {
        this.value = value;
        this.code = code;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getCode() {
        return code;
    }

    /**
     * Looks up by method name (value), not by code, and returns the description. A null value
     * throws NullPointerException; an unmatched value returns null.
     */
    public static String getByValue(String value) {
        for (InterfaceCodeEnum enums : InterfaceCodeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

}
