/*
 * Resolves which bean handles an OA audit, by type code or by business type. The only constant
 * maps code "1" and business type "price" to the bean name "oaPurchasePriceAdapter". Both lookups
 * scan values() in declaration order and return null when nothing matches.
 */
package com.selbelor.enumerate;

public enum OaAuditTypeEnum {
    OA_PURCHASE_PRICE_ADAPTER("1", "oaPurchasePriceAdapter", "price");

    private String type;
    private String implBeanName;
    private String businessType;

    OaAuditTypeEnum(String type, String implBeanName, String businessType) {
        this.type = type;
        this.implBeanName = implBeanName;
        this.businessType = businessType;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters change the shared constant itself, so a new value is seen by every later lookup and
     * by every caller.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getImplBeanName() {
        return implBeanName;
    }

    public void setImplBeanName(String implBeanName) {
        this.implBeanName = implBeanName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * A null type returns null rather than throwing, because equals is called on the constant's
     * field, not on the argument.
     */
    public static OaAuditTypeEnum getByType(String type){
        for(OaAuditTypeEnum val : OaAuditTypeEnum.values()){
            if(val.getType().equals(type)){
                return val;
            }
        }
        return null;
    }

    public static OaAuditTypeEnum getByBusinessType(String businessType){
        for(OaAuditTypeEnum val : OaAuditTypeEnum.values()){
            if(val.getBusinessType().equals(businessType)){
                return val;
            }
        }
        return null;
    }
}
