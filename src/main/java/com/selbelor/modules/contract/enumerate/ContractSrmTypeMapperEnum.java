/*
 * Maps between three forms of a contract kind: a camel-case code, a long numeric id string and a
 * Chinese description. Both lookups scan all six constants in order and return null when nothing
 * matches, so callers must check for null.
 */
package com.selbelor.modules.contract.enumerate;

public enum ContractSrmTypeMapperEnum {

    REBATE_AGREEMENT_CONTRACT("rebateAgreementContract", "1925480634211958786", "返利协议合同"),
    PURCHASE_CONTRACT("purchaseContract", "1925480756459143170", "采购合同"),
    EVENT_AGREEMENT_CONTRACT("eventAgreementContract", "1925481496250482690", "活动协议合同"),
    APPROVAL_CONTRACT("approvalContract", "1925481615289024513", "随批合同"),
    TRADEMARK_LICENSING_AGREEMENT_CONTRACT("trademarkLicensingAgreementContract", "1925481702853509121", "商标使用授权合同"),
    BILLING_CONTRACT("billingContract", "1925481803579719681", "返利开票合同");

    private String value;

    private String contractValue;

    private String description;

    ContractSrmTypeMapperEnum(String value, String contractValue, String description) {
        this.value = value;
        this.contractValue = contractValue;
        this.description = description;
    }

    public String getValue() { return  this.value; }
    public String getContractValue() { return this.contractValue; }
    public String getDescription() {return this.description; }

    /**
     * Calls equals on the constant's field rather than on the argument, so a null argument returns
     * null instead of throwing; matching is exact.
     */
    public static  ContractSrmTypeMapperEnum getByContractValue(String contractValue) {
        for (ContractSrmTypeMapperEnum contractType : ContractSrmTypeMapperEnum.values()) {
            if (contractType.getContractValue().equals(contractValue)) {
                return contractType;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match, e.g. "purchaseContract" gives PURCHASE_CONTRACT while
     * "PurchaseContract" gives null.
     */
    public static ContractSrmTypeMapperEnum getByValue(String value) {
        for (ContractSrmTypeMapperEnum contractType : ContractSrmTypeMapperEnum.values()) {
            if (contractType.getValue().equals(value)) {
                return contractType;
            }
        }
        return null;
    }

}
