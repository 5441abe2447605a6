package com.selbelor.modules.alliance.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 联盟H5页面请求参数
 */
public class H5DTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * H5 推广人领取商品：商品id、商品所属账号、微信openId与昵称
     */
    @Data
    public static class GoodsSquareDto implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String elsAccount;
        /**
         * H5 requests name the WeChat user by openId rather than by a logged-in sub-account.
         */
        private String openId;
        private String nickName;
    }

    /**
     * H5 置顶/取消置顶、删除：记录id、所属账号、微信openId、置顶标识
     */
    @Data
    public static class TopDto implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String elsAccount;
        private String openId;
        /**
         * A Boolean, so it can be null; top requests must set it.
         */
        private Boolean flag;
    }
}
