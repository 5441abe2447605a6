/*
 * Bundles one order with its material lines, invoices, shipments and payment batch into one
 * serializable payload.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok adds accessors for these package-private fields.
 */
@Data
public class DApiOrderCommit implements Serializable{

    //订单
    DApiOrder eOrder;
    //物料
    List<DApiOrderSku> eOrderSkulist;
    //发票
    List<DApiOrderInvoice> eOrderInvoiceList;
    //发货
    List<DApiOrderShipment> eOrderShipmentList;
    //支付批次
    DApiOrderBatches eOrderBatches;
}
