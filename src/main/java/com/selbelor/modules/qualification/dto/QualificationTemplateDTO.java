/*
 * Holds a qualification template together with its template files, and is the type that the
 * controller's save endpoint returns.
 */
package com.selbelor.modules.qualification.dto;

import com.selbelor.modules.qualification.entity.QualificationTemplate;
import com.selbelor.modules.qualification.entity.QualificationTemplateFile;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok provides the accessors, the builder and both constructors.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class QualificationTemplateDTO {

    /**
     * 资质模板
     */
    private QualificationTemplate template;

    /**
     * 模板文件信息
     */
    private List<QualificationTemplateFile> templateFiles;
}
