/*
 * Ties each chat record type string to the name of the RPC service that handles it, a group-chat
 * flag and a Chinese description; callers resolve a constant from its type string through
 * getImRecordTypeEnum and then read those fields.
 */
package com.selbelor.modules.im.api.enumerate;

public enum ImRecordTypeEnumExtend {
    //type、rpcServiceName、isGroupChat、desc
    PURCHASER_TALENT_MANAGE_INFO("purchaserTalentManage", "purchaserTalentManageRecordRpcService", true, "采购方达人合作沟通"),
    SUPPLIER_TALENT_MANAGE_INFO("supplierTalentManage", "purchaserTalentManageRecordRpcService", false, "供应商达人合作沟通"),
    PURCHASER_TOPMAN_ORDER_INFO("purchaserTopmanOrderList", "purchaserTalentManageRecordRpcService", true, "采购方达人订单沟通"),
    SUPPLIER_TOPMAN_ORDER_INFO("supplierTopmanOrderList", "purchaserTalentManageRecordRpcService", false, "供应商达人订单沟通"),
    PURCHASER_MY_PROMOTIONAL("purchaserMyPromotional", "purchaserTalentManageRecordRpcService", true, "采购方我的推广者沟通"),
    SUPPLIER_MY_PROMOTIONAL("supplierMyPromotional", "purchaserTalentManageRecordRpcService", false, "供应商我的推广者沟通");
    ;


    private final String value;
    /**
     * Every constant currently gives the same service name, so purchaser and supplier types reach
     * one service.
     */
    private final String rpcServiceName;
    /**
     * True for each purchaser constant, false for each supplier constant.
     */
    private final boolean groupChat;
    private final String desc;

    ImRecordTypeEnumExtend(String value, String rpcServiceName, boolean groupChat, String desc) {
        this.value = value;
        this.rpcServiceName = rpcServiceName;
        this.groupChat = groupChat;
        this.desc = desc;
    }

    /**
     * Linear scan over values(); returns null when no type string matches, including for a null
     * argument, since equals(null) is false.
     */
    public static ImRecordTypeEnumExtend getImRecordTypeEnum(String value) {
        for (ImRecordTypeEnumExtend imRecordTypeEnumExtend : values()) {
            if (imRecordTypeEnumExtend.getValue().equals(value)) {
                return imRecordTypeEnumExtend;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getRpcServiceName() {
        return rpcServiceName;
    }

    public boolean isGroupChat() {
        return groupChat;
    }

    public String getDesc() {
        return desc;
    }
}
