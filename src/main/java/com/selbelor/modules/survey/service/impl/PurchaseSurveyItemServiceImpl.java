/*
 * Stores a survey response (an item row) together with its answer rows and each answer's option
 * rows, and handles submitting a response. saveMain and updateMain write the item and then hand
 * its answers to insertData, which gives every answer a fresh id before linking its options to it;
 * updateMain first clears old child rows. submitSys checks an existing in-progress response, ties
 * each posted answer and option back to stored rows, updates them and marks the response
 * submitted. submitOther builds a brand-new submitted response from a survey head id. Both submit
 * paths end with a remote call when the survey's source type is "panshi", and raise an exception
 * on a non-200 reply.
 */
package com.selbelor.modules.survey.service.impl;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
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
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 问卷回复明细
 */
@Service
public class PurchaseSurveyItemServiceImpl extends BaseServiceImpl<PurchaseSurveyItemMapper, PurchaseSurveyItem> implements PurchaseSurveyItemService {

    /**
     * Mappers do single-row reads, updates and deletes; batch saves go through services looked up
     * from the Spring context instead.
     */
    @Resource
    private PurchaseSurveyItemMapper purchaseSurveyItemMapper;
    @Resource
    private PurchaseSurveyAnswerLibraryMapper purchaseSurveyAnswerLibraryMapper;
    @Resource
    private PurchaseSurveyAnswerOptionMapper purchaseSurveyAnswerOptionMapper;
	/**
	 * Loads the survey head, for its end date, account and source type.
	 */
	@Autowired
	private PurchaseSurveyHeadService purchaseSurveyHeadService;

    /**
     * The item is inserted before insertData runs because every answer row takes the item's id as
     * its head id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseSurveyItem purchaseSurveyItem,List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList) {
        purchaseSurveyItemMapper.insert(purchaseSurveyItem);
        insertData(purchaseSurveyItem, purchaseSurveyAnswerLibraryList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseSurveyItem purchaseSurveyItem,List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList) {
        // Children are not updated in place: the item row is updated, existing child rows are
        // deleted by its id, and the posted list is inserted again with newly generated ids, so
        // answer ids change on each update.
        purchaseSurveyItemMapper.updateById(purchaseSurveyItem);
        
        //1.先删除子表数据
        purchaseSurveyAnswerOptionMapper.deleteByMainId(purchaseSurveyItem.getId());
        purchaseSurveyAnswerLibraryMapper.deleteByMainId(purchaseSurveyItem.getId());
    
        //2.子表数据重新插入
        insertData(purchaseSurveyItem, purchaseSurveyAnswerLibraryList);
    }

    /**
     * Links each answer to the item and each option to its answer; an answer's id is set before
     * its options are touched because the options copy it as their head id. Options are saved in
     * one batch per answer, and all answers in one batch after the loop. Example: two answers with
     * three and zero options give one option batch of three rows, then one answer batch of two
     * rows.
     */
    private void insertData(PurchaseSurveyItem purchaseSurveyItem, List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList) {
        for (PurchaseSurveyAnswerLibrary entity : purchaseSurveyAnswerLibraryList) {
            entity.setHeadId(purchaseSurveyItem.getId());
            SysUtil.setSysParam(entity, purchaseSurveyItem);
            entity.setId(IdWorker.getIdStr());
            entity.setElsAccount(purchaseSurveyItem.getElsAccount());
            List<PurchaseSurveyAnswerOption> purchaseSurveyOptionList = entity.getPurchaseSurveyAnswerOptionList();
            if (!CollectionUtils.isEmpty(purchaseSurveyOptionList)) {
                purchaseSurveyOptionList.forEach(item->{
                    item.setHeadId(entity.getId());
                    item.setElsAccount(entity.getElsAccount());
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                });
                SpringContextUtils.getBean(PurchaseSurveyAnswerOptionService.class).saveBatch(purchaseSurveyOptionList);
            }
        }
        // An empty answer list skips the loop, and this guard then avoids a batch save with
        // nothing in it.
        if (!purchaseSurveyAnswerLibraryList.isEmpty()){
            SpringContextUtils.getBean(PurchaseSurveyAnswerLibraryService.class).saveBatch(purchaseSurveyAnswerLibraryList);
        }
    }

