package com.selbelor.modules.recruit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;
import com.selbelor.modules.recruit.entity.BpRecruitApplyHead;
import com.selbelor.modules.recruit.entity.BpRecruitApplyInterviewItem;
import com.selbelor.modules.recruit.vo.BpRecruitApplyHeadVO;

import java.util.List;

/**
 * @Description: 招聘申请
 */
public interface BpRecruitApplyHeadService extends IService<BpRecruitApplyHead> {

    /**
     * 添加一对多
     *
     * @param recruitApplyHead
     * @param recruitApplyInterviewItemList
     * @param bpAttachmentList
     */
    void saveMain(BpRecruitApplyHead recruitApplyHead, List<BpRecruitApplyInterviewItem> recruitApplyInterviewItemList, List<PurchaseAttachmentDTO> bpAttachmentList);

    /**
     * 修改一对多
     *
     * @param recruitApplyHead
     * @param recruitApplyInterviewItemList
     * @param bpAttachmentList
     */
    void updateMain(BpRecruitApplyHead recruitApplyHead, List<BpRecruitApplyInterviewItem> recruitApplyInterviewItemList, List<PurchaseAttachmentDTO> bpAttachmentList);

    /**
     * 删除一对多
     *
     * @param id
     */
    void deleteMain(String id);

    /**
     * 招聘申请提交审批
     * @param id
     */
    void publish(String id);

    /**
     * 取消招聘申请
     *
     * @param id
     */
    void cancel(String id);

    /**
     * 取消招聘申请
     *
     * @param id
     */
    void cancel(String id, String cancelReason);

    /**
     * 生成内部offer申请
     *
     * @param recruitApplyVO BpRecruitApplyHeadVO
     * @return List
     */
    List<BpOfferApplyHead> createOfferApply(BpRecruitApplyHeadVO recruitApplyVO);

    /**
     * 批量删除
     * 
     * @param ids
     */
    void deleteBatchMain(List<String> ids);

    /**
     * 修改招聘对接人
     *
     * @param recruitId
     * @param recruitingContacts
     */
    void modifyRecruitingContacts(String recruitId, String recruitingContacts);

    /**
     * 导入数据
     *
     * @param recruitApplyList   List<BpRecruitApplyHead>
     * @param elsAccount         String
     * @param loginUser          LoginUser
     * @param templateNumber     String
     */
    void importRecruitApply(List<BpRecruitApplyHead> recruitApplyList, String elsAccount, LoginUser loginUser, String templateNumber);

    /**
     * 构建默认值
     *
     * @param elsAccount      String
     * @param templateNumber  String
     * @param templateVersion String
     * @return
     */
    BpRecruitApplyHead buildDefaultValue(String elsAccount, String templateNumber, String templateVersion);

    /**
     * Persists rows built by the Excel import handler, all in one call.
     */
    void saveImportData(List<BpRecruitApplyHead> bpRecruitApplyHeadList);

	/**
	 * Takes the id of the application to act on.
	 */
	void reboot(String id);

    /**
     * 招聘复制
     * @param recruitApplyVO
     */
    void copy(BpRecruitApplyHeadVO recruitApplyVO);
}
