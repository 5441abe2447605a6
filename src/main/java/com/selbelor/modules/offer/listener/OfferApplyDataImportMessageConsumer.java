/*
 * Declares an empty class with no fields or methods.
 */
package com.selbelor.modules.offer.listener;

public class OfferApplyDataImportMessageConsumer {
}
