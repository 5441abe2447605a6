/*
 * Action type names as uppercase strings; comparisons against them are case-sensitive.
 */
package com.selbelor.modules.extend.api.constant;

public interface ErpActionTypeConstant {

  String NEW = "NEW";

  String UPDATE = "UPDATE";

  String CLOSED = "CLOSED";

  String DELETE = "DELETE";

}
