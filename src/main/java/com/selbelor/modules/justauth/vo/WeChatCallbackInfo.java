/*
 * Bundles the signature, timestamp, nonce and posted body of a WeChat callback, all kept as plain
 * strings.
 */
package com.selbelor.modules.justauth.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class WeChatCallbackInfo {
    private String msgSignature;
    private String timestamp;
    private String nonce;
    private String sPostData;
}
