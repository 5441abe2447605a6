/*
 * Adds the delivery number to the common IFS response header.
 */
package com.selbelor.modules.extend.api.dto.ifs.result;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * IFS收发货单结果Head
 *
 */
@Data
public class IFSResultDeliveryInfoHeadDTO extends IFSResultBaseHeadDTO {

    /**
     * Bound to the JSON key as spelled, DiveryNo.
     */
    @JSONField(name = "DiveryNo")
    private String deliveryNo;

}
