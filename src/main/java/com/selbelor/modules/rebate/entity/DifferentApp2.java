/*
 * Finds and prints the first name that splits into the most comma-separated parts, after first
 * printing the whole sample list.
 */
package com.selbelor.modules.rebate.entity;

import java.util.ArrayList;
import java.util.List;

public class DifferentApp2 {
    /**
     * 目的：找出List中哪个firstName按逗号分隔的部分最多
     */
    public static void main(String[] args) {
        List<Student> originalStudent = new ArrayList<>();
        originalStudent.add(new Student("Martin", "Luther", 3));
        originalStudent.add(new Student("Martin,abc", "Luther", 3));
        System.err.println(originalStudent);
        String firstName1 = originalStudent.get(1).getFirstName();
        String firstName0 = originalStudent.get(0).getFirstName();

        String[] split = firstName1.split(",");
        String[] split1 = firstName0.split(",");
        String str = getFullField(originalStudent);
        System.err.println(str);
    }

    /**
     * Scans the list once and keeps the first name with the highest split count seen so far. For
     * example, "Martin" gives 1 part and "Martin,abc" gives 2, so "Martin,abc" is returned. An
     * empty list returns the initial "".
     */
    private static String getFullField(List<Student> originalStudent) {
        int temp = 0;
        String str = "";
        for (Student student : originalStudent) {
            String firstName = student.getFirstName();
            String[] split = firstName.split(",");
            int length = split.length;
            // The strict comparison means a later name with an equal count never replaces an
            // earlier one.
            if (temp < length) {
                temp =length;
                str = firstName;
            }
        }
        return str;
    }

}
