package com.selbelor.modules.companystore.adapter.msg;

/**
 * 快手小店消息处理：每个实现以 {@code @Adapter} 标注其处理的消息事件（如 kwaishop_item_priceChange），
 * 按事件由 AdapterFactory 取得
 */
public interface IKsMessageAdapter {

    /**
     * 处理一条消息
     *
     * @param info   消息内容（JSON）
     * @param shopId 店铺ID
     */
    void accept(String info, String shopId);
}
