package com.selbelor.modules.organ.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.organ.entity.McnInstitutionalHeadEntity;
import com.selbelor.modules.organ.entity.McnInstitutionalItemEntity;
import com.selbelor.modules.organ.entity.McnInstitutionalOptionEntity;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of McnInstitutionalHeadEntity rows.
 */
public interface McnInstitutionalHeadService extends IService<McnInstitutionalHeadEntity> {

    void saveMcnInstitutional(McnInstitutionalHeadEntity serviceEntiy);

    /**
     * Items are paged by headId, the id of their institution head.
     */
    IPage<McnInstitutionalItemEntity> pageMcnItemList(Page<McnInstitutionalItemEntity> page, String headId);

    /**
     * dto carries the filter values for the head list.
     */
    IPage<McnInstitutionalHeadEntity> pageMcnList(Page<McnInstitutionalHeadEntity> page, McnInstitutionalHeadEntity dto);

    /**
     * Both type and clearCache are passed as Strings.
     */
    List<McnInstitutionalOptionEntity> getOptions(String type, String clearCache);
}
