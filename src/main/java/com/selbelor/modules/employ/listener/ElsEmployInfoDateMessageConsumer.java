/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.selbelor.modules.employ.listener;

public class ElsEmployInfoDateMessageConsumer {
}
