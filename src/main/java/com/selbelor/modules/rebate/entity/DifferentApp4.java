/*
 * Filters a sample student list down to students whose first name contains the first name of some
 * student in that same list, then prints each one.
 */
package com.selbelor.modules.rebate.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DifferentApp4 {
    public static void main(String[] args) {

        List<Student> originalStudent = new ArrayList<>();
        originalStudent.add(new Student("William", "Tyndale", 1));
        originalStudent.add(new Student("Jonathan", "Edwards", 2));
        originalStudent.add(new Student("Martin,abc", "Luther", 3));
        originalStudent.add(new Student("Martin", "Luther", 3));
        String max = "Martin,abc,df";
        // 保留firstName包含列表中任一firstName的学生
        List<Student> students = originalStudent.stream()
                .filter(os -> originalStudent.stream().anyMatch(ns->os.getFirstName().contains(ns.getFirstName())))
                .collect(Collectors.toList());


        // The inner stream scans the same list, so each student is also compared with itself, and
        // a string always contains itself. All four students therefore reach this loop.
        for (Student student : students) {
            System.err.println(student);
        }

    }
}
