/*
 * Copies mail and service settings into static holders at startup, and is loaded only when
 * spring.mail.username is set. The void @Bean method runs once while the context is built. It
 * passes the sender and CC address to EmailSendMsgImpl and stores the service address and
 * exception notice email in staticMap for code that reads them statically.
 */
package com.selbelor.config;

import com.selbelor.modules.message.handle.impl.EmailSendMsgImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 静态值初始化
 */
@Configuration
@ConditionalOnProperty(prefix = "spring.mail", name = "username")
public class StaticConfig {

    @Value(value = "${spring.mail.username}")
    private String emailFrom;

    /**
     * These placeholders have no default, so a missing property stops the context from starting.
     */
    @Value(value = "${els.service.address}")
    private String serviceAddress;
    
    @Value(value = "${els.exceptionNoticeEmail}")
    private String exceptionNoticeEmail;

    @Value(value = "${els.ccEmail}")
    private String ccEmail;

    public static Map<String,String> staticMap = new ConcurrentHashMap<>();

    @Bean
    public void initStatic(){
        EmailSendMsgImpl.setEmail(this.emailFrom, ccEmail);
        staticMap.put("serviceAddress", serviceAddress);
        staticMap.put("exceptionNoticeEmail", exceptionNoticeEmail);
    }
}
