package com.selbelor.modules.qualification.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.qualification.dto.QualificationTemplateDTO;
import com.selbelor.modules.qualification.entity.QualificationTemplate;
import com.selbelor.modules.qualification.entity.QualificationTemplateFile;
import com.selbelor.modules.qualification.mapper.QualificationTemplateFileMapper;
import com.selbelor.modules.qualification.mapper.QualificationTemplateMapper;
import com.selbelor.modules.qualification.service.QualificationTemplateService;
import com.selbelor.modules.qualification.vo.QualificationTemplateVO;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import javax.annotation.Resource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Templates and their files are joined by qualificationNo, held in each file's templateNo; every
 * save replaces a template's files as a whole.
 */
@Service
public class QualificationTemplateServiceImpl extends BaseServiceImpl<QualificationTemplateMapper, QualificationTemplate> implements QualificationTemplateService {

    /** a template that suppliers see */
    private static final String OPEN = "1";

    @Resource
    private QualificationTemplateFileMapper qualificationTemplateFileMapper;

    /**
     * Returns null, with nothing written, when another template has the same name; otherwise the
     * template and its files commit together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public QualificationTemplateDTO save(QualificationTemplateVO vo) {
        QualificationTemplate template = vo.getTemplate();
        LambdaQueryWrapper<QualificationTemplate> sameName = new LambdaQueryWrapper<QualificationTemplate>()
                .eq(QualificationTemplate::getTemplateName, template.getTemplateName());
        // On edit the template's own row is excluded, so keeping its current name is not a clash.
        if (StrUtil.isNotBlank(template.getId())) {
            sameName.ne(QualificationTemplate::getId, template.getId());
        }
        if (this.count(sameName) > 0) {
            return null;
        }
        if (StrUtil.isBlank(template.getId())) {
            if (StrUtil.isBlank(template.getQualificationNo())) {
                // Only new templates without a number get one, e.g. "ZZ1700000000000" when the
                // clock reads 1700000000000 ms.
                template.setQualificationNo("ZZ" + System.currentTimeMillis());
            }
            this.save(template);
        } else {
            this.updateById(template);
            // Old files are found by the qualificationNo sent with this edit; if it is blank, none
            // are deleted.
            deleteFiles(template.getQualificationNo());
        }
        // A null list counts as empty, so an edit without files leaves the template with none.
        List<QualificationTemplateFile> files = vo.getTemplateFiles() == null ? new ArrayList<>() : vo.getTemplateFiles();
        for (QualificationTemplateFile file : files) {
            // Cleared so each file goes in as a new row; on edit, the previous rows were deleted
            // above.
            file.setId(null);
            file.setTemplateNo(template.getQualificationNo());
            qualificationTemplateFileMapper.insert(file);
        }
        QualificationTemplateDTO dto = new QualificationTemplateDTO();
        dto.setTemplate(template);
        dto.setTemplateFiles(files);
        return dto;
    }

    @Override
    public IPage<QualificationTemplate> findAll(QualificationTemplate filter, Long pageNo, Long pageSize) {
        LambdaQueryWrapper<QualificationTemplate> wrapper = new LambdaQueryWrapper<QualificationTemplate>()
                .like(StrUtil.isNotBlank(filter.getTemplateName()), QualificationTemplate::getTemplateName, filter.getTemplateName())
                .eq(StrUtil.isNotBlank(filter.getQualificationNo()), QualificationTemplate::getQualificationNo, filter.getQualificationNo())
                .eq(StrUtil.isNotBlank(filter.getMaterialType()), QualificationTemplate::getMaterialType, filter.getMaterialType())
                .eq(StrUtil.isNotBlank(filter.getSupplierFileTypeId()), QualificationTemplate::getSupplierFileTypeId, filter.getSupplierFileTypeId())
                .eq(StrUtil.isNotBlank(filter.getSupplierType()), QualificationTemplate::getSupplierType, filter.getSupplierType())
                .eq(StrUtil.isNotBlank(filter.getIsOpen()), QualificationTemplate::getIsOpen, filter.getIsOpen())
                .orderByDesc(QualificationTemplate::getCreateTime);
        return this.page(new Page<>(pageNo, pageSize), wrapper);
    }

    @Override
    public void saveQualificationTemplate(QualificationTemplate template) {
        this.save(template);
    }

    @Override
    public void updateQualificationTemplate(QualificationTemplate template) {
        this.updateById(template);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delQualificationTemplate(String id) {
        // Files are found through the template's number, so the template is loaded first; an
        // unknown id does nothing.
        QualificationTemplate template = this.getById(id);
        if (template != null) {
            deleteFiles(template.getQualificationNo());
            this.removeById(id);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delBatchQualificationTemplate(List<String> ids) {
        // Calls go through this, not the Spring proxy, so every id runs in this one transaction
        // and one failure rolls back the whole batch.
        ids.forEach(this::delQualificationTemplate);
    }

    @Override
    public List<QualificationTemplateFile> selectQualificationTemplateFileByNo(String qualificationNo) {
        // A blank number returns an empty list instead of matching files with a blank templateNo.
        if (StrUtil.isBlank(qualificationNo)) {
            return new ArrayList<>();
        }
        return qualificationTemplateFileMapper.selectList(new LambdaQueryWrapper<QualificationTemplateFile>()
                .eq(QualificationTemplateFile::getTemplateNo, qualificationNo));
    }

    @Override
    public List<QualificationTemplateFile> getFileList(Long supplierFileTypeId) {
        return filesOf(openTemplates(supplierFileTypeId));
    }

    @Override
    public List<QualificationTemplateFile> getFileListA(Long supplierFileTypeId, String supplierType) {
        // A blank supplierType adds no condition, giving the same result as getFileList.
        LambdaQueryWrapper<QualificationTemplate> wrapper = openTemplates(supplierFileTypeId)
                .eq(StrUtil.isNotBlank(supplierType), QualificationTemplate::getSupplierType, supplierType);
        return filesOf(wrapper);
    }

    /**
     * Open templates of the current tenant only. The type id is compared as text, e.g. 12 as "12";
     * a null id drops that condition.
     */
    private LambdaQueryWrapper<QualificationTemplate> openTemplates(Long supplierFileTypeId) {
        return new LambdaQueryWrapper<QualificationTemplate>()
                .eq(QualificationTemplate::getElsAccount, TenantContext.getTenant())
                .eq(QualificationTemplate::getIsOpen, OPEN)
                .eq(supplierFileTypeId != null, QualificationTemplate::getSupplierFileTypeId, String.valueOf(supplierFileTypeId));
    }

    private List<QualificationTemplateFile> filesOf(LambdaQueryWrapper<QualificationTemplate> templates) {
        // Blank numbers are dropped and duplicates merged; with none left, no file query runs and
        // an immutable empty list is returned.
        List<String> numbers = this.list(templates).stream().map(QualificationTemplate::getQualificationNo)
                .filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
        if (numbers.isEmpty()) {
            return Collections.emptyList();
        }
        return qualificationTemplateFileMapper.selectList(new LambdaQueryWrapper<QualificationTemplateFile>()
                .in(QualificationTemplateFile::getTemplateNo, numbers));
    }

    private void deleteFiles(String qualificationNo) {
        // A blank number deletes nothing, so files without a templateNo are never removed here.
        if (StrUtil.isNotBlank(qualificationNo)) {
            qualificationTemplateFileMapper.delete(new LambdaQueryWrapper<QualificationTemplateFile>()
                    .eq(QualificationTemplateFile::getTemplateNo, qualificationNo));
        }
    }
}
