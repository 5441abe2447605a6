package com.selbelor.modules.rebate.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A student name with its number
 */
@Data
@AllArgsConstructor
public class Student {

    private String firstName;

    private String lastName;

    private int number;
}
