/*
 * Interface fields are implicitly public static final, so both provider keys are compile-time
 * constants.
 */
package com.selbelor.modules.electronsign.constant;

public interface Constant {

	String CONTRACT_LOCK = "contractLock";
	String ESIGN_V3 = "esignV3";
}
