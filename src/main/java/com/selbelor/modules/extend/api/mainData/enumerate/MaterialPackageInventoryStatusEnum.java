/*
 * Maps material package inventory statuses to a string code and a Chinese label, with codes "3" to
 * "8" in declaration order and "-1" for a voided package.
 */
package com.selbelor.modules.extend.api.maindata.enumerate;

public enum MaterialPackageInventoryStatusEnum {
    WAIT_UPLOAD_BS("3","待上传BS"),
    WAIT_INVITATION_TO_BID_APPLICATION("4","待提邀标申请"),
    WAIT_UPLOAD_TA("5","待上传议标版TA"),
    WAIT_UPLOAD_TE("6","待上传TE"),
    WAIT_UPLOAD_CONTRACT_TA("7","待上传合同版TA"),
    ASSOCIATED_MEO("8","已关联MEO"),
    CANCEL("-1","作废");


    /**
     * The code does not follow ordinal(): CANCEL has ordinal 6 but code "-1".
     */
    private String code;

    private String desc;

    MaterialPackageInventoryStatusEnum(String code,String desc){
        this.code = code;
        this.desc = desc;
    }

    public String getCode(){
        return code;
    }

    public String getDesc(){
        return desc;
    }
}
