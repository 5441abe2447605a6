/*
 * Registers an empty Spring service bean under the bean name createDeduct.
 */
package com.selbelor.modules.finance.api.impl;

import org.springframework.stereotype.Service;

@Service("createDeduct")
public class PurchaseDeductCreateServiceImpl {
}
