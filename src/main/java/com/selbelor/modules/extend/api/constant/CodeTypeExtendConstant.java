/*
 * Holds string keys naming two numbered code types.
 */
package com.selbelor.modules.extend.api.constant;

public interface CodeTypeExtendConstant {

    String HAZARDOUS_STRATEGY_NUMBER = "hazardousStrategyNumber";

    String HAZARDOUS_NUMBER = "hazardousNumber";

}
