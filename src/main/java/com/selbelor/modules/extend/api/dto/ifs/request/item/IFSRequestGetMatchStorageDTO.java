/*
 * Carries a purchase order number and an identity ID under the JSON keys OrderNo and IdentityId.
 */
package com.selbelor.modules.extend.api.dto.ifs.request.item;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * 请求获取到货通知单编号
 */
@Data
public class IFSRequestGetMatchStorageDTO implements Serializable {

    /**
     * 采购订单号
     */
    @JSONField(name = "OrderNo")
    private String orderNo;

    /**
     * The IdentityId JSON key is bound to this field.
     */
    @JSONField(name = "IdentityId")
    private String identityId;
}
