package com.selbelor.modules.tender.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectMember;
import java.util.List;

/**
 * Members of a tender project: added with the project, removed one by one, and the check that the user is one.
 */
public interface PurchaseTenderProjectMemberService extends IService<PurchaseTenderProjectMember> {

    /**
     * Saves the member list under the given project head, which supplies the head id.
     */
    void batchAdd(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectMember> purchaseTenderProjectMemberList);

    /**
     * TenderProjectMemberUtils reads this list and groups it by main account.
     */
    List<PurchaseTenderProjectMember> selectByMainId(String headId);

    void delete(String id);

    /**
     * True only when the current user is a member of the given project.
     */
    boolean checkProjectMemberPermission(String projectId);
}
