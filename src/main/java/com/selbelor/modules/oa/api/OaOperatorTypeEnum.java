/*
 * Maps SRM operation codes to numeric OA operation types, each with a Chinese label, and looks up
 * the OA type for an SRM code by scanning the constants.
 */
package com.selbelor.modules.oa.api;

/**
 * @Description:SRM操作类型与OA类型对应
 */
public enum OaOperatorTypeEnum {
    START("start",0,"启动"),
    /**
     * Shares the code and type of START, so a lookup by "start" stops at START but still yields
     * the same 0.
     */
    TODO("start",0,"待办"),
    AGREE("agree",2,"同意"),
    PASS("pass",2,"通过"),
    UNPASS("unPass",2,"拒绝"),
    BACK_TO_NODE("backToNode",2,"退回"),
    INVALID("invalid",2,"作废"),
    PROCESS_COMPLETED("processCompleted",4,"流程结束"),
    FETCH_BACK("fetchBack",2,"撤回"),
    FETCH_BACK_START_USER("fetchBackStartUser",2,"撤回到发起人"),
    HANDOVER("handover",2,"工作交接"),
    TRANSFER("transfer",2,"任务转办"),
    COPY_TO("copyTo",8,"任务抄送"),
    ADD_PRE_NODE("addPreNode",2,"前加签"),
    BACK_TO_START_USER("backToStartUser",2,"驳回到发起人"),
    ;
    private String srmType;
    private int oaType;
    private String desc;

    OaOperatorTypeEnum(String srmType,int oaType ,String desc){
        this.srmType = srmType;
        this.oaType = oaType;
        this.desc = desc;
    }

    public String getSrmType(){return srmType;}
    public int getOaType(){return oaType;}
    public String getDesc(){return desc;}


    /**
     * Returns the oaType of the first match as a decimal string, e.g. "copyTo" gives "8". Unknown
     * codes give an empty string, and a null argument throws NullPointerException.
     */
    public static String getByValue(String srmType){
        for(OaOperatorTypeEnum enums : values()){
            if( srmType.equals(enums.getSrmType()) ){
                return String.valueOf(enums.getOaType());
            }
        }
        return "";
    }


}
