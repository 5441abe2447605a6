/*
 * Holds four strings for an ipass callback request; instances come from the Lombok builder class
 * CreateIpassCallBackRqBuilder.
 */
package com.selbelor.modules.electronsign.dto;

import lombok.Builder;
import lombok.Data;

/**
 * ipass 回调地址
 */
@Data
@Builder(builderClassName = "CreateIpassCallBackRqBuilder")
public class CreateIpassCallBackRq {

    private String elsAccount;
    private String businessKey;
    private String callbackUrl;
    private String type;

}
