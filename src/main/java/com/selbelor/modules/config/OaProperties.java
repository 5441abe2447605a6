/*
 * Binds OA settings from three configuration prefixes, oa, oa.ecology and
 * oa.ecology.call-back-url, into three Spring components. Each outer class receives the next inner
 * one through its constructor, so Spring creates the callback URL bean first, then the ecology
 * bean, then this one.
 */
package com.selbelor.modules.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "oa")
public class OaProperties {

    private EcologyProperties ecology;

    /**
     * Spring resolves the EcologyProperties component before calling this constructor, so the
     * ecology field is filled at construction rather than through its setter.
     */
    @Autowired
    public OaProperties(EcologyProperties ecology) {
        this.ecology = ecology;
    }

    @Data
    @Component
    @ConfigurationProperties(prefix = "oa.ecology")
    public static class EcologyProperties {

        private CallBackUrlProperties callBackUrl;

        private String sysCode;

        private String desKey;

        @Autowired
        public EcologyProperties(CallBackUrlProperties callBackUrl) {
            this.callBackUrl = callBackUrl;
        }

    }

    @Component
    @Data
    @ConfigurationProperties(prefix = "oa.ecology.call-back-url")
    public static class CallBackUrlProperties {

        private String toDoUrl;

        private String doneUrl;

    }

}
