/*
 * Holds an authorization link, its short form and the flow id they belong to.
 */
package com.selbelor.modules.esign.vo;

import lombok.Data;

@Data
public class EsignAuthResponseVO {
    private String authUrl;
    private String authShortUrl;
    private String authFlowId;
}
