/*
 * Declares the operations on tender project archive attachment heads, on top of the generic
 * MyBatis-Plus IService CRUD methods. Writes take a head together with its list of attachment info
 * rows. Lookups return info value objects by project or subpackage, and transfer and archive act
 * on a head value object.
 */
package com.selbelor.modules.tender.archive.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentHead;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentHeadView;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentHeadVo;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentInfoVo;
import java.util.List;

public interface TenderProjectArchiveAttachmentHeadService extends IService<TenderProjectArchiveAttachmentHead> {

    void add(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead, List<TenderProjectArchiveAttachmentInfo> infoList);

    void edit(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead, List<TenderProjectArchiveAttachmentInfo> infoList);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<TenderProjectArchiveAttachmentInfoVo> queryByProjectId(String tenderProjectId);

    List<TenderProjectArchiveAttachmentInfoVo> queryBySubpackageId(String subpackageId);

    /**
     * Builds one view per given head; the caller passes the heads in rather than ids to look up.
     */
    List<TenderProjectArchiveAttachmentHeadView> queryProjectArchiveInfo(List<TenderProjectArchiveAttachmentHead> headList);

    void transfer(TenderProjectArchiveAttachmentHeadVo headVo);

    void archive(TenderProjectArchiveAttachmentHeadVo headVo);

    /**
     * The Supplement variants return raw info entities rather than the Vo type that
     * queryByProjectId and queryBySubpackageId return.
     */
    List<TenderProjectArchiveAttachmentInfo> queryBySubpackageIdSupplement(String subpackageId);

    List<TenderProjectArchiveAttachmentInfo> queryByProjectIdSupplement(String projectId);
}
