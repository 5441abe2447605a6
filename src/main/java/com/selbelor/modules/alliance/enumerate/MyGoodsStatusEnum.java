package com.selbelor.modules.alliance.enumerate;

/**
 * 商品状态（字典 alliance_goodsStatus：新建、上架、下架）
 */
public enum MyGoodsStatusEnum {
    /**
     * The codes must stay in step with the alliance_goodsStatus dictionary and the stored
     * goods_status values.
     */
    NEW("0", "新建"),
    LOADING("1", "上架"),
    UNLOADING("2", "下架");

    private final String value;
    private final String desc;

    MyGoodsStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
