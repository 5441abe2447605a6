package com.selbelor.modules.qualification.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.qualification.dto.QualificationTemplateDTO;
import com.selbelor.modules.qualification.entity.QualificationTemplate;
import com.selbelor.modules.qualification.entity.QualificationTemplateFile;
import com.selbelor.modules.qualification.vo.QualificationTemplateVO;

import java.util.List;

/**
 * Qualification templates (the files a supplier of a file type has to upload) and their files,
 * linked by qualification number.
 */
public interface QualificationTemplateService extends BaseService<QualificationTemplate> {

    /** saves a template with its files; null when another template has the same name */
    QualificationTemplateDTO save(QualificationTemplateVO vo);

    /**
     * Blank filter fields are ignored, the name matches by substring, and the newest templates
     * come first.
     */
    IPage<QualificationTemplate> findAll(QualificationTemplate filter, Long pageNo, Long pageSize);

    /**
     * Writes the template row only; files are left alone and no name check is made.
     */
    void saveQualificationTemplate(QualificationTemplate template);

    void updateQualificationTemplate(QualificationTemplate template);

    /**
     * Deletes the template and every file under its qualificationNo; an unknown id does nothing.
     */
    void delQualificationTemplate(String id);

    void delBatchQualificationTemplate(List<String> ids);

    List<QualificationTemplateFile> selectQualificationTemplateFileByNo(String qualificationNo);

    /** files of the open templates of the supplier file type */
    List<QualificationTemplateFile> getFileList(Long supplierFileTypeId);

    /** files of the open templates of the supplier file type and supplier type */
    List<QualificationTemplateFile> getFileListA(Long supplierFileTypeId, String supplierType);
}
