/*
 * Serializable holder that pairs an account string with a list of McnTenantParamConfig entries,
 * exposed through bean getters and setters.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.McnTenantParamConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TenantParamConfigVO implements Serializable {

  private static final long serialVersionUID = 1L;

  private String elsAccount;

  /**
   * Starts as an empty list, so the no-arg constructor gives a non-null list; the setter and the
   * two-argument constructor store whatever reference is passed, including null.
   */
  private List<McnTenantParamConfig> configList = new ArrayList<McnTenantParamConfig>();

  public void setElsAccount(String elsAccount) {
    this.elsAccount = elsAccount;
  }

  public void setConfigList(List<McnTenantParamConfig> configList) {
    this.configList = configList;
  }

  public String getElsAccount() {
    return elsAccount;
  }

  public List<McnTenantParamConfig> getConfigList() {
    return configList;
  }

  
  public TenantParamConfigVO() {

  }

  public TenantParamConfigVO(String elsAccount, List<McnTenantParamConfig> configList) {
    this.elsAccount = elsAccount;
    this.configList = configList;
  }

  @Override
  public String toString() {
    // super.toString() adds Object's class-name-and-hash text.
    return "TenantParamConfigVO(super=" + super.toString() + ", elsAccount=" + this.getElsAccount()
        + ", configList=" + this.getConfigList() + ")";
  }

}
