/*
 * Contract for an external API client, configured through eight string settings in init and
 * through setApiUrl; getToken and getAPIRetrun may throw checked exceptions.
 */
package com.selbelor.modules.extend.api.service.order.util;

public abstract interface IAPIUtils
{
  public abstract String getToken() throws Exception;

  public abstract void init(String setting1, String setting2, String setting3, String setting4, String setting5, String setting6, String setting7, String setting8);

  public abstract void setApiUrl(String apiUrl);

  public abstract String getAPIRetrun(String apiPath, String requestBody) throws Exception;
}
