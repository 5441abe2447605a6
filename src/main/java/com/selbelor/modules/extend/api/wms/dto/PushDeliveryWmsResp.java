/*
 * Holds a result summary read from or written to JSON: how many records were handled, how many
 * succeeded and how many failed, plus a free-text error message. The JSON keys are capitalized
 * (DataCount, SuccessCount, FailCount, OtherErrorMessage), and @JSONField maps them onto the
 * camel-case fields.
 */
package com.selbelor.modules.extend.api.wms.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class PushDeliveryWmsResp implements Serializable {

    /**
     * 数据数量
     */
    @JSONField(name = "DataCount")
    private int dataCount;

    /**
     * 成功数量
     */
    @JSONField(name = "SuccessCount")
    private int successCount;

    /**
     * 失败数量
     */
    @JSONField(name = "FailCount")
    private int failCount;

    /**
     * The counts are primitive ints, so a count missing from the JSON reads as 0 rather than null
     * and cannot be told apart from a real zero.
     */
    public int getDataCount() {
        return this.dataCount;
    }
    public int getSuccessCount() {
        return this.successCount;
    }
    public int getFailCount() {
        return this.failCount;
    }
    public String getOtherErrorMessage() {
        return this.otherErrorMessage;
    }
    public void setDataCount(final int dataCount) {
        this.dataCount = dataCount;
    }
    public void setSuccessCount(final int successCount) {
        this.successCount = successCount;
    }
    public void setFailCount(final int failCount) {
        this.failCount = failCount;
    }
    public void setOtherErrorMessage(final String otherErrorMessage) {
        this.otherErrorMessage = otherErrorMessage;
    }

    /**
     * 其他错误信息
     */
    @JSONField(name = "OtherErrorMessage")
    private String otherErrorMessage;
}
