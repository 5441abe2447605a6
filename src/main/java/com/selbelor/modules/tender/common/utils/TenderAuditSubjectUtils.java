package com.selbelor.modules.tender.common.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * The subject of a tender approval: the document's title, then the project number and, where
 * given, the project name and the subpackage name ("招标公告 项目编号:T001 Project 分包:Lot 1").
 */
public final class TenderAuditSubjectUtils {

    private TenderAuditSubjectUtils() {
    }

    public static String getTenderAuditSubject(String businessType, String title, String tenderProjectNumber,
                                               String tenderProjectName, String subpackageName) {
        // A null title or number becomes empty text rather than "null".
        StringBuilder subject = new StringBuilder(StringUtils.defaultString(title));
        subject.append(" 项目编号:").append(StringUtils.defaultString(tenderProjectNumber));
        // Name and subpackage are skipped when blank, unlike the number, whose label is written
        // even when the number is empty.
        if (StringUtils.isNotBlank(tenderProjectName)) {
            subject.append(' ').append(tenderProjectName);
        }
        if (StringUtils.isNotBlank(subpackageName)) {
            subject.append(" 分包:").append(subpackageName);
        }
        return subject.toString();
    }
}
