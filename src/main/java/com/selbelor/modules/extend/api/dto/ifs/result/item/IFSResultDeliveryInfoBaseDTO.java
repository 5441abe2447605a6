/*
 * Holds a delivery-note result from IFS: the head record plus the delivery number. fastjson reads
 * the number from the key "DiveryNo" as written, while head carries no annotation and binds under
 * its own name.
 */
package com.selbelor.modules.extend.api.dto.ifs.result.item;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.modules.extend.api.dto.ifs.result.IFSResultDeliveryInfoHeadDTO;
import lombok.Data;

/**
 * IFS接口返回数据实体 ---根据交货单号获取交货单信息
 */
@Data
public class IFSResultDeliveryInfoBaseDTO {

    /**
     * HEAD主表
     */
    private IFSResultDeliveryInfoHeadDTO head;

    /**
     * 业务主键
     */
    @JSONField(name = "DiveryNo")
    private String deliveryNo;

    public IFSResultDeliveryInfoHeadDTO getHead() {
        return head;
    }

    /**
     * Comes from the key DiveryNo; the large-package variant reads DeliveryNo instead.
     */
    public String getDeliveryNo() {
        return deliveryNo;
    }
}
