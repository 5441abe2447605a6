/*
 * Declares one lookup returning enterprise information as a string for a given name.
 */
package com.selbelor.modules.extend.api.service;

public interface EnterpriseInfoIntf {
    String getEnterPriseInfo(String enterprisename);
}
