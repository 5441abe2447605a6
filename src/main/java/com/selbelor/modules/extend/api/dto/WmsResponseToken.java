/*
 * Holds a token response (access token, refresh token, type and expiry) together with application
 * details such as the app and developer ids. @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;

@Data
public class WmsResponseToken {

   private String access_token ;
   private String token_type ;
   private String refresh_token ;
   /**
    * Because these fields are primitive, expires_in, isPersist and status read as 0 when they are
    * never set.
    */
   private int expires_in ;
   private String website ;
   private String apiKey ;
   private String contactInfo ;
   private String secretKey ;
   private String appName ;
   private String updateTime ;
   private int isPersist ;
   private String appOs ;
   private String appIcon ;
   private String developerId ;
   private String createTime ;
   private String appType ;
   private String appDesc ;
   private String appId ;
   private String contact ;
   private String appNameEn ;
   private int status ;

    public WmsResponseToken() {
    }
}
