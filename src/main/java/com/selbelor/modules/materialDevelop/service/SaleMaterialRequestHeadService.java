/*
 * Service contract for SaleMaterialRequestHead records on top of MyBatis-Plus IService. Here add,
 * edit and reply take the VO form, delete and deleteBatch take string ids, and all declared
 * methods return void.
 */
package com.selbelor.modules.materialDevelop.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialRequestHead;
import com.selbelor.modules.materialDevelop.vo.SaleMaterialRequestHeadVO;

import java.util.List;

public interface SaleMaterialRequestHeadService extends IService<SaleMaterialRequestHead> {

    public void add(SaleMaterialRequestHeadVO saleMaterialRequestHeadVO);

    public void edit(SaleMaterialRequestHeadVO saleMaterialRequestHead);

    public void delete(String id);


    public void deleteBatch(List<String> ids);

    public void reply(SaleMaterialRequestHeadVO saleMaterialRequestHeadVO);

}
