/*
 * Builds sample student lists and prints to standard error those original students whose first
 * name appears as a substring of a fixed string.
 */
package com.selbelor.modules.rebate.entity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class DifferentApp {

    public static void main(String[] args) {
        List<Student> originalStudent = new ArrayList<>();
        List<Student> newStudent = new ArrayList<>();
        List<Student> studentMaxTmp = new LinkedList<>();
        originalStudent.add(new Student("William", "Tyndale", 1));
        originalStudent.add(new Student("Jonathan", "Edwards", 2));
        originalStudent.add(new Student("Martin, abc", "Luther", 3));
        newStudent.add(new Student("James", "Tyndale", 4));
        newStudent.add(new Student("Roger", "Moore", 5));
        newStudent.add(new Student("Martin", "Luther", 3));

        // Matching is plain substring containment on max, not comma splitting: "Martin, abc" is
        // not inside "Martin, df", so no original student matches and an empty list is printed.
        String max = "Martin, df";
        // 保留firstName包含在max中的学生
        List<Student> students = originalStudent.stream().filter(os -> max.contains(os.getFirstName()))
                .collect(Collectors.toList());
        System.err.println(students);
    }
}
