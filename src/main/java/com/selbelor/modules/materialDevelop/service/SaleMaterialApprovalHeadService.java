/*
 * Service contract for SaleMaterialApprovalHead records, with generic entity persistence from
 * MyBatis-Plus IService. Here add, edit and reply take the VO form, while delete and deleteBatch
 * take string ids, and each declared method returns void.
 */
package com.selbelor.modules.materialDevelop.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.vo.SaleMaterialApprovalHeadVO;

import java.util.List;

public interface SaleMaterialApprovalHeadService extends IService<SaleMaterialApprovalHead> {


    public void add(SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO);


    public void edit(SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO);


    public void delete(String id);


    public void deleteBatch(List<String> ids);


    public void reply(SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO);

}
