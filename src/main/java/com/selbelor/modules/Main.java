/*
 * Prints a fixed greeting to standard output and nothing else.
 */
package com.selbelor.modules;

public class Main {

    public static void main(String[] args) {

        System.out.println("Hello world!");
    }
}
