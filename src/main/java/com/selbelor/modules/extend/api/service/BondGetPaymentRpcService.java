/*
 * Remote contract that returns a bond string for a given bond value and account.
 */
package com.selbelor.modules.extend.api.service;

public interface BondGetPaymentRpcService {
  String getBond(String bond, String elsAccount);
}
