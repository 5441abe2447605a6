package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.T100IMAF;

import java.util.List;

/**
 * Material factory rows (IMAF) of the T100 ERP, read page by page for the material sync.
 */
public interface T100IMAFService extends IService<T100IMAF> {

    /**
     * All factory rows of one material, one per site.
     */
    List<T100IMAF> selectByIMAA001(Integer ent, String materialNumber);

    /**
     * The from and to bounds are Strings. The count and page methods must get the same bounds for
     * paging to line up.
     */
    long countCreateBetween(Integer ent, String from, String to);

    List<T100IMAF> selectCreatePageBetween(Integer ent, int pageNo, int pageSize, String from, String to);

    long countUpdateBetween(Integer ent, String from, String to);

    List<T100IMAF> selectUpdatePageBetween(Integer ent, int pageNo, int pageSize, String from, String to);
}
