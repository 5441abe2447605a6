/*
 * Serializable value object that pairs an elsAccount value with a list of McnTenantParamConfig
 * entries, with plain accessors and two constructors.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.McnTenantParamConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TenantParamConfigVO
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private String elsAccount;
  /**
   * Starts as an empty list, so the no-argument constructor never yields a null list; the setter
   * and the two-argument constructor store the given reference, null included.
   */
  private List<McnTenantParamConfig> configList = new ArrayList();
  
  public void setElsAccount(String elsAccount)
  {
    this.elsAccount = elsAccount;
  }
  
  public void setConfigList(List<McnTenantParamConfig> configList)
  {
    this.configList = configList;
  }
  
  public String getElsAccount()
  {
    return this.elsAccount;
  }
  
  public List<McnTenantParamConfig> getConfigList()
  {
    return this.configList;
  }
  
  public TenantParamConfigVO(){}
  
  public TenantParamConfigVO(String elsAccount, List<McnTenantParamConfig> configList)
  {
    this.elsAccount = elsAccount;
    this.configList = configList;
  }
  
  public String toString()
  {
    // super.toString is Object's, i.e. the class name and hex identity hash, so two objects with
    // equal fields print differently.
    return "TenantParamConfigVO(super=" + super.toString() + ", elsAccount=" + getElsAccount() + ", configList=" + getConfigList() + ")";
  }
}
