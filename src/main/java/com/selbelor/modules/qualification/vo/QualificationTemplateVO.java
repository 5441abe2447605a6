/*
 * Value object that pairs a qualification template header with the list of file records attached
 * to it, so both can be passed or returned together.
 */
package com.selbelor.modules.qualification.vo;

import com.selbelor.modules.qualification.entity.QualificationTemplate;
import com.selbelor.modules.qualification.entity.QualificationTemplateFile;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class QualificationTemplateVO {
    /**
     * 头信息
     */
    private QualificationTemplate template;
    /**
     * 附件信息
     */
    private List<QualificationTemplateFile> templateFiles;
}
