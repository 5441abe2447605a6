/*
 * Keeps a name server address in a static field beside static send and pull methods.
 */
package com.selbelor.modules.extend.api.rocketMq.util;

import com.alibaba.fastjson.JSONArray;

public class RocketMqUtil {

    private static String namesrvAddr;

    /**
     * Writes the static field, so the value is shared by every caller.
     */
    public void setNamesrvAddr(String namesrvAddr) {
        RocketMqUtil.namesrvAddr = namesrvAddr;
    }

    public static void sendMsg(String bindingName, String msg) {

    }

    public static JSONArray pull(String consumerGroup, String topic) {
        return null;
    }

}
