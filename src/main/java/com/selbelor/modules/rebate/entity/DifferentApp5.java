/*
 * Builds a list of four sample students in main and then drops it; nothing is printed.
 */
package com.selbelor.modules.rebate.entity;

import java.util.ArrayList;
import java.util.List;

public class DifferentApp5 {

    public static void main(String[] args) {
        List<Student> originalStudent = new ArrayList<>();
        originalStudent.add(new Student("William", "Tyndale", 1));
        originalStudent.add(new Student("Jonathan", "Edwards", 2));
        originalStudent.add(new Student("Martin", "Luther", 3));
        // These last two entries share the same second and third arguments and differ only in a
        // first argument that adds a comma-separated part.
        originalStudent.add(new Student("Martin,abc", "Luther", 3));
    }

    public static void qingjing1(String[] args) {
    }

}
