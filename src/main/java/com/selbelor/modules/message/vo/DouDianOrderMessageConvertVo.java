/*
 * Groups the plain data shapes for order event messages. A shared base holds shop_id, p_id, s_ids,
 * status, type and biz. One subclass per event (create, pay confirm, seller ship, complete,
 * cancel) adds that event's own fields. Lombok @Data generates the accessors, so snake_case names
 * become getters such as getShop_id.
 */
package com.selbelor.modules.message.vo;

import lombok.Data;

import java.util.List;

@Data
public class DouDianOrderMessageConvertVo {

    @Data
    public static class BaseVo{
        private String shop_id;
        private String p_id;
        private String order_status;
        private List<Long> s_ids;
        private Integer order_type;
        private Integer biz;
    }

    @Data
    public static class CreateOrder extends BaseVo {
        private Long create_time;
    }


    @Data
    public static class PayConfirmOrder extends BaseVo{
        private Long pay_amount;
        private Long pay_time;
        private Integer pay_type;
    }


    @Data
    public static class SellerShipOrder extends BaseVo {
        /**
         * Shipping carries nested receiver and logistics objects rather than flat fields.
         */
        private Receiver receiver_msg;
        private Logistics logistics_msg;
        private Long update_time;
    }

    @Data
    public static class CompleteOrder extends BaseVo {
        private Long complete_time;
    }

    @Data
    public static class CanceledOrder extends BaseVo {
        private Long cancel_time;
        private String cancel_reason;
    }


    @Data
    public static class Logistics{

        private String express_company_id;
        private String logistics_code;
    }


    @Data
    public static class Receiver{

        private String addr;
        private String name;
        private String tel;
    }



}
