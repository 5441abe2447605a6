package com.selbelor.modules.email.core;

/**
 * 邮箱配置的协议（els_email_config.email_protocol）；发件器按协议挑选
 */
public enum SrmEmailProtocol implements EmailProtocol {

    /**
     * Each constant name equals its protocol string, so valueOf works on the stored text.
     */
    smtp("smtp"),

    imap("imap"),

    pop3("pop3"),

    exchange("exchange");

    private final String protocol;

    SrmEmailProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String getProtocol() {
        return protocol;
    }
}
