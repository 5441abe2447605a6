/*
 * Maps interface method names to an interface code and a readable description. The constants cover
 * OA to-do calls, U8 and YQZY lookups, pushes to OA, and a failure marker E. Lookup by method name
 * goes through getByValue, which returns only the description, not the constant or its code.
 */
package com.selbelor.modules.extend.api.enumerate;

/**
 * @Description: OA接口代码枚举
 */
public enum InterfaceCodeEnum {
    /**
     * Only OA_SEND_TODO and OA_SET_TODO_DONE are given a non-blank code. Every other constant
     * passes an empty code, so getCode never returns null but is blank for them.
     */
    OA_SEND_TODO("sendTodoToEKP","JK20240722000001", "发送待办（SRM->OA）"),
    OA_SET_TODO_DONE("setTodoDoneToEKP","JK20240731000001", "发送已办（SRM->OA）"),
    OA_CREATE("createTodo", "", "创建待办（SRM->OA）"),
    OA_COMPLETE("completeTodo", "", "完成待办（SRM->OA）"),
    OA_DELETE("deleteTodo", "", "删除待办（SRM->OA）"),
    /**
     * Material, unit and organisation sync with U8, Yiqi (YQZY) and OA through the interface platform
     */
    U8_GETTOKEN("U8_GETTOKEN", "", "U8获取token"),
    /**
     * From here on, each value equals the constant's own name, so name() and getValue() coincide.
     * The five OA to-do entries above differ, e.g. OA_CREATE has value createTodo.
     */
    U8_GETDEPARTMENT("U8_GETDEPARTMENT", "", "U8获取部门"),
    U8_GETACCOUNT("U8_GETACCOUNT", "", "U8获取账套"),
    U8_WAREHOUSE("U8_WAREHOUSE", "", "U8获取仓库"),
    U8_UNIT("U8_UNIT", "", "U8获取计量单位"),
    U8_ITEMARCHIVES_ADD("U8_ITEMARCHIVES_ADD", "", "U8新增项目档案"),
    U8_INVENTORYCLASS("U8_INVENTORYCLASS", "", "U8获取存货分类"),
    U8_INVENTORY("U8_INVENTORY", "", "U8获取存货档案"),
    U8_GETPERSON("U8_GETPERSON", "", "U8获取人员"),
    YQZY_GET_TOKEN("YQZY_GET_TOKEN", "", "一汽获取token"),
    YQZY_UNIT("YQZY_UNIT", "", "一汽获取计量单位"),
    YQZY_GET_MATERIAL_CLASSIFICATION("YQZY_GET_MATERIAL_CLASSIFICATION", "", "一汽获取物料分类"),
    YQZY_GET_MATERIAL_DETAIL("YQZY_GET_MATERIAL_DETAIL", "", "一汽获取物料详情"),
    YQZY_PURCHASEREQUEST_ONE("YQZY_PURCHASEREQUEST_ONE", "", "星河自研平台提取采购申请单(对方调价单)"),
    YQZY_PURCHASEREQUEST_TWO("YQZY_PURCHASEREQUEST_TWO", "", "星河自研平台提取采购申请单(销售订单)"),
    OA_SRM_MATERIAL_CATEGORY("OA_SRM_MATERIAL_CATEGORY", "", "物料品类变更推送OA"),
    OA_SRM_QUALIFIED_SUPPLIER("OA_SRM_QUALIFIED_SUPPLIER", "", "合格供应商变更推送OA"),
    OA_SRM_CREATE_SUPPLIER("OA_SRM_CREATE_SUPPLIER", "", "供应商资质审批推送OA"),
    OA_SRM_UPDATE_SUPPLIER("OA_SRM_UPDATE_SUPPLIER", "", "供应商信息变更推送OA"),
    OA_SRM_QUARTERLY_SUPPLIER_EVALUATION("OA_SRM_QUARTERLY_SUPPLIER_EVALUATION", "", "供应商季度评价推送OA"),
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
     * Scans the constants in declaration order and returns the description of the first one whose
     * value equals the argument, e.g. "createTodo" yields OA_CREATE's description. A value with no
     * match yields null. A null argument throws NullPointerException, because equals is called on
     * it.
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
