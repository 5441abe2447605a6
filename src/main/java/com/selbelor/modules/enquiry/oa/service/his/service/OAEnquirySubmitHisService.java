/*
 * Declares the operations on the OA enquiry submission history records, on top of the generic
 * MyBatis-Plus service methods such as save.
 */
package com.selbelor.modules.enquiry.oa.service.his.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.oa.service.his.entity.OAEnquirySubmitHis;

import java.util.List;

/**
 * The implementation passes each call directly to the mapper.
 */
public interface OAEnquirySubmitHisService extends IService<OAEnquirySubmitHis> {

    /**
     * 添加
     *
     * @param oaEnquirySubmitHis
     */
    void add(OAEnquirySubmitHis oaEnquirySubmitHis);

    /**
     * 编辑
     *
     * @param oaEnquirySubmitHis
     */
    void edit(OAEnquirySubmitHis oaEnquirySubmitHis);

    /**
     * 通过id删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);
}
