/*
 * Declares an empty interface with no methods of its own.
 */
package com.selbelor.modules.extend.api.service;

public interface OutDataService {
}
