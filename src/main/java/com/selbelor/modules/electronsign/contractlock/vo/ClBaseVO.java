/*
 * Request base whose header is created eagerly, so the company and callback setters never meet a
 * null header.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 基类
 */

@Data
@EqualsAndHashCode
@ToString
public class ClBaseVO {

    /**
     * header对象
     */
    private Header header = new Header();

    /**
     * 设置公司ID
     *
     * @param companyId 公司ID
     */
    public void setCompanyId(String companyId) {
        // Snake-case field names become the JSON header keys when the request is serialized.
        this.header.company_id = companyId;
    }

    /**
     * 设置回调地址
     *
     * @param callbackUrl 回调地址
     */
    public void setCallBackUrl(String callbackUrl) {
        this.header.callback_url = callbackUrl;
    }

    /**
     * 请求头
     */
    @Data
    @EqualsAndHashCode
    @ToString
    public static class Header {
        private String company_id; // 企业ID
        private String callback_url; // 回调地址
    }
}
