package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.T100IMAA;

import java.util.List;

/**
 * Material master rows (IMAA) of the T100 ERP, read page by page for the material sync.
 */
public interface T100IMAAService extends IService<T100IMAA> {

    /**
     * Unfiltered page of one enterprise's material rows.
     */
    List<T100IMAA> selectPage(Integer ent, int pageNo, int pageSize);

    /**
     * The from and to bounds are Strings. Count and page take the same bounds so a page loop can
     * stop at the count.
     */
    long countCreateBetween(Integer ent, String from, String to);

    List<T100IMAA> selectCreatePageBetween(Integer ent, int pageNo, int pageSize, String from, String to);

    long countUpdateBetween(Integer ent, String from, String to);

    List<T100IMAA> selectUpdatePageBetween(Integer ent, int pageNo, int pageSize, String from, String to);

    T100IMAA getOneByIMAA001(Integer ent, String materialNumber);
}
