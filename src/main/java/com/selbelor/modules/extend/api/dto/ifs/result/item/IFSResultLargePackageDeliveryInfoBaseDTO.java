/*
 * Has the same shape as the plain delivery-note result, a head record plus a delivery number. Here
 * fastjson reads the number from the key "DeliveryNo", and head binds under its own name.
 */
package com.selbelor.modules.extend.api.dto.ifs.result.item;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.modules.extend.api.dto.ifs.result.IFSResultDeliveryInfoHeadDTO;
import lombok.Data;

/**
 * IFS接口返回数据实体 ---根据交货单号获取交货单信息
 */
@Data
public class IFSResultLargePackageDeliveryInfoBaseDTO {

    /**
     * HEAD主表
     */
    private IFSResultDeliveryInfoHeadDTO head;

    /**
     * 业务主键
     */
    @JSONField(name = "DeliveryNo")
    private String deliveryNo;

    public IFSResultDeliveryInfoHeadDTO getHead() {
        return head;
    }

    /**
     * Reads the DeliveryNo key; that key spelling is the only difference from the plain
     * delivery-note result.
     */
    public String getDeliveryNo() {
        return deliveryNo;
    }
}
