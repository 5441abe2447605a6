/*
 * Holds the reply SAP returns after an inquiry or quotation push, with fastjson mapping each
 * upper-case JSON key onto a Java field.
 */
package com.selbelor.modules.extend.interfaces.vo.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * 询报价推送SAP返回值
 */
@Data
public class PushQuotaToSapResVO implements Serializable {

    @JSONField(name = "TRANSACTION_ID")
    private String transactionId;
    @JSONField(name = "QUNUM")
    private String successNum;
    /**
     * TYPE carries the status flag, and InterfaceResConstant defines "S" as success and "E" as
     * failure.
     */
    @JSONField(name = "TYPE")
    private String type;
    @JSONField(name = "MESSAGE")
    private String message;
    @JSONField(name = "TEXT1")
    private String text1;
    @JSONField(name = "TEXT2")
    private String text2;
    @JSONField(name = "TEXT3")
    private String text3;
    @JSONField(name = "TEXT4")
    private String text4;
    @JSONField(name = "TEXT5")
    private String text5;

}
