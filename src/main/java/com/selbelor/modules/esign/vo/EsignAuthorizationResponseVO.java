package com.selbelor.modules.esign.vo;

import lombok.Data;

/**
 * 印鉴授权
 */
@Data
public class EsignAuthorizationResponseVO {
    //印章授权短链接
    private String authorizationSignShortUrl;
    //印章授权链接
    private String authorizationSignUrl;
    //印章授权ID
    private String sealAuthBizId;
}
