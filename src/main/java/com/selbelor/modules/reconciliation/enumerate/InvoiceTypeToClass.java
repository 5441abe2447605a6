/*
 * Holds fixed groups of invoice type keys that business code checks for type-specific handling.
 * The groups are instance fields read through Lombok-generated getters, so each new instance
 * builds its own copies. A key can belong to several groups at once; for example,
 * vat_common_invoice is in invoiceVerification, invoiceVerifyCode and one, so callers test each
 * group separately. The numbered lists from one to eightteen share no key with one another, and
 * noneCheck holds only keys that none of the numbered lists contain.
 */
package com.selbelor.modules.reconciliation.enumerate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * 业务基于发票类型的特殊处理
 */
@Getter
public class InvoiceTypeToClass {

    /**
     * Built with Arrays.asList, like every list here, so each list has a fixed size: set works,
     * but add or remove throws UnsupportedOperationException.
     */
    List<String> invoiceVerification = Arrays.asList("vat_special_invoice",//增值税专用发票
                                                     "vat_transport_invoice",
                                                     "motor_vehicle_sale_invoice",//机动车销售统一发票
                                                     "vat_common_invoice",//增值税普通发票
                                                     "vat_electronic_invoice",//增值税普通发票(电子)
                                                     "vat_roll_invoice",//增值税卷式发票
                                                     "vat_electronic_toll_invoice",//增值税普通发票(通行费)
                                                     "used_car_purchase_invoice",//二手车销售统一发票
                                                     "vat_electronic_special_invoice",//增值税电子专用发票
                                                     "vat_electronic_special_invoice_new",//电子发票（增值税专用发票）new
                                                     "vat_electronic_invoice_new"//电子发票（普通发票）new
    );

    /**
     * Every key here also appears in invoiceVerification, so this list is a subset of it.
     */
    List<String> invoiceVerifyCode = Arrays.asList("vat_common_invoice",//增值税普通发票
                                                   "vat_electronic_invoice",//增值税普通发票(电子)
                                                   "vat_electronic_toll_invoice",//增值税普通发票(通行费)
                                                   "vat_roll_invoice"//增值税普通发票（卷式）
    );

    /**
     * Holds only used_car_purchase_invoice, which also appears in invoiceVerification, in
     * invoiceNetSum with value "2", and in three.
     */
    List<String> invoiceSum = Arrays.asList("used_car_purchase_invoice");

    /**
     * Maps six type keys to string values. get on any other key, such as vat_common_invoice,
     * returns null. Double-brace initialization creates an anonymous HashMap subclass that keeps a
     * reference to the enclosing instance.
     */
    Map<String,String> invoiceNetSum = new HashMap<String,String>(){{
        put("vat_special_invoice","1");//增值税专用发票
        put("motor_vehicle_sale_invoice","1");//机动车销售统一发票
        put("vat_electronic_special_invoice","1");//增值税专用发票（电子发票）
        put("used_car_purchase_invoice","2");//二手车销售统一发票
        // The two keys given "3" here are exactly the two keys of invoiceTypeNo.
        put("vat_electronic_special_invoice_new","3");//电子发票（增值税专用发票）new
        put("vat_electronic_invoice_new","3");//电子发票（增值税普通发票）new
    }};

//    需要转换invoiceTypeNo的字段
    List<String>invoiceTypeNo = Arrays.asList("vat_electronic_invoice_new", //电子发票（普通发票）
            "vat_electronic_special_invoice_new");//电子发票（增值税专用发票）

    /**
     * The only numbered group with more than two keys. machine_printed_invoice is here, while
     * general_machine_invoice sits alone in ten.
     */
    List<String>one = Arrays.asList("vat_special_invoice",//增值税专用发票
            "vat_electronic_special_invoice",//增值税专用发票（电子发票）
            "vat_electronic_invoice",//增值税普通发票(电子)
            "vat_common_invoice",//增值税普通发票
            "vat_electronic_toll_invoice",//增值税普通发票(通行费)
            "machine_printed_invoice",//通用机打发票
            "blockchain_electronic_invoice",//区块链发票
            "vat_electronic_invoice_new",//电子发票（普通发票）
            "vat_electronic_special_invoice_new"//电子发票（增值税专用发票）

    );

    List<String>two = Arrays.asList("motor_vehicle_sale_invoice"//机动车销售统一发票
    );

    List<String>three = Arrays.asList("used_car_purchase_invoice"//二手车发票
    );

    List<String>four = Arrays.asList("vat_roll_invoice"//增值税普通发票（卷式）
    );

    List<String>five = Arrays.asList("vehicle_toll"//过路费
    );

    List<String>six = Arrays.asList("quota_invoice"//定额发票
    );

    List<String>seven = Arrays.asList("taxi_ticket"//出租车发票
    );

    List<String>eight = Arrays.asList("air_transport"
    );

    List<String>nine = Arrays.asList("train_ticket"//火车票
    );

    List<String>ten = Arrays.asList("general_machine_invoice"//通用机打发票
    );
    /**
     * The only numbered group besides one with more than one key, so both listed keys land in this
     * group.
     */
    List<String>eleven = Arrays.asList("highway_passenger_invoice","passenger_transport_invoice"//公路客运发票
    );
    List<String>twelve = Arrays.asList("parking_invoice"
    );
    List<String>thirtten = Arrays.asList("vat_invoice_sales_list"//销货清单
    );
    List<String>fourteen = Arrays.asList("shop_receipt"
    );
    List<String>fiveteen = Arrays.asList("shipping_invoice"//船票
    );
    List<String>sixteen = Arrays.asList("medical_receipt"//医疗票据
    );
    List<String>eleventeen = Arrays.asList("travel_transport"//滴滴出行打车票
    );
    List<String>eightteen = Arrays.asList("non_tax_income_unified_bill"//非税收入统一票据
    );
    /**
     * vat_transport_invoice is listed here and in invoiceVerification, so a caller checking both
     * lists finds it in each.
     */
    List<String>noneCheck = Arrays.asList("education_receipt",//教育票据不能验证发票
                                          "vat_transport_invoice"
    );
}
