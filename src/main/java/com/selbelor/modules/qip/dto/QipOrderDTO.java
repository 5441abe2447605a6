package com.selbelor.modules.qip.dto;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class QipOrderDTO {

    /**
     * 订单号
     */
    private String orderNumber;
    /**
     * 订单类型
     */
    private String orderType;
    /**
     * ELS账号
     */
    private String elsAccount;
    /**
     * 订单备注
     */
    private String remark;
    /**
     * 下单日期
     */
    private Date priceDate;
    /**
     * 订单代码
     */
    private String orderCode;

    /**
     * 订单物料
     */
    private List<OrderItem> orderItem;

    /**
     * 资质代码
     */
    private String qualificationCode;

    /**
     * Static, package-private nested class: instances need no enclosing QipOrderDTO, so
     * reflective mappers can construct items on their own.
     */
    @Data
    static class OrderItem {

        /**
         * 产品代码
         */
        private String productCode;
        /**
         * 产品数量
         */
        private Integer productQuantity;
        /**
         * 数量单位
         */
        private String quantityUnit;
        /**
         * 符合价格方式
         */
        private String priceMode;

        /**
         * 生效时间
         */
        private Date effectiveTime;

        /**
         * 失效时间
         */
        private Date failureTime;

        /**
         * 活动代码
         */
        private String activityCode;

        /**
         * 充值金额
         */
        private String rechargeAmount;

        /**
         * 阶梯价格
         */
        private String ladderPrice;

    }
}
