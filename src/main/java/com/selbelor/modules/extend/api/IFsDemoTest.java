/*
 * Declares a runnable class whose main method takes no action.
 */
package com.selbelor.modules.extend.api;

public class IFsDemoTest {

    public static void main(String[] args) {
    }
}
