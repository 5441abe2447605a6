/*
 * Request body for sending a DingTalk work notification through the ESB. Fastjson writes each
 * field under a JSON key equal to its Java name, so renaming a field does not change the wire
 * format.
 */
package com.selbelor.modules.esb;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

@Data
public class EsbSendDingMsgRequest {

    /**
     * 源ID，即推送任务在调用方主键
     */
    @JSONField(name="sourceId")
    private String sourceId;

    /**
     * PC端执行的URL
     */
    @JSONField(name="pcUrl")
    private String pcUrl;

    /**
     * 钉钉工作通知的主题
     */
    @JSONField(name="subject")
    private String subject;

    /**
     * 创建者ID
     */
    @JSONField(name="creatorId")
    private String creatorId;

    /**
     * 钉钉工作通知的内容
     */
    @JSONField(name="description")
    private String description;

    /**
     * 在esb系统中配的app key
     */
    @JSONField(name="appKey")
    private String appKey;

    /**
     * 企业自定义APP的应用url
     */
    @JSONField(name="appUrl")
    private String appUrl;

    /**
     * 执行人ID列表
     */
    @JSONField(name="executorIds")
    private List<String> executorIds;
}
