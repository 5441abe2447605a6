/*
 * String constants for queue messaging: a message-key name, three consumption status labels, a
 * send-channel name suffix and three message header keys.
 */
package com.selbelor.modules.base.api.constant;

public interface MqConstant {
    String MSG_KEY = "ROCKET_KEYS";

    String STATUS_0 = "unconsumed";

    String STATUS_1 = "consumed";

    String STATUS_2 = "error";

    String SEND_MQ_CHANNEL_SUFFIX = "-out-0";

    String MQ_TRANCE_ID_KEY = "X-Request-Id";

    String MQ_TENANT_KEY = "X-Tenant-Key";

    String MQ_LOGIN_USER_ID = "X-Login-User-Id";
}
