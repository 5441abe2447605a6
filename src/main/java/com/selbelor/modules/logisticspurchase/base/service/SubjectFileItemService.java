/*
 * Declares the subject child row service: lookup and delete by head id, a head's section codes as
 * DictDTO entries, and rows matched by subject number and plant code.
 */
package com.selbelor.modules.logisticspurchase.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;

import java.util.List;

/**
 * @Description: 供物流采购下的科目子表
 */
public interface SubjectFileItemService extends IService<SubjectFileItem> {

	List<SubjectFileItem> selectByMainId(String mainId);

    /**
     * Returns nothing, whereas the mapper method of the same name returns a boolean.
     */
    void deleteByMainId(String id);

	List<DictDTO> getSectionCodeListByHeadId(String headId);

    List<SubjectFileItem> selectBySubjectNumber(String subjectNumber, String plantCode);
}
