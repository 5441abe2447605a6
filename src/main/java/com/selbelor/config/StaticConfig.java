/*
 * Spring configuration, loaded only when spring.mail.username is set, that binds the mail sender,
 * service address, exception-notice email and cc address from properties. initStatic copies two of
 * these into the static staticMap, so code without access to this bean can read them by key. The
 * map holds them only once that method has run.
 */
package com.selbelor.config;

import com.selbelor.common.util.SpringContextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 获取静态变量,前缀为spring.mail的都是配置邮件的
 */
@Configuration
@Data
@ConditionalOnProperty( prefix = "spring.mail", name = "username")
public class StaticConfig {

  @Value("${spring.mail.username}")
  private  String emailFrom;

  @Value("${els.service.address}")
  private  String serviceAddress;

  @Value("${els.exceptionNoticeEmail}")
  private  String exceptionNoticeEmail;

  public  void setCcEmail(String ccEmail) {
    this.ccEmail = ccEmail;
  }

  public String getCcEmail() {
    return ccEmail;
  }

  @Value("${els.ccEmail}")
  private String ccEmail;//邮件抄送人



  public static Map<String,String> staticMap = new ConcurrentHashMap<String,String>();


  /**
   * els.config 下的部署配置
   */
  public Map<String, String> getConfig() {
    // The StaticConfigEls bean is looked up from the context on each call rather than injected.
    return SpringContextUtils.getBean(StaticConfigEls.class).getConfig();
  }

  @Bean
  public  void initStatic() {
    staticMap.put("serviceAddress", this.serviceAddress);
    staticMap.put("exceptionNoticeEmail", this.exceptionNoticeEmail);
  }
}
