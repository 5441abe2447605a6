/*
 * Contract to handle or delete a concession acceptance identified by a number.
 */
package com.selbelor.modules.extend.api.order.service;

public interface ConcessionAcceptanceHandleService {


  void handle(String number);

  void delNumber(String number);
}
