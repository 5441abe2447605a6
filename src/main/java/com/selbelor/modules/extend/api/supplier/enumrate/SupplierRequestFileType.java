/*
 * Supplier registration materials, each with a code, a Chinese label and a group: CompanyInfo,
 * CommitmentInfo or ProductInfo. Each of the three validators scans values() for an entry in its
 * group whose code equals the input, and getRequestProductInfo gathers the ProductInfo entries.
 */
package com.selbelor.modules.extend.api.supplier.enumrate;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 供应商注册材料分类
 */
public enum SupplierRequestFileType {

    /**
     * By group, CompanyInfo has three entries, CommitmentInfo three and ProductInfo two.
     */
    REGISTRATION_DOCUMENTS("RegistrationDocuments", "公司注册文件/营业执照", "CompanyInfo"),
    QUALIFIED_SUPPLIER_COMMITMENT_LETTER("QualifiedSupplierCommitmentLetter", "合格供方承诺书", "CommitmentInfo"),
    COMPANY_INTRODUCTION("CompanyIntroduction", "公司简介(中英文版本）", "CompanyInfo"),
    FINANCIAL_REPORTS("FinancialReports", "近三年财务报告", "CompanyInfo"),
    PRODUCT_SAMPLES("ProductSamples", "产品样本", "ProductInfo"),
    PERFORMANCE_TABLE("PerformanceTable", "近三年业绩表", "ProductInfo"),
    ASBESTOS_FREE_DECLARATION("AsbestosFreeDeclaration", "无石棉声明", "CommitmentInfo"),
    SUPPLIER_CONFIRMATION_LETTER("SupplierConfirmationLetter", "供应商有权签字人确认函", "CommitmentInfo")
    ;
    private String value;
    private String desc;

    /**
     * Group key that the static methods below compare against string literals.
     */
    private String type;

    SupplierRequestFileType(String value, String desc, String type) {
        this.value = value;
        this.desc = desc;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    /**
     * 校验公司材料
     */
    public  static Boolean validCompanyInfo(String data) {
        for (SupplierRequestFileType enumerate : values()) {
            // Matching is exact and case-sensitive, and a null data throws NullPointerException;
            // for example "ProductSamples" fails here but passes validProductInfo.
            if ("CompanyInfo".equals(enumerate.getType()) && data.equals(enumerate.getValue())) {
                return true;
            }
        }
        // Unknown codes, and codes from another group, return false.
        return false;
    }

    /**
     * 校验承诺材料
     */
    public  static Boolean validCommitmentInfo(String data) {
        for (SupplierRequestFileType enumerate : values()) {
            // Same scan as validCompanyInfo, limited to the CommitmentInfo group.
            if ("CommitmentInfo".equals(enumerate.getType()) && data.equals(enumerate.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验产品材料
     */
    public  static Boolean validProductInfo(String data) {
        for (SupplierRequestFileType enumerate : values()) {
            if ("ProductInfo".equals(enumerate.getType()) && data.equals(enumerate.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取产品文件集合
     */
    public  static List<SupplierRequestFileType> getRequestProductInfo(){
        // A new mutable list on each call, in declaration order: PRODUCT_SAMPLES, then
        // PERFORMANCE_TABLE.
        List<SupplierRequestFileType> list = new ArrayList<>();
        for (SupplierRequestFileType enumerate : values()) {
            if ("ProductInfo".equals(enumerate.getType())) {
                list.add(enumerate);
            }
        }
        return list;
    }
}
