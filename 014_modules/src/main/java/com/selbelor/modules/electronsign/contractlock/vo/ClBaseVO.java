/*
 * Holds the request header for the signing service in a nested object created along with the VO,
 * so the two setters can write its company id and callback URL straight into it.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import lombok.Data;

/**
 * Description: 合同锁请求headers
 */
@Data
public class ClBaseVO {

    private Header header = new Header();

    public void setCompanyId(String companyId) {
        this.header.company_id = companyId;
    }

    public void setCallBackUrl(String callback_url) {
        this.header.callback_url = callback_url;
    }

    @Data
    public static class Header {
        private String company_id;
        private String callback_url;
    }
}
