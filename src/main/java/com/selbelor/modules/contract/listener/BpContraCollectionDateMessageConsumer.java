/*
 * Empty class with no fields or methods, so it carries no behaviour.
 */
package com.selbelor.modules.contract.listener;

public class BpContraCollectionDateMessageConsumer {
}
