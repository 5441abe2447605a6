/*
 * Group of option types, resolved by key, that maps document values to option types.
 */
package com.selbelor.modules.industryinfo.weboption;

public interface TypeGroupInterface<GT,T extends OptionTypeInterface> {


    GT getTypeGroup(String customerKey);

    T getType(String customerType);
}
