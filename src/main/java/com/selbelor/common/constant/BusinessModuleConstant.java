package com.selbelor.common.constant;

/**
 * Base of the business-module constant holders of the extension modules.
 */
public interface BusinessModuleConstant {
}
