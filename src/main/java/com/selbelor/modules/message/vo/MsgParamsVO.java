/*
 * Bundles one send request: receiving sub-accounts grouped under string keys, the parameter JSON
 * for each template code, a jump URL, and the original input object.
 */
package com.selbelor.modules.message.vo;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.system.entity.ElsSubAccount;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable with a fixed version id, so all field values, including the map contents, must be
 * serializable for the object to be serialized.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class MsgParamsVO implements Serializable {

    /**
     * 序列化版本
     */
    private static final long serialVersionUID = 1L;

    /**
     * 接受者账号-多个
     */
    private Map<String, List<ElsSubAccount>> receiverMap;

    /**
     * 模板对应的参数
     * Map 模板code  JSONObject参数
     */
    private Map<String, JSONObject> receiveParamMap;

    /**
     * 跳转url
     */
    private String urlParam;

    /**
     * 发送消息时候的入参
     */
    private Object params;
}