    /**
     * Removes the answer rows whose head is this item, then the item row itself.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchaseSurveyAnswerLibraryMapper.deleteByMainId(id);
        purchaseSurveyItemMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id gets the same two deletes as delMain, in list order; ids are turned back into
        // strings for the by-main-id delete.
        for(Serializable id:idList) {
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
    public void submitSys(PurchaseSurveyItemVO purchaseSurveyItemVO){
        //获取问卷调查问答情况
        PurchaseSurveyItem purchaseSurveyItem = purchaseSurveyItemMapper.selectById(purchaseSurveyItemVO.getId());
    
        //获取问卷回复账号
        String elsAccount = purchaseSurveyItem.getElsAccount();
    
        //判断是否是作答中 如果不是不允许提交
        if (!purchaseSurveyItem.getAnswerStatus().equals(ServeyItemStatusEnum.ANSWER.getValue())) {
            // Only a response whose status equals the ANSWER value may be submitted; any other
            // status stops here before anything is written.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QUzEufDs_2d48e9df", "问卷状态非答题中"));
        }

		// 判断问卷是否已过期
		PurchaseSurveyHead purchaseSurveyHead = purchaseSurveyHeadService.getById(purchaseSurveyItem.getHeadId());
		// A missing head skips this check. compareTo is negative when the end date lies before
		// now, so an end date of yesterday checked today refuses the submit.
		if (purchaseSurveyHead != null && purchaseSurveyHead.getEndDate().compareTo(new Date()) < 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_QUDmIyW_8183bb33", "问卷调查已结束"));
		}

        //将qs前台返回的答案更新到数据库
        for (PurchaseSurveyAnswerLibrary purchaseSurveyAnswerLibrary : purchaseSurveyItemVO.getPurchaseSurveyAnswerLibraryList()) {
            // Each posted answer must carry an id naming a stored answer row whose head id is this
            // response; an answer with no id, or one stored under another response (say head id I2
            // while this response is I1), stops the whole submit.
            PurchaseSurveyAnswerLibrary storedLibrary = purchaseSurveyAnswerLibrary.getId() == null
                    ? null : purchaseSurveyAnswerLibraryMapper.selectById(purchaseSurveyAnswerLibrary.getId());
            if (storedLibrary == null || !purchaseSurveyItem.getId().equals(storedLibrary.getHeadId())) {
                throw new ELSBootException("问卷答案与问卷不匹配");
            }
            // After the check these assignments restate the stored owner and set the response's
            // account, replacing whatever the request sent for them.
            purchaseSurveyAnswerLibrary.setHeadId(purchaseSurveyItem.getId());
            purchaseSurveyAnswerLibrary.setElsAccount(elsAccount);
            List<PurchaseSurveyAnswerOption> purchaseSurveyAnswerOptionList = purchaseSurveyAnswerLibrary.getPurchaseSurveyAnswerOptionList();
            for (PurchaseSurveyAnswerOption purchaseSurveyAnswerOption : purchaseSurveyAnswerOptionList) {
                // Options get the same check one level down: each must exist and belong to the
                // answer it was posted under.
                PurchaseSurveyAnswerOption storedOption = purchaseSurveyAnswerOption.getId() == null
                        ? null : purchaseSurveyAnswerOptionMapper.selectById(purchaseSurveyAnswerOption.getId());
                if (storedOption == null || !purchaseSurveyAnswerLibrary.getId().equals(storedOption.getHeadId())) {
                    throw new ELSBootException("问卷答案与问卷不匹配");
                }
                purchaseSurveyAnswerOption.setHeadId(purchaseSurveyAnswerLibrary.getId());
                purchaseSurveyAnswerOption.setElsAccount(elsAccount);
                // Each option is updated before its answer row. Rows are only updated by id, never
                // inserted, so this path cannot add answers or options.
                purchaseSurveyAnswerOptionMapper.alwaysUpdateSomeColumnById(purchaseSurveyAnswerOption);
            }
            purchaseSurveyAnswerLibraryMapper.alwaysUpdateSomeColumnById(purchaseSurveyAnswerLibrary);
        }
    
        //更新问卷调查状态
        purchaseSurveyItem.setAnswerStatus(ServeyItemStatusEnum.SUBMIT.getValue());
    
        //获取当前ip地址
        String ipAddr = IPUtils.getIpAddr();
        purchaseSurveyItem.setAnswerIp(ipAddr);
    
        //获取当前时间
        purchaseSurveyItem.setAnswerDate(new Date());
        // fbk10 is the only value taken from the request for the response row itself; status, IP
        // and answer time are set here.
        purchaseSurveyItem.setFbk10(purchaseSurveyItemVO.getFbk10());
        purchaseSurveyItemMapper.updateById(purchaseSurveyItem);
	
		// 如果问卷来源为盘石；额外进行一次rpc调用，同步数据
		if (purchaseSurveyHead != null && "panshi".equals(purchaseSurveyHead.getSourceType())) {
			
			// The payload is the updated response plus the answer list as posted, turned into a
			// JSON object through a JSON string round trip.
			PurchaseSurveyItemVO paramVO = new PurchaseSurveyItemVO();
			BeanUtils.copyProperties(purchaseSurveyItem, paramVO);
			paramVO.setPurchaseSurveyAnswerLibraryList(purchaseSurveyItemVO.getPurchaseSurveyAnswerLibraryList());
			
			JSONObject body = JSON.parseObject(JSON.toJSONString(paramVO));
			
			PanshiUtil panshiUtil = SpringContextUtils.getBean(PanshiUtil.class);
			JSONObject result = panshiUtil.callPanshi("submitSurvey", body);
			
			// Any code other than 200 becomes an exception carrying the remote message; by then
			// the local updates above have already been issued in this method.
			if (result.getIntValue("code") != 200) {
				throw new ELSBootException("提交问卷失败，异常原因：" + result.getString("message"));
			}
		}
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void submitOther(PurchaseSurveyItemVO purchaseSurveyItemVO){
		//判断平台问卷是否存在，若不存在返回请求有误
		String headId = purchaseSurveyItemVO.getId();
		
		// Here the VO's id is read as the survey head id, not a response id; the response gets its
		// own generated id below.
		PurchaseSurveyHead purchaseSurveyHead = purchaseSurveyHeadService.getById(headId);
		
		// Unlike submitSys, a missing head is an error here, and the end-date check then runs on
		// the head unconditionally.
		if (purchaseSurveyHead == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_UEhxQULV_ec575f8", "平台发布问卷为空")
			);
		}
		
		// 判断问卷是否已过期
		if (purchaseSurveyHead.getEndDate().compareTo(new Date()) < 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_QUDmIyW_8183bb33", "问卷调查已结束"));
		}
    
        //获取问卷回复账号
        String elsAccount = purchaseSurveyHead.getElsAccount();
        PurchaseSurveyItem purchaseSurveyItem = new PurchaseSurveyItem();
        // Request properties are copied first, so the id, head id, status, IP, deleted flag, date
        // and account set afterwards override any copied values. The account for the response and
        // all its children comes from the survey head.
        BeanUtils.copyProperties(purchaseSurveyItemVO, purchaseSurveyItem);
        purchaseSurveyItem.setId(IdWorker.getIdStr());
        purchaseSurveyItem.setHeadId(headId);
        
        //更新问卷调查状态
        purchaseSurveyItem.setAnswerStatus(ServeyItemStatusEnum.SUBMIT.getValue());
    
        //获取当前ip地址
        String ipAddr = IPUtils.getIpAddr();
        purchaseSurveyItem.setAnswerIp(ipAddr);
        
        purchaseSurveyItem.setDeleted(CommonConstant.DEL_FLAG_0);
        
        //获取当前时间
        purchaseSurveyItem.setAnswerDate(new Date());
        purchaseSurveyItem.setElsAccount(elsAccount);
        List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList = purchaseSurveyItemVO.getPurchaseSurveyAnswerLibraryList();
        
        // Every answer and option gets a new id, the deleted flag and the head account, and
        // options point at the freshly generated answer id. Options are saved per answer inside
        // the loop, answers in one batch after it, and the response row last.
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
            if (!CollectionUtils.isEmpty(purchaseSurveyAnswerOptionList)) {
                //保存选项
                SpringContextUtils.getBean(PurchaseSurveyAnswerOptionService.class).saveBatch(purchaseSurveyAnswerOptionList);
            }
        }
    
        //整体保存
        SpringContextUtils.getBean(PurchaseSurveyAnswerLibraryService.class).saveBatch(purchaseSurveyAnswerLibraryList);
    
        purchaseSurveyItemMapper.insert(purchaseSurveyItem);
		
		String sourceType = purchaseSurveyHead.getSourceType();
		// The remote sync sends the same shape of payload as submitSys and fails the same way on a
		// non-200 code.
		if ("panshi".equals(sourceType)) {
			
			PurchaseSurveyItemVO paramVO = new PurchaseSurveyItemVO();
			BeanUtils.copyProperties(purchaseSurveyItem, paramVO);
			paramVO.setPurchaseSurveyAnswerLibraryList(purchaseSurveyItemVO.getPurchaseSurveyAnswerLibraryList());
			
			JSONObject body = JSON.parseObject(JSON.toJSONString(paramVO));
			
			PanshiUtil panshiUtil = SpringContextUtils.getBean(PanshiUtil.class);
			JSONObject result = panshiUtil.callPanshi("submitSurvey", body);
			
			if (result.getIntValue("code") != 200) {
				throw new ELSBootException("提交问卷失败，异常原因：" + result.getString("message"));
			}
		}
    }
}
