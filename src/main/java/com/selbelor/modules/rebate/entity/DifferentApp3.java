/*
 * Prints whether any value in a fixed integer list exceeds 11; 20 does, so it prints true.
 */
package com.selbelor.modules.rebate.entity;

import java.util.List;

public class DifferentApp3 {
    public static void main(String[] args) {
        List<Integer> list = List.of(2, 5, 8, 9, 4, 20, 11, 43,55);
        boolean bo = list.stream().anyMatch(a -> a > 11);
        System.out.println(bo);
    }
}
