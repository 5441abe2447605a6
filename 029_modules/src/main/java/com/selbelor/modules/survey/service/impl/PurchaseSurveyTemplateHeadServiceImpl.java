/*
 * Stores survey templates as a head row with item rows, and each item may carry its own option
 * rows. saveMain and updateMain fill a blank template number from the RPC code generator, write
 * the head, and pass the items to insertData. insertData stamps each item with the head id, a
 * fresh id and the head's account, saves that item's options under the new item id, and then
 * batch-saves the items. updateMain first deletes the existing options and items by head id, so
 * children are replaced rather than merged. surveyAddTemplate turns an existing survey and its
 * library questions into a new template through saveMain.
 */
package com.selbelor.modules.survey.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateOption;
import com.selbelor.modules.survey.mapper.PurchaseSurveyTemplateHeadMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyTemplateItemMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyTemplateOptionMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateItemService;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateOptionService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseSurveyTemplateHeadServiceImpl extends BaseServiceImpl<PurchaseSurveyTemplateHeadMapper, PurchaseSurveyTemplateHead> implements PurchaseSurveyTemplateHeadService {

    @Resource
    private PurchaseSurveyTemplateHeadMapper purchaseSurveyTemplateHeadMapper;
    @Resource
    private PurchaseSurveyTemplateItemMapper purchaseSurveyTemplateItemMapper;
    @Resource
    private PurchaseSurveyTemplateOptionMapper purchaseSurveyTemplateOptionMapper;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead, List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList) {
        // A number supplied by the caller is kept; the generator is asked only when the number is
        // blank, and it receives the head itself.
        if (StrUtil.isBlank(purchaseSurveyTemplateHead.getSurveyTemplateNumber())) {
            String nextCode = invokeBaseRpcService.getNextCode("srmSurveyTemplateNumber", purchaseSurveyTemplateHead);
            purchaseSurveyTemplateHead.setSurveyTemplateNumber(nextCode);
        }
        // insertData reads the head's id for every item, so the head is written before any child
        // row.
        purchaseSurveyTemplateHeadMapper.insert(purchaseSurveyTemplateHead);
        insertData(purchaseSurveyTemplateHead, purchaseSurveyTemplateItemList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead, List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList) {
        if (StrUtil.isBlank(purchaseSurveyTemplateHead.getSurveyTemplateNumber())) {
            String nextCode = invokeBaseRpcService.getNextCode("srmSurveyTemplateNumber", purchaseSurveyTemplateHead);
            purchaseSurveyTemplateHead.setSurveyTemplateNumber(nextCode);
        }
        // The head must already carry its id, because the row is matched by id.
        purchaseSurveyTemplateHeadMapper.updateById(purchaseSurveyTemplateHead);
        // Child rows are replaced: delete, then insert again
        purchaseSurveyTemplateOptionMapper.deleteByMainId(purchaseSurveyTemplateHead.getId());
        purchaseSurveyTemplateItemMapper.deleteByMainId(purchaseSurveyTemplateHead.getId());
        insertData(purchaseSurveyTemplateHead, purchaseSurveyTemplateItemList);
    }

    /**
     * The template is built from the survey head by copying same-named properties. Name,
     * description and type come from the survey's own fields, and the version starts at 1.
     */
    @Override
    public void surveyAddTemplate(PurchaseSurveyHead purchaseSurveyHead, List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyItem> purchaseSurveyItemList) {
        PurchaseSurveyTemplateHead purchaseSurveyTemplateHead = new PurchaseSurveyTemplateHead();
        BeanUtils.copyProperties(purchaseSurveyHead, purchaseSurveyTemplateHead);
        // The id is cleared so the insert creates a new template row and does not reuse the
        // survey's id.
        purchaseSurveyTemplateHead.setId(null);
        purchaseSurveyTemplateHead.setSurveyTemplateName(purchaseSurveyHead.getSurveyName());
        purchaseSurveyTemplateHead.setSurveyTemplateVersion(1);
        purchaseSurveyTemplateHead.setTemplateDesc(purchaseSurveyHead.getSurveyDesc());
        purchaseSurveyTemplateHead.setTemplateType(purchaseSurveyHead.getSurveyType());

        List<PurchaseSurveyTemplateItem> collect = new ArrayList<>();
        // A null or empty library list leaves an empty item list, and the template is then saved
        // with its head only.
        if (!CollectionUtils.isEmpty(purchaseSurveyLibraryList)) {
            // Each library question becomes one template item by copying same-named properties.
            // Collecting to a list keeps the original order even though the stream is parallel.
            collect = purchaseSurveyLibraryList.parallelStream().map(item -> {
                PurchaseSurveyTemplateItem purchaseSurveyTemplateItem = new PurchaseSurveyTemplateItem();
                BeanUtils.copyProperties(item, purchaseSurveyTemplateItem);
                return purchaseSurveyTemplateItem;
            }).collect(Collectors.toList());
        }

        this.saveMain(purchaseSurveyTemplateHead, collect);

    }

    /**
     * Assigns ownership and ids to the items and their options before writing them. A null or
     * empty list writes nothing.
     */
    private void insertData(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead, List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList) {
        if (!CollectionUtils.isEmpty(purchaseSurveyTemplateItemList)) {
            for (PurchaseSurveyTemplateItem entity : purchaseSurveyTemplateItemList) {
                entity.setHeadId(purchaseSurveyTemplateHead.getId());
                SysUtil.setSysParam(entity, purchaseSurveyTemplateHead);
                // Any id already on the item is overwritten, so an update gives every re-inserted
                // item a new id.
                entity.setId(IdWorker.getIdStr());
                entity.setElsAccount(purchaseSurveyTemplateHead.getElsAccount());
                // Options hang on the item, so they take the freshly generated item id
                List<PurchaseSurveyTemplateOption> purchaseSurveyOptionList = entity.getPurchaseSurveyTemplateOptionList();
                if (!CollectionUtils.isEmpty(purchaseSurveyOptionList)) {
                    purchaseSurveyOptionList.forEach(item -> {
                        item.setHeadId(entity.getId());
                        item.setElsAccount(entity.getElsAccount());
                        // Options are always saved as not deleted, whatever flag they arrived
                        // with.
                        item.setDeleted(CommonConstant.DEL_FLAG_0);
                    });
                    // Options are written item by item, before the items' own batch save, and each
                    // option's head id is the item id set just above.
                    SpringContextUtils.getBean(PurchaseSurveyTemplateOptionService.class).saveBatch(purchaseSurveyOptionList);
                }
            }
            if (!purchaseSurveyTemplateItemList.isEmpty()) {
                // The service bean is looked up from the Spring context at call time rather than
                // injected.
                SpringContextUtils.getBean(PurchaseSurveyTemplateItemService.class).saveBatch(purchaseSurveyTemplateItemList);
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items are removed before their head row.
        purchaseSurveyTemplateItemMapper.deleteByMainId(id);
        purchaseSurveyTemplateHeadMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is deleted in turn, and its string form is used to match the items.
        for (Serializable id : idList) {
            purchaseSurveyTemplateItemMapper.deleteByMainId(id.toString());
            purchaseSurveyTemplateHeadMapper.deleteById(id);
        }
    }

}
