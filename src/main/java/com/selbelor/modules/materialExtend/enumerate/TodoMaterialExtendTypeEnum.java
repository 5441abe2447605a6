/*
 * Describes two to-do entries for the first-operation material flow, one for the purchaser list
 * page and one for the supplier list page. Each entry holds a module name, a page path, a field to
 * judge, the status that field must hold and an account type.
 */
package com.selbelor.modules.materialExtend.enumerate;

import java.util.ArrayList;
import java.util.List;

public enum TodoMaterialExtendTypeEnum {
    /**
     * 商品首营
     */
    PURCHASE_MATERIAL_BASE("商品首营", "/srm/material/PurchaseMaterialHeadExtendList","单据状态","待核查","采购商"),
    SUPPLIER_MATERIAL_BASE("商品首营", "/srm/material/sale/SaleMaterialHeadBaseList","单据状态","待供方确认","供应商")
    ;
    String moduleName;
    String url;
    String status;
    String judgeField;
    String accountType;

    /**
     * Arguments arrive with judgeField before status, so the third string of each constant becomes
     * judgeField and the fourth becomes status.
     */
    TodoMaterialExtendTypeEnum(String moduleName, String url, String judgeField, String status, String accountType) {
        this.moduleName = moduleName;
        this.url = url;
        this.status = status;
        this.judgeField = judgeField;
        this.accountType = accountType;
    }

    /**
     * Collects each constant's page path in declaration order, so the purchaser path comes first.
     */
    public static List<String> getAllTodoTypeList(){
        List<String> todoTypeList = new ArrayList<>();
        for (TodoMaterialExtendTypeEnum todoExtendTypeEnum : values()) {
            todoTypeList.add(todoExtendTypeEnum.getUrl());
        }
        return todoTypeList;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getAccountType() {
        return accountType;
    }
}
