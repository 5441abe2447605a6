/*
 * Maps each supplier access review document to a property name of SupplierAccessReviewInfo and a
 * type code, and marks documents as present on a review record. setColumnProperties takes a list
 * of type codes, finds every constant carrying each code, and uses reflection to call the matching
 * setter on the record with "1". A code may be shared: "11" belongs to both auditScore and
 * accessApplicationForm, so passing it sets both properties.
 */
package com.selbelor.modules.supplier.enumerate;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.modules.supplier.entity.SupplierAccessReviewInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public enum  SupplierMasterAccessReviewEnum {
    auditScoringSheetAndQualityProblemReport("auditScoringSheetAndQualityProblemReport","1","审核评分表及质量问题报告"),
    supplierQuestionnaire("supplierQuestionnaire","2","供应商调查表"),
    businessLicense("businessLicense","3","营业执照"),
    invoicingData("invoicingData","4","开票资料"),
    financialStatements("financialStatements","5","财务报表"),
    organizationChart("organizationChart","6","组织架构图"),
    coreMemberDirectory("coreMemberDirectory","7","核心成员名录"),
    qualificationCertificate("qualificationCertificate","8","资质证书"),
    confidentialityAgreement("confidentialityAgreement","9","保密协议"),
    integrityAgreement("integrityAgreement","10","廉洁协议"),
    auditScore("auditScore","11","审核评分"),
    warrantyAgreement("warrantyAgreement","12","质保协议"),
    accessApplicationForm("accessApplicationForm","11","准入申请表");

    private String filedName;
    private String type;
    private String desc;
    SupplierMasterAccessReviewEnum(String filedName, String type, String desc) {
        this.filedName = filedName;
        this.type = type;
        this.desc = desc;
    }

    /**
     * Only setters declared by the record's own runtime class are searched, so inherited ones
     * never match. An empty list changes nothing. Codes with no constant, such as "13", are
     * skipped silently, and repeated codes just set the same properties again.
     */
    public static void setColumnProperties(List<String> types, SupplierAccessReviewInfo reviewInfo) {
        //class信息
        Method[] method =reviewInfo.getClass().getDeclaredMethods();
        // 获取枚举中所有的常量
        SupplierMasterAccessReviewEnum[] enums = SupplierMasterAccessReviewEnum.values();

        for(String type: types){
            // Constants are gathered per code before any setter runs. Because equals is called on
            // the constant's type, a null entry in types matches nothing.
            List<SupplierMasterAccessReviewEnum>  nowEnums = new ArrayList<>();
            // 筛选类型匹配的枚举
            for (SupplierMasterAccessReviewEnum reviewEnum : enums) {
                if(reviewEnum.getType().equals(type)){
                    nowEnums.add(reviewEnum);
                }
            }
            if(CollectionUtil.isNotEmpty(nowEnums)){
                for(SupplierMasterAccessReviewEnum nowEnum : nowEnums){
                    // 通过反射调用对应字段的 setter，将其置为 "1"
                    String fieldName="set"+nowEnum.getFiledName();
                    for(int n=0;n<method.length;n++){
                        if(method[n].getName().equalsIgnoreCase(fieldName)){
                            try {
                                method[n].invoke(reviewInfo, "1");
                            }
                            catch (IllegalAccessException e) {
                                // Setter failures are printed, and the loop carries on, so the
                                // remaining properties still get set.
                                e.printStackTrace();
                            }
                            catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    public String getFiledName() {
        return filedName;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

}
