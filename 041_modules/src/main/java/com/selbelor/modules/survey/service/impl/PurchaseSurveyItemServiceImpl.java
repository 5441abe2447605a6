/*
 * Service for survey answer sheets (items), each owning question rows (libraries) that in turn own
 * option rows, linked child-to-parent through headId. saveMain and updateMain write a sheet and
 * rebuild its questions and options through insertData, which gives every question a new id; the
 * delete methods remove questions and then the sheet. submitSys fills in an existing sheet after
 * checking its status, the deadline and that every submitted question and option already belongs
 * to it. submitOther builds a new sheet under a survey head. Both submit paths forward the result
 * to an external call when the head's source type is "panshi".
 */
package com.selbelor.modules.survey.service.impl;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.PanshiUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerOption;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.enumerate.ServeyItemStatusEnum;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerLibraryMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerOptionMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyItemMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerLibraryService;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerOptionService;
import com.selbelor.modules.survey.service.PurchaseSurveyHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyItemService;
import com.selbelor.modules.survey.vo.PurchaseSurveyItemVO;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseSurveyItemServiceImpl extends
        BaseServiceImpl<PurchaseSurveyItemMapper, PurchaseSurveyItem> implements PurchaseSurveyItemService {

    @Resource
    private PurchaseSurveyItemMapper purchaseSurveyItemMapper;

    @Resource
    private PurchaseSurveyAnswerLibraryMapper purchaseSurveyAnswerLibraryMapper;

    @Resource
    private PurchaseSurveyAnswerOptionMapper purchaseSurveyAnswerOptionMapper;

    @Autowired
    private PurchaseSurveyHeadService purchaseSurveyHeadService;

    /**
     * 保存问卷子表及题库
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseSurveyItem purchaseSurveyItem, List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList) {
        // The sheet row is inserted before insertData runs, because insertData copies the sheet's
        // id into each question's headId.
        purchaseSurveyItemMapper.insert(purchaseSurveyItem);
        insertData(purchaseSurveyItem, purchaseSurveyAnswerLibraryList);
    }

    /**
     * 修改问卷子表及题库
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseSurveyItem purchaseSurveyItem, List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList) {
        // Children are replaced, not merged: the stored options and questions under this sheet id
        // are deleted and the submitted list is inserted again. Because insertData assigns new
        // question ids, question ids change on every update, so callers must not keep old ones.
        purchaseSurveyItemMapper.updateById(purchaseSurveyItem);
        //1.先删除子表数据
        purchaseSurveyAnswerOptionMapper.deleteByMainId(purchaseSurveyItem.getId());
        purchaseSurveyAnswerLibraryMapper.deleteByMainId(purchaseSurveyItem.getId());
        //2.子表数据重新插入
        insertData(purchaseSurveyItem, purchaseSurveyAnswerLibraryList);
    }

    /**
     * 插入数据方法
     *
     * @param purchaseSurveyItem
     * @param purchaseSurveyAnswerLibraryList
     */
    private void insertData(PurchaseSurveyItem purchaseSurveyItem, List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList) {
        // The list must be non-null for this loop; an empty list writes nothing. Each question is
        // linked to the sheet and its options are saved before the questions themselves.
        for (PurchaseSurveyAnswerLibrary entity : purchaseSurveyAnswerLibraryList) {
            entity.setHeadId(purchaseSurveyItem.getId());
            // setSysParam runs before the id and the account are assigned, so the next two lines
            // override anything it set in those fields.
            SysUtil.setSysParam(entity, purchaseSurveyItem);
            // The id is set here, before the option loop, because each option's headId is copied
            // from it; for example, a question given id L1 gets options with headId L1.
            entity.setId(IdWorker.getIdStr());
            entity.setElsAccount(purchaseSurveyItem.getElsAccount());
            List<PurchaseSurveyAnswerOption> purchaseSurveyOptionList = entity.getPurchaseSurveyAnswerOptionList();
            if (!CollectionUtils.isEmpty(purchaseSurveyOptionList)) {
                // Options take the question's account and the not-deleted flag; their own ids are
                // left as the caller sent them.
                purchaseSurveyOptionList.forEach(item -> {
                    item.setHeadId(entity.getId());
                    item.setElsAccount(entity.getElsAccount());
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                });
                // Options are saved in one batch per question, so N questions that have options
                // cause N option batches.
                SpringContextUtils.getBean(PurchaseSurveyAnswerOptionService.class).saveBatch(purchaseSurveyOptionList);
            }
        }
        // All questions go in a single batch after their options; the empty check skips the batch
        // call when there is nothing to save.
        if (!purchaseSurveyAnswerLibraryList.isEmpty()) {
            SpringContextUtils.getBean(PurchaseSurveyAnswerLibraryService.class).saveBatch(purchaseSurveyAnswerLibraryList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Questions whose headId is this sheet id are deleted before the sheet row, within the
        // method's transaction.
        purchaseSurveyAnswerLibraryMapper.deleteByMainId(id);
        purchaseSurveyItemMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled as in delMain. deleteById receives the raw value and the question
        // delete gets its string form; an empty list deletes nothing.
        for (Serializable id : idList) {
            purchaseSurveyAnswerLibraryMapper.deleteByMainId(id.toString());
            purchaseSurveyItemMapper.deleteById(id);
        }
    }

    @Override
    public List<PurchaseSurveyItem> selectByMainId(String mainId) {
        return purchaseSurveyItemMapper.selectByMainId(mainId);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitSys(PurchaseSurveyItemVO purchaseSurveyItemVO) {
        // Here the VO id is the answer sheet's own id, unlike submitOther where it is the survey
        // head id. The account written to every child row comes from the stored sheet, not from
        // the request.
        PurchaseSurveyItem purchaseSurveyItem = purchaseSurveyItemMapper.selectById(purchaseSurveyItemVO.getId());
        String elsAccount = purchaseSurveyItem.getElsAccount();
        // 问卷状态非答题中，则不允许提交
        if (!purchaseSurveyItem.getAnswerStatus().equals(ServeyItemStatusEnum.ANSWER.getValue())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QUzEufDs_2d48e9df", "问卷状态非答题中"));
        }
        PurchaseSurveyHead purchaseSurveyHead = purchaseSurveyHeadService.getById(purchaseSurveyItem.getHeadId());
        // A deadline earlier than the current time rejects the submission; if no head is found for
        // the sheet's headId, this check is skipped.
        if (null != purchaseSurveyHead && purchaseSurveyHead.getEndDate().compareTo(new Date()) < 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QUDmIyW_8183bb33", "问卷调查已结束"));
        }
        for (PurchaseSurveyAnswerLibrary purchaseSurveyAnswerLibrary : purchaseSurveyItemVO.getPurchaseSurveyAnswerLibraryList()) {
            // Each submitted question must already exist and belong to this sheet. Its headId and
            // account are then reset from stored data, so the request cannot move the row to
            // another sheet or account.
            PurchaseSurveyAnswerLibrary existingLibrary = purchaseSurveyAnswerLibraryMapper.selectById(purchaseSurveyAnswerLibrary.getId());
            if (existingLibrary == null || !purchaseSurveyItem.getId().equals(existingLibrary.getHeadId())) {
                throw new ELSBootException("问卷题目与答卷不匹配");
            }
            purchaseSurveyAnswerLibrary.setHeadId(existingLibrary.getHeadId());
            purchaseSurveyAnswerLibrary.setElsAccount(elsAccount);
            List<PurchaseSurveyAnswerOption> purchaseSurveyAnswerOptionList = purchaseSurveyAnswerLibrary.getPurchaseSurveyAnswerOptionList();
            for (PurchaseSurveyAnswerOption purchaseSurveyAnswerOption : purchaseSurveyAnswerOptionList) {
                // Each option gets the same check against its question before it is written. Any
                // mismatch throws, and under the declared rollback on RuntimeException the updates
                // already made in this call are meant to be undone.
                PurchaseSurveyAnswerOption existingOption = purchaseSurveyAnswerOptionMapper.selectById(purchaseSurveyAnswerOption.getId());
                if (existingOption == null || !existingLibrary.getId().equals(existingOption.getHeadId())) {
                    throw new ELSBootException("问卷选项与题目不匹配");
                }
                purchaseSurveyAnswerOption.setHeadId(existingOption.getHeadId());
                purchaseSurveyAnswerOption.setElsAccount(elsAccount);
                // Rows here are only updated by id, never inserted or deleted, so the set of
                // questions and options stays as saveMain or submitOther created it.
                purchaseSurveyAnswerOptionMapper.alwaysUpdateSomeColumnById(purchaseSurveyAnswerOption);
            }
            purchaseSurveyAnswerLibraryMapper.alwaysUpdateSomeColumnById(purchaseSurveyAnswerLibrary);

        }
        // Of the sheet's own fields, only fbk10 comes from the request; the status becomes SUBMIT
        // and the client IP and the current time are recorded.
        purchaseSurveyItem.setAnswerStatus(ServeyItemStatusEnum.SUBMIT.getValue());
        String ipAddr = IPUtils.getIpAddr();
        purchaseSurveyItem.setAnswerIp(ipAddr);
        purchaseSurveyItem.setAnswerDate(new Date());
        purchaseSurveyItem.setFbk10(purchaseSurveyItemVO.getFbk10());
        purchaseSurveyItemMapper.updateById(purchaseSurveyItem);

        String urlParam = "id=" + purchaseSurveyHead.getId();
        Map<String, List<String>> receiveElsAccountMap = new HashMap<>();
        // The principal is split on "_" and only the part before the first underscore is kept; for
        // example, "abc_xyz" gives "abc", and "abc" stays "abc".
        receiveElsAccountMap.put(purchaseSurveyHead.getElsAccount(), Arrays.asList(purchaseSurveyHead.getPrincipal().split("_")[0]));

        // 判断是否为磐石来源，则调用磐石接口
        if ("panshi".equals(purchaseSurveyHead.getSourceType())) {
            PurchaseSurveyItemVO paramVO = new PurchaseSurveyItemVO();
            // The payload is the updated sheet plus the questions from the request, which by now
            // carry the stored headIds and the sheet's account. The JSON round-trip turns the VO
            // into a JSONObject.
            BeanUtils.copyProperties(purchaseSurveyItem, paramVO);
            paramVO.setPurchaseSurveyAnswerLibraryList(purchaseSurveyItemVO.getPurchaseSurveyAnswerLibraryList());
            JSONObject body = JSON.parseObject(JSON.toJSONString(paramVO));
            JSONObject result = SpringContextUtils.getBean(PanshiUtil.class).callPanshi("submitSurvey", body);
            if (result.getIntValue("code") != 200) {
                throw new ELSBootException("提交问卷失败，异常原因：" + result.getString("message"));
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitOther(PurchaseSurveyItemVO purchaseSurveyItemVO) {
        // Here the VO id is the survey head id. The new sheet keeps it as headId and gets a
        // generated id of its own.
        String headId = purchaseSurveyItemVO.getId();
        PurchaseSurveyHead purchaseSurveyHead = purchaseSurveyHeadService.getById(headId);
        if (purchaseSurveyHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UEhxQULV_ec575f8", "平台发布问卷为空"));
        }
        // 问卷已过截止日期，则不允许提交
        if (purchaseSurveyHead.getEndDate().compareTo(new Date()) < 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QUDmIyW_8183bb33", "问卷调查已结束"));
        }

        String elsAccount = purchaseSurveyHead.getElsAccount();
        PurchaseSurveyItem purchaseSurveyItem = new PurchaseSurveyItem();
        // All matching VO properties are copied first. The id, headId, status, IP, deleted flag,
        // date and account are then overwritten, so the request cannot choose them.
        BeanUtils.copyProperties(purchaseSurveyItemVO, purchaseSurveyItem);
        purchaseSurveyItem.setId(IdWorker.getIdStr());
        purchaseSurveyItem.setHeadId(headId);
        purchaseSurveyItem.setAnswerStatus(ServeyItemStatusEnum.SUBMIT.getValue());
        String ipAddr = IPUtils.getIpAddr();
        purchaseSurveyItem.setAnswerIp(ipAddr);
        purchaseSurveyItem.setDeleted(CommonConstant.DEL_FLAG_0);
        purchaseSurveyItem.setAnswerDate(new Date());
        purchaseSurveyItem.setElsAccount(elsAccount);
        List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList = purchaseSurveyItemVO.getPurchaseSurveyAnswerLibraryList();
        // Every question and option gets a fresh id, the head's account and the not-deleted flag,
        // and any ids sent by the client are discarded. Each option's headId points to its
        // question's new id, and each question's headId points to the new sheet id.
        for (PurchaseSurveyAnswerLibrary purchaseSurveyAnswerLibrary : purchaseSurveyAnswerLibraryList) {
            purchaseSurveyAnswerLibrary.setElsAccount(elsAccount);
            purchaseSurveyAnswerLibrary.setId(IdWorker.getIdStr());
            purchaseSurveyAnswerLibrary.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseSurveyAnswerLibrary.setHeadId(purchaseSurveyItem.getId());
            List<PurchaseSurveyAnswerOption> purchaseSurveyAnswerOptionList = purchaseSurveyAnswerLibrary.getPurchaseSurveyAnswerOptionList();
            for (PurchaseSurveyAnswerOption purchaseSurveyAnswerOption : purchaseSurveyAnswerOptionList) {
                purchaseSurveyAnswerOption.setElsAccount(elsAccount);
                purchaseSurveyAnswerOption.setId(IdWorker.getIdStr());
                purchaseSurveyAnswerOption.setDeleted(CommonConstant.DEL_FLAG_0);
                purchaseSurveyAnswerOption.setHeadId(purchaseSurveyAnswerLibrary.getId());
            }
            // Options are saved in one batch per question, and only when that question's list is
            // non-empty.
            if (!CollectionUtils.isEmpty(purchaseSurveyAnswerOptionList)) {
                SpringContextUtils.getBean(PurchaseSurveyAnswerOptionService.class).saveBatch(purchaseSurveyAnswerOptionList);
            }
        }
        // All questions are saved in one batch and the sheet row is inserted last; the three kinds
        // of write share the method's transaction.
        SpringContextUtils.getBean(PurchaseSurveyAnswerLibraryService.class).saveBatch(purchaseSurveyAnswerLibraryList);
        purchaseSurveyItemMapper.insert(purchaseSurveyItem);

        // 判断是否为磐石来源，则调用磐石接口
        if ("panshi".equals(purchaseSurveyHead.getSourceType())) {
            PurchaseSurveyItemVO paramVO = new PurchaseSurveyItemVO();
            BeanUtils.copyProperties(purchaseSurveyItem, paramVO);
            paramVO.setPurchaseSurveyAnswerLibraryList(purchaseSurveyItemVO.getPurchaseSurveyAnswerLibraryList());
            JSONObject body = JSON.parseObject(JSON.toJSONString(paramVO));
            JSONObject result = SpringContextUtils.getBean(PanshiUtil.class).callPanshi("submitSurvey", body);
            if (result.getIntValue("code") != 200) {
                throw new ELSBootException("提交问卷失败，异常原因：" + result.getString("message"));
            }
        }
    }

    @Override
    public IPage<PurchaseSurveyItem> pageList(Page<PurchaseSurveyItem> page,
                               QueryWrapper<PurchaseSurveyItem> queryWrapper) {
        // Delegates to the mapper's own pageList query rather than the inherited page method,
        // passing the wrapper through unchanged.
        return baseMapper.pageList(page, queryWrapper);
    }
}
